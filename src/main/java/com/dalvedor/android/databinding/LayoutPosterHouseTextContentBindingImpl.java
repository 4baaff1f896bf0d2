/*
 * Binds a HousePosterModel plus a font size, a content color and a title color to seven TextViews
 * inside a root ConstraintLayout; each view shows one "description：value" pair taken from the
 * model's info fields 2 through 8. Setters and model property callbacks record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits,
 * recomputes only the lines whose inputs changed, and pushes visibility, text size and colored
 * text to the views. A line is set to GONE when its description is null or empty. The model is the
 * single observed field (slot 0), so its property notifications reach onChangeModel through
 * onFieldChange.
 */
package com.dalvedor.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvedor.soft.android.poster.layout.HouseTextPosterLayout;

public class LayoutPosterHouseTextContentBindingImpl extends LayoutPosterHouseTextContentBinding  {

    /**
     * Both lookup tables are null because mapBindings needs no included layouts and no extra
     * id-based views here; every view it returns comes from the layout's binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPosterHouseTextContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 8 entries: index 0 is the root
        // ConstraintLayout and 1 to 7 are the seven TextViews, in the order the superclass
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutPosterHouseTextContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching slot 0 that setModel registers
        // the model under.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared after lookup, since the tag was only needed to locate the
        // view in mapBindings.
        this.mboundView0.setTag(null);
        this.tv0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to run every update block, so all views get values
        // even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 18 (0x40000) is part of every mask tested in
                // executeBindings, so this one bit alone makes every block and every view update
                // run.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. For fontSize, contentColor and
        // titleColor the value is unboxed, so a non-null value is required for those ids.
        boolean variableSet = true;
        if (34 == variableId) {
            // model
            setModel((com.dalvedor.soft.android.poster.model.HousePosterModel) variable);
        }
        else if (13 == variableId) {
            // fontSize
            setFontSize((float) variable);
        }
        else if (7 == variableId) {
            // contentColor
            setContentColor((java.lang.Integer) variable);
        }
        else if (43 == variableId) {
            // titleColor
            setTitleColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dalvedor.soft.android.poster.model.HousePosterModel Model) {
        // Moves observation slot 0 to the new model so its property changes arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 appears in every per-line mask, so a new model recomputes visibility and text
            // for all seven lines; it is not in 0x40002, so text size is not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setFontSize(float FontSize) {
        this.mFontSize = FontSize;
        synchronized(this) {
            // Bit 1 is tested only by the text-size mask 0x40002, so changing the font size never
            // rereads the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setContentColor(int ContentColor) {
        this.mContentColor = ContentColor;
        synchronized(this) {
            // Bit 2 is in each text mask but in no visibility mask, so a color change re-runs
            // setTitleColor on all seven views without recomputing visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            // Bit 3 behaves like the content color bit: it triggers every text update and no
            // visibility update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the model) is observed; callbacks for any other slot report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalvedor.soft.android.poster.model.HousePosterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.dalvedor.soft.android.poster.model.HousePosterModel Model, int fieldId) {
        // Field id 0 means every property may have changed, so it sets the same bit as replacing
        // the model, which re-runs all seven lines.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // model.infoDesc2
            synchronized(this) {
                    // Each description or value property sets its own bit, so only the matching
                    // line is redone; for example, a change to infoDesc2 sets 0x10, which 0x4003d
                    // and 0x40011 both include, so tv0's text and visibility update while tv1 to
                    // tv6 are skipped.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // model.info2
            synchronized(this) {
                    // A value change (info2) sets 0x20, which is in tv0's text mask 0x4003d but
                    // not its visibility mask 0x40011, so only the text is rebuilt.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // model.infoDesc3
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // model.info3
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // model.infoDesc4
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // model.info4
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // model.infoDesc5
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // model.info5
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // model.infoDesc6
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // model.info6
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // model.infoDesc7
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // model.info7
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // model.infoDesc8
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // model.info8
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Unknown property ids return false, so no bit is set and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock the setters use, so a setter
            // running during this pass marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvedor.soft.android.poster.model.HousePosterModel model = mModel;
        float fontSize = mFontSize;
        int contentColor = mContentColor;
        int titleColor = mTitleColor;
        java.lang.String textInfo2 = null;
        java.lang.String textInfo3 = null;
        java.lang.String textInfo4 = null;
        java.lang.String textInfo5 = null;
        java.lang.String textInfo6 = null;
        java.lang.String textInfo7 = null;
        java.lang.String textInfo8 = null;
        int tv0ShowInfo2 = 0;
        int tv1ShowInfo3 = 0;
        int tv2ShowInfo4 = 0;
        int tv3ShowInfo5 = 0;
        int tv4ShowInfo6 = 0;
        int tv5ShowInfo7 = 0;
        int tv6ShowInfo8 = 0;

        // 0x7fffd covers bits 0 to 18 except bit 1; when only setFontSize ran (dirtyFlags 0x2),
        // 0x2 & 0x7fffd is 0, so no model getter is called and only the text size block below
        // runs.
        if ((dirtyFlags & 0x7fffdL) != 0) {

            if ((dirtyFlags & 0x4003dL) != 0) {
                // Locals start null so a null model leaves both parts null.
                java.lang.String modelInfo2 = null;
                java.lang.String modelInfoDesc2 = null;
                if (model != null) {
                    // read model.info2
                    modelInfo2 = model.getInfo2();
                    // read model.infoDesc2
                    modelInfoDesc2 = model.getInfoDesc2();
                }
                // Visibility is recomputed only when the model, infoDesc2 or the invalidate bit is
                // set; the apply step uses the same mask, so the default 0 in tv0ShowInfo2 is
                // never pushed to the view unrecomputed.
                if ((dirtyFlags & 0x40011L) != 0) {
                    // read (model.infoDesc2.length()) == (0)
                    boolean infoDesc2Empty = (modelInfoDesc2 != null ? modelInfoDesc2.length() : 0) == 0;
                    if (infoDesc2Empty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                    // lines without a description are hidden
                    tv0ShowInfo2 = infoDesc2Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // read (model.infoDesc2 + '：') + (model.info2)
                textInfo2 = (modelInfoDesc2 + "：") + modelInfo2;
            }
            // Same pattern as the info2 block, for tv1: 0x400cd adds bits 6 and 7 (infoDesc3,
            // info3) to model, both colors and invalidate.
            if ((dirtyFlags & 0x400cdL) != 0) {
                java.lang.String modelInfo3 = null;
                java.lang.String modelInfoDesc3 = null;
                if (model != null) {
                    // read model.info3
                    modelInfo3 = model.getInfo3();
                    // read model.infoDesc3
                    modelInfoDesc3 = model.getInfoDesc3();
                }
                if ((dirtyFlags & 0x40041L) != 0) {
                    // read (model.infoDesc3.length()) == (0)
                    boolean infoDesc3Empty = (modelInfoDesc3 != null ? modelInfoDesc3.length() : 0) == 0;
                    if (infoDesc3Empty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                    tv1ShowInfo3 = infoDesc3Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // read (model.infoDesc3 + '：') + (model.info3)
                textInfo3 = (modelInfoDesc3 + "：") + modelInfo3;
            }
            // Line for tv2; 0x4030d pairs bits 8 and 9 with the shared model, color and invalidate
            // bits.
            if ((dirtyFlags & 0x4030dL) != 0) {
                java.lang.String modelInfo4 = null;
                java.lang.String modelInfoDesc4 = null;
                if (model != null) {
                    // read model.info4
                    modelInfo4 = model.getInfo4();
                    // read model.infoDesc4
                    modelInfoDesc4 = model.getInfoDesc4();
                }
                if ((dirtyFlags & 0x40101L) != 0) {
                    // read (model.infoDesc4.length()) == (0)
                    boolean infoDesc4Empty = (modelInfoDesc4 != null ? modelInfoDesc4.length() : 0) == 0;
                    if (infoDesc4Empty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                    tv2ShowInfo4 = infoDesc4Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // read (model.infoDesc4 + '：') + (model.info4)
                textInfo4 = (modelInfoDesc4 + "：") + modelInfo4;
            }
            // Line for tv3. Text and visibility are independent, so building the text before the
            // visibility check gives the same result as the other blocks' order.
            if ((dirtyFlags & 0x40c0dL) != 0) {
                java.lang.String modelInfo5 = null;
                java.lang.String modelInfoDesc5 = null;
                if (model != null) {
                    // read model.info5
                    modelInfo5 = model.getInfo5();
                    // read model.infoDesc5
                    modelInfoDesc5 = model.getInfoDesc5();
                }
                // read (model.infoDesc5 + '：') + (model.info5)
                textInfo5 = (modelInfoDesc5 + "：") + modelInfo5;
                if ((dirtyFlags & 0x40401L) != 0) {
                    // read (model.infoDesc5.length()) == (0)
                    boolean infoDesc5Empty = (modelInfoDesc5 != null ? modelInfoDesc5.length() : 0) == 0;
                    if (infoDesc5Empty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                    tv3ShowInfo5 = infoDesc5Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
            // Line for tv4, driven by bits 12 and 13 plus the shared bits.
            if ((dirtyFlags & 0x4300dL) != 0) {
                java.lang.String modelInfo6 = null;
                java.lang.String modelInfoDesc6 = null;
                if (model != null) {
                    // read model.info6
                    modelInfo6 = model.getInfo6();
                    // read model.infoDesc6
                    modelInfoDesc6 = model.getInfoDesc6();
                }
                // read (model.infoDesc6 + '：') + (model.info6)
                textInfo6 = (modelInfoDesc6 + "：") + modelInfo6;
                if ((dirtyFlags & 0x41001L) != 0) {
                    // read (model.infoDesc6.length()) == (0)
                    boolean infoDesc6Empty = (modelInfoDesc6 != null ? modelInfoDesc6.length() : 0) == 0;
                    if (infoDesc6Empty) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                    tv4ShowInfo6 = infoDesc6Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
            // Line for tv5: 0x4c00d is 0x40000 | 0x8000 | 0x4000 | 0x8 | 0x4 | 0x1, i.e.
            // invalidate, info7, infoDesc7, titleColor, contentColor and model.
            if ((dirtyFlags & 0x4c00dL) != 0) {
                java.lang.String modelInfo7 = null;
                java.lang.String modelInfoDesc7 = null;
                if (model != null) {
                    // read model.info7
                    modelInfo7 = model.getInfo7();
                    // read model.infoDesc7
                    modelInfoDesc7 = model.getInfoDesc7();
                }
                if ((dirtyFlags & 0x44001L) != 0) {
                    // read (model.infoDesc7.length()) == (0)
                    boolean infoDesc7Empty = (modelInfoDesc7 != null ? modelInfoDesc7.length() : 0) == 0;
                    if (infoDesc7Empty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                    tv5ShowInfo7 = infoDesc7Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // read (model.infoDesc7 + '：') + (model.info7)
                textInfo7 = (modelInfoDesc7 + "：") + modelInfo7;
            }
            // Line for tv6; bits 16 and 17 give 0x30000, which together with invalidate 0x40000
            // forms the 0x70000 part of the mask.
            if ((dirtyFlags & 0x7000dL) != 0) {
                java.lang.String modelInfo8 = null;
                java.lang.String modelInfoDesc8 = null;
                if (model != null) {
                    // read model.info8
                    modelInfo8 = model.getInfo8();
                    // read model.infoDesc8
                    modelInfoDesc8 = model.getInfoDesc8();
                }
                // read (model.infoDesc8 + '：') + (model.info8)
                textInfo8 = (modelInfoDesc8 + "：") + modelInfo8;
                if ((dirtyFlags & 0x50001L) != 0) {
                    // read (model.infoDesc8.length()) == (0)
                    boolean infoDesc8Empty = (modelInfoDesc8 != null ? modelInfoDesc8.length() : 0) == 0;
                    if (infoDesc8Empty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                    tv6ShowInfo8 = infoDesc8Empty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
        }
        // Each apply test reuses the exact mask of the block that computed the value, so a view is
        // only touched when its value was freshly computed in this pass.
        if ((dirtyFlags & 0x40011L) != 0) {
            this.tv0.setVisibility(tv0ShowInfo2);
        }
        if ((dirtyFlags & 0x40002L) != 0) {
            // TextView.setTextSize(float) interprets the value in scaled pixels, and all seven
            // lines share the one size.
            this.tv0.setTextSize(fontSize);
            this.tv1.setTextSize(fontSize);
            this.tv2.setTextSize(fontSize);
            this.tv3.setTextSize(fontSize);
            this.tv4.setTextSize(fontSize);
            this.tv5.setTextSize(fontSize);
            this.tv6.setTextSize(fontSize);
        }
        if ((dirtyFlags & 0x4003dL) != 0) {
            // HouseTextPosterLayout.setTitleColor receives the view, the title color, the combined
            // text and the content color; it re-runs whenever the model, either color, or that
            // line's description or value changes.
            HouseTextPosterLayout.setTitleColor(this.tv0, titleColor, textInfo2, contentColor);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            this.tv1.setVisibility(tv1ShowInfo3);
        }
        if ((dirtyFlags & 0x400cdL) != 0) {
            HouseTextPosterLayout.setTitleColor(this.tv1, titleColor, textInfo3, contentColor);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            this.tv2.setVisibility(tv2ShowInfo4);
        }
        if ((dirtyFlags & 0x4030dL) != 0) {
            HouseTextPosterLayout.setTitleColor(this.tv2, titleColor, textInfo4, contentColor);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            this.tv3.setVisibility(tv3ShowInfo5);
        }
        if ((dirtyFlags & 0x40c0dL) != 0) {
            HouseTextPosterLayout.setTitleColor(this.tv3, titleColor, textInfo5, contentColor);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            this.tv4.setVisibility(tv4ShowInfo6);
        }
        if ((dirtyFlags & 0x4300dL) != 0) {
            HouseTextPosterLayout.setTitleColor(this.tv4, titleColor, textInfo6, contentColor);
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            this.tv5.setVisibility(tv5ShowInfo7);
        }
        if ((dirtyFlags & 0x4c00dL) != 0) {
            HouseTextPosterLayout.setTitleColor(this.tv5, titleColor, textInfo7, contentColor);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            this.tv6.setVisibility(tv6ShowInfo8);
        }
        if ((dirtyFlags & 0x7000dL) != 0) {
            // Last line: tv6 gets its text from the info8 pair under the same conditions that
            // rebuilt textInfo8 above.
            HouseTextPosterLayout.setTitleColor(this.tv6, titleColor, textInfo8, contentColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): fontSize
        flag 2 (0x4L): contentColor
        flag 3 (0x8L): titleColor
        flag 4 (0x10L): model.infoDesc2
        flag 5 (0x20L): model.info2
        flag 6 (0x40L): model.infoDesc3
        flag 7 (0x80L): model.info3
        flag 8 (0x100L): model.infoDesc4
        flag 9 (0x200L): model.info4
        flag 10 (0x400L): model.infoDesc5
        flag 11 (0x800L): model.info5
        flag 12 (0x1000L): model.infoDesc6
        flag 13 (0x2000L): model.info6
        flag 14 (0x4000L): model.infoDesc7
        flag 15 (0x8000L): model.info7
        flag 16 (0x10000L): model.infoDesc8
        flag 17 (0x20000L): model.info8
        flag 18 (0x40000L): invalidate all
        flag 19 (0x80000L): model.infoDesc3 not empty
        flag 20 (0x100000L): model.infoDesc3 empty
        flag 21 (0x200000L): model.infoDesc4 not empty
        flag 22 (0x400000L): model.infoDesc4 empty
        flag 23 (0x800000L): model.infoDesc2 not empty
        flag 24 (0x1000000L): model.infoDesc2 empty
        flag 25 (0x2000000L): model.infoDesc8 not empty
        flag 26 (0x4000000L): model.infoDesc8 empty
        flag 27 (0x8000000L): model.infoDesc6 not empty
        flag 28 (0x10000000L): model.infoDesc6 empty
        flag 29 (0x20000000L): model.infoDesc7 not empty
        flag 30 (0x40000000L): model.infoDesc7 empty
        flag 31 (0x80000000L): model.infoDesc5 not empty
        flag 32 (0x100000000L): model.infoDesc5 empty
    flag mapping end*/
}
