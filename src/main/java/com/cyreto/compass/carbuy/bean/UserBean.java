package com.cyreto.compass.carbuy.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

/**
 * The user. The login and user-info answers fill the private properties; the certification
 * answer (api/user/v2/authentication/getInfo) fills the public fields and telNo.
 */
public class UserBean extends BaseZnzBean {

    // Certification.
    public int status;//认证状态：0 未认证, 1 已认证, 2 审核中, 3 认证失败
    /**
     * Only the value "person" marks a person; any other value is read as a company, whose name and
     * licence fields then apply.
     */
    public String authenticationType;//person 个人, 其他为企业
    public String authenticationName;//姓名
    public String companyName;//企业名称
    public String identitycardFront;//身份证正面
    public String identitycardBehind;//身份证反面
    public String companyBusinessLicense;//营业执照

    // Account.
    private String userId;//用户id
    /**
     * Only login and user-info answers fill the token; a UserBean made from the certification
     * answer has it null.
     */
    private String accessToken;//登录凭证
    private String userName;//用户名
    /**
     * Filled by both answers, so either one can supply the phone number.
     */
    private String telNo;//手机号
    private String headUrl;//头像
    private String areaName;//区域名称
    private String areaId;//区域id

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
