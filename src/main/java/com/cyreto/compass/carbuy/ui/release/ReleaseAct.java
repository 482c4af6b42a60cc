/*
 * Lets a seller build a car listing, either new or loaded by id for editing, then save, submit or
 * preview it. releaseBean holds the form state: getParam copies every input and upload list into
 * it, and initView copies a loaded bean back into the form. Picker rows start SelectAct with
 * request code 101, and currentPicker records which field the result fills. Media picker results
 * are uploaded one file at a time before the matching layout gets the list. A new listing loads
 * its lookup lists only after the seller's certification check passes, while editing loads them at
 * once.
 */
package com.cyreto.compass.carbuy.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.CarBrandBean;
import com.cyreto.compass.carbuy.bean.CarTypeBean;
import com.cyreto.compass.carbuy.bean.CityNameBean;
import com.cyreto.compass.carbuy.bean.ReleaseBean;
import com.cyreto.compass.carbuy.bean.UserBean;
import com.cyreto.compass.carbuy.bean.VideoBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.SelectAct;
import com.cyreto.compass.carbuy.ui.certification.CertificationAct;
import com.cyreto.compass.carbuy.ui.certification.CertificationDetailAct;
import com.cyreto.compass.carbuy.ui.common.CityListAct;
import com.cyreto.compass.carbuy.utils.RegisterDataUtils;
import com.cyreto.compass.carbuy.view.CommonDialog;
import com.cyreto.compass.carbuy.view.uploadimage.UploadImageLayout;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.time.Utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布车辆
 */
