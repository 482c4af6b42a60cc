/*
 * Opens TabHomeActivity, switches to the Mine tab and checks what MineFrag shows and starts, both
 * logged out and with app.login's session. It then drives logout, account deletion, and a teardown
 * while requests are still unanswered. Screens started from the tab are checked by the class name
 * of the next started intent, through nextScreen. After clicks that add views or show dialogs,
 * frames lets the looper run, so the following taps find those views. setUp logs the chat client
 * out because its login outlasts each test.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyreto.compass.carbuy.AppRule;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.Screens;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.VersionUpdateAct;
import com.cyreto.compass.carbuy.ui.login.LoginAct;
import com.cyreto.compass.carbuy.ui.login.RegisterNewAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.hyphenate.chat.ChatClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static com.cyreto.compass.carbuy.ui.login.AccountUi.click;
import static com.cyreto.compass.carbuy.ui.login.AccountUi.createChatAccount;
import static com.cyreto.compass.carbuy.ui.login.AccountUi.tap;
import static com.cyreto.compass.carbuy.ui.login.AccountUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab (MineFrag in TabHomeActivity): logged out and logged in, its menu, log out and
 * account deletion, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineTabTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Holds the session fields that login, logout and deletion are checked against.
     */
    private DataManager data;

    @Before
    public void setUp() {
        data = DataManager.getInstance(RuntimeEnvironment.getApplication());
        // The chat login otherwise carries over from earlier tests and would break the
        // isLoggedInBefore check in the logout test.
        ChatClient.getInstance().logout(true, null);
    }

    /**
     * Logged out, llNoLogin shows instead of llLogin, with no logout button and no account-only
     * rows. The wallet row opens LoginAct, the register link opens RegisterNewAct, and the about
     * row opens VersionUpdateAct.
     */
    @Test
    public void loggedOutPanelOffersLoginRegisterAndAbout() {
        TabHomeActivity home = openMineTab();
        View root = home.getWindow().getDecorView();
        assertTrue(home.findViewById(R.id.llNoLogin).isShown());
        assertFalse(home.findViewById(R.id.llLogin).isShown());
        assertFalse(home.findViewById(R.id.tvSubmit).isShown());
        assertNull(Screens.findText(root, "修改登录密码"));
        assertNull(Screens.findText(root, "注销账号"));

        tap(root, "我的钱包");
        assertEquals(LoginAct.class.getName(), nextScreen(home));
        click(home, R.id.tvRegister);
        // Lets the click's posted work run before the started screen is read.
        frames();
        assertEquals(RegisterNewAct.class.getName(), nextScreen(home));
        tap(root, "关于我们");
        assertEquals(VersionUpdateAct.class.getName(), nextScreen(home));
    }

    /**
     * Logged in, llLogin shows, and the certified badge appears once the certification answer
     * arrives. Each row in the table starts its screen. Feedback shows a dialog whose confirm
     * dials the hotline the home tab loaded.
     */
    @Test
    public void loggedInProfileShowsTheBadgeAndItsMenuOpensTheScreens() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        TabHomeActivity home = openMineTab();
        View root = home.getWindow().getDecorView();
        assertFalse(home.findViewById(R.id.llNoLogin).isShown());
        assertTrue(home.findViewById(R.id.llLogin).isShown());
        Wait.until("certified badge", () -> home.findViewById(R.id.ivCertificationed).isShown());

        String[][] rows = {{"我的钱包", MineWalletAct.class.getName()}, {"我的关注", MineFollowAct.class.getName()},
                {"历史浏览", MineHistoryViewAct.class.getName()}, {"个人资料", UserInfoAct.class.getName()},
                {"修改登录密码", ChangePwdAct.class.getName()}};
        // nextScreen takes each tap's intent off the queue, so every row is checked against its
        // own screen only.
        for (String[] row : rows) {
            tap(root, row[0]);
            // The row text is the assertion message, which names the row that failed.
            assertEquals(row[0], row[1], nextScreen(home));
        }

        // 意见反馈 offers the hotline that the home tab loaded.
        Wait.until("hotline", () -> data.readTempData(Constants.PHONE_NUMBER) != null);
        tap(root, "意见反馈");
        frames();
        // The dialog exists only after frames, and getLatestDialog returns the one feedback just
        // opened.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    /**
     * The session, the chat login and the push alias are all set up first. Confirming the logout
     * dialog then opens LoginAct and clears all three.
     */
    @Test
    public void logOutEndsTheSessionTheChatAndThePushAlias() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        createChatAccount(AppRule.DEMO_PHONE);
        AppUtils.getInstance(RuntimeEnvironment.getApplication()).loginHuanxin(AppRule.DEMO_PHONE, Constants.HUANXIN_PASSWORD);
        // Sets the alias to the demo user's id, so its removal can be seen below.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), Constants.ALIAS_SEQUENCE, "1");
        TabHomeActivity home = openMineTab();

        click(home, R.id.tvSubmit);
        frames();
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().getDecorView(), "确定");
        assertEquals(LoginAct.class.getName(), nextScreen(home));
        assertFalse(data.isLogin());
        assertTrue(StringUtil.isBlank(data.readTempData("token_znz")));
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        // The alias is removed asynchronously, hence the Wait.
        Wait.until("push alias removed", () -> JPushInterface.getCurrentAlias() == null);
    }

    /**
     * Confirming deletion shows a success toast, opens LoginAct, clears the session and removes
     * the demo phone from the server. A later login with the old password is refused.
     */
    @Test
    public void deletedAccountCanNoLongerLogIn() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        TabHomeActivity home = openMineTab();
        tap(home.getWindow().getDecorView(), "注销账号");
        frames();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // showedToast searches every toast shown since the last reset, so a later toast cannot
        // hide this one.
        Wait.until("deleted", () -> ShadowToast.showedToast("注销成功"));
        assertEquals(LoginAct.class.getName(), nextScreen(home));
        assertFalse(data.isLogin());
        assertNull(app.server.userId(AppRule.DEMO_PHONE));

        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        frames();
        type(login, R.id.etPhone, AppRule.DEMO_PHONE);
        type(login, R.id.etPwd, AppRule.DEMO_PASSWORD);
        click(login, R.id.tvSubmit);
        frames();
        Wait.until("refusal", () -> ShadowToast.showedToast("账号或密码错误"));
    }

    /**
     * Clears the stored name, opens the Mine tab, which asks for the profile and the
     * certification, then tears the activity down before the answers arrive. These steps run
     * inside Wait.withoutCrash, and the answers must still reach DataManager and MineFrag's
     * authBean.
     */
    @Test
    public void answersLandingAfterTheAppIsLeftAreTakenQuietly() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        // Emptied, so the profile answer writing the name back is what the Wait below detects.
        data.saveTempData("userName", "");
        ActivityController<TabHomeActivity> controller = Robolectric.buildActivity(TabHomeActivity.class).setup();
        frames();
        Wait.withoutCrash(() -> {
            // The tab asks for the profile and the certification; the app is left before they answer.
            controller.get().findViewById(R.id.tvTabMine).performClick();
            // Taken before destroy, while the manager still holds the fragment under "tab2", so
            // its authBean can be checked afterwards.
            MineFrag mine = (MineFrag) controller.get().getSupportFragmentManager().findFragmentByTag("tab2");
            controller.pause().stop().destroy();
            Wait.until("answers", () -> "张三".equals(data.readTempData("userName")) && mine.authBean != null);
        });
    }

    /**
     * Builds home, lets it draw, switches to the Mine tab and checks that a menu row is found, so
     * callers start with the tab's content in place.
     */
    private TabHomeActivity openMineTab() {
        TabHomeActivity home = Robolectric.buildActivity(TabHomeActivity.class).setup().get();
        frames();
        click(home, R.id.tvTabMine);
        frames();
        assertNotNull(Screens.findText(home, "我的钱包"));
        return home;
    }

    /**
     * Lets the screens draw a few frames, so views added since are attached to their window.
     */
    private static void frames() {
        // Idling for 50 ms also runs delayed work that falls due in that window, not only what is
        // due now.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static String nextScreen(TabHomeActivity home) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next screen
        // started.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
