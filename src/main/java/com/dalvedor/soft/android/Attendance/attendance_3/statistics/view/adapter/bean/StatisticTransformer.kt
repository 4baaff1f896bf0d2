/*
 * Adapts one ParentBean/ChildBean pair into the IStatisticsBean view that the statistics adapter
 * reads, together with a date, item type, item id and user info. Values go in through chainable
 * setters that return the same instance and come out through the interface getters. Those getters
 * turn missing beans or fields into empty strings, false or 0. The open and mine flags are plain
 * mutable state toggled through the interface. Setting the except flag writes through to the
 * ChildBean objects held in the parent's child list.
 */
package com.dalvedor.soft.android.Attendance.attendance_3.statistics.view.adapter.bean

import android.text.TextUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ChildBean
import com.dalvedor.soft.android.Attendance.attendance_3.statistics.model.ParentBean

class StatisticTransformer : IStatisticsBean {
    private var date: String? = null
    private var userInfoBean: UserInfoBean? = null
    private var parentBean: ParentBean? = null
    private var childBean: ChildBean? = null
    /**
     * Returned as-is by getItemType; it stays 0 unless setType is called.
     */
    private var type = 0
    private var itemId: String? = null
    private var isOpen = false
    private var isMine = false
    /**
     * Each setter stores its argument and returns this, so calls chain, e.g.
     * StatisticTransformer().setParentBean(p).setType(1).
     */
    fun setParentBean(parentBean: ParentBean?): StatisticTransformer {
        this.parentBean = parentBean
        return this
    }

    fun setDate(date: String?): StatisticTransformer {
        this.date = date
        return this
    }

    fun setChildBean(childBean: ChildBean?): StatisticTransformer {
        this.childBean = childBean
        return this
    }

    fun setType(type: Int): StatisticTransformer {
        this.type = type
        return this
    }

    fun setItemId(itemId: String?): StatisticTransformer {
        this.itemId = itemId
        return this
    }

    override fun getUserInfo(): UserInfoBean? {
        return userInfoBean
    }

    override fun setUserInfo( bean: UserInfoBean?) {
        this.userInfoBean = bean
    }

    /**
     * A null or empty date falls back to the current date formatted with
     * DateUtils.dateMonthFormat, so the result is never null.
     */
    override fun getDate(): String {
        return if (TextUtils.isEmpty(date)) DateUtils.dateMonthFormat.format(
            DateUtils.getDate()
        ) else date!!
    }

    override fun getItemId(): String? {
        return itemId
    }

    override fun getParentLabel(): String {
        // A null bean or a null label both yield "". The three sibling getters follow the same
        // pattern for the parent's data and for the child bean.
        return if (parentBean == null) "" else if (parentBean!!.label != null) parentBean!!.label!! else ""
    }

    override fun getParentData(): String {
        return if (parentBean == null) "" else if (parentBean!!.data != null) parentBean!!.data!! else ""
    }

    override fun getChildLabel(): String {
        return if (childBean == null) "" else if (childBean!!.label != null) childBean!!.label!! else ""
    }

    override fun getChildData(): String {
        return if (childBean == null) "" else if (childBean!!.data != null) childBean!!.data!! else ""
    }

    override fun getItemType(): Int {
        return type
    }

    /**
     * True when there is no parent, no child list, or an empty one; a parent with one child gives
     * false.
     */
    override fun isZero(): Boolean {
        return parentBean == null || parentBean!!.childBeans == null || parentBean!!.childBeans!!.isEmpty()
    }

    override fun isExceptAttendance(): Boolean {
        return if (childBean == null) false else childBean!!.isExceptType
    }

    /**
     * Sets the flag on each child in the parent's list, so getChildren afterwards returns children
     * carrying the new isExceptType value.
     */
    override fun setExceptAttendance(isExceptAttendance: Boolean) {
        for (bean in (if (parentBean == null) null else parentBean!!.childBeans)!!) {
            bean.isExceptType = isExceptAttendance
        }
    }

    /**
     * Returns the parent's own child list, or a new empty list when the parent or its children are
     * missing.
     */
    override fun getChildren(): List<ChildBean> {
        return (if (parentBean == null) null else parentBean!!.childBeans)
            ?: ArrayList()
    }

    override fun isOpen(): Boolean {
        return isOpen
    }

    override fun setOpen(isOpen: Boolean) {
        this.isOpen = isOpen
    }

    override fun isMine(): Boolean {
        return isMine
    }

    override fun setIsMine(isMine: Boolean) {
        this.isMine = isMine
    }

    override fun getIsConfirmed(): Int {
        // Gives 0 when no child bean is set, otherwise the child's isConfirmed value unchanged.
        return if (childBean == null) 0 else childBean!!.isConfirmed
    }

}
