/*
 * Concrete binding for the edit poster layout. A static table maps view ids to slots, mapBindings
 * fills a 3-slot array from the inflated tree, and the constructors hand slots 2 and 1 to the
 * parent as rvPosterInfo and titleBar. Slot 0, the root LinearLayout, is kept here. No observable
 * fields are tracked, so the dirty-flag cycle is just invalidateAll setting a bit, requestRebind
 * scheduling executeBindings, and executeBindings clearing the flags.
 */
package com.dalvedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvedor.dynamic.R;

public class ActivityEditHousePosterBindingImpl extends ActivityEditHousePosterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the casts in the private constructor, and slot 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(com.dalvedor.soft.android.Presentation.R.id.rvPosterInfo, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditHousePosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityEditHousePosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing registers for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dalvedor.module.sdk.ui.titlebar.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32 is accepted and routed to setIsImageType. A non-Boolean value throws
        // ClassCastException, and any other id returns false to report that the variable was not
        // taken.
        if (32 == variableId) {
            setIsImageType((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsImageType(@Nullable java.lang.Boolean IsImageType) {
        this.mIsImageType = IsImageType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
