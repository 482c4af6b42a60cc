package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * A car video: its address and its cover picture.
 */
public class VideoBean extends BaseZnzBean {

    /**
     * Both are address strings; either stays null when the answer lacks it.
     */
    private String videoUrl;//视频地址
    private String videoCover;//视频封面

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
}
