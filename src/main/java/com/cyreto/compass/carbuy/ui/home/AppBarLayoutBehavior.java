/*
 * Keeps an AppBarLayout's nested scroll from being stopped while a fling is under way. It does
 * this with one flag: onNestedFling sets it, onStopNestedScroll skips the base call while it is
 * set, and the first non-touch pre-scroll clears it. After that, stop calls reach the base
 * behavior again.
 */
package com.cyreto.compass.carbuy.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * CoordinatorLayout与AppbarLayout结合使用时，AppbarLayout中折叠的一部分View没有正确消耗处理快速滑动的Fling事件。快速滑动时，子View会一起滑动了
 */

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * True from a nested fling until the first non-touch pre-scroll arrives.
     */
    private boolean isFlinging = false;

    public AppBarLayoutBehavior() {
    }

    /**
     * This two-argument constructor lets the behavior be declared from a layout attribute.
     */
    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Skips stopping the nested scroll while a fling is in progress.
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl,
                                   View target, int type) {
        if (!isFlinging) {
            super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // The flag is cleared only after the base has handled this pre-scroll. A TYPE_NON_TOUCH
        // scroll means the fling is now driving scrolling.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            isFlinging = false;
        }
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        isFlinging = true;//设置标志位
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);

    }

}
