/*
 * Binds a MinePosterModel to a poster layout made of thirteen alternative containers, with avatar,
 * company, name, phone and QR code views repeated across them. setModel makes the model the single
 * observed object. Its property-change callbacks pass through onFieldChange and onChangeModel, and
 * each property becomes one bit in mDirtyFlags. A later rebind runs executeBindings, which takes
 * and clears those bits under the object's lock, calls only the getters whose bits are set, and
 * writes the values through CustomBindingAdapter and TextViewBindingAdapter. The model's current
 * value decides which single container is VISIBLE; all others become GONE.
 */
package com.dalvedor.soft.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.soft.android.Presentation.R;

/**
 * Combines the view references held by the superclass with private references to unnamed views
 * that only this class writes to. All of them are filled once in the constructor from the same
 * bindings array.
 */
public class LayoutPosterMineBindingImpl extends LayoutPosterMineBinding {

    /**
     * Is null because the layout has no included sub-layouts, so mapBindings has nothing to nest.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout resource ids to fixed slots 96 to 107 of the bindings array. These views are
     * found by their id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.module_6_bg lands in slot 100, and the constructor casts bindings[100]
        // to View and passes it to the superclass. Moving an id to another slot requires changing
        // that cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_scan_10, 96);
        sViewsWithIds.put(R.id.iv_module_11, 97);
        sViewsWithIds.put(R.id.user_info_layout, 98);
        sViewsWithIds.put(R.id.module_5_title_image, 99);
        sViewsWithIds.put(R.id.module_6_bg, 100);
        sViewsWithIds.put(R.id.module_6_title, 101);
        sViewsWithIds.put(R.id.module_6_bottom_line, 102);
        sViewsWithIds.put(R.id.module_7_title, 103);
        sViewsWithIds.put(R.id.module_7_bg, 104);
        sViewsWithIds.put(R.id.module_8_bg, 105);
        sViewsWithIds.put(R.id.module_8_title, 106);
        sViewsWithIds.put(R.id.module_9_bg, 107);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Is one of the thirteen image views that show the model's QR code bitmap.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Is the container shown only when the model's current value is 2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView32;
    @NonNull
    private final android.widget.RelativeLayout mboundView33;
    @NonNull
    private final android.widget.ImageView mboundView39;
    @NonNull
    private final android.widget.ImageView mboundView46;
    @NonNull
    private final android.widget.RelativeLayout mboundView47;
    @NonNull
    private final android.widget.ImageView mboundView53;
    /**
     * Is the container shown only when current is 8.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView54;
    /**
     * Is one of five text views that show the model's motto.
     */
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView61;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView62;
    @NonNull
    private final android.widget.ImageView mboundView63;
    @NonNull
    private final android.widget.TextView mboundView66;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView71;
    @NonNull
    private final android.widget.TextView mboundView72;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView79;
    @NonNull
    private final android.widget.TextView mboundView81;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView87;
    @NonNull
    private final android.widget.TextView mboundView90;
    /**
     * Is slot 0 of the bindings array, the FrameLayout at the layout's root.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Walks the root view and fills a 108-element array, so indexes 0 to 107 are valid. That range
     * covers slot 107, the highest index used in sViewsWithIds. The filled array is then handed to
     * the private constructor.
     */
    public LayoutPosterMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built before any field can be assigned, because every view reference
        // below is read from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 108, sIncludes, sViewsWithIds));
    }
    /**
     * Pulls each view out of its slot with a cast. A slot whose view has a different type throws
     * ClassCastException here. The 1 passed to super is the number of observed objects, which
     * matches the single slot 0 used by updateRegistration and onFieldChange.
     */
    private LayoutPosterMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[94]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[99]
            , (android.view.View) bindings[100]
            , (android.view.View) bindings[102]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[101]
            , (android.view.View) bindings[104]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[103]
            , (android.view.View) bindings[105]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[106]
            , (android.view.View) bindings[107]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[93]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[96]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[98]
            );
        // Clears the tag each view carried so that the mapping step could find it. The same
        // clearing is applied to every bound view below, including the private ones assigned after
        // the superclass call.
        this.avatar0.setTag(null);
        this.avatar1.setTag(null);
        this.avatar10.setTag(null);
        this.avatar11.setTag(null);
        this.avatar12.setTag(null);
        this.avatar2.setTag(null);
        this.avatar3.setTag(null);
        this.avatar4.setTag(null);
        this.avatar5.setTag(null);
        this.avatar6.setTag(null);
        this.avatar7.setTag(null);
        this.avatar8.setTag(null);
        this.avatar9.setTag(null);
        this.company0.setTag(null);
        this.company1.setTag(null);
        this.company10.setTag(null);
        this.company11.setTag(null);
        this.company12.setTag(null);
        this.company2.setTag(null);
        this.company3.setTag(null);
        this.company4.setTag(null);
        this.company5.setTag(null);
        this.company6.setTag(null);
        this.company7.setTag(null);
        this.company8.setTag(null);
        this.company9.setTag(null);
        this.ivModule1.setTag(null);
        this.ivModule2.setTag(null);
        this.ivModule3.setTag(null);
        this.ivModule4.setTag(null);
        this.ivModule5.setTag(null);
        // The private view fields are assigned here, after super returns, because Java does not
        // allow field assignment before the superclass constructor call.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.RelativeLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView39 = (android.widget.ImageView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView46 = (android.widget.ImageView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.RelativeLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView53 = (android.widget.ImageView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (android.widget.ImageView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (android.widget.ImageView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView66 = (android.widget.TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (android.widget.TextView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView79 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView81 = (android.widget.TextView) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView87 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[87];
        this.mboundView87.setTag(null);
        this.mboundView90 = (android.widget.TextView) bindings[90];
        this.mboundView90.setTag(null);
        this.module6Floor.setTag(null);
        this.module6Qrcode.setTag(null);
        this.module7Image.setTag(null);
        this.module7Qrcode.setTag(null);
        this.module8Image.setTag(null);
        this.module8Qrcode.setTag(null);
        this.module9Image.setTag(null);
        this.module9Qrcode.setTag(null);
        this.module9Title.setTag(null);
        this.name0.setTag(null);
        this.name1.setTag(null);
        this.name10.setTag(null);
        this.name11.setTag(null);
        this.name12.setTag(null);
        this.name2.setTag(null);
        this.name3.setTag(null);
        this.name4.setTag(null);
        this.name5.setTag(null);
        this.name6.setTag(null);
        this.name7.setTag(null);
        this.name8.setTag(null);
        this.name9.setTag(null);
        this.phone0.setTag(null);
        this.phone1.setTag(null);
        this.phone10.setTag(null);
        this.phone11.setTag(null);
        this.phone12.setTag(null);
        this.phone2.setTag(null);
        this.phone3.setTag(null);
        this.phone4.setTag(null);
        this.phone5.setTag(null);
        this.phone6.setTag(null);
        this.phone7.setTag(null);
        this.phone8.setTag(null);
        this.phone9.setTag(null);
        this.rlModule3.setTag(null);
        // Attaches this binding to the root view so that the binding can be looked up from the
        // view later.
        setRootTag(root);
        // Sets only flag 9, and every mask that executeBindings tests contains that bit. As a
        // result, the first pass writes every bound view, even before a model is set.
        invalidateAll();
    }

    /**
     * Schedules a full refresh: the next executeBindings run treats every input as changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. No pending bit is lost, because
                // 0x200 already selects every update block.
                mDirtyFlags = 0x200L;
        }
        // Is called outside the lock, so the lock is held only for the flag write.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set. There are no included bindings, so
     * nothing else has to be checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 34, the same id that setModel passes to notifyPropertyChanged. Any
     * other id returns false, so the caller learns the variable does not belong to this layout. A
     * non-null object of the wrong type throws ClassCastException in the cast; null is passed
     * through as "no model".
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setModel((com.dalvedor.soft.android.poster.model.MinePosterModel) variable);
        }
        else {
            // Nothing is stored or invalidated for an unknown id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the observed model and forces every view to be recomputed from it.
     */
    @Override
    public void setModel(@Nullable com.dalvedor.soft.android.poster.model.MinePosterModel Model) {
        // Runs before the field is assigned, so that the listener moves from the previous model to
        // the new one in slot 0. Passing null only removes the old listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x1 is part of every mask in executeBindings, so replacing the model rewrites
            // all texts, images and visibilities.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the model variable changed, and then
        // schedules the rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Routes a change from an observed object by its slot. Only slot 0, the model, is registered.
     * Returning true tells the caller that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalvedor.soft.android.poster.model.MinePosterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a model property id into one dirty bit, following the flag mapping at the end of
     * the class. For example, fieldId 41 sets 0x10 (telephone). Only the masks 0x211 and 0x3ff
     * contain that bit, so only the thirteen phone views are rewritten.
     */
    private boolean onChangeModel(com.dalvedor.soft.android.poster.model.MinePosterModel Model, int fieldId) {
        // Id 0 means the whole object changed. Its bit 0x1 triggers every read and every update
        // block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other property id is ignored and no rebind is requested.
        return false;
    }

    /**
     * Copies model values into the views, touching only the groups whose dirty bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step. A change that arrives while this
        // method runs then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts every value at null or 0. A read skipped because the model is null therefore
        // sends null to the setters, which clears the corresponding views.
        java.lang.String modelCompany = null;
        int mboundView62Visibility = 0;
        java.lang.String mModuleGetM_module_9 = null;
        java.lang.String modelAvatar = null;
        java.lang.String mModuleGetM_module_3 = null;
        // Reads mModel once, so the whole pass uses one model even if setModel runs on another
        // thread meanwhile.
        com.dalvedor.soft.android.poster.model.MinePosterModel model = mModel;
        java.lang.String modelMotto = null;
        java.lang.String mModuleGetM_module_1 = null;
        int mboundView79Visibility = 0;
        int mboundView33Visibility = 0;
        java.lang.String mModuleGetM_module_9_title = null;
        java.lang.String modelContact = null;
        android.graphics.Bitmap modelQRCode = null;
        int mboundView54Visibility = 0;
        int mboundView47Visibility = 0;
        java.lang.String mModuleGetM_module_6 = null;
        java.lang.String mModuleGetM_module_2 = null;
        java.lang.String mModuleGetM_module_8 = null;
        int mboundView7Visibility = 0;
        int mboundView1Visibility = 0;
        int modelCurrent = 0;
        java.lang.String mModuleGetM_module_7 = null;
        int mboundView26Visibility = 0;
        int mboundView71Visibility = 0;
        boolean modelCurrentEquals7 = false;
        java.lang.String modelPicture = null;
        java.lang.String mModuleGetM_module_0 = null;
        java.lang.String mModuleGetM_module_6_floor = null;
        int mboundView87Visibility = 0;
        int mboundView19Visibility = 0;
        java.lang.String mModuleGetM_module_5 = null;
        boolean modelCurrentEquals9 = false;
        java.lang.String modelTelephone = null;
        boolean modelCurrentEquals4 = false;
        java.lang.String mModuleGetM_module_4 = null;
        int mboundView13Visibility = 0;
        boolean modelCurrentEquals12 = false;
        int rlModule3Visibility = 0;

        // Is true if any of the ten low flags (bits 0 to 9) is set. The masks inside pick which
        // getters to call.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The mask 0x221 combines the company bit with the model-replaced and invalidate-all
            // bits. The same mask gates the company update block.
            if (((dirtyFlags & 0x221L) != 0) && (model != null)) {
                    // read model.company
                modelCompany = model.getCompany();
            }
            // Reads the picture together with the module 5, 6-floor, 7, 8 and 9 paths, because
            // setImageContent takes both kinds of value. A picture change alone (0x80) therefore
            // still re-reads these paths.
            if (((dirtyFlags & 0x281L) != 0) && (model != null)) {
                    // read model.picture
                modelPicture = model.getPicture();
                    // read model.m_module_7
                mModuleGetM_module_7 = model.getM_module_7();
                    // read model.m_module_9
                mModuleGetM_module_9 = model.getM_module_9();
                    // read model.m_module_5
                mModuleGetM_module_5 = model.getM_module_5();
                    // read model.m_module_6_floor
                mModuleGetM_module_6_floor = model.getM_module_6_floor();
                    // read model.m_module_8
                mModuleGetM_module_8 = model.getM_module_8();
            }
            // Reads the remaining module paths only when the model is replaced or everything is
            // invalidated. There is no per-property bit for them.
            if (((dirtyFlags & 0x201L) != 0) && (model != null)) {
                    // read model.m_module_3
                mModuleGetM_module_3 = model.getM_module_3();
                    // read model.m_module_2
                mModuleGetM_module_2 = model.getM_module_2();
                    // read model.m_module_6
                mModuleGetM_module_6 = model.getM_module_6();
                    // read model.m_module_9_title
                mModuleGetM_module_9_title = model.getM_module_9_title();
                    // read model.m_module_1
                mModuleGetM_module_1 = model.getM_module_1();
                    // read model.m_module_0
                mModuleGetM_module_0 = model.getM_module_0();
                    // read model.m_module_4
                mModuleGetM_module_4 = model.getM_module_4();
            }
            // Reads contact for the name views under the contact mask.
            if (((dirtyFlags & 0x209L) != 0) && (model != null)) {
                    // read model.contact
                modelContact = model.getContact();
            }
            // Reads avatar under the avatar mask.
            if (((dirtyFlags & 0x205L) != 0) && (model != null)) {
                    // read model.avatar
                modelAvatar = model.getAvatar();
            }
            // Reads the QR code bitmap under the QR code mask.
            if (((dirtyFlags & 0x241L) != 0) && (model != null)) {
                    // read model.QRCode
                modelQRCode = model.getQRCode();
            }
            // Reads telephone under the telephone mask.
            if (((dirtyFlags & 0x211L) != 0) && (model != null)) {
                    // read model.telephone
                modelTelephone = model.getTelephone();
            }
            // Uses 0 as current when there is no model, so a null model shows the container for
            // value 0 (mboundView1).
            if (((dirtyFlags & 0x203L) != 0)) {


                    // read model.current
                modelCurrent = ((model) != null) ? model.getCurrent() : 0;


                    // read model.current.equals(7)
                modelCurrentEquals7 = (modelCurrent) == (7);
                    // read model.current.equals(12)
                modelCurrentEquals12 = (modelCurrent) == (12);
                    // read model.current.equals(4)
                modelCurrentEquals4 = (modelCurrent) == (4);
                    // read model.current.equals(9)
                modelCurrentEquals9 = (modelCurrent) == (9);
                    // read model.current.equals(1)
                boolean modelCurrentEquals1 = (modelCurrent) == (1);
                    // read model.current.equals(10)
                boolean modelCurrentEquals10 = (modelCurrent) == (10);
                    // read model.current.equals(6)
                boolean modelCurrentEquals6 = (modelCurrent) == (6);
                    // read model.current.equals(3)
                boolean modelCurrentEquals3 = (modelCurrent) == (3);
                    // read model.current.equals(8)
                boolean modelCurrentEquals8 = (modelCurrent) == (8);
                    // read model.current.equals(0)
                boolean modelCurrentEquals0 = (modelCurrent) == (0);
                    // read model.current.equals(11)
                boolean modelCurrentEquals11 = (modelCurrent) == (11);
                    // read model.current.equals(5)
                boolean modelCurrentEquals5 = (modelCurrent) == (5);
                    // read model.current.equals(2)
                boolean modelCurrentEquals2 = (modelCurrent) == (2);
                // Each equality test OR-s one of two bits into the local copy of the flags only;
                // mDirtyFlags is not touched. For example, current 7 adds 0x80000, and any other
                // value adds 0x40000.
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals7) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals12) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals4) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals9) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals1) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals10) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals6) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals3) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals8) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals0) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals11) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals5) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x203L) != 0) {
                    if(modelCurrentEquals2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read model.current.equals(7) ? View.VISIBLE : View.GONE
                mboundView47Visibility = ((modelCurrentEquals7) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(12) ? View.VISIBLE : View.GONE
                mboundView87Visibility = ((modelCurrentEquals12) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(4) ? View.VISIBLE : View.GONE
                mboundView26Visibility = ((modelCurrentEquals4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(9) ? View.VISIBLE : View.GONE
                mboundView62Visibility = ((modelCurrentEquals9) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(1) ? View.VISIBLE : View.GONE
                mboundView7Visibility = ((modelCurrentEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(10) ? View.VISIBLE : View.GONE
                mboundView71Visibility = ((modelCurrentEquals10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(6) ? View.VISIBLE : View.GONE
                rlModule3Visibility = ((modelCurrentEquals6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(3) ? View.VISIBLE : View.GONE
                mboundView19Visibility = ((modelCurrentEquals3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(8) ? View.VISIBLE : View.GONE
                mboundView54Visibility = ((modelCurrentEquals8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(0) ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((modelCurrentEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(11) ? View.VISIBLE : View.GONE
                mboundView79Visibility = ((modelCurrentEquals11) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(5) ? View.VISIBLE : View.GONE
                mboundView33Visibility = ((modelCurrentEquals5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.current.equals(2) ? View.VISIBLE : View.GONE
                mboundView13Visibility = ((modelCurrentEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads motto under the mask 0x301, which is the motto bit plus the model-replaced and
            // invalidate-all bits.
            if (((dirtyFlags & 0x301L) != 0) && (model != null)) {
                    // read model.motto
                modelMotto = model.getMotto();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x205L) != 0) {

            // Writes the same avatar value to all thirteen avatar views, so they stay identical.
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar0, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar1, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar10, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar11, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar12, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar2, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar3, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar4, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar5, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar6, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar7, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar8, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(this.avatar9, modelAvatar);
        }
        // Gives each of the thirteen company views the same company text.
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company0, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company1, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company10, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company11, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company12, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company2, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company3, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company4, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company5, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company6, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company7, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company8, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company9, modelCompany);
        }
        // Sets the module image paths. mboundView20 receives m_module_0 and mboundView63 receives
        // m_module_6, even though those views have no public field.
        if ((dirtyFlags & 0x201L) != 0) {

            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.ivModule1, mModuleGetM_module_1);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.ivModule2, mModuleGetM_module_2);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.ivModule3, mModuleGetM_module_3);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.ivModule4, mModuleGetM_module_4);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.ivModule5, mModuleGetM_module_5);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.mboundView20, mModuleGetM_module_0);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.mboundView63, mModuleGetM_module_6);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.module6Floor, mModuleGetM_module_6_floor);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.module7Image, mModuleGetM_module_7);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.module8Image, mModuleGetM_module_8);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.module9Image, mModuleGetM_module_9);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(this.module9Title, mModuleGetM_module_9_title);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // In a pass where both blocks run, this block comes after setImagePath for the same
            // five views. That happens on model replacement or invalidate-all, because mask 0x281
            // contains 0x201.
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(this.ivModule5, modelPicture, mModuleGetM_module_5);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(this.module6Floor, modelPicture, mModuleGetM_module_6_floor);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(this.module7Image, modelPicture, mModuleGetM_module_7);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(this.module8Image, modelPicture, mModuleGetM_module_8);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(this.module9Image, modelPicture, mModuleGetM_module_9);
        }
        // For example, current 7 leaves mboundView47 VISIBLE and sets the other twelve containers
        // to GONE. All thirteen are written on every pass of this block, so the previously visible
        // container gets hidden.
        if ((dirtyFlags & 0x203L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView13.setVisibility(mboundView13Visibility);
            this.mboundView19.setVisibility(mboundView19Visibility);
            this.mboundView26.setVisibility(mboundView26Visibility);
            this.mboundView33.setVisibility(mboundView33Visibility);
            this.mboundView47.setVisibility(mboundView47Visibility);
            this.mboundView54.setVisibility(mboundView54Visibility);
            this.mboundView62.setVisibility(mboundView62Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView71.setVisibility(mboundView71Visibility);
            this.mboundView79.setVisibility(mboundView79Visibility);
            this.mboundView87.setVisibility(mboundView87Visibility);
            this.rlModule3.setVisibility(rlModule3Visibility);
        }
        // Shows the same QR code bitmap in thirteen image views. A null bitmap is passed through
        // when the model is null.
        if ((dirtyFlags & 0x241L) != 0) {

            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.mboundView12, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.mboundView18, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.mboundView25, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.mboundView32, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.mboundView39, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.mboundView46, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.mboundView53, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.mboundView6, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.mboundView61, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.module6Qrcode, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.module7Qrcode, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.module8Qrcode, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(this.module9Qrcode, modelQRCode);
        }
        // Writes the motto to the five text views that display it.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView56, modelMotto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView66, modelMotto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView72, modelMotto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView81, modelMotto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView90, modelMotto);
        }
        // The name views show the model's contact value, not a separate name property.
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name0, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name1, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name10, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name11, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name12, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name2, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name3, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name4, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name5, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name6, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name7, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name8, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name9, modelContact);
        }
        // Writes the telephone value to all thirteen phone views.
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone0, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone1, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone10, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone11, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone12, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone2, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone3, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone4, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone5, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone6, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone7, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone8, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone9, modelTelephone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.current
        flag 2 (0x4L): model.avatar
        flag 3 (0x8L): model.contact
        flag 4 (0x10L): model.telephone
        flag 5 (0x20L): model.company
        flag 6 (0x40L): model.QRCode
        flag 7 (0x80L): model.picture
        flag 8 (0x100L): model.motto
        flag 9 (0x200L): invalidate all
        flags 10-35: branches of model.current.equals(0..12) ? View.VISIBLE : View.GONE
    flag mapping end*/

}
