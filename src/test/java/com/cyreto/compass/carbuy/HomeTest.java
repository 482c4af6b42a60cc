/*
 * Covers the home tab's header and its car list with filter chips, and supplies row, popup and
 * start helpers used by the other tests. The header test checks the banner, the hot-brand pager,
 * the hotline saved in DataManager, the unpaid-order count and the shortcut taps. The list tests
 * drive the sort, type, emission and brand popups through pick and compare the visible row titles
 * after each step with waitRows. The last test stops the server to check that chips still clear
 * when no dictionary loads. Row lookups climb from a matched text to the RecyclerView child that
 * holds it.
 */
package com.cyreto.compass.carbuy;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.home.HomeCarListFrag;
import com.cyreto.compass.carbuy.ui.home.SaleAgreementAct;
import com.cyreto.compass.carbuy.ui.login.LoginAct;
import com.cyreto.compass.carbuy.ui.mine.MineWalletAct;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.ms.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.cyreto.compass.carbuy.CarDetailTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: its header (banner, hot brands, hotline, pending-pay count,
 * shortcuts) and its car list with the sort / type / brand / emission chips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void homeShowsBannerHotBrandsHotlineCountAndShortcuts() {
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        Wait.until("hot brands", () -> Screens.findText(home, "宝马") != null);

        Banner banner = home.findViewById(R.id.rvBanner);
        Wait.until("banner", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // 11 hot brands (吉利 is not hot): a page of 10, a page of 1, two dots
        ViewPager brands = home.findViewById(R.id.vp_brand);
        assertEquals(2, brands.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.ll_indicator)).getChildCount());
        List<Integer> perPage = new ArrayList<>();
        // The pager's children are only the pages it has created, and child order need not match
        // page order, so the counts are sorted before comparing: 10 and 1 become [1, 10].
        for (int i = 0; i < brands.getChildCount(); i++) {
            perPage.add(((RecyclerView) brands.getChildAt(i).findViewById(R.id.rv)).getAdapter().getItemCount());
        }
        perPage.sort(null);
        assertEquals(java.util.Arrays.asList(1, 10), perPage);
        assertNull(Screens.findText(home, "吉利"));

        DataManager data = DataManager.getInstance(home);
        // The hotline arrives asynchronously and is checked in DataManager's temp data under
        // PHONE_NUMBER, not in a view.
        Wait.until("hotline", () -> "4008001234".equals(data.readTempData("PHONE_NUMBER")));
        // logged out the count is answered too (0), not refused
        assertEquals("0", ((TextView) home.findViewById(R.id.tvCount)).getText().toString());

        // click idles the main looper after each tap, so the start is recorded before
        // assertStarted reads it; logged out, the wallet and sale both lead to LoginAct.
        click(home, R.id.llMyWallket);
        assertStarted(home, LoginAct.class);
        click(home, R.id.tv_sale);
        assertStarted(home, LoginAct.class);

        click(home, R.id.llAgreement);
        Intent rules = shadowOf(home).getNextStartedActivity();
        assertEquals(SaleAgreementAct.class.getName(), rules.getComponent().getClassName());
        SaleAgreementAct agreement = Robolectric.buildActivity(SaleAgreementAct.class, rules).setup().get();
        Wait.until("rules", () -> ((TextView) agreement.findViewById(R.id.tvOtherInstruction)).length() > 0);
        assertTrue(((TextView) agreement.findViewById(R.id.tvAuctionInstruction)).getText().toString().startsWith("1. 竞拍前须缴纳保证金"));
        assertTrue(((TextView) agreement.findViewById(R.id.tvBuyRule)).getText().toString().startsWith("中标后"));
        assertTrue(((TextView) agreement.findViewById(R.id.tvFeeRule)).getText().toString().startsWith("成交后"));
        assertTrue(((TextView) agreement.findViewById(R.id.tvTransferInstruction)).getText().toString().startsWith("车款到账后"));

        // The buy-car shortcut switches tabs: tab1 becomes visible and tab0 is hidden.
        click(home, R.id.llBuyCar);
        Fragment auction = home.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(auction != null && auction.isVisible());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("tab0").isVisible());
    }

    @Test
    public void loggedInCountsUnpaidOrdersAndOpensTheWallet() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        // The count starts at "0", so the wait is for it to change after the logged-in request
        // answers.
        Wait.until("count", () -> !"0".equals(((TextView) home.findViewById(R.id.tvCount)).getText().toString()));
        // the demo user won auctions 17 and 18 of the seed and has paid neither
        assertEquals("2", ((TextView) home.findViewById(R.id.tvCount)).getText().toString());
        home.findViewById(R.id.llMyWallket).performClick();
        assertStarted(home, MineWalletAct.class);
    }

    @Test
    public void homeCarListFiltersByCitySortTypeEmissionAndBrandChips() {
        // The city is saved before the home is built, so the first list request already asks for
        // 上海.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("CITY_SELECT", "上海");
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        // The car list is a child fragment inside tab0's main_container, not tab0 itself.
        HomeCarListFrag list = (HomeCarListFrag) home.getSupportFragmentManager().findFragmentByTag("tab0")
                .getChildFragmentManager().findFragmentById(R.id.main_container);
        View root = list.getView();
        RecyclerView rows = root.findViewById(R.id.rvRefresh);
        String bieke = "别克 MPV 261马力", audi = "奥迪 轿车 190马力", bmw = "宝马 轿车 252马力";
        waitRows(rows, bieke, bmw, audi);
        View brands = home.findViewById(R.id.vp_brand);
        Wait.until("hot brands", () -> Screens.findText(brands, "奥迪") != null);

        pick(root.findViewById(R.id.llSort), "按价格排序");
        // Price order swaps the audi and bmw rows against the default order.
        waitRows(rows, bieke, audi, bmw);
        pick(root.findViewById(R.id.llCarType), "轿车");
        waitRows(rows, audi, bmw);
        pick(root.findViewById(R.id.llMore), "国六");
        waitRows(rows, bmw);
        // Sort, type and emission each leave one chip.
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rvFilter)).getAdapter().getItemCount());

        // removing the emission chip drops emission from the request
        chipDelete(root.findViewById(R.id.rvFilter), "国六").performClick();
        waitRows(rows, audi, bmw);

        // a hot-brand tap adds the brand chip (flag 275)
        clickRow(brands, "奥迪");
        waitRows(rows, audi);
        // "全部品牌" has no id: the brand is left out of the query and the list is unfiltered again
        pick(root.findViewById(R.id.llBrand), "全部品牌");
        waitRows(rows, audi, bmw);

        root.findViewById(R.id.tvDelete).performClick();
        waitRows(rows, bieke, bmw, audi);
        assertFalse(root.findViewById(R.id.llFilter).isShown());
    }

    @Test
    public void chipsClearWhenTheCarDictionariesDidNotLoad() {
        // With the server stopped no dictionary arrives, yet pick still waits for 按价格排序, so sort
        // options must be available locally; one chip must show the filter bar and tvDelete must
        // hide it in both lists.
        app.server.stop();
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        View homeList = home.getSupportFragmentManager().findFragmentByTag("tab0")
                .getChildFragmentManager().findFragmentById(R.id.main_container).getView();
        home.findViewById(R.id.tvTabAuction).performClick();
        View auctionList = home.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        for (View root : new View[]{homeList, auctionList}) {
            pick(root.findViewById(R.id.llSort), "按价格排序");
            assertEquals(View.VISIBLE, root.findViewById(R.id.llFilter).getVisibility());
            root.findViewById(R.id.tvDelete).performClick();
            assertNotEquals(View.VISIBLE, root.findViewById(R.id.llFilter).getVisibility());
        }
    }

    static void waitRows(RecyclerView rows, String... titles) {
        List<String> wanted = java.util.Arrays.asList(titles);
        // The visible titles must equal the given ones exactly and in order; an extra or missing
        // row keeps the wait going.
        Wait.until("rows " + wanted, () -> rowTitles(rows, R.id.tvTitle).equals(wanted));
    }

    static View chipDelete(RecyclerView chips, String text) {
        // Idling first lets pending chip-adapter updates lay out before the text is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View chip = Screens.findText(chips, text);
        // Climbs to the direct child of the chip list, whose delete view is returned; the text
        // must lie inside chips or the climb fails.
        while (chip.getParent() != chips) {
            chip = (View) chip.getParent();
        }
        return chip.findViewById(R.id.llDelete);
    }

    static void assertStarted(android.app.Activity from, Class<?> cls) {
        // Each call consumes one recorded start, so successive calls check successive starts in
        // order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    /**
     * Taps the row of a RecyclerView (or popup list) that shows the text.
     */
    static void clickRow(View root, String text) {
        View view = Screens.findText(root, text);
        assertNotNull("no row " + text, view);
        // The same climb as CarDetailTest.clickRow, but the row is found by text, and a missing
        // text fails the assertion rather than throwing.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Taps a filter tab and, in the popup it opens, the option with the text (the tab is tapped
     * again while the popup's dictionary has not arrived).
     */
    static void pick(View tab, String text) {
        // Each failed check taps the tab again, so a popup that opened before its dictionary
        // arrived is opened anew until the option shows.
        Wait.until("option " + text, () -> {
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (window != null && window.isShowing() && Screens.findText(window.getContentView(), text) != null) {
                return true;
            }
            tab.performClick();
            return false;
        });
        // After the wait, the latest popup is the one whose contents matched.
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    /**
     * The first text of each row the list shows.
     */
    static List<String> rowTitles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        // Only rows currently laid out as children are read, so off-screen rows are absent; each
        // row must hold titleId, or the null lookup throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }
}
