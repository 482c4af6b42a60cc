package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * One bid in an auction's bid record (items of api/auction/getAddRecord).
 * Money values are integer fen as strings.
 */
public class AuctionBean extends BaseZnzBean {

    private String userName;//出价人
    private String headUrl;//头像
    /**
     * Integer fen: 50000 is 500.00 yuan.
     */
    private String money;//加价金额(分)
    private String finalPrice;//出价后的价格(分)
    /**
     * Server time as text, not parsed here.
     */
    private String addTime;//出价时间 yyyy-MM-dd HH:mm:ss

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
