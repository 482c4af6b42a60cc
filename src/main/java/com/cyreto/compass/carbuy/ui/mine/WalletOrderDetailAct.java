/*
 * Shows one wallet order in two row groups, filled first with placeholder rows and then
 * overwritten from the order-detail response. initializeVariate reads the order id from the
 * intent, and loadDataFromServer sends it as orderId. The success callback parses the data field
 * into an OrderBean and patches the existing row objects by list index before asking each group to
 * redraw. The status icon and text come from the order status, with the text sometimes also
 * depending on the order type. Clicks on tvKefu open MessageAct, and clicks on llOrderState may
 * open OrderDetailAct using the loaded bean.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.OrderBean;
import com.cyreto.compass.carbuy.ui.home.MessageAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WalletOrderDetailAct extends BaseAppActivity {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.commonRowGroup1)
    ZnzRowGroupView commonRowGroup1;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.ivState)
    ImageView ivState;
    @Bind(R.id.tvKefu)
    TextView tvKefu;
    @Bind(R.id.llOrderState)
    LinearLayout llOrderState;


    /**
     * Stays null when the intent has no id extra, and is then sent as a null orderId.
     */
    private String id;

    /**
     * Rows are found by position: 0 is the business type and 1 is the amount, so the add order in
     * initializeView must match the indices used in onSuccess.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    /**
     * Positions are 0 business process, 1 payment method, 2 date, 3 order number and 4 remark, and
     * onSuccess writes to them by these fixed indices.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList1 = new ArrayList<>();
    /**
     * Null until a response succeeds; onViewClicked reads it for the llOrderState branch.
     */
    private OrderBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_wallet_order_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        // Without the extra, id keeps its null default instead of taking a null from
        // getStringExtra.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
    }


    @Override
    protected void initializeNavigation() {
        setTitleName("订单详情");
    }

    @Override
    protected void initializeView() {
        // The values given here stay on screen only until a successful response replaces them; the
        // empty click listeners make the rows do nothing when tapped.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("订单业务")
                .withValue("退保证金")
                .withTextSize(14)
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withOnClickListener(v -> {
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("金额")
                .withValue("9,999,999.00元")
                .withTextSize(14)
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withOnClickListener(v -> {
                })
                .build());
        commonRowGroup.notifyDataChanged(rowDescriptionList);

        // This row and the remark row start hidden, and onSuccess shows each one only when the
        // response has a non-blank value for it.
        rowDescriptionList1.add(new ZnzRowDescription.Builder()
                .withTitle("业务处理")
                .withValue("返回银联账号")
                .withTextSize(14)
                .withEnableHide(true)
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withOnClickListener(v -> {
                })
                .build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder()
                .withTitle("支付方式")
                .withValue("退保证金")
                .withTextSize(14)
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withOnClickListener(v -> {
                })
                .build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder()
                .withTitle("订单日期")
                .withValue("2018.03.21 13:00")
                .withTextSize(14)
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withOnClickListener(v -> {
                })
                .build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder()
                .withTitle("订单编号")
                .withValue("1234567890123456")
                .withTextSize(14)
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withOnClickListener(v -> {
                })
                .build());
        rowDescriptionList1.add(new ZnzRowDescription.Builder()
                .withTitle("订单备注")
                .withValue("2145678")
                .withTextSize(14)
                .withEnableHide(true)
                .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                .withOnClickListener(v -> {
                })
                .build());
        commonRowGroup1.notifyDataChanged(rowDescriptionList1);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> param = new HashMap<>();
        param.put("orderId", id);
        // Both callbacks go through super first, so the listener's default success and failure
        // handling still runs.
        mModel.requestOrderDetail(param, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject resultObject) {
                super.onSuccess(resultObject);
                // Only the data member of the response is mapped to OrderBean; the rest of the
                // envelope is ignored here.
                bean = JSON.parseObject(resultObject.getString("data"), OrderBean.class);
                rowDescriptionList.get(0).setValue(bean.getOrderTypeDesc());
                // The raw money value is formatted through AppUtils, replacing the placeholder
                // amount.
                rowDescriptionList.get(1).setValue(AppUtils.getInstance(context).getPriceFormatYuan(bean.getMoney(), true));
                // Only the amount row's title depends on the order type. Type "5" sets the
                // withdrawal title, types 2 to 4 restore the plain amount title, and "1" or any
                // other code keeps whatever title the row has.
                if (!StringUtil.isBlank(bean.getOrderType())) {
                    switch (bean.getOrderType()) {
                        case "1":
                            break;
                        case "2":
                        case "3":
                        case "4": {
                            rowDescriptionList.get(1).setTitle("金额");
                        }
                        break;
                        case "5": {
                            rowDescriptionList.get(1).setTitle("提现金额");
                        }
                        break;
                    }
                }
                // Redraws after both the value and the title edits so the group shows them
                // together.
                commonRowGroup.notifyDataChanged(rowDescriptionList);
                // Two passes over the same status: the first picks the icon and the second the
                // text. Statuses 4, 5 and 6 get an icon but no text change. For example, status
                // "3" with type "4" shows sta1 and the timeout-cancelled text.
                if (!StringUtil.isBlank(bean.getOrderStatus())) {
                    switch (bean.getOrderStatus()) {
                        case "0":
                            ivState.setImageResource(R.mipmap.sta2);
                            break;
                        case "1":
                            ivState.setImageResource(R.mipmap.sta4);
                            break;
                        case "2":
                            ivState.setImageResource(R.mipmap.sta3);
                            break;
                        case "3":
                            ivState.setImageResource(R.mipmap.sta1);
                            break;
                        case "4":
                            ivState.setImageResource(R.mipmap.sta1);
                            break;
                        case "5":
                            ivState.setImageResource(R.mipmap.sta4);
                            break;
                        case "6":
                            ivState.setImageResource(R.mipmap.sta4);
                            break;
                    }
                    // Statuses "1" and "3" map to success or failure wording that depends on the
                    // order type, while "0" and "2" use fixed text.
                    switch (bean.getOrderStatus()) {
                        case "0": {
                            mDataManager.setValueToView(tvStatus, "待支付");
                        }
                        break;
                        case "1": {
                            // A null order type matches no case and leaves tvStatus unchanged.
                            switch (bean.getOrderType() == null ? "" : bean.getOrderType()) {
                                case "2": {
                                    mDataManager.setValueToView(tvStatus, "支付成功");
                                }
                                break;
                                case "3": {
                                    mDataManager.setValueToView(tvStatus, "退保证金成功");
                                }
                                break;
                                case "4": {
                                    mDataManager.setValueToView(tvStatus, "支付成功");
                                }
                                break;
                                case "5": {
                                    mDataManager.setValueToView(tvStatus, "提现成功");
                                }
                                break;
                            }
                        }
                        break;
                        case "2": {
                            mDataManager.setValueToView(tvStatus, "处理中");
                        }
                        break;
                        case "3": {
                            // Uses the same null guard as the status "1" branch; a type outside 2
                            // to 5 leaves tvStatus unchanged.
                            switch (bean.getOrderType() == null ? "" : bean.getOrderType()) {
                                case "2": {
                                    mDataManager.setValueToView(tvStatus, "支付失败");
                                }
                                break;
                                case "3": {
                                    mDataManager.setValueToView(tvStatus, "退保证金失败");
                                }
                                break;
                                case "4": {
                                    mDataManager.setValueToView(tvStatus, "超时支付，交易取消");
                                }
                                break;
                                case "5": {
                                    mDataManager.setValueToView(tvStatus, "提现失败");
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
                // Any non-blank code other than 1, 2, 4 or 5 is shown as offline payment. A blank
                // code hides the payment row instead of clearing its placeholder.
                if (!StringUtil.isBlank(bean.getBuyType())) {
                    switch (bean.getBuyType()) {
                        case "1": { // 钱包余额支付
                            rowDescriptionList1.get(1).setValue("钱包余额支付");
                        }
                        break;
                        case "2": { // 银联支付
                            rowDescriptionList1.get(1).setValue("银联支付");
                        }
                        break;
                        case "4": { // 微信支付
                            rowDescriptionList1.get(1).setValue("微信支付");
                        }
                        break;
                        case "5": { // 支付宝支付
                            rowDescriptionList1.get(1).setValue("支付宝支付");
                        }
                        break;
                        default: { // 线下支付
                            rowDescriptionList1.get(1).setValue("线下支付");
                        }
                    }
                } else {
                    rowDescriptionList1.get(1).setEnableHide(true);
                }
                // The date and the order number are copied as they arrive, with no formatting.
                rowDescriptionList1.get(2).setValue(bean.getAddTime());
                rowDescriptionList1.get(3).setValue(bean.getOrderNo());
                // The hide flag is set in both branches, so a row that starts hidden becomes
                // visible again when a value is present.
                if (StringUtil.isBlank(bean.getBusinessProcess())) {
                    rowDescriptionList1.get(0).setEnableHide(true);
                } else {
                    rowDescriptionList1.get(0).setEnableHide(false);
                    rowDescriptionList1.get(0).setValue(bean.getBusinessProcess());
                }
                // The remark row follows the same show-or-hide rule as the business-process row at
                // index 0.
                if (!StringUtil.isBlank(bean.getRemark())) {
                    rowDescriptionList1.get(4).setEnableHide(false);
                    rowDescriptionList1.get(4).setValue(bean.getRemark());
                } else {
                    rowDescriptionList1.get(4).setEnableHide(true);
                }
                // One redraw covers all the index-based edits made to the second group above.
                commonRowGroup1.notifyDataChanged(rowDescriptionList1);
            }

            @Override
            public void onFail(String resultMessage) {
                // On failure only the default handling runs, so both groups keep the placeholder
                // rows built in initializeView.
                super.onFail(resultMessage);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate and assigns the annotated fields and click handlers;
        // until then those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvKefu, R.id.llOrderState})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.tvKefu:
                gotoActivity(MessageAct.class);
                break;
            case R.id.llOrderState: {
                try {
                    // Opens the order detail only for status "0" with type "1". If the bean, its
                    // status or its type is still null, the exception is caught and printed, so
                    // the tap does nothing. For example, status "0" with type "2" also does
                    // nothing.
                    if (bean.getOrderStatus().equals("0") && bean.getOrderType().equals("1")) {
                        Bundle bundle = new Bundle();
                        // Passes the order's own id under the same "id" key that initializeVariate
                        // reads.
                        bundle.putSerializable("id", bean.getId());
                        gotoActivity(OrderDetailAct.class, bundle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }
}
