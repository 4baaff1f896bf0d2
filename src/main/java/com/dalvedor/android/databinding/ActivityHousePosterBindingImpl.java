/*
 * Concrete binding for the house poster layout. mapBindings walks the root into a 6-slot array
 * using the id-to-slot table, and the constructor casts slots 4, 5, 2 and 3 to the parent's views
 * and wraps slot 1 in ItemThemeColorSettingBinding.bind. Slot 0 is the root ConstraintLayout, kept
 * privately. With no observable fields, the rebind cycle only moves mDirtyFlags: invalidateAll
 * sets a bit and requests a rebind, and executeBindings clears it.
 */
package com.dalvedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.presentation.databinding.ItemThemeColorSettingBinding;

public class ActivityHousePosterBindingImpl extends ActivityHousePosterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout is found by its id in sViewsWithIds rather than through an include
        // table, so its root view lands in a plain slot.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutSetting, 1);
        sViewsWithIds.put(com.dalvedor.optimize.R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tlHousePoster, 3);
        sViewsWithIds.put(R.id.fragment, 4);
        sViewsWithIds.put(R.id.ivEditPoster, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHousePosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHousePosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (bindings[1] != null) ? ItemThemeColorSettingBinding.bind((View) bindings[1]) : null
            , (com.dalvedor.module.sdk.ui.titlebar.TitleBar) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Only id 31 is handled. The (boolean) cast unboxes through Boolean, so a null value
        // throws NullPointerException and a non-Boolean throws ClassCastException. Other ids
        // return false.
        if (31 == variableId) {
            setIsImagePoster((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsImagePoster(boolean IsImagePoster) {
        this.mIsImagePoster = IsImagePoster;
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
