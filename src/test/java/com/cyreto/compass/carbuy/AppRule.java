package com.cyreto.compass.carbuy;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.bean.UserBean;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.common.DataManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.server.ApiServer;

/**
 * Runs the server stand-in at the address of the app's setting (R.string.api_base_url) for one test,
 * with fresh seed data, and drops the app's singletons, which keep the Application of an
 * earlier test.
 */
public class AppRule extends ExternalResource {
    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_PASSWORD = "123456";
    private static final String[] SINGLETONS = {
            "com.cyreto.compass.znzlibray.common.DataManager",
            "com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil",
            "com.cyreto.compass.carbuy.utils.AppUtils",
            "com.cyreto.compass.carbuy.utils.PopupWindowManager",
            "com.cyreto.compass.carbuy.db.DbManagerCarBrand",
            "com.cyreto.compass.carbuy.db.DbManagerCarType",
            "com.cyreto.compass.carbuy.db.DatabaseHelper",
            "com.cyreto.compass.umeng.share.ShareManager",
            "com.cyreto.compass.umeng.login.LoginAuthManager"};

    public ApiServer server;
    public String baseUrl;

    @Override
    protected void before() throws Throwable {
        for (String name : SINGLETONS) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // ButterKnife's click debounce is process-wide and is opened again by a post to the main
        // looper; a test that ends right after such a click would leave every later click dropped.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server = new ApiServer(Uri.parse(baseUrl).getPort());
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Logs in over the server's login endpoint and keeps what LoginAct keeps, for tests of
     * screens behind the login.
     */
    public UserBean login(String phone, String password) throws Exception {
        JSONObject body = new JSONObject();
        body.put("telNo", phone);
        body.put("password", password);
        Request request = new Request.Builder().url(baseUrl + "api/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        UserBean user = JSON.parseObject(JSON.parseObject(answer).getString("data"), UserBean.class);
        DataManager dataManager = DataManager.getInstance(RuntimeEnvironment.getApplication());
        dataManager.saveBooleanTempData("is_login", true);
        dataManager.saveTempData("token_znz", user.getAccessToken());
        dataManager.saveTempData("account", phone);
        AppUtils.getInstance(RuntimeEnvironment.getApplication()).saveUserData(user);
        return user;
    }
}
