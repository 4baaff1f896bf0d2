/*
 * Binds a ContractSplitDetailHeadModel onto the contract split detail header layout: its texts,
 * three click listeners, two section visibilities and an approval status label. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads every model getter once and writes the results to
 * the views. The constructor maps the inflated views into a 39-slot array, hands 32 of them to the
 * superclass fields and keeps seven views that have no id in the mboundView fields. Nothing inside
 * the model is observed, so a changed model appears only after setModel or invalidateAll runs
 * again.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvedor.module.biz.mine.BR;
import com.dalvedor.module.biz.mine.R;

public class ModuleMineContractSplitDetailListHeadBindingImpl extends ModuleMineContractSplitDetailListHeadBinding  {

    /**
     * No other layouts are included, so mapBindings gets a null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 22 through 38 are located by
        // these ids, and the constructor reads them back by the same indices. The lower slots are
        // found from the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.approval_time_ll, 22);
        sViewsWithIds.put(R.id.deduct_approval_time, 23);
        sViewsWithIds.put(R.id.split_money_ll, 24);
        sViewsWithIds.put(R.id.split_money_text, 25);
        sViewsWithIds.put(R.id.llStatus, 26);
        sViewsWithIds.put(R.id.tvStatusTitle, 27);
        sViewsWithIds.put(R.id.llApprover, 28);
        sViewsWithIds.put(R.id.tvApproverTitle, 29);
        sViewsWithIds.put(R.id.llApproveTime, 30);
        sViewsWithIds.put(R.id.tvApproveTimeTitle, 31);
        sViewsWithIds.put(R.id.llComputeType, 32);
        sViewsWithIds.put(R.id.llAchievementTime, 33);
        sViewsWithIds.put(R.id.calcu_ll, 34);
        sViewsWithIds.put(R.id.tvCalc, 35);
        sViewsWithIds.put(R.id.ivIsCalc, 36);
        sViewsWithIds.put(R.id.un_approval_rl, 37);
        sViewsWithIds.put(R.id.remark_text, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView15, 16 and 18 receive getGroupSplitBelong, getStoreSplitBelong and
     * getDisSplitBelong in executeBindings. mboundView0, declared just above, is the root.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * mboundView2, 5 and 6 receive getSplitBelong and the two split-ratio-or-amount texts.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Walks the inflated root once with mapBindings, filling a 39-element array with the views
     * found by binding tag or by the id table, then delegates to the private constructor.
     */
    public ModuleMineContractSplitDetailListHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ModuleMineContractSplitDetailListHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observed local fields, which matches
        // onFieldChange never reacting. The views follow in the order the superclass constructor
        // expects, and each cast throws ClassCastException if the layout's view type differs.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[37]
            );
        // Clears the binding tag on each view that receives a value, so the view's tag is free
        // once its slot has been mapped.
        this.districtLl.setTag(null);
        this.groupLl.setTag(null);
        this.isSplitDialog.setTag(null);
        this.ivAchievementTime.setTag(null);
        // The root always sits in slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.splitText1.setTag(null);
        this.tvAchievementTime.setTag(null);
        this.tvApproveTime.setTag(null);
        this.tvApprover.setTag(null);
        this.tvComputeType.setTag(null);
        this.tvContractMoreRemark.setTag(null);
        this.tvContractRemark.setTag(null);
        this.tvSplitPrice.setTag(null);
        this.tvSplitType.setTag(null);
        this.tvSplitWay.setTag(null);
        this.tvStatus.setTag(null);
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, the views show the layout's own values. It
        // also replaces the all-ones initial flag value with the invalidate-all bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, which drops a pending model bit. This has no effect
                // on the result because executeBindings treats 0x1 and 0x2 alike through its 0x3
                // mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, that is from a setModel or invalidateAll call
        // until executeBindings clears the bits. There are no included child bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only the BR.model id and returns false for any other id, leaving the binding
        // unchanged. A non-null value of another type under BR.model throws ClassCastException in
        // the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dalvedor.module.biz.mine.contract.detail.achievement.ui.ContractSplitDetailHeadModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalvedor.module.biz.mine.contract.detail.achievement.ui.ContractSplitDetailHeadModel Model) {
        // The model is stored before bit 0x1 is set under the lock, so a pass that picks up the
        // bit also sees the new model. Null is accepted and blanks the header as traced in
        // executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that model changed, then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was given a count of 0 observed fields, so nothing inside
        // the model can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setModel that arrives during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null: null texts and listeners, false
        // enable flags and status 0.
        java.lang.String modelGroupSplitBelong = null;
        java.lang.String modelGetDisSplitBelong = null;
        boolean modelIsGroupEnable = false;
        java.lang.String modelApproveTime = null;
        java.lang.String modelAchievementTime = null;
        int districtLlVISIBLEGONE = 0;
        int modelApproveStatus = 0;
        java.lang.String modelSplitWayOrNeedAchievement = null;
        android.view.View.OnClickListener modelShowAchievementTimeTipClick = null;
        java.lang.String modelSplitRatioOrAmountSourceOrReceivedAchievement = null;
        boolean modelIsRegionEnable = false;
        java.lang.String modelSplitAmountOrAchievementTimeContent = null;
        java.lang.String modelSplitNameOrAchievementName = null;
        java.lang.String modelSplitWayOrNeedAchievementContent = null;
        int groupLlVISIBLEGONE = 0;
        android.view.View.OnClickListener modelShowMoreRemarkClick = null;
        java.lang.String modelStoreSplitBelong = null;
        java.lang.String modelSplitBelong = null;
        java.lang.String modelApprover = null;
        java.lang.String modelComputeWay = null;
        java.lang.String modelSplitRatioOrAmountSourceOrReceivedAchievementContent = null;
        android.view.View.OnClickListener modelShowAchievementTipClick = null;
        java.lang.String modelContractRemark = null;
        boolean modelApproveStatusInt1 = false;
        java.lang.String modelApproveStatusText = null;

        // Reads the field once so a concurrent setModel cannot swap the model partway through this
        // pass.
        com.dalvedor.module.biz.mine.contract.detail.achievement.ui.ContractSplitDetailHeadModel model = mModel;

        // Either bit 0x1 (model set) or 0x2 (invalidate all) recomputes every model-derived value;
        // there is no per-property dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every getter is skipped. For example, after setModel(null)
                // groupEnable and regionEnable stay false, so both sections become GONE. Every
                // text becomes null and the click listeners are set to null. approveStatus stays
                // 0, which selects the first status label.
                if (model != null) {
                    // read model.splitWayOrNeedAchievementContent
                    modelSplitWayOrNeedAchievementContent = model.getSplitWayOrNeedAchievementContent();
                    // read model.groupSplitBelong
                    modelGroupSplitBelong = model.getGroupSplitBelong();
                    // read model.showAchievementTimeTipClick
                    modelShowAchievementTimeTipClick = model.getShowAchievementTimeTipClick();
                    // read model.achievementTime
                    modelAchievementTime = model.getAchievementTime();
                    // read model.storeSplitBelong
                    modelStoreSplitBelong = model.getStoreSplitBelong();
                    // read model.splitNameOrAchievementName
                    modelSplitNameOrAchievementName = model.getSplitNameOrAchievementName();
                    // read model.showMoreRemarkClick
                    modelShowMoreRemarkClick = model.getShowMoreRemarkClick();
                    // read model.splitWayOrNeedAchievement
                    modelSplitWayOrNeedAchievement = model.getSplitWayOrNeedAchievement();
                    // read model.groupEnable
                    modelIsGroupEnable = model.isGroupEnable();
                    // read model.disSplitBelong
                    modelGetDisSplitBelong = model.getDisSplitBelong();
                    // read model.computeWay
                    modelComputeWay = model.getComputeWay();
                    // read model.splitBelong
                    modelSplitBelong = model.getSplitBelong();
                    // read model.approveTime
                    modelApproveTime = model.getApproveTime();
                    // read model.approver
                    modelApprover = model.getApprover();
                    // read model.showAchievementTipClick
                    modelShowAchievementTipClick = model.getShowAchievementTipClick();
                    // read model.splitAmountOrAchievementTimeContent
                    modelSplitAmountOrAchievementTimeContent = model.getSplitAmountOrAchievementTimeContent();
                    // read model.splitRatioOrAmountSourceOrReceivedAchievement
                    modelSplitRatioOrAmountSourceOrReceivedAchievement = model.getSplitRatioOrAmountSourceOrReceivedAchievement();
                    // read model.regionEnable
                    modelIsRegionEnable = model.isRegionEnable();
                    // read model.approveStatus
                    modelApproveStatus = model.getApproveStatus();
                    // read model.contractRemark
                    modelContractRemark = model.getContractRemark();
                    // read model.splitRatioOrAmountSourceOrReceivedAchievementContent
                    modelSplitRatioOrAmountSourceOrReceivedAchievementContent = model.getSplitRatioOrAmountSourceOrReceivedAchievementContent();
                }
            // Records in the local copy of the flags which branch groupEnable took, following the
            // flag mapping at the end of the class; the regionEnable check below does the same.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsGroupEnable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsRegionEnable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model.groupEnable ? View.VISIBLE : View.GONE
                groupLlVISIBLEGONE = ((modelIsGroupEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.regionEnable ? View.VISIBLE : View.GONE
                districtLlVISIBLEGONE = ((modelIsRegionEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.approveStatus == 0
                modelApproveStatusInt1 = (modelApproveStatus) == (0);


            // Only approveStatus 0 selects the first label below. Any other value, such as 1 or
            // -1, selects the second.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelApproveStatusInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.approveStatus == 0 ? "待审核" : "已审核"
                modelApproveStatusText = ((modelApproveStatusInt1) ? ("待审核") : ("已审核"));
        }
        // Writes every view on each pass, even when only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // A false enable flag makes its section GONE rather than invisible, so the section
            // takes no space in the layout.
            this.districtLl.setVisibility(districtLlVISIBLEGONE);
            this.groupLl.setVisibility(groupLlVISIBLEGONE);
            // A null listener from the model clears any earlier click handler on these views.
            this.isSplitDialog.setOnClickListener(modelShowAchievementTipClick);
            this.ivAchievementTime.setOnClickListener(modelShowAchievementTimeTipClick);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one. A null value shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, modelGroupSplitBelong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, modelStoreSplitBelong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, modelGetDisSplitBelong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelSplitBelong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelSplitRatioOrAmountSourceOrReceivedAchievement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelSplitRatioOrAmountSourceOrReceivedAchievementContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.splitText1, modelSplitWayOrNeedAchievement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAchievementTime, modelAchievementTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApproveTime, modelApproveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvApprover, modelApprover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComputeType, modelComputeWay);
            this.tvContractMoreRemark.setOnClickListener(modelShowMoreRemarkClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractRemark, modelContractRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSplitPrice, modelSplitAmountOrAchievementTimeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSplitType, modelSplitNameOrAchievementName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSplitWay, modelSplitWayOrNeedAchievementContent);
            // tvStatus receives the label chosen from approveStatus above, not a value read from a
            // model getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelApproveStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: invalidate all
        0x4L / 0x8L: model.groupEnable false / true
        0x10L / 0x20L: model.approveStatus == 0 false / true
        0x40L / 0x80L: model.regionEnable false / true
    flag mapping end*/
}
