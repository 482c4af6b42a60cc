package com.cyreto.compass.znzlibray.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar built in code: on the left a back arrow and an optional text with a trailing icon, a
 * centred title, and on the right an optional text and up to two icons. The left side finishes
 * the hosting Activity until another listener is set. White background unless the layout gives
 * one.
 */
public class ZnzToolBar extends RelativeLayout {
    private static final int TEXT_COLOR = 0xFF333333;

    private LinearLayout llLeft;
    private TextView tvBack;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;
    private ImageView ivRight2;

    public ZnzToolBar(Context context) {
        super(context);
        init(context);
    }

    public ZnzToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZnzToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The super constructor has already applied any background from the layout attributes, so
        // this only fills in when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight(dp(48));

        // left: back arrow + optional text
        llLeft = new LinearLayout(context);
        llLeft.setOrientation(LinearLayout.HORIZONTAL);
        llLeft.setGravity(Gravity.CENTER_VERTICAL);
        llLeft.setMinimumHeight(dp(48));
        llLeft.setPadding(dp(15), 0, dp(15), 0);
        tvBack = new TextView(context);
        tvBack.setText("<");
        tvBack.setTextColor(TEXT_COLOR);
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        llLeft.addView(tvBack);
        tvLeft = new TextView(context);
        tvLeft.setTextColor(TEXT_COLOR);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLeft.setSingleLine(true);
        tvLeft.setCompoundDrawablePadding(dp(4));
        tvLeft.setVisibility(GONE);
        llLeft.addView(tvLeft);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(llLeft, leftParams);
        // Default back action. It is replaced, not chained, by setOnNavLeftClickListener.
        llLeft.setOnClickListener(v -> {
            Activity activity = findActivity();
            if (activity != null) {
                activity.finish();
            }
        });

        // centre: title
        tvTitle = new TextView(context);
        tvTitle.setTextColor(TEXT_COLOR);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Computed once from the screen width, not from the bar's own width. This leaves 80dp on
        // each side so the centred title does not reach the left and right parts.
        tvTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(160));
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        // right: icon 2, icon 1, text
        LinearLayout llRight = new LinearLayout(context);
        llRight.setOrientation(LinearLayout.HORIZONTAL);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        llRight.setPadding(0, 0, dp(5), 0);
        ivRight2 = newIcon(context);
        llRight.addView(ivRight2);
        ivRight = newIcon(context);
        llRight.addView(ivRight);
        tvRight = new TextView(context);
        tvRight.setTextColor(TEXT_COLOR);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight.setMinHeight(dp(48));
        tvRight.setPadding(dp(10), 0, dp(10), 0);
        tvRight.setVisibility(GONE);
        llRight.addView(tvRight);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(llRight, rightParams);
    }

    /**
     * 44x48dp with 10dp and 12dp padding leaves a 24dp square for the image.
     */
    private ImageView newIcon(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setPadding(dp(10), dp(12), dp(10), dp(12));
        imageView.setLayoutParams(new LinearLayout.LayoutParams(dp(44), dp(48)));
        // Hidden until an image is set, so an unused icon takes no space.
        imageView.setVisibility(GONE);
        return imageView;
    }

    public void setNavTitle(String title) {
        // Callers set the title on every app-bar offset change; the same text is not set again,
        // which would ask for a new layout on each frame.
        if (!TextUtils.equals(tvTitle.getText(), title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * Hides the back arrow; a text set later through setNavLeft still shows.
     */
    public void setNavLeftGone() {
        // The left area keeps its padding and its click action, so an empty left side still
        // finishes the Activity on tap.
        tvBack.setVisibility(GONE);
    }

    /**
     * Shows the left text with the drawable after it.
     */
    public void setNavLeft(String text, Drawable rightDrawable) {
        tvLeft.setText(text);
        // A null drawable removes the icon. Intrinsic bounds size it by its own dimensions.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        tvLeft.setVisibility(VISIBLE);
    }

    public void setNavLeftTextColor(int color) {
        tvLeft.setTextColor(color);
    }

    /**
     * Replaces the default back action of the left side.
     */
    public void setOnNavLeftClickListener(View.OnClickListener listener) {
        // Passing null removes the back action: the left side stays clickable but does nothing.
        llLeft.setOnClickListener(listener);
    }

    /**
     * The text shows even when empty, still taking its 20dp of padding.
     */
    public void setNavRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setNavRightImg(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setNavRightImg2(int resId) {
        ivRight2.setImageResource(resId);
        ivRight2.setVisibility(VISIBLE);
    }

    /**
     * Hides the right text and both icons; a later setNavRightText/Img shows them again.
     */
    public void setNavRightGone() {
        tvRight.setVisibility(GONE);
        ivRight.setVisibility(GONE);
        ivRight2.setVisibility(GONE);
    }

    /**
     * Listener for the right text and the first right icon.
     */
    public void setOnNavRightClickListener(View.OnClickListener listener) {
        // Both views share one listener. A later setOnIconRightClickListener replaces only the
        // icon's.
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }

    public void setOnIconRightClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setOnIconRightClickListener2(View.OnClickListener listener) {
        ivRight2.setOnClickListener(listener);
    }

    private Activity findActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity is found.
        // With a non-Activity context it returns null and the back tap does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        // Rounded like DipUtil.dip2px, but with this view's resources.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
