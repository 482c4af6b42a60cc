/*
 * Position is kept as currentItem plus a pixel offset under one row. doScroll is the one place
 * that turns pixel movement into item changes; drags call it directly, and flings and settle
 * animations reach it through the Scroller via computeScroll. The justifying flag tells
 * computeScroll whether a finished animation was a settle or a fling, and a finished fling leads
 * into justify.
 */
package com.cyreto.compass.carbuy.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of texts: the item in the middle is the current one. It is dragged or flung and
 * settles on the nearest item; tapping an item rolls it to the middle. Changing listeners hear
 * every change of the current item, also while the wheel turns.
 */
public class WheelView extends View {
    /**
     * Used for the preferred height: five rows when the parent allows it.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Length in milliseconds of both the settle animation and the tap-to-item animation.
     */
    private static final int JUSTIFY_DURATION = 300;

    private List<String> items = new ArrayList<>();
    private int currentItem;
    private int itemHeight;
    /**
     * How far the items are moved down from their resting place, less than one item.
     */
    private int scrollingOffset;
    /**
     * True while the running scroller animation is a settle; false during a fling or when idle.
     */
    private boolean justifying;
    /**
     * Last Scroller Y read by computeScroll. Every animation starts at Y 0, so this is reset to 0
     * before each one, and the difference is the number of pixels to move.
     */
    private int lastScrollY;

    private Paint textPaint;
    private Paint selectedPaint;
    private Paint linePaint;
    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * Called from changeCurrentItem on every change, in the order the listeners were added.
     */
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // 40dp per row; measuring, drawing and touch handling all count in whole rows of this
        // height.
        itemHeight = (int) (40 * density);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * scaledDensity);
        textPaint.setColor(Color.parseColor("#999999"));
        selectedPaint = new Paint(textPaint);
        selectedPaint.setTextSize(17 * scaledDensity);
        selectedPaint.setColor(Color.parseColor("#333333"));
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Replaces the texts; the current item stays where it is as far as the new texts reach.
     */
    public void setItems(List<String> items) {
        // The list reference is kept as given, so later changes to that list show on the next
        // draw. With an empty list, the index clamps to 0.
        this.items = items;
        if (currentItem >= items.size()) {
            setCurrentItem(items.size() - 1);
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // A running fling or settle is stopped and the offset cleared first, so no animation can
        // move the wheel off the new item afterwards.
        scroller.forceFinished(true);
        justifying = false;
        scrollingOffset = 0;
        // Clamps the index into range: -3 becomes 0, and 12 on a ten-item list becomes 9.
        changeCurrentItem(Math.max(0, Math.min(index, items.size() - 1)));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void changeCurrentItem(int index) {
        // The same index causes no listener calls.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // resolveSize keeps five rows when the height is unconstrained, takes the smaller of five
        // rows and the limit under AT_MOST, and lets an exact height win.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = selectedPaint.getFontMetrics();
        // Rows drawn on each side of the middle. With a 200 px view and 40 px rows, 200 / 40 / 2 +
        // 1 = 3, one more than fits, so a row sliding in by the offset is drawn too.
        int half = getHeight() / itemHeight / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : textPaint;
            float y = centerY + i * itemHeight + scrollingOffset;
            // Subtracting the average of ascent and descent centres the text on its row line;
            // selectedPaint's metrics are used for every row.
            canvas.drawText(items.get(index), width / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
        // Two lines one row apart frame the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2f, width, centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, width, centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are still claimed when the wheel is disabled or empty, so they go no further.
        if (!isEnabled() || items.isEmpty()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // During a drag the parent is asked not to intercept, so an enclosing scroll view does
            // not take over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The detector returns false only for an up that ends a drag without a fling, so only then
        // does the wheel settle here. After a fling, settling waits until the fling ends in
        // computeScroll.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops any fling or settle, so the finger takes the wheel where it is.
            scroller.forceFinished(true);
            justifying = false;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is the previous position minus the current one, so it is negated: dragging
            // down 10 px gives -10 and moves the items down 10.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            justifying = false;
            // The fling starts at Y 0 with bounds of plus or minus Integer.MAX_VALUE / 2, so
            // friction or the end checks in computeScroll stop it, not these bounds.
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
            invalidate();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Rows from the middle to the tapped point. Example: height 200, rows of 40, offset 0,
            // a tap at y 150 gives (150 - 100 + 20) / 40 = 1.75, floored to 1, which is the item
            // below.
            int rows = (int) Math.floor((e.getY() - getHeight() / 2f + itemHeight / 2f - scrollingOffset) / itemHeight);
            int target = Math.max(0, Math.min(currentItem + rows, items.size() - 1));
            // The animation moves by minus the rows times itemHeight, minus the offset, so the
            // target lands with zero offset; one row down from offset 0 gives -40.
            startJustify(-(target - currentItem) * itemHeight - scrollingOffset);
            return true;
        }
    };

    /**
     * Moves the items by delta pixels (down when positive), passing the current item on as they
     * go, and stops at the first and last item.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        // Whole rows in the offset change the item. Example: item 5 and an offset of 90 with 40 px
        // rows gives count 2, so the item becomes 3 and 10 px remain; division truncates toward
        // zero, so -90 gives -2.
        int count = scrollingOffset / itemHeight;
        int position = currentItem - count;
        if (position < 0) {
            // At an end, the count is cut to the rows actually available, and the leftover offset
            // is then cleared below.
            count = currentItem;
            position = 0;
        } else if (position >= items.size()) {
            count = currentItem - items.size() + 1;
            position = items.size() - 1;
        }
        scrollingOffset -= count * itemHeight;
        changeCurrentItem(position);
        // No further down movement is kept at the first item, and no further up movement at the
        // last.
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == items.size() - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        invalidate();
    }

    /**
     * Settles on the item nearest the middle.
     */
    private void justify() {
        int delta = -scrollingOffset;
        // Past half a row the wheel rolls on to the next item: with 40 px rows, offset 25 gives
        // delta 15, offset 15 gives -15, and exactly 20 rolls back.
        if (scrollingOffset > itemHeight / 2) {
            delta = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2) {
            delta = -itemHeight - scrollingOffset;
        }
        startJustify(delta);
    }

    private void startJustify(int delta) {
        // A zero delta starts no animation, which ends the chain that begins when a fling
        // finishes.
        if (delta == 0) {
            justifying = false;
            return;
        }
        lastScrollY = 0;
        justifying = true;
        // The Scroller runs from Y 0 to delta, and computeScroll feeds each frame's step to
        // doScroll.
        scroller.startScroll(0, 0, 0, delta, JUSTIFY_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int y = scroller.getCurrY();
        // Pixels moved since the last frame; skipping 0 avoids a redundant doScroll.
        int delta = y - lastScrollY;
        lastScrollY = y;
        if (delta != 0) {
            doScroll(delta);
        }
        // A fling ends early once it runs against the first or last item.
        if (!justifying && scrollingOffset == 0
                && ((currentItem == 0 && delta > 0) || (currentItem == items.size() - 1 && delta < 0))) {
            // Once the scroller is stopped, the isFinished branch below starts the settle.
            scroller.forceFinished(true);
        }
        if (scroller.isFinished()) {
            // A finished settle only clears the flag; a finished fling calls justify, so every
            // fling ends on a whole row.
            if (justifying) {
                justifying = false;
            } else {
                justify();
            }
        } else {
            // Asks for another frame so computeScroll runs again while the scroller is moving.
            invalidate();
        }
    }
}
