// Stand-in for the easypay library (com.adinnet.paywithoutunio.easypay, outside code not served
// here): the Alipay order string made by the server.
package com.adinnet.paywithoutunio.easypay.alipay;

public class AlipayInfoImpli {

    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
