/*
 * Connects the buttons btImportHouse and btSaveFloorPlan and the pager vpFloorPlan of
 * dialog_browser_floor_plan to the base binding, and tracks a floor plan model through a set of
 * dirty flags. The public constructor maps the view tree into an array and hands its slots to the
 * private one, which passes the typed views up and marks everything dirty. setFloorPlan stores the
 * model, sets a flag and asks for a rebind, and executeBindings later clears the flags.
 */
package com.dalvedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.Presentation.R;

/**
 * Holds the views of dialog_browser_floor_plan by id. floorPlan is kept for the page; no view of this layout
 * shows it, so executeBindings has nothing to write.
 */
public class DialogBrowserFloorPlanBindingImpl extends DialogBrowserFloorPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the array that mapBindings fills; they must match the indexes
        // cast in the private constructor, e.g. vpFloorPlan at 3 becomes the ViewPager argument.
        sViewsWithIds.put(R.id.btImportHouse, 1);
        sViewsWithIds.put(R.id.btSaveFloorPlan, 2);
        sViewsWithIds.put(R.id.vpFloorPlan, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBrowserFloorPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: slot 0 for the root plus the three slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBrowserFloorPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag from the layout is cleared, and setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending binding so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the value is non-zero, so hasPendingBindings answers
                // true until executeBindings clears it.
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
        // Any other id returns false, telling the caller the variable is not part of this layout;
        // with id 12, a value of another type fails the cast.
        if (12 == variableId) {
            setFloorPlan((com.dalvedor.soft.android.house.floorplan.FloorPlanModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFloorPlan(@Nullable com.dalvedor.soft.android.house.floorplan.FloorPlanModel FloorPlan) {
        this.mFloorPlan = FloorPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told with the same id that setVariable accepts.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observed field can change and nothing reacts
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every flag under the same lock that the setters and hasPendingBindings take.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): floorPlan
        flag 1 (0x2L): null
    flag mapping end*/
}
