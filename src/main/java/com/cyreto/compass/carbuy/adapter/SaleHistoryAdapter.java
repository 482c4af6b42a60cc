/*
 * Lists bid history entries from AuctionBean. convert shows the bidder's name through AppUtils,
 * the bid time as a span relative to now, one line joining the raise and the final price, and the
 * bidder's avatar. AppUtils and TimeUtils do the formatting, and this adapter only places their
 * results in the row's views.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.AuctionBean;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class SaleHistoryAdapter extends BaseQuickAdapter<AuctionBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.tvName)
    TextView tvName;

    public SaleHistoryAdapter(@Nullable List<AuctionBean> data) {
        super(R.layout.item_lv_sale_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionBean bean) {
        // Sets this adapter as its own item click listener on each bind, although its onItemClick
        // does nothing.
        setOnItemClickListener(this);

        mDataManager.setValueToView(tvName, AppUtils.getInstance(mContext).getUserName(bean.getUserName()));
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getAddTime()));
        // The money line reads "加价", then the raise, then "，最终出价", then the final price, with each
        // amount formatted by getPriceFormatYuan with the flag true.
        mDataManager.setValueToView(tvMoney, "加价" + AppUtils.getInstance(mContext).getPriceFormatYuan(bean.getMoney(), true) + "，最终出价" + AppUtils.getInstance(mContext).getPriceFormatYuan(bean.getFinalPrice(), true));
        ivHeader.loadHeaderImage(bean.getHeadUrl());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
