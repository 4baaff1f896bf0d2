/*
 * Implements the item_poster_title binding. setTitle, setDesc1 and setShowDesc2 each store a
 * value, set one dirty bit under a lock and request a rebind. executeBindings later takes the bits
 * and updates only the views whose inputs changed: tvGroupTitle gets the title, mboundView2 gets
 * desc1, and mboundView3 is shown or hidden by showDesc2. No observable objects are registered, so
 * only the setters trigger a refresh.
 */
package com.dalvedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ItemPosterTitleBindingImpl extends ItemPosterTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemPosterTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 is tvGroupTitle, and 2 and 3 are
        // the two other text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPosterTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvGroupTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which the masks 0x9, 0xc and 0xa all include, so the first pass binds all
        // three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (40 == variableId) {
            // The (boolean) cast unboxes, so passing null for this id throws NullPointerException.
            setShowDesc2((boolean) variable);
        }
        else if (42 == variableId) {
            setTitle((String) variable);
        }
        else if (11 == variableId) {
            setDesc1((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bits are showDesc2 0x1, title 0x2 and desc1 0x4. Each setter also calls
     * notifyPropertyChanged with the same id that setVariable accepts for it.
     */
    public void setShowDesc2(boolean ShowDesc2) {
        this.mShowDesc2 = ShowDesc2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setDesc1(@Nullable String Desc1) {
        this.mDesc1 = Desc1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the pass marks bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the snapshot, so a value set mid-pass may appear now and again on
        // the next pass, but is not lost.
        boolean showDesc2 = mShowDesc2;
        java.lang.String title = mTitle;
        int mboundView3VISIBLEGONE = 0;
        java.lang.String desc1 = mDesc1;

        // Example: after setShowDesc2(false) the bits are 0x1, and 0x1 & 0x9 is non-zero.
        // mboundView3 becomes GONE, while the 0xc and 0xa blocks are skipped and both texts keep
        // their values.
        if ((dirtyFlags & 0x9L) != 0) {

            if((dirtyFlags & 0x9L) != 0) {
                if(showDesc2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read showDesc2 ? View.VISIBLE : View.GONE
                mboundView3VISIBLEGONE = ((showDesc2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, desc1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView3.setVisibility(mboundView3VISIBLEGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showDesc2
        flag 1 (0x2L): title
        flag 2 (0x4L): desc1
        flag 3 (0x8L): null
        flag 4 (0x10L): showDesc2 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showDesc2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
