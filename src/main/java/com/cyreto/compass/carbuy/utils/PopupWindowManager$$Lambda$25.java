package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


/**
 * Static-target handler that holds no manager reference. The string, edit field and text view are
 * fixed at creation and passed to a static showGetMoney handler.
 */
final class PopupWindowManager$$Lambda$25 implements View.OnClickListener {
    private final String arg$1;
    private final EditText arg$2;
    private final TextView arg$3;

    private PopupWindowManager$$Lambda$25(String str, EditText editText, TextView textView) {
        this.arg$1 = str;
        this.arg$2 = editText;
        this.arg$3 = textView;
    }

    private static View.OnClickListener get$Lambda(String str, EditText editText, TextView textView) {
        return new PopupWindowManager$$Lambda$25(str, editText, textView);
    }

    public static View.OnClickListener lambdaFactory$(String str, EditText editText, TextView textView) {
        return new PopupWindowManager$$Lambda$25(str, editText, textView);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Static call, so this listener keeps no manager instance alive.
        PopupWindowManager._lambda$showGetMoney$24(this.arg$1, this.arg$2, this.arg$3, view);
    }
}
