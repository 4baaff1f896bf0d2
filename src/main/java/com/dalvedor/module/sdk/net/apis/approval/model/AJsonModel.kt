/*
 * Collects up to twenty-one optional string values through a fluent Builder and freezes them into
 * an immutable AJsonModel. Callers chain setter calls on Builder, each returning the same builder,
 * then call build(), which passes the builder to the private constructor to copy every value
 * across. AJsonModel exposes no getters or other members, so its values can only be read
 * reflectively, as a JSON serializer reading private fields would.
 */
package com.dalvedor.module.sdk.net.apis.approval.model

/**
 * desc : 用于传递的json类
 */
class AJsonModel {
    /**
     * Each field is a read-only nullable String fixed at construction; a field whose setter was
     * never called stays null.
     */
    private val DemandNumber: String?
    private val DemandStateBefore: String?
    private val DemandStateAfter: String?
    private val DemandModifyApply: String?
    private val DemandModifyApproval: String?
    private val PKUserBelong: String?
    private val Reason: String?
    private val CellphoneBefore: String?
    private val CellphoneAfter: String?
    private val PKUserChange: String?
    private val Amount: String?
    private val BrokerageType: String?
    private val BrokerageTime: String?
    private val PKUserBrokerage: String?
    private val DeductCostType: String?
    private val HouseInfo: String?
    private val BusinessStateBefore: String?
    private val BusinessStateAfter: String?
    private val PKUser: String?
    private val PKDealContract: String?
    private val PKUserEntering: String?

    private constructor(builder: Builder) {
        // Values are copied one by one at build time, so changing the builder afterwards leaves
        // this instance unchanged; a field added to both classes also needs its own line here or
        // it will always be null.
        DemandNumber = builder.DemandNumber
        DemandStateBefore = builder.DemandStateBefore
        DemandStateAfter = builder.DemandStateAfter
        DemandModifyApply = builder.DemandModifyApply
        DemandModifyApproval = builder.DemandModifyApproval
        PKUserBelong = builder.PKUserBelong
        Reason = builder.Reason
        CellphoneBefore = builder.CellphoneBefore
        CellphoneAfter = builder.CellphoneAfter
        PKUserChange = builder.PKUserChange
        Amount = builder.Amount
        BrokerageType = builder.BrokerageType
        BrokerageTime = builder.BrokerageTime
        PKUserBrokerage = builder.PKUserBrokerage
        DeductCostType = builder.DeductCostType
        HouseInfo = builder.HouseInfo
        BusinessStateBefore = builder.BusinessStateBefore
        BusinessStateAfter = builder.BusinessStateAfter
        PKUser = builder.PKUser
        PKDealContract = builder.PKDealContract
        PKUserEntering = builder.PKUserEntering

    }

    /**
     * Mutable staging object that can be reused; every build() produces a separate snapshot of its
     * current values.
     */
    class Builder {
        /**
         * Internal rather than private so the outer class's private constructor can read them;
         * this also lets any code in the same module set them directly, bypassing the setters.
         */
        internal var DemandNumber: String? = null
        internal var DemandStateBefore: String? = null
        internal var DemandStateAfter: String? = null
        internal var DemandModifyApply: String? = null
        internal var DemandModifyApproval: String? = null
        internal var PKUserBelong: String? = null
        internal var Reason: String? = null
        internal var CellphoneBefore: String? = null
        internal var CellphoneAfter: String? = null
        internal var PKUserChange: String? = null
        internal var Amount: String? = null
        internal var BrokerageType: String? = null
        internal var BrokerageTime: String? = null
        internal var PKUserBrokerage: String? = null
        internal var DeductCostType: String? = null
        internal var HouseInfo: String? = null
        internal var BusinessStateBefore: String? = null
        internal var BusinessStateAfter: String? = null
        internal var PKUser: String? = null
        internal var PKDealContract: String? = null
        internal var PKUserEntering: String? = null

        /**
         * Each setter stores its argument and returns this builder through apply, allowing chains
         * such as Builder().DemandNumber(n).Reason(r).build(); calling the same setter twice keeps
         * the last value.
         */
        fun DemandNumber(DemandNumber: String) = apply { this.DemandNumber = DemandNumber }

        fun DemandStateBefore(DemandStateBefore: String) = apply { this.DemandStateBefore = DemandStateBefore }

        fun DemandStateAfter(DemandStateAfter: String) = apply { this.DemandStateAfter = DemandStateAfter }

        fun DemandModifyApply(DemandModifyApply: String) = apply { this.DemandModifyApply = DemandModifyApply }

        fun DemandModifyApproval(DemandModifyApproval: String) = apply { this.DemandModifyApproval = DemandModifyApproval }

        fun PKUserBelong(PKUserBelong: String) = apply { this.PKUserBelong = PKUserBelong }

        fun Reason(Reason: String) = apply { this.Reason = Reason }

        fun CellphoneBefore(CellphoneBefore: String) = apply { this.CellphoneBefore = CellphoneBefore }

        fun CellphoneAfter(CellphoneAfter: String) = apply { this.CellphoneAfter = CellphoneAfter }

        fun PKUserChange(PKUserChange: String) = apply { this.PKUserChange = PKUserChange }

        fun Amount(Amount: String) = apply { this.Amount = Amount }

        fun BrokerageType(BrokerageType: String) = apply { this.BrokerageType = BrokerageType }

        /**
         * Setters take a non-null String, so once a field is set it cannot be cleared back to null
         * through them, only by assigning the internal var directly.
         */
        fun PKUserBrokerage(PKUserBrokerage: String) = apply { this.PKUserBrokerage = PKUserBrokerage }

        fun BrokerageTime(BrokerageTime: String) = apply { this.BrokerageTime = BrokerageTime }

        fun DeductCostType(DeductCostType: String) = apply { this.DeductCostType = DeductCostType }

        fun HouseInfo(HouseInfo: String) = apply { this.HouseInfo = HouseInfo }

        fun BusinessStateBefore(BusinessStateBefore: String) = apply { this.BusinessStateBefore = BusinessStateBefore }

        fun BusinessStateAfter(BusinessStateAfter: String) = apply { this.BusinessStateAfter = BusinessStateAfter }

        fun PKUser(PKUser: String) = apply { this.PKUser = PKUser }

        fun PKDealContract(PKDealContract: String) = apply { this.PKDealContract = PKDealContract }

        fun PKUserEntering(PKUserEntering: String) = apply { this.PKUserEntering = PKUserEntering }

        /**
         * Each call creates a new AJsonModel from the builder's present state; if no setter was
         * called, every field of the result is null.
         */
        fun build() = AJsonModel(this)
    }
}
