/*
 * Holds the rule texts shown to the buyer as plain strings, with a getter and setter for each; no
 * field is checked or converted here.
 */
package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * Auction rules and instructions (data[0] of api/instruction/get).
 */
public class SaleAgreementBean extends BaseZnzBean {

    /**
     * Each text is kept exactly as the server sends it. Any of the five stays null when the answer
     * leaves it out, so guard it before putting it on a view.
     */
    private String auctionInstruction;//竞拍须知
    private String buyRule;//买车规则
    private String feeRule;//收费规则
    private String transferInstruction;//过户说明
    private String otherInstruction;//其他说明

    public String getAuctionInstruction() {
        return auctionInstruction;
    }

    public void setAuctionInstruction(String auctionInstruction) {
        this.auctionInstruction = auctionInstruction;
    }

    public String getBuyRule() {
        return buyRule;
    }

    public void setBuyRule(String buyRule) {
        this.buyRule = buyRule;
    }

    public String getFeeRule() {
        return feeRule;
    }

    public void setFeeRule(String feeRule) {
        this.feeRule = feeRule;
    }

    public String getTransferInstruction() {
        return transferInstruction;
    }

    public void setTransferInstruction(String transferInstruction) {
        this.transferInstruction = transferInstruction;
    }

    public String getOtherInstruction() {
        return otherInstruction;
    }

    public void setOtherInstruction(String otherInstruction) {
        this.otherInstruction = otherInstruction;
    }
}
