/*
 * Binds each CommentBean to one item_lv_comment row. The avatar goes to the HttpImageView. The
 * name goes through AppUtils.getUserName before it is shown. The creation time is shown relative
 * to now. The quality and service grades arrive as strings and are parsed to ints for the two star
 * views.
 */
package com.cyreto.compass.carbuy.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.CommentBean;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.ZnzStarView;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Comments on a car: the commenter's avatar and masked name, when it was written, the quality
 * and service stars and the text.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * The row layout is fixed here. The list is handed straight to BaseQuickAdapter and may be
     * null, as annotated.
     */
    public CommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.item_lv_comment, data);
    }

    /**
     * Runs for each row being bound and writes all six views from the given bean.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommentBean bean) {
        HttpImageView ivHeader = helper.getView(R.id.ivHeader);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvContent = helper.getView(R.id.tvContent);
        ZnzStarView starQuality = helper.getView(R.id.starQuality);
        ZnzStarView starServices = helper.getView(R.id.starServices);

        ivHeader.loadHeaderImage(bean.getHeadUrl());
        mDataManager.setValueToView(tvName, AppUtils.getInstance(mContext).getUserName(bean.getUserName()));
        // Shown as a span measured back from the current moment rather than as the stored
        // timestamp.
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreatedTime()));
        mDataManager.setValueToView(tvContent, bean.getContent());
        // The grade string is parsed before use; for example, quality "4" leads to setStarNum(4).
        starQuality.setStarNum(StringUtil.stringToInt(bean.getQuality()));
        starServices.setStarNum(StringUtil.stringToInt(bean.getServices()));
    }
}
