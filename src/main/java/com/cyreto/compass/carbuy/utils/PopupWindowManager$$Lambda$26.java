package com.cyreto.compass.carbuy.utils;

import android.view.View;
import android.widget.EditText;


/**
 * Submit handler for showGetMoney. It captures four edit fields, a string and the caller's
 * listener; the fields are read when the click fires, so their current text is used.
 */
final class PopupWindowManager$$Lambda$26 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final EditText arg$2;
    private final EditText arg$3;
    private final EditText arg$4;
    private final EditText arg$5;
    private final String arg$6;
    private final PopupWindowManager.OnPopupWindowClickListener arg$7;

    private PopupWindowManager$$Lambda$26(PopupWindowManager popupWindowManager, EditText editText, EditText editText2, EditText editText3, EditText editText4, String str, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = editText;
        this.arg$3 = editText2;
        this.arg$4 = editText3;
        this.arg$5 = editText4;
        this.arg$6 = str;
        this.arg$7 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, EditText editText, EditText editText2, EditText editText3, EditText editText4, String str, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$26(popupWindowManager, editText, editText2, editText3, editText4, str, onPopupWindowClickListener);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, EditText editText, EditText editText2, EditText editText3, EditText editText4, String str, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$26(popupWindowManager, editText, editText2, editText3, editText4, str, onPopupWindowClickListener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The argument order here must match the target's parameter order exactly. The four
        // EditText values have the same type, so a swap would still compile.
        this.arg$1._lambda$showGetMoney$25(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, view);
    }
}
