/*
 * Carries one order as the server returns it: codes, times and money are all strings, and the car
 * comes nested as a CarBean. Nothing here converts or checks a value, so any arithmetic or code
 * lookup happens in the caller.
 */
package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * An order (data of api/order/get): a won car's order or a wallet order. Money is integer fen as
 * a string.
 */
public class OrderBean extends BaseZnzBean {

    private String id;
    private String orderNo;//订单号
    /**
     * Both codes are strings, so compare with "1" rather than 1; a value outside the listed codes
     * has no meaning given here.
     */
    private String orderType;//订单类型：1 车款, 2 支付/充值, 3 退保证金, 4 支付, 5 提现
    private String orderTypeDesc;//订单类型描述
    private String orderStatus;//订单状态：0 待支付, 1 待收货, 2 处理中, 3 失败, 4 超时支付交易取消, 5 待评价, 6 已评价
    /**
     * Integer fen as text, so "150000" is 1500.00 yuan after dividing by 100; parse it before any
     * arithmetic, and guard for null when the answer leaves it out.
     */
    private String money;//金额(分)
    /**
     * These codes are not the 0 or 1 payType that PayDialog reports; the two must not be mixed.
     */
    private String buyType;//支付方式：1 余额, 2 银联, 4 微信, 5 支付宝
    /**
     * addTime and createdTime are both creation times, and this class does not choose between
     * them, so a reader showing a time has to pick one and handle the other being null.
     */
    private String addTime;//创建时间
    private String createdTime;//创建时间
    private String updatedTime;//更新时间
    private String remark;//备注
    private String businessProcess;//业务进度
    private String bidNotice;//中标通知书(pdf)路径
    private String carAuctionId;//竞拍id
    /**
     * Nested object of the answer; it stays null when the answer has none, so guard it before
     * reading car fields.
     */
    private CarBean auctionInfoVo;//车辆信息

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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeDesc() {
        return orderTypeDesc;
    }

    public void setOrderTypeDesc(String orderTypeDesc) {
        this.orderTypeDesc = orderTypeDesc;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusinessProcess() {
        return businessProcess;
    }

    public void setBusinessProcess(String businessProcess) {
        this.businessProcess = businessProcess;
    }

    public String getBidNotice() {
        return bidNotice;
    }

    public void setBidNotice(String bidNotice) {
        this.bidNotice = bidNotice;
    }

    public String getCarAuctionId() {
        return carAuctionId;
    }

    public void setCarAuctionId(String carAuctionId) {
        this.carAuctionId = carAuctionId;
    }

    public CarBean getAuctionInfoVo() {
        return auctionInfoVo;
    }

    public void setAuctionInfoVo(CarBean auctionInfoVo) {
        this.auctionInfoVo = auctionInfoVo;
    }
}
