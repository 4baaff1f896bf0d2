/*
 * Binds a HousePosterModel onto a poster layout that holds four alternative designs, one visible
 * at a time, plus three nested bindings of the same included content layout. setModel registers
 * the model as observed field 0, and onChangeModel turns each property change into one bit of
 * mDirtyFlags. executeBindings then copies and clears those bits, reads only the properties whose
 * masks match, and writes text, images, visibility and palette colors to the views. current picks
 * the visible design, currentColor indexes the HouseTextPosterLayout color tables, and isHide
 * collapses info rows; invalidateAll forces a full pass that reaches the nested bindings too.
 */
package com.dalvedor.soft.android.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalvedor.android.databinding.LayoutPosterHouseTextContentBinding;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.poster.adapter.CustomBindingAdapter;
import com.dalvedor.soft.android.poster.layout.HouseTextPosterLayout;
import com.dalvedor.soft.android.poster.model.HousePosterModel;

public class LayoutPosterHouseTextBindingImpl extends LayoutPosterHouseTextBinding {

    /**
     * Table of 62 slots that mapBindings fills, one per bound view or nested binding. Each
     * setIncludes call below says that the view in the first slot hosts an include of
     * layout_poster_house_text_content, and that the include's binding is stored in the slot given
     * in the second array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag; their slots come after the three
     * nested binding slots, so they never collide with tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(62);
        // Hosts in slots 32, 41 and 51 put their nested bindings in slots 57, 58 and 59, which is
        // why the 62-slot array is larger than the highest tagged view index of 56.
        sIncludes.setIncludes(32, 
            new String[] {"layout_poster_house_text_content"},
            new int[] {57},
            new int[] {R.layout.layout_poster_house_text_content});
        sIncludes.setIncludes(41, 
            new String[] {"layout_poster_house_text_content"},
            new int[] {58},
            new int[] {R.layout.layout_poster_house_text_content});
        sIncludes.setIncludes(51, 
            new String[] {"layout_poster_house_text_content"},
            new int[] {59},
            new int[] {R.layout.layout_poster_house_text_content});
        sViewsWithIds = new SparseIntArray();
        // rlPhoto0 and rlPhoto2 take slots 60 and 61, the last two of the 62, and are handed to
        // the superclass constructor; nothing in executeBindings writes to them.
        sViewsWithIds.put(R.id.rlPhoto0, 60);
        sViewsWithIds.put(R.id.rlPhoto2, 61);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout0;
    /**
     * Container of the design made visible when current is 0.
     */
    @NonNull
    private final android.widget.RelativeLayout relativeLayout1;
    @NonNull
    private final android.widget.LinearLayout linearLayout2;
    @NonNull
    private final android.widget.TextView textView3;
    @NonNull
    private final android.widget.TextView textView4;
    @NonNull
    private final android.widget.TextView textView5;
    /**
     * Table of info rows; its background takes the MODULE_0_TABLE_COLOR entry, the same value used
     * as text color for every cell inside it, while the cells take MODULE_0_TOP_BG as background.
     */
    @NonNull
    private final android.widget.TableLayout tableLayout6;
    /**
     * First info row, collapsed when isHide reports info2 as hidden; rows 10, 13, 16, 19, 22 and
     * 25 do the same for info3 through info8 in that order.
     */
    @NonNull
    private final android.widget.TableRow tableRow7;
    @NonNull
    private final android.widget.TextView textView8;
    @NonNull
    private final android.widget.TextView textView9;
    @NonNull
    private final android.widget.TableRow tableRow10;
    @NonNull
    private final android.widget.TextView textView11;
    @NonNull
    private final android.widget.TextView textView12;
    @NonNull
    private final android.widget.TableRow tableRow13;
    @NonNull
    private final android.widget.TextView textView14;
    @NonNull
    private final android.widget.TextView textView15;
    @NonNull
    private final android.widget.TableRow tableRow16;
    @NonNull
    private final android.widget.TextView textView17;
    @NonNull
    private final android.widget.TextView textView18;
    @NonNull
    private final android.widget.TableRow tableRow19;
    @NonNull
    private final android.widget.TextView textView20;
    @NonNull
    private final android.widget.TextView textView21;
    @NonNull
    private final android.widget.TableRow tableRow22;
    @NonNull
    private final android.widget.TextView textView23;
    @NonNull
    private final android.widget.TextView textView24;
    @NonNull
    private final android.widget.TableRow tableRow25;
    @NonNull
    private final android.widget.TextView textView26;
    @NonNull
    private final android.widget.TextView textView27;
    /**
     * Area whose background is the MODULE_0_BOTTOM_BG entry for the current palette index.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout28;
    @NonNull
    private final android.widget.ImageView imageView29;
    @NonNull
    private final android.widget.TextView textView30;
    /**
     * Nested binding from slot 57, the include hosted in slot 32; it receives the model, a content
     * color from MODULE_1_CONTENT_COLOR and a fixed font size of 12.0.
     */
    @NonNull
    private final LayoutPosterHouseTextContentBinding contentBinding32;
    @NonNull
    private final android.view.View view33;
    @NonNull
    private final android.view.View view34;
    @NonNull
    private final android.widget.TextView textView35;
    @NonNull
    private final android.widget.TextView textView36;
    @NonNull
    private final android.widget.TextView textView37;
    @NonNull
    private final android.widget.ImageView imageView38;
    @NonNull
    private final android.widget.TextView textView39;
    @NonNull
    private final android.widget.ImageView imageView40;
    /**
     * Container of the design shown when current is 2; its background is the MODULE_2_BG_COLOR
     * entry.
     */
    @NonNull
    private final android.widget.RelativeLayout relativeLayout41;
    /**
     * Nested binding from slot 58, the include hosted in slot 41; unlike the other two it takes
     * its content and title colors from color resources rather than the palette, with font size
     * 13.5.
     */
    @NonNull
    private final LayoutPosterHouseTextContentBinding contentBinding41;
    @NonNull
    private final android.widget.TextView textView42;
    @NonNull
    private final android.widget.TextView textView43;
    @NonNull
    private final android.widget.TextView textView44;
    @NonNull
    private final android.view.View view45;
    @NonNull
    private final android.widget.ImageView imageView46;
    @NonNull
    private final android.widget.TextView textView47;
    /**
     * Container of the design shown when current is 3; its background is the MODULE_3_BG_COLOR
     * entry.
     */
    @NonNull
    private final android.widget.RelativeLayout relativeLayout49;
    @NonNull
    private final android.widget.TextView textView50;
    /**
     * Host of the slot 51 include; its background is passed to setBackgroundResource from
     * MODULE_3_CONTENT_STROKE, so that table must hold resource ids, not color values.
     */
    @NonNull
    private final android.widget.RelativeLayout relativeLayout51;
    /**
     * Nested binding from slot 59, the include hosted in slot 51; content color comes from
     * MODULE_3_CONTENT_COLOR and its font size is 15.0.
     */
    @NonNull
    private final LayoutPosterHouseTextContentBinding contentBinding51;
    @NonNull
    private final android.widget.TextView textView52;
    @NonNull
    private final android.widget.TextView textView53;
    @NonNull
    private final android.widget.ImageView imageView54;
    @NonNull
    private final android.widget.TextView textView55;
    @NonNull
    private final android.widget.ImageView imageView56;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and fills a 62-slot array: tagged views by their
     * index, nested include bindings from sIncludes and id-only views from sViewsWithIds. The
     * private constructor then reads views out of that array. mDirtyFlags starts at -1, so until
     * invalidateAll runs at the end of construction every bit counts as pending.
     */
    public LayoutPosterHouseTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * The casts assume that the view in each slot has exactly this type; a layout change that
     * alters the view type behind a slot fails here with a ClassCastException.
     */
    private LayoutPosterHouseTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single slot 0 used for the
        // model by updateRegistration and onFieldChange. The five views, taken from slots 31, 48,
        // 32, 60 and 61, go to fields declared in the superclass.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[61]
            );
        // Each setTag(null) clears the layout tag that mapBindings used to find the view, so the
        // tag does not stay on the view after the lookup is done.
        this.ivQRCode0.setTag(null);
        this.ivQRCode2.setTag(null);
        this.frameLayout0 = (android.widget.FrameLayout) bindings[0];
        this.frameLayout0.setTag(null);
        this.relativeLayout1 = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout1.setTag(null);
        this.tableRow10 = (android.widget.TableRow) bindings[10];
        this.tableRow10.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[11];
        this.textView11.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[12];
        this.textView12.setTag(null);
        this.tableRow13 = (android.widget.TableRow) bindings[13];
        this.tableRow13.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[14];
        this.textView14.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[15];
        this.textView15.setTag(null);
        this.tableRow16 = (android.widget.TableRow) bindings[16];
        this.tableRow16.setTag(null);
        this.textView17 = (android.widget.TextView) bindings[17];
        this.textView17.setTag(null);
        this.textView18 = (android.widget.TextView) bindings[18];
        this.textView18.setTag(null);
        this.tableRow19 = (android.widget.TableRow) bindings[19];
        this.tableRow19.setTag(null);
        this.linearLayout2 = (android.widget.LinearLayout) bindings[2];
        this.linearLayout2.setTag(null);
        this.textView20 = (android.widget.TextView) bindings[20];
        this.textView20.setTag(null);
        this.textView21 = (android.widget.TextView) bindings[21];
        this.textView21.setTag(null);
        this.tableRow22 = (android.widget.TableRow) bindings[22];
        this.tableRow22.setTag(null);
        this.textView23 = (android.widget.TextView) bindings[23];
        this.textView23.setTag(null);
        this.textView24 = (android.widget.TextView) bindings[24];
        this.textView24.setTag(null);
        this.tableRow25 = (android.widget.TableRow) bindings[25];
        this.tableRow25.setTag(null);
        this.textView26 = (android.widget.TextView) bindings[26];
        this.textView26.setTag(null);
        this.textView27 = (android.widget.TextView) bindings[27];
        this.textView27.setTag(null);
        this.constraintLayout28 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[28];
        this.constraintLayout28.setTag(null);
        this.imageView29 = (android.widget.ImageView) bindings[29];
        this.imageView29.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView30 = (android.widget.TextView) bindings[30];
        this.textView30.setTag(null);
        // Nested bindings come from slots 57 to 59, not from the host view slots.
        // setContainedBinding marks this binding as the child's containing binding.
        this.contentBinding32 = (LayoutPosterHouseTextContentBinding) bindings[57];
        setContainedBinding(this.contentBinding32);
        this.view33 = (android.view.View) bindings[33];
        this.view33.setTag(null);
        this.view34 = (android.view.View) bindings[34];
        this.view34.setTag(null);
        this.textView35 = (android.widget.TextView) bindings[35];
        this.textView35.setTag(null);
        this.textView36 = (android.widget.TextView) bindings[36];
        this.textView36.setTag(null);
        this.textView37 = (android.widget.TextView) bindings[37];
        this.textView37.setTag(null);
        this.imageView38 = (android.widget.ImageView) bindings[38];
        this.imageView38.setTag(null);
        this.textView39 = (android.widget.TextView) bindings[39];
        this.textView39.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.imageView40 = (android.widget.ImageView) bindings[40];
        this.imageView40.setTag(null);
        this.relativeLayout41 = (android.widget.RelativeLayout) bindings[41];
        this.relativeLayout41.setTag(null);
        this.contentBinding41 = (LayoutPosterHouseTextContentBinding) bindings[58];
        setContainedBinding(this.contentBinding41);
        this.textView42 = (android.widget.TextView) bindings[42];
        this.textView42.setTag(null);
        this.textView43 = (android.widget.TextView) bindings[43];
        this.textView43.setTag(null);
        this.textView44 = (android.widget.TextView) bindings[44];
        this.textView44.setTag(null);
        this.view45 = (android.view.View) bindings[45];
        this.view45.setTag(null);
        this.imageView46 = (android.widget.ImageView) bindings[46];
        this.imageView46.setTag(null);
        this.textView47 = (android.widget.TextView) bindings[47];
        this.textView47.setTag(null);
        this.relativeLayout49 = (android.widget.RelativeLayout) bindings[49];
        this.relativeLayout49.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView50 = (android.widget.TextView) bindings[50];
        this.textView50.setTag(null);
        this.relativeLayout51 = (android.widget.RelativeLayout) bindings[51];
        this.relativeLayout51.setTag(null);
        this.contentBinding51 = (LayoutPosterHouseTextContentBinding) bindings[59];
        setContainedBinding(this.contentBinding51);
        this.textView52 = (android.widget.TextView) bindings[52];
        this.textView52.setTag(null);
        this.textView53 = (android.widget.TextView) bindings[53];
        this.textView53.setTag(null);
        this.imageView54 = (android.widget.ImageView) bindings[54];
        this.imageView54.setTag(null);
        this.textView55 = (android.widget.TextView) bindings[55];
        this.textView55.setTag(null);
        this.imageView56 = (android.widget.ImageView) bindings[56];
        this.imageView56.setTag(null);
        this.tableLayout6 = (android.widget.TableLayout) bindings[6];
        this.tableLayout6.setTag(null);
        this.tableRow7 = (android.widget.TableRow) bindings[7];
        this.tableRow7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.textView9 = (android.widget.TextView) bindings[9];
        this.textView9.setTag(null);
        // rl1 is the superclass field for the container that executeBindings shows when current is
        // 1.
        this.rl1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first full pass: this sets the full-pass bit, invalidates the three children
        // and schedules executeBindings.
        invalidateAll();
    }

    /**
     * 0x800000 is the one bit contained in every mask in executeBindings, so the next pass
     * rewrites every view, including the constant font sizes and resource colors that have no
     * other trigger. Assigning instead of OR-ing drops any bits already pending, which loses
     * nothing because the full pass covers them. requestRebind only schedules the pass; it does
     * not run it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // The children are invalidated separately, because this binding's bit covers only its own
        // views and the values it passes down, not the children's own dirty state.
        contentBinding32.invalidateAll();
        contentBinding41.invalidateAll();
        contentBinding51.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three nested bindings
     * still has some. The lock is held only while mDirtyFlags is read, not during the child
     * checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding32.hasPendingBindings()) {
            return true;
        }
        if (contentBinding41.hasPendingBindings()) {
            return true;
        }
        if (contentBinding51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by the data binding variable id. 34 is the id of model; any other id
     * returns false so the caller knows this layout has no such variable. Passing a
     * non-HousePosterModel object with id 34 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "model"
        if (34 == variableId) {
            // The cast accepts null, and setModel(null) clears the model.
            setModel((com.dalvedor.soft.android.poster.model.HousePosterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration ties the new model to local field slot 0 and drops the listener on any
     * earlier model, so later property notifications reach onFieldChange. Bit 0x1 means the model
     * was replaced; every mask in executeBindings includes it, so a new model refreshes every
     * model-driven view. A null model leaves the defaults from executeBindings: null texts and
     * images and palette index 0.
     */
    @Override
    public void setModel(@Nullable com.dalvedor.soft.android.poster.model.HousePosterModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that its model variable changed. This is separate
        // from the dirty bit, which only drives this binding's own views.
        notifyPropertyChanged(34);
        // Schedules the pass rather than running it, so several setters called in a row lead to a
        // single executeBindings.
        super.requestRebind();
    }

    /**
     * Forwards the owner to all three nested bindings after setting it here, so the included
     * layouts observe under the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding32.setLifecycleOwner(lifecycleOwner);
        contentBinding41.setLifecycleOwner(lifecycleOwner);
        contentBinding51.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object reports a change. Only local field 0, the model, is ever
     * registered, so any other slot returns false: nothing is marked dirty and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.dalvedor.soft.android.poster.model.HousePosterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the model to one dirty bit. Id 0 means every property and
     * sets 0x1; each named property sets its own bit, from 0x2 for current up to 0x400000 for
     * title_0. The bits follow the order of the branches, not the ids, so info8 (22) gets 0x20000
     * and photo (36) gets 0x80000. tag has no bit, so a change reported only for tag returns
     * false. Adding a property needs a new bit here and the same bit in the matching masks in
     * executeBindings.
     */
    private boolean onChangeModel(HousePosterModel Model, int fieldId) {
        if (fieldId == 0) {
            // all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // current
            synchronized(this) {
                    // Bit 0x2 only feeds mask 0x800003, so a change of current rewrites just the
                    // four container visibilities and leaves texts and colors alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // currentColor
            synchronized(this) {
                    // Bit 0x4 feeds mask 0x800005, the palette block, so a change of currentColor
                    // recomputes and reapplies every color of every design.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // info0
            synchronized(this) {
                    // info0 is shown in four text views, one per design, all updated together
                    // under mask 0x800009.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // info1
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // info2
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // infoDesc2
            synchronized(this) {
                    // Each infoDesc bit updates only the label cell of its row; the row's
                    // visibility follows the matching info bit alone, so a hidden info value hides
                    // its label too.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // info3
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // infoDesc3
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // info4
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // infoDesc4
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // info5
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // infoDesc5
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // info6
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // infoDesc6
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // info7
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // infoDesc7
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // info8
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // infoDesc8
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // photo
            synchronized(this) {
                    // photo feeds the four portrait image views through mask 0x880001.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // title_1
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // qRCode
            synchronized(this) {
                    // The qRCode bit reaches four image views, two of them held in superclass
                    // fields.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // title_0
            synchronized(this) {
                    // title_0 is written only to textView50, while title_1 (bit 0x100000) reaches
                    // three text views.
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }


    /**
     * It copies mDirtyFlags and clears it in one locked step, so a bit set by a change that
     * arrives during the pass survives for the next pass instead of being lost. The first half
     * reads the model only for properties whose masks match the snapshot; the second half writes
     * each group of views under the same mask, so every value used is one that was read. Each mask
     * is 0x800000 for a full pass, plus 0x1 for a replaced model, plus the property's own bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setModel runs
        // meanwhile; with null, every local below keeps its default.
        HousePosterModel model = mModel;
        android.graphics.Bitmap modelQRCode = null;
        int modelCurrent = 0;
        boolean modelCurrent0 = false;
        boolean modelCurrent1 = false;
        boolean modelCurrent2 = false;
        boolean modelCurrent3 = false;
        int modelCurrent0Visibility = 0;
        int modelCurrent1Visibility = 0;
        int modelCurrent2Visibility = 0;
        int modelCurrent3Visibility = 0;
        int modelCurrentColor = 0;
        // Palette results: each holds the entry that currentColor selects from one
        // HouseTextPosterLayout table, and is later used as a color value or as a resource id,
        // depending on which call receives it.
        int getModule0TopBgModelCurrentColor = 0;
        int getModule0TableColorModelCurrentColor = 0;
        int getModule0BottomBgModelCurrentColor = 0;
        int getModule0BottomColorModelCurrentColor = 0;
        int getModule0TagColorModelCurrentColor = 0;
        int getModule0TitleColorModelCurrentColor = 0;
        int getModule0PriceColorModelCurrentColor = 0;
        int getModule1BgFilterModelCurrentColor = 0;
        int getModule1BottomBgModelCurrentColor = 0;
        int getModule1TagBgModelCurrentColor = 0;
        int getModule1TagColorModelCurrentColor = 0;
        int getModule1TitleColorModelCurrentColor = 0;
        int getModule1PriceBgModelCurrentColor = 0;
        int getModule1PriceColorModelCurrentColor = 0;
        int getModule1NameColorModelCurrentColor = 0;
        int getModule1ContentColorModelCurrentColor = 0;
        int getModule2BgColorModelCurrentColor = 0;
        int getModule2TagColorModelCurrentColor = 0;
        int getModule2TitleBgModelCurrentColor = 0;
        int getModule2TitleColorModelCurrentColor = 0;
        int getModule2PriceColorModelCurrentColor = 0;
        int getModule2BottomBgModelCurrentColor = 0;
        int getModule2NameColorModelCurrentColor = 0;
        int getModule3BgColorModelCurrentColor = 0;
        int getModule3NameColorModelCurrentColor = 0;
        int getModule3ContentStrokeModelCurrentColor = 0;
        int getModule3ContentColorModelCurrentColor = 0;
        int getModule3TitleColorModelCurrentColor = 0;
        int getModule3TagBgModelCurrentColor = 0;
        int getModule3PriceColorModelCurrentColor = 0;
        int getModule3TagColorModelCurrentColor = 0;
        java.lang.String modelTag = null;
        java.lang.String modelTitle_0 = null;
        java.lang.String modelTitle_1 = null;
        java.lang.String modelPhoto = null;
        java.lang.String modelInfo0 = null;
        java.lang.String modelInfo1 = null;
        java.lang.String modelInfo2 = null;
        java.lang.String modelInfo3 = null;
        java.lang.String modelInfo4 = null;
        java.lang.String modelInfo5 = null;
        java.lang.String modelInfo6 = null;
        java.lang.String modelInfo7 = null;
        java.lang.String modelInfo8 = null;
        java.lang.String modelInfoDesc2 = null;
        java.lang.String modelInfoDesc3 = null;
        java.lang.String modelInfoDesc4 = null;
        java.lang.String modelInfoDesc5 = null;
        java.lang.String modelInfoDesc6 = null;
        java.lang.String modelInfoDesc7 = null;
        java.lang.String modelInfoDesc8 = null;
        // isHide results for info2 to info8; info0 and info1 have no row to collapse and so have
        // no flag here.
        boolean modelInfo2Hide = false;
        boolean modelInfo3Hide = false;
        boolean modelInfo4Hide = false;
        boolean modelInfo5Hide = false;
        boolean modelInfo6Hide = false;
        boolean modelInfo7Hide = false;
        boolean modelInfo8Hide = false;
        int modelInfo2Visibility = 0;
        int modelInfo3Visibility = 0;
        int modelInfo4Visibility = 0;
        int modelInfo5Visibility = 0;
        int modelInfo6Visibility = 0;
        int modelInfo7Visibility = 0;
        int modelInfo8Visibility = 0;

        // bits above 0x800000 only record which branch of a condition was taken
        if ((dirtyFlags & 0xffffffL) != 0) {


                // Example: a currentColor notification sets 0x4. Since 0x4 & 0x800005 is nonzero,
                // this block runs, while 0x4 & 0x800081 is zero, so the info3 row is skipped. With
                // a null model the index stays 0 and every table yields its first entry.
                if((dirtyFlags & 0x800005L) != 0) {
                    // Without a model the read is skipped and modelCurrentColor stays 0.
                    if(model != null) {
                        // read model.currentColor
                        modelCurrentColor = model.getCurrentColor();
                    }

                        // getFromArray, a ViewDataBinding helper, returns the table entry at the
                        // index and returns 0 instead of throwing when the index is outside the
                        // table, so an out-of-range currentColor gives 0 for each of these colors.
                        getModule1BgFilterModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_1_BG_FILTER, modelCurrentColor);
                        getModule1TagColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_1_TAG_COLOR, modelCurrentColor);
                        getModule2TitleBgModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_2_TITLE_BG, modelCurrentColor);
                        getModule0TopBgModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_0_TOP_BG, modelCurrentColor);
                        getModule2BottomBgModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_2_BOTTOM_BG, modelCurrentColor);
                        getModule2TagColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_2_TAG_COLOR, modelCurrentColor);
                        getModule1PriceColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_1_PRICE_COLOR, modelCurrentColor);
                        getModule1BottomBgModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_1_BOTTOM_BG, modelCurrentColor);
                        getModule1PriceBgModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_1_PRICE_BG, modelCurrentColor);
                        getModule0BottomBgModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_0_BOTTOM_BG, modelCurrentColor);
                        getModule0TagColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_0_TAG_COLOR, modelCurrentColor);
                        getModule2TitleColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_2_TITLE_COLOR, modelCurrentColor);
                        getModule3PriceColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_3_PRICE_COLOR, modelCurrentColor);
                        getModule1TitleColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_1_TITLE_COLOR, modelCurrentColor);
                        getModule1ContentColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_1_CONTENT_COLOR, modelCurrentColor);
                        getModule3BgColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_3_BG_COLOR, modelCurrentColor);
                        getModule0TitleColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_0_TITLE_COLOR, modelCurrentColor);
                        getModule0BottomColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_0_BOTTOM_COLOR, modelCurrentColor);
                        getModule1TagBgModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_1_TAG_BG, modelCurrentColor);
                        getModule3NameColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_3_NAME_COLOR, modelCurrentColor);
                        getModule1NameColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_1_NAME_COLOR, modelCurrentColor);
                        getModule2PriceColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_2_PRICE_COLOR, modelCurrentColor);
                        getModule0PriceColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_0_PRICE_COLOR, modelCurrentColor);
                        getModule3TitleColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_3_TITLE_COLOR, modelCurrentColor);
                        getModule3ContentStrokeModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_3_CONTENT_STROKE, modelCurrentColor);
                        getModule3TagColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_3_TAG_COLOR, modelCurrentColor);
                        getModule2NameColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_2_NAME_COLOR, modelCurrentColor);
                        getModule0TableColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_0_TABLE_COLOR, modelCurrentColor);
                        getModule3TagBgModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_3_TAG_BG, modelCurrentColor);
                        getModule2BgColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_2_BG_COLOR, modelCurrentColor);
                        getModule3ContentColorModelCurrentColor = getFromArray(HouseTextPosterLayout.MODULE_3_CONTENT_COLOR, modelCurrentColor);
                }
                // info5 needs both its text and its isHide result, because one mask drives the row
                // visibility and the cell text together.
                if((dirtyFlags & 0x800801L) != 0) {
                    if(model != null) {
                        // read model.info5
                        modelInfo5 = model.getInfo5();
                    }
                        // isHide runs even when the model is null, receiving null; the row's
                        // visibility then depends on what isHide returns for null.
                        modelInfo5Hide = HouseTextPosterLayout.isHide(modelInfo5);
                    if((dirtyFlags & 0x800801L) != 0) {
                        if(modelInfo5Hide) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                        // A hidden value collapses its row with GONE, which frees its space,
                        // rather than INVISIBLE, which would leave a gap.
                        modelInfo5Visibility = ((modelInfo5Hide) ? (View.GONE) : (View.VISIBLE));
                }
                if((dirtyFlags & 0x800011L) != 0) {
                    if(model != null) {
                        // read model.info1
                        modelInfo1 = model.getInfo1();
                    }
                }
                if((dirtyFlags & 0x801001L) != 0) {
                    if(model != null) {
                        // read model.infoDesc5
                        modelInfoDesc5 = model.getInfoDesc5();
                    }
                }
                // Mask 0xc00001 combines the full-pass bit, the model bit and the title_0 bit
                // 0x400000.
                if((dirtyFlags & 0xc00001L) != 0) {
                    if(model != null) {
                        // read model.title_0
                        modelTitle_0 = model.getTitle_0();
                    }
                }
                // tag uses only the full-pass and model bits, so it is re-read only on a full
                // pass, a replaced model or an all-properties notification.
                if((dirtyFlags & 0x800001L) != 0) {
                    if(model != null) {
                        // read model.tag
                        modelTag = model.getTag();
                    }
                }
                // Mask 0xa00001 pairs the qRCode bit 0x200000 with the full-pass and model bits.
                if((dirtyFlags & 0xa00001L) != 0) {
                    if(model != null) {
                        // read model.qRCode
                        modelQRCode = model.getQRCode();
                    }
                }
                if((dirtyFlags & 0x802001L) != 0) {
                    if(model != null) {
                        // read model.info6
                        modelInfo6 = model.getInfo6();
                    }
                        modelInfo6Hide = HouseTextPosterLayout.isHide(modelInfo6);
                    if((dirtyFlags & 0x802001L) != 0) {
                        if(modelInfo6Hide) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }
                        modelInfo6Visibility = ((modelInfo6Hide) ? (View.GONE) : (View.VISIBLE));
                }
                if((dirtyFlags & 0x800021L) != 0) {
                    if(model != null) {
                        // read model.info2
                        modelInfo2 = model.getInfo2();
                    }
                        modelInfo2Hide = HouseTextPosterLayout.isHide(modelInfo2);
                    if((dirtyFlags & 0x800021L) != 0) {
                        if(modelInfo2Hide) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                        // info2 drives tableRow7 and textView9, both written under this same mask.
                        modelInfo2Visibility = ((modelInfo2Hide) ? (View.GONE) : (View.VISIBLE));
                }
                if((dirtyFlags & 0x804001L) != 0) {
                    if(model != null) {
                        // read model.infoDesc6
                        modelInfoDesc6 = model.getInfoDesc6();
                    }
                }
                if((dirtyFlags & 0x800041L) != 0) {
                    if(model != null) {
                        // read model.infoDesc2
                        modelInfoDesc2 = model.getInfoDesc2();
                    }
                }
                // Mask 0x900001 pairs the title_1 bit 0x100000 with the full-pass and model bits.
                if((dirtyFlags & 0x900001L) != 0) {
                    if(model != null) {
                        // read model.title_1
                        modelTitle_1 = model.getTitle_1();
                    }
                }
                if((dirtyFlags & 0x808001L) != 0) {
                    if(model != null) {
                        // read model.info7
                        modelInfo7 = model.getInfo7();
                    }
                        modelInfo7Hide = HouseTextPosterLayout.isHide(modelInfo7);
                    if((dirtyFlags & 0x808001L) != 0) {
                        if(modelInfo7Hide) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                        modelInfo7Visibility = ((modelInfo7Hide) ? (View.GONE) : (View.VISIBLE));
                }
                if((dirtyFlags & 0x800081L) != 0) {
                    if(model != null) {
                        // read model.info3
                        modelInfo3 = model.getInfo3();
                    }
                        modelInfo3Hide = HouseTextPosterLayout.isHide(modelInfo3);
                    if((dirtyFlags & 0x800081L) != 0) {
                        if(modelInfo3Hide) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                        modelInfo3Visibility = ((modelInfo3Hide) ? (View.GONE) : (View.VISIBLE));
                }
                if((dirtyFlags & 0x880001L) != 0) {
                    if(model != null) {
                        // read model.photo
                        modelPhoto = model.getPhoto();
                    }
                }
                if((dirtyFlags & 0x810001L) != 0) {
                    if(model != null) {
                        // read model.infoDesc7
                        modelInfoDesc7 = model.getInfoDesc7();
                    }
                }
                if((dirtyFlags & 0x800101L) != 0) {
                    if(model != null) {
                        // read model.infoDesc3
                        modelInfoDesc3 = model.getInfoDesc3();
                    }
                }
                // current selects the design. Each comparison is true for at most one of 0 to 3,
                // so at most one container becomes VISIBLE. Example: current 2 makes
                // relativeLayout41 VISIBLE and relativeLayout1, rl1 and relativeLayout49 GONE; a
                // value such as 4 or -1 leaves all four GONE. A null model keeps 0 and shows the
                // first design.
                if((dirtyFlags & 0x800003L) != 0) {
                    if(model != null) {
                        // read model.current
                        modelCurrent = model.getCurrent();
                    }

                        modelCurrent1 = (modelCurrent) == (1);
                        modelCurrent3 = (modelCurrent) == (3);
                        modelCurrent0 = (modelCurrent) == (0);
                        modelCurrent2 = (modelCurrent) == (2);
                    if((dirtyFlags & 0x800003L) != 0) {
                        if(modelCurrent1) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                    }
                    if((dirtyFlags & 0x800003L) != 0) {
                        if(modelCurrent3) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }
                    if((dirtyFlags & 0x800003L) != 0) {
                        if(modelCurrent0) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    if((dirtyFlags & 0x800003L) != 0) {
                        if(modelCurrent2) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                        // The sense is the opposite of the info rows: here true means VISIBLE,
                        // while for isHide true means GONE.
                        modelCurrent1Visibility = ((modelCurrent1) ? (View.VISIBLE) : (View.GONE));
                        modelCurrent3Visibility = ((modelCurrent3) ? (View.VISIBLE) : (View.GONE));
                        modelCurrent0Visibility = ((modelCurrent0) ? (View.VISIBLE) : (View.GONE));
                        modelCurrent2Visibility = ((modelCurrent2) ? (View.VISIBLE) : (View.GONE));
                }
                // info8 uses bit 0x20000 and controls tableRow25 with its value cell textView27.
                if((dirtyFlags & 0x820001L) != 0) {
                    if(model != null) {
                        // read model.info8
                        modelInfo8 = model.getInfo8();
                    }
                        modelInfo8Hide = HouseTextPosterLayout.isHide(modelInfo8);
                    if((dirtyFlags & 0x820001L) != 0) {
                        if(modelInfo8Hide) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                        modelInfo8Visibility = ((modelInfo8Hide) ? (View.GONE) : (View.VISIBLE));
                }
                if((dirtyFlags & 0x800201L) != 0) {
                    if(model != null) {
                        // read model.info4
                        modelInfo4 = model.getInfo4();
                    }
                        modelInfo4Hide = HouseTextPosterLayout.isHide(modelInfo4);
                    if((dirtyFlags & 0x800201L) != 0) {
                        if(modelInfo4Hide) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                        modelInfo4Visibility = ((modelInfo4Hide) ? (View.GONE) : (View.VISIBLE));
                }
                // info0 has no hide check, so its four texts are written whatever the value,
                // including null.
                if((dirtyFlags & 0x800009L) != 0) {
                    if(model != null) {
                        // read model.info0
                        modelInfo0 = model.getInfo0();
                    }
                }
                if((dirtyFlags & 0x840001L) != 0) {
                    if(model != null) {
                        // read model.infoDesc8
                        modelInfoDesc8 = model.getInfoDesc8();
                    }
                }
                if((dirtyFlags & 0x800401L) != 0) {
                    if(model != null) {
                        // read model.infoDesc4
                        modelInfoDesc4 = model.getInfoDesc4();
                    }
                }
        }

        // The same Bitmap goes to four image views, one per design; with a null model each
        // receives null.
        if ((dirtyFlags & 0xa00001L) != 0) {

            CustomBindingAdapter.setImageBitmap(this.ivQRCode0, modelQRCode);
            CustomBindingAdapter.setImageBitmap(this.ivQRCode2, modelQRCode);
            CustomBindingAdapter.setImageBitmap(this.imageView40, modelQRCode);
            CustomBindingAdapter.setImageBitmap(this.imageView54, modelQRCode);
        }
        // One container for each value of current: relativeLayout1 for 0, rl1 for 1,
        // relativeLayout41 for 2 and relativeLayout49 for 3.
        if ((dirtyFlags & 0x800003L) != 0) {

            this.relativeLayout1.setVisibility(modelCurrent0Visibility);
            this.relativeLayout41.setVisibility(modelCurrent2Visibility);
            this.relativeLayout49.setVisibility(modelCurrent3Visibility);
            this.rl1.setVisibility(modelCurrent1Visibility);
        }
        // Each info row pairs the row's visibility with its value cell. The label cell, textView11
        // for this row, is written in the next block under the infoDesc bit, so the two cells of a
        // row can update independently.
        if ((dirtyFlags & 0x800081L) != 0) {

            this.tableRow10.setVisibility(modelInfo3Visibility);
            TextViewBindingAdapter.setText(this.textView12, modelInfo3);
        }
        if ((dirtyFlags & 0x800101L) != 0) {

            TextViewBindingAdapter.setText(this.textView11, modelInfoDesc3);
        }
        // Values reach the views through three kinds of call:
        // CustomBindingAdapter.setBackgroundColor and setTextColor,
        // CustomBindingAdapter.setBackgroundResource, and for view33 a ColorDrawable from
        // Converters.convertColorToDrawable. Each table entry must suit the call it is passed to.
        if ((dirtyFlags & 0x800005L) != 0) {

            // The module 0 top background and table color go to every cell of the info table, as
            // background and text color, so the cells and the table behind them stay matched.
            CustomBindingAdapter.setBackgroundColor(this.textView11, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView11, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView12, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView12, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView14, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView14, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView15, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView15, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView17, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView17, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView18, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView18, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.linearLayout2, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView20, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView20, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView21, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView21, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView23, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView23, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView24, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView24, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView26, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView26, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView27, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView27, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.constraintLayout28, getModule0BottomBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView3, getModule0TagColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView30, getModule0BottomColorModelCurrentColor);
            // Nested bindings take their content color as a variable and apply it in their own
            // pass, which executeBindingsOn runs at the end of this method.
            this.contentBinding32.setContentColor(getModule1ContentColorModelCurrentColor);
            // Converters.convertColorToDrawable wraps the entry in a ColorDrawable, so
            // MODULE_1_BG_FILTER holds color values, unlike the resource ids used on the next
            // lines.
            ViewBindingAdapter.setBackground(this.view33, Converters.convertColorToDrawable(getModule1BgFilterModelCurrentColor));
            CustomBindingAdapter.setBackgroundResource(this.view34, getModule1BottomBgModelCurrentColor);
            CustomBindingAdapter.setBackgroundResource(this.textView35, getModule1TagBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView35, getModule1TagColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView36, getModule1TitleColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundResource(this.textView37, getModule1PriceBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView37, getModule1PriceColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView39, getModule1NameColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView4, getModule0TitleColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.relativeLayout41, getModule2BgColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView42, getModule2TagColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundResource(this.textView43, getModule2TitleBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView43, getModule2TitleColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView44, getModule2PriceColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundResource(this.view45, getModule2BottomBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView47, getModule2NameColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.relativeLayout49, getModule3BgColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView5, getModule0PriceColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView50, getModule3NameColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundResource(this.relativeLayout51, getModule3ContentStrokeModelCurrentColor);
            this.contentBinding51.setContentColor(getModule3ContentColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView52, getModule3TitleColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundResource(this.textView53, getModule3TagBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView53, getModule3PriceColorModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView55, getModule3TagColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.tableLayout6, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView8, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView8, getModule0TableColorModelCurrentColor);
            CustomBindingAdapter.setBackgroundColor(this.textView9, getModule0TopBgModelCurrentColor);
            CustomBindingAdapter.setTextColor(this.textView9, getModule0TableColorModelCurrentColor);
        }
        // Rows follow info2 through info8 as tableRow7, 10, 13, 16, 19, 22 and 25; in each row the
        // lower-numbered cell gets infoDesc and the next cell gets info.
        if ((dirtyFlags & 0x800201L) != 0) {

            this.tableRow13.setVisibility(modelInfo4Visibility);
            TextViewBindingAdapter.setText(this.textView15, modelInfo4);
        }
        // Label cell of the info4 row, written only under the infoDesc4 bit.
        if ((dirtyFlags & 0x800401L) != 0) {

            TextViewBindingAdapter.setText(this.textView14, modelInfoDesc4);
        }
        if ((dirtyFlags & 0x800801L) != 0) {

            this.tableRow16.setVisibility(modelInfo5Visibility);
            TextViewBindingAdapter.setText(this.textView18, modelInfo5);
        }
        if ((dirtyFlags & 0x801001L) != 0) {

            TextViewBindingAdapter.setText(this.textView17, modelInfoDesc5);
        }
        if ((dirtyFlags & 0x802001L) != 0) {

            this.tableRow19.setVisibility(modelInfo6Visibility);
            TextViewBindingAdapter.setText(this.textView21, modelInfo6);
        }
        if ((dirtyFlags & 0x804001L) != 0) {

            TextViewBindingAdapter.setText(this.textView20, modelInfoDesc6);
        }
        if ((dirtyFlags & 0x808001L) != 0) {

            this.tableRow22.setVisibility(modelInfo7Visibility);
            TextViewBindingAdapter.setText(this.textView24, modelInfo7);
        }
        if ((dirtyFlags & 0x810001L) != 0) {

            TextViewBindingAdapter.setText(this.textView23, modelInfoDesc7);
        }
        if ((dirtyFlags & 0x820001L) != 0) {

            this.tableRow25.setVisibility(modelInfo8Visibility);
            TextViewBindingAdapter.setText(this.textView27, modelInfo8);
        }
        if ((dirtyFlags & 0x840001L) != 0) {

            TextViewBindingAdapter.setText(this.textView26, modelInfoDesc8);
        }
        if ((dirtyFlags & 0x880001L) != 0) {

            // photo is passed as a String to setImagePortrait for all four portrait views; a null
            // model passes null.
            CustomBindingAdapter.setImagePortrait(this.imageView29, modelPhoto);
            CustomBindingAdapter.setImagePortrait(this.imageView38, modelPhoto);
            CustomBindingAdapter.setImagePortrait(this.imageView46, modelPhoto);
            CustomBindingAdapter.setImagePortrait(this.imageView56, modelPhoto);
        }
        // The children get the model only here, on a full pass or a replaced model. Property
        // notifications on the model do not set the child variable again.
        if ((dirtyFlags & 0x800001L) != 0) {

            TextViewBindingAdapter.setText(this.textView3, modelTag);
            this.contentBinding32.setModel(model);
            TextViewBindingAdapter.setText(this.textView35, modelTag);
            this.contentBinding41.setModel(model);
            TextViewBindingAdapter.setText(this.textView42, modelTag);
            this.contentBinding51.setModel(model);
            TextViewBindingAdapter.setText(this.textView55, modelTag);
        }
        if ((dirtyFlags & 0x900001L) != 0) {

            TextViewBindingAdapter.setText(this.textView30, modelTitle_1);
            TextViewBindingAdapter.setText(this.textView39, modelTitle_1);
            TextViewBindingAdapter.setText(this.textView47, modelTitle_1);
        }
        // Only the full-pass bit triggers this block, so these constants are written once per
        // invalidateAll and never on model changes. getColorFromResource resolves each color
        // resource through the root view's context.
        if ((dirtyFlags & 0x800000L) != 0) {

            this.contentBinding32.setFontSize(12.0f);
            // contentBinding41 is the only child with fixed content and title colors; the other
            // two get their content color from the palette block above.
            this.contentBinding41.setContentColor(getColorFromResource(getRoot(), com.dalvedor.dynamic.R.color.color_333_black));
            this.contentBinding41.setFontSize(13.5f);
            this.contentBinding41.setTitleColor(getColorFromResource(getRoot(), com.dalvedor.dynamic.R.color.colo_777_gray));
            this.contentBinding51.setFontSize(15.0f);
        }
        // info0 goes to the four views colored from the TITLE tables, one per design.
        if ((dirtyFlags & 0x800009L) != 0) {

            TextViewBindingAdapter.setText(this.textView36, modelInfo0);
            TextViewBindingAdapter.setText(this.textView4, modelInfo0);
            TextViewBindingAdapter.setText(this.textView43, modelInfo0);
            TextViewBindingAdapter.setText(this.textView52, modelInfo0);
        }
        if ((dirtyFlags & 0x800011L) != 0) {

            // info1 goes to the four views colored from the PRICE tables, one per design.
            TextViewBindingAdapter.setText(this.textView37, modelInfo1);
            TextViewBindingAdapter.setText(this.textView44, modelInfo1);
            TextViewBindingAdapter.setText(this.textView5, modelInfo1);
            TextViewBindingAdapter.setText(this.textView53, modelInfo1);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            TextViewBindingAdapter.setText(this.textView50, modelTitle_0);
        }
        // info2 controls the first info row: its visibility and its value cell textView9.
        if ((dirtyFlags & 0x800021L) != 0) {

            this.tableRow7.setVisibility(modelInfo2Visibility);
            TextViewBindingAdapter.setText(this.textView9, modelInfo2);
        }
        if ((dirtyFlags & 0x800041L) != 0) {

            TextViewBindingAdapter.setText(this.textView8, modelInfoDesc2);
        }
        // The child passes run last and in order, so the model, colors and font sizes just set on
        // the children take effect in this same pass.
        executeBindingsOn(contentBinding32);
        executeBindingsOn(contentBinding41);
        executeBindingsOn(contentBinding51);
    }
}
