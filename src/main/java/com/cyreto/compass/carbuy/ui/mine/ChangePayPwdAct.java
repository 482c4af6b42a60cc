/*
 * Lets the user reset the payment password with an SMS code. Tapping the send-code view checks the
 * phone number, asks mModel.requestUpdatePayPwdCode for a code and, on success, starts a 60-second
 * countdown that keeps that view unclickable and shows the seconds left. Tapping submit runs its
 * own checks, then sends phone, code and new password through mModel.requestChangePayPwd and
 * closes the screen on success. The countdown timer links initializeView, the click handler and
 * onDestroy, so initializeView must have run before a code request succeeds.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：修改支付密码<br>
 */
public class ChangePayPwdAct extends BaseAppActivity {
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvSendCode)
    TextView tvSendCode;
    @Bind(R.id.etPwd1)
    EditText etPwd1;
    @Bind(R.id.etPwd2)
    EditText etPwd2;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        // The layout is the first element of the array handed to the base activity.
        return new int[]{R.layout.act_change_pay_pwd, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("修改支付密码");
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled on every tick, so the view stays unclickable for the whole countdown;
                // onFinish is the only place that enables it again.
                tvSendCode.setClickable(false);
                // Integer division drops the fraction: 42,700 ms left shows as "42s".
                mDataManager.setValueToView(tvSendCode, (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvSendCode.setClickable(true);
                mDataManager.setValueToView(tvSendCode, "重新发送");
            }
        };
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this line runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSendCode, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendCode:
                // Blank is checked before format so an empty field gets its own prompt; any failed
                // check shows a toast and returns without a request.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("telNo", mDataManager.getValueFromView(etPhone));
                mModel.requestUpdatePayPwdCode(map, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        mDataManager.showToast("短信验证码已发送，注意查收");
                        // The countdown starts only once the server accepts, so a failed request
                        // leaves the view clickable for another try.
                        timer.start();
                    }

                    @Override
                    public void onFail(String exceptionMsg) {
                        super.onFail(exceptionMsg);
                    }
                });
                break;
            case R.id.tvSubmit:
                // Checks run in a fixed order and the first one that fails decides the toast:
                // phone, phone format, code, first password, second password, then equality.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPwd1))) {
                    mDataManager.showToast("请输入支付密码");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPwd2))) {
                    mDataManager.showToast("请再次输入支付密码");
                    return;
                }
                // Plain string equality: "123456" and "123465" fail here with the mismatch toast.
                if (!mDataManager.getValueFromView(etPwd1).equals(mDataManager.getValueFromView(etPwd2))) {
                    mDataManager.showToast("密码输入不一致");
                    return;
                }
                Map<String, String> map2 = new HashMap<>();
                map2.put("telNo", mDataManager.getValueFromView(etPhone));
                map2.put("messageCode", mDataManager.getValueFromView(etCode));
                // Only etPwd2 is sent; the check above guarantees it equals etPwd1.
                map2.put("payPassword", mDataManager.getValueFromView(etPwd2));
                mModel.requestChangePayPwd(map2, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // On success the screen closes; on failure it stays open with the input
                        // kept.
                        finish();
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
        // The null check covers the case where initializeView never ran; cancelling stops further
        // ticks from touching tvSendCode after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
