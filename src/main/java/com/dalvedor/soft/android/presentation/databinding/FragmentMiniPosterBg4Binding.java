/*
 * Holds typed references to the views of the fragment_mini_poster_bg_4 layout: a card, a corner
 * image view and three text views. The inflate overloads create the layout and pass its root to
 * bind, which is also the entry point for a view tree that already exists. bind checks five IDs in
 * order, card first and watchTmp last, and returns a binding only if all five are found. The first
 * absent one is reported by name in a NullPointerException, so a returned binding never holds a
 * null field.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.android.ui.widget.CornerImageView;
import com.dalvedor.soft.android.presentation.R;

public final class FragmentMiniPosterBg4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CornerImageView mQrCode;

    @NonNull
    public final TextView miniDescription;

    @NonNull
    public final TextView miniName;

    @NonNull
    public final TextView watchTmp;

    private FragmentMiniPosterBg4Binding(@NonNull ConstraintLayout rootView,
                                         @NonNull CardView cardView, @NonNull CornerImageView mQrCode,
                                         @NonNull TextView miniDescription, @NonNull TextView miniName,
                                         @NonNull TextView watchTmp) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.mQrCode = mQrCode;
        this.miniDescription = miniDescription;
        this.miniName = miniName;
        this.watchTmp = watchTmp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiniPosterBg4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMiniPosterBg4Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView means the view given to bind is
        // always the layout's own root, which bind requires to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_mini_poster_bg_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiniPosterBg4Binding bind(@NonNull View rootView) {
        // id always equals the ID of the lookup being tried, so when a check fails and control
        // leaves the labeled block without returning, it identifies the failed view; if cardView
        // and mQrCode are found but miniDescription is not, id holds the miniDescription ID.
        int id;
        missingId:
        {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(R.id.cardView);
            if (cardView != null) {
                // These three IDs are read from com.dalvedor.soft.android.Presentation.R, while
                // cardView and watchTmp come from the imported R. Changing the layout's IDs means
                // checking both classes.
                id = com.dalvedor.soft.android.Presentation.R.id.mQrCode;
                CornerImageView mQrCode = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.mQrCode);
                if (mQrCode != null) {
                    id = com.dalvedor.soft.android.Presentation.R.id.miniDescription;
                    TextView miniDescription = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.miniDescription);
                    if (miniDescription != null) {
                        id = com.dalvedor.soft.android.Presentation.R.id.miniName;
                        TextView miniName = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.miniName);
                        if (miniName != null) {
                            id = R.id.watchTmp;
                            TextView watchTmp = rootView.findViewById(R.id.watchTmp);
                            if (watchTmp != null) {
                                // This constructor is reached only after all five lookups pass;
                                // the root is cast to ConstraintLayout, so a different top-level
                                // view type throws ClassCastException here.
                                return new FragmentMiniPosterBg4Binding((ConstraintLayout) rootView,
                                        cardView, mQrCode, miniDescription, miniName, watchTmp);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message, so a
        // missing miniName is reported by that ID's name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
