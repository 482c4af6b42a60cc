/*
 * Plain mutable holder for one web share's content, which ShareManager.shareWeb copies into Umeng
 * web media. No value is checked: unset strings stay null and an unset icon stays 0.
 */
package com.cyreto.compass.umeng.share;

/**
 * What a web share shows: title, description, link and a drawable resource as thumbnail.
 */
public class ShareBean {
    private String title;
    private String description;
    private String url;
    /**
     * Drawable resource id, passed as is with the sharing activity to the UMImage that becomes the
     * thumbnail.
     */
    private int iconRes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
