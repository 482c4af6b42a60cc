/*
 * Shows car auction entries in item_lv_auction rows. For each CarBean, convert builds a title
 * line, a slash-separated detail line and a status tag with a matching price. The status also
 * decides which price is shown and how it is labelled. The from value, set through setFrom,
 * decides which id a tap passes to CarDetailAct.
 */
package com.cyreto.compass.carbuy.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.ui.home.CarDetailAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

public class CarAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.llKefu)
    LinearLayout llKefu;
    @Bind(R.id.llPay)
    LinearLayout llPay;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvPriceType)
    TextView tvPriceType;

    /**
     * The list this adapter serves, such as "我的关注" or "历史浏览". While it is blank, taps do nothing.
     */
    private String from;

    public CarAdapter(@Nullable List<CarBean> data) {
        super(R.layout.item_lv_auction, data);
    }

    public void setFrom(String from) {
        this.from = from;
        // Rebinds every row so the new source takes effect.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        setOnItemClickListener(this);
        ivImage.loadRectImage(item.getCarPic());
        // For example, brand "A", model "B" and horse power "300" give "A B 300马力".
        String title = item.brandName + " " + item.carModelName + " " + item.getHorsePower() + "马力";
        mDataManager.setValueToView(tvTitle, title);
        // Each non-blank part adds its text and a "/" after it, and blank parts add nothing. For
        // example, a blank card time, mileage "12000", emission "国五" and area "上海" build
        // "12000公里/国五/上海/".
        String content = "";
        if (StringUtil.isBlank(item.getOnCardTime())) {
            content += "";
        } else {
            content += TimeUtils.getFormatTime(item.getOnCardTime(), "yyyy年MM月") + "/";
        }
        if (StringUtil.isBlank(item.getMilage())) {
            content += "";
        } else {
            content += item.getMilage() + "公里" + "/";
        }

        if (StringUtil.isBlank(item.getEmissionStandard())) {
            content += "";
        } else {
            content += item.getEmissionStandard() + "/";
        }
        if (StringUtil.isBlank(item.areaName)) {
            content += "";
        } else {
            content += item.areaName + "/";
        }
        // drop the trailing "/" separator
        tvContent.setText(content.isEmpty() ? "" : content.substring(0, content.length() - 1));

        // getStatus must not be null, because a switch on a null String throws
        // NullPointerException. A status other than "1" to "4" leaves the tag, price and label as
        // they are.
        switch (item.getStatus()) {
            case "1":
                //已开拍
                tvStatus.setText("已开拍");
                tvStatus.setBackgroundResource(R.mipmap.tag_blue);
                AppUtils.getInstance(mContext).setPriceFormat(tvPrice, item.getAuctionPrice());
                tvPriceType.setText("最高出价");
                break;
            case "2":
                //未开拍
                try {
                    // A start time today shows only the hour and minute. Any other day also shows
                    // the month and day.
                    if (TimeUtils.isToday(TimeUtils.getFormatTime(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"))) {
                        tvStatus.setText(TimeUtils.getFormatTime(item.getStartTime(), "HH:mm") + "开拍");
                    } else {
                        tvStatus.setText(TimeUtils.getFormatTime(item.getStartTime(), "MM月dd日 HH:mm") + "开拍");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvStatus.setBackgroundResource(R.mipmap.tag_orange);
                AppUtils.getInstance(mContext).setPriceFormat(tvPrice, item.getStartPrice());
                tvPriceType.setText("起拍价");
                break;
            case "3":
                //已结束
                tvStatus.setText("已结束");
                tvStatus.setBackgroundResource(R.mipmap.tag_gray);
                // A finished auction shows its auction price as the deal price.
                AppUtils.getInstance(mContext).setPriceFormat(tvPrice, item.getAuctionPrice());
                tvPriceType.setText("成交价");
                break;
            case "4":
                //流拍
                tvStatus.setText("流拍");
                tvStatus.setBackgroundResource(R.mipmap.tag_gray);
                // A failed auction shows its final price.
                AppUtils.getInstance(mContext).setPriceFormat(tvPrice, item.getFinalPrice());
                tvPriceType.setText("最高出价");
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CarBean item = getItem(position);
        Bundle bundle = new Bundle();
        // A blank from means a tap opens nothing.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                // The "我的关注" and "历史浏览" lists pass getAuctionId, while every other source passes
                // getId. CarDetailAct reads either one under the key "id".
                case "我的关注":
                    bundle.putString("id", item.getAuctionId());
                    gotoActivity(CarDetailAct.class, bundle);
                    break;
                case "历史浏览":
                    bundle.putString("id", item.getAuctionId());
                    gotoActivity(CarDetailAct.class, bundle);
                    break;
                default:
                    bundle.putString("id", item.getId());
                    gotoActivity(CarDetailAct.class, bundle);
                    break;

            }
        }
    }
}
