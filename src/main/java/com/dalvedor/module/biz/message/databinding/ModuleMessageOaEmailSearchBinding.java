/*
 * Binds a layout with a LinearLayout root to an EditText and two ImageViews found by id, each kept
 * in a final field. The inflate overloads produce the root and delegate to bind. bind checks the
 * three ids in order and throws on the first one absent, naming it.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageOaEmailSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etEmailSearch;
    @NonNull
    public final ImageView ivTitleTagSort;
    @NonNull
    public final ImageView mIvOADelete;

    private ModuleMessageOaEmailSearchBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etEmailSearch, @NonNull ImageView ivTitleTagSort,
            @NonNull ImageView mIvOADelete) {
        this.rootView = rootView;
        this.etEmailSearch = etEmailSearch;
        this.ivTitleTagSort = ivTitleTagSort;
        this.mIvOADelete = mIvOADelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageOaEmailSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageOaEmailSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves the root's layout attributes; attaching is done afterwards by
        // hand, so bind sees the inflated root and not the parent.
        View root = inflater.inflate(R.layout.module_message_oa_email_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageOaEmailSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id on the failed view; if
        // et_email_search is missing, the two image lookups never run.
        missingId: {
            id = R.id.et_email_search;
            EditText etEmailSearch = rootView.findViewById(id);
            if (etEmailSearch == null) {
                break missingId;
            }

            id = R.id.iv_title_tag_sort;
            ImageView ivTitleTagSort = rootView.findViewById(id);
            if (ivTitleTagSort == null) {
                break missingId;
            }

            id = R.id.mIvOADelete;
            ImageView mIvOADelete = rootView.findViewById(id);
            if (mIvOADelete == null) {
                break missingId;
            }

            // Reached only when all three views were found; the root must be a LinearLayout or the
            // cast throws.
            return new ModuleMessageOaEmailSearchBinding((LinearLayout) rootView, etEmailSearch,
                    ivTitleTagSort, mIvOADelete);
        }
        // Resource name of the id that failed, appended to the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
