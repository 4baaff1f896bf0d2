/*
 * Binds a layout with a LinearLayout root to six views found by id (a RecyclerView, three
 * TextViews, an ImageView and a TitleBar), each kept in a final field. The inflate overloads
 * create the root and delegate to bind. bind looks the views up in a fixed order and builds the
 * holder only if all six are present. The first one missing makes it throw NullPointerException
 * with that id's resource name.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * Only bind can create instances, through the private constructor, so every field it holds was
 * checked as non-null.
 */
public final class ModuleMessageShareGuestLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvShareGuest;
    @NonNull
    public final TextView sgSubmit;
    @NonNull
    public final ImageView shareGuestFunImg;
    @NonNull
    public final TextView shareGuestFunRemark;
    @NonNull
    public final TextView shareGuestTitle;
    @NonNull
    public final TitleBar titleBar;

    private ModuleMessageShareGuestLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvShareGuest, @NonNull TextView sgSubmit,
            @NonNull ImageView shareGuestFunImg, @NonNull TextView shareGuestFunRemark,
            @NonNull TextView shareGuestTitle, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.rvShareGuest = rvShareGuest;
        this.sgSubmit = sgSubmit;
        this.shareGuestFunImg = shareGuestFunImg;
        this.shareGuestFunRemark = shareGuestFunRemark;
        this.shareGuestTitle = shareGuestTitle;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageShareGuestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageShareGuestLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only resolves the root's layout attributes; attachToRoot stays false so the
        // inflated root, not the parent, is passed to bind, and attaching is done by hand if
        // requested.
        View root = inflater.inflate(R.layout.module_message_share_guest_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageShareGuestLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so a break leaves id naming the missing view;
        // for example, if sg_submit is absent, id is R.id.sg_submit and the four later lookups are
        // skipped.
        missingId: {
            id = R.id.rv_share_guest;
            RecyclerView rvShareGuest = rootView.findViewById(id);
            if (rvShareGuest == null) {
                break missingId;
            }

            id = R.id.sg_submit;
            TextView sgSubmit = rootView.findViewById(id);
            if (sgSubmit == null) {
                break missingId;
            }

            id = R.id.share_guest_fun_img;
            ImageView shareGuestFunImg = rootView.findViewById(id);
            if (shareGuestFunImg == null) {
                break missingId;
            }

            id = R.id.share_guest_fun_remark;
            TextView shareGuestFunRemark = rootView.findViewById(id);
            if (shareGuestFunRemark == null) {
                break missingId;
            }

            id = R.id.share_guest_title;
            TextView shareGuestTitle = rootView.findViewById(id);
            if (shareGuestTitle == null) {
                break missingId;
            }

            // This is the final lookup; because checks run in this order, when several views are
            // missing only the earliest in the sequence is reported.
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root must be a LinearLayout,
            // otherwise the cast throws ClassCastException.
            return new ModuleMessageShareGuestLayoutBinding((LinearLayout) rootView, rvShareGuest,
                    sgSubmit, shareGuestFunImg, shareGuestFunRemark, shareGuestTitle, titleBar);
        }
        // Converts the failed numeric id to its resource name so the exception message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
