/*
 * Binds the module_mine_dialog_contract_add_achievement_choose_gropup_achievement layout, whose
 * root is a FrameLayout, to twelve typed fields: a layout, a search field, four lists, five text
 * views and the root itself under the name flBg. The two inflate overloads create the tree and
 * pass it to bind. bind casts the root first, then looks up the eleven child ids in order, and it
 * stops at the first missing one with a NullPointerException that names it. Only when every lookup
 * succeeds does the private constructor store the references, so no field of a returned instance
 * is null.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineDialogContractAddAchievementChooseGropupAchievementBinding implements ViewBinding {
    /**
     * rootView and flBg end up as the same object, because bind uses the root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clOrganization;

    @NonNull
    public final EditText etSearch;

    /**
     * flBg is the layout root rather than a child found by id, so it can never be the view that is
     * reported missing.
     */
    @NonNull
    public final FrameLayout flBg;

    /**
     * Four RecyclerView fields come from the layout as shown, and nothing here sets adapters or
     * layout managers on them.
     */
    @NonNull
    public final RecyclerView rvLeft;

    @NonNull
    public final RecyclerView rvMiddle;

    @NonNull
    public final RecyclerView rvRight;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final TextView tvBSTitle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvMiddle;

    @NonNull
    public final TextView tvRight;

    private ModuleMineDialogContractAddAchievementChooseGropupAchievementBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clOrganization, @NonNull EditText etSearch, @NonNull FrameLayout flBg,
            @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvMiddle, @NonNull RecyclerView rvRight,
            @NonNull RecyclerView rvSearch, @NonNull TextView tvBSTitle, @NonNull TextView tvConfirm,
            @NonNull TextView tvLeft, @NonNull TextView tvMiddle, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.clOrganization = clOrganization;
        this.etSearch = etSearch;
        this.flBg = flBg;
        this.rvLeft = rvLeft;
        this.rvMiddle = rvMiddle;
        this.rvRight = rvRight;
        this.rvSearch = rvSearch;
        this.tvBSTitle = tvBSTitle;
        this.tvConfirm = tvConfirm;
        this.tvLeft = tvLeft;
        this.tvMiddle = tvMiddle;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that is also exposed as flBg.
        return rootView;
    }

    @NonNull
    public static ModuleMineDialogContractAddAchievementChooseGropupAchievementBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, leaving the root detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineDialogContractAddAchievementChooseGropupAchievementBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it, and adding waits for the flag check below.
        View root = inflater.inflate(R.layout.module_mine_dialog_contract_add_achievement_choose_gropup_achievement,
                parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineDialogContractAddAchievementChooseGropupAchievementBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below.
        int id;
        missingId: {
            // id is updated before each lookup, so a break leaves it on the first view that was
            // not found, in field order.
            id = R.id.clOrganization;
            // findViewById also matches rootView itself, and the assignment casts to
            // ConstraintLayout, so a widget of another class under this id throws
            // ClassCastException.
            ConstraintLayout clOrganization = rootView.findViewById(id);
            if (clOrganization == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a FrameLayout
            // throws ClassCastException even if child views are also missing.
            FrameLayout flBg = (FrameLayout) rootView;

            // Every lookup after flBg still sets id first, so the skipped root lookup does not
            // change which id the error names.
            id = R.id.rvLeft;
            RecyclerView rvLeft = rootView.findViewById(id);
            if (rvLeft == null) {
                break missingId;
            }

            id = R.id.rvMiddle;
            RecyclerView rvMiddle = rootView.findViewById(id);
            if (rvMiddle == null) {
                break missingId;
            }

            id = R.id.rvRight;
            RecyclerView rvRight = rootView.findViewById(id);
            if (rvRight == null) {
                break missingId;
            }

            id = R.id.rvSearch;
            // rvSearch is looked up like the other lists, and it must exist even though the layout
            // has three other RecyclerViews.
            RecyclerView rvSearch = rootView.findViewById(id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.tvBSTitle;
            TextView tvBSTitle = rootView.findViewById(id);
            if (tvBSTitle == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvMiddle;
            TextView tvMiddle = rootView.findViewById(id);
            if (tvMiddle == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // Casting rootView again yields the same object as flBg, so both constructor arguments
            // point at the one root.
            return new ModuleMineDialogContractAddAchievementChooseGropupAchievementBinding((FrameLayout) rootView,
                    clOrganization, etSearch, flBg, rvLeft, rvMiddle, rvRight, rvSearch, tvBSTitle, tvConfirm, tvLeft,
                    tvMiddle, tvRight);
        }
        // For example, if etSearch is the first missing view, id is still R.id.etSearch here and
        // the message ends with its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
