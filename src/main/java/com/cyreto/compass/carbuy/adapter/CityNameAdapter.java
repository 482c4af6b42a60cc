/*
 * Shows city names as buttons styled by their selection flag, and on a tap stores the chosen city
 * and posts EventRefresh events about it.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.CityNameBean;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：城市名称
 */

public class CityNameAdapter extends BaseQuickAdapter<CityNameBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public CityNameAdapter(@Nullable List<CityNameBean> data) {
        super(R.layout.item_lv_city_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityNameBean item) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, item.getCityName());
        // Selected cells get white text on the blue rounded background; all others get the normal
        // text colour on the dark one.
        if (item.isSelect()) {
            tvTitle.setTextColor(mDataManager.getColor(R.color.white));
            tvTitle.setBackgroundResource(R.drawable.bg_btn_blue_round_4);
        } else {
            tvTitle.setTextColor(mDataManager.getColor(R.color.text_color));
            tvTitle.setBackgroundResource(R.drawable.bg_btn_dark_round_4);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CityNameBean item = mDataList.get(position);
        // With the flag set the name goes to "area" and event 273 is posted; otherwise it goes to
        // "CITY_SELECT" with event 272.
        if (Constants.IS_SELECT_AREA) { //是否选择地区
            mDataManager.saveTempData("area", item.getCityName());
            EventBus.getDefault().post(new EventRefresh<>(273));
        } else {
            mDataManager.saveTempData("CITY_SELECT", item.getCityName());
            EventBus.getDefault().post(new EventRefresh<>(272));
        }
        // This runs for both branches, so every tap posts two events, the second being 276. Each
        // value is saved before its post, so a subscriber that reads it finds the new one.
        mDataManager.saveTempData("areaId", item.getId());
        EventBus.getDefault().post(new EventRefresh<>(276));
    }
}
