/*
 * Wraps the chat_assistant_default layout, which exposes no child views, so bind only checks the
 * root and casts it to LinearLayout.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ChatAssistantDefaultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ChatAssistantDefaultBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatAssistantDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAssistantDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root stays the layout itself; addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.chat_assistant_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatAssistantDefaultBinding bind(@NonNull View rootView) {
        // This check is needed because casting null succeeds in Java, so without it a binding with
        // a null root would be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ChatAssistantDefaultBinding((LinearLayout) rootView);
    }
}
