/*
 * Binds the change_custom_status_layout layout, rooted in a RelativeLayout, to 30 typed child
 * fields. These include the origin and replace status views, two EditText inputs, the belong and
 * enter rows, a title bar and six plain View fields. inflate builds the tree and hands it to bind,
 * which looks up each id in a fixed order and creates the instance only if all are present. Some
 * ids are snake_case while the fields are camelCase, for example R.id.change_status_lll becomes
 * changeStatusLll, so the field name follows the id.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ChangeCustomStatusLayoutBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the given view to RelativeLayout only after every child lookup
     * has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView changeBelong;

    @NonNull
    public final LinearLayout changeBelongLl;

    @NonNull
    public final LinearLayout changeEnterLl;

    @NonNull
    public final TextView changeReason;

    /**
     * changeResonEdit and replaceNum are the two EditText fields. A view under either id that is
     * not an EditText fails with ClassCastException inside bind.
     */
    @NonNull
    public final EditText changeResonEdit;

    /**
     * changeStatusLl and changeStatusLll come from two distinct ids, R.id.change_status_ll and
     * R.id.change_status_lll, and each is bound to its own RelativeLayout.
     */
    @NonNull
    public final RelativeLayout changeStatusLl;

    @NonNull
    public final RelativeLayout changeStatusLll;

    /**
     * This title bar is bound from R.id.custom_status_title, not from R.id.titleBar as in the
     * other layouts bound in this package.
     */
    @NonNull
    public final TitleBar customStatusTitle;

    /**
     * image1 is bound from R.id.image_1 and is the only ImageView field in this binding.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout llValidate;

    @NonNull
    public final TextView mTvInvalidate;

    @NonNull
    public final TextView originStatus;

    @NonNull
    public final RelativeLayout originStatusLl;

    @NonNull
    public final TextView originStatusText;

    @NonNull
    public final TextView personText;

    @NonNull
    public final EditText replaceNum;

    @NonNull
    public final TextView replaceStatus;

    @NonNull
    public final TextView replaceText;

    /**
     * submitStatusChange is typed as TextView, so callers reach only TextView methods on it.
     */
    @NonNull
    public final TextView submitStatusChange;

    @NonNull
    public final TextView textX;

    @NonNull
    public final TextView textX2;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final TextView tvEnterName;

    /**
     * view and view1 to view5 are plain View fields bound from R.id.view and from R.id.view_1 to
     * R.id.view_5, so any View subclass satisfies them.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    /**
     * Takes the root plus 30 views in the order bind found them and stores them without checks.
     * Many parameters share a type, so a swapped argument in the call at the end of bind would
     * still compile and silently bind the wrong view.
     */
    private ChangeCustomStatusLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView changeBelong, @NonNull LinearLayout changeBelongLl,
            @NonNull LinearLayout changeEnterLl, @NonNull TextView changeReason,
            @NonNull EditText changeResonEdit, @NonNull RelativeLayout changeStatusLl,
            @NonNull RelativeLayout changeStatusLll, @NonNull TitleBar customStatusTitle,
            @NonNull ImageView image1, @NonNull LinearLayout llStatus,
            @NonNull LinearLayout llValidate, @NonNull TextView mTvInvalidate,
            @NonNull TextView originStatus, @NonNull RelativeLayout originStatusLl,
            @NonNull TextView originStatusText, @NonNull TextView personText,
            @NonNull EditText replaceNum, @NonNull TextView replaceStatus,
            @NonNull TextView replaceText, @NonNull TextView submitStatusChange,
            @NonNull TextView textX, @NonNull TextView textX2, @NonNull TextView tvEnter,
            @NonNull TextView tvEnterName, @NonNull View view, @NonNull View view1,
            @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
        this.rootView = rootView;
        // Each assignment stores one reference. The fields are final, so they cannot be rebound
        // later, and a new tree needs a fresh bind.
        this.changeBelong = changeBelong;
        this.changeBelongLl = changeBelongLl;
        this.changeEnterLl = changeEnterLl;
        this.changeReason = changeReason;
        this.changeResonEdit = changeResonEdit;
        this.changeStatusLl = changeStatusLl;
        this.changeStatusLll = changeStatusLll;
        this.customStatusTitle = customStatusTitle;
        this.image1 = image1;
        this.llStatus = llStatus;
        this.llValidate = llValidate;
        this.mTvInvalidate = mTvInvalidate;
        this.originStatus = originStatus;
        this.originStatusLl = originStatusLl;
        this.originStatusText = originStatusText;
        this.personText = personText;
        this.replaceNum = replaceNum;
        this.replaceStatus = replaceStatus;
        this.replaceText = replaceText;
        this.submitStatusChange = submitStatusChange;
        this.textX = textX;
        this.textX2 = textX2;
        this.tvEnter = tvEnter;
        this.tvEnterName = tvEnterName;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeCustomStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent layout params until something attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeCustomStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout's root for bind. The parent, if
        // any, only supplies layout params, and addView below does the attaching, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.change_custom_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing id throws with the root already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ChangeCustomStatusLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // Every lookup first stores its id, so break missingId leaves id at the failed one. For
        // example, if R.id.replace_num is absent, the 16 lookups before it succeed, the message
        // names replace_num, and later views such as text_x are never searched.
        missingId: {
            id = R.id.change_belong;
            // findViewById searches the root and its descendants and returns the first match, so a
            // repeated id binds whichever view that search reaches first.
            TextView changeBelong = rootView.findViewById(id);
            if (changeBelong == null) {
                break missingId;
            }

            id = R.id.change_belong_ll;
            LinearLayout changeBelongLl = rootView.findViewById(id);
            if (changeBelongLl == null) {
                break missingId;
            }

            id = R.id.change_enter_ll;
            LinearLayout changeEnterLl = rootView.findViewById(id);
            if (changeEnterLl == null) {
                break missingId;
            }

            id = R.id.change_reason;
            TextView changeReason = rootView.findViewById(id);
            if (changeReason == null) {
                break missingId;
            }

            id = R.id.change_reson_edit;
            // The result is cast to EditText on assignment. A view with this id of another type
            // throws ClassCastException rather than taking the missing-id path.
            EditText changeResonEdit = rootView.findViewById(id);
            if (changeResonEdit == null) {
                break missingId;
            }

            id = R.id.change_status_ll;
            RelativeLayout changeStatusLl = rootView.findViewById(id);
            if (changeStatusLl == null) {
                break missingId;
            }

            id = R.id.change_status_lll;
            RelativeLayout changeStatusLll = rootView.findViewById(id);
            if (changeStatusLll == null) {
                break missingId;
            }

            id = R.id.custom_status_title;
            // The view under custom_status_title must be a TitleBar; having the id alone is not
            // enough.
            TitleBar customStatusTitle = rootView.findViewById(id);
            if (customStatusTitle == null) {
                break missingId;
            }

            id = R.id.image_1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = rootView.findViewById(id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.llValidate;
            LinearLayout llValidate = rootView.findViewById(id);
            if (llValidate == null) {
                break missingId;
            }

            id = R.id.mTvInvalidate;
            TextView mTvInvalidate = rootView.findViewById(id);
            if (mTvInvalidate == null) {
                break missingId;
            }

            id = R.id.origin_status;
            TextView originStatus = rootView.findViewById(id);
            if (originStatus == null) {
                break missingId;
            }

            id = R.id.origin_status_ll;
            RelativeLayout originStatusLl = rootView.findViewById(id);
            if (originStatusLl == null) {
                break missingId;
            }

            id = R.id.origin_status_text;
            TextView originStatusText = rootView.findViewById(id);
            if (originStatusText == null) {
                break missingId;
            }

            id = R.id.person_text;
            TextView personText = rootView.findViewById(id);
            if (personText == null) {
                break missingId;
            }

            id = R.id.replace_num;
            EditText replaceNum = rootView.findViewById(id);
            if (replaceNum == null) {
                break missingId;
            }

            id = R.id.replace_status;
            TextView replaceStatus = rootView.findViewById(id);
            if (replaceStatus == null) {
                break missingId;
            }

            id = R.id.replace_text;
            TextView replaceText = rootView.findViewById(id);
            if (replaceText == null) {
                break missingId;
            }

            id = R.id.submit_status_change;
            TextView submitStatusChange = rootView.findViewById(id);
            if (submitStatusChange == null) {
                break missingId;
            }

            id = R.id.text_x;
            TextView textX = rootView.findViewById(id);
            if (textX == null) {
                break missingId;
            }

            id = R.id.text_x2;
            TextView textX2 = rootView.findViewById(id);
            if (textX2 == null) {
                break missingId;
            }

            id = R.id.tvEnter;
            TextView tvEnter = rootView.findViewById(id);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.id.tvEnterName;
            TextView tvEnterName = rootView.findViewById(id);
            if (tvEnterName == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view_4;
            View view4 = rootView.findViewById(id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view_5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            // Reached only when all 30 child lookups succeeded. The RelativeLayout cast of the
            // root is the last check and throws ClassCastException for a root of another type.
            return new ChangeCustomStatusLayoutBinding((RelativeLayout) rootView, changeBelong,
                    changeBelongLl, changeEnterLl, changeReason, changeResonEdit, changeStatusLl,
                    changeStatusLll, customStatusTitle, image1, llStatus, llValidate, mTvInvalidate,
                    originStatus, originStatusLl, originStatusText, personText, replaceNum,
                    replaceStatus, replaceText, submitStatusChange, textX, textX2, tvEnter,
                    tvEnterName, view, view1, view2, view3, view4, view5);
        }
        // getResourceName turns the failed id into its full name, in package:type/entry form, for
        // the message. bind never returns null, since this throw and the return above are its only
        // exits.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
