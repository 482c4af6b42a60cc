// Stand-in for PictureSelector (com.luck.picture.lib, outside code not served here): the media
// types of a pick and the result extra.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * Result Intent extra: a String[] of the chosen files' paths.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
