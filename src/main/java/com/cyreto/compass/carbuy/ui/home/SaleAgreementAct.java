/*
 * Shows the auction rules as five text blocks. ButterKnife binds the fields in onCreate through
 * the generated SaleAgreementAct$$ViewBinder. loadDataFromServer then requests the agreement and
 * copies the first returned record's five texts into those views.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.SaleAgreementBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:拍卖须知
 */
public class SaleAgreementAct extends BaseAppActivity {

    @Bind(R.id.tvAuctionInstruction)
    TextView tvAuctionInstruction;
    @Bind(R.id.tvBuyRule)
    TextView tvBuyRule;
    @Bind(R.id.tvFeeRule)
    TextView tvFeeRule;
    @Bind(R.id.tvTransferInstruction)
    TextView tvTransferInstruction;
    @Bind(R.id.tvOtherInstruction)
    TextView tvOtherInstruction;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_sale_agreement, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("竞拍须知");
    }

    @Override
    protected void loadDataFromServer() {
        // An empty map: the request takes no parameters.
        HashMap<String, String> params = new HashMap<>();
        mModel.requestSaleAgreeMent(params, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                // The "data" array is parsed into a list, but only its first element is used.
                List<SaleAgreementBean> dataList = new ArrayList<>();
                dataList.addAll(JSON.parseArray(result.getString("data"), SaleAgreementBean.class));
                // If the array is empty, the views keep their layout text.
                if (!dataList.isEmpty()) {
                    SaleAgreementBean bean = dataList.get(0);
                    mDataManager.setValueToView(tvAuctionInstruction, bean.getAuctionInstruction());
                    mDataManager.setValueToView(tvBuyRule, bean.getBuyRule());
                    mDataManager.setValueToView(tvFeeRule, bean.getFeeRule());
                    mDataManager.setValueToView(tvTransferInstruction, bean.getTransferInstruction());
                    mDataManager.setValueToView(tvOtherInstruction, bean.getOtherInstruction());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before ButterKnife.bind, so the content view set by the base class
        // exists before fields are looked up in it.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
