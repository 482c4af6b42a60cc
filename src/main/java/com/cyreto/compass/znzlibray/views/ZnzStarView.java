package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of five stars; tapping the n-th star sets the rating to n. A rating of 0 means unrated.
 */
public class ZnzStarView extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFA200;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final TextView[] stars = new TextView[STAR_COUNT];
    private int starNum;

    public ZnzStarView(Context context) {
        super(context);
        init(context);
    }

    public ZnzStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZnzStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Stars count from 1, so tapping the first star gives rating 1.
            final int num = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            star.setPadding(padding, 0, padding, 0);
            // Tapping the current star keeps the rating. Only code can set it back to 0.
            star.setOnClickListener(v -> setStarNum(num));
            addView(star);
            stars[i] = star;
        }
        // Starts unrated, with all stars grey.
        setStarNum(0);
    }

    public void setStarNum(int num) {
        // Clamped to 0..5: -2 gives 0 and 9 gives 5.
        starNum = Math.max(0, Math.min(STAR_COUNT, num));
        for (int i = 0; i < STAR_COUNT; i++) {
            // Stars below the rating are coloured: rating 3 colours indices 0, 1 and 2.
            stars[i].setTextColor(i < starNum ? COLOR_ON : COLOR_OFF);
        }
    }

    public int getStar() {
        return starNum;
    }
}
