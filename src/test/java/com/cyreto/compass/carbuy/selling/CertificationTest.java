/*
 * Drives seller certification from the Mine tab against the rule's test server. Each test logs in,
 * hosts the Mine fragment on its own, and polls the main looper until the tab's gates match what
 * the server holds. Activities that the fragment starts are read as intents and built by hand, so
 * each step checks the target screen and also the record it leaves on the server. After each
 * server-side change, the tests pause and resume the host before waiting for the new state.
 */
package com.cyreto.compass.carbuy.selling;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.cyreto.compass.carbuy.AppRule;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.Screens;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.carbuy.ui.certification.CertificationAct;
import com.cyreto.compass.carbuy.ui.certification.CertificationDetailAct;
import com.cyreto.compass.carbuy.ui.mine.MineFrag;
import com.cyreto.compass.carbuy.ui.mine.MyReleaseAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Seller certification from the Mine tab, and the Mine tab's gates on the listings that
 * follow the certification state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CertificationTest {
    private static final String PHONE = "13900139000";
    /**
     * This is the exact text, including its embedded newline, that the listings gate shows while a
     * certification is under review. It is matched in full.
     */
    private static final String PENDING = "后台正在人工审核认证资料中，\n请耐心等待～";

    @Rule
    public AppRule app = new AppRule();
    private ActivityController<AppCompatActivity> home;
    /**
     * This is the server id of the user logged in with PHONE. The tests read and change that
     * user's certification through it.
     */
    private String userId;

    @Before
    public void openMineTab() throws Exception {
        app.login(PHONE, "123456");
        userId = app.server.userId(PHONE);
        // The Mine tab's fragment in a plain host: in the tab home the auto-playing banner of the
        // home tab keeps the looper busy for ever.
        home = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views can be found as soon as this
        // line returns.
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFrag()).commitNow();
    }

    /**
     * Waits until the host has started an activity and asserts that it is the expected class. It
     * then builds that activity from the same intent so the extras arrive. getNextStartedActivity
     * consumes the intent, so the next call sees the start after it.
     */
    private <T extends android.app.Activity> T next(Class<T> type) {
        Wait.until("open " + type.getSimpleName(), () -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps a listing entry until the certification state is in and the gate answers.
     */
    private void tapListingsUntil(String text) {
        // The tap is repeated inside the wait because early taps can come before the certification
        // state has loaded. The wait ends as soon as a dialog with the text appears, or fails
        // after ten seconds.
        Wait.until("gate " + text, () -> {
            SellingUi.click(home.get().findViewById(R.id.llRelease));
            return SellingUi.inDialog(text) != null;
        });
    }

    /**
     * Picks the ID card's front, then its back, each once the one before is uploaded.
     */
    private static void addCardPictures(CertificationDetailAct act) throws Exception {
        SellingUi.click(act.findViewById(R.id.cd_front));
        SellingUi.pick(act, SellingUi.file(act, "front.png"));
        // The front's delete icon becoming visible marks the end of the front upload. Only then is
        // the back picked, and its own icon is awaited the same way.
        Wait.until("front uploaded", () -> act.findViewById(R.id.iv_front_delete).getVisibility() == View.VISIBLE);
        SellingUi.click(act.findViewById(R.id.cd_back));
        SellingUi.pick(act, SellingUi.file(act, "back.png"));
        Wait.until("back uploaded", () -> act.findViewById(R.id.iv_back_delete).getVisibility() == View.VISIBLE);
    }

    @Test
    public void personalCertificationGoesToReview() throws Exception {
        tapListingsUntil("去认证");
        SellingUi.click(home.get().findViewById(R.id.tvPersonalCertification));
        CertificationAct choose = next(CertificationAct.class);
        SellingUi.click(choose.findViewById(R.id.tv_personal));
        // The choice screen starts the detail screen and finishes at once, so the intent is read
        // directly here rather than waited for through next().
        Intent intent = shadowOf(choose).getNextStartedActivity();
        assertTrue(choose.isFinishing());
        CertificationDetailAct act = Robolectric.buildActivity(CertificationDetailAct.class, intent).setup().get();
        assertNotNull(Screens.findText(act, "个人认证"));

        EditText phone = act.findViewById(R.id.et_phone);
        // A seven-digit number is refused on the phone with a toast. The full number then gets a
        // code that the server records, and that code is typed in below.
        phone.setText("1390013");
        SellingUi.click(act.findViewById(R.id.tv_send_code));
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        SellingUi.click(act.findViewById(R.id.tv_send_code));
        // Both conditions must hold: the server has a code for the phone, and the latest toast
        // confirms the send.
        Wait.until("code sent", () -> app.server.lastCode(PHONE) != null && "短信验证码已发送，注意查收".equals(ShadowToast.getTextOfLatestToast()));

        addCardPictures(act);
        assertEquals(View.VISIBLE, act.findViewById(R.id.iv_card_front).getVisibility());

        ((EditText) act.findViewById(R.id.et_name)).setText("李四");
        ((EditText) act.findViewById(R.id.et_code)).setText(app.server.lastCode(PHONE));
        SellingUi.click(act.findViewById(R.id.tv_submit));
        SellingUi.waitDialog("提交成功");
        // The submission is checked on the server record as well as through the dialog.
        assertEquals(2, app.server.user(userId).getIntValue("authStatus"));
        SellingUi.tap(SellingUi.inDialog("确认"));
        assertTrue(act.isFinishing());

        // Cycling the host makes the tab read the state again. After that, the listings entry must
        // show the pending-review text instead of the prompt to certify.
        home.pause().resume();
        tapListingsUntil(PENDING);
    }

    @Test
    public void certifiedSellerAddsTheMissingCardPicturesWithoutACode() throws Exception {
        // Logging in again as the demo user replaces the login made in setup. For this user the
        // code row stays hidden, and submitting needs only the card pictures.
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        home.pause().resume();
        Wait.until("approved state", () -> home.get().findViewById(R.id.ivCertificationed).getVisibility() == View.VISIBLE);
        SellingUi.click(home.get().findViewById(R.id.tvPersonalCertification));
        CertificationDetailAct act = next(CertificationDetailAct.class);
        assertEquals(View.GONE, act.findViewById(R.id.llCode).getVisibility());
        addCardPictures(act);
        SellingUi.click(act.findViewById(R.id.tv_submit));
        SellingUi.waitDialog("提交成功");
    }

    @Test
    public void rejectedCertificationReopensFilledAndApprovedOpensListings() throws Exception {
        // The rejection is made on the server before the tab is refreshed. The tap is repeated
        // until the tab reports the rejected state in its dialog.
        app.server.rejectCertification(userId);
        home.pause().resume();
        Wait.until("rejected state", () -> {
            SellingUi.click(home.get().findViewById(R.id.tvPersonalCertification));
            return SellingUi.inDialog("认证失败，\n请重新认证～") != null;
        });
        SellingUi.tap(SellingUi.inDialog("确认"));
        CertificationDetailAct act = next(CertificationDetailAct.class);
        // The reopened form is filled with the user's phone instead of starting empty.
        assertEquals(PHONE, ((EditText) act.findViewById(R.id.et_phone)).getText().toString());

        app.server.approveCertification(userId);
        home.pause().resume();
        Wait.until("approved state", () -> home.get().findViewById(R.id.ivCertificationed).getVisibility() == View.VISIBLE);
        SellingUi.click(home.get().findViewById(R.id.llRelease));
        // Once the certification is approved, the listings entry opens MyReleaseAct with from set
        // to "0".
        assertEquals("0", next(MyReleaseAct.class).getIntent().getStringExtra("from"));
    }
}
