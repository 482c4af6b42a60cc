/*
 * Lists the bid records of one auction, identified by the auctionId intent extra. A header above
 * the rows stays hidden until a refresh returns data. The first returned record then fills it with
 * the bidder name, relative bid time, increment text, final price and avatar. When the list is
 * empty the header is hidden again.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.SaleHistoryAdapter;
import com.cyreto.compass.carbuy.base.BaseAppListActivity;
import com.cyreto.compass.carbuy.bean.AuctionBean;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Description:竞拍记录
 */

public class SaleHistoryAct extends BaseAppListActivity<AuctionBean> {
    /**
     * Stays null when the intent has no "auctionId" extra, and is then sent as that null value.
     */
    private String auctionId;
    private TextView tvName;
    private TextView tvMoney;
    private TextView tvFinalMoney;
    private TextView tvUnit;
    private TextView tvTime;
    private HttpImageView ivHeader;
    private View header;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("auctionId")) {
            auctionId = getIntent().getStringExtra("auctionId");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("竞价记录");
    }

    @Override
    protected void initializeView() {
        // Hidden right after it is attached, so an empty auction never shows a blank header.
        header = LayoutInflater.from(context).inflate(R.layout.header_sale_history, null);
        adapter = new SaleHistoryAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.addHeaderView(header);
        mDataManager.setViewVisibility(header, false);
        // These lookups search only the header view, because the header's ids live in
        // header_sale_history.
        tvName = bindViewById(header, R.id.tvName);
        tvTime = bindViewById(header, R.id.tvTime);
        tvMoney = bindViewById(header, R.id.tvMoney);
        tvFinalMoney = bindViewById(header, R.id.tvFinalMoney);
        ivHeader = bindViewById(header, R.id.ivHeader);
        tvUnit = bindViewById(header, R.id.tvUnit);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Written into the shared params on every refresh, so each request carries the same
        // auctionId.
        params.put("auctionId", auctionId);
        return mModel.requestAuctionList(params);
    }

    @Override
    protected void onRefreshFail(String errorMsg) {

    }

    @Override
    protected void onRefreshSuccess(String code) {
        // Appends the parsed "items" to dataList, which the adapter renders.
        dataList.addAll(JSONArray.parseArray(responseJson.getString("items"), AuctionBean.class));
        adapter.notifyDataSetChanged();
        if (!dataList.isEmpty()) {
            mDataManager.setViewVisibility(header, true);
            // The header always reflects dataList.get(0), the first record in list order.
            mDataManager.setValueToView(tvName, AppUtils.getInstance(activity).getUserName(dataList.get(0).getUserName()));
            mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(dataList.get(0).getAddTime()));
            // Builds "加价", then the money formatted by getPriceFormatYuan, then "，最终出价". The final
            // price goes into the separate amount and unit views.
            mDataManager.setValueToView(tvMoney, "加价" + appUtils.getPriceFormatYuan(dataList.get(0).getMoney(), true) + "，最终出价");
            appUtils.setPriceFormatYuan(tvFinalMoney, tvUnit, dataList.get(0).getFinalPrice());
            ivHeader.loadHeaderImage(dataList.get(0).getHeadUrl());
        } else {
            // An empty result hides the header again, even if an earlier refresh had shown it.
            mDataManager.setViewVisibility(header, false);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }
}
