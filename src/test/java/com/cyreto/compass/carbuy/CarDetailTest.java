/*
 * Drives CarDetailAct, opened from an auction row or from a direct intent with an id. It checks
 * the car fields, banner and photo grids, video paging, expand toggles and the countdown, then
 * following, the follow and history screens, comments and sharing. The static helpers are shared
 * with the other tests in this package. openDetail and waitLoaded wait for the title, then for the
 * OkHttp dispatcher to have no running calls, so a test acts only after the countdown's reload has
 * answered. Auction times are set on the test server, so the countdown is checked against that
 * server's clock.
 */
package com.cyreto.compass.carbuy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.home.CarDetailAct;
import com.cyreto.compass.carbuy.ui.mine.MineFollowAct;
import com.cyreto.compass.carbuy.ui.mine.MineHistoryViewAct;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car detail (CarDetailAct) from a row of the auction tab: car data, media, toggles, the
 * countdown; following, the follow and history lists; comments and sharing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CarDetailTest {
    /**
     * Title and list-row text of car 3, used to find its row in the auction, follow and history
     * lists.
     */
    static final String TITLE3 = "奔驰 C200L 2017款 C 200 L 运动版";
    static final String ROW3 = "奔驰 C200L 184马力";

    @Rule
    public AppRule app = new AppRule();

    /**
     * The id must name a TextView in the activity's current layout, or the lookup or cast fails.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both read as not shown, and a visible view inside a
     * hidden parent still reads as shown.
     */
    static boolean shown(android.app.Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Skips the list and builds the detail straight from an intent carrying the car id, returning
     * it only once loaded.
     */
    static CarDetailAct openDetail(String id) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CarDetailAct.class);
        intent.putExtra("id", id);
        return waitLoaded(Robolectric.buildActivity(CarDetailAct.class, intent).setup().get());
    }

    static CarDetailAct waitLoaded(CarDetailAct detail) {
        Wait.until("detail loaded", () -> text(detail, R.id.tvTitle).length() > 0);
        // The countdown's first tick reloads the detail; a tap answered before that reload would
        // be undone by it.
        Retrofit retrofit = ReflectionHelpers.getField(ZnzRetrofitUtil.getInstance(), "retrofit");
        Wait.until("detail reloaded", () -> ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() == 0);
        return detail;
    }

    /**
     * A tap, then the main looper runs what it posted (ButterKnife takes one tap per looper turn).
     */
    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The topmost window (a popup or dialog too) that holds a view with this id.
     */
    static View window(int id) {
        try {
            // WindowManagerGlobal is hidden API, reached by reflection; its root names cover
            // activity, dialog and popup windows alike.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            String[] names = (String[]) global.getMethod("getViewRootNames").invoke(instance);
            // Walking the names from last to first finds the most recently added window first.
            for (int i = names.length - 1; i >= 0; i--) {
                View root = (View) global.getMethod("getRootView", String.class).invoke(instance, names[i]);
                // The view must also be shown, so a window still registered but hidden does not
                // match; with no match the method returns null.
                if (root != null && root.findViewById(id) != null && root.findViewById(id).isShown()) {
                    return root;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clicks the list row that holds the view (rows react to taps on the row, not on its texts).
     */
    static void clickRow(View inRow) {
        View row = inRow;
        // The view must sit inside a RecyclerView: otherwise the climb reaches a parent that is
        // not a View and the cast fails.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void auctionRowOpensTheDetailWithCarMediaTogglesAndCountdown() {
        // Truncated to whole seconds, so the server's times and the countdown's second digits line
        // up.
        long now = System.currentTimeMillis() / 1000 * 1000;
        app.server.setNow(now);
        // Auction 3 began an hour ago and ends 3725000 ms from now, that is 3600 s + 120 s + 5 s,
        // the 01:02:05 the countdown is checked against.
        app.server.setAuctionTimes("3", now - 3600000L, now + 3725000L);
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        home.findViewById(R.id.tvTabAuction).performClick();
        Wait.until("auction rows", () -> Screens.findText(home, ROW3) != null);
        clickRow(Screens.findText(home, ROW3));
        // Robolectric records a started activity without launching it, so the intent is taken and
        // replayed into a freshly built detail.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CarDetailAct.class.getName(), next.getComponent().getClassName());
        CarDetailAct detail = waitLoaded(Robolectric.buildActivity(CarDetailAct.class, next).setup().get());

        assertEquals(TITLE3, text(detail, R.id.tvTitle));
        assertEquals("奔驰", text(detail, R.id.tvCarBrand));
        assertEquals("C200L", text(detail, R.id.tvCarSeries));
        assertEquals("2017款 C 200 L 运动版", text(detail, R.id.tvCarModel));
        assertEquals("2017.03", text(detail, R.id.tvOnCardTime));
        assertEquals("国五", text(detail, R.id.tvEmissionStandard));
        assertEquals("184", text(detail, R.id.tvHorsePower));
        assertEquals("9挡手自一体", text(detail, R.id.tvBiansu));
        assertEquals("后驱", text(detail, R.id.tvQudong));
        assertEquals("62000公里", text(detail, R.id.tvGongli));
        assertTrue(text(detail, R.id.tvInstruction).startsWith("2017款 C 200 L 运动版"));
        // banner pages, photo grids 外观/车内/底盘/其他
        ViewPager bannerPages = (ViewPager) ((android.view.ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, bannerPages.getAdapter().getCount());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rvWaiGuan)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvCheNei)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvDiPan)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvQiTa)).getAdapter().getItemCount());
        // videos: n/N and right/left
        assertEquals("1", text(detail, R.id.tvCurrentIndex));
        assertEquals("/2", text(detail, R.id.tvTotalCount));
        click(detail, R.id.ivRight);
        assertEquals("2", text(detail, R.id.tvCurrentIndex));
        click(detail, R.id.ivLeft);
        assertEquals("1", text(detail, R.id.tvCurrentIndex));
        // more parameters and price breakdown toggles
        click(detail, R.id.llOpen);
        assertTrue(shown(detail, R.id.llMoreCanshu));
        assertEquals("收起更多参数", text(detail, R.id.tvOpen));
        click(detail, R.id.llOpen);
        assertEquals("查看更多参数", text(detail, R.id.tvOpen));
        click(detail, R.id.llZhe);
        assertTrue(shown(detail, R.id.llZheBefore));
        assertEquals("收起详细报价", text(detail, R.id.tvZheDes));
        assertEquals("5000.00元", text(detail, R.id.tvZheBaoBe));
        // status, price and the countdown to the end by the server's clock
        assertTrue(shown(detail, R.id.llAuctioning));
        assertEquals("起拍价", text(detail, R.id.tvDes));
        assertEquals("20", text(detail, R.id.tvMoney));
        assertEquals("万", text(detail, R.id.tvUnit));
        assertEquals("距竞拍结束", text(detail, R.id.tvTimeType));
        // 1 h 2 min 5 s left; the first tick comes a moment after the start (whole seconds)
        assertTrue(text(detail, R.id.tvTime1) + ":" + text(detail, R.id.tvTime2) + ":" + text(detail, R.id.tvTime3),
                (text(detail, R.id.tvTime1) + ":" + text(detail, R.id.tvTime2) + ":" + text(detail, R.id.tvTime3)).matches("01:02:0[45]"));
        // tvTime3 is the zero-padded seconds; parseInt drops the zero. After one second of
        // main-looper time, 05 must read 04: "0" + (5 − 1).
        int seconds = Integer.parseInt(text(detail, R.id.tvTime3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0" + (seconds - 1), text(detail, R.id.tvTime3));
        detail.finish();
    }

    @Test
    public void aDetailWithoutStatusOrBidCountStillShowsItsPrice() {
        // The price is read as normally served. Status and auctionAccount are then left out of
        // auction 1, and the reopened detail must show the same text.
        String shown = text(openDetail("1"), R.id.tvMoney);
        app.server.leaveOutOfAuction("1", "status");
        app.server.leaveOutOfAuction("1", "auctionAccount");
        assertEquals(shown, text(openDetail("1"), R.id.tvMoney));
    }

    @Test
    public void followTogglesAndTheFollowAndHistoryListsFollow() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        // Car 3 must start unfollowed for the demo user; each toggle is awaited on the label
        // because the request answers asynchronously.
        CarDetailAct detail = openDetail("3");
        assertEquals("关注", text(detail, R.id.tvAttention));
        click(detail, R.id.llAttention);
        Wait.until("followed", () -> "已关注".equals(text(detail, R.id.tvAttention)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        MineFollowAct follows = Robolectric.buildActivity(MineFollowAct.class).setup().get();
        Wait.until("followed car listed", () -> Screens.findText(follows, ROW3) != null);
        clickRow(Screens.findText(follows, ROW3));
        // The row tap is checked only through the started intent's id extra; no second detail is
        // built.
        assertEquals("3", shadowOf(follows).getNextStartedActivity().getStringExtra("id"));
        // Unfollowing on the detail still open must also empty the follow screen built earlier,
        // which the wait below checks.
        click(detail, R.id.llAttention);
        Wait.until("unfollowed", () -> "关注".equals(text(detail, R.id.tvAttention)));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        // flag 263 reloads the follow list
        Wait.until("follow list refreshed", () -> Screens.findText(follows, ROW3) == null);

        // opening the detail recorded the visit
        MineHistoryViewAct history = Robolectric.buildActivity(MineHistoryViewAct.class).setup().get();
        Wait.until("viewed car listed", () -> Screens.findText(history, ROW3) != null);
        // 清除 opens a confirm dialog, and its 确定 button is found through the dialog's decor view
        // rather than the activity.
        Screens.findText(history, "清除").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.findText(confirm.getWindow().getDecorView(), "确定").performClick();
        Wait.until("history cleared", () -> Screens.findText(history, ROW3) == null);
        detail.finish();
    }

    @Test
    public void commentsShowAndShareAsksForStorageThenShares() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        // The comment is added on the server before the detail opens, so it arrives with the first
        // load.
        app.server.addComment("3", app.server.userId("13900139000"), "车况和描述一致，交车很快", 5, 4);
        CarDetailAct detail = openDetail("3");
        Wait.until("comments", () -> shown(detail, R.id.llComment));
        RecyclerView comments = detail.findViewById(R.id.rvComment);
        assertEquals(1, comments.getAdapter().getItemCount());
        assertNotNull(Screens.findText(comments, "李**"));
        assertNotNull(Screens.findText(comments, "车况和描述一致，交车很快"));

        // storage refused: the 权限申请 dialog
        // the toolbar's right group: share icon, message icon, text
        android.view.ViewGroup toolbar = detail.findViewById(R.id.znzToolBar);
        // The share icon is taken by position, the first child of the toolbar's last child;
        // reordering the toolbar breaks this lookup.
        View share = ((android.view.ViewGroup) toolbar.getChildAt(toolbar.getChildCount() - 1)).getChildAt(0);
        share.performClick();
        // Idling runs the permission check. With storage not granted, a dialog titled 权限申请 appears
        // instead of the share sheet.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(ask.getWindow().getDecorView(), "权限申请"));
        ask.dismiss();
        // granted: the share sheet, WeChat shares through ShareManager
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is its own window, not part of the activity's view tree, so it is found
        // through window().
        View sheet = window(R.id.llWechat);
        assertNotNull(sheet);
        sheet.findViewById(R.id.llWechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // After sharing, no shown window may still hold llWechat, meaning the sheet was dismissed.
        assertEquals(null, window(R.id.llWechat));
        detail.finish();
    }
}
