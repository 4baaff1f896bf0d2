/*
 * Holds nineteen string fields, grouped by name into demand, cellphone, brokerage, business-state
 * and user values, and assembles them through the nested Builder. The constructor is private, so
 * instances come only from Builder.build, which copies every builder field into a new object at
 * that moment. Each setter stores one value and returns the same builder for chaining, and any
 * field never set stays null. The class declares no methods to read the values back.
 */
package com.dalvedor.module.sdk.net.apis.approval.model;

public class CJsonModel {
    /**
     * These fields are set only in the constructor; nothing in this class changes them afterwards.
     */
    private String DemandNumber;
    private String DemandStateBefore;
    private String DemandStateAfter;
    private String DemandModifyApply;  //需求修改申请
    private String DemandModifyApproval;
    private String PKUserBelong;
    private String Reason;
    private String CellphoneBefore;
    private String CellphoneAfter;
    private String PKUserChange;
    /**
     * Amount is kept as text, so no numeric format, sign or range is checked anywhere in this
     * class.
     */
    private String Amount;
    private String BrokerageType;
    private String BrokerageTime;
    private String PKUserBrokerage;
    private String DeductCostType;
    private String HouseInfo;
    private String BusinessStateBefore;
    private String BusinessStateAfter;
    private String PKUser;

    /**
     * Copies each field from the builder, so later setter calls on the same builder do not affect
     * a model that was already built.
     */
    private CJsonModel(Builder builder) {
        this.DemandNumber = builder.DemandNumber;
        this.DemandStateBefore = builder.DemandStateBefore;
        this.DemandStateAfter = builder.DemandStateAfter;
        this.DemandModifyApply = builder.DemandModifyApply;
        this.DemandModifyApproval = builder.DemandModifyApproval;
        this.PKUserBelong = builder.PKUserBelong;
        this.Reason = builder.Reason;
        this.CellphoneBefore = builder.CellphoneBefore;
        this.CellphoneAfter = builder.CellphoneAfter;
        this.PKUserChange = builder.PKUserChange;
        this.Amount = builder.Amount;
        this.BrokerageType = builder.BrokerageType;
        this.BrokerageTime = builder.BrokerageTime;
        this.PKUserBrokerage = builder.PKUserBrokerage;
        this.DeductCostType = builder.DeductCostType;
        this.HouseInfo = builder.HouseInfo;
        this.BusinessStateBefore = builder.BusinessStateBefore;
        this.BusinessStateAfter = builder.BusinessStateAfter;
        this.PKUser = builder.PKUser;
    }

    /**
     * The builder is mutable and not tied to one result: build can be called repeatedly, and each
     * call produces a separate model from the current values.
     */
    public static class Builder {

        /**
         * These mirror the outer fields one for one; a field added to the outer class needs a
         * field here, a setter, and a copy line in the constructor.
         */
        private String DemandNumber;
        private String DemandStateBefore;
        private String DemandStateAfter;
        private String DemandModifyApply;  //需求修改申请
        private String DemandModifyApproval;
        private String PKUserBelong;
        private String Reason;
        private String CellphoneBefore;
        private String CellphoneAfter;
        private String PKUserChange;
        private String Amount;
        private String BrokerageType;
        private String BrokerageTime;
        private String PKUserBrokerage;
        private String DeductCostType;
        private String HouseInfo;
        private String BusinessStateBefore;
        private String BusinessStateAfter;
        private String PKUser;

        /**
         * Calling a setter again overwrites the earlier value, and passing null clears it.
         */
        public Builder DemandNumber(String DemandNumber) {
            this.DemandNumber = DemandNumber;
            return this;
        }

        public Builder DemandStateBefore(String DemandStateBefore) {
            this.DemandStateBefore = DemandStateBefore;
            return this;
        }

        public Builder DemandStateAfter(String DemandStateAfter) {
            this.DemandStateAfter = DemandStateAfter;
            return this;
        }

        public Builder DemandModifyApply(String DemandModifyApply) {
            this.DemandModifyApply = DemandModifyApply;
            return this;
        }

        public Builder DemandModifyApproval(String DemandModifyApproval) {
            this.DemandModifyApproval = DemandModifyApproval;
            return this;
        }

        public Builder PKUserBelong(String PKUserBelong) {
            this.PKUserBelong = PKUserBelong;
            return this;
        }

        public Builder Reason(String Reason) {
            this.Reason = Reason;
            return this;
        }

        /**
         * Before and after cellphones are stored independently; nothing checks that they differ or
         * that either is set.
         */
        public Builder CellphoneBefore(String CellphoneBefore) {
            this.CellphoneBefore = CellphoneBefore;
            return this;
        }

        public Builder CellphoneAfter(String CellphoneAfter) {
            this.CellphoneAfter = CellphoneAfter;
            return this;
        }

        public Builder PKUserChange(String PKUserChange) {
            this.PKUserChange = PKUserChange;
            return this;
        }

        public Builder Amount(String Amount) {
            this.Amount = Amount;
            return this;
        }

        public Builder BrokerageType(String BrokerageType) {
            this.BrokerageType = BrokerageType;
            return this;
        }

        /**
         * Setters may be called in any order; only the values present when build runs are copied.
         */
        public Builder PKUserBrokerage(String PKUserBrokerage) {
            this.PKUserBrokerage = PKUserBrokerage;
            return this;
        }

        /**
         * The time is kept as a plain string with no parsing, so its format is whatever the caller
         * passes.
         */
        public Builder BrokerageTime(String BrokerageTime) {
            this.BrokerageTime = BrokerageTime;
            return this;
        }

        public Builder DeductCostType(String DeductCostType) {
            this.DeductCostType = DeductCostType;
            return this;
        }

        public Builder HouseInfo(String HouseInfo) {
            this.HouseInfo = HouseInfo;
            return this;
        }

        /**
         * Business state before and after follow the same pattern as the demand state pair.
         */
        public Builder BusinessStateBefore(String BusinessStateBefore) {
            this.BusinessStateBefore = BusinessStateBefore;
            return this;
        }

        public Builder BusinessStateAfter(String BusinessStateAfter) {
            this.BusinessStateAfter = BusinessStateAfter;
            return this;
        }

        /**
         * This user key is separate from PKUserBelong, PKUserChange and PKUserBrokerage, and each
         * is set by its own method.
         */
        public Builder PKUser(String PKUser) {
            this.PKUser = PKUser;
            return this;
        }

        /**
         * Returns a new model on each call; no field is required, so an untouched builder yields a
         * model with every field null.
         */
        public CJsonModel build() {
            return new CJsonModel(this);
        }

    }
}
