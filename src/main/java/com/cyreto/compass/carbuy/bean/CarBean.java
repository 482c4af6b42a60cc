/*
 * Carries a car between the server's JSON and the list and detail screens, with no logic beyond
 * plain accessors. A field that belongs to the other shape stays null unless the server also sends
 * it. Every id, state and money value is a string, so checks compare text, such as status "1", and
 * money must be parsed before arithmetic. attention and the Button flags are the only primitives
 * and default to false or 0 when the JSON omits them.
 */
package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * A car as the server sends it. One class holds two shapes: the auction shape (list rows, detail,
 * the car of an order), read through getters, and the release shape of the v2 car lists, read
 * through the public fields. Money is integer fen as a string.
 */
public class CarBean extends BaseZnzBean {

    // Read directly by the list adapters.
    public String brandName;//品牌（竞拍列表）
    /**
     * Together with areaName and brandName, filled for auction list rows; release rows use
     * carBrandName and emission instead.
     */
    public String carModelName;//车型
    public String areaName;//区域
    public String carBrandName;//品牌（发布列表）
    public String emission;//排放标准（发布列表）
    /**
     * Integer fen as text; for example, "1500000" is 15000.00 yuan.
     */
    public String price;//售价(分)
    /**
     * Carries the state as display text rather than a numeric code, unlike status below.
     */
    public String carStatus;//发布状态：未提交, 审核中, 已发布, 已下架, 审核未通过
    /**
     * Null unless the row comes from the user's own release list, so callers check it before
     * reading its flags.
     */
    public Button button;//我的发布的操作按钮

    // Identity and state.
    private String id;//竞拍id；发布车辆列表中为车辆id
    /**
     * Lists built from follows, browsing records or the user's own auctions put the auction id
     * here, so the id to request depends on which list the row came from.
     */
    private String auctionId;//竞拍id（关注、浏览记录、我的竞拍列表）
    private String orderId;//中标订单id
    private String orderStatus;//订单状态，0 待支付
    /**
     * The same "1", "2" or "3" means different things depending on the list: in the user's own
     * auctions "2" is a won bid, while elsewhere it is a preview.
     */
    private String status;//竞拍状态：1 正在竞拍, 2 竞拍预告, 3 已成交, 4 流拍；我的竞拍中 1 竞拍中, 2 已中标, 3 未中标
    /**
     * Compared as text; any value other than "1", null included, means the current user is not the
     * winner.
     */
    private String bid;//1 当前用户中标
    /**
     * Stays false when the JSON has no attention key.
     */
    private boolean attention;//是否已关注

    // Description.
    private String carPic;//车辆图片
    private String title;//标题
    private String carBrand;//品牌
    private String carSeries;//车系
    private String carModel;//车型
    /**
     * The full timestamp is stored; a screen that shows only the date has to cut or reformat it.
     */
    private String onCardTime;//上牌时间 yyyy-MM-dd HH:mm:ss
    private String emissionStandard;//排放标准
    private String horsePower;//马力
    private String instruction;//车辆说明
    private String powerBrand;//厂家品牌
    private String gearboxPosition;//变速箱
    private String driveType;//驱动方式
    private String milage;//里程(公里)

    // Timing, yyyy-MM-dd HH:mm:ss.
    private String startTime;//开拍时间
    private String endTime;//结束时间
    /**
     * Lets remaining time be measured on the server's clock. For example, nowDate 10:00:00 and
     * endTime 10:05:00 leave five minutes, whatever the device clock says.
     */
    private String nowDate;//服务器当前时间
    /**
     * A count of minutes, unlike the timestamp fields above it.
     */
    private String delayTime;//延时(分钟)

    // Money in fen, counts.
    private String startPrice;//起拍价
    /**
     * Like every money field down to payment, this is integer fen as a string.
     */
    private String auctionPrice;//当前最高出价
    private String finalPrice;//最终价
    private String guaranteedPrice;//保留价
    /**
     * The step between bids; with auctionPrice "100000" and addMoney "50000", the next bid is
     * 150000 fen, i.e. 1500 yuan.
     */
    private String addMoney;//加价幅度
    private String auctionDeposit;//保证金
    private String transactionFee;//手续费
    private String payment;//车款
    /**
     * Both an empty string and "0" must be read as no bid, so a check for one alone misses the
     * other.
     */
    private String userAuctPrice;//当前用户出价，空或0表示未出价
    /**
     * A count, not money, even though it sits with the money fields.
     */
    private String auctionAccount;//出价次数

