/*
 * Binds layout_chat_vr_order, holding its RelativeLayout root and three TextViews. Both inflate
 * overloads lead to bind, which resolves the ids in a fixed order and creates the holder only when
 * all of them are present. A missing view stops the lookup and raises a NullPointerException
 * naming its id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutChatVrOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvChatHouseInfoContent;

    @NonNull
    public final TextView tvChatVrOrderContent;

    @NonNull
    public final TextView tvSendTime;

    /**
     * Private; instances exist only after bind has found every view.
     */
    private LayoutChatVrOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvChatHouseInfoContent, @NonNull TextView tvChatVrOrderContent,
            @NonNull TextView tvSendTime) {
        this.rootView = rootView;
        this.tvChatHouseInfoContent = tvChatHouseInfoContent;
        this.tvChatVrOrderContent = tvChatVrOrderContent;
        this.tvSendTime = tvSendTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChatVrOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChatVrOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, while false makes inflate return the layout root that
        // bind needs; the root is attached below only on request.
        View root = inflater.inflate(R.layout.layout_chat_vr_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChatVrOrderBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so the error path reports whichever id broke out of the
        // block.
        int id;
        missingId: {
            id = R.id.tv_chat_house_info_content;
            TextView tvChatHouseInfoContent = rootView.findViewById(id);
            if (tvChatHouseInfoContent == null) {
                break missingId;
            }

            id = R.id.tv_chat_vr_order_content;
            TextView tvChatVrOrderContent = rootView.findViewById(id);
            if (tvChatVrOrderContent == null) {
                break missingId;
            }

            // This id is spelled in camel case, unlike the two before it, so the layout must
            // declare exactly tvSendTime.
            id = R.id.tvSendTime;
            TextView tvSendTime = rootView.findViewById(id);
            if (tvSendTime == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other root type throws ClassCastException.
            return new LayoutChatVrOrderBinding((RelativeLayout) rootView, tvChatHouseInfoContent,
                    tvChatVrOrderContent, tvSendTime);
        }
        // Turns the id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
