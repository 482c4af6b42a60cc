package com.cyreto.compass.znzlibray.views.imageloder;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type GlideRequests stores as its defaults; it adds nothing to
 * RequestOptions.
 */
public final class GlideOptions extends RequestOptions {

    public GlideOptions() {
    }
}
