/*
 * Certification screen where a user submits either personal or company identity details: a name, a
 * company name, a phone number, an SMS code and optional ID card front and back images, plus a
 * business licence image for companies. initializeVariate reads the mode and an optional prefilled
 * UserBean from the intent, then shows or locks fields to match. Every click goes through
 * onViewClicked. A picker tap records the target view in selectImageView, opens the picker, and
 * the picked file is uploaded in onActivityResult/uploadImage, which stores the server's image
 * name in the matching string field. Submit runs validation in getParam and posts to a person or
 * company endpoint chosen by isPersonal. The countdown timer is created in initializeView and
 * started only after a code is sent successfully.
 */
package com.cyreto.compass.carbuy.ui.certification;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.UserBean;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.time.Utils.TextUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 认证页面
 */
public class CertificationDetailAct extends BaseAppActivity {


    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    @Bind(R.id.ll_license)
    LinearLayout llLicense;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.iv_card_back)
    HttpImageView ivCardBack;
    @Bind(R.id.iv_card_front)
    HttpImageView ivCardFront;
    @Bind(R.id.iv_license)
    HttpImageView ivLicense;
    @Bind(R.id.iv_back_delete)
    ImageView ivBackDelete;
    @Bind(R.id.iv_front_delete)
    ImageView ivFrontDelete;
    @Bind(R.id.iv_license_delete)
    ImageView ivLicenseDelete;
    @Bind(R.id.tvFirstName)
    TextView tvFirstName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.llPhone1)
    LinearLayout llPhone1;
    @Bind(R.id.llPhone2)
    LinearLayout llPhone2;
    @Bind(R.id.llCode)
    LinearLayout llCode;
    /**
     * Records which image view the pending pick is for; it is set before the picker opens and read
     * when the upload succeeds, because the result returns asynchronously.
     */
    private HttpImageView selectImageView;

    /**
     * The 60-second resend countdown for the SMS code button; it is cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_certification_detail, 1};
    }

    /**
     * Stays false unless the intent carries the "isPersonal" extra, so an intent without it shows
     * the company layout.
     */
    private boolean isPersonal;
    /**
     * Server-side image names, not full URLs; display prepends api_base_url. Null or empty means
     * no image, and delete clicks reset a name to null.
     */
    private String backImage, frontImage, licenseImage;

    /**
     * The previously submitted record used to prefill the form; it is null when the intent carries
     * no "bean".
     */
    private UserBean authBean;

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeVariate() {
        // Prefilling happens only when the mode extra is present; without it the form starts
        // empty.
        if (getIntent().hasExtra("isPersonal")) {
            isPersonal = getIntent().getBooleanExtra("isPersonal", false);
            authBean = (UserBean) getIntent().getSerializableExtra("bean");
            if (authBean != null) {
                backImage = authBean.identitycardBehind;
                frontImage = authBean.identitycardFront;
                licenseImage = authBean.companyBusinessLicense;
                // Each non-empty stored image shows its thumbnail and its delete icon, and loads
                // base URL + name.
                if (!TextUtil.isEmpty(backImage)) {
                    ivCardBack.setVisibility(View.VISIBLE);
                    ivBackDelete.setVisibility(View.VISIBLE);
                    ivCardBack.loadSquareImage(getString(R.string.api_base_url) + backImage);
                }
                if (!TextUtil.isEmpty(licenseImage)) {
                    ivLicense.setVisibility(View.VISIBLE);
                    ivLicenseDelete.setVisibility(View.VISIBLE);
                    ivLicense.loadSquareImage(getString(R.string.api_base_url) + licenseImage);
                }
                if (!TextUtil.isEmpty(frontImage)) {
                    ivCardFront.setVisibility(View.VISIBLE);
                    ivFrontDelete.setVisibility(View.VISIBLE);
                    ivCardFront.loadSquareImage(getString(R.string.api_base_url) + frontImage);
                }
                etName.setText(authBean.authenticationName);
                etCompanyName.setText(authBean.companyName);
                etPhone.setText(authBean.getTelNo());
                tvPhone.setText(authBean.getTelNo());
                // Status 1 hides the code row and the editable phone row, shows the read-only
                // phone row and disables the name fields. When all required images exist it also
                // hides the delete icons and submit; for example, a company record missing its
                // licence keeps submit visible.
                if (authBean.status == 1) {
                    llCode.setVisibility(View.GONE);
                    llPhone1.setVisibility(View.GONE);
                    llPhone2.setVisibility(View.VISIBLE);
                    etName.setEnabled(false);
                    etCompanyName.setEnabled(false);
                    if (!TextUtil.isEmpty(backImage) && !TextUtil.isEmpty(frontImage)) {
                        if (isPersonal) {
                            ivBackDelete.setVisibility(View.GONE);
                            ivFrontDelete.setVisibility(View.GONE);
                            tvSubmit.setVisibility(View.GONE);
                        } else {
                            if (!TextUtil.isEmpty(licenseImage)) {
                                ivBackDelete.setVisibility(View.GONE);
                                ivFrontDelete.setVisibility(View.GONE);
                                ivLicenseDelete.setVisibility(View.GONE);
                                tvSubmit.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }

        // Applied whether or not the extras were present, so the company-only rows always match
        // the mode.
        llCompany.setVisibility(isPersonal ? View.GONE : View.VISIBLE);
        llLicense.setVisibility(isPersonal ? View.GONE : View.VISIBLE);
        view.setVisibility(isPersonal ? View.GONE : View.VISIBLE);
        setTitleName(isPersonal ? "个人认证" : "企业认证");
        tvFirstName.setText(isPersonal ? "个人认证" : "企业认证");
    }

    @Override
    protected void loadDataFromServer() {
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit, R.id.cd_back, R.id.cd_front, R.id.cd_license, R.id.iv_back_delete, R.id.iv_front_delete, R.id.iv_license_delete, R.id.iv_card_front, R.id.iv_card_back, R.id.iv_license})
    public void onViewClicked(View view) {
        // A single handler dispatches on the clicked view's id for every bound click target.
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The phone number must be non-blank and pass StringUtil.isMobile before any
                // request is sent.
                if (StringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入手机号");
                    return;
                } else if (!StringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                    mDataManager.showToast("请输入有效手机号");
                    return;
                }
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("telNo", mDataManager.getValueFromView(etPhone));
                mModel.sendAuthCode(hashMap, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        mDataManager.showToast("短信验证码已发送，注意查收");
                        // The countdown starts only on success, so a failed send leaves the button
                        // ready to retry at once.
                        timer.start();
                    }

                    // Failure adds nothing to the listener's default handling.
                    @Override
                    public void onFail(String err) {
                        super.onFail(err);
                    }
                });
                break;
            case R.id.tv_submit:
                getParam();
                break;
            case R.id.iv_card_front:
                // Each preview passes the currently stored image name for that slot.
                mDataManager.showImagePreviewSingle(this, frontImage, view);
                break;
            case R.id.iv_card_back:
                mDataManager.showImagePreviewSingle(this, backImage, view);
                break;
            case R.id.iv_license:
                mDataManager.showImagePreviewSingle(this, licenseImage, view);
                break;
            case R.id.cd_back:
                // The target is recorded first because the picked file arrives later in
                // onActivityResult, which needs selectImageView to route the upload.
                selectImageView = ivCardBack;
                selectImage();
                break;
            case R.id.cd_front:
                selectImageView = ivCardFront;
                selectImage();
                break;
            case R.id.cd_license:
                selectImageView = ivLicense;
                selectImage();
                break;
            // Delete only clears the local name and hides the views; nothing is sent to the server
            // until submit.
            case R.id.iv_back_delete:
                backImage = null;
                ivBackDelete.setVisibility(View.GONE);
                ivCardBack.setVisibility(View.GONE);
                break;
            case R.id.iv_front_delete:
                frontImage = null;
                ivFrontDelete.setVisibility(View.GONE);
                ivCardFront.setVisibility(View.GONE);
                break;
            case R.id.iv_license_delete:
                licenseImage = null;
                ivLicense.setVisibility(View.GONE);
                ivLicenseDelete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs the checks in order, and each failure overwrites errorMsg, so only the last failing
     * check is shown. For example, if both the name and the phone are empty, only the phone
     * message appears.
     */
    private void getParam() {
        String errorMsg = "";
        String name = etName.getText().toString();
        if (TextUtil.isEmpty(name)) {
            errorMsg = "请输入您的姓名";
        }

        String companyName = etCompanyName.getText().toString();
        if (TextUtil.isEmpty(companyName)) {
            // The company name is required only in company mode; in personal mode an empty one is
            // still sent.
            if (!isPersonal) {
                errorMsg = "请输入公司名称";
            }
        }

        String phone = etPhone.getText().toString();
        if (TextUtil.isEmpty(phone)) {
            errorMsg = "请输入您的手机号";
        }

        String code = etCode.getText().toString();
        // The code is asked for only while its row shows; a certified record (status 1) hides it.
        if (TextUtil.isEmpty(code) && llCode.getVisibility() == View.VISIBLE) {
            errorMsg = "请输入您的验证码";
        }

        // Images are optional but all-or-nothing: personal mode fails when exactly one of
        // front/back is set; company mode fails when one or two of the three are set.
        if (isPersonal) {
            if ((!TextUtil.isEmpty(frontImage) || !TextUtil.isEmpty(backImage))) {
                if (TextUtil.isEmpty(frontImage) || TextUtil.isEmpty(backImage)) {
                    errorMsg = "选填项为全填或全不填";
                }
            }
        } else {
            if ((!TextUtil.isEmpty(frontImage) || !TextUtil.isEmpty(backImage) || !TextUtil.isEmpty(licenseImage))) {
                if (TextUtil.isEmpty(frontImage) || TextUtil.isEmpty(backImage) || TextUtil.isEmpty(licenseImage)) {
                    errorMsg = "选填项为全填或全不填";
                }
            }
        }

        // Any message blocks submission; an empty errorMsg means every check passed.
        if (!TextUtil.isEmpty(errorMsg)) {
            DataManager.getInstance(this).showToast(errorMsg);
            return;
        }

        // Every key is always sent, including empty strings and null image names for slots the
        // user left empty.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("authenticationName", name);
        hashMap.put("companyName", companyName);
        hashMap.put("telNo", phone);
        hashMap.put("sendCode", code);
        hashMap.put("identitycardFront", frontImage);
        hashMap.put("identitycardBehind", backImage);
        hashMap.put("companyBusinessLicense", licenseImage);
        submit(hashMap);
    }

    /**
     * The endpoint depends on isPersonal; only success is overridden, so failures get the
     * listener's default handling.
     */
    private void submit(Map<String, Object> hashMap) {
        if (isPersonal) {
            mModel.authPerson(hashMap, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    showDialog();
                }

            });
        } else {
            mModel.authCompany(hashMap, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                    showDialog();
                }

            });
        }
    }

    /**
     * Both the confirm button and the delete button close the screen after a successful
     * submission.
     */
    private void showDialog() {
        new UIAlertDialog(context).builder().setTitle("提交成功")
                .setMsg("认证资料提交成功，后台正在人工审核，\n请耐心等待～")
                .setPositiveButton("确认", v -> {
                    finish();
                }).setDeleteButton(v -> {
            finish();
        }).show();
    }

    @Override
    protected void initializeView() {
        // Ticks every second for 60 s; the label shows the whole seconds left, truncated, so 45500
        // ms shows "45s".
        timer = new CountDownTimer(60 * 1000, 1000) {//倒计时60s
            @Override
            public void onTick(long millisUntilFinished) {
                //按钮不可点击
                tvSendCode.setClickable(false);
                //可在这设置显示请求验证码的秒数
                mDataManager.setValueToView(tvSendCode, millisUntilFinished / 1000 + "s");
            }

            // Makes the button clickable again and shows resend text once the countdown ends.
            @Override
            public void onFinish() {
                //按钮可点击
                tvSendCode.setClickable(true);
                //设置请求验证码的显示
                mDataManager.setValueToView(tvSendCode, "重新发送");
            }
        };
    }

    /**
     * The picker's result comes back through onActivityResult, so selectImageView must be set
     * before this call.
     */
    private void selectImage() {
        // 188 is the request code that onActivityResult matches on.
        mDataManager.openPictureSelector(0, 1, null, 188, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, leaving the images unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 188:
                // Only the first selected item is uploaded.
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                uploadImage(localMedia.get(0).getPath());
                break;
        }
    }

    private void uploadImage(String path) {
        File file = new File(path);
        // A path that does not exist is silently ignored, with no upload and no message.
        if (!file.exists()) {
            return;
        }
        mModel.uploadImage(file, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // The server returns the stored image name in "message"; that name is what gets
                // submitted and what is prefixed for display.
                String imageName = jsonObject.getString("message");
                // Routes the name to the slot chosen before the picker opened, and reveals that
                // slot's delete icon.
                switch (selectImageView.getId()) {
                    case R.id.iv_card_front:
                        ivFrontDelete.setVisibility(View.VISIBLE);
                        frontImage = imageName;
                        break;
                    case R.id.iv_card_back:
                        ivBackDelete.setVisibility(View.VISIBLE);
                        backImage = imageName;
                        break;
                    case R.id.iv_license:
                        ivLicenseDelete.setVisibility(View.VISIBLE);
                        licenseImage = imageName;
                        break;
                }
                // The thumbnail is made visible again here, since a delete click may have hidden
                // it.
                selectImageView.loadSquareImage(getString(R.string.api_base_url) + imageName);
                selectImageView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending ticks from updating the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

}
