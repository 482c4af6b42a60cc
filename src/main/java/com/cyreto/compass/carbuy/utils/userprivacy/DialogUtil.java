/*
 * Builds the consent prompt text as one spannable string in which the two bracketed titles are
 * clickable spans styled by TextClick. Each click clears the TextView highlight, then hands the
 * view and a fixed title string to the caller's OnClick callback.
 */
package com.cyreto.compass.carbuy.utils.userprivacy;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public class DialogUtil {

    /**
     * Generic callback that lets the caller decide what a click opens; getText always passes the
     * clicked title as a String.
     */
    public interface OnClick<T> {

        void onClick(View view, T info);
    }
    public static SpannableStringBuilder getText(Context mContext, OnClick<String> onClick) {
        return RxTextUtils.getBuilder("请你务必审核阅读“用户协议”和“隐私政策”各条款，使用本软件将开启你的储存权限以及打电话权限，操作日志等个人信息。", mContext)
                .append("\n\n你可以点击下面的").append("《用户协议》").setClickSpan(new TextClick() {
                    @Override
                    public void onClick(@NotNull View widget) {
                        // The instanceof check lets the span work on any View; only a TextView has
                        // a highlight colour, and it is set to fully transparent.
                        if (widget instanceof TextView) {
                            ((TextView) widget).setHighlightColor(0x00FFFFFF); //设置点击后的颜色为透明，否则会一直出现高亮
                        }
                        // The second argument is the literal title text, so a caller can branch on
                        // it to open the matching document.
                        onClick.onClick(widget, "用户协议");
                    }
                }).append("和").append("《隐私政策》").setClickSpan(new TextClick() {
                    @Override
                    public void onClick(@NotNull View widget) {
                        if (widget instanceof TextView) {
                            ((TextView) widget).setHighlightColor(0x00FFFFFF); //设置点击后的颜色为透明，否则会一直出现高亮
                        }
                        onClick.onClick(widget, "隐私政策");
                    }
                }).append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。")
                .create();
    }
}
