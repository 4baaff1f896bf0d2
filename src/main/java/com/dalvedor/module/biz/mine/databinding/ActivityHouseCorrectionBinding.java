/*
 * Binds the house correction list layout, a LinearLayout root holding only a DropDownMenu. The
 * inflate methods inflate the layout and pass the root to bind, which checks the single child.
 * Bind returns a binding when the menu is found and otherwise throws naming its id.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.DropDownMenu;

/**
 * 房源纠错
 */
public final class ActivityHouseCorrectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child exposed; all content of this screen is reached through the DropDownMenu.
     */
    @NonNull
    public final DropDownMenu dropDownMenu;

    private ActivityHouseCorrectionBinding(@NonNull LinearLayout rootView,
                                           @NonNull DropDownMenu dropDownMenu) {
        this.rootView = rootView;
        this.dropDownMenu = dropDownMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHouseCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHouseCorrectionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind always receives the inflated root; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_house_correction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHouseCorrectionBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the message below can name only dropDownMenu.
        missingId: {
            id = R.id.dropDownMenu;
            DropDownMenu dropDownMenu = rootView.findViewById(id);
            if (dropDownMenu == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout root is not a LinearLayout.
            return new ActivityHouseCorrectionBinding((LinearLayout) rootView, dropDownMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
