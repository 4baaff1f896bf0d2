/*
 * Binds one editable poster item row to a PosterItemModel in both directions. Setters and model
 * callbacks set bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes
 * and clears those bits, reads only the model properties whose bits are set, and pushes them into
 * the check box, edit text, title, counter, divider, drag icon and switch views. The two
 * InverseBindingListener fields carry edits the other way: once installed on the first pass, they
 * copy the box state and the typed text back into the current model.
 */
package com.dalvedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ItemPosterEditBindingImpl extends ItemPosterEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheck
            //         is viewModel.setIsCheck((boolean) = callback);
            boolean callbackArg_0 = cbCheck.isChecked();
            // localize variables for thread safety
            // viewModel
            com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setIsCheck(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the edit text. It runs from the TextWatcher attached in executeBindings,
     * reads the text as a String and passes it to setContent on the current model. It does nothing
     * while no model is bound.
     */
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) = callback)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // viewModel
            com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setContent(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a nine-slot array with the views, which the
     * private constructor hands to the superclass by index.
     */
    public ItemPosterEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPosterEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the one setViewModel registers the
        // model in.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.dalvedor.module.sdk.ui.SwitchOvalButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find each view, except etContent, which gets the
        // fixed tag "Number" instead.
        this.cbCheck.setTag(null);
        this.clPosterItem.setTag(null);
        this.divider.setTag(null);
        this.etContent.setTag("Number");
        this.ivDrag.setTag(null);
        this.mTvSwitch.setTag(null);
        this.tgSwitch.setTag(null);
        this.tvLimit.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x10 and schedules the first pass. That
        // single bit is inside every mask tested in executeBindings (0x1d, 0x11, 0x15, 0x19 and
        // 0x10), so the first pass binds all views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set after the last pass took its snapshot.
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
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException from the cast.
        if (33 == variableId) {
            setLimit((String) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value; it sets no dirty bit and requests no rebind.
     */
    public void setLimit(@Nullable String Limit) {
        this.mLimit = Limit;
    }
    public void setViewModel(@Nullable com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel ViewModel) {
        // Registers the new model in observable slot 0, replacing any earlier registration there,
        // so its property changes arrive in onFieldChange. Bit 0x1 then marks every
        // model-dependent view for refresh.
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
                return onChangeViewModel((com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x1, which refreshes every view. Id 3
        // sets 0x4 for the check box state, and id 6 sets 0x8, which refreshes the edit text and
        // the counter. Returning true tells the caller a rebind is needed; any other id is
        // ignored.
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
        // Takes the pending bits and clears them under the lock. A change that lands while views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when no model is bound: every optional view GONE, the box unchecked, null
        // title and text, zero max length and a counter of "0/0".
        int VISIBLEViewModelIsShowCheck2VISIBLEGONE = 0;
        com.dalvedor.soft.android.poster.houseposter.edit.PosterItemModel viewModel = mViewModel;
        int viewModelIsShowDivider1VISIBLEGONE = 0;
        int viewModelIsShowSwitch1VISIBLEGONE = 0;
        int viewModelMaxLength = 0;
        boolean viewModelIsShowDivider = false;
        boolean viewModelIsShowSwitch = false;
        java.lang.String viewModelTitle = null;
        java.lang.String tvLimitAndroidStringViewModelContentVieModelMaxLengthMaxLength = null;
        int viewModelContentJavaLangStringLength = 0;
        boolean viewModelIsShowCheck = false;
        boolean viewModelIsCheck = false;
        java.lang.String viewModelContent = null;
        int canDragVISIBLEGONE = 0;
        boolean viewModelCanDrag = false;

        // 0x1d is the union of 0x11, 0x15 and 0x19, so model getters run only when some view needs
        // them.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.isShowCheck
                        viewModelIsShowCheck = viewModel.isShowCheck();
                        // read viewModel.isShowDivider
                        viewModelIsShowDivider = viewModel.isShowDivider();
                        // read viewModel.isShowSwitch
                        viewModelIsShowSwitch = viewModel.isShowSwitch();
                        // read viewModel.canDrag
                        viewModelCanDrag = viewModel.isCanDrag();
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelIsShowCheck) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelIsShowDivider) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelIsShowSwitch) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelCanDrag) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isShowCheck ? View.VISIBLE : View.GONE
                    VISIBLEViewModelIsShowCheck2VISIBLEGONE = ((viewModelIsShowCheck) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowDivider ? View.VISIBLE : View.GONE
                    viewModelIsShowDivider1VISIBLEGONE = ((viewModelIsShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowSwitch ? View.VISIBLE : View.GONE
                    viewModelIsShowSwitch1VISIBLEGONE = ((viewModelIsShowSwitch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.canDrag ? View.VISIBLE : View.GONE
                    canDragVISIBLEGONE = ((viewModelCanDrag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bits 0x1, 0x4 or 0x10 re-read only the checked state, so a change reported for
            // isCheck costs a single getter.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheck
                        viewModelIsCheck = viewModel.isCheck();
                    }
            }
            // Bits 0x1, 0x8 or 0x10 re-read content and maxLength and rebuild the counter.
            // Example: content "abc" and maxLength 20 give "3/20"; null content keeps the length
            // at 0 and gives "0/20".
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                        // read viewModel.maxLength
                        viewModelMaxLength = viewModel.getMaxLength();
                    }


                    if (viewModelContent != null) {
                        // read viewModel.content.length()
                        viewModelContentJavaLangStringLength = viewModelContent.length();
                    }
                    // read viewModel.content.length() + "/" + viewModel.maxLength
                    tvLimitAndroidStringViewModelContentVieModelMaxLengthMaxLength = viewModelContentJavaLangStringLength + "/" + viewModelMaxLength;
            }
        }

        // The adapter's setChecked skips the call when the box already has that state, so a value
        // that came from the user's own tap is not pushed back through the listener.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCheck, viewModelIsCheck);
        }
        // Applied on 0x1 or 0x10. etContent's length limits are set here, while the counter's
        // maxLength text is refreshed under 0x19, so a change reported only as bit 0x8 updates the
        // counter but not these limits.
        if ((dirtyFlags & 0x11L) != 0) {

            this.cbCheck.setVisibility(VISIBLEViewModelIsShowCheck2VISIBLEGONE);
            this.divider.setVisibility(viewModelIsShowDivider1VISIBLEGONE);
            this.etContent.setMaxEms(viewModelMaxLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etContent, viewModelMaxLength);
            this.ivDrag.setVisibility(canDragVISIBLEGONE);
            this.mTvSwitch.setVisibility(viewModelIsShowSwitch1VISIBLEGONE);
            // mTvSwitch and tgSwitch share one visibility value, so they show and hide together.
            this.tgSwitch.setVisibility(viewModelIsShowSwitch1VISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Bit 0x10 is set only by invalidateAll, so both inverse listeners are attached on the
        // first pass and again on each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbCheckandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
        // Refreshed on 0x1, 0x8 or 0x10. The adapter's setText leaves etContent alone when its
        // text already matches, so text that just came from the user's typing is not written back
        // over the cursor.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimit, tvLimitAndroidStringViewModelContentVieModelMaxLengthMaxLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): viewModel.isCheck
        flag 3 (0x8L): viewModel field 6
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isShowCheck ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isShowCheck ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isShowDivider ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isShowDivider ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isShowSwitch ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isShowSwitch ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.canDrag ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.canDrag ? View.VISIBLE : View.GONE
    flag mapping end*/
}
