/*
 * Builds a vertical list of settings rows in code from ZnzRowDescription objects.
 * notifyDataChanged drops every child and calls buildRow for each description not marked hidden,
 * with a one-pixel inset line between consecutive visible rows. Each row is a horizontal
 * LinearLayout holding an optional icon, the title, a weighted value view and an optional arrow.
 * In row mode 2 the value is an EditText whose watcher writes typed text back into the
 * description's value field. The descriptions are the shared state: the view keeps no list, so
 * callers pass the list again on each change.
 */
package com.cyreto.compass.znzlibray.views.rowview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Vertical group of settings-style rows built in code from a list of ZnzRowDescription, with a
 * thin line between visible rows. White background unless the layout gives one.
 */
public class ZnzRowGroupView extends LinearLayout {
    /**
     * Opaque ARGB colours: the divider line here, and the hint text and arrow glyph below.
     */
    private static final int LINE_COLOR = 0xFFEEEEEE;
    private static final int HINT_COLOR = 0xFFBBBBBB;

    /**
     * Every constructor runs init, so the rows are stacked vertically whether the view is made in
     * code or inflated from a layout.
     */
    public ZnzRowGroupView(Context context) {
        super(context);
        init();
    }

    public ZnzRowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZnzRowGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // The super constructor has already applied any background from the layout attributes, so
        // white is set only when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Rebuilds all rows from the descriptions' current state; text typed into input rows lives
     * in the descriptions, so it survives the rebuild.
     */
    public void notifyDataChanged(List<ZnzRowDescription> rows) {
        // Clearing first keeps repeated calls from stacking rows; the EditTexts of the previous
        // build are discarded, along with their focus and cursor.
        removeAllViews();
        // first is cleared only after a visible row, so hidden rows never produce a divider: for
        // rows A (hidden), B and C, the children are B, line, C.
        boolean first = true;
        for (ZnzRowDescription row : rows) {
            if (row.enableHide) {
                continue;
            }
            if (!first) {
                View line = new View(getContext());
                line.setBackgroundColor(LINE_COLOR);
                // The height is 1 pixel, not 1 dp; the 15 dp left margin lines the divider up with
                // the rows' 15 dp padding.
                LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lineParams.leftMargin = dp(15);
                addView(line, lineParams);
            }
            first = false;
            addView(buildRow(row), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private View buildRow(final ZnzRowDescription row) {
        Context context = getContext();
        LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(HORIZONTAL);
        rowView.setGravity(Gravity.CENTER_VERTICAL);
        rowView.setMinimumHeight(dp(50));
        rowView.setPadding(dp(15), 0, dp(15), 0);
        // Setting a listener makes the row clickable, so rows without one stay unclickable and
        // show no press feedback.
        if (row.onClickListener != null) {
            rowView.setOnClickListener(row.onClickListener);
        }

        // Resource id 0, the builder default, means no icon.
        if (row.iconResId != 0) {
            ImageView ivIcon = new ImageView(context);
            ivIcon.setImageResource(row.iconResId);
            ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams iconParams = new LayoutParams(dp(20), dp(20));
            iconParams.rightMargin = dp(10);
            rowView.addView(ivIcon, iconParams);
        }

        TextView tvTitle = new TextView(context);
        tvTitle.setText(row.title);
        tvTitle.setTextColor(row.titleColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, row.textSize);
        tvTitle.setSingleLine(true);
        rowView.addView(tvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Zero width with weight 1 gives the value all the width left after the icon, title and
        // arrow; end gravity puts its text at the right.
        LayoutParams valueParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        valueParams.leftMargin = dp(15);
        // Only mode 2 gives an input field; the builder default 1, and any other value, give a
        // read-only TextView.
        if (row.rowMode == ZnzRowDescription.ROW_MODE_EDIT) {
            EditText etValue = new EditText(context);
            // A null background removes the EditText's underline; the vertical padding keeps its
            // tap area at least 24 dp tall.
            etValue.setBackground(null);
            etValue.setPadding(0, dp(12), 0, dp(12));
            etValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            etValue.setTextColor(row.valueColor);
            etValue.setHintTextColor(HINT_COLOR);
            etValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, row.textSize);
            etValue.setSingleLine(true);
            // -1 is the builder default and leaves the EditText's own input type in place.
            if (row.inputMode != -1) {
                etValue.setInputType(row.inputMode);
            }
            etValue.setHint(row.hint);
            // The text is set before the watcher is added, so filling the field does not run
            // afterTextChanged.
            etValue.setText(row.value);
            etValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is stored at once, so getValue and the next rebuild see it
                    // without reading the view.
                    row.value = s.toString();
                }
            });
            rowView.addView(etValue, valueParams);
        } else {
            TextView tvValue = new TextView(context);
            tvValue.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            tvValue.setTextColor(row.valueColor);
            tvValue.setHintTextColor(HINT_COLOR);
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, row.textSize);
            tvValue.setSingleLine(true);
            tvValue.setEllipsize(TextUtils.TruncateAt.END);
            tvValue.setHint(row.hint);
            tvValue.setText(row.value);
            rowView.addView(tvValue, valueParams);
        }

        if (row.enableArraw) {
            TextView tvArrow = new TextView(context);
            // The arrow uses a fixed 16 sp, independent of the row's textSize.
            tvArrow.setText(">");
            tvArrow.setTextColor(HINT_COLOR);
            tvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            LayoutParams arrowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            arrowParams.leftMargin = dp(8);
            rowView.addView(tvArrow, arrowParams);
        }
        return rowView;
    }

    private int dp(float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 dp at density 1.5 is 22.5 +
        // 0.5 = 23 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
