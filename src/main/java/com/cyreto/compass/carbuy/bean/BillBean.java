/*
 * Holds one wallet bill, with plain accessors and no conversion. Money stays a string of fen, so
 * "12345" stands for 123.45 yuan and must be parsed before any arithmetic. Every field, including
 * the numeric codes, is a string, so checks compare text.
 */
package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * One wallet bill (items of api/order/list). Money is integer fen as a string.
 */
public class BillBean extends BaseZnzBean {

    private String id;//订单id
    private String orderNo;//订单号
    private String orderTypeDesc;//订单类型描述
    private String remark;//备注
    private String money;//金额(分)
    /**
     * A string code, so compare with "4" rather than the int 4; a value outside the listed codes
     * reaches callers unchanged.
     */
    private String buyType;//支付方式 1 余额, 2 银联, 4 微信, 5 支付宝
    private String addTime;//时间 yyyy-MM-dd HH:mm:ss
    /**
     * The only field not filled from the server's JSON; it stays null until client code sets it
     * from addTime.
     */
    private String date;//列表分组日期 yyyy年MM月dd日，由客户端根据 addTime 填写

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
