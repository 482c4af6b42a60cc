/*
 * Lays out a city list as letter groups, where each row holds an optional letter heading over a
 * four-column grid of city names. convert uses the letter and the city list to decide which of the
 * two parts show. On every bind it gives the grid a new layout manager and a new CityNameAdapter,
 * so taps on single cities are handled by that nested adapter.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.CityBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 描述：城市列表
 */

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvLetter)
    TextView tvLetter;
    @Bind(R.id.rvCityName)
    RecyclerView rvCityName;

    public CityAdapter(@Nullable List<CityBean> data) {
        super(R.layout.item_lv_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        setOnItemClickListener(this);
        // A row with a blank letter has no heading, and its grid shows only when the city list is
        // non-null and non-empty.
        if (StringUtil.isBlank(item.getLowerCase())) {
            tvLetter.setVisibility(View.GONE);
            if (item.getCityList() == null || item.getCityList().isEmpty()) {
                rvCityName.setVisibility(View.GONE);
            }else{
                rvCityName.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                rvCityName.setLayoutManager(gridLayoutManager);
                CityNameAdapter cityNameAdapter = new CityNameAdapter(item.getCityList());
                rvCityName.setAdapter(cityNameAdapter);
            }
        } else {
            // The grid is set to visible again too, because a recycled row may have hidden it.
            tvLetter.setVisibility(View.VISIBLE);
            rvCityName.setVisibility(View.VISIBLE);
            mDataManager.setValueToView(tvLetter,item.getLowerCase());

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            rvCityName.setLayoutManager(gridLayoutManager);
            // Unlike the blank-letter branch, this branch passes the list on without a null or
            // empty check.
            CityNameAdapter cityNameAdapter = new CityNameAdapter(item.getCityList());
            rvCityName.setAdapter(cityNameAdapter);
        }

    }

    /**
     * A tap on a whole row does nothing; city choices come from the nested CityNameAdapter.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
