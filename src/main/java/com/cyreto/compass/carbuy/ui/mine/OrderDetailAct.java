/*
 * Shows one order's detail screen. It reads an order id from the launching intent, requests that
 * order from the server, and fills two row groups, a car summary and a status banner from the
 * parsed OrderBean. The submit button's label and visibility follow the order status string, and
 * onViewClicked reads that same status again to choose between showing payment info, confirming
 * receipt or opening the rating screen. A successful receipt confirmation, a successful payment
 * result and an EventRefresh with flag 264 each reload the order through loadDataFromServer.
 * orderBean and carBean are set only by a successful load, so the click paths depend on that load
 * having finished.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.unionpay.UPPayAssistEx;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;
import com.cyreto.compass.carbuy.bean.BankBean;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.bean.OrderBean;
import com.cyreto.compass.carbuy.event.EventRefresh;
import com.cyreto.compass.carbuy.ui.home.MessageAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.carbuy.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzStarView;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailAct extends BaseAppActivity {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.commonRowGroup1)
    ZnzRowGroupView commonRowGroup1;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvKefu)
    TextView tvKefu;
    @Bind(R.id.starView1)
    ZnzStarView qualityStarView;
    @Bind(R.id.starView2)
    ZnzStarView serviceStarView;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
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
    @Bind(R.id.llKefu)
    LinearLayout llKefu;
    @Bind(R.id.llPay)
    LinearLayout llPay;
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.tvOrderState)
    TextView tvOrderState;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.tvPriceType)
    TextView tvPriceType;
    @Bind(R.id.ivState)
    ImageView ivState;

    /**
     * Taken from the intent extra "id" only when the extra exists, so it stays null otherwise and
     * is sent as the orderId parameter as it stands.
     */
    private String id;
    /**
     * Row models for the first group: business, amount and the bid notice link, rebuilt on every
     * successful load.
     */
    ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    /**
     * Row models for the second group. The remark row must stay fourth (index 3) because the code
     * after the status switch edits it by position.
     */
    ArrayList<ZnzRowDescription> rowDescriptionList1 = new ArrayList<>();
    /**
     * Assigned only in the detail request's success callback, then read by the status switch, the
     * click handlers and the payment flows.
     */
    OrderBean orderBean;
    /**
     * Car summary taken from the loaded order; the rating screen receives it alongside the order.
     */
    CarBean carBean;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_order_detail, 1};
    }

    /**
     * Both star views start at three stars before any order data arrives.
     */
    @Override
    protected void initializeVariate() {
        qualityStarView.setStarNum(3);
        serviceStarView.setStarNum(3);
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("订单详情");
    }

    /**
     * Requests the order by id. On success it rebuilds both row groups, sets the status banner and
     * button, and fills the car summary; on failure only the base listener's handling runs.
     * Because receipt confirmation, payment success and the refresh event all call it again, every
     * step must give the same screen when applied repeatedly.
     */
    @Override
    protected void loadDataFromServer() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", id);
        mModel.requestOrderDetail(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                orderBean = JSON.parseObject(responseObject.getString("data"), OrderBean.class);
                AppUtils.getInstance(activity).setPriceFormat(tvPrice, orderBean.getMoney());
                tvPriceType.setText("已成交");

                // Both lists are emptied before refilling; without this each reload would append
                // another copy of every row.
                rowDescriptionList.clear();
                rowDescriptionList1.clear();
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("订单业务")
                        .withValue(orderBean.getOrderTypeDesc())
                        .withTextSize(14)
                        .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                        .withOnClickListener(v -> {
                        })
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("金额")
                        .withValue(appUtils.getPriceFormat(orderBean.getMoney(), true))
                        .withTextSize(14)
                        .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                        .withOnClickListener(v -> {
                        })
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("中标通知单")
                        .withTextSize(14)
                        .withEnableArraw(true)
                        .withOnClickListener(v -> {
                            if (!StringUtil.isBlank(orderBean.getBidNotice())) {
                                Bundle bundle = new Bundle();
                                // Blank notices get a toast instead, so the PDF screen only opens
                                // with a non-empty path appended to the server's address.
                                bundle.putString("url", getString(R.string.api_base_url) + orderBean.getBidNotice());
                                bundle.putString("id", orderBean.getOrderNo());
                                gotoActivity(PDFActivity.class, bundle);
                            } else {
                                mDataManager.showToast("暂无中标通知单");
                            }
                        })
                        .build());
                // The first group is pushed to its view only after all three rows are in place.
                commonRowGroup.notifyDataChanged(rowDescriptionList);

                rowDescriptionList1.add(new ZnzRowDescription.Builder()
                        .withTitle("支付方式")
                        .withValue("线下支付")
                        .withTextSize(14)
                        .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                        .withOnClickListener(v -> {
                        })
                        .build());

                rowDescriptionList1.add(new ZnzRowDescription.Builder()
                        .withTitle("订单日期")
                        .withValue(orderBean.getUpdatedTime())
                        .withTextSize(14)
                        .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                        .withOnClickListener(v -> {
                        })
                        .build());
                rowDescriptionList1.add(new ZnzRowDescription.Builder()
                        .withTitle("订单编号")
                        .withValue(orderBean.getOrderNo())
                        .withTextSize(14)
                        .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                        .withOnClickListener(v -> {
                        })
                        .build());
                // The remark row is added hidden with a fixed value. The block after the status
                // switch either unhides it with the real remark or keeps it hidden.
                rowDescriptionList1.add(new ZnzRowDescription.Builder()
                        .withTitle("订单备注")
                        .withValue("2145678")
                        .withTextSize(14)
                        .withEnableHide(true)
                        .withValueColor(mDataManager.getColor(R.color.text_gray_light))
                        .withOnClickListener(v -> {
                        })
                        .build());
                // The second group is handed to its view here, before the remark row at index 3 is
                // changed further down.
                commonRowGroup1.notifyDataChanged(rowDescriptionList1);
                // Status codes are compared as strings. Each known code sets the state text and
                // icon and decides whether tvDes shows, and only "0" shows it. Codes "3", "4" and
                // "6" hide the submit button. An unknown code hides the button and tvDes and
                // leaves the state text and icon as they were. For example, "1" labels the button
                // for confirming receipt, which onViewClicked then handles.
                switch (orderBean.getOrderStatus()) {
                    case "0":  //待支付
                        tvSubmit.setText("立即支付");
                        tvOrderState.setText("待支付");
                        mDataManager.setViewVisibility(tvDes, true);
                        ivState.setImageResource(R.mipmap.sta2);
                        break;
                    case "1":  //待收货
                        tvOrderState.setText("待收货");
                        tvSubmit.setText("确认收货");
                        mDataManager.setViewVisibility(tvDes, false);
                        ivState.setImageResource(R.mipmap.sta3);
                        break;
                    case "2":  //处理中
                        tvOrderState.setText("处理中");
                        tvSubmit.setText("处理中");
                        mDataManager.setViewVisibility(tvDes, false);
                        ivState.setImageResource(R.mipmap.sta3);
                        break;
                    case "3":  //失败
                        tvOrderState.setText("失败");
                        mDataManager.setViewVisibility(tvSubmit, false);
                        mDataManager.setViewVisibility(tvDes, false);
                        ivState.setImageResource(R.mipmap.sta1);
                        break;
                    case "4":  //超时支付
                        tvOrderState.setText("超时支付，交易取消");
                        mDataManager.setViewVisibility(tvSubmit, false);
                        mDataManager.setViewVisibility(tvDes, false);
                        ivState.setImageResource(R.mipmap.sta1);
                        break;
                    case "5":  //待评价
                        tvOrderState.setText("待评价");
                        tvSubmit.setText("评价订单");
                        mDataManager.setViewVisibility(tvDes, false);
                        ivState.setImageResource(R.mipmap.sta4);
                        break;
                    case "6":  //已评价
                        tvOrderState.setText("已评价");
                        mDataManager.setViewVisibility(tvSubmit, false);
                        mDataManager.setViewVisibility(tvDes, false);
                        ivState.setImageResource(R.mipmap.sta4);
                        break;
                    default:
                        mDataManager.setViewVisibility(tvSubmit, false);
                        mDataManager.setViewVisibility(tvDes, false);
                        break;
                }
                // Index 3 is the remark row added last above. A non-blank remark unhides that row
                // and replaces its value, while a blank one keeps it hidden.
                if (!StringUtil.isBlank(orderBean.getRemark())) {
                    rowDescriptionList1.get(3).setEnableHide(false);
                    rowDescriptionList1.get(3).setValue(orderBean.getRemark());
                } else {
                    rowDescriptionList1.get(3).setEnableHide(true);
                }

                // The car data comes from the order's auction info object, so a reload replaces it
                // along with orderBean.
                carBean = orderBean.getAuctionInfoVo();
                ivImage.loadRectImage(carBean.getCarPic());
                mDataManager.setValueToView(tvTitle, carBean.getTitle());
                // Builds a tag line from whichever of registration month, mileage, drive type and
                // emission standard are non-blank, appending each with a trailing slash.
                String tags = "";
                if (StringUtil.isBlank(carBean.getOnCardTime())) {
                    tags += "";
                } else {
                    tags += TimeUtils.getFormatTime(carBean.getOnCardTime(), "yyyy年MM月") + "/";
                }
                if (StringUtil.isBlank(carBean.getMilage())) {
                    tags += "";
                } else {
                    tags += carBean.getMilage() + "公里/";
                }
                if (StringUtil.isBlank(carBean.getDriveType())) {
                    tags += "";
                } else {
                    tags += carBean.getDriveType() + "/";
                }
                if (StringUtil.isBlank(carBean.getEmissionStandard())) {
                    tags += "";
                } else {
                    tags += carBean.getEmissionStandard() + "/";
                }
                // Drops the final slash. For example, mileage "3" and drive type "AWD" give
                // "3公里/AWD/", which becomes "3公里/AWD". When every part is blank, tags stays empty
                // and substring is skipped, since length - 1 would be -1.
                tvContent.setText(tags.length() > 0 ? tags.substring(0, tags.length() - 1) : tags);
                // This tag and its background are set on every load, whatever the order status.
                tvStatus.setText("已中标");
                tvStatus.setBackgroundResource(R.mipmap.tag_green);

            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }


    /**
     * Both buttons reach this method through the binder's listeners, and the branch is chosen by
     * the clicked view's id.
     */
    @OnClick({R.id.tvSubmit, R.id.tvKefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Only statuses "0", "1" and "5" do anything here. A tap in any other status is
                // ignored, and so is a tap before the first load has succeeded.
                if (orderBean == null) break;
                switch (orderBean.getOrderStatus()) {
                    case "0":  //待支付
                        handlePayInfo(view);
                        break;
                    case "1":  //待收货
                        // Receipt is confirmed in two steps: only the dialog's positive button
                        // sends the request, and a successful response reloads the order so the
                        // status and button change with it.
                        new UIAlertDialog(activity).builder()
                                .setTitle("确认收货")
                                .setMsg("是否确认收货")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", v -> {
                                    Map<String, String> map = new HashMap<>();
                                    // The request uses the loaded order's own id, not the intent's
                                    // id field.
                                    map.put("orderId", orderBean.getId());
                                    mModel.requestShouhuo(map, new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseObject) {
                                            super.onSuccess(responseObject);
                                            loadDataFromServer();
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            super.onFail(msg);
                                        }
                                    });
                                }).show();
                        break;
                    case "5":  //待评价
                        // The rating screen receives both the car and the order as serializable
                        // extras.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", carBean);
                        bundle.putSerializable("orderBean", orderBean);
                        gotoActivity(OrderScoreAct.class, bundle);
                        break;
                }
                break;
            case R.id.tvKefu:
                gotoActivity(MessageAct.class);
                break;
        }
    }


    /**
     * Requests bank card details with paramCode BANK_CARD, parses the response's data array into
     * BankBean objects, and passes them with the tapped view to the popup manager's payment info
     * popup.
     */
    private void handlePayInfo(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("paramCode", "BANK_CARD");
        mModel.requestBankInfo(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                super.onSuccess(responseObject);
                List<BankBean> data = JSONArray.parseArray(responseObject.getString("data"), BankBean.class);
                PopupWindowManager.getInstance(activity).showPayInfo(view, data, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String flag, String[] data) {

                    }
                });
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        });
    }

    /**
     * Shows a payment type popup from tvSubmit, then pays either by balance or through UnionPay
     * depending on the choice. The single map created here is captured by every callback below, so
     * keys put into it later accumulate on that same object.
     */
    private void handlePay(View view) {
        HashMap map = new HashMap<>();
        PopupWindowManager.getInstance(context).showPayType(tvSubmit, orderBean, new PopupWindowManager.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowClick(String flag, String[] data) {
                // The flag string returned by the popup picks the path, and any other flag leads
                // to no action.
                switch (flag) {
                    case "余额": //余额支付
                        mModel.requestBalance(map, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseObject) {
                                super.onSuccess(responseObject);
                                // An empty data field is treated the same as an insufficient
                                // balance and leads to the recharge prompt.
                                if (!StringUtil.isBlank(responseObject.getString("data"))) {
                                    // After both values pass through StringUtil.stringToInt, the
                                    // balance must be strictly greater than the order amount. A
                                    // balance of 500 against money of 500 shows the recharge
                                    // prompt, while 501 asks for the pay password.
                                    if (StringUtil.stringToInt(JSON.parseObject(responseObject.getString("data")).getString("balance")) > StringUtil.stringToInt(orderBean.getMoney())) {
                                        PopupWindowManager.getInstance(context).showPayPsd(view, new PopupWindowManager.OnPopupWindowClickListener() {
                                            @Override
                                            public void onPopupWindowClick(String flag, String[] data) {
                                                // The first entry of the popup's data array is sent
                                                // as the pay password. payType "1" is used on this
                                                // balance path and "2" on the UnionPay path.
                                                map.put("orderId", orderBean.getId());
                                                map.put("payType", "1");
                                                map.put("payPassword", data[0]);
                                                mModel.requestOrderCreate(map, new ZnzHttpListener() {
                                                    @Override
                                                    public void onSuccess(JSONObject responseObject) {
                                                        super.onSuccess(responseObject);
                                                        mDataManager.showToast("支付成功");
                                                        // A successful balance payment closes the screen
                                                        // instead of reloading it.
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onFail(String msg) {
                                                        super.onFail(msg);
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // Confirming this prompt opens the wallet screen, and
                                        // cancelling just closes the dialog.
                                        new UIAlertDialog(activity).builder()
                                                .setMsg("余额不足请充值")
                                                .setNegativeButton("取消", null)
                                                .setPositiveButton("确定", v -> {
                                                    gotoActivity(MineWalletAct.class);
                                                })
                                                .show();
                                    }
                                } else {
                                    new UIAlertDialog(activity).builder()
                                            .setMsg("余额不足请充值")
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("确定", v -> {
                                                gotoActivity(MineWalletAct.class);
                                            })
                                            .show();
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                            }
                        });
                        break;
                    case "银联": //银联
                        // Order creation must succeed first, because the tn value from its
                        // response is what the UnionPay control is started with. The payment
                        // outcome then comes back through onActivityResult as pay_result.
                        map.put("orderId", orderBean.getId());
                        map.put("payType", "2");
                        mModel.requestOrderCreate(map, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseObject) {
                                super.onSuccess(responseObject);
                                UPPayAssistEx.startPay(activity, null, null, responseObject.getString("tn"), "00");
                            }

                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                            }
                        });
                        break;
                }
            }
        });

    }


    /**
     * Handles the payment control's returned intent, and a call with no intent is ignored.
     * "success" reloads the order and posts EventRefresh with flag 265, while "fail" and "cancel"
     * only pick the toast text. Matching ignores letter case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }

        String payResult;
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            msg = "支付成功！";
            loadDataFromServer();
            // This activity is subscribed too, but onMessageEvent reloads only on 264, so posting
            // 265 does not start a second reload here.
            EventBus.getDefault().post(new EventRefresh(265));
        } else if (payResult.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (payResult.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        mDataManager.showToast(msg);
    }

    /**
     * event事件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate and unregistering in onDestroy limits onMessageEvent
        // delivery to this activity's lifetime.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        // Only flag 264 reloads the order; other flags, including the 265 this screen posts after
        // payment, are ignored. Delivery is on the main thread, as the subscription declares.
        if (eventRefresh.getFlag() == 264) {
            loadDataFromServer();
        }
    }

}
