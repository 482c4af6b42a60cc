package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText that shows a clear button at its right end while it has focus and text; tapping the
 * button empties the field.
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable delDrawable;

    public EditTextWithDel(Context context) {
        super(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The TextView constructor already calls this when the layout sets text. That is why
     * updateDelButton creates its drawable lazily.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateDelButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. It is only non-null while the clear button shows, because
        // updateDelButton replaces any right drawable from the layout.
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            // The up event is consumed, so no click or cursor move follows it. Down and move
            // events still reach super.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateDelButton() {
        if (delDrawable == null) {
            // 18dp, rounded: at density 3 this is 54px.
            int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
            delDrawable = new DelDrawable();
            delDrawable.setBounds(0, 0, size, size);
        }
        Drawable[] drawables = getCompoundDrawables();
        // The button needs both focus and non-empty text. Losing focus hides it even when text
        // remains.
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable right = show ? delDrawable : null;
        // Compared by reference, so the relayout from setCompoundDrawables happens only when the
        // button appears or disappears.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    /**
     * Grey circle with a white cross.
     */
    private static class DelDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The radius comes from the shorter side, so non-square bounds still give a round
            // circle.
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFBBBBBB);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            // The stroke is a fifth of the radius and the cross arms reach 0.4 r from the centre,
            // keeping the cross inside the circle.
            paint.setStrokeWidth(r / 5f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The corners outside the circle are transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
