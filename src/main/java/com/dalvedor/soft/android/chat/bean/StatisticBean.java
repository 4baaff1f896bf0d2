/*
 * Holds one statistics snapshot: a date string plus eleven int counters covering site visits and
 * shares, house listing totals, chat users and delegation counts. Each field has a plain getter
 * and setter with no checks or logic, so the class only moves values between whatever fills it and
 * whatever reads it.
 */
package com.dalvedor.soft.android.chat.bean;

import com.dalvedor.module.sdk.domain.entity.BaseEntity;

/**
 * All counters are primitive int, so a counter that was never set reads as 0 and cannot be told
 * apart from a real zero.
 */
public class StatisticBean extends BaseEntity {
    /**
     * 服务端统计日期
     */
    private String statisticsDate;
    /**
     * 微站访问量
     */
    private int weizhanVisitCount;
    /**
     * 微站内容数_互享
     */
    private int weizhanIShareCount;
    /**
     * 二手房累计上传数（累计值）
     */
    private int houseSecondTotalCount;
    /**
     * 租房累计上传数（累计值）
     */
    private int houseRentTotalCount;
    /**
     * 新房累计上传数（累计值）
     */
    private int houseNewTotalCount;
    /**
     * 用户数
     */
    private int imchatUserCount;
    /**
     * 注册用户数
     */
    private int imchatAgentCount;
    /**
     * 委托-出售量
     */
    private int delegateSellCount;
    /**
     * 委托-出租量
     */
    private int delegateRentCount;
    /**
     * 委托新增-出售量
     */
    private int delegateSellRegisterCount;
    /**
     * 委托新增-出租量
     */
    private int delegateRentRegisterCount;

    /**
     * Returned as stored; the date is kept as text and is never parsed or validated here.
     */
    public String getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(String statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public int getWeizhanVisitCount() {
        return weizhanVisitCount;
    }

    /**
     * Setters accept any int, including negatives; no range check is made.
     */
    public void setWeizhanVisitCount(int weizhanVisitCount) {
        this.weizhanVisitCount = weizhanVisitCount;
    }

    public int getWeizhanIShareCount() {
        return weizhanIShareCount;
    }

    public void setWeizhanIShareCount(int weizhanIShareCount) {
        this.weizhanIShareCount = weizhanIShareCount;
    }

    /**
     * The three house totals are marked as cumulative in their field docs, unlike the delegation
     * counts below.
     */
    public int getHouseSecondTotalCount() {
        return houseSecondTotalCount;
    }

    public void setHouseSecondTotalCount(int houseSecondTotalCount) {
        this.houseSecondTotalCount = houseSecondTotalCount;
    }

    public int getHouseRentTotalCount() {
        return houseRentTotalCount;
    }

    public void setHouseRentTotalCount(int houseRentTotalCount) {
        this.houseRentTotalCount = houseRentTotalCount;
    }

    public int getHouseNewTotalCount() {
        return houseNewTotalCount;
    }

    public void setHouseNewTotalCount(int houseNewTotalCount) {
        this.houseNewTotalCount = houseNewTotalCount;
    }

    /**
     * imchatUserCount and imchatAgentCount are separate fields; neither is derived from the other.
     */
    public int getImchatUserCount() {
        return imchatUserCount;
    }

    public void setImchatUserCount(int imchatUserCount) {
        this.imchatUserCount = imchatUserCount;
    }

    public int getImchatAgentCount() {
        return imchatAgentCount;
    }

    public void setImchatAgentCount(int imchatAgentCount) {
        this.imchatAgentCount = imchatAgentCount;
    }

    /**
     * Overall delegation counts; per their field docs, the two Register counts further down hold
     * newly added ones.
     */
    public int getDelegateSellCount() {
        return delegateSellCount;
    }

    public void setDelegateSellCount(int delegateSellCount) {
        this.delegateSellCount = delegateSellCount;
    }

    public int getDelegateRentCount() {
        return delegateRentCount;
    }

    public void setDelegateRentCount(int delegateRentCount) {
        this.delegateRentCount = delegateRentCount;
    }

    public int getDelegateSellRegisterCount() {
        return delegateSellRegisterCount;
    }

    public void setDelegateSellRegisterCount(int delegateSellRegisterCount) {
        this.delegateSellRegisterCount = delegateSellRegisterCount;
    }

    public int getDelegateRentRegisterCount() {
        return delegateRentRegisterCount;
    }

    public void setDelegateRentRegisterCount(int delegateRentRegisterCount) {
        this.delegateRentRegisterCount = delegateRentRegisterCount;
    }
}
