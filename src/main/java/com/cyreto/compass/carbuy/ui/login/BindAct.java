/*
 * Links a QQ or WeChat account to a phone number. The user asks for an SMS code, which starts a
 * 60-second countdown on the send button, then submits the phone, code, openId and account type to
 * requestBind. On success the returned user is stored as logged in, the push alias is set one
 * second later, the helpdesk login starts, and the app moves to TabHomeActivity. The timer is
 * created in initializeView and cancelled in onDestroy.
 */
package com.cyreto.compass.carbuy.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.UserBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.ui.TabHomeActivity;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 绑定手机号: a QQ or WeChat account that is not linked yet (LoginAct passes its "openId" and
 * "type" = "qq" | "weixin") is bound to a phone number checked with an SMS code, and the user is
 * then logged in the same way LoginAct does.
 */
public class BindAct extends BaseAppActivity {
    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private TextView tvSubmit;

    /**
     * openId and type stay null when the intent has no extras, and are then put into the bind
     * request as null values.
     */
    private String openId;
    private String type;
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bind, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().getExtras() != null) {
            openId = getIntent().getStringExtra("openId");
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("绑定手机号");
    }

    @Override
    protected void initializeView() {
        etPhone = bindViewById(R.id.etPhone);
        etCode = bindViewById(R.id.etCode);
        tvSendCode = bindViewById(R.id.tvSendCode);
        tvSubmit = bindViewById(R.id.tvSubmit);
        // Runs 60000 ms with a tick every 1000 ms. The label shows the whole seconds left, so
        // 42500 ms left displays as 42s. onFinish re-enables the button with 重新发送.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Clickable is set false on every tick, so the button stays disabled for the whole
                // countdown and the timer cannot be started twice.
                tvSendCode.setClickable(false);
                mDataManager.setValueToView(tvSendCode, "" + (millisUntilFinished / 1000) + "s");
            }

            public void onFinish() {
                tvSendCode.setClickable(true);
                mDataManager.setValueToView(tvSendCode, "重新发送");
            }
        };
        tvSendCode.setOnClickListener(this::onViewClicked);
        tvSubmit.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void loadDataFromServer() {
    }

    private void onViewClicked(View view) {
        // Both buttons share this handler and branch on the clicked view's id.
        switch (view.getId()) {
            case R.id.tvSendCode:
                // The phone is checked first for being empty and then for mobile format, each with
                // its own toast. No request is sent until both checks pass.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("telNo", mDataManager.getValueFromView(etPhone));
                // The countdown starts only after the server confirms the code was sent. A failed
                // request never starts the timer, so the button stays clickable for another try.
                mModel.requestCodeThrid(params, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        super.onSuccess(obj);
                        mDataManager.showToast("短信验证码已发送，注意查收");
                        timer.start();
                    }

                    @Override
                    public void onFail(String result) {
                        super.onFail(result);
                    }
                });
                break;
            case R.id.tvSubmit:
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                // The code is only checked for being non-empty; whether it is correct is left to
                // the server.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("telNo", mDataManager.getValueFromView(etPhone));
                map.put("messageCode", mDataManager.getValueFromView(etCode));
                // openId and accountType pass on the values from the intent, so the server can
                // link that account to the entered phone.
                map.put("openId", openId);
                map.put("accountType", type);
                mModel.requestBind(map, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        super.onSuccess(jo);
                        // Same storage and hand-off as a password login in LoginAct.
                        mDataManager.saveBooleanTempData("is_login", true);
                        // The user record is the "data" field of the response, parsed into
                        // UserBean. Its access token and the typed phone number are then saved as
                        // the login token and account.
                        UserBean userBean = JSON.parseObject(jo.getString("data"), UserBean.class);
                        AppUtils.getInstance(activity).saveUserData(userBean);
                        mDataManager.saveTempData("token_znz", userBean.getAccessToken());
                        mDataManager.saveTempData("account", mDataManager.getValueFromView(etPhone));
                        // Observable.timer emits once after one second and then completes, so the
                        // alias is set once on the main thread. Nothing runs until subscribe() is
                        // called.
                        Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                .doOnCompleted(() -> {
                                    // 设置别名
                                    JPushInterface.setAlias(activity, Constants.ALIAS_SEQUENCE, userBean.getUserId());
                                }).subscribe();
                        // Logs in to the helpdesk IM with the phone number as user name and the
                        // shared password from Constants.
                        AppUtils.getInstance(activity).loginHuanxin(mDataManager.getValueFromView(etPhone), Constants.HUANXIN_PASSWORD);
                        // Opens the home tabs through the base class's clear-stack navigation,
                        // then finishes this screen.
                        gotoActivityWithClearStack(TabHomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to tvSendCode after the activity is gone.
        // timer is null only if initializeView never ran.
        if (timer != null) {
            timer.cancel();
        }
    }
}
