package com.cyreto.compass.znzlibray.views.rowview;

import android.view.View;

/**
 * Describes one row of a ZnzRowGroupView: left icon, title, value (or, in row mode 2, an input
 * field whose typed text becomes the value), optional right arrow, and a click action. Changes
 * made through the setters show on the next ZnzRowGroupView.notifyDataChanged.
 */
public class ZnzRowDescription {
    /** Row mode whose value is typed into an input field. */
    static final int ROW_MODE_EDIT = 2;

    String title;
    String value;
    String hint;
    int iconResId;
    int titleColor;
    int valueColor;
    int textSize;
    boolean enableArraw;
    boolean enableHide;
    int rowMode;
    int inputMode;
    View.OnClickListener onClickListener;

    private ZnzRowDescription(Builder builder) {
        title = builder.title;
        value = builder.value;
        hint = builder.hint;
        iconResId = builder.iconResId;
        titleColor = builder.titleColor;
        valueColor = builder.valueColor;
        textSize = builder.textSize;
        enableArraw = builder.enableArraw;
        enableHide = builder.enableHide;
        rowMode = builder.rowMode;
        inputMode = builder.inputMode;
        onClickListener = builder.onClickListener;
    }

    /**
     * The shown value; for an input row, what is typed in it.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * true hides the row.
     */
    public void setEnableHide(boolean enableHide) {
        this.enableHide = enableHide;
    }

    public static class Builder {
        private String title = "";
        private String value = "";
        private String hint = "";
        private int iconResId;
        private int titleColor = 0xFF333333;
        private int valueColor = 0xFF999999;
        private int textSize = 15;
        private boolean enableArraw;
        private boolean enableHide;
        private int rowMode = 1;
        private int inputMode = -1;
        private View.OnClickListener onClickListener;

        public Builder() {
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * Text size in sp of the title and the value.
         */
        public Builder withTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder withValueColor(int valueColor) {
            this.valueColor = valueColor;
            return this;
        }

        public Builder withTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder withIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        /**
         * Shows the right arrow.
         */
        public Builder withEnableArraw(boolean enableArraw) {
            this.enableArraw = enableArraw;
            return this;
        }

        /**
         * true hides the row.
         */
        public Builder withEnableHide(boolean enableHide) {
            this.enableHide = enableHide;
            return this;
        }

        /**
         * 2 makes the value an input field.
         */
        public Builder withRowMode(int rowMode) {
            this.rowMode = rowMode;
            return this;
        }

        /**
         * Hint shown while the value is empty.
         */
        public Builder withHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * android.text.InputType flags of the input field.
         */
        public Builder withInputMode(int inputMode) {
            this.inputMode = inputMode;
            return this;
        }

        public Builder withOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public ZnzRowDescription build() {
            return new ZnzRowDescription(this);
        }
    }
}
