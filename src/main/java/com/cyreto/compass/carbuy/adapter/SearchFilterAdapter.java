/*
 * Shows the chosen search filters as labeled rows, each with a delete area. convert writes the
 * bean's dict name into tvTitle and registers the id of llDelete with the holder, so a tap there
 * is reported as a child click instead of being handled in this adapter.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.CarTypeBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class SearchFilterAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.llDelete)
    LinearLayout llDelete;

    public SearchFilterAdapter(@Nullable List<CarTypeBean> data) {
        super(R.layout.item_lv_search_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean bean) {
        mDataManager.setValueToView(tvTitle,bean.getDictName());

        helper.addOnClickListener(R.id.llDelete);

    }

    /**
     * Row taps are ignored; in convert, only the delete area is wired for clicks.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
