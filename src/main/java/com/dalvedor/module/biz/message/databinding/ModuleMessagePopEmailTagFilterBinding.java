/*
 * Binds a layout with a LinearLayout root to a RecyclerView and a plain View found by id, kept in
 * final fields. The inflate overloads create the root and hand it to bind. bind checks both ids in
 * order and throws naming the first that is not found.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessagePopEmailTagFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView mRvFilterEmailTag;
    @NonNull
    public final View mViewOAEmpty;

    private ModuleMessagePopEmailTagFilterBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mRvFilterEmailTag, @NonNull View mViewOAEmpty) {
        this.rootView = rootView;
        this.mRvFilterEmailTag = mRvFilterEmailTag;
        this.mViewOAEmpty = mViewOAEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessagePopEmailTagFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessagePopEmailTagFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves the root's layout attributes; attaching happens afterwards, so
        // bind gets the root and not the parent.
        View root = inflater.inflate(R.layout.module_message_pop_email_tag_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessagePopEmailTagFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break reports exactly which view was absent; a
        // missing mRvFilterEmailTag stops the pass before mViewOAEmpty.
        missingId: {
            id = R.id.mRvFilterEmailTag;
            RecyclerView mRvFilterEmailTag = rootView.findViewById(id);
            if (mRvFilterEmailTag == null) {
                break missingId;
            }

            id = R.id.mViewOAEmpty;
            // Typed as a plain View, so any view class under this id is accepted.
            View mViewOAEmpty = rootView.findViewById(id);
            if (mViewOAEmpty == null) {
                break missingId;
            }

            // Reached only if both views exist; the root must be a LinearLayout or the cast
            // throws.
            return new ModuleMessagePopEmailTagFilterBinding((LinearLayout) rootView,
                    mRvFilterEmailTag, mViewOAEmpty);
        }
        // Resource name of the missing id, appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
