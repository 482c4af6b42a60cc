package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * One row of the company bank account for offline payment (api/dict/basic/data?paramCode=BANK_CARD).
 */
public class BankBean extends BaseZnzBean {

    /**
     * Says which of the three rows this is; the text shown is in paramCode.
     */
    private String paramName;//CARD_NAME 户名, CARD_NO 账号, CARD_BANK 开户行
    /**
     * Despite its name, this holds the shown text, not a code.
     */
    private String paramCode;//显示的值

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }
}
