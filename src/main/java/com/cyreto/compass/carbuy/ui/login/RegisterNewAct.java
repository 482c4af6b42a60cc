/*
 * Runs the phone-number registration screen: the user requests an SMS code, fills in the code and
 * a password twice, then submits. ButterKnife.bind in onCreate fills the view fields through the
 * view binder. initializeView prepares a 60-second resend countdown and a consent line with two
 * tappable agreement links. onViewClicked dispatches both buttons by id and validates input before
 * each server call through mModel. A successful registration also creates a ChatClient account for
 * the same phone number, and either outcome of that step opens the login screen with the back
 * stack cleared; onDestroy cancels the countdown.
 */
package com.cyreto.compass.carbuy.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.ui.common.ProtocolCommonAct;
import com.cyreto.compass.carbuy.ui.home.SaleAgreementAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;

import java.util.HashMap;
import java.util.Map;

public class RegisterNewAct extends BaseAppActivity {
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.etPwd1)
    EditText etPwd1;
    @Bind(R.id.etPwd2)
    EditText etPwd2;
    @Bind(R.id.tvSendCode)
    TextView tvSendCode;
    @Bind(R.id.tvContent)
    TextView tvContent;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_register_new, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("注册");
    }

    /**
     * Shared by three methods: initializeView creates it, the send-code success callback starts
     * it, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    @Override
    protected void initializeView() {
        // Counts down 60 seconds in 1-second ticks, and each tick disables the send-code view and
        // shows the whole seconds left. For example, 45300 ms remaining gives 45300/1000 = 45,
        // shown as "45s". When the countdown finishes, the view becomes clickable again and shows
        // the resend label.
        timer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvSendCode.setClickable(false);
                mDataManager.setValueToView(tvSendCode, ""+(millisUntilFinished/1000)+"s");
            }

            public void onFinish() {
                tvSendCode.setClickable(true);
                mDataManager.setValueToView(tvSendCode, "重新发送");
            }
        };
        // Returning true consumes the long press, so no other long-click handling runs for this
        // view.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        String content= "勾选后则表示同意";
        tvContent.setText(content);
        // Each link is its own SpannableString whose ClickableSpan covers its whole length. It is
        // appended after the plain prefix, so the span keeps its range within the combined text.
        SpannableString member = new SpannableString("《用户协议》");
        ClickableSpan memberSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "用户协议");
                // SplashAct passes the same "from" key and value when it opens the user agreement.
                gotoActivity(ProtocolCommonAct.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link color and underline; the lines after it replace
                // the color with text_color and remove the underline.
                super.updateDrawState(ds);
                ds.setColor(mDataManager.getColor(R.color.text_color));
                ds.setUnderlineText(false);
            }
        };
        member.setSpan(memberSpan, 0, member.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.append(member);

        member = new SpannableString("《竞拍须知》");
        memberSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoActivity(SaleAgreementAct.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mDataManager.getColor(R.color.text_color));
                ds.setUnderlineText(false);
            }
        };
        member.setSpan(memberSpan, 0, member.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.append(member);
        tvContent.append(new SpannableString("内容"));
        // Without LinkMovementMethod the ClickableSpans would render but would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated view binder after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void initializeVariate() {

    }

    @OnClick({R.id.tvSubmit, R.id.tvSendCode})
    public void onViewClicked(View view) {
        // Both bound clickable views route here, and the view id decides which flow runs.
        switch (view.getId()) {
            case R.id.tvSendCode:
                // The phone number is checked first for blank input, then for mobile format; the
                // first failing check shows a toast and stops before any request is sent.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入有效手机号");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("telNo", mDataManager.getValueFromView(etPhone));
                // The countdown starts only once the server confirms the code was sent, so a
                // failed request leaves the view clickable for an immediate retry.
                mModel.requestCode(params, new ZnzHttpListener() {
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
                // Checks run in a fixed order: phone blank, phone format, code, first password,
                // second password, then equality. The first failure shows a toast and returns, so
                // only one message appears per tap.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("手机号错误");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPwd1))) {
                    mDataManager.showToast("请输入登录密码");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPwd2))) {
                    mDataManager.showToast("请再次输入登录密码");
                    return;
                }
                if (!mDataManager.getValueFromView(etPwd1).equals(mDataManager.getValueFromView(etPwd2))) {
                    mDataManager.showToast("密码输入不一致");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("telNo", mDataManager.getValueFromView(etPhone));
                map.put("messageCode", mDataManager.getValueFromView(etCode));
                // The password is taken from the second field; the equality check above guarantees
                // it matches the first.
                map.put("password", mDataManager.getValueFromView(etPwd2));
                mModel.requestRegister(map, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        super.onSuccess(obj);
                        mDataManager.showToast("提交成功，注册完成");
                        // Once the server registration succeeds, a chat account is created with
                        // the phone number as user name and the password from Constants.
                        ChatClient.getInstance().register(mDataManager.getValueFromView(etPhone), Constants.HUANXIN_PASSWORD, new Callback() {
                            @Override
                            public void onSuccess() {
                                ZnzLog.e("register success!");
                                gotoActivityWithClearStack(LoginAct.class);
                                finish();
                            }

                            @Override
                            public void onError(int code, String error) {
                                ZnzLog.e("register fail,code:" + code + ",error:" + error);
                                // A chat-registration error is only logged, and the user still
                                // goes to login as on success, because the server registration has
                                // already succeeded by this point.
                                gotoActivityWithClearStack(LoginAct.class);
                                finish();
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                            }
                        });

                    }

                    @Override
                    public void onFail(String result) {
                        super.onFail(result);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views of a destroyed activity; the null
        // check covers destruction before initializeView has created the timer.
        if (timer != null) {
            timer.cancel();
        }
    }
}
