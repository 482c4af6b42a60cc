package com.cyreto.compass.carbuy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * Draws a title bar above every adapter position that has a title in the map, and keeps the
 * title of the section at the top pinned as a floating bar, pushed up by the next section's bar.
 * The map is read on every draw, so titles added to it later show without adding the decoration
 * again.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    private Map<Integer, String> headers;
    private int barHeight;
    private int textPaddingLeft;
    private Paint barPaint;
    private Paint textPaint;
    private float textOffsetY;

    public FloatingBarItemDecoration(Context context, Map<Integer, String> headers) {
        this.headers = headers;
        float density = context.getResources().getDisplayMetrics().density;
        // 32 dp converted to pixels and truncated. At density 3.0 this is 96 px.
        barHeight = (int) (32 * density);
        textPaddingLeft = (int) (15 * density);
        barPaint = new Paint();
        barPaint.setColor(Color.parseColor("#f5f5f5"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#666666"));
        // scaledDensity follows the user's font-size setting while the bar height does not, so
        // large fonts can fill the bar.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // This is the baseline offset that centres the text vertically. fm.top is negative and
        // fm.bottom positive. With a barHeight of 96, a top of -30 and a bottom of 8, it is (96 -
        // 8 + 30) / 2 = 59.
        textOffsetY = (barHeight - fm.bottom - fm.top) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The reserved top offset must equal what onDraw paints into. A view without an adapter
        // position gives -1, so a map key of -1 would give it a bar.
        outRect.set(0, headers.containsKey(position) ? barHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = headers.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar is painted in the space getItemOffsets reserved, directly above the
                // child's top margin.
                int bottom = child.getTop() - params.topMargin;
                drawBar(c, left, right, bottom - barHeight, title);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With nothing laid out, there is no section to pin.
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(first);
        String title = getSectionTitle(firstPosition);
        // null means the first visible item lies before the first titled position, so nothing is
        // pinned.
        if (title == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next section's bar pushes the pinned one up as it reaches it.
        if (parent.getChildCount() > 1) {
            View second = parent.getChildAt(1);
            if (headers.containsKey(parent.getChildAdapterPosition(second))) {
                int nextBarTop = second.getTop() - barHeight;
                // The pinned bar's bottom may not pass the next bar's top. With a barHeight of 96
                // and the second child's top at 150, the next bar starts at 54, so the pinned bar
                // is drawn from -42. Only the second child is checked.
                top = Math.min(top, nextBarTop - barHeight);
            }
        }
        drawBar(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, title);
    }

    /**
     * Title of the last section starting at or before the position; null above the first one.
     */
    private String getSectionTitle(int position) {
        String title = null;
        int start = -1;
        // This scans every entry on each draw and does not rely on map order. It picks the largest
        // key that is not above the position.
        for (Map.Entry<Integer, String> entry : headers.entrySet()) {
            // start begins at -1 so that a section at position 0 still qualifies.
            if (entry.getKey() <= position && entry.getKey() > start) {
                start = entry.getKey();
                title = entry.getValue();
            }
        }
        return title;
    }

    private void drawBar(Canvas c, int left, int right, int top, String title) {
        c.drawRect(left, top, right, top + barHeight, barPaint);
        c.drawText(title, left + textPaddingLeft, top + textOffsetY, textPaint);
    }
}
