/*
 * Shows wallet bill records in item_lv_mine_wallet rows. For each BillBean, convert fills in the
 * order type, the order number, the amount in yuan and a remark line. The remark line depends on
 * the buy type. Tapping a row opens WalletOrderDetailAct with that bill's id.
 */
package com.cyreto.compass.carbuy.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.BillBean;
import com.cyreto.compass.carbuy.ui.mine.WalletOrderDetailAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.tvOrderNo)
    TextView tvOrderNo;
    @Bind(R.id.tvRemark)
    TextView tvRemark;

    public BillAdapter(@Nullable List<BillBean> data) {
        super(R.layout.item_lv_mine_wallet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillBean item) {
        setOnItemClickListener(this);
        // mDataManager comes from the base adapter and writes the text into the view.
        mDataManager.setValueToView(tvTitle, item.getOrderTypeDesc());
        mDataManager.setValueToView(tvOrderNo, "订单号:" + item.getOrderNo());
        // The remark set here may be replaced below, depending on buyType.
        mDataManager.setValueToView(tvRemark, item.getRemark());

        // AppUtils formats the amount as a yuan price into tvMoney.
        AppUtils.getInstance(mContext).setPriceFormatYuan(tvMoney,item.getMoney());
        // The buy type picks the remark. A blank type clears it, and "1" clears it too. "5", "4"
        // and "2" replace it with a payment method label. Any other non-blank type keeps the
        // bill's own remark.
        if (!StringUtil.isBlank(item.getBuyType())) {
            // Written as equals on getBuyType, so it runs only after the blank check above.
            if (item.getBuyType().equals("1")){
                tvRemark.setText("");
            }else {
                //2：银联 4：微信 5：支付宝
                switch (item.getBuyType()) {
                    case "5":
                        mDataManager.setValueToView(tvRemark, "支付宝支付");
                        break;
                    case "4":
                        mDataManager.setValueToView(tvRemark, "微信支付");
                        break;
                    case "2":
                        mDataManager.setValueToView(tvRemark, "银联支付");
                        break;
                }
            }
        } else {
            tvRemark.setText("");
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns the bill at the tapped position.
        BillBean item = getItem(position);
        Bundle bundle = new Bundle();
        // WalletOrderDetailAct reads the bill id under the key "id".
        bundle.putString("id", item.getId());
        gotoActivity(WalletOrderDetailAct.class, bundle);
    }
}
