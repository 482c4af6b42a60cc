/*
 * Handles the wallet-balance response that decides whether a bid may go ahead. If the balance
 * covers the car's auction deposit, the bid action runs. If the balance is short, or the response
 * holds no data, a dialog asks the user to top up and names the deposit amount. The dialog's
 * button leads to the wallet screen.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.carbuy.ui.mine.MineWalletAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

class BalanceCheckListener
extends ZnzHttpListener {
    /**
     * Activity whose bean supplies the deposit and whose bid action runs on success.
     */
    final CarDetailAct carDetailAct;

    BalanceCheckListener(CarDetailAct carDetailAct) {
        this.carDetailAct = carDetailAct;
    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
    }

    /**
     * Both top-up paths open the same wallet screen; the View argument is not read.
     */
    final void openWalletForLowBalance(View view) {
        this.carDetailAct.gotoActivity(MineWalletAct.class);
    }

    final void openWalletForNoBalance(View view) {
        this.carDetailAct.gotoActivity(MineWalletAct.class);
    }

    @Override
    public void onSuccess(JSONObject response) {
        super.onSuccess(response);
        if (!StringUtil.isBlank(response.getString("data"))) {
            // Both sides are parsed as whole numbers and equality passes; for example, a balance
            // of "3000" against a deposit of "3000" proceeds to bidding.
            if (StringUtil.stringToInt(JSON.parseObject(response.getString("data")).getString("balance")) >= StringUtil.stringToInt(this.carDetailAct.bean.getAuctionDeposit())) {
                this.carDetailAct.handleJIngpaiAction();
            } else {
                new UIAlertDialog(this.carDetailAct.activity).builder().setTitle("请充值保证金").setMsg("车辆竞拍需要充值" + this.carDetailAct.appUtils.getFormatPrice(this.carDetailAct.bean.getAuctionDeposit()) + "元保证金，充值成功后即可进行车辆竞拍交易，保证金充值后可申请退款。详情可见《竞拍须知》").setPositiveButton("去充值", LowBalanceTopUpClickListener.lambdaFactory$(this)).show();
            }
        } else {
            // A blank data field is treated like a short balance, so the same top-up prompt
            // appears.
            new UIAlertDialog(this.carDetailAct.activity).builder().setTitle("请充值保证金").setMsg("车辆竞拍需要充值" + this.carDetailAct.appUtils.getFormatPrice(this.carDetailAct.bean.getAuctionDeposit()) + "元保证金，充值成功后即可进行车辆竞拍交易，保证金充值后可申请退款。详情可见《竞拍须知》").setPositiveButton("去充值", NoBalanceTopUpClickListener.lambdaFactory$(this)).show();
        }
    }
}
