/*
 * Exercises the password, pay password, phone and profile screens. Each test builds them with
 * Robolectric, types and clicks through AccountUi, then checks the server's stored user and
 * DataManager's session. Most tests start with app.login for the demo user, whose server id is
 * "1"; the forgotten-password test starts logged out from LoginAct instead. Codes come from the
 * server's lastCode once sendCode has seen the sent toast. The Config qualifiers give every test a
 * 411 by 891 dp screen.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyreto.compass.carbuy.AppRule;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.Screens;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.VersionUpdateAct;
import com.cyreto.compass.carbuy.ui.common.CityListAct;
import com.cyreto.compass.carbuy.ui.login.LoginAct;
import com.cyreto.compass.carbuy.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static com.cyreto.compass.carbuy.ui.login.AccountUi.click;
import static com.cyreto.compass.carbuy.ui.login.AccountUi.sendCode;
import static com.cyreto.compass.carbuy.ui.login.AccountUi.tap;
import static com.cyreto.compass.carbuy.ui.login.AccountUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forgotten and changed passwords, the pay password, the phone change and the profile screen,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccountSettingsTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Reads the session state that the password and phone changes are expected to clear.
     */
    private DataManager data;

    @Before
    public void setUp() {
        data = DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Reached from LoginAct's forgotten-password link, ChangePwdAct refuses mismatched passwords
     * on the screen and closes on matching ones. The old password is then refused by the server,
     * and the new one opens home.
     */
    @Test
    public void forgottenPasswordIsResetForTheNextLogin() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        click(login, R.id.tvForgetPwd);
        // The login screen stays alive under the reset screen and is reused below once the reset
        // finishes.
        ChangePwdAct reset = Robolectric.buildActivity(ChangePwdAct.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(reset, R.id.etPhone, AppRule.DEMO_PHONE);
        sendCode(reset, R.id.tvSendCode);
        type(reset, R.id.etCode, app.server.lastCode(AppRule.DEMO_PHONE));
        type(reset, R.id.etPwd1, "newpw1");
        type(reset, R.id.etPwd2, "newpw2");
        click(reset, R.id.tvSubmit);
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.etPwd2, "newpw1");
        click(reset, R.id.tvSubmit);
        // The screen finishes only after the server answers, so the test waits for isFinishing.
        Wait.until("closed", reset::isFinishing);
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPhone, AppRule.DEMO_PHONE);
        type(login, R.id.etPwd, AppRule.DEMO_PASSWORD);
        click(login, R.id.tvSubmit);
        Wait.until("refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.etPwd, "newpw1");
        click(login, R.id.tvSubmit);
        Wait.until("home opened", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(TabHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * While logged in, ChangePwdAct sends a code only to the account's own phone. Another phone is
     * refused, and no code is made for it. The change then opens LoginAct, clears the session and
     * stores the new password for user 1.
     */
    @Test
    public void passwordChangeNeedsTheOwnPhoneAndEndsTheSession() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        ChangePwdAct change = Robolectric.buildActivity(ChangePwdAct.class).setup().get();
        type(change, R.id.etPhone, "13900139000");
        click(change, R.id.tvSendCode);
        Wait.until("refusal", () -> "请输入当前账号绑定的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // lastCode is null for a phone that never got a code, which shows the refusal came before
        // any code was sent.
        assertNull(app.server.lastCode("13900139000"));

        type(change, R.id.etPhone, AppRule.DEMO_PHONE);
        sendCode(change, R.id.tvSendCode);
        type(change, R.id.etCode, app.server.lastCode(AppRule.DEMO_PHONE));
        type(change, R.id.etPwd1, "newpw1");
        type(change, R.id.etPwd2, "newpw1");
        click(change, R.id.tvSubmit);
        Wait.until("login opened", () -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(LoginAct.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertFalse(data.isLogin());
        assertEquals("newpw1", app.server.user("1").getString("password"));
    }

    /**
     * The pay password popup is shown over a host screen, and its forgot link opens
     * ChangePayPwdAct. Submitting without the repeat entry is refused on the screen. With both
     * entries, the screen closes and the server stores the new pay password.
     */
    @Test
    public void payPasswordIsChangedFromThePayPasswordPopup() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        // VersionUpdateAct serves here only as a host whose tvVersion view anchors the popup.
        Activity host = Robolectric.buildActivity(VersionUpdateAct.class).setup().get();
        PopupWindowManager popups = PopupWindowManager.getInstance(host);
        popups.showPayPsd(host.findViewById(R.id.tvVersion), null);
        // The popup is read from the manager's popupWindow field by reflection to reach its
        // content view.
        PopupWindow popup = ReflectionHelpers.getField(popups, "popupWindow");
        tap(popup.getContentView(), "忘记密码？");
        // The intent is taken from the application's shadow rather than the host's, because that
        // is where the popup's start lands.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChangePayPwdAct.class.getName(), next.getComponent().getClassName());

        ChangePayPwdAct change = Robolectric.buildActivity(ChangePayPwdAct.class, next).setup().get();
        type(change, R.id.etPhone, AppRule.DEMO_PHONE);
        sendCode(change, R.id.tvSendCode);
        type(change, R.id.etCode, app.server.lastCode(AppRule.DEMO_PHONE));
        type(change, R.id.etPwd1, "654321");
        click(change, R.id.tvSubmit);
        // Only the first entry was typed, so the screen asks for the repeat before sending
        // anything.
        assertEquals("请再次输入支付密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.etPwd2, "654321");
        click(change, R.id.tvSubmit);
        Wait.until("closed", change::isFinishing);
        assertEquals("654321", app.server.user("1").getString("payPassword"));
    }

    /**
     * ChangePhoneAct works in two steps. Submitting without a code is refused, and the old phone's
     * code swaps llOne for llTwo. A phone the server already holds is then refused. An unused
     * phone with its code moves user 1 to it, ends the session and opens LoginAct.
     */
    @Test
    public void phoneIsChangedInTwoStepsAndTheSessionEnds() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        UserInfoAct profile = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        tap(profile.getWindow().getDecorView(), "手机号");
        ChangePhoneAct change = Robolectric.buildActivity(ChangePhoneAct.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        type(change, R.id.etPhone1, AppRule.DEMO_PHONE);
        sendCode(change, R.id.tvSendCode1);
        click(change, R.id.tvSubmit1);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.etCode1, app.server.lastCode(AppRule.DEMO_PHONE));
        click(change, R.id.tvSubmit1);
        // The swap follows the server's answer to the first code, so it is waited for.
        Wait.until("second step", () -> change.findViewById(R.id.llTwo).isShown());
        assertFalse(change.findViewById(R.id.llOne).isShown());

        type(change, R.id.etPhone2, "13900139000");
        click(change, R.id.tvSendCode2);
        Wait.until("refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        String phone = "13500135000";
        type(change, R.id.etPhone2, phone);
        sendCode(change, R.id.tvSendCode2);
        type(change, R.id.etCode2, app.server.lastCode(phone));
        click(change, R.id.tvSubmit2);
        Wait.until("login opened", () -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(LoginAct.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertFalse(data.isLogin());
        // The same user id now answers for the new phone, and none answers for the old one.
        assertEquals("1", app.server.userId(phone));
        assertNull(app.server.userId(AppRule.DEMO_PHONE));
    }

    /**
     * The profile shows the session's name and phone, its area and a version label. A city picked
     * in the list shows on the profile at once. Leaving through the back arrow sends the area to
     * the server.
     */
    @Test
    public void profileShowsTheUserAndSavesTheChosenAreaOnLeaving() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        UserInfoAct profile = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        View root = profile.getWindow().getDecorView();
        // The rows fill in after the profile loads, so the test waits for the name before checking
        // the others.
        Wait.until("profile", () -> Screens.findText(root, "张三") != null);
        assertNotNull(Screens.findText(root, AppRule.DEMO_PHONE));
        assertNotNull(Screens.findText(root, "上海"));
        assertTrue(((TextView) profile.findViewById(R.id.tvVersion)).getText().toString().startsWith("当前版本号:"));

        tap(root, "区域");
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(CityListAct.class.getName(), next.getComponent().getClassName());
        CityListAct cities = Robolectric.buildActivity(CityListAct.class, next).setup().get();
        Wait.until("cities", () -> Screens.findText(cities, "北京") != null);
        tap(cities.getWindow().getDecorView(), "北京");
        // Tapping the city finishes the list, and the profile already shows the picked city
        // without leaving.
        assertTrue(cities.isFinishing());
        assertNotNull(Screens.findText(root, "北京"));

        // The toolbar's back arrow saves and leaves.
        tap(root, "<");
        assertTrue(profile.isFinishing());
        // The area is sent only on leaving, and the request completes later. The server stores
        // areaId "2" for the picked city.
        Wait.until("area saved", () -> "2".equals(app.server.user("1").getString("areaId")));
    }

    /**
     * Tapping the header starts a GET_CONTENT pick for a result. The answer carries a PNG path in
     * the picture picker's extra. The screen uploads it, shows the success toast, stores a new
     * headUrl on the server and keeps the same url in DataManager. NATIVE graphics lets Bitmap
     * really encode the 1600 by 1200 image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newAvatarIsPickedCompressedAndUploaded() throws Exception {
        app.login(AppRule.DEMO_PHONE, AppRule.DEMO_PASSWORD);
        UserInfoAct profile = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        click(profile, R.id.llHeader);
        // Taken as a for-result start, so receiveResult below can answer this exact intent.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path goes in the same extra the picture picker fills, so the screen handles it as a
        // picked photo.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new String[]{photo.getPath()}));
        Wait.until("uploaded", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String headUrl = app.server.user("1").getString("headUrl");
        // The stored url differs from the url of img/avatar1.png under the base url, so the upload
        // replaced the avatar.
        assertNotEquals(app.baseUrl + "img/avatar1.png", headUrl);
        // MineFrag reloads its avatar from this on flag 262.
        assertEquals(headUrl, data.readTempData(Constants.User.HEADURL));
    }
}
