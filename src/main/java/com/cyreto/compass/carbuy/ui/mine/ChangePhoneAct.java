/*
 * Changes the account's phone number in two steps shown one at a time. In the first panel the user
 * gets an SMS code for the old number and submits number and code to mModel.requestVailOldTel;
 * success hides llOne and shows llTwo. In the second panel the user gets a code for the new number
 * and submits it to mModel.requestUpdateTel; success hands off to mDataManager.logout with
 * LoginAct. Each send-code view has its own 60-second countdown timer, created in initializeView,
 * started by a successful code request and cancelled in onDestroy.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.ui.login.LoginAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：更换手机号<br>
 */
public class ChangePhoneAct extends BaseAppActivity {
    @Bind(R.id.etPhone1)
    EditTextWithDel etPhone1;
    @Bind(R.id.etCode1)
    EditTextWithDel etCode1;
    @Bind(R.id.tvSendCode1)
    TextView tvSendCode1;
    @Bind(R.id.tvSubmit1)
    TextView tvSubmit1;
    @Bind(R.id.etPhone2)
    EditTextWithDel etPhone2;
    @Bind(R.id.etCode2)
    EditTextWithDel etCode2;
    @Bind(R.id.tvSendCode2)
    TextView tvSendCode2;
    @Bind(R.id.tvSubmit2)
    TextView tvSubmit2;
    @Bind(R.id.llOne)
    LinearLayout llOne;
    @Bind(R.id.llTwo)
    LinearLayout llTwo;
    /**
     * timer1 drives tvSendCode1 for the old number and timer2 drives tvSendCode2 for the new one,
     * so the two countdowns run independently.
     */
    private CountDownTimer timer1;
    private CountDownTimer timer2;

    @Override
    protected int[] getLayoutResource() {
        // The layout is the first element of the array handed to the base activity.
        return new int[]{R.layout.act_change_phone, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("更换手机号");
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        // Sixty seconds in one-second ticks; each tick disables tvSendCode1 again and shows whole
        // seconds left, e.g. 42,700 ms as "42s", and finishing re-enables it with the resend text.
        timer1 = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode1.setClickable(false);
                mDataManager.setValueToView(tvSendCode1, (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvSendCode1.setClickable(true);
                mDataManager.setValueToView(tvSendCode1, "重新发送");
            }
        };
        // Same countdown as timer1 but bound to tvSendCode2, so a running count on one step never
        // blocks the other send-code view.
        timer2 = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode2.setClickable(false);
                mDataManager.setValueToView(tvSendCode2, (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvSendCode2.setClickable(true);
                mDataManager.setValueToView(tvSendCode2, "重新发送");
            }
        };
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields, including both panels, stay null until this line runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSendCode1, R.id.tvSendCode2, R.id.tvSubmit1, R.id.tvSubmit2})
    public void onViewClicked(View view) {
        // Four views share this handler; the id picks the branch, and every validation failure
        // shows a toast and returns before any request is made.
        switch (view.getId()) {
            case R.id.tvSendCode1:
                // Blank is checked before format so an empty field gets the more specific prompt
                // naming the old number.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone1))) {
                    mDataManager.showToast("请输入原手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone1))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                Map<String, String> map1 = new HashMap<>();
                map1.put("telNo", mDataManager.getValueFromView(etPhone1));
                // Only a successful response starts timer1, so a failed request leaves tvSendCode1
                // clickable for another try.
                mModel.requestOldCode(map1, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        mDataManager.showToast("短信验证码已发送，注意查收");
                        timer1.start();
                    }

                    @Override
                    public void onFail(String exceptionMsg) {
                        super.onFail(exceptionMsg);
                    }
                });
                break;
            case R.id.tvSendCode2:
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone2))) {
                    mDataManager.showToast("请输入新手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone2))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                Map<String, String> map2 = new HashMap<>();
                map2.put("telNo", mDataManager.getValueFromView(etPhone2));
                // Requests the code for the new number; success starts timer2, independent of
                // timer1.
                mModel.requestNewCode(map2, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        mDataManager.showToast("短信验证码已发送，注意查收");
                        timer2.start();
                    }

                    @Override
                    public void onFail(String exceptionMsg) {
                        super.onFail(exceptionMsg);
                    }
                });
                break;
            // The step-one submit checks the old phone, its format per StringUtil.isMobile and the
            // code, in that order, before any request.
            case R.id.tvSubmit1:
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone1))) {
                    mDataManager.showToast("请输入原手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone1))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode1))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                Map<String, String> map11 = new HashMap<>();
                // The old number goes under oldTelNo here, whereas the code requests and the
                // step-two submit use telNo.
                map11.put("oldTelNo", mDataManager.getValueFromView(etPhone1));
                map11.put("messageCode", mDataManager.getValueFromView(etCode1));
                mModel.requestVailOldTel(map11, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // Moving to step two is only a visibility swap: llOne is hidden and llTwo
                        // shown; the entered values stay in their fields.
                        mDataManager.setViewVisibility(llOne, false);
                        mDataManager.setViewVisibility(llTwo, true);
                    }

                    @Override
                    public void onFail(String exceptionMsg) {
                        super.onFail(exceptionMsg);
                    }
                });
                break;
            // The step-two submit mirrors step one with the new number's fields and sends telNo
            // and messageCode.
            case R.id.tvSubmit2:
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone2))) {
                    mDataManager.showToast("请输入新手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone2))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode2))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                Map<String, String> map22 = new HashMap<>();
                map22.put("telNo", mDataManager.getValueFromView(etPhone2));
                map22.put("messageCode", mDataManager.getValueFromView(etCode2));
                mModel.requestUpdateTel(map22, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // Success passes this activity and the LoginAct class to
                        // mDataManager.logout; failure leaves both steps as they are.
                        mDataManager.logout(activity, LoginAct.class);
                    }

                    @Override
                    public void onFail(String exceptionMsg) {
                        super.onFail(exceptionMsg);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each timer is null-checked and cancelled on its own, so neither can tick into views of a
        // destroyed activity, even if only one was ever started.
        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
    }
}
