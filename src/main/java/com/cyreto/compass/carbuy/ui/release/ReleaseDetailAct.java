/*
 * Shows one car listing from a ReleaseBean that is either fetched by id or handed in through the
 * intent. initializeVariate reads the extras, initializeNavigation picks the title from "from",
 * and initializeView binds the views and attaches the photo grid to photoList. loadDataFromServer
 * either fetches the listing or uses the passed bean, and both routes end in showData. showData
 * fills the text views, rebuilds photoList in place and notifies the adapter, so it needs
 * photoAdapter from initializeView to exist already.
 */
package com.cyreto.compass.carbuy.ui.release;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.CarPhotoAdapter;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.ReleaseBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆详情 of a released car. Opened with "id" (the car id) and "from" 0 (首页) or 1 (我的), in which
 * case the listing is loaded from api/v2/car/info; or with "bean" (the ReleaseBean being edited)
 * and "from" 2, the preview of ReleaseAct, which filled only carInfo and the display names.
 */
public class ReleaseDetailAct extends BaseAppActivity {
    private TextView tvTitle;
    private TextView tvPrice;
    private TextView tvCarBrand;
    private TextView tvCarType;
    private TextView tvEmissionStandard;
    private TextView tvCarDrive;
    private TextView tvCarTime;
    private TextView tvCarLocation;
    private TextView tvCarMileage;
    private TextView tvDescribe;
    private LinearLayout llPhoto;
    private RecyclerView rvPhoto;

    private String id;
    private int from;
    private ReleaseBean releaseBean;
    /**
     * The adapter holds this same list instance, so showData clears and refills it rather than
     * assigning a new list; a new list would leave the adapter showing the old one.
     */
    private List<String> photoList = new ArrayList<>();
    private CarPhotoAdapter photoAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_release_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        // With no extras, id and releaseBean stay null and from stays 0, so loadDataFromServer
        // calls showData, which returns at once and leaves the screen empty.
        if (getIntent().getExtras() != null) {
            id = getIntent().getStringExtra("id");
            from = getIntent().getIntExtra("from", 0);
            // A passed bean is only shown when id is blank; with a non-blank id, a successful
            // fetch replaces it.
            releaseBean = (ReleaseBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        // Only from == 2 gets the preview title; 0, 1 and any other value get the detail title.
        setTitleName(from == 2 ? "发布预览" : "车辆详情");
    }

    @Override
    protected void initializeView() {
        tvTitle = bindViewById(R.id.tvTitle);
        tvPrice = bindViewById(R.id.tvPrice);
        tvCarBrand = bindViewById(R.id.tvCarBrand);
        tvCarType = bindViewById(R.id.tvCarType);
        tvEmissionStandard = bindViewById(R.id.tvEmissionStandard);
        tvCarDrive = bindViewById(R.id.tvCarDrive);
        tvCarTime = bindViewById(R.id.tvCarTime);
        tvCarLocation = bindViewById(R.id.tvCarLocation);
        tvCarMileage = bindViewById(R.id.tvCarMileage);
        tvDescribe = bindViewById(R.id.tvDescribe);
        llPhoto = bindViewById(R.id.llPhoto);
        rvPhoto = bindViewById(R.id.rvPhoto);
        photoAdapter = new CarPhotoAdapter(photoList);
        // The grid does not scroll on its own, so it expands fully inside the scroll view.
        rvPhoto.setLayoutManager(new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvPhoto.setAdapter(photoAdapter);
    }

    @Override
    protected void loadDataFromServer() {
        // A blank id means there is nothing to fetch, so the bean from the intent is shown
        // directly.
        if (!StringUtil.isBlank(id)) {
            mModel.getReleaseDetail(id, new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    // The "data" string is parsed into a new bean that replaces any passed one; if
                    // the parse yields no carInfo, showData returns without touching the views.
                    releaseBean = JSON.parseObject(result.getString("data"), ReleaseBean.class);
                    showData();
                }

                @Override
                public void onFail(String errorMsg) {
                    // Nothing beyond the base handling runs here, so on failure the views keep
                    // their layout defaults.
                    super.onFail(errorMsg);
                }
            });
        } else {
            showData();
        }
    }

    private void showData() {
        // Every field below is read through carInfo, so without it nothing is shown at all.
        if (releaseBean == null || releaseBean.carInfo == null) {
            return;
        }
        ReleaseBean.CarInfo carInfo = releaseBean.carInfo;
        mDataManager.setValueToView(tvTitle, carInfo.title);
        // The price is kept in fen.
        mDataManager.setValueToView(tvPrice, appUtils.getPriceFormat(carInfo.price, true));
        mDataManager.setValueToView(tvCarBrand, releaseBean.carBrandName);
        mDataManager.setValueToView(tvCarType, releaseBean.carModelName);
        mDataManager.setValueToView(tvEmissionStandard, releaseBean.emissionStandardName);
        mDataManager.setValueToView(tvCarDrive, carInfo.driveType);
        String day = carInfo.onCardTime;
        // Only the date part of "yyyy-MM-dd HH:mm:ss" is shown.
        if (!StringUtil.isBlank(day) && day.length() >= 10) {
            day = day.substring(0, 10);
        }
        mDataManager.setValueToView(tvCarTime, day);
        mDataManager.setValueToView(tvCarLocation, releaseBean.areaName);
        // A mileage of "12000" is shown as "12000公里", and a blank mileage gives empty text rather
        // than a bare unit.
        mDataManager.setValueToView(tvCarMileage, StringUtil.isBlank(carInfo.milage) ? "" : carInfo.milage + "公里");
        mDataManager.setValueToView(tvDescribe, carInfo.instruction);

        photoList.clear();
        // The preview has its pictures in carInfo only; a loaded listing has them at the top level.
        if (from == 2) {
            // The argument order sets the grid order: banner, then exterior, interior, chassis and
            // other pictures.
            addPhotos(carInfo.banner, carInfo.exterior, carInfo.interior, carInfo.chassis, carInfo.otherPic);
        } else {
            addPhotos(releaseBean.banner, releaseBean.exterior, releaseBean.interior, releaseBean.chassis, releaseBean.otherPic);
        }
        photoAdapter.notifyDataSetChanged();
        // The photo section is hidden when all five lists are null or empty.
        mDataManager.setViewVisibility(llPhoto, !photoList.isEmpty());
    }

    @SafeVarargs
    private final void addPhotos(List<String>... lists) {
        for (List<String> list : lists) {
            if (list != null) {
                photoList.addAll(list);
            }
        }
    }
}
