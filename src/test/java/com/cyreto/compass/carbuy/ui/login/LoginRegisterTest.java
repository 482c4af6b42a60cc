/*
 * Drives the login and registration screens with Robolectric against the server that AppRule
 * provides, then checks what the screens showed and what the server and DataManager hold
 * afterwards. Each test builds its activities itself, takes the intent a screen started from that
 * screen's shadow and builds the next screen from it, so a flow is followed one screen at a time.
 * AccountUi supplies the typing, clicking and code requests. Codes are read back from the server
 * with lastCode once sendCode has seen the sent toast. setUp logs the chat client out and drops
 * the push alias first, because both keep their state for the whole run.
 */
package com.cyreto.compass.carbuy.ui.login;

import android.content.Intent;
import android.widget.EditText;

import com.cyreto.compass.carbuy.AppRule;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.jpush.android.api.JPushInterface;

import static com.cyreto.compass.carbuy.ui.login.AccountUi.click;
import static com.cyreto.compass.carbuy.ui.login.AccountUi.sendCode;
import static com.cyreto.compass.carbuy.ui.login.AccountUi.createChatAccount;
import static com.cyreto.compass.carbuy.ui.login.AccountUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register (RegisterNewAct, RegisterAct), password login and QQ login with phone binding, against
 * the server stand-in, and the refusals it gives shown on the register screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    /**
     * Gives each test the server whose lastCode, user and userId calls read the codes sent and the
     * accounts stored.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Read after each flow to check whether a session, and which of its fields, was stored.
     */
    private DataManager data;

    @Before
    public void setUp() {
        data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        // The chat and push stand-ins keep their state for the whole run.
        ChatClient.getInstance().logout(true, null);
        // Without this, a later check of the current alias could see one that an earlier test set.
        JPushInterface.deleteAlias(RuntimeEnvironment.getApplication(), Constants.ALIAS_SEQUENCE);
    }

    /**
     * Follows the register link from LoginAct to RegisterNewAct. Mismatched passwords are refused
     * on the screen, and matching ones store the password and open LoginAct. The login that
     * follows also logs the chat client in.
     */
    @Test
    public void registersFromLoginThenLogsInToTheAppAndTheChat() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login, R.id.tvRegister);
        // getNextStartedActivity takes the intent off the queue, so it is read once and the same
        // intent builds the next screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterNewAct.class.getName(), next.getComponent().getClassName());
        RegisterNewAct register = Robolectric.buildActivity(RegisterNewAct.class, next).setup().get();

        String phone = "13700137000";
        type(register, R.id.etPhone, phone);
        sendCode(register, R.id.tvSendCode);
        // The code exists only after sendCode's Wait has seen the sent toast, so lastCode is read
        // after it.
        type(register, R.id.etCode, app.server.lastCode(phone));
        type(register, R.id.etPwd1, "abc123");
        type(register, R.id.etPwd2, "abc124");
        click(register, R.id.tvSubmit);
        // The mismatch is caught before any request: the toast is there after the click's single
        // looper run, so no Wait is needed.
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.etPwd2, "abc123");
        click(register, R.id.tvSubmit);
        Wait.until("login opened", () -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("提交成功，注册完成", ShadowToast.getTextOfLatestToast());
        next = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        // The server holds the second, matching entry, and the rejected one was never sent.
        assertEquals("abc123", app.server.user(app.server.userId(phone)).getString("password"));

        // The chat account registered with the phone accepts the login's password.
        login = Robolectric.buildActivity(LoginAct.class, next).setup().get();
        logIn(login, phone, "abc123");
        // The chat login completes asynchronously, so the test waits for it instead of asserting
        // at once.
        Wait.until("chat logged in", () -> ChatClient.getInstance().isLoggedInBefore());
    }

    /**
     * RegisterAct works in steps. Step one without a code is refused. With the right code, the
     * llTwo panel shows, and its submit stores the password and opens LoginAct. A chat login with
     * the shared chat password then proves a chat account was made for the phone.
     */
    @Test
    public void olderThreeStepFormRegistersWhenStarted() {
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class).setup().get();
        String phone = "13600136000";
        type(register, R.id.etPhone, phone);
        click(register, R.id.tvSubmit1);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        sendCode(register, R.id.tvSendCode);
        type(register, R.id.etCode, app.server.lastCode(phone));
        click(register, R.id.tvSubmit1);
        // isShown needs the view and every parent to be visible, so this proves the form moved to
        // its second panel.
        assertTrue(register.findViewById(R.id.llTwo).isShown());

        type(register, R.id.etLoginPwd1, "pass01");
        type(register, R.id.etLoginPwd2, "pass01");
        click(register, R.id.tvSubmit2);
        Wait.until("login opened", () -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(LoginAct.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("pass01", app.server.user(app.server.userId(phone)).getString("password"));
        AtomicBoolean chat = chatLogin(phone);
        Wait.until("chat account made", chat::get);
    }

    /**
     * An empty password is refused on the screen, and a wrong one by the server with no session
     * stored. The right one stores the token, name and area, logs in the chat, sets the push alias
     * and opens home while finishing LoginAct. A new LoginAct then shows the phone filled in.
     */
    @Test
    public void passwordLoginStoresTheSessionAndOpensHomeLoggedIn() {
        // The chat account must exist before the login tries to log the demo user in to the chat.
        createChatAccount(AppRule.DEMO_PHONE);
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        type(login, R.id.etPhone, AppRule.DEMO_PHONE);
        click(login, R.id.tvSubmit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPwd, "654321");
        click(login, R.id.tvSubmit);
        Wait.until("refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The server's refusal must leave DataManager without a session.
        assertFalse(data.isLogin());

        type(login, R.id.etPwd, AppRule.DEMO_PASSWORD);
        click(login, R.id.tvSubmit);
        Wait.until("home opened", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TabHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(data.isLogin());
        assertNotNull(data.readTempData("token_znz"));
        assertEquals("张三", data.readTempData(Constants.User.USERNAME));
        assertEquals("上海", data.readTempData(Constants.User.AREA));
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        // The alias is the demo user's id, the same "1" that the QQ test reads back as USERID.
        Wait.until("push alias", () -> "1".equals(JPushInterface.getCurrentAlias()));

        // A fresh LoginAct reading the phone back shows that the earlier login saved it.
        LoginAct again = Robolectric.buildActivity(LoginAct.class).setup().get();
        assertEquals(AppRule.DEMO_PHONE, ((EditText) again.findViewById(R.id.etPhone)).getText().toString());
    }

    /**
     * On the first QQ login, LoginAct opens BindAct with type "qq". A ten-digit phone is refused
     * on the screen, then the demo phone is bound with its code and home opens logged in as user
     * 1. After logout, a second QQ login skips binding and opens home with the bound phone stored.
     */
    @Test
    public void qqLoginBindsAPhoneOnceThenLogsInDirectly() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login, R.id.ivQQ);
        Wait.until("bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindAct.class.getName(), next.getComponent().getClassName());
        assertEquals("qq", next.getStringExtra("type"));

        BindAct bind = Robolectric.buildActivity(BindAct.class, next).setup().get();
        // Ten digits, one fewer than the other phones here. The refusal toast is asserted right
        // after the click, so no code request is involved.
        type(bind, R.id.etPhone, "1380013800");
        click(bind, R.id.tvSendCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.etPhone, AppRule.DEMO_PHONE);
        sendCode(bind, R.id.tvSendCode);
        type(bind, R.id.etCode, app.server.lastCode(AppRule.DEMO_PHONE));
        click(bind, R.id.tvSubmit);
        Wait.until("home opened", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(TabHomeActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertTrue(data.isLogin());
        assertEquals("1", data.readTempData(Constants.User.USERID));

        // logout starts LoginAct from the given activity, and the next line takes that intent.
        data.logout(bind, LoginAct.class);
        assertEquals(LoginAct.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        LoginAct second = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(second, R.id.ivQQ);
        Wait.until("home opened", () -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(TabHomeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(data.isLogin());
        assertEquals(AppRule.DEMO_PHONE, data.readTempData(Constants.User.TELNO));
    }

    /**
     * The already registered demo phone gets the server's refusal when asking for a code. A new
     * phone gets a code, but a submission with a different code is refused, the screen stays open
     * and no user exists for that phone.
     */
    @Test
    public void refusedCodeAndRegistrationAreShownAndNothingIsRegistered() {
        RegisterNewAct register = Robolectric.buildActivity(RegisterNewAct.class).setup().get();
        type(register, R.id.etPhone, AppRule.DEMO_PHONE);
        click(register, R.id.tvSendCode);
        Wait.until("refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        String phone = "13500135000";
        type(register, R.id.etPhone, phone);
        sendCode(register, R.id.tvSendCode);
        type(register, R.id.etPwd1, "abc123");
        type(register, R.id.etPwd2, "abc123");
        // Clears the earlier sent-code toast, so the Wait below can only see this submission's
        // answer.
        ShadowToast.reset();
        // Picks a code that surely differs from the one sent: "000000", or "111111" when "000000"
        // was the one sent.
        type(register, R.id.etCode, "000000".equals(app.server.lastCode(phone)) ? "111111" : "000000");
        click(register, R.id.tvSubmit);
        Wait.until("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertNull(app.server.userId(phone));
    }

    // ------------------------------------------------------------------ helpers

    private void logIn(LoginAct login, String phone, String password) {
        // Fills both fields, submits, and returns once TabHomeActivity was started. Callers wait
        // separately for anything after that, such as the chat login.
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, password);
        click(login, R.id.tvSubmit);
        Wait.until("home opened", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TabHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Logs in to the chat with the password registration gives; true once the chat accepted it.
     */
    private static AtomicBoolean chatLogin(String phone) {
        // A lambda or anonymous class cannot reassign a captured local, so the flag is held in an
        // AtomicBoolean, which also makes the callback's write visible to a Wait polling it.
        AtomicBoolean accepted = new AtomicBoolean();
        ChatClient.getInstance().login(phone, Constants.HUANXIN_PASSWORD, new Callback() {
            @Override
            public void onSuccess() {
                accepted.set(true);
            }

            // Errors are ignored: the flag stays false and the caller's Wait gives up with its
            // assertion.
            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return accepted;
    }
}
