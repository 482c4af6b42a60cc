package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * A buyer's comment on an auctioned car (data of api/comment/list).
 * The star counts match the quality and services keys of the comment save request.
 */
public class CommentBean extends BaseZnzBean {

    private String id;
    private String userName;//评价人
    /**
     * An image address; null when the answer has none.
     */
    private String headUrl;//头像
    private String content;//评价内容
    /**
     * Star counts are strings, so a missing count reads as null rather than 0 and must be parsed
     * before any arithmetic.
     */
    private String quality;//车辆质量星级
    private String services;//服务星级
    /**
     * Kept as the server's string; no date parsing happens in this class.
     */
    private String createdTime;//评价时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
