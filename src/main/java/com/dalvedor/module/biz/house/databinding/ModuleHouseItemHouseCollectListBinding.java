/*
 * Binds the collect list item: a ConstraintLayout root with a CheckBox, a HouseListTagLayout and
 * seven TextViews for area, date, description, name, price, owner and door number. Inflating
 * always goes through bind, which looks up the nine children in a fixed order, each lookup nested
 * inside the success of the previous one. The id variable is overwritten before each lookup, so
 * when a lookup returns null, that id is the one reported in the exception. A missing view stops
 * the search at once, and later views are never looked up.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.list.HouseListTagLayout;

public final class ModuleHouseItemHouseCollectListBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final CheckBox mCheckBox;
    public final HouseListTagLayout mHouseListTagLayout;
    public final TextView mTvHouseArea;
    public final TextView mTvHouseDate;
    public final TextView mTvHouseDescription;
    public final TextView mTvHouseName;
    public final TextView mTvHousePrice;
    public final TextView mTvOwner;
    public final TextView tvHouseDoorNumber;

    /**
     * Stores the views as passed and checks nothing; because it is private, only bind can call it,
     * so no partial binding can be built.
     */
    private ModuleHouseItemHouseCollectListBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, CheckBox mCheckBox, HouseListTagLayout mHouseListTagLayout, TextView mTvHouseArea, TextView mTvHouseDate, TextView mTvHouseDescription, TextView mTvHouseName, TextView mTvHousePrice, TextView mTvOwner, TextView tvHouseDoorNumber) {
        this.rootView = rootView;
        this.mCheckBox = mCheckBox;
        this.mHouseListTagLayout = mHouseListTagLayout;
        this.mTvHouseArea = mTvHouseArea;
        this.mTvHouseDate = mTvHouseDate;
        this.mTvHouseDescription = mTvHouseDescription;
        this.mTvHouseName = mTvHouseName;
        this.mTvHousePrice = mTvHousePrice;
        this.mTvOwner = mTvOwner;
        this.tvHouseDoorNumber = tvHouseDoorNumber;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ModuleHouseItemHouseCollectListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModuleHouseItemHouseCollectListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the layout root, not the parent, reaches bind; the parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.module_house_item_house_collect_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleHouseItemHouseCollectListBinding bind(View rootView) {
        // Lookups run in this order. For example, if both mTvHouseDate and mTvOwner are missing,
        // the search stops at mTvHouseDate and only that id appears in the message.
        int id = R.id.mCheckBox;
        CheckBox mCheckBox = (CheckBox) rootView.findViewById(id);
        if (mCheckBox != null) {
            id = R.id.mHouseListTagLayout;
            // Cast to the module's own tag layout; a view of another class under this id throws
            // ClassCastException rather than the missing-view error.
            HouseListTagLayout mHouseListTagLayout = (HouseListTagLayout) rootView.findViewById(id);
            if (mHouseListTagLayout != null) {
                id = R.id.mTvHouseArea;
                TextView mTvHouseArea = (TextView) rootView.findViewById(id);
                if (mTvHouseArea != null) {
                    id = R.id.mTvHouseDate;
                    TextView mTvHouseDate = (TextView) rootView.findViewById(id);
                    if (mTvHouseDate != null) {
                        id = R.id.mTvHouseDescription;
                        TextView mTvHouseDescription = (TextView) rootView.findViewById(id);
                        if (mTvHouseDescription != null) {
                            id = R.id.mTvHouseName;
                            TextView mTvHouseName = (TextView) rootView.findViewById(id);
                            if (mTvHouseName != null) {
                                id = R.id.mTvHousePrice;
                                TextView mTvHousePrice = (TextView) rootView.findViewById(id);
                                if (mTvHousePrice != null) {
                                    id = R.id.mTvOwner;
                                    TextView mTvOwner = (TextView) rootView.findViewById(id);
                                    if (mTvOwner != null) {
                                        id = R.id.tvHouseDoorNumber;
                                        TextView tvHouseDoorNumber = (TextView) rootView.findViewById(id);
                                        if (tvHouseDoorNumber != null) {
                                            // The root cast happens only after all nine children
                                            // are found, so a wrong root type shows up as
                                            // ClassCastException after the lookups.
                                            return new ModuleHouseItemHouseCollectListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, mCheckBox, mHouseListTagLayout, mTvHouseArea, mTvHouseDate, mTvHouseDescription, mTvHouseName, mTvHousePrice, mTvOwner, tvHouseDoorNumber);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
