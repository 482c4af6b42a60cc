/*
 * Fills message rows with the message text, how long ago it was created, and an arrow for messages
 * tied to an auction.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.MessageBean;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 描述：消息列表
 */

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivArrow)
    ImageView ivArrow;

    public MessageAdapter(@Nullable List<MessageBean> data) {
        super(R.layout.item_lv_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {

        mDataManager.setValueToView(tvTitle, item.getContent());
        // The created time is shown relative to now, computed at bind time, so it only changes
        // when the row is bound again.
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreatedTime()));
        mDataManager.setViewVisibility(ivArrow,!StringUtil.isBlank(item.getAuctionId()));
    }

    /**
     * The tap handler is empty, so a row tap does nothing even if this adapter is registered for
     * it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
