/*
 * Shows and edits the user's profile: a row group of name, phone and area, a tappable avatar, and
 * the app version. Rows start from locally stored temp data. loadDataFromServer then fetches the
 * profile, saves it, and refreshes the rows from the same keys. A new avatar goes from the picture
 * selector through onActivityResult to an upload, and an area change arrives as an EventRefresh.
 * Leaving by the toolbar or back sends the stored area id to the server.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.UserBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.common.CityListAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoAct extends BaseAppActivity {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.llHeader)
    LinearLayout llHeader;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.tvVersion)
    TextView tvVersion;
    /**
     * Row order is fixed as name, phone, area; loadDataFromServer and onMessageEvent address rows
     * by index 0 to 2, so inserting a row shifts which one they update.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_user_info, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("个人资料");
        // Sends the update before closing, so the server receives the area chosen on this screen.
        znzToolBar.setOnNavLeftClickListener(view -> {
            updateUserInfo();
            finish();
        });
    }

    @Override
    protected void initializeView() {
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("姓名").withEnableArraw(true)
                .withValue(mDataManager.readTempData("userName"))
                .withTextSize(14)
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withOnClickListener(v -> {
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("手机号").withEnableArraw(true)
                .withValue(mDataManager.readTempData("telNo"))
                .withTextSize(14)
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withInputMode(33)
                .withOnClickListener(v -> {
                    gotoActivity(ChangePhoneAct.class);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("区域")
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withValue(mDataManager.readTempData("area"))
                .withTextSize(14)
                .withEnableArraw(true)
                .withOnClickListener(v -> {
                    // Sets the shared IS_SELECT_AREA flag and passes a "from" tag before opening
                    // the city list; the area row is refreshed later when an EventRefresh with
                    // flag 273 arrives.
                    Constants.IS_SELECT_AREA = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "个人中心");
                    gotoActivity(CityListAct.class, bundle);
                })
                .build());
        commonRowGroup.notifyDataChanged(rowDescriptionList);

        mDataManager.setValueToView(tvVersion, "当前版本号:" + StringUtil.getVersionName(activity));
    }

    @Override
    protected void loadDataFromServer() {
        HashMap<String, String> data = new HashMap<>();
        mModel.requestUserInfo(data, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // The profile arrives as a JSON string under "data"; after saving it, the rows
                // reread the temp keys "userName", "telNo" and "area" rather than the UserBean
                // fields.
                UserBean userBean = JSON.parseObject(data.getString("data"), UserBean.class);
                AppUtils.getInstance(activity).saveUserData(userBean);
                ivHeader.loadHeaderImage(userBean.getHeadUrl());
                rowDescriptionList.get(0).setValue(mDataManager.readTempData("userName"));
                rowDescriptionList.get(1).setValue(mDataManager.readTempData("telNo"));
                rowDescriptionList.get(2).setValue(mDataManager.readTempData("area"));
                commonRowGroup.notifyDataChanged(rowDescriptionList);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which finishes the activity, so the update request is sent while the
        // screen closes.
        updateUserInfo();
    }

    public void updateUserInfo() {
        Map<String, String> data = new HashMap<>();
        // The only field sent is "area": the id of the area shown, which CityListAct stores as
        // "areaId" when one is picked.
        data.put("area", mDataManager.readTempData(Constants.User.AREAID));
        // Both callbacks only defer to the base listener; the caller neither waits for nor checks
        // the result.
        mModel.requestUpdateUserInfo(data, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
    }

    @OnClick({R.id.llHeader})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.llHeader) {//头像
            // Starts a cropping picture selector with count 1; onActivityResult handles the picked
            // image under request code 188.
            mDataManager.openPictureSelectorWithCrop(1, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive refresh events; onDestroy unregisters to stop
        // delivery to a destroyed activity.
        EventManager.register(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only request code 188 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectHeaderList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item's path is uploaded.
                    mModel.uploadImageSingle(selectHeaderList.get(0).getPath(), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            super.onSuccess(data);
                            // The uploaded image URL comes back in the "message" field; it is
                            // stored as "headUrl", shown, and announced with EventRefresh flag 262
                            // so other subscribers can refresh.
                            String headUrl = data.getString("message");
                            mDataManager.saveTempData("headUrl", headUrl);
                            ivHeader.loadHeaderImage(headUrl);
                            EventBus.getDefault().post(new EventRefresh(262));
                            mDataManager.showToast("修改成功");
                        }

                        @Override
                        public void onFail(String message) {
                            super.onFail(message);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 273:
                rowDescriptionList.get(2).setValue(mDataManager.readTempData("area"));
                commonRowGroup.notifyDataChanged(rowDescriptionList);
                break;
        }
    }

}
