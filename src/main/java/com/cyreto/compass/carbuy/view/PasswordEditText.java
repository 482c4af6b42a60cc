/*
 * Keeps the normal EditText text and input handling but replaces its drawing. init limits input to
 * six numeric characters, hides the cursor and long press, and adds a TextWatcher that reports the
 * full text to the listener. onDraw paints the boxes and then one dot for each character in the
 * current text.
 */
package com.cyreto.compass.carbuy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit pay password input drawn as six boxes with a dot per digit; the listener gets the
 * password once the sixth digit is typed.
 */
public class PasswordEditText extends EditText {
    /**
     * Sets the length filter, the full check in afterTextChanged and the number of boxes drawn, so
     * changing it changes all three together.
     */
    private static final int PASSWORD_LENGTH = 6;
    private Paint boxPaint;
    private Paint dotPaint;
    private OnPasswordFullListener listener;

    public interface OnPasswordFullListener {
        void passwordFull(String password);
    }

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        // With long click off, the selection and paste actions do not open over the boxes.
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters so it never outgrows the boxes; setFilters replaces any
        // filters set before.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        float density = getResources().getDisplayMetrics().density;
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#cccccc"));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly six characters, so deleting the last
                // digit and typing it again reports the password again. With no listener set,
                // nothing happens.
                if (s.length() == PASSWORD_LENGTH && listener != null) {
                    listener.passwordFull(s.toString());
                }
            }
        });
    }

    public void setOnPasswordFullListener(OnPasswordFullListener listener) {
        this.listener = listener;
    }

    /**
     * Draws the boxes and dots instead of the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke width insets the boxes so the outer strokes are not clipped at the view
        // edges.
        float half = boxPaint.getStrokeWidth() / 2;
        // Example: a width of 601 px with a 1 px stroke gives half = 0.5 and boxWidth = (601 - 1)
        // / 6 = 100.
        float boxWidth = (getWidth() - half * 2) / PASSWORD_LENGTH;
        float height = getHeight();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            float left = half + i * boxWidth;
            canvas.drawRect(new RectF(left, half, left + boxWidth, height - half), boxPaint);
        }
        // The radius is an eighth of the smaller box side; a box 100 wide and 60 high gives 7.5.
        float radius = Math.min(boxWidth, height) / 8;
        int length = getText().length();
        for (int i = 0; i < length; i++) {
            // Dot i is centred in box i, at half + i * boxWidth + boxWidth / 2, on the vertical
            // middle.
            canvas.drawCircle(half + i * boxWidth + boxWidth / 2, height / 2, radius, dotPaint);
        }
    }
}
