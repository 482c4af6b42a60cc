/*
 * Shows car photo URLs in cells sized from the screen width, and on a tap opens an image preview
 * of the whole list at the tapped photo.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 描述 车辆图片列表
 */

public class CarPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivPhoto)
    HttpImageView ivPhoto;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    public CarPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_lv_car_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        setOnItemClickListener(this);
        int deviceWidth = mDataManager.getDeviceWidth(mContext);
        // Each container takes a third of the device width, with two thirds of that as its height,
        // in integer pixels: a 1080 px screen gives 360 by 240.
        deviceWidth = deviceWidth / 3;
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(deviceWidth, deviceWidth * 2 / 3);
        llContainer.setLayoutParams(llParams);
        // The image is 14 dp narrower than its container and keeps the 3:2 ratio. If dip2px(14)
        // gives 42, the image is 318 by 212, centred.
        int w = deviceWidth - DipUtil.dip2px(14);
        int h = w * 2 / 3;
        LinearLayout.LayoutParams ivPhotoParams = new LinearLayout.LayoutParams(w, h);
        ivPhotoParams.gravity = Gravity.CENTER;
        ivPhoto.setLayoutParams(ivPhotoParams);
        ivPhoto.loadRectImage(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the whole URL list, the tapped position and the tapped view to the preview.
        mDataManager.showImagePreviewMulti(mContext, mDataList, position, view);
    }
}
