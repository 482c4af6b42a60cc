/*
 * Binds auction entries to list rows and routes taps on them. convert fills one row from a CarBean
 * with a photo, a title, a slash-joined summary and a price. The price's tag, label and action
 * menu depend on the status string, and "1", "2" and "3" are handled. onItemClick reads the same
 * status to open either the car detail screen with the auction id or the order detail screen with
 * the order id.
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
import com.cyreto.compass.carbuy.ui.mine.OrderDetailAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 描述  车辆竞拍列表
 */

public class CarAuctionAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvPriceType)
    TextView tvPriceType;
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.llKefu)
    LinearLayout llKefu;
    @Bind(R.id.llPay)
    LinearLayout llPay;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    private String from;

    public CarAuctionAdapter(@Nullable List<CarBean> data) {
        super(R.layout.item_lv_auction, data);
    }

    /**
     * Stores the value and redraws every row with notifyDataSetChanged.
     */
    public void setFrom(String from) {
        this.from = from;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        // Registers this adapter as the item-click handler so onItemClick below receives row taps;
        // this repeats on each bind.
        setOnItemClickListener(this);
        String contentStr = "";
        String titleStr = "";

        ivImage.loadRectImage(item.getCarPic());
        // For brand X, model Y and horse power 300 the title reads "X Y 300马力".
        titleStr = item.brandName + " "+item.carModelName+" "+item.getHorsePower()+"马力";
        mDataManager.setValueToView(tvTitle, titleStr);
        // Each non-blank part adds its text and a trailing slash; a blank part adds nothing.
        if (StringUtil.isBlank(item.getOnCardTime())) {
            contentStr += "";
        } else {
            contentStr += TimeUtils.getFormatTime(item.getOnCardTime(), "yyyy年MM月") + "/";
        }
        if (StringUtil.isBlank(item.getMilage())) {
            contentStr += "";
        } else {
            contentStr += item.getMilage() + "公里/";
        }
        if (StringUtil.isBlank(item.getEmissionStandard())) {
            contentStr += "";
        } else {
            contentStr += item.getEmissionStandard() + "/";
        }
        if (StringUtil.isBlank(item.areaName)) {
            contentStr += "";
        } else {
            contentStr += item.areaName + "/";
        }
        // 去掉末尾的分隔符
        if (contentStr.length() > 0) {
            // Drops the one trailing slash: mileage "12" and area "A" alone build "12公里/A/" and
            // show "12公里/A". With every part blank the string stays empty and is not cut.
            contentStr = contentStr.substring(0, contentStr.length() - 1);
        }
        tvContent.setText(contentStr);

        // Shows the start price first; statuses "1" to "3" overwrite it with the auction price, so
        // only other statuses keep it.
        AppUtils.getInstance(mContext).setPriceFormat(tvPrice, item.getStartPrice());
        // A switch on a String throws NullPointerException if getStatus returns null.
        switch (item.getStatus()) {
            case "1":   //正在竞拍
                tvStatus.setText("正在竞拍");
                tvStatus.setBackgroundResource(R.mipmap.tag_purple);
                AppUtils.getInstance(mContext).setPriceFormat(tvPrice, item.getAuctionPrice());
                tvPriceType.setText("最高出价");
                mDataManager.setViewVisibility(llMenu, false);
                break;
            case "2":   //已中标
                tvStatus.setText("已中标");
                tvStatus.setBackgroundResource(R.mipmap.tag_green);
                AppUtils.getInstance(mContext).setPriceFormat(tvPrice, item.getAuctionPrice());
                tvPriceType.setText("成交价");
                // A won auction shows the menu; the pay view inside it appears only when the order
                // status is exactly "0".
                mDataManager.setViewVisibility(llMenu, true);
                if (!StringUtil.isBlank(item.getOrderStatus())) {
                    //订单状态0未支付
                    if (item.getOrderStatus().equals("0")) {
                        mDataManager.setViewVisibility(llPay, true);
                    } else {
                        mDataManager.setViewVisibility(llPay, false);
                    }
                } else {
                    mDataManager.setViewVisibility(llPay, false);
                }
                // Registers the contact and pay views for child clicks through the holder.
                helper.addOnClickListener(R.id.llKefu);
                helper.addOnClickListener(R.id.llPay);
                break;
            case "3":   //未中标
                tvStatus.setText("未中标");
                tvStatus.setBackgroundResource(R.mipmap.tag_gray);
                AppUtils.getInstance(mContext).setPriceFormat(tvPrice, item.getAuctionPrice());
                // Both prices are compared as doubles. An auction price of 9.5 against a
                // guaranteed 10 is labelled as the highest bid, and 10 or more is labelled as the
                // deal price.
                if (StringUtil.stringToDouble(item.getAuctionPrice()) < StringUtil.stringToDouble(item.getGuaranteedPrice())) {
                    tvPriceType.setText("最高出价");
                } else {
                    tvPriceType.setText("成交价");
                }
                mDataManager.setViewVisibility(llMenu, false);
                break;
            default:
                // Only the menu is hidden here; the price stays the start price set above.
                mDataManager.setViewVisibility(llMenu, false);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CarBean item = mDataList.get(position);
        Bundle bundle = new Bundle();
        switch (item.getStatus()) {
            case "1":   //正在竞拍
                // Auctions still open or lost both open the car detail screen, with the auction id
                // under the key "id".
                bundle.putString("id", item.getAuctionId());
                gotoActivity(CarDetailAct.class, bundle);
                break;
            case "2":   //已中标
                // A won auction opens the order detail screen with the order id, stored through
                // putSerializable under the same "id" key; any other status opens nothing.
                bundle.putSerializable("id", item.getOrderId());
                gotoActivity(OrderDetailAct.class, bundle);
                break;
            case "3":   //未中标
                bundle.putString("id", item.getAuctionId());
                gotoActivity(CarDetailAct.class, bundle);
                break;
        }
    }
}
