/*
 * Holds one entry of the message list as plain strings filled from the server's JSON, with a
 * getter and setter per field; nothing here parses or checks the values.
 */
package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * A message of the message list (items of api/message/list).
 */
public class MessageBean extends BaseZnzBean {

    private String id;
    /**
     * The type is a string, so compare it with "1" or "2", not with numbers; read it before using
     * busiId, since it decides which kind of id busiId holds.
     */
    private String type;//1 订单消息(busiId 为订单id), 2 竞拍消息(busiId 为竞拍id)
    private String busiId;//业务id
    private String content;//内容
    private String createdTime;//时间
    private String auctionId;//竞拍id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }
}
