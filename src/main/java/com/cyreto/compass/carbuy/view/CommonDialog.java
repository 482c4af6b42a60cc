/*
 * Builder inflates the chosen layout with no parent and passes it to the private constructor. The
 * constructor installs the layout as the dialog's content and then pins the window to the bottom
 * edge at full width. Callers reach the layout's views through getContentView.
 */
package com.cyreto.compass.carbuy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Full-width dialog at the bottom of the screen showing a layout given to its Builder.
 */
public class CommonDialog extends Dialog {
    private View contentView;

    private CommonDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        // The no-title feature must be requested before setContentView, because Android throws if
        // a window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window width follows the screen and its height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The inflated layout, for looking up its views.
     */
    public View getContentView() {
        return contentView;
    }

    public static class Builder {
        private Context context;
        private int layoutRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public CommonDialog create() {
            // With a null root, the layout attributes on the layout's root are not applied, so its
            // size comes from the window layout set in the constructor.
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            return new CommonDialog(context, view);
        }
    }
}