public class ReleaseAct extends BaseAppActivity {
    /**
     * Assigned by the ViewBinder; the six upload layouts hold banner, exterior, interior, chassis,
     * video and other media, filled by initList and setFileList and read back by getParam.
     */
    @Bind(R.id.ulBanner)
    UploadImageLayout ulBanner;
    @Bind(R.id.ulOut)
    UploadImageLayout ulOut;
    @Bind(R.id.ulIn)
    UploadImageLayout ulIn;
    @Bind(R.id.ulBottom)
    UploadImageLayout ulBottom;
    @Bind(R.id.ulVideo)
    UploadImageLayout ulVideo;
    @Bind(R.id.ulOther)
    UploadImageLayout ulOther;
    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.etDescribe)
    EditText etDescribe;
    @Bind(R.id.etPrice)
    EditText etPrice;
    @Bind(R.id.etCarNo)
    EditText etCarNo;
    @Bind(R.id.etHorsepower)
    EditText etHorsepower;
    @Bind(R.id.etCarGear)
    EditText etCarGear;
    @Bind(R.id.etCarMileage)
    EditText etCarMileage;
    @Bind(R.id.etCarEngine)
    EditText etCarEngine;
    /**
     * These labels show names chosen in the pickers or the date dialog; onActivityResult keeps the
     * type, brand and emission ids in carInfo separately, and getParam copies the label text into
     * the bean's name fields.
     */
    @Bind(R.id.tvCarType)
    TextView tvCarType;
    @Bind(R.id.tvCarTime)
    TextView tvCarTime;
    @Bind(R.id.tvCarLocation)
    TextView tvCarLocation;
    @Bind(R.id.tvCarBrand)
    TextView tvCarBrand;
    @Bind(R.id.tvEmissionStandard)
    TextView tvEmissionStandard;
    @Bind(R.id.tvCarDrive)
    TextView tvCarDrive;

    /**
     * Lookup lists offered by the pickers; loadData fills them from the local cache or the server,
     * and they stay empty until then.
     */
    private List<CarTypeBean> carTypeBeanList = new ArrayList<>();
    private List<CarTypeBean> emissionBeanList = new ArrayList<>();
    private List<CarBrandBean> carBrandBeanList = new ArrayList<>();
    private List<CarTypeBean> driveBeanList = new ArrayList<>();
    /**
     * Starts as an empty bean. For a new listing initializeVariate gives it a CarInfo; for an
     * edit, loadDataFromServer replaces the whole object with the fetched detail.
     */
    private ReleaseBean releaseBean = new ReleaseBean();
    /**
     * Set by onViewClicked when a SelectAct picker opens: 0 type, 1 brand, 2 emission standard, 3
     * drive. onActivityResult uses it to route the shared request code 101 to the right field.
     */
    private int currentPicker;
    /**
     * Created on the first showDateDialog call and reused afterwards.
     */
    private CommonDialog dataDialog;
    /**
     * Listing id from the intent; empty means a new listing.
     */
    private String id;
    /**
     * Certification record from getAuthInfo, fetched only for a new listing; showAuthDialog reads
     * it to choose the certification screen.
     */
    private UserBean authBean;

    /**
     * With an id present, carInfo stays null until the detail loads, so onViewClicked and the
     * preview button do nothing until then.
     */
    @Override
    protected void initializeVariate() {
        if (getIntent().getExtras() != null) {
            id = getIntent().getStringExtra("id");
        }
        if (TextUtil.isEmpty(id)) {
            releaseBean.carInfo = new ReleaseBean.CarInfo();
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("发布车辆");
        znzToolBar.setNavRightText("发布预览");
        znzToolBar.setOnNavRightClickListener(v -> {
            // Preview copies the inputs without validation through getParam(true) and hands the
            // whole bean to ReleaseDetailAct as "bean" with from 2.
            if (releaseBean.carInfo != null && getParam(true)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", releaseBean);
                bundle.putInt("from", 2);
                gotoActivity(ReleaseDetailAct.class, bundle);
            }
        });
    }

    /**
     * Runs when the edit detail arrives. It fills every input from the loaded bean, then the media
     * layouts via initList; a null bean from the parse leaves the form empty.
     */
    private void initView() {
        if (releaseBean == null || releaseBean.carInfo == null) {
            return;
        }
        etTitle.setText(releaseBean.carInfo.title);
        etDescribe.setText(releaseBean.carInfo.instruction);
        // Price is stored in hundredths (getParam multiplies by 100) and scaled back down, so
        // 1500000 shows as 15000 and 1250 as 12.5. A draft saved without a price leaves it empty.
        if (!TextUtil.isEmpty(releaseBean.carInfo.price)) {
            float aFloat = Float.parseFloat(releaseBean.carInfo.price) / 100f;
            etPrice.setText(aFloat == (int) aFloat ? "" + (int) aFloat : "" + aFloat);
        }
        etCarNo.setText(releaseBean.carInfo.carSeries);
        tvCarType.setText(releaseBean.carModelName);
        String onCardTime = releaseBean.carInfo.onCardTime;
        String day = onCardTime;
        // Keeps the first ten characters, dropping the time part that getParam appends, so the
        // label holds only the date; shorter values are shown unchanged.
        if (!TextUtil.isEmpty(onCardTime) && onCardTime.length() >= 10) {
            day = onCardTime.substring(0, 10);
        }
        tvCarTime.setText(day);
        tvCarLocation.setText(releaseBean.areaName);
        tvCarBrand.setText(releaseBean.carBrandName);
        tvEmissionStandard.setText(releaseBean.emissionStandardName);
        etHorsepower.setText(releaseBean.carInfo.horsePower);
        tvCarDrive.setText(releaseBean.carInfo.driveType);
        etCarGear.setText(releaseBean.carInfo.gearboxPosition);
        etCarMileage.setText(releaseBean.carInfo.milage);
        etCarEngine.setText(releaseBean.carInfo.powerBrand);
        initList();
    }

    /**
     * Each non-empty list on the loaded bean becomes LocalMedia entries pointing at the stored
     * paths, and empty or null lists leave their layout untouched. It reads releaseBean's own
     * lists, while getParam writes the lists inside carInfo.
     */
    private void initList() {
        if (releaseBean.banner != null && !releaseBean.banner.isEmpty()) {
            List<LocalMedia> list = new ArrayList<>();
            for (String s : releaseBean.banner) {
                LocalMedia media = new LocalMedia();
                media.setPath(s);
                list.add(media);
            }
            ulBanner.setList(list);
        }
        if (releaseBean.exterior != null && !releaseBean.exterior.isEmpty()) {
            List<LocalMedia> list = new ArrayList<>();
            for (String s : releaseBean.exterior) {
                LocalMedia media = new LocalMedia();
                media.setPath(s);
                list.add(media);
            }
            ulOut.setList(list);
        }
        if (releaseBean.interior != null && !releaseBean.interior.isEmpty()) {
            List<LocalMedia> list = new ArrayList<>();
            for (String s : releaseBean.interior) {
                LocalMedia media = new LocalMedia();
                media.setPath(s);
                list.add(media);
            }
            ulIn.setList(list);
        }
        if (releaseBean.chassis != null && !releaseBean.chassis.isEmpty()) {
            List<LocalMedia> list = new ArrayList<>();
            for (String s : releaseBean.chassis) {
                LocalMedia media = new LocalMedia();
                media.setPath(s);
                list.add(media);
            }
            ulBottom.setList(list);
        }
        if (releaseBean.otherPic != null && !releaseBean.otherPic.isEmpty()) {
            List<LocalMedia> list = new ArrayList<>();
            for (String s : releaseBean.otherPic) {
                LocalMedia media = new LocalMedia();
                media.setPath(s);
                list.add(media);
            }
            ulOther.setList(list);
        }
        if (releaseBean.videos != null && !releaseBean.videos.isEmpty()) {
            List<LocalMedia> list = new ArrayList<>();
            for (VideoBean videoBean : releaseBean.videos) {
                LocalMedia media = new LocalMedia();
                media.setPath(videoBean.getVideoUrl());
                // Video entries take the VideoBean's URL and are tagged with an mp4 picture type,
                // unlike the image entries above.
                media.setPictureType("video/mp4");
                list.add(media);
            }
            ulVideo.setList(list);
        }
    }

    /**
     * Edit mode fetches the listing detail and the lookup lists with no certification check.
     */
    @Override
    protected void loadDataFromServer() {
        if (!TextUtil.isEmpty(id)) {
            mModel.getReleaseDetail(id, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    // Replaces the bean wholesale, so initView then refills the form from the
                    // fetched data only.
                    releaseBean = JSON.parseObject(result.getString("data"), ReleaseBean.class);
                    initView();
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                }
            });
            // Called right after the detail request is sent, not from its callback, so the lookup
            // lists load alongside the detail.
            loadData();
            return;
        }
        // For a new listing, the lookup lists load only when status is 1. Statuses 0, 2 and 3 show
        // a dialog whose buttons all finish this screen; a null record or any other status does
        // nothing further.
        mModel.getAuthInfo(new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                authBean = JSON.parseObject(result.getString("data"), UserBean.class);
                if (authBean == null) {
                    return;
                }
                if (authBean.status == 1) {
                    loadData();
                } else if (authBean.status == 0) {
                    showAuthDialog("提醒", "为确保消息真实，您需要先认证，\n只有认证过的卖家才可以添加车辆哦～", "去认证");
                } else if (authBean.status == 2) {
                    showAuthDialog("提醒", "后台正在人工审核认证资料中，\n请耐心等待～", "确认");
                } else if (authBean.status == 3) {
                    showAuthDialog("认证失败", "认证失败，\n请重新认证～", "去认证");
                }
            }
        });
    }

    /**
     * The four lists follow one pattern. Each reads the JSON cached under its key (BRAND,
     * TYPE_BEAN, EMISSION, DRIVE) and uses it when it parses to a non-empty list. Otherwise it
     * requests the list from the server and caches the response. Requests are asynchronous, so a
     * server-backed list stays empty until its response arrives.
     */
    private void loadData() {
        String car_brand = DataManager.getInstance(context).getListString("BRAND");
        List<CarBrandBean> tempList = new Gson().fromJson(car_brand, new TypeToken<List<CarBrandBean>>() {
        }.getType());
        if (tempList != null && !tempList.isEmpty()) {
            carBrandBeanList.clear();
            carBrandBeanList.addAll(tempList);
        } else {
            // The brand request takes no parameters, unlike the three dictionary requests below,
            // which each pass a dictCode.
            HashMap<String, String> params = new HashMap<>();
            mModel.requestCarBrand(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    carBrandBeanList.clear();
                    carBrandBeanList.addAll(JSONArray.parseArray(result.getString("data"), CarBrandBean.class));
                    // Cached only on success; after a failed request the cache stays empty, so the
                    // next loadData asks the server again.
                    DataManager.getInstance(context).putList("BRAND", carBrandBeanList);
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                }
            });
        }
        String car_type = DataManager.getInstance(context).getListString("TYPE_BEAN");
        List<CarTypeBean> tempList2 = new Gson().fromJson(car_type, new TypeToken<List<CarTypeBean>>() {
        }.getType());
        if (tempList2 != null && !tempList2.isEmpty()) {
            carTypeBeanList.clear();
            carTypeBeanList.addAll(tempList2);
        } else {
            Map<String, String> params = new HashMap<>();
            // CAR_TYPE, EMISSION and DRIVE_TYPE all go through requestCarType, differing only in
            // dictCode and in the cache key used for the result.
            params.put("dictCode", "CAR_TYPE");
            mModel.requestCarType(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    carTypeBeanList.clear();
                    carTypeBeanList.addAll(JSONArray.parseArray(result.getString("data"), CarTypeBean.class));
                    DataManager.getInstance(context).putList("TYPE_BEAN", carTypeBeanList);
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                }
            });
        }
        String emission = DataManager.getInstance(this).getListString("EMISSION");
        List<CarTypeBean> tempList3 = new Gson().fromJson(emission, new TypeToken<List<CarTypeBean>>() {
        }.getType());
        if (tempList3 != null && !tempList3.isEmpty()) {
            emissionBeanList.clear();
            emissionBeanList.addAll(tempList3);
        } else {
            Map<String, String> params = new HashMap<>(1);
            params.put("dictCode", "EMISSION");
            mModel.requestCarType(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    emissionBeanList.clear();
                    emissionBeanList.addAll(JSONArray.parseArray(result.getString("data"), CarTypeBean.class));
                    DataManager.getInstance(ReleaseAct.this).putList("EMISSION", emissionBeanList);
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                }
            });
        }
        String drive = DataManager.getInstance(this).getListString("DRIVE");
        List<CarTypeBean> tempList4 = new Gson().fromJson(drive, new TypeToken<List<CarTypeBean>>() {
        }.getType());
        if (tempList4 != null && !tempList4.isEmpty()) {
            driveBeanList.clear();
            driveBeanList.addAll(tempList4);
        } else {
            Map<String, String> params = new HashMap<>(1);
            params.put("dictCode", "DRIVE_TYPE");
            mModel.requestCarType(params, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    driveBeanList.clear();
                    driveBeanList.addAll(JSONArray.parseArray(result.getString("data"), CarTypeBean.class));
                    DataManager.getInstance(ReleaseAct.this).putList("DRIVE", driveBeanList);
                }

                @Override
                public void onFail(String errorMsg) {
                    super.onFail(errorMsg);
                }
            });
        }
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_release, 1};
    }

    @Override
    protected void initializeView() {

    }

    /**
     * Picker rows build an options list and start SelectAct, the time row opens the date dialog,
     * and the location row opens CityListAct. Save and submit send carInfo to saveCar.
     */
    @OnClick({R.id.llCarType, R.id.llCarTime, R.id.llCarLocation, R.id.llCarBrand, R.id.llEmissionStandard, R.id.llCarDrive, R.id.tvSave, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Until an edited listing is loaded there is no carInfo to pick into or save.
        if (releaseBean.carInfo == null) {
            return;
        }
        // Every picker case maps its beans to CityNameBean id and name pairs, the type SelectAct
        // takes; brands use getName while the dictionary lists use getDictName.
        List<CityNameBean> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.llCarType:
                for (CarTypeBean carTypeBean : carTypeBeanList) {
                    CityNameBean cityNameBean = new CityNameBean();
                    cityNameBean.setId(carTypeBean.getId());
                    cityNameBean.setCityName(carTypeBean.getDictName());
                    list.add(cityNameBean);
                }
                gotoSelectAct("选择车型", "全部车型", list);
                // Set right after starting SelectAct; the result arrives later through
                // onActivityResult, by which time this value is in place.
                currentPicker = 0;
                break;
            case R.id.llCarTime:
                showDateDialog();
                break;
            case R.id.llCarLocation:
                // No result is read back from CityListAct here. The location label and areaId are
                // set in onMessageEvent on flags 273 and 276.
                Constants.IS_SELECT_AREA = true;
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "发布车辆");
                gotoActivity(CityListAct.class, bundle1);
                break;
            case R.id.llCarBrand:
                for (CarBrandBean carTypeBean : carBrandBeanList) {
                    CityNameBean cityNameBean = new CityNameBean();
                    cityNameBean.setId(carTypeBean.getId());
                    cityNameBean.setCityName(carTypeBean.getName());
                    list.add(cityNameBean);
                }
                gotoSelectAct("选择品牌", "全部品牌", list);
                currentPicker = 1;
                break;
            case R.id.llEmissionStandard:
                for (CarTypeBean carTypeBean : emissionBeanList) {
                    CityNameBean cityNameBean = new CityNameBean();
                    cityNameBean.setId(carTypeBean.getId());
                    cityNameBean.setCityName(carTypeBean.getDictName());
                    list.add(cityNameBean);
                }
                gotoSelectAct("选择排放标准", "全部排放标准", list);
                currentPicker = 2;
                break;
            case R.id.llCarDrive:
                for (CarTypeBean carTypeBean : driveBeanList) {
                    CityNameBean cityNameBean = new CityNameBean();
                    cityNameBean.setId(carTypeBean.getId());
                    cityNameBean.setCityName(carTypeBean.getDictName());
                    list.add(cityNameBean);
                }
                gotoSelectAct("选择驱动形式", "选择驱动形式", list);
                currentPicker = 3;
                break;
            case R.id.tvSave:
                // Save writes isDraft 0 and skips validation, so an incomplete listing can be
                // saved. Submit writes isDraft 1 and sends only when getParam(false) passes.
                releaseBean.carInfo.isDraft = 0;
                if (getParam(true)) {
                    mModel.saveCar(releaseBean.carInfo, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            super.onSuccess(result);
                            showAuthDialog("保存成功", "车辆资料保存成功，\n可在个人中心查看。", "确认");
                        }
                    });
                }
                break;
            case R.id.tvSubmit:
                releaseBean.carInfo.isDraft = 1;
                if (getParam(false)) {
                    mModel.saveCar(releaseBean.carInfo, new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            super.onSuccess(result);
                            showAuthDialog("提交成功", "车辆资料提交成功，后台正在审核，\n可在个人中心查看。", "确认");
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies every form value and all six upload lists into releaseBean. With isSaveOrBrowse it
     * returns true straight after; otherwise it validates the required fields and toasts one
     * message on failure. The copy runs in both cases, so even a failed submit leaves the bean
     * updated.
     */
    private boolean getParam(boolean isSaveOrBrowse) {
        releaseBean.carInfo.title = etTitle.getText().toString();
        releaseBean.carInfo.instruction = etDescribe.getText().toString();
        String text = etPrice.getText().toString();
        if (!TextUtil.isEmpty(text)) {
            // Scaled to hundredths and rounded: "12.5" becomes "1250".
            text = Math.round(Double.parseDouble(text) * 100) + "";
        }
        releaseBean.carInfo.price = text;
        releaseBean.carInfo.carSeries = etCarNo.getText().toString();
        releaseBean.carModelName = tvCarType.getText().toString();
        // A date-only value of at most ten characters gets a midnight time appended, so ten
        // characters become nineteen. Longer values already carry a time and are kept, and an
        // empty label leaves the previous onCardTime in place.
        String time = tvCarTime.getText().toString();
        if (!TextUtil.isEmpty(time)) {
            if (time.length() < 11) {
                releaseBean.carInfo.onCardTime = time + " 00:00:00";
            } else {
                releaseBean.carInfo.onCardTime = time;
            }
        }
        releaseBean.areaName = tvCarLocation.getText().toString();
        releaseBean.carBrandName = tvCarBrand.getText().toString();
        releaseBean.carInfo.gearboxPosition = etCarGear.getText().toString();
        releaseBean.carInfo.horsePower = etHorsepower.getText().toString();
        releaseBean.carInfo.milage = etCarMileage.getText().toString();
        releaseBean.carInfo.driveType = tvCarDrive.getText().toString();
        releaseBean.carInfo.powerBrand = etCarEngine.getText().toString();
        releaseBean.emissionStandardName = tvEmissionStandard.getText().toString();
        // Each carInfo list is cleared and refilled from its layout, so repeated calls don't pile
        // up duplicates; the bean must supply non-null lists.
        if (releaseBean.carInfo.banner.size() > 0) {
            releaseBean.carInfo.banner.clear();
        }
        releaseBean.carInfo.banner.addAll(ulBanner.getImageList());
        if (releaseBean.carInfo.exterior.size() > 0) {
            releaseBean.carInfo.exterior.clear();
        }
        releaseBean.carInfo.exterior.addAll(ulOut.getImageList());
        if (releaseBean.carInfo.interior.size() > 0) {
            releaseBean.carInfo.interior.clear();
        }
        releaseBean.carInfo.interior.addAll(ulIn.getImageList());
        if (releaseBean.carInfo.chassis.size() > 0) {
            releaseBean.carInfo.chassis.clear();
        }
        releaseBean.carInfo.chassis.addAll(ulBottom.getImageList());
        if (releaseBean.carInfo.videos.size() > 0) {
            releaseBean.carInfo.videos.clear();
        }
        releaseBean.carInfo.videos.addAll(ulVideo.getImageList());
        if (releaseBean.carInfo.otherPic.size() > 0) {
            releaseBean.carInfo.otherPic.clear();
        }
        releaseBean.carInfo.otherPic.addAll(ulOther.getImageList());
        if (isSaveOrBrowse) {
            return true;
        }
        // Checks run in order and each failure overwrites error, so the last failing check wins
        // and the title comes first. With both price and title empty, the toast asks for the
        // title. brand, areaId and carModel are ids set only by the pickers and events, not by the
        // visible labels.
        String error = "";
        if (releaseBean.carInfo.banner.size() < 1) {
            error = "至少选择一张轮播图";
        }
        if (TextUtil.isEmpty(releaseBean.carInfo.brand)) {
            error = "请选择品牌";
        }
        if (TextUtil.isEmpty(releaseBean.carInfo.areaId)) {
            error = "请选择车辆所在地";
        }
        if (TextUtil.isEmpty(releaseBean.carInfo.onCardTime)) {
            error = "请选择上牌时间";
        }
        if (TextUtil.isEmpty(releaseBean.carInfo.carModel)) {
            error = "请填写车型";
        }
        if (TextUtil.isEmpty(releaseBean.carInfo.carSeries)) {
            error = "请填写车牌";
        }
        if (TextUtil.isEmpty(releaseBean.carInfo.price)) {
            error = "请填写售价";
        }
        if (TextUtil.isEmpty(releaseBean.carInfo.instruction)) {
            error = "请填写描述";
        }
        if (TextUtil.isEmpty(releaseBean.carInfo.title)) {
            error = "请填写标题";
        }
        if (TextUtil.isEmpty(error)) {
            return true;
        }
        DataManager.getInstance(this).showToast(error);
        return false;
    }

    /**
     * Every picker shares request code 101, so onActivityResult relies on currentPicker to know
     * which field the result fills.
     */
    private void gotoSelectAct(String title, String hint, List<CityNameBean> list) {
        gotoActivityForResult(SelectAct.class, SelectAct.startSelectAct(title, hint, list), 101);
    }

    /**
     * The dialog and its RegisterDataUtils are built on the first call only; later calls show the
     * same dialog again.
     */
    private void showDateDialog() {
        if (dataDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setContentView(R.layout.layout_data);
            dataDialog = builder.create();
            dataDialog.setCancelable(true);
            View view = dataDialog.getContentView();
            new RegisterDataUtils(this, view, new RegisterDataUtils.OnDatePickListener() {
                @Override
                public void onClick(String year, String month, String day, String fourth, String fifth) {
                    // The picker's year and month markers become hyphens and the day marker is
                    // removed, giving a date-only string that getParam later pads with a time.
                    tvCarTime.setText((year + month + day).replace("年", "-").replace("月", "-").replace("日", ""));
                    dataDialog.dismiss();
                }

                @Override
                public void dismiss() {
                    dataDialog.dismiss();
                }
            }, true, true, true, false, false);
        }
        dataDialog.show();
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // SelectAct returns the chosen CityNameBean under "value"; a missing value is
                // ignored.
                CityNameBean cityNameBean = (CityNameBean) data.getSerializableExtra("value");
                if (cityNameBean == null) {
                    return;
                }
                switch (currentPicker) {
                    case 0:
                        releaseBean.carInfo.carModel = cityNameBean.getId();
                        tvCarType.setText(cityNameBean.getCityName());
                        break;
                    case 1:
                        releaseBean.carInfo.brand = cityNameBean.getId();
                        tvCarBrand.setText(cityNameBean.getCityName());
                        break;
                    case 2:
                        releaseBean.carInfo.emissionStandard = cityNameBean.getId();
                        tvEmissionStandard.setText(cityNameBean.getCityName());
                        break;
                    case 3:
                        // Drive stores the chosen name rather than its id, the same text getParam
                        // copies from the drive label into this field.
                        releaseBean.carInfo.driveType = cityNameBean.getCityName();
                        tvCarDrive.setText(cityNameBean.getCityName());
                        break;
                    default:
                        break;
                }
            } else {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Any request code other than 101 is treated as a media picker result; setFileList
                // acts only on codes 181 to 186.
                uploadImage(selectList, requestCode);
            }
        }
    }

    /**
     * Entries whose path is an existing file are uploaded, and the rest keep their current path.
     * With nothing to upload, the kept list is applied directly. Otherwise the kept entries come
     * first and the uploaded ones follow in upload order.
     */
    private void uploadImage(List<LocalMedia> selectList, int requestCode) {
        if (selectList == null || selectList.size() < 1) {
            return;
        }
        // The first entry's picture type is used as the type of every uploaded entry.
        String type = selectList.get(0).getPictureType();
        List<File> files = new ArrayList<>();
        List<LocalMedia> localMedia = new ArrayList<>();
        for (LocalMedia media : selectList) {
            File file = new File(media.getPath());
            if (file.exists()) {
                files.add(file);
            } else {
                localMedia.add(media);
            }
        }
        if (files.size() < 1) {
            setFileList(localMedia, requestCode);
            return;
        }
        upload(files, localMedia, requestCode, type);
    }

    /**
     * Uploads the head of file and records the server's "message" value as the new path. It then
     * removes that file and calls itself until the list is empty, so files go up one at a time in
     * order. Both lists are mutated across callbacks and passed on by reference.
     */
    private void upload(List<File> file, List<LocalMedia> localMedia, int flag, String type) {
        mModel.uploadImage(file.get(0), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                String message = result.getString("message");
                LocalMedia media = new LocalMedia();
                media.setPath(message);
                media.setPictureType(type);
                localMedia.add(media);
                file.remove(0);
                if (file.size() > 0) {
                    upload(file, localMedia, flag, type);
                } else {
                    setFileList(localMedia, flag);
                }
            }

            // A failed upload ends the chain, so setFileList isn't called and the layout keeps its
            // previous contents.
            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        });
    }

    /**
     * Routes the final media list to the layout that matches the request code.
     */
    private void setFileList(List<LocalMedia> selectList, int requestCode) {
        // Called before the switch, so it runs even for an unmatched code.
        hidePd();
        switch (requestCode) {
            case 181:
                ulBanner.setList(selectList);
                break;
            case 182:
                ulOut.setList(selectList);
                break;
            case 183:
                ulIn.setList(selectList);
                break;
            case 184:
                ulBottom.setList(selectList);
                break;
            case 185:
                ulVideo.setList(selectList);
                break;
            case 186:
                ulOther.setList(selectList);
                break;
            default:
                break;
        }
    }

    /**
     * One dialog for certification prompts and save or submit results. A positive button labelled
     * with the confirm text posts EventRefresh 265 and finishes. Any other label opens
     * certification: the detail screen with the stored record when status is 3, flagged personal
     * when the type is "person", and otherwise the certification form. The delete button just
     * finishes.
     */
    private void showAuthDialog(String title, String msg, String rightTitle) {
        new UIAlertDialog(this.context).builder().setTitle(title)
                .setMsg(msg)
                .setPositiveButton(rightTitle, v -> {
                    if ("确认".equals(rightTitle)) {
                        EventBus.getDefault().post(new EventRefresh(265));
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        if (authBean != null && authBean.status == 3) {
                            if ("person".equals(authBean.authenticationType)) {
                                bundle.putBoolean("isPersonal", true);
                                bundle.putSerializable("bean", authBean);
                                gotoActivity(CertificationDetailAct.class, bundle);
                                finish();
                            } else {
                                bundle.putBoolean("isPersonal", false);
                                bundle.putSerializable("bean", authBean);
                                gotoActivity(CertificationDetailAct.class, bundle);
                                finish();
                            }
                        } else {
                            gotoActivity(CertificationAct.class);
                            finish();
                        }
                    }
                }).setDeleteButton(v -> {
            finish();
        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Runs on the main thread. Flag 273 shows the temp "area" value as the location, 276 stores
     * the temp "areaId" in carInfo and 277 closes the screen; other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 273) {
            tvCarLocation.setText(mDataManager.readTempData("area"));
        } else if (event.getFlag() == 276) {
            // Needs carInfo to exist; for an edited listing that holds only once the detail has
            // loaded.
            releaseBean.carInfo.areaId = mDataManager.readTempData("areaId");
        } else if (event.getFlag() == 277) {
            finish();
        }
    }
}
