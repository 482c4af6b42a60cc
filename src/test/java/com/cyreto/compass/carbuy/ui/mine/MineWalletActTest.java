/*
 * Drives the wallet screen MineWalletAct and the bill detail screen WalletOrderDetailAct under
 * Robolectric, with the demo account logged in through AppRule and its server. The tests cover the
 * balances, the bill list with its date headers, withdrawal, and top-up through WeChat or Alipay.
 * The screens fill in some time after they are built, so each test polls with Wait.until until the
 * shown text matches the server's state. The server stores amounts in fen, and the test compares
 * them with the screen as two-decimal yuan text produced by yuan. Helpers find bill rows by title,
 * read the latest popup or dialog, and register payment apps in the shadow package manager.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adinnet.paywithoutunio.easypay.alipay.AliPay;
import com.adinnet.paywithoutunio.easypay.wxpay.WXPay;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.AppRule;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.Screens;
import com.cyreto.compass.carbuy.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的钱包: balances and bills, withdrawing, topping up through WeChat or Alipay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineWalletActTest {
    @Rule
    public AppRule app = new AppRule();
    /**
     * Server id of the demo user, looked up once per test and used to read that user's record and
     * orders.
     */
    private String userId;

    @Before
    public void logIn() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        userId = app.server.userId(AppRule.DEMO_PHONE);
    }

    @Test
    public void showsBalancesAndDatedBillsAndOpensACarOrderAwaitingPayment() {
        // Home and Mine open it with gotoActivity(MineWalletAct.class), no extras.
        MineWalletAct wallet = Robolectric.buildActivity(MineWalletAct.class).setup().get();

        // The seed's bids froze three deposits; the lost auctions gave theirs back.
        waitForBalances(wallet, 8500000, 1500000);
        // The server agrees with the screen: 8500000 fen is shown as 85000.00 and 1500000 fen as
        // 15000.00.
        assertEquals(8500000, app.server.user(userId).getLongValue("balance"));
        assertEquals(1500000, app.server.user(userId).getLongValue("freezeDeposit"));
        waitForBills(wallet);
        assertDateHeaders(wallet);

        View carBill = billRow(wallet, "车款");
        assertNotNull(carBill);
        carBill.performClick();
        // getNextStartedActivity hands back the intent recorded by the click, so the detail screen
        // can be built from it by hand.
        Intent detailIntent = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletOrderDetailAct.class.getName(), detailIntent.getComponent().getClassName());
        // The id extra names the server order whose number, status and date the detail screen must
        // show.
        JSONObject order = order(detailIntent.getStringExtra("id"));
        WalletOrderDetailAct detail = Robolectric.buildActivity(WalletOrderDetailAct.class, detailIntent).setup().get();
        Wait.until("order detail", () -> Screens.findText(detail, order.getString("orderNo")) != null);
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.tvStatus)).getText().toString());
        // getCreatedFromResId tells which drawable resource was put into the status image.
        assertEquals(R.mipmap.sta2, shadowOf(((ImageView) detail.findViewById(R.id.ivState)).getDrawable()).getCreatedFromResId());
        assertEquals("车款", rowValue(detail, "订单业务"));
        assertEquals(order.getString("addTime"), rowValue(detail, "订单日期"));

        // Tapping the order-state row must open OrderDetailAct for the same order id.
        detail.findViewById(R.id.llOrderState).performClick();
        Intent orderIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), orderIntent.getComponent().getClassName());
        assertEquals(order.getString("id"), orderIntent.getStringExtra("id"));
        // ButterKnife's click debouncing re-enables clicks (a static flag) from a posted task.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withdrawsTheWholeBalance() {
        MineWalletAct wallet = Robolectric.buildActivity(MineWalletAct.class).setup().get();
        waitForBills(wallet);
        View popup = openWithdraw(wallet);

        ((EditText) popup.findViewById(R.id.etCardNo)).setText("6222020200112233");
        // Only the card number is filled, so submitting stops at the missing card holder and
        // nothing is sent.
        popup.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入持卡人", ShadowToast.getTextOfLatestToast());

        ((EditText) popup.findViewById(R.id.etUserName)).setText("张三");
        ((EditText) popup.findViewById(R.id.etBankType)).setText("工商银行");
        // tvAll puts the whole balance into the amount field, 8500000 fen giving "85000.00".
        popup.findViewById(R.id.tvAll).performClick();
        assertEquals("85000.00", ((EditText) popup.findViewById(R.id.etMoney)).getText().toString());
        popup.findViewById(R.id.tvSubmit).performClick();
        Wait.until("申请成功", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));

        // The withdrawal takes the whole balance down to 0 and leaves the frozen 15000.00 as it
        // was.
        waitForBalances(wallet, 0, 1500000);
        assertEquals(0, app.server.user(userId).getLongValue("balance"));
        Wait.until("withdrawal bill", () -> billRow(wallet, "余额提现") != null);
        // lastOrder takes the last entry of the server's list, expected here to be the withdrawal
        // just made.
        JSONObject withdrawal = lastOrder();
        assertEquals("5", withdrawal.getString("orderType"));
        assertEquals("2", withdrawal.getString("orderStatus"));
        // The amount is kept in fen, and the remark joins the bank, the last four card digits
        // ("2233" of the card number typed) and the holder.
        assertEquals("8500000", withdrawal.getString("money"));
        assertEquals("工商银行 尾号2233 张三", withdrawal.getString("remark"));
        // The list was loaded again with the new bill on top: every date header moved with it.
        assertDateHeaders(wallet);

        billRow(wallet, "余额提现").performClick();
        WalletOrderDetailAct detail = Robolectric.buildActivity(WalletOrderDetailAct.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        // A withdrawal in orderStatus 2 is shown as being processed, with the bank note in the
        // 业务处理 row.
        Wait.until("withdrawal detail", () -> "处理中".contentEquals(((TextView) detail.findViewById(R.id.tvStatus)).getText()));
        assertEquals("银行处理中，预计1-3个工作日到账", rowValue(detail, "业务处理"));
    }

    @Test
    public void billsWithoutATimeOrATypeStillShow() {
        List<JSONObject> orders = app.server.orders(userId);
        // The newest bill heads the list; a refunded deposit is settled (status 1).
        JSONObject newest = orders.stream().max(Comparator.comparing(o -> o.getString("addTime"))).get();
        // The newest order is passed to leaveOutOfOrder with addTime, and a refund order
        // (orderType 3) with orderType; both objects were read before these calls.
        app.server.leaveOutOfOrder(newest.getString("orderNo"), "addTime");
        JSONObject refund = orders.stream().filter(o -> "3".equals(o.getString("orderType"))).findFirst().get();
        app.server.leaveOutOfOrder(refund.getString("orderNo"), "orderType");

        // The whole screen check runs inside Wait.withoutCrash, so the list and the detail screen
        // are built with the two incomplete orders in place.
        Wait.withoutCrash(() -> {
            MineWalletAct wallet = Robolectric.buildActivity(MineWalletAct.class).setup().get();
            waitForBills(wallet);
            // The refund detail is opened straight from an intent with its id, since the refund
            // row may carry no title to find it by.
            Intent intent = new Intent(wallet, WalletOrderDetailAct.class).putExtra("id", refund.getString("id"));
            WalletOrderDetailAct detail = Robolectric.buildActivity(WalletOrderDetailAct.class, intent).setup().get();
            // refund still holds the addTime read earlier, and only orderType was named for it, so
            // the date row must match it.
            Wait.until("refund detail", () -> refund.getString("orderNo").equals(rowValue(detail, "订单编号")));
            assertEquals(refund.getString("addTime"), rowValue(detail, "订单日期"));
        });
    }

    @Test
    public void withdrawRefusesZeroAndMoreThanTheBalance() {
        MineWalletAct wallet = Robolectric.buildActivity(MineWalletAct.class).setup().get();
        waitForBalances(wallet, 8500000, 1500000);
        View popup = openWithdraw(wallet);
        ((EditText) popup.findViewById(R.id.etUserName)).setText("张三");
        ((EditText) popup.findViewById(R.id.etCardNo)).setText("6222020200112233");
        ((EditText) popup.findViewById(R.id.etBankType)).setText("工商银行");
        EditText money = popup.findViewById(R.id.etMoney);

        money.setText("0");
        popup.findViewById(R.id.tvSubmit).performClick();
        // A zero amount is refused before the balance check is made.
        assertEquals("请输入大于0的金额", ShadowToast.getTextOfLatestToast());
        // the balance is 85000 yuan: half a yuan more is too much
        money.setText("85000.5");
        popup.findViewById(R.id.tvSubmit).performClick();
        assertEquals("超出可提现金额,请重新输入", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server: the balance is unchanged and the order count stays
        // at 11.
        assertEquals(8500000, app.server.user(userId).getLongValue("balance"));
        assertEquals(11, app.server.orders(userId).size());
    }

    @Test
    public void topsUpWithWeChatOnlyWhenInstalledAndCreditsOnlyAPaidPayment() {
        // The controller is kept so the activity can be paused and resumed later, making it read
        // the balances again.
        ActivityController<MineWalletAct> controller = Robolectric.buildActivity(MineWalletAct.class).setup();
        MineWalletAct wallet = controller.get();
        waitForBalances(wallet, 8500000, 1500000);

        payThroughDialog(wallet, "100", R.id.rbWeChat);
        // Without the WeChat package installed, the pay dialog only toasts, and no order is
        // created.
        assertEquals("暂无安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(11, app.server.orders(userId).size());

        // Once the package is registered, the WeChat flow runs; with the paid flag left false, it
        // ends in 支付取消.
        install(wallet, "com.tencent.mm");
        payThroughDialog(wallet, "100", R.id.rbWeChat);
        Wait.until("支付取消", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The cancelled attempt is still recorded: orderType 2 (top-up), orderStatus 0, buyType 4
        // for WeChat.
        JSONObject cancelled = lastOrder();
        assertEquals("2", cancelled.getString("orderType"));
        assertEquals("0", cancelled.getString("orderStatus"));
        assertEquals("4", cancelled.getString("buyType"));
        // After a pause and a resume the screen reloads, and a cancelled payment must leave the
        // balance at 85000.00.
        controller.pause().resume();
        waitForBalances(wallet, 8500000, 1500000);
        assertEquals(8500000, app.server.user(userId).getLongValue("balance"));

        // The flag is static, so finally resets it even when the wait fails, and later tests see
        // the default result.
        WXPay.setTestResultPaid(true);
        try {
            payThroughDialog(wallet, "100", R.id.rbWeChat);
            Wait.until("支付成功", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            WXPay.setTestResultPaid(false);
        }
        JSONObject paid = lastOrder();
        // "100" yuan typed becomes 10000 fen on the order.
        assertEquals("10000", paid.getString("money"));
        // The balance rises only after the server confirms the order: 8500000 + 10000 = 8510000
        // fen, shown as 85100.00.
        assertTrue(app.server.confirmPayment(paid.getString("orderNo")));
        controller.pause().resume();
        waitForBalances(wallet, 8510000, 1500000);
        // Confirming the paid order leaves the cancelled one at status 0, so it is never credited.
        assertEquals("0", order(cancelled.getString("id")).getString("orderStatus"));
    }

    @Test
    public void topsUpWithAlipayOnlyWhenInstalled() {
        ActivityController<MineWalletAct> controller = Robolectric.buildActivity(MineWalletAct.class).setup();
        MineWalletAct wallet = controller.get();
        waitForBalances(wallet, 8500000, 1500000);

        // Without the Alipay package, the dialog toasts and goes no further.
        payThroughDialog(wallet, "50.5", R.id.rbAliPay);
        assertEquals("暂无安装支付宝客户端", ShadowToast.getTextOfLatestToast());

        install(wallet, "com.eg.android.AlipayGphone");
        AliPay.setTestResultPaid(true);
        try {
            payThroughDialog(wallet, "50.5", R.id.rbAliPay);
            Wait.until("支付成功", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AliPay.setTestResultPaid(false);
        }
        JSONObject paid = lastOrder();
        // Alipay orders carry buyType 5, against 4 for WeChat above; "50.5" yuan becomes 5050 fen.
        assertEquals("5", paid.getString("buyType"));
        assertEquals("5050", paid.getString("money"));
        assertTrue(app.server.confirmPayment(paid.getString("orderNo")));
        controller.pause().resume();
        // 8500000 + 5050 = 8505050 fen, shown as 85050.50.
        waitForBalances(wallet, 8505050, 1500000);
        Wait.until("paid bill", () -> billRow(wallet, "钱包充值") != null);
        assertEquals("支付宝支付", ((TextView) billRow(wallet, "钱包充值").findViewById(R.id.tvRemark)).getText().toString());
        billRow(wallet, "钱包充值").performClick();
        WalletOrderDetailAct detail = Robolectric.buildActivity(WalletOrderDetailAct.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        Wait.until("paid top-up", () -> "支付成功".contentEquals(((TextView) detail.findViewById(R.id.tvStatus)).getText()));
        assertEquals("支付宝支付", rowValue(detail, "支付方式"));
        // The detail shows the amount as typed, "50.5元", not padded to two decimals like the
        // balances.
        assertEquals("50.5元", rowValue(detail, "金额"));
    }

    // ------------------------------------------------------------------ helpers

    private void waitForBalances(MineWalletAct wallet, long balance, long frozen) {
        // Both views must match in the same poll; the description carries the yuan values, so a
        // timeout names what was awaited.
        Wait.until("balances " + yuan(balance) + " / " + yuan(frozen), () ->
                yuan(balance).equals(text(wallet, R.id.tvBalance)) && yuan(frozen).equals(text(wallet, R.id.tvCash)));
    }

    private void waitForBills(MineWalletAct wallet) {
        // The list counts as loaded once a row titled 竞拍保证金 is laid out, so every test relies on
        // the demo user having such a bill.
        Wait.until("bills", () -> billRow(wallet, "竞拍保证金") != null);
    }

    private View openWithdraw(MineWalletAct wallet) {
        wallet.findViewById(R.id.tvSubmit1).performClick();
        // The wait goes on until the latest popup has tvAll, the whole-balance button of the
        // withdraw popup.
        Wait.until("withdraw popup", () -> latestPopup() != null && latestPopup().findViewById(R.id.tvAll) != null);
        return latestPopup();
    }

    private static View latestPopup() {
        // The application shadow keeps the most recently shown PopupWindow; with none shown, this
        // returns null.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }

    /**
     * 充值: the amount popup, then the pay dialog with the chosen way.
     */
    private void payThroughDialog(MineWalletAct wallet, String amount, int way) {
        wallet.findViewById(R.id.tvSubmit2).performClick();
        // Unlike openWithdraw, this reads the popup and then the dialog straight after each click,
        // with no wait.
        View popup = latestPopup();
        ((EditText) popup.findViewById(R.id.etMoney)).setText(amount);
        popup.findViewById(R.id.tvSubmit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the typed amount unchanged behind ¥, e.g. "¥50.5".
        assertEquals("¥" + amount, ((TextView) dialog.findViewById(R.id.tvMoney)).getText().toString());
        dialog.findViewById(way).performClick();
        dialog.findViewById(R.id.tvSure).performClick();
    }

    private static void install(Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // An ApplicationInfo with the same package name is set as well as the PackageInfo before
        // the package is registered.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * The bill row of the list whose title is the text, null when none is shown.
     */
    private static View billRow(MineWalletAct wallet, String title) {
        // Only the rows the RecyclerView has laid out are searched, so a bill scrolled out of view
        // gives null as well.
        RecyclerView list = wallet.findViewById(R.id.rvRefresh);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvTitle = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (tvTitle != null && title.contentEquals(tvTitle.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The date bars drawn over the shown bills are those of the server's bills, newest first: one
     * above the first bill and above each bill of another day than the one before.
     */
    private void assertDateHeaders(MineWalletAct wallet) {
        // The server list is copied and then sorted newest addTime first, ties going to the larger
        // id first.
        List<JSONObject> bills = new ArrayList<>(app.server.orders(userId));
        bills.sort((a, b) -> !a.getString("addTime").equals(b.getString("addTime"))
                ? b.getString("addTime").compareTo(a.getString("addTime"))
                : Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        RecyclerView list = wallet.findViewById(R.id.rvRefresh);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Adapter position 0 holds no bill, so position p shows bills[p - 1]. Position 1
            // always gets a header; position 3 gets one only when its day differs from that of
            // bills[1].
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            if (position >= 1) {
                String day = day(bills.get(position - 1));
                if (position == 1 || !day.equals(day(bills.get(position - 2)))) {
                    expected.add(day);
                }
            }
        }
        final List<String> drawn = new ArrayList<>();
        // A Canvas that records each drawText string instead of drawing, so the decoration's
        // headers can be read back.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        // The first item decoration is drawn on the recording canvas with a fresh State.
        list.getItemDecorationAt(0).onDraw(canvas, list, new RecyclerView.State());
        // At least two headers must be expected, so the check covers bills of more than one day.
        assertTrue(expected.size() > 1);
        assertEquals(expected, drawn);
    }

    private static String day(JSONObject bill) {
        String time = bill.getString("addTime");
        // Characters 0–3, 5–6 and 8–9 of a "yyyy-MM-dd HH:mm:ss" time give "yyyy年MM月dd日".
        return time.substring(0, 4) + "年" + time.substring(5, 7) + "月" + time.substring(8, 10) + "日";
    }

    /**
     * The value shown beside a row title of the detail's row groups.
     */
    private static String rowValue(Activity activity, String title) {
        TextView tvTitle = Screens.findText(activity, title);
        ViewGroup row = (ViewGroup) tvTitle.getParent();
        // The value is the sibling right after the title in the same parent view.
        return ((TextView) row.getChildAt(row.indexOfChild(tvTitle) + 1)).getText().toString();
    }

    private JSONObject order(String id) {
        for (JSONObject o : app.server.orders(userId)) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        // An id missing from the server's orders fails the test.
        throw new AssertionError("no order " + id);
    }

    private JSONObject lastOrder() {
        List<JSONObject> orders = app.server.orders(userId);
        // Relies on the server appending new orders at the end of the list.
        return orders.get(orders.size() - 1);
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Null when the view is not in the layout, so a waiting comparison is simply false and the
        // wait goes on.
        return view == null ? null : view.getText().toString();
    }

    private static String yuan(long fen) {
        // Locale.US keeps the decimal point a '.', e.g. 8505050 fen gives "85050.50".
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }
}
