/*
 * mapBindings walks the inflated tree once and fills an array: slot 0 is the root LinearLayout and
 * slots 1 to 7 the views keyed in sViewsWithIds. The private constructor casts them into the base
 * fields, then marks all dirty and requests a rebind. With no variables or observed fields,
 * setVariable returns false for every id and executeBindings only clears the flags.
 */
package com.dalvedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.Presentation.R;

/**
 * Holds the views of activity_house_search_floor_plan by id. The layout has no variables, so executeBindings has nothing to
 * write.
 */
public class ActivityHouseSearchFloorPlanBindingImpl extends ActivityHouseSearchFloorPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the view's slot in the bindings array and must match the index used in
        // the casts below.
        sViewsWithIds.put(R.id.ivEmptyFloorPlan, 1);
        sViewsWithIds.put(R.id.ptrFloorPlan, 2);
        sViewsWithIds.put(R.id.rvCommunities, 3);
        sViewsWithIds.put(R.id.rvFloorPlan, 4);
        sViewsWithIds.put(R.id.rvRoom, 5);
        sViewsWithIds.put(R.id.svFloorPlan, 6);
        sViewsWithIds.put(R.id.tvEmptyFloorPlan, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHouseSearchFloorPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHouseSearchFloorPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dalvedor.module.sdk.ui.refresh.ptr.PtrClassicFrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dalvedor.module.sdk.ui.SearchView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only clears the flags, leaving hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
