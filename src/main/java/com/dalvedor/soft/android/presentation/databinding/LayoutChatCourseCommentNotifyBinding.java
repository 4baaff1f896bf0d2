/*
 * Holds typed references to the LinearLayout root of layout_chat_course_comment_notify and three
 * of its child views. Both inflate overloads end in bind, which looks up each required id in a
 * fixed order and builds the holder only when all three are found. If an id is missing, bind
 * throws a NullPointerException that names it, and every field is final once the holder is built.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutChatCourseCommentNotifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvSendtime;

    /**
     * Private, so instances come only from bind, which has already confirmed that every view
     * passed here is non-null.
     */
    private LayoutChatCourseCommentNotifyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llNotice, @NonNull TextView tvResult,
            @NonNull TextView tvSendtime) {
        this.rootView = rootView;
        this.llNotice = llNotice;
        this.tvResult = tvResult;
        this.tvSendtime = tvSendtime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatCourseCommentNotifyBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to
        // resolve against, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatCourseCommentNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachment is refused here, so the root gets the parent's
        // LayoutParams and the call returns the root rather than the parent. Attaching is then
        // done explicitly, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_chat_course_comment_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatCourseCommentNotifyBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the first id not found. For
        // example, if ll_notice and tv_result exist but tv_sendtime does not, the message names
        // tv_sendtime.
        int id;
        missingId: {
            id = R.id.ll_notice;
            LinearLayout llNotice = rootView.findViewById(id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = rootView.findViewById(id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_sendtime;
            TextView tvSendtime = rootView.findViewById(id);
            if (tvSendtime == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new LayoutChatCourseCommentNotifyBinding((LinearLayout) rootView, llNotice,
                    tvResult, tvSendtime);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
