/*
 * Shows a list of BannerBean items as rounded images inside the item_lv_banner layout. The base
 * adapter calls convert once for each shown item. The adapter registers itself as the click
 * listener, but a click does nothing.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.BannerBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    public BannerAdapter(@Nullable List<BannerBean> data) {
        super(R.layout.item_lv_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        // Registers this adapter as its own click listener again on every bind.
        setOnItemClickListener(this);
        // The item's image URL is drawn with rounded corners.
        ivImage.loadRoundImage(item.getImgUrl());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
