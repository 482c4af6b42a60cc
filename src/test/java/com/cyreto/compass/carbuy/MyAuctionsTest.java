/*
 * Checks the personal auctions screen and the toolbar message icons against the demo user's server
 * data. open() starts a screen with a "from" extra, and tab() finds each CarListFrag's list by the
 * "from" argument that fragment carries. states() and row() read each row's status tag, so the
 * assertions compare the visible order of rows and the screen each click starts. findIcon walks
 * the toolbar's view tree depth-first for the first shown, clickable ImageView. toolbarIcon is
 * package-private so that MessageTest can reuse it for the hotline icon.
 */
package com.cyreto.compass.carbuy;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.ui.home.CarDetailAct;
import com.cyreto.compass.carbuy.ui.home.MessageAct;
import com.cyreto.compass.carbuy.ui.mine.MyReleaseAct;
import com.cyreto.compass.carbuy.ui.mine.OrderDetailAct;
import com.cyreto.compass.carbuy.ui.mine.OrderTabAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * My auctions (OrderTabAct's four CarListFrag tabs in personal mode) and the message icon of the
 * personal tab screens.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough for all six rows of the demo user at once.
@Config(qualifiers = "w411dp-h1400dp")
public class MyAuctionsTest {
    @Rule
    public AppRule app = new AppRule();

    @Before
    public void login() throws Exception {
        // Runs before each test, so every screen below is built with the demo user already logged
        // in.
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
    }

    private static <T extends Activity> T open(Class<T> screen, String from) {
        // The "from" extra selects the screen's mode: the first test opens mode "0" and the icon
        // test mode "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("from", from);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The list of the tab with this title.
     */
    private static RecyclerView tab(OrderTabAct activity, String title) {
        // Only fragments already attached are returned, so this depends on setup() having added
        // every tab the tests look up.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its title in its "from" argument, and that title is what
            // the lookup matches on.
            if (title.equals(fragment.getArguments().getString("from"))) {
                return fragment.getView().findViewById(R.id.rvRefresh);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * The status tags of the rows a list shows, top down.
     */
    private static List<String> states(RecyclerView list) {
        // Child order matches top-down screen order, and the 1400dp height keeps every row
        // attached, so the list reflects all rows.
        List<String> states = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            states.add(((TextView) list.getChildAt(i).findViewById(R.id.tvStatus)).getText().toString());
        }
        return states;
    }

    private static View row(RecyclerView list, String state) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the status text with the view's CharSequence directly, and
            // the first match from the top is returned.
            if (state.contentEquals(((TextView) row.findViewById(R.id.tvStatus)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + state);
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // Asserts both that a screen was started and which one; the intent is consumed, so each
        // click is checked once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void myAuctionsShowRowsByStateAndOpenTheirScreens() {
        OrderTabAct activity = open(OrderTabAct.class, "0");
        RecyclerView all = tab(activity, "全部竞拍");
        RecyclerView won = tab(activity, "已中标");
        // The four lists fill from separate requests, so the wait covers every count: six rows in
        // all, split into one in bidding, two won and three lost.
        Wait.until("my auctions", () -> all.getChildCount() == 6 && won.getChildCount() == 2
                && tab(activity, "正在竞拍").getChildCount() == 1 && tab(activity, "未中标").getChildCount() == 3);
        // The full list keeps the server's mixed order, while each filtered tab keeps only rows of
        // its own state.
        assertEquals(Arrays.asList("正在竞拍", "已中标", "未中标", "已中标", "未中标", "未中标"), states(all));
        assertEquals(Arrays.asList("已中标", "已中标"), states(won));
        assertEquals(Arrays.asList("未中标", "未中标", "未中标"), states(tab(activity, "未中标")));
        // A row still in bidding hides its action menu.
        assertEquals(View.GONE, row(all, "正在竞拍").findViewById(R.id.llMenu).getVisibility());

        row(all, "正在竞拍").performClick();
        // Rows in bidding and lost rows open the car itself; here the car id is 1.
        assertEquals("1", next(activity, CarDetailAct.class).getStringExtra("id"));
        // row() takes the first match from the top, so the lost row clicked is the top one, which
        // is car 25.
        row(all, "未中标").performClick();
        assertEquals("25", next(activity, CarDetailAct.class).getStringExtra("id"));

        // The expected order id is that of the type 1 order for car auction 17; if several orders
        // match, the last one is kept.
        String orderId = null;
        for (JSONObject order : app.server.orders(app.server.userId(AppRule.DEMO_PHONE))) {
            if ("17".equals(order.getString("carAuctionId")) && "1".equals(order.getString("orderType"))) {
                orderId = order.getString("id");
            }
        }
        // The first won row from the top is the one for auction 17, which is why its clicks must
        // lead to orderId.
        View wonRow = row(all, "已中标");
        // Won rows carry the price-type label checked here.
        assertEquals("成交价", ((TextView) wonRow.findViewById(R.id.tvPriceType)).getText().toString());
        wonRow.performClick();
        assertEquals(orderId, next(activity, OrderDetailAct.class).getStringExtra("id"));
        // The customer-service button leads to the message screen, and the pay button leads to the
        // same order detail as a click on the row.
        wonRow.findViewById(R.id.llKefu).performClick();
        next(activity, MessageAct.class);
        wonRow.findViewById(R.id.llPay).performClick();
        assertEquals(orderId, next(activity, OrderDetailAct.class).getStringExtra("id"));
    }

    /**
     * The shown right icon of the screen's toolbar, the message icon.
     */
    private static ImageView messageIcon(Activity activity) {
        ImageView icon = toolbarIcon(activity);
        // The icon is identified by the resource its drawable was made from, so a different icon
        // in the same place fails here instead of leading to the wrong screen.
        assertEquals(R.mipmap.xiaoxi, shadowOf(icon.getDrawable()).getCreatedFromResId());
        return icon;
    }

    /**
     * The shown icon of the screen's toolbar that takes clicks (its right icon).
     */
    static ImageView toolbarIcon(Activity activity) {
        // The search starts at the toolbar view, so icons elsewhere on the screen are never
        // matched.
        return findIcon(activity.findViewById(R.id.znzToolBar));
    }

    private static ImageView findIcon(View view) {
        // Hidden images and images without a click listener are skipped, so the first shown,
        // clickable image in depth-first order is returned.
        if (view instanceof ImageView && view.isShown() && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, and the first hit in any subtree ends the
            // whole search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView icon = findIcon(((ViewGroup) view).getChildAt(i));
                if (icon != null) {
                    return icon;
                }
            }
        }
        // Returns null when no shown, clickable ImageView exists anywhere below this view.
        return null;
    }

    @Test
    public void toolbarMessageIconsOfMyAuctionsAndMyListingsOpenMessages() {
        // Both personal screens are opened in mode "1", and each must show the message icon and
        // start MessageAct.
        OrderTabAct auctions = open(OrderTabAct.class, "1");
        messageIcon(auctions).performClick();
        next(auctions, MessageAct.class);

        // Intents are taken from each screen's own shadow, so the check on MyReleaseAct is
        // separate from the one on OrderTabAct.
        MyReleaseAct releases = open(MyReleaseAct.class, "1");
        messageIcon(releases).performClick();
        next(releases, MessageAct.class);
    }
}
