/*
 * Runs the login screen: password login by phone number, and QQ or WeChat login through
 * LoginAuthManager. A tap on any bound view reaches onViewClicked, which opens another screen,
 * starts a third-party authorization whose result comes back to umAuthListener, or validates the
 * form and calls mModel.requestLogin. umAuthListener stores the platform and open id in login_type
 * and open_id, which requestAuthLogin then sends; a blank data field in the reply leads to
 * BindAct, otherwise user info is fetched first. Both successful paths save the login flag, user
 * data and token, set a push alias after a one-second delay, call loginHuanxin, and open
 * TabHomeActivity.
 */
package com.cyreto.compass.carbuy.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.UserBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.ui.mine.ChangePwdAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.umeng.login.LoginAuthManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LoginAct extends BaseAppActivity {
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvRegister)
    TextView tvRegister;
    @Bind(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etPwd)
    EditText etPwd;
    @Bind(R.id.ivQQ)
    ImageView ivQQ;
    @Bind(R.id.ivWechat)
    ImageView ivWechat;

    /**
     * Created in initializeVariate and used by onViewClicked to start QQ or WeChat authorization.
     */
    private LoginAuthManager loginManager;
    /**
     * Written by umAuthListener.onComplete and read by requestAuthLogin; a platform other than
     * WEIXIN or QQ leaves the earlier values, initially empty strings, in place.
     */
    String login_type = "";
    String open_id = "";
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login, 1};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick listeners through the generated
        // LoginAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void initializeVariate() {
        loginManager = LoginAuthManager.getInstance(context);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("登录");
    }

    @Override
    protected void initializeView() {
        // Pre-fills the phone field with the account saved by an earlier successful login, if one
        // was saved.
        if(!StringUtil.isBlank(mDataManager.readTempData("account"))){
            etPhone.setText(mDataManager.readTempData("account"));
        }
    }

    @Override
    protected void loadDataFromServer() {
    }


    @OnClick({R.id.tvSubmit,R.id.tvRegister,R.id.tvForgetPwd,R.id.ivQQ,R.id.ivWechat})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // Both third-party branches pass umAuthListener, so the outcome arrives asynchronously
            // in its onComplete, not here.
            case R.id.ivQQ:
                loginManager.loginQQ(activity,umAuthListener);
                break;
            case R.id.ivWechat:
                loginManager.loginWeChat(activity,umAuthListener);
                break;
            case R.id.tvForgetPwd:
                // ChangePwdAct gets a from extra naming the forgotten-password entry point.
                Bundle bundle = new Bundle();
                bundle.putString("from","忘记密码");
                gotoActivity(ChangePwdAct.class,bundle);
                break;
            case R.id.tvRegister:
                gotoActivity(RegisterNewAct.class);
                break;
            case R.id.tvSubmit:
                // Checks run in order and stop at the first failure with a toast: empty phone,
                // then a phone StringUtil.isMobile rejects, then an empty password; for example, a
                // blank phone never reaches the format check.
                if(StringUtil.isBlank(mDataManager.getValueFromView(etPhone))){
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if(!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))){
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                if(StringUtil.isBlank(mDataManager.getValueFromView(etPwd))){
                    mDataManager.showToast("请输入密码");
                    return;
                }
                Map<String,String> map = new HashMap<>();
                map.put("telNo",mDataManager.getValueFromView(etPhone));
                map.put("password",mDataManager.getValueFromView(etPwd));
                mModel.requestLogin(map,new ZnzHttpListener(){
                    @Override
                    public void onSuccess(JSONObject jo) {
                        super.onSuccess(jo);
                        mDataManager.saveBooleanTempData("is_login",true);
                        UserBean userBean = JSON.parseObject(jo.getString("data"), UserBean.class);
                        AppUtils.getInstance(activity).saveUserData(userBean);
                        mDataManager.saveTempData("token_znz",userBean.getAccessToken());
                        // The account is read from etPhone again when the reply arrives, so it
                        // stores the field's value at that moment, which initializeView later
                        // pre-fills.
                        mDataManager.saveTempData("account",mDataManager.getValueFromView(etPhone));
                        // timer emits once after one second and completes; doOnCompleted then sets
                        // the alias on the main thread, after finish() below has already run,
                        // using the captured activity and userBean.
                        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                .doOnCompleted(() -> {
                                    // 设置别名
                                    JPushInterface.setAlias(activity, Constants.ALIAS_SEQUENCE, userBean.getUserId());
                                }).subscribe();
                        AppUtils.getInstance(activity).loginHuanxin(mDataManager.getValueFromView(etPhone),Constants.HUANXIN_PASSWORD);
                        // Leaves for TabHomeActivity through gotoActivityWithClearStack and
                        // finishes this screen.
                        gotoActivityWithClearStack(TabHomeActivity.class);
                        finish();
                    }

                    // Failure handling is left entirely to ZnzHttpListener's own onFail; nothing
                    // is saved and the screen stays open.
                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
                break;
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Both platforms report the id under the same openid key; only the account type string
            // differs.
            switch (platform){
                case WEIXIN:
                    login_type="weixin";
                    open_id=data.get("openid");
                    break;
                case QQ:
                    login_type="qq";
                    open_id=data.get("openid");
                    break;
            }
            // Runs after every completed authorization, whether or not the switch matched the
            // platform.
            requestAuthLogin();
        }
        // Errors and cancellations are ignored, so no server request is made and the screen stays
        // unchanged.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * 第三方授权登陆
     */
    private void requestAuthLogin(){
        Map<String,String> map = new HashMap<>();
        map.put("openId",open_id);
        map.put("accountType",login_type);
        mModel.requestAutherLogin(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jo) {
                super.onSuccess(jo);
                // A non-blank data field is handled as a finished login; a blank one forwards
                // openId and type to BindAct while this screen stays open.
                if (!StringUtil.isBlank(jo.getString("data"))) {
                    mDataManager.saveBooleanTempData("is_login", true);
                    UserBean userBean = JSON.parseObject(jo.getString("data"), UserBean.class);
                    AppUtils.getInstance(activity).saveUserData(userBean);
                    mDataManager.saveTempData("token_znz", userBean.getAccessToken());
                    // On this path etPhone may be empty; an empty field keeps the saved account.
                    if (!StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                        mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                    }
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .doOnCompleted(() -> {
                                // 设置别名
                                JPushInterface.setAlias(activity, Constants.ALIAS_SEQUENCE, userBean.getUserId());
                            }).subscribe();
                    // Sends an empty parameter map; the phone number passed to loginHuanxin comes
                    // from this second reply's telNo, not from etPhone.
                    Map<String, String> map2 = new HashMap<>();
                    mModel.requestUserInfo(map2, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject jo) {
                            super.onSuccess(jo);
                            UserBean userBean = JSON.parseObject(jo.getString("data"), UserBean.class);
                            AppUtils.getInstance(activity).loginHuanxin(userBean.getTelNo(),Constants.HUANXIN_PASSWORD);
                            // Navigation happens only when requestUserInfo succeeds; if it fails,
                            // the login flag and token are already saved but the screen stays on
                            // login.
                            gotoActivityWithClearStack(TabHomeActivity.class);
                            finish();
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }
                    });
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("openId",open_id);
                    bundle.putString("type",login_type);
                    gotoActivity(BindAct.class,bundle);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so a QQ or WeChat authorization started in
        // onViewClicked can finish and reach umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
