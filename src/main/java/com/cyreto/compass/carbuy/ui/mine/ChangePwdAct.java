/*
 * Lets a user set a new login password with a phone number and an SMS code. Sending the code and
 * submitting both check the inputs first, then choose their server calls by the is_login temp
 * flag. A logged-in user goes through the change-password requests and is logged out to LoginAct
 * on success. Anyone else goes through the forgot-password requests, and this screen closes on
 * success. A successful code request starts the shared 60-second timer, which locks the send-code
 * view and counts down on it; onDestroy cancels the timer.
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
import com.cyreto.compass.carbuy.ui.login.LoginAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdAct extends BaseAppActivity{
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
	/**
	 * Created in initializeView and started only after a code request succeeds.
	 */
	private CountDownTimer timer;
	
	@Override
	protected int[] getLayoutResource() {
		return new int[]{R.layout.act_change_pwd, 1 };
	}
	
	@Override
	protected void initializeVariate() {
	}
	
	@Override
	protected void initializeNavigation() {
		setTitleName("修改登录密码");
	}
	
	@Override
	protected void initializeView() {
		// Runs for 60 000 ms and ticks every 1000 ms. The label shows whole seconds left by
		// integer division, so 42 500 ms remaining shows "42s".
		timer=new CountDownTimer(60*1000,1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The send-code view stays unclickable while ticks arrive. onFinish makes it
				// clickable again and shows the resend label.
				tvSendCode.setClickable(false);
				mDataManager.setValueToView(tvSendCode,millisUntilFinished/1000+"s");
			}
			
			@Override
			public void onFinish() {
				tvSendCode.setClickable(true);
				mDataManager.setValueToView(tvSendCode,"重新发送");
			}
		};
	}
	
	@Override
	protected void loadDataFromServer() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields through the generated ChangePwdAct$$ViewBinder, which also wires
		// both click handlers.
		ButterKnife.bind(this);
	}
	
	@OnClick({R.id.tvSubmit, R.id.tvSendCode})
	public void onViewClicked(View view) {
		Map<String,String> params;
		// Both bound click views land here, and the view id selects the branch.
		switch (view.getId()) {
			case R.id.tvSubmit:
				// Checks run in this order and stop at the first failure with a toast: blank
				// phone, bad phone format, blank code, blank first password, blank second
				// password, then a mismatch. A request is sent only when every check passes.
				if(StringUtil.isBlank(mDataManager.getValueFromView(etPhone))){
					mDataManager.showToast("请输入手机号");
				} else if(!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))){
					mDataManager.showToast("手机号错误");
				} else if(StringUtil.isBlank(mDataManager.getValueFromView(etCode))){
					mDataManager.showToast("请输入验证码");
				} else if(StringUtil.isBlank(mDataManager.getValueFromView(etPwd1))){
					mDataManager.showToast("请输入登录密码");
				} else if(StringUtil.isBlank(mDataManager.getValueFromView(etPwd2))){
					mDataManager.showToast("请再次输入登录密码");
				} else if(!mDataManager.getValueFromView(etPwd1).equals(mDataManager.getValueFromView(etPwd2))){
					mDataManager.showToast("密码输入不一致");
				}else{
					params=new HashMap<>();
					params.put("telNo",mDataManager.getValueFromView(etPhone));
					params.put("messageCode",mDataManager.getValueFromView(etCode));
					// etPwd2 is sent; it equals etPwd1 once the mismatch check has passed.
					params.put("password",mDataManager.getValueFromView(etPwd2));
					// The same flag picks the endpoint pair here and in the send-code branch, so
					// the code request and the submit go to matching endpoints as long as the flag
					// is unchanged between them.
					if(mDataManager.readBooleanTempData("is_login")){
						mModel.requestChangePwd(params, new ZnzHttpListener() {
							@Override
							public void onSuccess(JSONObject responseJson) {
								super.onSuccess(responseJson);
								mDataManager.showToast("修改成功，请重新登录");
								mDataManager.logout(activity, LoginAct.class);
							}
							
							@Override
							public void onFail(String message) {
								super.onFail(message);
							}
						});
					}else{
						mModel.requestForgetPwd(params, new ZnzHttpListener() {
							@Override
							public void onSuccess(JSONObject responseJson) {
								super.onSuccess(responseJson);
								mDataManager.showToast("修改成功，请重新登录");
								finish();
							}
							
							@Override
							public void onFail(String message) {
								super.onFail(message);
							}
						});
					}
				}
				break;
			case R.id.tvSendCode:
				// Only the phone is checked before a code is requested; the code and password
				// fields may still be empty.
				if(StringUtil.isBlank(mDataManager.getValueFromView(etPhone))){
					mDataManager.showToast("请输入手机号");
				} else if(!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))){
					mDataManager.showToast("手机号错误");
				} else {
					params=new HashMap<>();
					params.put("telNo",mDataManager.getValueFromView(etPhone));
					if(mDataManager.readBooleanTempData("is_login")) {
						mModel.requestUpdatePwdCode(params, new ZnzHttpListener() {
							@Override
							public void onSuccess(JSONObject responseJson) {
								super.onSuccess(responseJson);
								mDataManager.showToast("短信验证码已发送，注意查收");
								// The countdown starts only on success, so a failed request leaves
								// the send-code view as it was.
								timer.start();
							}
							
							@Override
							public void onFail(String message) {
								super.onFail(message);
							}
						});
					}else{
						mModel.requestForgetPwdCode(params, new ZnzHttpListener() {
							@Override
							public void onSuccess(JSONObject responseJson) {
								super.onSuccess(responseJson);
								mDataManager.showToast("短信验证码已发送，注意查收");
								timer.start();
							}
							
							@Override
							public void onFail(String message) {
								super.onFail(message);
							}
						});
					}
				}
				break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer is null if initializeView never ran. Cancelling stops ticks that would otherwise
		// keep updating tvSendCode after the activity is destroyed.
		if (timer!=null){
			timer.cancel();
		}
	}
}
