/*
 * Bottom sheet that shows an amount. On confirm it closes itself and passes the chosen pay method
 * and the same amount to the listener given at construction. setMoney can change the amount later,
 * and the label follows only once the view exists.
 */
package com.cyreto.compass.carbuy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyreto.compass.carbuy.R;

/**
 * Top-up sheet: shows the amount and lets the user pay it with WeChat (payType 0) or Alipay
 * (payType 1).
 */
public class PayDialog extends Dialog {
    private OnPayListener listener;
    private String money;
    private TextView tvMoney;

    public interface OnPayListener {
        void sure(int payType, String payMoney);
    }

    public PayDialog(Context context, OnPayListener listener, String money) {
        super(context);
        this.listener = listener;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because the window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        // Bottom gravity with full width makes the dialog read as a sheet, and WRAP_CONTENT keeps
        // its height to that of the layout.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvMoney = findViewById(R.id.tvMoney);
        final RadioButton rbWeChat = findViewById(R.id.rbWeChat);
        tvMoney.setText("¥" + money);
        findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvSure).setOnClickListener(v -> {
            dismiss();
            // dismiss runs first, so the listener can go on to other screens. Any state but WeChat
            // checked, including neither button checked, sends 1.
            listener.sure(rbWeChat.isChecked() ? 0 : 1, money);
        });
    }

    /**
     * The amount in yuan as typed; it is sent on as payMoney.
     */
    public void setMoney(String money) {
        this.money = money;
        // Before onCreate, tvMoney is still null: the amount is then only stored, and onCreate
        // shows it when it sets the label.
        if (tvMoney != null) {
            tvMoney.setText("¥" + money);
        }
    }
}
