/*
 * Lists car types for a popup, using the same item layout as the brand list. convert writes the
 * bean's dict name into tvContent and colors both the text and the line under it from the bean's
 * checked flag. The flag is set outside this adapter, and a change only shows once the row is
 * bound again. onItemClick is empty, so taps do nothing here.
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

public class PopCarTypeAdapter extends BaseQuickAdapter<CarTypeBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.line)
    View line;

    public PopCarTypeAdapter(@Nullable List<CarTypeBean> data) {
        super(R.layout.item_lv_car_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeBean bean) {
        mDataManager.setValueToView(tvContent,bean.getDictName());
        // Checked rows use orange for the text and the line, and unchecked rows go back to the
        // normal text and line colors. Both branches set both colors because a recycled view keeps
        // the colors it was last given.
        if(bean.isChecked()){
            tvContent.setTextColor(mDataManager.getColor(R.color.orange));
            line.setBackgroundColor(mDataManager.getColor(R.color.orange));
        }else{
            tvContent.setTextColor(mDataManager.getColor(R.color.text_color));
            line.setBackgroundColor(mDataManager.getColor(R.color.line));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
