/*
 * Shows a six-row purchase-request form, fetches car-type options from the server, and posts the
 * filled form through mModel.buyCar. The car type is picked from an action sheet built on the
 * fetched list. The location is picked on a city-list screen and comes back through EventRefresh
 * events, which is why onCreate registers the activity with EventManager and onDestroy unregisters
 * it. Rows are read by fixed index, so the order in which initializeView adds them is part of the
 * contract with every other method.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.CarTypeBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.common.CityListAct;
import com.cyreto.compass.carbuy.utils.PopupWindowManager;
import com.cyreto.compass.carbuy.view.uploadimage.UploadImageLayout;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我要买车
 */
public class SellCarAct extends BaseAppActivity {
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.uploadImageLayout)
    UploadImageLayout uploadImageLayout;
    /**
     * Rows in display order: 0 name, 1 phone, 2 car type, 3 company, 4 budget, 5 location.
     * onViewClicked, the sheet handler and onMessageEvent use these indices, so inserting or
     * reordering rows shifts them all.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    /**
     * Kept parallel to items: sheet position n maps to carTypeList entry n, whose id becomes
     * carType.
     */
    private List<CarTypeBean> carTypeList = new ArrayList<>();
    private List<String> items = new ArrayList<>();  //车型选择
    /**
     * Id of the chosen type; it is sent only when non-blank.
     */
    private String carType;  //车型选择
    /**
     * Filled when a 276 event arrives and sent as area only when non-blank.
     */
    private String cityId;  //所在地

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_sell_car, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我要买车");
        znzToolBar.setNavRightImg(R.mipmap.dianhua);
        // The right toolbar icon opens a call popup, and choosing it dials the number stored in
        // temp data under PHONE_NUMBER.
        znzToolBar.setOnNavRightClickListener(v -> PopupWindowManager.getInstance(activity).showCall(znzToolBar, false, (position1, data) -> {
            mDataManager.callPhone(activity, mDataManager.readTempData("PHONE_NUMBER"));
        }));
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("姓名").withRowMode(2)
                .withHint("请输入您的姓名").withOnClickListener(v -> {

                })
                .build());
        // Prefilled with the stored account value, so the phone row may already pass validation
        // without typing.
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("手机").withValue(mDataManager.readTempData("account"))
                .withRowMode(2).withInputMode(33)
                .withHint("请输入您的手机号码").withOnClickListener(v -> {

                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("车型").withHint("请选择您的车型").withEnableArraw(true).withOnClickListener(v -> {


            // The sheet lists whatever loadDataFromServer has added to items; before that request
            // succeeds the list is empty. Example: picking position 1 shows items.get(1) in row 2
            // and stores carTypeList.get(1).getId() as carType.
            new UIActionSheetDialog(activity).builder().addSheetItemList(items, null, position -> {
                rowDescriptionList.get(2).setValue(items.get(position));
                if (!StringUtil.isBlank(items.get(position))) {
                    carType = carTypeList.get(position).getId();
                }

                // The whole list is pushed back to the group after the value change, as every
                // other handler does.
                commonRowGroup.notifyDataChanged(rowDescriptionList);

            }).show();


        })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("单位").withRowMode(2)
                .withHint("请输入单位信息").withOnClickListener(v -> {

                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("预算").withRowMode(2).withInputMode(33)
                .withHint("请输入预算金额").withOnClickListener(v -> {

                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder().withTitle("所在地").withHint("请选择您的所在地").withEnableArraw(true).withOnClickListener(v -> {

            // Sets a shared flag before opening the city list; the chosen area is received later
            // in onMessageEvent, not in onActivityResult.
            Constants.IS_SELECT_AREA = true;
            Bundle bundle = new Bundle();
            bundle.putString("from", "发布车辆");
            gotoActivity(CityListAct.class, bundle);

        })
                .build());
        commonRowGroup.notifyDataChanged(rowDescriptionList);


    }

    @Override
    protected void loadDataFromServer() {

        Map<String, String> data = new HashMap<>();
        data.put("dictCode", "CAR_TYPE");
        // On success, carTypeList and items are refilled from the response. On failure both stay
        // as they were, so the car-type sheet shows no choices.
        mModel.requestCarType(data, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);

                carTypeList.clear();
                // The response's data field is parsed as a JSON array of CarTypeBean.
                carTypeList.addAll(JSONArray.parseArray(data.getString("data"), CarTypeBean.class));
                // Names go into items in the same order as carTypeList, which keeps sheet
                // positions aligned with ids.
                for (CarTypeBean carTypeBean : carTypeList) {
                    items.add(carTypeBean.getDictName());
                }


            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive location updates; onDestroy undoes it.
        EventManager.register(this);

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // Only name and phone are required. They are checked in order, the first failure shows a
        // toast and stops the submit, and the phone must also pass isMobile.
        if (StringUtil.isBlank(rowDescriptionList.get(0).getValue())) {
            mDataManager.showToast("请输入姓名");
            return;
        }
        if (StringUtil.isBlank(rowDescriptionList.get(1).getValue())) {
            mDataManager.showToast("请输入手机号");
            return;
        }
        if (!StringUtil.isMobile(rowDescriptionList.get(1).getValue())) {
            mDataManager.showToast("请输入正确的手机号");
            return;
        }

        Map<String, String> data = new HashMap<>();
        data.put("name", rowDescriptionList.get(0).getValue());
        data.put("telPhone", rowDescriptionList.get(1).getValue());


        // Budget is always sent, even when blank. Company, car type and area are added only when
        // non-blank.
        data.put("budget", rowDescriptionList.get(4).getValue());

        if (!StringUtil.isBlank(rowDescriptionList.get(3).getValue())) {
            data.put("company", rowDescriptionList.get(3).getValue());
        }

        if (!StringUtil.isBlank(carType)) {
            data.put("carType", carType);
        }
        if (!StringUtil.isBlank(cityId)) {
            data.put("area", cityId);
        }

        mModel.buyCar(data, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);

                // The confirmation appears only after success, and both of its buttons finish the
                // activity.
                showDialog();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });

    }

    private void showDialog() {
        new UIAlertDialog(activity).builder().setTitle("提交成功！").setMsg("提交后我们会尽快与您取得联系！")
                .setDeleteButton(v -> {
                    finish();
                })
                .setPositiveButton("确认", v -> {
                    finish();
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                // Request code 188 carries images chosen with PictureSelector, which are handed to
                // the upload layout. Other codes and non-OK results are ignored.
                case 188:

                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    uploadImageLayout.setList(selectList);
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    //接收通知，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 273 brings the area's display name into row 5, and flag 276 brings its id for the
        // request. Both values are read from temp data, so they must be stored before the event is
        // posted.
        if (event.getFlag() == 273) {
            String area = mDataManager.readTempData("area");
            rowDescriptionList.get(5).setValue(area);
            commonRowGroup.notifyDataChanged(rowDescriptionList);

        } else if (event.getFlag() == 276) {
            cityId = mDataManager.readTempData("areaId");

        }

    }
}
