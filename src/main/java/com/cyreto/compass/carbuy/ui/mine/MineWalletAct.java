/*
 * Shows the user's wallet: a header with balance and frozen deposit above a bill list grouped
 * under floating date headers. loadDataFromServer fills the header from the balance request. The
 * base list class fetches bills through requestCustomeRefreshObservable and passes them to
 * onRefreshSuccess, which rebuilds mHeaderList, the position-to-date map it shares with
 * FloatingBarItemDecoration. One button opens a withdrawal popup that sends the amount in cents
 * and then reloads. The other opens a top-up popup that feeds PayDialog, which requests a WeChat
 * or Alipay order and starts that SDK with payCallback reporting the outcome.
 */
package com.cyreto.compass.carbuy.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adinnet.paywithoutunio.easypay.alipay.AliPay;
import com.adinnet.paywithoutunio.easypay.alipay.AlipayInfoImpli;
import com.adinnet.paywithoutunio.easypay.callback.IPayCallback;
import com.adinnet.paywithoutunio.easypay.wxpay.WXPay;
import com.adinnet.paywithoutunio.easypay.wxpay.WXPayInfoImpli;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.adapter.BillAdapter;
import com.cyreto.compass.carbuy.base.BaseAppListActivity;
import com.cyreto.compass.carbuy.bean.BillBean;
import com.cyreto.compass.carbuy.dialog.PayDialog;
import com.cyreto.compass.carbuy.ui.PayAppUtil;
import com.cyreto.compass.carbuy.utils.PopupWindowManager;
import com.cyreto.compass.carbuy.view.FloatingBarItemDecoration;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 我的钱包
 */

