package com.cyreto.compass.znzlibray.views.imageloder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyreto.compass.carbuy.R;

/**
 * ImageView that loads an image URL or a local file path with Glide. A path below the server root
 * (no scheme, not a file path, e.g. an upload's "files/1003.jpg") is loaded from the server address
 * api_base_url. A null or blank address, and any failed load, shows a grey placeholder (a grey
 * circle for avatars).
 */
public class HttpImageView extends ImageView {
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;
    private static final int AVATAR_COLOR = 0xFFDDDDDD;
    private static final int ROUND_RADIUS_DP = 4;

    public HttpImageView(Context context) {
        super(context);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HttpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Round avatar, cropped to a circle.
     */
    public void loadHeaderImage(String url) {
        GradientDrawable avatar = new GradientDrawable();
        avatar.setShape(GradientDrawable.OVAL);
        avatar.setColor(AVATAR_COLOR);
        load(url, new RequestOptions().circleCrop().placeholder(avatar).error(avatar));
    }

    /**
     * Rectangle filled by the image, cropped at the centre.
     */
    public void loadRectImage(String url) {
        load(url, new RequestOptions().centerCrop().placeholder(placeholder()).error(placeholder()));
    }

    /**
     * Centre-cropped with rounded corners.
     */
    public void loadRoundImage(String url) {
        int radius = (int) (ROUND_RADIUS_DP * getResources().getDisplayMetrics().density + 0.5f);
        load(url, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(placeholder()).error(placeholder()));
    }

    /**
     * The whole image fitted inside the view, nothing cropped.
     */
    public void loadSquareImage(String url) {
        load(url, new RequestOptions().fitCenter().placeholder(placeholder()).error(placeholder()));
    }

    /**
     * The image as it is, laid out by the view's own scale type.
     */
    public void loadHttpImage(String url) {
        load(url, new RequestOptions().placeholder(placeholder()).error(placeholder()));
    }

    private void load(String url, RequestOptions options) {
        Glide.with(getContext())
                .load(address(url))
                .apply(options)
                .into(this);
    }

    private String address(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (Uri.parse(url).getScheme() != null || url.startsWith("/")) {
            return url;
        }
        return getContext().getString(R.string.api_base_url) + url;
    }

    private Drawable placeholder() {
        return new ColorDrawable(PLACEHOLDER_COLOR);
    }
}
