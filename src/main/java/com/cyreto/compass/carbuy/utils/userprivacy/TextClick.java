/*
 * Base clickable span that paints its text in the fixed colour #3E6ACD with no underline, so
 * subclasses supply only onClick.
 */
package com.cyreto.compass.carbuy.utils.userprivacy;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class TextClick extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#3E6ACD"));
        ds.setUnderlineText(false); //去除超链接的下划线
    }
}