    // Pictures and videos.
    private List<String> banner;//轮播图
    private List<String> exterior;//外观
    private List<String> interior;//内饰
    private List<String> chassis;//底盘
    private List<String> otherPic;//其他
    /**
     * Unlike the picture lists, items are VideoBean objects rather than plain URL strings.
     */
    private List<VideoBean> videos;//视频

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * Follows the boolean getter convention, so a JSON mapper pairs it with setAttention.
     */
    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getCarPic() {
        return carPic;
    }

    public void setCarPic(String carPic) {
        this.carPic = carPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getOnCardTime() {
        return onCardTime;
    }

    public void setOnCardTime(String onCardTime) {
        this.onCardTime = onCardTime;
    }

    public String getEmissionStandard() {
        return emissionStandard;
    }

    public void setEmissionStandard(String emissionStandard) {
        this.emissionStandard = emissionStandard;
    }

    public String getHorsePower() {
        return horsePower;
    }

    public void setHorsePower(String horsePower) {
        this.horsePower = horsePower;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getPowerBrand() {
        return powerBrand;
    }

    public void setPowerBrand(String powerBrand) {
        this.powerBrand = powerBrand;
    }

    public String getGearboxPosition() {
        return gearboxPosition;
    }

    public void setGearboxPosition(String gearboxPosition) {
        this.gearboxPosition = gearboxPosition;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getMilage() {
        return milage;
    }

    public void setMilage(String milage) {
        this.milage = milage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getAuctionPrice() {
        return auctionPrice;
    }

    public void setAuctionPrice(String auctionPrice) {
        this.auctionPrice = auctionPrice;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getGuaranteedPrice() {
        return guaranteedPrice;
    }

    public void setGuaranteedPrice(String guaranteedPrice) {
        this.guaranteedPrice = guaranteedPrice;
    }

    public String getAddMoney() {
        return addMoney;
    }

    public void setAddMoney(String addMoney) {
        this.addMoney = addMoney;
    }

    public String getAuctionDeposit() {
        return auctionDeposit;
    }

    public void setAuctionDeposit(String auctionDeposit) {
        this.auctionDeposit = auctionDeposit;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getUserAuctPrice() {
        return userAuctPrice;
    }

    public void setUserAuctPrice(String userAuctPrice) {
        this.userAuctPrice = userAuctPrice;
    }

    public String getAuctionAccount() {
        return auctionAccount;
    }

    public void setAuctionAccount(String auctionAccount) {
        this.auctionAccount = auctionAccount;
    }

    /**
     * Returns the stored list itself, so changes made through the result show in this bean.
     */
    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<String> getExterior() {
        return exterior;
    }

    public void setExterior(List<String> exterior) {
        this.exterior = exterior;
    }

    public List<String> getInterior() {
        return interior;
    }

    public void setInterior(List<String> interior) {
        this.interior = interior;
    }

    public List<String> getChassis() {
        return chassis;
    }

    public void setChassis(List<String> chassis) {
        this.chassis = chassis;
    }

    public List<String> getOtherPic() {
        return otherPic;
    }

    public void setOtherPic(List<String> otherPic) {
        this.otherPic = otherPic;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<VideoBean> videos) {
        this.videos = videos;
    }

    /**
     * Which actions a release of the user's own list offers; a nonzero value shows the button.
     */
    public static class Button extends BaseZnzBean {

        /**
         * Each flag is 0 when the JSON omits it, which keeps that button hidden; any nonzero
         * value, not only 1, shows it.
         */
        public int submit;//提交审核
        public int readct;//编辑
        public int delete;//删除
        /**
         * Marks the release as sold, next to submit, readct and delete.
         */
        public int sold;//已售出
    }
}
