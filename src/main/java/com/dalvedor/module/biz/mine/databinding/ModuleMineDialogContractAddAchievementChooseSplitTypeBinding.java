/*
 * Binds the module_mine_dialog_contract_add_achievement_choose_split_type layout to a FrameLayout
 * root, two lists and two text views. The root also fills the flBg field. Both inflate overloads
 * produce a tree and pass it to bind. bind takes the root as flBg without a lookup, then finds
 * four child ids in order, and the first null result ends binding with an exception that names
 * that id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineDialogContractAddAchievementChooseSplitTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * flBg is the root passed to bind, so it is the same object getRoot returns, not a separate
     * child.
     */
    @NonNull
    public final FrameLayout flBg;

    @NonNull
    public final RecyclerView rvLeft;

    @NonNull
    public final RecyclerView rvRight;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private ModuleMineDialogContractAddAchievementChooseSplitTypeBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flBg, @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        // Only bind calls this constructor, and only after all four lookups have found a view.
        this.rootView = rootView;
        this.flBg = flBg;
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMineDialogContractAddAchievementChooseSplitTypeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMineDialogContractAddAchievementChooseSplitTypeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and the inflater is told not to attach so
        // the add below stays under the caller's flag.
        View root = inflater.inflate(R.layout.module_mine_dialog_contract_add_achievement_choose_split_type, parent,
                false);
        if (attachToParent) {
            // With attachToParent true and parent null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMineDialogContractAddAchievementChooseSplitTypeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the error below.
        int id;
        missingId: {
            // The root is cast before id is ever assigned, so a non-FrameLayout root throws
            // ClassCastException before any child is checked.
            FrameLayout flBg = (FrameLayout) rootView;

            // This first id assignment comes before the first possible break, so id is set
            // whenever the error path is reached.
            id = R.id.rvLeft;
            // The assignment casts to RecyclerView, so a view of another class with this id throws
            // ClassCastException.
            RecyclerView rvLeft = rootView.findViewById(id);
            if (rvLeft == null) {
                break missingId;
            }

            id = R.id.rvRight;
            RecyclerView rvRight = rootView.findViewById(id);
            if (rvRight == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both flBg and the cast rootView are passed, and they are one object.
            return new ModuleMineDialogContractAddAchievementChooseSplitTypeBinding((FrameLayout) rootView, flBg,
                    rvLeft, rvRight, tvConfirm, tvTitle);
        }
        // id holds the failing child's id here, and getResourceName renders it as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
