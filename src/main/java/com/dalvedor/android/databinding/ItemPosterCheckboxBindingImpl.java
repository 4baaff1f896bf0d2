/*
 * Pushes a PosterItemModel's values into the checkbox row's views and writes the user's changes to
 * the checkbox and the content text back into the model. Changes are kept as bits in mDirtyFlags.
 * setViewModel, model notifications routed through onFieldChange, and invalidateAll set bits and
 * request a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose mask matches. Bit 0x1 means the model was replaced or reported field 0, 0x4 and 0x8 mean
 * fields 3 and 6, and 0x10 means a full refresh that also installs both inverse listeners.
 */
package com.dalvedor.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel;

public class ItemPosterCheckboxBindingImpl extends ItemPosterCheckboxBinding {

    /**
     * Both are null, so mapBindings relies only on the layout's own binding positions, with no
     * included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheck
            //         is viewModel.setIsCheck((boolean) callbackArg_0)
            boolean callbackArg_0 = cbCheck.isChecked();
            // localize variables for thread safety
            // viewModel
            PosterItemModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setIsCheck(callbackArg_0);
            }
    }
};
    /**
     * Runs on each text change of etContent and writes the current text into the model with
     * setContent; it does nothing while no model is set.
     */
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // viewModel
            PosterItemModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setContent(callbackArg_0);
            }
    }
};
    // Combined values to track IDs
    private long mDirtyFlags = -1L;
    public ItemPosterCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPosterCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, 0, used for the view model. Array positions: 0 root
        // layout, 1 checkbox, 2 title, 3 content, 4 drag icon, 5 divider.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the views' tags and tags the root with this binding, so later bind calls on the
        // same root can find it.
        this.cbCheck.setTag(null);
        this.clPosterItem.setTag(null);
        this.divider.setTag(null);
        this.etContent.setTag(null);
        this.ivDrag.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone is enough because every rebind mask contains
                // it.
                mDirtyFlags = 0x10L;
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
        // Only ids 33 and 46 are accepted; any other id returns false and changes nothing.
        if (33 == variableId) {
            setLimit((String) variable);
        }
        else if (46 == variableId) {
            setViewModel((PosterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLimit(@Nullable String Limit) {
        // Only stores the value; unlike setViewModel, it sets no dirty bit and requests no rebind.
        this.mLimit = Limit;
    }
    @Override
    public void setViewModel(@Nullable PosterItemModel ViewModel) {
        // Moves the observer in slot 0 from the old model to the new one, so the new model's
        // property changes reach onFieldChange with localFieldId 0. Bit 0x1 then makes the next
        // pass reread every model value.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PosterItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PosterItemModel ViewModel, int fieldId) {
        // Field 0 refreshes everything the model feeds (0x1), field 3 only the checked state
        // (0x4), and field 6 only the content text (0x8). Returning true lets ViewDataBinding
        // schedule a rebind, while any other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // updated set fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsShowCheck = false;
        boolean viewModelIsShowDivider = false;
        boolean viewModelCheck = false;
        int viewModelMaxLength = 0;
        java.lang.String viewModelTitle = null;
        int viewModelIsShowCheckViewVISIBLEViewGONE = 0;
        int viewModelIsShowDividerViewVISIBLEViewGONE = 0;
        java.lang.String viewModelContent = null;
        PosterItemModel viewModel = mViewModel;
        int viewModelCanDragViewVISIBLEViewGONE = 0;
        boolean viewModelCanDrag = false;

        // 0x1d is the union of every bit that needs model values; a pass with none of them skips
        // all model reads.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x11 covers a replaced model, field 0 or a full refresh; title, max length and the
            // three visibility flags are reread together.
            if ((dirtyFlags & 0x11L) != 0) {

                // With no model the defaults stay: checkbox, divider and drag icon become GONE,
                // the title becomes null and the max length 0.
                if (viewModel != null) {
                    // read viewModel.isShowCheck
                    viewModelIsShowCheck = viewModel.isShowCheck();
                    // read viewModel.isShowDivider
                    viewModelIsShowDivider = viewModel.isShowDivider();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.maxLength
                    viewModelMaxLength = viewModel.getMaxLength();
                    // read viewModel.canDrag
                    viewModelCanDrag = viewModel.isCanDrag();
                }
                if(viewModelIsShowCheck) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(viewModelIsShowDivider) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(viewModelCanDrag) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read viewModel.isShowCheck ? View.VISIBLE : View.GONE
                viewModelIsShowCheckViewVISIBLEViewGONE = ((viewModelIsShowCheck) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isShowDivider ? View.VISIBLE : View.GONE
                viewModelIsShowDividerViewVISIBLEViewGONE = ((viewModelIsShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.canDrag ? View.VISIBLE : View.GONE
                viewModelCanDragViewVISIBLEViewGONE = ((viewModelCanDrag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x15 adds field 3, so a notification about only the checked state rereads just
            // isCheck; 0x19 below does the same for content with field 6.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.check
                    viewModelCheck = viewModel.isCheck();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCheck, viewModelCheck);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.cbCheck.setVisibility(viewModelIsShowCheckViewVISIBLEViewGONE);
            this.divider.setVisibility(viewModelIsShowDividerViewVISIBLEViewGONE);
            this.etContent.setMaxEms(viewModelMaxLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etContent, viewModelMaxLength);
            this.ivDrag.setVisibility(viewModelCanDragViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Listeners are installed only on a full refresh; afterwards they stay attached and read
        // mViewModel at each event.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelContent);
        }
    }
}