public class MineWalletAct extends BaseAppListActivity<BillBean> {
    @Bind(R.id.tvSubmit1)
    TextView tvSubmit1;
    @Bind(R.id.tvSubmit2)
    TextView tvSubmit2;
    private TextView tvBalance;
    private TextView tvCash;
    /**
     * Keys are adapter positions, shifted by one for the header view, and values are date labels.
     * The same instance is handed to FloatingBarItemDecoration, so clearing and refilling it
     * changes what the decoration draws.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    /**
     * The first onResume only raises this to 1; only later resumes reload the balance and bills.
     */
    int resumeCount = 0;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_wallet, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的钱包");
    }

    @Override
    protected void initializeView() {

        View view = LayoutInflater.from(context).inflate(R.layout.header_mine_wallet, null);
        // The adapter wraps dataList, the same list that onRefreshSuccess appends to.
        adapter = new BillAdapter(dataList);

        rvRefresh.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvRefresh.setAdapter(adapter);
        // The header view takes adapter position 0, which is why date header positions start at 1.
        adapter.addHeaderView(view);

        tvBalance = bindViewById(view, R.id.tvBalance);
        tvCash = bindViewById(view, R.id.tvCash);

        // One dialog is created here with "0.00" and reused; the top-up popup later sets its
        // amount with setMoney.
        payDialog = new PayDialog(MineWalletAct.this, new PayDialog.OnPayListener() {
            @Override
            public void sure(int payType, String payMoney) {
                Map<String, String> map = new HashMap<>();
                // payType 0 pays by WeChat and 1 by Alipay; any other value does nothing.
                switch (payType) {
                    case 0:
                        // If the client app is missing, a toast is shown and the method returns
                        // before any order is requested from the server.
                        if (!PayAppUtil.isWeixinInstalled(MineWalletAct.this)) {
                            Toast.makeText(MineWalletAct.this, "暂无安装微信客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        map.put("payMoney", payMoney);
                        mModel.wxPay(map, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                super.onSuccess(response);
                                mDataManager.saveBooleanTempData("is_login", true);
                                String resultData = response.getString("data");
                                // The "data" string is parsed with Gson into the WeChat order
                                // fields that onWeChatPayEvent needs.
                                WXPayInfoImpli wxPayInfoImpli = new Gson().fromJson(resultData, WXPayInfoImpli.class);
                                onWeChatPayEvent(wxPayInfoImpli);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                    case 1:
                        if (!PayAppUtil.isAliPayInstalled(MineWalletAct.this)) {
                            Toast.makeText(MineWalletAct.this, "暂无安装支付宝客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        map.put("payMoney", payMoney);
                        mModel.aliPay(map, new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                super.onSuccess(response);
                                mDataManager.saveBooleanTempData("is_login", true);
                                // Alipay gets the server's "data" string unchanged as its order
                                // info.
                                String resultData = response.getString("data");
                                onAliPayEvent(resultData);
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                }

            }
        }, "0.00");
    }

    /**
     * Shared by both payment SDKs. Each outcome only shows a toast; the balance is not reloaded
     * here but by onResume when the screen resumes.
     */
    private IPayCallback payCallback = new IPayCallback() {
        @Override
        public void success() {
            Toast.makeText(MineWalletAct.this, "支付成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void failed() {
            Toast.makeText(MineWalletAct.this, "支付失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void cancel() {
            Toast.makeText(MineWalletAct.this, "支付取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void loadDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        // On blank "data" both header values show "0". Otherwise balance and freezeDeposit are
        // formatted as prices, and freezeDeposit goes into tvCash.
        mModel.requestBalance(map, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject response) {
                super.onSuccess(response);
                if (!StringUtil.isBlank(response.getString("data"))) {
                    String balance = JSON.parseObject(response.getString("data")).getString("balance");
                    String cash = JSON.parseObject(response.getString("data")).getString("freezeDeposit");
                    mDataManager.setValueToView(tvBalance, appUtils.getFormatPrice(balance));
                    mDataManager.setValueToView(tvCash, appUtils.getFormatPrice(cash));
                } else {
                    mDataManager.setValueToView(tvBalance, "0");
                    mDataManager.setValueToView(tvCash, "0");
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return mModel.requestBillList(params);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void onRefreshSuccess(String result) {
        // Appends the "items" array from responseJson, not from the result argument; a refresh
        // relies on resetRefresh having cleared dataList first. The date headers are worked out
        // again over the whole list, so those of an earlier load are dropped.
        dataList.addAll(JSONArray.parseArray(responseJson.getString("items"), BillBean.class));
        mHeaderList.clear();
        if (!dataList.isEmpty()) {
            for (BillBean bean : dataList) {
                // Bills without addTime keep whatever date they had; the comparison below takes
                // a null date as one more date.
                if (!StringUtil.isBlank(bean.getAddTime()))
                    bean.setDate(TimeUtils.getFormatTime(bean.getAddTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
            }
            // Example: bill dates [A, A, B] put 1→A first. At i=1 the dates are equal, so nothing
            // is added. At i=2 A differs from B, so 3→B is added, giving {1: A, 3: B}.
            addHeaderToList(1, dataList.get(0).getDate());
            for (int i = 1; i < dataList.size(); i++) {
                if (!TextUtils.equals(dataList.get(i - 1).getDate(), dataList.get(i).getDate())) {
                    addHeaderToList(i + 1, dataList.get(i).getDate());
                }
            }
        }
        // The full list is redrawn because both items and headers may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    private void addHeaderToList(int position, String value) {
        // A repeated position overwrites its label, and the LinkedHashMap keeps insertion order.
        mHeaderList.put(position, value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvSubmit1 and tvSubmit2 from the activity's views and attaches their click
        // listeners.
        ButterKnife.bind(this);
    }

    /**
     * Null until initializeView creates it; the top-up popup uses it.
     */
    private PayDialog payDialog;

    @OnClick({R.id.tvSubmit1, R.id.tvSubmit2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit1:
                HashMap<String, String> map = new HashMap<>();
                // The balance is fetched again so the withdrawal popup shows the current value.
                // Blank "data" falls back to "0".
                mModel.requestBalance(map, new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        String balance = "0";
                        if (!StringUtil.isBlank(response.getString("data")))
                            balance = JSON.parseObject(response.getString("data")).getString("balance");
                        PopupWindowManager.getInstance(context).showGetMoney(activity,
                                balance, tvSubmit1, new PopupWindowManager.OnPopupWindowClickListener() {
                                    @Override
                                    public void onPopupWindowClick(String popType, String[] values) {
                                        Map<String, String> map = new HashMap<>();
                                        // Popup values: [0] card name, [1] card number, [2] bank
                                        // name, [3] amount. Rounding matters because 0.29 * 100 is
                                        // 28.999999999999996 in double; a plain cast would send
                                        // 28, while round sends 29.
                                        map.put("cardName", values[0]);
                                        map.put("cardNo", values[1]);
                                        // amount in cents
                                        map.put("txnAmt", (int) Math.round(StringUtil.stringToDouble(values[3]) * 100) + "");
                                        map.put("bankName", values[2]);
                                        mModel.requestGetMoney(map, new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject response) {
                                                super.onSuccess(response);
                                                mDataManager.showToast("申请成功");
                                                // After a successful request, both the bill list and
                                                // the balance are loaded again.
                                                resetRefresh();
                                                loadDataFromServer();
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                            }
                                        });
                                    }
                                });
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case R.id.tvSubmit2:
                // values[0] is the top-up amount. The dialog is shown only if it is not already
                // open, so a second confirm only updates the amount.
                PopupWindowManager.getInstance(context).showAddMoney(
                        tvSubmit2, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String popType, String[] values) {
                                payDialog.setMoney(values[0]);
                                if (!payDialog.isShowing()) payDialog.show();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume after the first: balance first, then the bill list is reset and
        // refetched.
        if (resumeCount > 0) {
            loadDataFromServer();
            resetRefresh();
        } else resumeCount++;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMeng share SDK as well as to the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //微信支付动作
    private void onWeChatPayEvent(WXPayInfoImpli wxPayInfoImpli) {
        // The package field is set to the fixed value "Sign=WXPay" before paying, whatever the
        // server sent.
        wxPayInfoImpli.setPackageValue("Sign=WXPay");
        // The WXPay instance is obtained with the appid from the server's order.
        WXPay.getInstance(this, wxPayInfoImpli.getAppid()).pay(MineWalletAct.this, wxPayInfoImpli, payCallback);
    }

    //支付宝支付动作
    private void onAliPayEvent(String resultData) {
        // Alipay needs only the order string; payCallback reports the result.
        AlipayInfoImpli aliPayInfoImpli = new AlipayInfoImpli();
        aliPayInfoImpli.setOrderInfo(resultData);
        new AliPay().pay(MineWalletAct.this, aliPayInfoImpli, payCallback);
    }
}
