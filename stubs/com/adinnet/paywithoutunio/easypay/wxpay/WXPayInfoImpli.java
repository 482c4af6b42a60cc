// Stand-in for the easypay library (com.adinnet.paywithoutunio.easypay, outside code not served
// here): the WeChat APP-pay parameters made by the server, filled by Gson from its JSON.
package com.adinnet.paywithoutunio.easypay.wxpay;

public class WXPayInfoImpli {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
}
