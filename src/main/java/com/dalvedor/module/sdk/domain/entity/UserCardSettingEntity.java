/*
 * Holds a user's card display settings: a title, the name and phone number to show, a local path
 * to a QR code image with a type code for the QR code shown, and a background image path. It is a
 * plain holder whose fields are public and also exposed through getters and setters. Nothing here
 * validates or saves the values.
 */
package com.dalvedor.module.sdk.domain.entity;

public class UserCardSettingEntity extends BaseEntity {
    public String pkUser;
    //外部层面的标题
    public String outTitle;
    //显示名字
    public String showName;
    //显示电话号码
    public String showTel;
    //微信号二维码本地路径
    public String wechatQRCodePath;
    //显示的二维码的类型
    public int showQRCodeType;
    /**
     * Kept as a path string; nothing here checks that the file exists.
     */
    public String cardBackgroundImagePath;

    /**
     * Arguments are assigned directly with no checks, so null titles or paths are kept as given.
     */
    public UserCardSettingEntity(String pkUser, String outTitle, String showName,
                                 String showTel, String wechatQRCodePath,
                                 int showQRCodeType, String cardBackgroundImagePath) {
        this.pkUser = pkUser;
        this.outTitle = outTitle;
        this.showName = showName;
        this.showTel = showTel;
        this.wechatQRCodePath = wechatQRCodePath;
        this.showQRCodeType = showQRCodeType;
        this.cardBackgroundImagePath = cardBackgroundImagePath;
    }

    /**
     * Leaves the Strings null and showQRCodeType 0 until the setters fill them.
     */
    public UserCardSettingEntity() {
    }

    public String getPkUser() {
        return pkUser;
    }

    public void setPkUser(String pkUser) {
        this.pkUser = pkUser;
    }

    public String getOutTitle() {
        return outTitle;
    }

    public void setOutTitle(String outTitle) {
        this.outTitle = outTitle;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowTel() {
        return showTel;
    }

    public void setShowTel(String showTel) {
        this.showTel = showTel;
    }

    public String getWechatQRCodePath() {
        return wechatQRCodePath;
    }

    public void setWechatQRCodePath(String wechatQRCodePath) {
        this.wechatQRCodePath = wechatQRCodePath;
    }

    public int getShowQRCodeType() {
        return showQRCodeType;
    }

    public void setShowQRCodeType(int showQRCodeType) {
        this.showQRCodeType = showQRCodeType;
    }

    public String getCardBackgroundImagePath() {
        return cardBackgroundImagePath;
    }

    public void setCardBackgroundImagePath(String cardBackgroundImagePath) {
        this.cardBackgroundImagePath = cardBackgroundImagePath;
    }
}
