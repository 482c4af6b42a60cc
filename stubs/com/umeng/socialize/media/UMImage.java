// Stand-in for the Umeng share SDK (com.umeng.socialize.media, outside code not served here): an
// image from the app's resources, used as a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
