/*
 * Binds the fragment_mini_poster_bg_6 layout to typed fields for its card, corner image view and
 * three text views. Callers inflate through either inflate overload, both of which finish in bind,
 * or pass an existing tree to bind directly. bind looks the five views up one after another and
 * constructs the binding only when none is missing; the first missing ID ends the chain and is
 * reported in a NullPointerException. The fields are final and set once, so every field of a
 * returned binding refers to a view that was found.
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

public final class FragmentMiniPosterBg6Binding implements ViewBinding {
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

    private FragmentMiniPosterBg6Binding(@NonNull ConstraintLayout rootView,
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
    public static FragmentMiniPosterBg6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMiniPosterBg6Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the inflater is not asked to attach, the inflated root is what reaches bind;
        // attaching, when requested, happens through addView after inflation.
        View root = inflater.inflate(R.layout.fragment_mini_poster_bg_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiniPosterBg6Binding bind(@NonNull View rootView) {
        // Before each findViewById, id is set to the ID being searched, so it holds the first
        // missing one when the nested checks stop; for example, a layout lacking only watchTmp
        // leaves id equal to R.id.watchTmp.
        int id;
        missingId:
        {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(R.id.cardView);
            if (cardView != null) {
                // mQrCode, miniDescription and miniName resolve through
                // com.dalvedor.soft.android.Presentation.R. The other two resolve through the
                // imported R.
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
                                // Reached only when all five views were found; the cast to
                                // ConstraintLayout fails with ClassCastException if the layout's
                                // root is a different view type.
                                return new FragmentMiniPosterBg6Binding((ConstraintLayout) rootView,
                                        cardView, mQrCode, miniDescription, miniName, watchTmp);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the failing numeric ID to its resource name, which is appended
        // to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
