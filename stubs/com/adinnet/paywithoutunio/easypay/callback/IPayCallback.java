// Stand-in for the easypay library (com.adinnet.paywithoutunio.easypay, outside code not served
// here): the result listener of one payment.
package com.adinnet.paywithoutunio.easypay.callback;

public interface IPayCallback {

    void success();

    void failed();

    void cancel();
}
