/*
 * Exercises bidding on CarDetailAct against AppRule's ApiServer. Each test pins the server clock
 * with setNow, so auction windows, extensions and endings are set relative to now. The static
 * helpers tap a view and then idle the main looper, and seconds steps the looper clock so the
 * detail's countdowns and polls run; popups are found through CarDetailTest.window. Each test
 * checks the server's state (balance, auctionPrice, auctionAccount, endTime, status or orders) as
 * well as the screen, and all but the last call detail.finish at the end.
 */
package com.cyreto.compass.carbuy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.ui.home.CarDetailAct;
import com.cyreto.compass.carbuy.ui.home.SaleHistoryAct;
import com.cyreto.compass.carbuy.ui.mine.MineWalletAct;
import com.cyreto.compass.carbuy.ui.mine.OrderDetailAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.cyreto.compass.carbuy.CarDetailTest.click;
import static com.cyreto.compass.carbuy.CarDetailTest.openDetail;
import static com.cyreto.compass.carbuy.CarDetailTest.shown;
import static com.cyreto.compass.carbuy.CarDetailTest.text;
import static com.cyreto.compass.carbuy.CarDetailTest.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bidding on the car detail against the server's auction rules (deposit, step, 一口价, extension,
 * winner and order), the bid history, the live ticker and the end of an auction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BidTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * now is the pinned server time in milliseconds; demo and other are the server's user ids for
     * the two phone numbers.
     */
    long now;
    String demo;
    String other;

    @Before
    public void fixClock() {
        // Dropping the milliseconds keeps now on a whole second, so the second-granular times the
        // server formats match exact sums: 12345 ms becomes 12000.
        now = System.currentTimeMillis() / 1000 * 1000;
        app.server.setNow(now);
        demo = app.server.userId(AppRule.DEMO_PHONE);
        other = app.server.userId("13900139000");
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapIn(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.findText(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /**
     * Advances the main looper's clock second by second (the countdowns tick and poll each
     * second), letting the polls answer in between.
     */
    static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            // idleFor moves the simulated clock. The real 30 ms sleep that follows gives work on
            // other threads time to post back, and idle then runs whatever was posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Restores the interrupt flag rather than swallowing it.
                Thread.currentThread().interrupt();
            }
            idle();
        }
    }

    @Test
    public void firstBidHoldsTheDepositThenHistoryAndTickerShowTheBids() throws Exception {
        // Opens auction 3 from an hour before now to an hour after, so it is running.
        app.server.setAuctionTimes("3", now - 3600000L, now + 3600000L);
        // The balance is read before login so the deposit deduction can be checked as a
        // difference.
        long balance = app.server.user(demo).getLongValue("balance");
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        CarDetailAct detail = openDetail("3");
        click(detail, R.id.llJingJia);
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "扣除保证金"));
        tapDialog("确定");
        Wait.until("bid popup", () -> window(R.id.llSubmit) != null);
        View popup = window(R.id.llSubmit);
        // The bid popup starts at an add of 1000; one tap on llAdd raises it by one step to 2000.
        assertEquals("1000", ((TextView) popup.findViewById(R.id.tvPriceAddTotal)).getText().toString());
        tapIn(popup, R.id.llAdd);
        assertEquals("2000", ((TextView) popup.findViewById(R.id.tvPriceAddTotal)).getText().toString());
        tapIn(popup, R.id.llSubmit);
        Wait.until("bid taken", () -> "参与竞拍成功，已扣除保证金5000.00".equals(ShadowToast.getTextOfLatestToast()));
        // 200000 + 2000 bid, plus 2000 fee and 500 payment
        Wait.until("price refreshed", () -> "20.45".equals(text(detail, R.id.tvMoney)));
        assertEquals("竞价记录(1)", text(detail, R.id.tvAuctionAccount));
        assertTrue(shown(detail, R.id.llJingPaiM));
        // The server stores money in hundredths: the 5000.00 deposit is 500000, and auctionPrice
        // 20200000 is 202000 yuan.
        assertEquals(balance - 500000L, app.server.user(demo).getLongValue("balance"));
        assertEquals("20200000", app.server.auction("3").getString("auctionPrice"));

        // the live ticker: another bidder raises
        assertEquals(null, app.server.placeBid(other, "3", 100000));
        // One looper second lets the ticker's poll pick up the new bid.
        seconds(1);
        Wait.until("ticker", () -> text(detail, R.id.tvMsg).contains("李**出价20.3万，获得最高出价"));
        assertEquals("李**", text(detail, R.id.tvWho));

        // bid history, newest first in its header
        click(detail, R.id.llMsg);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SaleHistoryAct.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("auctionId"));
        SaleHistoryAct history = Robolectric.buildActivity(SaleHistoryAct.class, next).setup().get();
        Wait.until("bids listed", () -> "李**".equals(text(history, R.id.tvName)));
        assertEquals("加价1000元，最终出价", text(history, R.id.tvMoney));
        assertEquals("203000", text(history, R.id.tvFinalMoney));
        detail.finish();
    }

    @Test
    public void firstBidWithoutTheDepositInTheWalletAsksForATopUp() throws Exception {
        // 100000 is 1000 yuan, below the 5000.00 deposit.
        app.server.setBalance(demo, 100000);
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        CarDetailAct detail = openDetail("3");
        click(detail, R.id.llJingJia);
        tapDialog("确定");
        Wait.until("top-up dialog", () -> Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请充值保证金") != null);
        tapDialog("去充值");
        assertEquals(MineWalletAct.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // No bid popup may open after the top-up dialog.
        assertEquals(null, window(R.id.llSubmit));
        // and the server holds no bid without the deposit either
        assertEquals("余额不足，请充值保证金", app.server.placeBid(demo, "3", 100000));
        detail.finish();
    }

    @Test
    public void aBidBelowTheStepAndASecondFixedPriceAreRefused() throws Exception {
        // the demo user already bid on auction 1 (deposit held): the popup opens at once
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        CarDetailAct detail = openDetail("1");
        click(detail, R.id.llJingJia);
        View popup = window(R.id.llSubmit);
        // The first minus takes the add from 1000 to 0; a second one is refused in the app with a
        // toast.
        tapIn(popup, R.id.llMinus);
        assertEquals("0", ((TextView) popup.findViewById(R.id.tvPriceAddTotal)).getText().toString());
        tapIn(popup, R.id.llMinus);
        assertEquals("加价不能少于0", ShadowToast.getTextOfLatestToast());
        // An add of 0 passes the app but the server refuses it, and the bid count stays at 2.
        tapIn(popup, R.id.llSubmit);
        Wait.until("refused", () -> "加价不能低于1000元".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", app.server.auction("1").getString("auctionAccount"));

        // 一口价 182000 -> 185000 yuan, taken once
        click(detail, R.id.llJingJia);
        popup = window(R.id.llSubmit);
        // radioButton2 switches the popup to the 一口价 amount field.
        tapIn(popup, R.id.radioButton2);
        ((TextView) popup.findViewById(R.id.etPriceOne)).setText("185000");
        tapIn(popup, R.id.llSubmit);
        Wait.until("fixed price taken", () -> "参与竞拍成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("18500000", app.server.auction("1").getString("auctionPrice"));
        click(detail, R.id.llJingJia);
        popup = window(R.id.llSubmit);
        tapIn(popup, R.id.radioButton2);
        ((TextView) popup.findViewById(R.id.etPriceOne)).setText("190000");
        // The second 一口价 is refused in the app itself, so the toast is asserted without waiting.
        tapIn(popup, R.id.llSubmit);
        assertEquals("一口价每人只能加价一次", ShadowToast.getTextOfLatestToast());
        // the server keeps the rule too
        assertEquals("3", app.server.auction("1").getString("auctionAccount"));
        detail.finish();
    }

    @Test
    public void aBidInTheClosingMinuteExtendsTheEndAndTheDelayTipLeadsToTheHistory() throws Exception {
        app.server.setAuctionTimes("3", now - 3600000L, now + 30000L);
        assertEquals(null, app.server.placeBid(other, "3", 100000));
        // the bid came 30 s before the end: the end moves by the auction's 5 minutes
        long end = now + 30000L + 5 * 60000L;
        // The expected end is formatted in the JVM's default time zone, using the server's
        // pattern.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(end)),
                app.server.auction("3").getString("endTime"));
        // the phone's countdown runs out 61 s before the server's (extended) end
        app.server.setNow(end - 61000L);
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        CarDetailAct detail = openDetail("3");
        // Sixty-one looper seconds run the screen's countdown out, after which the delay tip opens
        // with tvRecord.
        seconds(61);
        Wait.until("delay tip", () -> window(R.id.tvRecord) != null);
        assertTrue(shown(detail, R.id.llHistory));
        tapIn(window(R.id.tvRecord), R.id.tvRecord);
        Intent next = shadowOf(detail).getNextStartedActivity();
        // The detail may start other activities first, so started intents are taken in order until
        // the history one appears.
        while (next != null && !SaleHistoryAct.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(detail).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("3", next.getStringExtra("auctionId"));
        detail.finish();
    }

    @Test
    public void theWinnerGetsTheWonPopupThatOpensTheOrder() throws Exception {
        app.server.setAuctionTimes("3", now - 3600000L, now + 600000L);
        // 200000 + 40000 yuan reaches the reserve price
        assertEquals(null, app.server.placeBid(demo, "3", 4000000));
        // Moving the server clock to the end lets the server settle the auction; its status and
        // the new order are read before the screen opens.
        app.server.setNow(now + 600000L);
        JSONObject auction = app.server.auction("3");
        assertEquals("3", auction.getString("status"));
        // The demo user's newest order is the one created for this win.
        String orderId = app.server.orders(demo).get(app.server.orders(demo).size() - 1).getString("id");

        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        CarDetailAct detail = openDetail("3");
        assertEquals("成交价", text(detail, R.id.tvDes));
        // tvMoney shows the price in units of 10000 yuan: 240000 yuan shows as 24, just as 204500
        // showed as 20.45 in the first test.
        assertEquals("24", text(detail, R.id.tvMoney));
        Wait.until("won popup", () -> window(R.id.tvSubmit) != null);
        tapIn(window(R.id.tvSubmit), R.id.tvSubmit);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, String.valueOf(next.getExtras().get("id")));
        detail.finish();
    }

    @Test
    public void afterTheEndTheNextRunningCarIsOffered() {
        // Auction 3 ends 2 s after now; the server clock is then put 3 s past now, beyond that
        // end.
        app.server.setAuctionTimes("3", now - 3600000L, now + 2000L);
        CarDetailAct detail = openDetail("3");
        app.server.setNow(now + 3000L);
        // Two looper seconds run the screen's countdown out, after which a popup with tvTime
        // offers another car.
        seconds(2);
        Wait.until("next car offered", () -> window(R.id.tvTime) != null);
        assertEquals("流拍", text(detail, R.id.tvStatus));
        // Five more seconds pass before the detail starts the offered car's CarDetailAct and
        // finishes itself.
        seconds(5);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarDetailAct.class.getName(), next.getComponent().getClassName());
        String id = next.getStringExtra("id");
        // The offered id must belong to an auction whose status is "1".
        assertEquals("1", app.server.auction(id).getString("status"));
        assertTrue(detail.isFinishing());
    }
}
