/*
 * Binds the chat custom dynamic fragment layout: a LinearLayout root with a SmartRefreshLayout, a
 * RecyclerView, a CheckBox, an ImageView, a ConstraintLayout title area, a title text and two
 * included sub-layouts. Unlike the plain views, the header_show and no_data_ll children are each
 * wrapped in their own binding class. Callers therefore reach those children's inner views through
 * headerShow and noDataLl. inflate always ends in bind. bind checks the eight ids in field order
 * and builds the object only when all are found, otherwise it throws naming the first missing id.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleMessageChatCustomDynaFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView chatCustomDynaList;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Holds the nested binding built from the view with id header_show, not the raw view.
     */
    @NonNull
    public final ModuleMessageLayoutVisitorDynamicBinding headerShow;

    @NonNull
    public final ImageView itemChatDynamicQues;

    @NonNull
    public final ConstraintLayout layoutVisitorDynamicTitle;

    /**
     * Holds the nested binding built from the view with id no_data_ll, not the raw view.
     */
    @NonNull
    public final ModuleMessageMicroNoDataBinding noDataLl;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvStaticTitle;

    private ModuleMessageChatCustomDynaFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView chatCustomDynaList, @NonNull CheckBox checkBox,
            @NonNull ModuleMessageLayoutVisitorDynamicBinding headerShow,
            @NonNull ImageView itemChatDynamicQues,
            @NonNull ConstraintLayout layoutVisitorDynamicTitle,
            @NonNull ModuleMessageMicroNoDataBinding noDataLl,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvStaticTitle) {
        this.rootView = rootView;
        this.chatCustomDynaList = chatCustomDynaList;
        this.checkBox = checkBox;
        this.headerShow = headerShow;
        this.itemChatDynamicQues = itemChatDynamicQues;
        this.layoutVisitorDynamicTitle = layoutVisitorDynamicTitle;
        this.noDataLl = noDataLl;
        this.smartRefresh = smartRefresh;
        this.tvStaticTitle = tvStaticTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMessageChatCustomDynaFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMessageChatCustomDynaFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root that bind casts to
        // LinearLayout. When a parent is given, it only shapes the layout params.
        View root = inflater.inflate(R.layout.module_message_chat_custom_dyna_fragment, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMessageChatCustomDynaFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Plain views and included layouts share one sequence. A null at any step, including
        // either included root, breaks out with id set to that step's id. For example, a missing
        // no_data_ll stops the sequence after five successful lookups, and smart_refresh and
        // tvStaticTitle are never checked.
        missingId: {
            id = R.id.chat_custom_dyna_list;
            RecyclerView chatCustomDynaList = rootView.findViewById(id);
            if (chatCustomDynaList == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.header_show;
            // Looked up as a plain View, and null-checked before being handed to
            // ModuleMessageLayoutVisitorDynamicBinding.bind, so that call is never given null from
            // this method.
            View headerShow = rootView.findViewById(id);
            if (headerShow == null) {
                break missingId;
            }
            // Runs in the middle of the sequence, so this call happens before
            // item_chat_dynamic_ques and the later ids are checked.
            ModuleMessageLayoutVisitorDynamicBinding binding_headerShow = ModuleMessageLayoutVisitorDynamicBinding.bind(headerShow);

            id = R.id.item_chat_dynamic_ques;
            ImageView itemChatDynamicQues = rootView.findViewById(id);
            if (itemChatDynamicQues == null) {
                break missingId;
            }

            id = R.id.layout_visitor_dynamic_title;
            ConstraintLayout layoutVisitorDynamicTitle = rootView.findViewById(id);
            if (layoutVisitorDynamicTitle == null) {
                break missingId;
            }

            id = R.id.no_data_ll;
            // Typed as View for the same reason as header_show: only its presence is checked here
            // before the nested bind.
            View noDataLl = rootView.findViewById(id);
            if (noDataLl == null) {
                break missingId;
            }
            // Like the header binding, this nested bind runs before smart_refresh and
            // tvStaticTitle are looked up.
            ModuleMessageMicroNoDataBinding binding_noDataLl = ModuleMessageMicroNoDataBinding.bind(noDataLl);

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tvStaticTitle;
            TextView tvStaticTitle = rootView.findViewById(id);
            if (tvStaticTitle == null) {
                break missingId;
            }

            // The constructor receives the two nested bindings in place of the raw included views.
            // The root must be a LinearLayout for the cast to succeed.
            return new ModuleMessageChatCustomDynaFragmentBinding((LinearLayout) rootView,
                    chatCustomDynaList, checkBox, binding_headerShow, itemChatDynamicQues,
                    layoutVisitorDynamicTitle, binding_noDataLl, smartRefresh, tvStaticTitle);
        }
        // id still holds the id whose lookup returned null, and its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
