/*
 * Holds direct references to the three TextViews of the chat_action_toolbar layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind, and bind can also be called on a
 * view inflated elsewhere. bind finds each child by id and builds an immutable holder, or throws
 * naming the first id it could not find. getRoot hands back the same root that bind received.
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

public final class ChatActionToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAction1;

    @NonNull
    public final TextView btnAction2;

    @NonNull
    public final TextView btnAction3;

    private ChatActionToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnAction1, @NonNull TextView btnAction2,
            @NonNull TextView btnAction3) {
        this.rootView = rootView;
        this.btnAction1 = btnAction1;
        this.btnAction2 = btnAction2;
        this.btnAction3 = btnAction3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatActionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, so the
        // root's own layout_ attributes are not applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatActionToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params for the root
        // without adding it. Adding is left to the step below, so root stays the inflated layout
        // and not the parent.
        View root = inflater.inflate(R.layout.chat_action_toolbar, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatActionToolbarBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each step writes its id before looking it up, so a break leaves id holding the view that
        // was not found. For example, if btnAction1 and btnAction2 exist but btnAction3 does not,
        // the third break fires with id equal to R.id.btnAction3.
        missingId: {
            id = R.id.btnAction1;
            TextView btnAction1 = rootView.findViewById(id);
            if (btnAction1 == null) {
                break missingId;
            }

            id = R.id.btnAction2;
            TextView btnAction2 = rootView.findViewById(id);
            if (btnAction2 == null) {
                break missingId;
            }

            id = R.id.btnAction3;
            TextView btnAction3 = rootView.findViewById(id);
            if (btnAction3 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ChatActionToolbarBinding((LinearLayout) rootView, btnAction1, btnAction2,
                    btnAction3);
        }
        // getResourceName turns the numeric id into its full name, so the message shows which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
