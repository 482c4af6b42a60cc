/*
 * Runs a phone-number registration screen as a series of panels: the first panel collects a phone
 * number and an SMS code, and the second collects and confirms a login password and then submits
 * the registration. Views come from the @Bind fields that ButterKnife.bind fills in onCreate, and
 * every Butter Knife click goes to onViewClicked, which switches on the view id. Step one sets the
 * telNo and messageCode fields and step two sends them, so step two depends on step one having
 * passed. A 60-second CountDownTimer built in initializeView locks the send-code button after a
 * code request, and onDestroy cancels it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.ui.common.ProtocolCommonAct;
import com.cyreto.compass.carbuy.ui.home.SaleAgreementAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */

public class RegisterAct extends BaseAppActivity {
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvSubmit1)
    TextView tvSubmit1;
    @Bind(R.id.llOne)
    LinearLayout llOne;
    @Bind(R.id.tvSubmit2)
    TextView tvSubmit2;
    @Bind(R.id.llTwo)
    LinearLayout llTwo;
    @Bind(R.id.tvSubmit3)
    TextView tvSubmit3;
    @Bind(R.id.llThree)
    LinearLayout llThree;
    @Bind(R.id.ivImage1)
    ImageView ivImage1;
    @Bind(R.id.tvTitle1)
    TextView tvTitle1;
    @Bind(R.id.ivImage2)
    ImageView ivImage2;
    @Bind(R.id.tvTitle2)
    TextView tvTitle2;
    @Bind(R.id.ivImage3)
    ImageView ivImage3;
    @Bind(R.id.tvTitle3)
    TextView tvTitle3;
    @Bind(R.id.tvUserProtocol1)
    TextView tvUserProtocol1;
    @Bind(R.id.tvRule1)
    TextView tvRule1;
    @Bind(R.id.ivLine1)
    ImageView ivLine1;
    @Bind(R.id.ivLine2)
    ImageView ivLine2;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.tvSendCode)
    TextView tvSendCode;
    @Bind(R.id.etLoginPwd1)
    EditText etLoginPwd1;
    @Bind(R.id.etLoginPwd2)
    EditText etLoginPwd2;
    @Bind(R.id.etPayPwd1)
    EditText etPayPwd1;
    @Bind(R.id.etPayPwd2)
    EditText etPayPwd2;
    /**
     * Created in initializeView and started only after a code request succeeds; it is cancelled in
     * onDestroy because its callbacks write to tvSendCode.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_register, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("注册");
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        // Counts down 60 seconds in one-second ticks, showing the whole seconds left, truncated:
        // with 45300 ms remaining, the text reads 45s. onFinish makes the button clickable again
        // and shows the resend label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick rather than once, so the button stays locked for the whole
                // countdown from the first tick on.
                tvSendCode.setClickable(false);
                mDataManager.setValueToView(tvSendCode, millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvSendCode.setClickable(true);
                mDataManager.setValueToView(tvSendCode, "重新发送");
            }
        };
        // Returning true marks a long press as handled, so a long press on the agreement text
        // triggers no further handling.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // setText replaces any earlier text, and the appends below build the sentence in order:
        // lead-in, user agreement link, bidding rules link, tail.
        tvContent.setText("勾选后则表示同意");

        // The span covers the whole string, from 0 to its length, and EXCLUSIVE_EXCLUSIVE keeps
        // text appended after it from joining the link.
        SpannableString protocolText = new SpannableString("《用户协议》");
        // Opens the protocol screen with the same "from" extra as the tvUserProtocol1 case in
        // onViewClicked, so the two must change together.
        protocolText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //注册页面点击用户协议
                Bundle bundle = new Bundle();
                bundle.putString("from", "用户协议");
                gotoActivity(ProtocolCommonAct.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link styling with the app's text color and no underline.
                ds.setColor(mDataManager.getColor(R.color.text_color));
                ds.setUnderlineText(false);
            }
        }, 0, protocolText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(protocolText);

        SpannableString ruleText = new SpannableString("《竞拍须知》");
        ruleText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //直接跳转
                gotoActivity(SaleAgreementAct.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mDataManager.getColor(R.color.text_color));
                ds.setUnderlineText(false);
            }
        }, 0, ruleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(ruleText);
        tvContent.append(new SpannableString("内容"));

        // Without LinkMovementMethod, the ClickableSpans above would be drawn but taps on them
        // would never reach onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through RegisterAct$$ViewBinder,
        // so any code that uses those fields has to run after this call.
        ButterKnife.bind(this);
    }

    /**
     * Carried from step one to step two: step one stores the number and code after they pass its
     * checks, and step two sends them with the password. Until step one passes, they hold null.
     */
    private String telNo;
    private String messageCode;
    private String password;
    private String payPassword;

    @OnClick({R.id.tvUserProtocol1, R.id.tvRule1, R.id.tvSubmit1, R.id.tvSubmit2, R.id.tvSubmit3, R.id.tvSendCode})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view. Each failed check shows a toast and returns,
        // leaving the current panel unchanged.
        switch (view.getId()) {
            case R.id.tvUserProtocol1:
                //注册页面点击用户协议
                Bundle bundle = new Bundle();
                bundle.putString("from", "用户协议");
                gotoActivity(ProtocolCommonAct.class, bundle);
                break;
            case R.id.tvRule1:
                gotoActivity(SaleAgreementAct.class);
                break;
            case R.id.tvSubmit1:
                //1
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入有效手机号");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    mDataManager.showToast("请输入验证码");
                    return;
                }
                // Step one makes no server call. Once the inputs pass, it swaps panel one for
                // panel two and moves the progress titles, the arrow and the second-step icon
                // forward.
                mDataManager.showToast("注册成功，请设置登录密码");
                mDataManager.setViewVisibility(llOne, false);
                mDataManager.setViewVisibility(llTwo, true);
                mDataManager.setViewVisibility(llThree, false);

                tvTitle1.setTextColor(getResources().getColor(R.color.blue));
                tvTitle2.setTextColor(getResources().getColor(R.color.blue));
                tvTitle3.setTextColor(getResources().getColor(R.color.text_gray_light));

                ivLine1.setImageResource(R.mipmap.lanjiantou);
                ivImage2.setImageResource(R.mipmap.shezhidenglumima2);

                setTitleName("设置登录密码");

                // Saved only after every check has passed; the phone and code fields are read
                // again here instead of reusing the earlier reads.
                telNo = mDataManager.getValueFromView(etPhone);
                messageCode = mDataManager.getValueFromView(etCode);

                break;
            case R.id.tvSubmit2:
                //2
                if (StringUtil.isBlank(mDataManager.getValueFromView(etLoginPwd1))) {
                    mDataManager.showToast("请输入登录密码");
                    return;
                }
                if (StringUtil.isBlank(mDataManager.getValueFromView(etLoginPwd2))) {
                    mDataManager.showToast("请再次输入登录密码");
                    return;
                }
                // Compares the two entries exactly; blanks were already rejected above, so a match
                // means both hold the same non-blank text.
                if (!mDataManager.getValueFromView(etLoginPwd1).equals(mDataManager.getValueFromView(etLoginPwd2))) {
                    mDataManager.showToast("密码输入不一致");
                    return;
                }

                // Marks all three step titles as reached before the result of the request is
                // known.
                tvTitle1.setTextColor(getResources().getColor(R.color.blue));
                tvTitle2.setTextColor(getResources().getColor(R.color.blue));
                tvTitle3.setTextColor(getResources().getColor(R.color.blue));
                // Either entry would do, since the two were just checked to be equal.
                password = mDataManager.getValueFromView(etLoginPwd2);

                // createAccount is a blocking call that throws HyphenateException, so it runs on
                // its own thread, using the phone number and a shared constant password. Its
                // failure is only printed, and the registration request below is sent at the same
                // time without waiting for it.
                new Thread(() -> {
                    try {
                        // 以手机号注册环信账号
                        EMClient.getInstance().createAccount(telNo, Constants.HUANXIN_PASSWORD);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }).start();


                Map<String, String> params2 = new HashMap<>();
                params2.put("telNo", telNo);
                params2.put("messageCode", messageCode);
                params2.put("password", password);
                // Sends the number and code saved in step one together with the confirmed
                // password. On success, the back stack is cleared, the login screen opens and this
                // activity finishes. onFail only defers to the base listener, which leaves the
                // user on step two to try again.
                mModel.requestRegister(params2, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        super.onSuccess(jo);
                        mDataManager.showToast("提交成功，注册完成");
                        //清除栈内所有activity，跳转
                        gotoActivityWithClearStack(LoginAct.class);
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
                break;

            // Repeats the phone checks from step one, so a code is requested only for a number
            // that passes them.
            case R.id.tvSendCode:
                //发送验证码
                //判断手机号
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                }
                if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入有效手机号");
                    return;
                }
                Map<String, String> params1 = new HashMap<>();
                params1.put("telNo", mDataManager.getValueFromView(etPhone));
                mModel.requestCode(params1, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        super.onSuccess(jo);
                        mDataManager.showToast("短信验证码已发送，注意查收");
                        // The countdown starts only after the server confirms the send, so a
                        // failed request leaves the button usable. While the timer runs, each tick
                        // makes tvSendCode unclickable until onFinish restores it.
                        timer.start();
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
        // timer is null only if initializeView never ran. Cancelling it stops pending ticks from
        // updating a view of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }
}
