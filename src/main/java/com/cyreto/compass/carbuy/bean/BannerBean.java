package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * A banner page. Home banners come with imgUrl; the car detail fills url itself.
 */
public class BannerBean extends BaseZnzBean {

    /**
     * Only one of the two is set, depending on where the banner comes from; read the matching one.
     */
    private String imgUrl;//图片地址
    private String url;//图片地址（车辆详情）

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
