package com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style alert built in code: optional title, message, a negative and/or positive button side
 * by side, and an optional close (×) button in the corner. Every button closes the dialog before
 * its listener (if any) runs. The dialog is not closed by Back or by tapping outside.
 */
public class UIAlertDialog {
    private static final int TITLE_COLOR = 0xFF333333;
    private static final int MSG_COLOR = 0xFF666666;
    private static final int LINE_COLOR = 0xFFE5E5E5;
    private static final int NEGATIVE_COLOR = 0xFF999999;
    private static final int POSITIVE_COLOR = 0xFF2D7CF6;

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvDelete;
    private View lineButtons;
    private LinearLayout llButtons;
    private TextView btnNegative;
    private View lineMiddle;
    private TextView btnPositive;
    private boolean showNegative;
    private boolean showPositive;

    public UIAlertDialog(Context context) {
        this.context = context;
    }

    public UIAlertDialog builder() {
        FrameLayout root = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(TITLE_COLOR);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(dp(30), dp(20), dp(30), 0);
        tvTitle.setVisibility(View.GONE);
        content.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMsg = new TextView(context);
        tvMsg.setTextColor(MSG_COLOR);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setLineSpacing(dp(3), 1f);
        tvMsg.setPadding(dp(20), dp(15), dp(20), dp(20));
        content.addView(tvMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lineButtons = new View(context);
        lineButtons.setBackgroundColor(LINE_COLOR);
        content.addView(lineButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        llButtons = new LinearLayout(context);
        llButtons.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(llButtons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)));
        btnNegative = newButton(NEGATIVE_COLOR);
        llButtons.addView(btnNegative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        lineMiddle = new View(context);
        lineMiddle.setBackgroundColor(LINE_COLOR);
        llButtons.addView(lineMiddle, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        btnPositive = newButton(POSITIVE_COLOR);
        llButtons.addView(btnPositive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        tvDelete = new TextView(context);
        tvDelete.setText("×");
        tvDelete.setTextColor(NEGATIVE_COLOR);
        tvDelete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvDelete.setGravity(Gravity.CENTER);
        tvDelete.setVisibility(View.GONE);
        root.addView(tvDelete, new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.TOP | Gravity.END));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public UIAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public UIAlertDialog setMsg(CharSequence msg) {
        tvMsg.setText(msg);
        return this;
    }

    /**
     * Message left-aligned with clickable links (for a message carrying click spans).
     */
    public UIAlertDialog setTextStyle() {
        tvMsg.setGravity(Gravity.START);
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public UIAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPositive = true;
        btnPositive.setText(text);
        btnPositive.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public UIAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegative = true;
        btnNegative.setText(text);
        btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    /**
     * Shows the close (×) button in the top corner.
     */
    public UIAlertDialog setDeleteButton(final View.OnClickListener listener) {
        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public void show() {
        btnNegative.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        btnPositive.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        lineMiddle.setVisibility(showNegative && showPositive ? View.VISIBLE : View.GONE);
        lineButtons.setVisibility(showNegative || showPositive ? View.VISIBLE : View.GONE);
        llButtons.setVisibility(showNegative || showPositive ? View.VISIBLE : View.GONE);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView newButton(int color) {
        TextView button = new TextView(context);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
