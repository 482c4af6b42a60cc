/*
 * Supplies the view for each banner page: createView inflates the item layout without a parent and
 * loads the bean's image URL into its image view.
 */
package com.cyreto.compass.carbuy.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ms.banner.holder.BannerViewHolder;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.BannerBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class BannerView implements BannerViewHolder<BannerBean> {

    private HttpImageView ivImage;

    /**
     * 功   能：创建一个子view
     **/
    @Override
    public View createView(Context context, int position, BannerBean data) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lv_banner, null);
        // The field is overwritten on every call, so it refers only to the most recently created
        // page's image.
        ivImage = view.findViewById(R.id.ivImage);
        ivImage.loadRectImage(data.getImgUrl());
        return view;
    }
}
