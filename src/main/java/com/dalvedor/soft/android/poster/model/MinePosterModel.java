/*
 * Holds the poster a user edits, as an observable data-binding model: contact, telephone, company,
 * QR bitmap, motto, avatar and picture each notify a fixed property id when set, while the
 * m_module strings are plain fields with no change notification. Picking a template through
 * setCurrent also recomputes canEdit, so positions 0 to 7 come out read-only and 8 and up
 * editable. The copy constructor assigns every field it copies directly and bypasses the setters,
 * so building a copy fires no notifications.
 */
package com.dalvedor.soft.android.poster.model;

import android.graphics.Bitmap;

import androidx.databinding.Bindable;

/**
 * Extends the observable base, so the inherited current position drives the editable flag here.
 */
public class MinePosterModel extends PosterModel {
    private boolean canEdit;//是否可编辑
    private String contact; //联系人
    private String telephone; //联系方式
    private String company; //公司
    private Bitmap QRCode;//二维码
    private String motto;
    private String avatar;
    private String picture;
    private String m_module_0;
    private String m_module_1;
    private String m_module_2;
    private String m_module_3;
    private String m_module_4;
    private String m_module_5;
    private String m_module_6;
    private String m_module_7;
    private String m_module_8;
    private String m_module_9;
    private String m_module_9_title;

    /**
     * The floor text sits apart from m_module_6 and is set and copied on its own.
     */
    private String m_module_6_floor;

    /**
     * 前8个模板无法编辑
     */
    private final int UNEDITABLE_NUM = 8;

    /**
     * Only picture gets a starting value here, so getPicture returns "" rather than null until
     * setPicture is called; every other field starts null, or false for canEdit.
     */
    public MinePosterModel() {
        picture = "";
    }

    /**
     * Fields are assigned directly, so no notifyPropertyChanged fires and canEdit is taken as it
     * stands rather than recomputed from current. The QRCode field ends up pointing at the same
     * Bitmap object as the source.
     */
    public MinePosterModel(MinePosterModel model) {
        current = model.current;
        canEdit = model.canEdit;
        contact = model.contact;
        telephone = model.telephone;
        company = model.company;
        QRCode = model.QRCode;
        motto = model.motto;
        avatar = model.avatar;
        picture = model.picture;

        m_module_0 = model.m_module_0;
        m_module_1 = model.m_module_1;
        m_module_2 = model.m_module_2;
        m_module_3 = model.m_module_3;
        m_module_4 = model.m_module_4;
        m_module_5 = model.m_module_5;
        m_module_6 = model.m_module_6;
        m_module_7 = model.m_module_7;
        m_module_8 = model.m_module_8;
        m_module_9 = model.m_module_9;
        m_module_9_title = model.m_module_9_title;

        m_module_6_floor = model.m_module_6_floor;

    }

    @Override
    public void setCurrent(int current) {
        super.setCurrent(current);
        // With UNEDITABLE_NUM at 8, current 7 gives 7 > 7, which is false (locked), while current
        // 8 gives true (editable); the base call has already notified the change to current.
        setCanEdit(current > UNEDITABLE_NUM - 1);
    }

    @Bindable
    public boolean isCanEdit() {
        return canEdit;
    }

    /**
     * canEdit can be set directly, but the next setCurrent call overwrites it from the position.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
        notifyPropertyChanged(41);
    }

    @Bindable
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
        notifyPropertyChanged(4);
    }

    @Bindable
    public Bitmap getQRCode() {
        return QRCode;
    }

    public void setQRCode(Bitmap QRCode) {
        this.QRCode = QRCode;
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
        notifyPropertyChanged(35);
    }

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
        notifyPropertyChanged(37);
    }

    /**
     * Plain accessor pairs continue from here to the end; none of them notify observers.
     */
    public String getM_module_0() {
        return m_module_0;
    }

    public void setM_module_0(String m_module_0) {
        this.m_module_0 = m_module_0;
    }

    public String getM_module_1() {
        return m_module_1;
    }

    public void setM_module_1(String m_module_1) {
        this.m_module_1 = m_module_1;
    }

    public String getM_module_2() {
        return m_module_2;
    }

    public void setM_module_2(String m_module_2) {
        this.m_module_2 = m_module_2;
    }

    public String getM_module_3() {
        return m_module_3;
    }

    public void setM_module_3(String m_module_3) {
        this.m_module_3 = m_module_3;
    }

    public String getM_module_4() {
        return m_module_4;
    }

    public void setM_module_4(String m_module_4) {
        this.m_module_4 = m_module_4;
    }

    public String getM_module_5() {
        return m_module_5;
    }

    public void setM_module_5(String m_module_5) {
        this.m_module_5 = m_module_5;
    }

    public String getM_module_6() {
        return m_module_6;
    }

    public void setM_module_6(String m_module_6) {
        this.m_module_6 = m_module_6;
    }

    public String getM_module_7() {
        return m_module_7;
    }

    public void setM_module_7(String m_module_7) {
        this.m_module_7 = m_module_7;
    }

    public String getM_module_8() {
        return m_module_8;
    }

    public void setM_module_8(String m_module_8) {
        this.m_module_8 = m_module_8;
    }

    public String getM_module_9() {
        return m_module_9;
    }

    public void setM_module_9(String m_module_9) {
        this.m_module_9 = m_module_9;
    }

    public String getM_module_9_title() {
        return m_module_9_title;
    }

    public void setM_module_9_title(String m_module_9_title) {
        this.m_module_9_title = m_module_9_title;
    }

    public String getM_module_6_floor() {
        return m_module_6_floor;
    }

    public void setM_module_6_floor(String m_module_6_floor) {
        this.m_module_6_floor = m_module_6_floor;
    }
}
