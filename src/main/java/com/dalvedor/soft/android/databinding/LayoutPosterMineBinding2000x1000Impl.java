/*
 * Binds a poster layout to a MinePosterModel. It fills thirteen copies each of the avatar,
 * company, contact-name and telephone views, thirteen QR-code image views, five motto text views
 * and a set of module images. Of thirteen containers, it shows only the one whose index equals the
 * model's current value. The constructor maps the inflated tree into a 108-slot array, passes most
 * views to the superclass, keeps the rest in private fields and marks everything dirty. setModel
 * and the model's property callbacks OR bits into mDirtyFlags under the object's lock and request
 * a rebind. executeBindings takes and clears those bits, then rereads only the getters whose own
 * bit, the model bit or the full-refresh bit is set.
 */
package com.dalvedor.soft.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvedor.soft.android.Presentation.R;

/**
 * Holds the model-to-view wiring and dirty-bit bookkeeping for the layout; views such as avatar0,
 * company0 or rlModule3 are inherited fields filled through the superclass constructor, while
 * views reached only by slot number are kept here.
 */
public class LayoutPosterMineBinding2000x1000Impl extends LayoutPosterMineBinding {

    /**
     * The layout has no included sub-layouts, so null is passed to mapBindings for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Tells mapBindings which array slot each view found by resource id should land in; these
     * views are handed to the superclass but executeBindings never writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 95 hold the tagged views, so these twelve id-only views take slots 96 to 107,
        // which is why mapBindings is asked for an array of 108.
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
    private final android.widget.FrameLayout mboundView0;
    /**
     * Container shown only when model.current is 0; it is also the one left visible when no model
     * is set, because current then defaults to 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * One of the thirteen image views that receive the same QR bitmap from the model.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Container shown only when model.current is 2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    /**
     * Receives the QR bitmap, like mboundView12.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Container shown only when model.current is 3.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    /**
     * Receives the module 0 image path through setImagePath.
     */
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView25;
    /**
     * Container shown only when model.current is 4.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView32;
    /**
     * Container shown only when model.current is 5.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView33;
    @NonNull
    private final android.widget.ImageView mboundView39;
    @NonNull
    private final android.widget.ImageView mboundView46;
    /**
     * Container shown only when model.current is 7.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView47;
    @NonNull
    private final android.widget.ImageView mboundView53;
    /**
     * Container shown only when model.current is 8.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView54;
    /**
     * One of the five text views that show model.motto.
     */
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView61;
    /**
     * Container shown only when model.current is 9.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView62;
    /**
     * Receives the module 6 image path through setImagePath.
     */
    @NonNull
    private final android.widget.ImageView mboundView63;
    @NonNull
    private final android.widget.TextView mboundView66;
    /**
     * Container shown only when model.current is 1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Container shown only when model.current is 10.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView71;
    @NonNull
    private final android.widget.TextView mboundView72;
    /**
     * Container shown only when model.current is 11.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView79;
    @NonNull
    private final android.widget.TextView mboundView81;
    /**
     * Container shown only when model.current is 12.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView87;
    @NonNull
    private final android.widget.TextView mboundView90;

    /**
     * Entry point used when the layout is inflated; mapBindings walks root once and returns an
     * array in which each bound or id-only view sits at its fixed slot, with 108 slots in all.
     */
    public LayoutPosterMineBinding2000x1000Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor so the array can be built before the superclass
        // constructor runs, since a call to this or super must come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 108, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected view type; a slot holding a different view class would throw
     * ClassCastException here.
     */
    private LayoutPosterMineBinding2000x1000Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects this binding registers listeners on; only slot
        // 0, the model, is used by updateRegistration and onFieldChange. The casts below must
        // follow the superclass constructor's parameter order; swapping two views of the same type
        // would compile but bind data to the wrong view.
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
        // mapBindings finds views through their layout tags, and those tags are cleared once each
        // view has been assigned to its field.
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
        // Views not stored by the superclass are taken from their slots here, with the same
        // casting rule as above.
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
        // Clearing continues for the inherited module, name, phone and rlModule3 views so that no
        // mapped view keeps its tag.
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
        // Attaches this binding to the root view so that the binding can be looked up again from
        // the view alone.
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view; if no model has been
        // set by then, text and image adapters get null and current counts as 0.
        invalidateAll();
    }

    /**
     * Forces a full refresh by replacing the pending bits with 0x200, the flag that appears in
     * every mask tested in executeBindings; requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, which is harmless because 0x200 already selects
                // every block that any other bit could select.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports pending work solely from mDirtyFlags, since this binding has no child bindings whose
     * state would also need checking.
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
     * Routes a variable by its numeric id; only id 34 is recognised, and the boolean tells the
     * caller whether this binding accepted the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 34: model
        if (34 == variableId) {
            // A non-null object of another type passed with id 34 makes this cast throw
            // ClassCastException.
            setModel((com.dalvedor.soft.android.poster.model.MinePosterModel) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and return false so the caller can tell the
            // variable was not consumed.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the model and schedules a rebind of every model-driven view; passing null is
     * allowed and leads every bound view to receive null or default values on the next pass.
     */
    @Override
    public void setModel(@Nullable com.dalvedor.soft.android.poster.model.MinePosterModel Model) {
        // Moves the change listener in slot 0 from the previous model to the new one, or drops it
        // when Model is null, so only the current model's property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is included in every mask in executeBindings, so a new model causes every
            // getter to be read again.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that the model variable itself changed; 34 is the
        // same id that setVariable accepts.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Receives change callbacks from observed objects; slot 0 is the only one registered, so any
     * other slot is ignored and returns false.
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
     * Turns a model property id into one dirty bit so the next pass updates only the views that
     * depend on that property. For example, a telephone change arrives as id 41 and sets 0x10, so
     * only the 0x211 block runs and just the thirteen phone views are rewritten. Returning true
     * tells the caller a rebind is needed.
     */
    private boolean onChangeModel(com.dalvedor.soft.android.poster.model.MinePosterModel Model, int fieldId) {
        // Id 0 means that every property of the model may have changed, so it sets the same 0x1
        // bit that a new model sets and every block runs.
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
        // Property ids not listed above return false, so the caller requests no rebind for them.
        return false;
    }

    /**
     * Runs one binding pass: it snapshots the dirty bits, reads the needed model values, then
     * applies them to views block by block. Each block tests a mask combining its property bit
     * with 0x1 (model replaced) and 0x200 (full refresh).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every block in this pass uses the same object even if
        // setModel runs meanwhile.
        com.dalvedor.soft.android.poster.model.MinePosterModel model = mModel;
        // These defaults are what the views receive when the model is null: null strings and
        // bitmap, and current 0.
        java.lang.String modelCompany = null;
        java.lang.String modelPicture = null;
        java.lang.String modelM_module_0 = null;
        java.lang.String modelM_module_1 = null;
        java.lang.String modelM_module_2 = null;
        java.lang.String modelM_module_3 = null;
        java.lang.String modelM_module_4 = null;
        java.lang.String modelM_module_5 = null;
        java.lang.String modelM_module_6 = null;
        java.lang.String modelM_module_6_floor = null;
        java.lang.String modelM_module_7 = null;
        java.lang.String modelM_module_8 = null;
        java.lang.String modelM_module_9 = null;
        java.lang.String modelM_module_9_title = null;
        java.lang.String modelContact = null;
        java.lang.String modelAvatar = null;
        android.graphics.Bitmap modelQRCode = null;
        java.lang.String modelTelephone = null;
        java.lang.String modelMotto = null;
        int modelCurrent = 0;
        int modelCurrentInt0ViewVISIBLEViewGONE = 0;
        int modelCurrentInt1ViewVISIBLEViewGONE = 0;
        int modelCurrentInt2ViewVISIBLEViewGONE = 0;
        int modelCurrentInt3ViewVISIBLEViewGONE = 0;
        int modelCurrentInt4ViewVISIBLEViewGONE = 0;
        int modelCurrentInt5ViewVISIBLEViewGONE = 0;
        int modelCurrentInt6ViewVISIBLEViewGONE = 0;
        int modelCurrentInt7ViewVISIBLEViewGONE = 0;
        int modelCurrentInt8ViewVISIBLEViewGONE = 0;
        int modelCurrentInt9ViewVISIBLEViewGONE = 0;
        int modelCurrentInt10ViewVISIBLEViewGONE = 0;
        int modelCurrentInt11ViewVISIBLEViewGONE = 0;
        int modelCurrentInt12ViewVISIBLEViewGONE = 0;

        // 0x3ff covers bits 0 to 9; when none of them is set, no getter is called.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x221 is the model bit, the company bit 0x20 and the full-refresh bit 0x200.
            if ((dirtyFlags & 0x221L) != 0) {
                if (model != null) {
                    // read model.company
                    modelCompany = model.getCompany();
                }
            }
            // 0x281 adds the picture bit 0x80. The module 5 to 9 values read here are also used by
            // the setImagePath block guarded by 0x201; because bits 0 and 9 belong to both masks,
            // this block runs whenever that one does, so those values are never left null by
            // mistake.
            if ((dirtyFlags & 0x281L) != 0) {
                if (model != null) {
                    // read model.picture
                    modelPicture = model.getPicture();
                    // read model.M_module_7
                    modelM_module_7 = model.getM_module_7();
                    // read model.M_module_9
                    modelM_module_9 = model.getM_module_9();
                    // read model.M_module_5
                    modelM_module_5 = model.getM_module_5();
                    // read model.M_module_6_floor
                    modelM_module_6_floor = model.getM_module_6_floor();
                    // read model.M_module_8
                    modelM_module_8 = model.getM_module_8();
                }
            }
            // These paths have no property bit of their own, so they are reread only when the
            // model is replaced or a full refresh is requested.
            if ((dirtyFlags & 0x201L) != 0) {
                if (model != null) {
                    // read model.M_module_3
                    modelM_module_3 = model.getM_module_3();
                    // read model.M_module_2
                    modelM_module_2 = model.getM_module_2();
                    // read model.M_module_6
                    modelM_module_6 = model.getM_module_6();
                    // read model.M_module_9_title
                    modelM_module_9_title = model.getM_module_9_title();
                    // read model.M_module_1
                    modelM_module_1 = model.getM_module_1();
                    // read model.M_module_0
                    modelM_module_0 = model.getM_module_0();
                    // read model.M_module_4
                    modelM_module_4 = model.getM_module_4();
                }
            }
            // 0x209 adds the contact bit 0x8.
            if ((dirtyFlags & 0x209L) != 0) {
                if (model != null) {
                    // read model.contact
                    modelContact = model.getContact();
                }
            }
            // 0x205 adds the avatar bit 0x4.
            if ((dirtyFlags & 0x205L) != 0) {
                if (model != null) {
                    // read model.avatar
                    modelAvatar = model.getAvatar();
                }
            }
            // 0x241 adds the QRCode bit 0x40.
            if ((dirtyFlags & 0x241L) != 0) {
                if (model != null) {
                    // read model.QRCode
                    modelQRCode = model.getQRCode();
                }
            }
            // 0x211 adds the telephone bit 0x10.
            if ((dirtyFlags & 0x211L) != 0) {
                if (model != null) {
                    // read model.telephone
                    modelTelephone = model.getTelephone();
                }
            }
            // 0x203 adds the current bit 0x2; everything inside decides the visibility of the
            // thirteen containers.
            if ((dirtyFlags & 0x203L) != 0) {

                // With a null model, current stays 0, so the container for index 0 ends up
                // visible.
                if (model != null) {
                    // read model.current
                    modelCurrent = model.getCurrent();
                }

                // For current in 0 to 12, exactly one of these comparisons is true; any other
                // value, such as -1 or 13, makes all thirteen false, so every container is hidden.
                boolean modelCurrentInt7 = modelCurrent == 7;
                boolean modelCurrentInt12 = modelCurrent == 12;
                boolean modelCurrentInt4 = modelCurrent == 4;
                boolean modelCurrentInt9 = modelCurrent == 9;
                boolean modelCurrentInt1 = modelCurrent == 1;
                boolean modelCurrentInt10 = modelCurrent == 10;
                boolean modelCurrentInt6 = modelCurrent == 6;
                boolean modelCurrentInt3 = modelCurrent == 3;
                boolean modelCurrentInt8 = modelCurrent == 8;
                boolean modelCurrentInt0 = modelCurrent == 0;
                boolean modelCurrentInt11 = modelCurrent == 11;
                boolean modelCurrentInt5 = modelCurrent == 5;
                boolean modelCurrentInt2 = modelCurrent == 2;

                // mark which branch of each "current == n" condition was taken
                if ((dirtyFlags & 0x203L) != 0) {
                    // Each test ORs one of a pair of higher bits into the local copy only; for
                    // example, current 7 adds 0x80000 and any other value adds 0x40000.
                    // mDirtyFlags itself is not touched.
                    dirtyFlags |= modelCurrentInt7 ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt12 ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt4 ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt9 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt1 ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt10 ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt6 ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt3 ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt8 ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt0 ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt11 ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt5 ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x203L) != 0) {
                    dirtyFlags |= modelCurrentInt2 ? 0x200000L : 0x100000L;
                }

                // read model.current == n ? (0) : (8)
                modelCurrentInt7ViewVISIBLEViewGONE = ((modelCurrentInt7) ? (0) : (8));
                // 0 is View.VISIBLE and 8 is View.GONE, so hidden containers take no layout space.
                modelCurrentInt12ViewVISIBLEViewGONE = ((modelCurrentInt12) ? (0) : (8));
                modelCurrentInt4ViewVISIBLEViewGONE = ((modelCurrentInt4) ? (0) : (8));
                modelCurrentInt9ViewVISIBLEViewGONE = ((modelCurrentInt9) ? (0) : (8));
                modelCurrentInt1ViewVISIBLEViewGONE = ((modelCurrentInt1) ? (0) : (8));
                modelCurrentInt10ViewVISIBLEViewGONE = ((modelCurrentInt10) ? (0) : (8));
                modelCurrentInt6ViewVISIBLEViewGONE = ((modelCurrentInt6) ? (0) : (8));
                modelCurrentInt3ViewVISIBLEViewGONE = ((modelCurrentInt3) ? (0) : (8));
                modelCurrentInt8ViewVISIBLEViewGONE = ((modelCurrentInt8) ? (0) : (8));
                modelCurrentInt0ViewVISIBLEViewGONE = ((modelCurrentInt0) ? (0) : (8));
                modelCurrentInt11ViewVISIBLEViewGONE = ((modelCurrentInt11) ? (0) : (8));
                modelCurrentInt5ViewVISIBLEViewGONE = ((modelCurrentInt5) ? (0) : (8));
                modelCurrentInt2ViewVISIBLEViewGONE = ((modelCurrentInt2) ? (0) : (8));
            }
            // 0x301 adds the motto bit 0x100.
            if ((dirtyFlags & 0x301L) != 0) {
                if (model != null) {
                    // read model.motto
                    modelMotto = model.getMotto();
                }
            }
        }
        // All thirteen avatar views get the same avatar string through setImagePortrait.
        if ((dirtyFlags & 0x205L) != 0) {
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar0, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar1, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar10, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar11, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar12, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar2, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar3, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar4, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar5, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar6, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar7, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar8, modelAvatar);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePortrait(avatar9, modelAvatar);
        }
        // The same company string goes to all thirteen company text views.
        if ((dirtyFlags & 0x221L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company0, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company1, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company10, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company11, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company12, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company2, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company3, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company4, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company5, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company6, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company7, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company8, modelCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(company9, modelCompany);
        }
        // Each module path goes to its own image view: module 0 to mboundView20, module 6 to
        // mboundView63, and the module 9 title path to module9Title.
        if ((dirtyFlags & 0x201L) != 0) {
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(ivModule1, modelM_module_1);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(ivModule2, modelM_module_2);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(ivModule3, modelM_module_3);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(ivModule4, modelM_module_4);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(ivModule5, modelM_module_5);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(mboundView20, modelM_module_0);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(mboundView63, modelM_module_6);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(module6Floor, modelM_module_6_floor);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(module7Image, modelM_module_7);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(module8Image, modelM_module_8);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(module9Image, modelM_module_9);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImagePath(module9Title, modelM_module_9_title);
        }
        // When this block runs in the same pass as the previous one, ivModule5 and the module 6 to
        // 9 images receive setImagePath first and then setImageContent with the picture value.
        if ((dirtyFlags & 0x281L) != 0) {
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(ivModule5, modelPicture, modelM_module_5);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(module6Floor, modelPicture, modelM_module_6_floor);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(module7Image, modelPicture, modelM_module_7);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(module8Image, modelPicture, modelM_module_8);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageContent(module9Image, modelPicture, modelM_module_9);
        }
        // Index to container: 0 mboundView1, 1 mboundView7, 2 mboundView13, 3 mboundView19, 4
        // mboundView26, 5 mboundView33, 6 rlModule3, 7 mboundView47, 8 mboundView54, 9
        // mboundView62, 10 mboundView71, 11 mboundView79, 12 mboundView87. For example, current 3
        // leaves only mboundView19 visible.
        if ((dirtyFlags & 0x203L) != 0) {
            mboundView1.setVisibility(modelCurrentInt0ViewVISIBLEViewGONE);
            mboundView13.setVisibility(modelCurrentInt2ViewVISIBLEViewGONE);
            mboundView19.setVisibility(modelCurrentInt3ViewVISIBLEViewGONE);
            mboundView26.setVisibility(modelCurrentInt4ViewVISIBLEViewGONE);
            mboundView33.setVisibility(modelCurrentInt5ViewVISIBLEViewGONE);
            mboundView47.setVisibility(modelCurrentInt7ViewVISIBLEViewGONE);
            mboundView54.setVisibility(modelCurrentInt8ViewVISIBLEViewGONE);
            mboundView62.setVisibility(modelCurrentInt9ViewVISIBLEViewGONE);
            mboundView7.setVisibility(modelCurrentInt1ViewVISIBLEViewGONE);
            mboundView71.setVisibility(modelCurrentInt10ViewVISIBLEViewGONE);
            mboundView79.setVisibility(modelCurrentInt11ViewVISIBLEViewGONE);
            mboundView87.setVisibility(modelCurrentInt12ViewVISIBLEViewGONE);
            rlModule3.setVisibility(modelCurrentInt6ViewVISIBLEViewGONE);
        }
        // The same bitmap goes to all thirteen QR image views; with a null model they all receive
        // null.
        if ((dirtyFlags & 0x241L) != 0) {
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(mboundView12, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(mboundView18, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(mboundView25, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(mboundView32, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(mboundView39, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(mboundView46, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(mboundView53, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(mboundView6, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(mboundView61, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(module6Qrcode, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(module7Qrcode, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(module8Qrcode, modelQRCode);
            com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter.setImageBitmap(module9Qrcode, modelQRCode);
        }
        // Only these five text views show the motto.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView56, modelMotto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView66, modelMotto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView72, modelMotto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView81, modelMotto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView90, modelMotto);
        }
        // The name views show model.contact; no name property exists in the flag mapping.
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name0, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name1, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name10, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name11, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name12, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name2, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name3, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name4, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name5, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name6, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name7, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name8, modelContact);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(name9, modelContact);
        }
        // The same telephone string fills all thirteen phone views; this is the last block, so the
        // pass ends once it runs or is skipped.
        if ((dirtyFlags & 0x211L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone0, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone1, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone10, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone11, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone12, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone2, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone3, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone4, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone5, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone6, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone7, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone8, modelTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phone9, modelTelephone);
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
        flag 9 (0x200L): null
    flag mapping end*/
}
