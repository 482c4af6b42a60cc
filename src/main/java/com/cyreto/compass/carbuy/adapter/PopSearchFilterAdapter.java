/*
 * Shows filter options as tags whose look follows each CarTypeBean's checked flag. A checked tag
 * has orange text on an orange rounded border, and an unchecked tag has the normal text color on a
 * gray rounded background. The label is the bean's dict name. onItemClick is empty, so taps are
 * not handled here.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.CarTypeBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PopSearchFilterAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public PopSearchFilterAdapter(@Nullable List<CarTypeBean> data) {
        super(R.layout.item_lv_popsearch_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean bean) {
        // Both branches set the text color and the background, so a recycled row never keeps the
        // style of the other state.
        if(bean.isChecked()){
            tvTitle.setTextColor(mDataManager.getColor(R.color.orange));
            tvTitle.setBackgroundResource(R.drawable.bg_btn_orange_border_round_4);
        }else{
            tvTitle.setTextColor(mDataManager.getColor(R.color.text_color));
            tvTitle.setBackgroundResource(R.drawable.bg_btn_gray_round_4);
        }
        mDataManager.setValueToView(tvTitle,bean.getDictName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
