/*
 * Checks library helpers of znzlibray: StringUtil's phone, blank and number parsing, TimeUtils'
 * formatting and parsing, and how BaseModel.request hands a response envelope to a ZnzHttpListener
 * as success or failure. It also checks that the listener's own onFail shows a toast, and how
 * DataManager stores login values and clears them on logout.
 */
package com.cyreto.compass.znzlibray;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.Wait;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.base_znz.IView;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void phoneAndBlankChecks() {
        // A valid mobile has 11 digits starting with 1; ten digits, a leading 2 or null all give
        // false.
        assertTrue(StringUtil.isMobile("13812345678"));
        assertFalse(StringUtil.isMobile("1381234567"));
        assertFalse(StringUtil.isMobile("23812345678"));
        assertFalse(StringUtil.isMobile(null));
        // Whitespace only counts as blank; text with letters inside spaces does not.
        assertTrue(StringUtil.isBlank("  "));
        assertFalse(StringUtil.isBlank(" a "));
        // "12.9" is cut to 12, not rounded, and text that is no number gives 0.
        assertEquals(12, StringUtil.stringToInt("12.9"));
        assertEquals(0, StringUtil.stringToInt("abc"));
    }

    @Test
    public void timeFormats() {
        assertEquals("2024.05", TimeUtils.getFormatTime("2024-05-06 07:08:09", "yyyy.MM"));
        // A time that cannot be parsed gives an empty string; string2Millis gives -1 in the same
        // case.
        assertEquals("", TimeUtils.getFormatTime("not a date", "yyyy.MM"));
        // Two times one minute apart differ by 60000 ms.
        assertEquals(60000L, TimeUtils.string2Millis("2024-05-06 07:09:09") - TimeUtils.string2Millis("2024-05-06 07:08:09"));
        assertEquals(-1L, TimeUtils.string2Millis("bad"));
    }

    @Test
    public void listenerGetsSuccessOrFailureFromTheEnvelope() {
        BaseModel model = new BaseModel(RuntimeEnvironment.getApplication(), new NoView());
        Recorder ok = new Recorder();
        // Code 200 with an object as data is a success. Recorder calls super.onSuccess, after
        // which responseObject holds that data object, here with its two rows.
        model.request(body("{\"code\":200,\"message\":\"ok\",\"data\":{\"rows\":[1,2]}}"), ok);
        Wait.until("success", () -> ok.success != null);
        assertNull(ok.failure);
        assertEquals(2, ok.responseObject.getJSONArray("rows").size());

        Recorder scalar = new Recorder();
        // A code given as the string "200" also counts as success, and a scalar data value can be
        // read back as responseObject's "data" entry.
        model.request(body("{\"code\":\"200\",\"data\":\"3\"}"), scalar);
        Wait.until("scalar", () -> scalar.success != null);
        assertEquals("3", scalar.responseObject.getString("data"));

        Recorder bad = new Recorder();
        // Any other code is a failure carrying the envelope's message, and onSuccess is not
        // called.
        model.request(body("{\"code\":500,\"message\":\"验证码错误\"}"), bad);
        Wait.until("failure", () -> bad.failure != null);
        assertNull(bad.success);
        assertEquals("验证码错误", bad.failure);

        Recorder offline = new Recorder();
        // An error from the stream itself gives the fixed network-failure message instead of the
        // exception text.
        model.request(Observable.error(new IOException("down")), offline);
        Wait.until("network failure", () -> offline.failure != null);
        assertEquals("网络连接失败，请检查网络", offline.failure);
    }

    @Test
    public void failureIsShownToTheUser() {
        // A listener that overrides nothing shows the failure message as a toast.
        new ZnzHttpListener() {
        }.onFail("密码错误");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedValuesAndLogout() {
        Context context = RuntimeEnvironment.getApplication();
        DataManager dataManager = DataManager.getInstance(context);
        dataManager.saveTempData("account", "13812345678");
        dataManager.saveTempData("token_znz", "t1");
        dataManager.saveBooleanTempData("is_login", true);
        assertTrue(dataManager.isLogin());
        assertEquals("t1", dataManager.readTempData("token_znz"));

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Logout clears the login flag and the token but keeps the account, starts the given
        // activity class and finishes the current activity.
        dataManager.logout(activity, Activity.class);
        assertFalse(dataManager.isLogin());
        assertTrue(StringUtil.isBlank(dataManager.readTempData("token_znz")));
        assertEquals("13812345678", dataManager.readTempData("account"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static Observable<ResponseBody> body(String json) {
        return Observable.just(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    /**
     * Records what the model delivers. onFail does not call super, so a recorded failure shows no
     * toast.
     */
    private static class Recorder extends ZnzHttpListener {
        JSONObject success;
        String failure;

        @Override
        public void onSuccess(JSONObject responseJson) {
            super.onSuccess(responseJson);
            success = responseJson;
        }

        @Override
        public void onFail(String message) {
            failure = message;
        }
    }

    /**
     * An IView whose loading calls all do nothing, enough for BaseModel in a test.
     */
    private static class NoView implements IView {
        @Override
        public void showPd() {
        }

        @Override
        public void hidePd() {
        }

        @Override
        public void showLoding() {
        }

        @Override
        public void hideLoding() {
        }
    }
}
