/*
 * Exercises a single won-car order end to end. Set-up finds the demo user's type 1 order for car
 * auction 17 and requires it to start at status 0. The tests open OrderDetailAct on that order id,
 * read its state text and icon, and push the order forward partly through the UI and partly
 * through the server, using confirmPayment, a direct confirmReceive call with the login token, and
 * clearBidNotice. Each test therefore changes server state that its later screens read back. The
 * bid notice test binds the download library's service by hand, so that PDFActivity can download
 * and save the notice, then compares the saved file byte for byte with what the server serves.
 */
package com.cyreto.compass.carbuy;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.bean.OrderBean;
import com.cyreto.compass.carbuy.ui.home.CarDetailAct;
import com.cyreto.compass.carbuy.ui.mine.OrderDetailAct;
import com.cyreto.compass.carbuy.ui.mine.OrderScoreAct;
import com.cyreto.compass.carbuy.ui.mine.PDFActivity;
import com.cyreto.compass.znzlibray.views.ZnzStarView;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The won car's order: its state through payment, receipt and rating, the offline bank details,
 * and the bid notice PDF.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrderDetailTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * The access token from login, sent by get() as the token header for calls made outside the
     * app.
     */
    private String token;
    /**
     * The order every test drives, chosen in wonCarOrder.
     */
    private JSONObject order;

    @Before
    public void wonCarOrder() throws Exception {
        token = app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD).getAccessToken();
        // If several orders match type 1 and auction 17, the last one in the list is kept.
        for (JSONObject o : app.server.orders(app.server.userId(AppRule.DEMO_PHONE))) {
            if ("1".equals(o.getString("orderType")) && "17".equals(o.getString("carAuctionId"))) {
                order = o;
            }
        }
        // Every test starts from status 0, which the payment test shows as the first state of the
        // order.
        assertEquals("0", order.getString("orderStatus"));
    }

    private OrderDetailAct openOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class)
                .putExtra("id", order.getString("id"));
        OrderDetailAct activity = Robolectric.buildActivity(OrderDetailAct.class, intent).setup().get();
        // The order number appearing anywhere on screen marks that the detail response has arrived
        // and been bound to the views.
        Wait.until("order loaded", () -> Screens.findText(activity, order.getString("orderNo")) != null);
        return activity;
    }

    private static String state(OrderDetailAct activity) {
        return ((TextView) activity.findViewById(R.id.tvOrderState)).getText().toString();
    }

    private static int stateIcon(OrderDetailAct activity) {
        ImageView icon = activity.findViewById(R.id.ivState);
        // States are told apart by which mipmap resource the icon's drawable was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * The row of a ZnzRowGroupView whose title is this text: the nearest parent that takes clicks.
     */
    private static void clickRow(View title) {
        View row = title;
        // The title text does not take clicks itself, so the loop climbs parents until one has a
        // click listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * A tap, and the frame after it (ButterKnife lets the next click through only then).
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String get(String path) throws Exception {
        // A new OkHttpClient is built for each call, and try-with-resources closes the response
        // once its body text has been read.
        Request request = new Request.Builder().url(app.baseUrl + path).header("token", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void submitOnAnOrderThatFailedToLoadDoesNothing() {
        // An id the server does not know leaves the order unloaded, and the test waits for the
        // refusal toast before tapping.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class)
                .putExtra("id", "999999");
        OrderDetailAct activity = Robolectric.buildActivity(OrderDetailAct.class, intent).setup().get();
        Wait.until("refusal", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(activity.findViewById(R.id.tvSubmit));
        // With no order loaded, tapping submit must neither show the bank-details popup nor start
        // a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void orderMovesFromPaymentThroughReceiptToRating() throws Exception {
        OrderDetailAct activity = openOrder();
        TextView submit = activity.findViewById(R.id.tvSubmit);
        // Status 0 shows as awaiting payment, with the pay label, the sta2 icon and the
        // description line visible.
        assertEquals("待支付", state(activity));
        assertEquals("立即支付", submit.getText().toString());
        assertEquals(R.mipmap.sta2, stateIcon(activity));
        assertTrue(activity.findViewById(R.id.tvDes).isShown());

        // Payment is offline: submit opens a popup with the bank details, which the test checks
        // field by field.
        tap(submit);
        Wait.until("bank details", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("示例二手车拍卖有限公司", ((TextView) info.findViewById(R.id.tvInfo1)).getText().toString());
        assertEquals("6222 0210 0100 1234 567", ((TextView) info.findViewById(R.id.tvInfo2)).getText().toString());
        assertEquals("中国工商银行上海分行", ((TextView) info.findViewById(R.id.tvInfo3)).getText().toString());
        // The popup is dismissed by its delete icon before payment is confirmed elsewhere.
        tap(info.findViewById(R.id.ivDelete));

        // Payment is confirmed directly on the server, then a new OrderDetailAct is opened to load
        // the updated order.
        assertTrue(app.server.confirmPayment(order.getString("orderNo")));
        OrderDetailAct paid = openOrder();
        assertEquals("待收货", state(paid));
        assertEquals(R.mipmap.sta3, stateIcon(paid));
        // Confirming receipt goes through a dialog, whose confirm button is found by its text in
        // the dialog's view tree.
        tap(paid.findViewById(R.id.tvSubmit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(Screens.findText(confirm.getWindow().getDecorView(), "确定"));
        // Polled because the state changes only after the server answers the confirmation.
        Wait.until("received", () -> "待评价".equals(state(paid)));
        assertEquals("评价订单", ((TextView) paid.findViewById(R.id.tvSubmit)).getText().toString());
        assertEquals(R.mipmap.sta4, stateIcon(paid));
        // The server now stores status 5 for this order, the state the screen shows as awaiting
        // rating.
        assertEquals("5", app.server.orders(app.server.userId(AppRule.DEMO_PHONE)).stream()
                .filter(o -> o.getString("id").equals(order.getString("id"))).findFirst().get().getString("orderStatus"));

        // At this state submit opens the rating screen, passing the whole order bean plus a second
        // serializable "bean" extra.
        tap(paid.findViewById(R.id.tvSubmit));
        Intent next = shadowOf(paid).getNextStartedActivity();
        assertEquals(OrderScoreAct.class.getName(), next.getComponent().getClassName());
        assertEquals(order.getString("id"), ((OrderBean) next.getSerializableExtra("orderBean")).getId());
        assertNotNull(next.getSerializableExtra("bean"));
    }

    @Test
    public void ratingChecksStarsAndTextThenShowsOnTheOrderAndTheCar() throws Exception {
        // The order is brought to the awaiting-rating state without the UI: payment on the server,
        // then receipt through the API, whose JSON body must carry code 200.
        assertTrue(app.server.confirmPayment(order.getString("orderNo")));
        assertTrue(get("api/order/confirmReceive?orderId=" + order.getString("id")).contains("\"code\":200"));
        OrderDetailAct detail = openOrder();
        tap(detail.findViewById(R.id.tvSubmit));
        // The intent started by the submit tap is used to build the rating screen.
        OrderScoreAct score = Robolectric.buildActivity(OrderScoreAct.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ZnzStarView quality = score.findViewById(R.id.starView1);
        ZnzStarView service = score.findViewById(R.id.starView2);
        EditText content = score.findViewById(R.id.etContent);
        TextView submit = score.findViewById(R.id.tvSubmit);

        // Checks run in order: a missing quality rating is refused first, then missing text once
        // both star rows are set.
        tap(submit);
        assertEquals("请给车辆质量评分", ShadowToast.getTextOfLatestToast());
        // Stars are tapped as child views of each ZnzStarView, index 3 for quality and index 4 for
        // service.
        tap(quality.getChildAt(3));
        tap(service.getChildAt(4));
        tap(submit);
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());

        content.setText("车况与描述一致，交车顺利。");
        // The counter counts characters: the 13 characters of this text read as 13/500.
        assertEquals("13/500", ((TextView) score.findViewById(R.id.tvCount)).getText().toString());
        // 501 NUL characters, each replaced by one character, exceed the limit by one, so the
        // toast appears and the text is cut back to 500.
        content.setText(new String(new char[501]).replace('\0', '好'));
        assertEquals("最多只可输入500字哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("500/500", ((TextView) score.findViewById(R.id.tvCount)).getText().toString());
        // The short text is set again so the submitted comment is the one later searched for on
        // the car screen.
        content.setText("车况与描述一致，交车顺利。");
        tap(submit);
        // The rating screen finishes itself once the server accepts the rating.
        Wait.until("rated", score::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The detail screen, still open, reaches the rated state and hides its submit button.
        Wait.until("order shows 已评价", () -> "已评价".equals(state(detail)));
        assertTrue(!detail.findViewById(R.id.tvSubmit).isShown());

        // The comment must also appear on the detail screen of car 17, the car of this order.
        Intent car = new Intent(RuntimeEnvironment.getApplication(), CarDetailAct.class).putExtra("id", "17");
        CarDetailAct carDetail = Robolectric.buildActivity(CarDetailAct.class, car).setup().get();
        Wait.until("comment on the car", () -> Screens.findText(carDetail, "车况与描述一致，交车顺利。") != null);
    }

    @Test
    public void bidNoticeIsDownloadedFromTheServerByFileDownloader() throws Exception {
        OrderDetailAct activity = openOrder();
        // The notice row opens PDFActivity with a URL built from the base URL and the order
        // number, and with the order number as its id.
        clickRow(Screens.findText(activity, "中标通知单"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertEquals(app.baseUrl + "files/notice_" + order.getString("orderNo") + ".pdf", url);
        assertEquals(order.getString("orderNo"), next.getStringExtra("id"));
        // The served bytes are fetched directly so that the saved file can be compared with them.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();

        // The library's download service, bound as the system binds the service its manifest
        // declares (Robolectric answers a bind with a null binder otherwise, on which the
        // library's FileDownloadServiceUIGuard fails).
        Application application = RuntimeEnvironment.getApplication();
        // The download is expected to be saved in the app's files directory under the order
        // number.
        File saved = new File(application.getFilesDir(), order.getString("orderNo"));
        Intent service = new Intent(application, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service)
                .create().get().onBind(service);
        // From here on, a bindService for this component receives the binder of the service built
        // above.
        shadowOf(application).setComponentNameAndServiceForBindService(service.getComponent(), binder);

        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class, next).setup().get();
        assertNotNull(Screens.findText(pdf, "中标通知单"));
        // The library hands its callbacks to the main thread in batches a few milliseconds apart,
        // so the looper's clock is let run while waiting.
        Wait.until("notice downloaded", () -> {
            // Each poll advances the main looper's clock by 20 ms so that batched callbacks are
            // delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The loading dialog closing marks the end of the download.
            return !ShadowDialog.getLatestDialog().isShowing();
        });
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        // PDFView then opens the file with PdfRenderer, which cannot run under Robolectric: it
        // detaches the descriptor through libcore's FileDescriptor.getOwnerId$, missing from the
        // JVM's FileDescriptor, and parses with native pdfium (PdfDocumentProxy), which Robolectric
        // neither ships nor shadows. So its pages are not checked here.

        // A notice the server does not have: the failure is told and the loading ends.
        Robolectric.buildActivity(PDFActivity.class, new Intent(next)
                .putExtra("url", app.baseUrl + "files/notice_none.pdf").putExtra("id", "none")).setup().get();
        // A copy of the same intent, pointing at a file the server lacks and using id "none",
        // drives the failure path.
        Wait.until("download failed", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return "下载失败".equals(ShadowToast.getTextOfLatestToast());
        });
        // The loading dialog is closed on failure as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With the notice removed on the server, the row only shows a toast and starts nothing.
        app.server.clearBidNotice(order.getString("orderNo"));
        OrderDetailAct without = openOrder();
        clickRow(Screens.findText(without, "中标通知单"));
        assertEquals("暂无中标通知单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(without).getNextStartedActivity());
    }
}
