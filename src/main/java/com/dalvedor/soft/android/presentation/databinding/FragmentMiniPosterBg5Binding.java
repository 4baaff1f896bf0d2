/*
 * Gives typed access to the fragment_mini_poster_bg_5 layout's card, corner image view and two
 * text views. Both inflate overloads build the view tree and delegate to bind, which can also be
 * called on a tree inflated elsewhere. bind requires four views, looked up in the order card,
 * mQrCode, miniDescription, miniName, and throws on the first one missing. A returned binding
 * therefore never holds a null field, and its final fields keep it tied to one tree.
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

public final class FragmentMiniPosterBg5Binding implements ViewBinding {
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

    private FragmentMiniPosterBg5Binding(@NonNull ConstraintLayout rootView,
                                         @NonNull CardView cardView, @NonNull CornerImageView mQrCode,
                                         @NonNull TextView miniDescription, @NonNull TextView miniName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.mQrCode = mQrCode;
        this.miniDescription = miniDescription;
        this.miniName = miniName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMiniPosterBg5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMiniPosterBg5Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself; when attachToParent is true,
        // addView attaches it afterwards, so bind always receives the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_mini_poster_bg_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMiniPosterBg5Binding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if mQrCode is found but miniDescription is not,
        // control falls out of the labeled block with id set to the miniDescription ID, and that
        // is the name put in the error.
        int id;
        missingId:
        {
            id = R.id.cardView;
            CardView cardView = rootView.findViewById(R.id.cardView);
            if (cardView != null) {
                // The remaining IDs come from com.dalvedor.soft.android.Presentation.R, not the
                // imported R used for cardView.
                id = com.dalvedor.soft.android.Presentation.R.id.mQrCode;
                CornerImageView mQrCode = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.mQrCode);
                if (mQrCode != null) {
                    id = com.dalvedor.soft.android.Presentation.R.id.miniDescription;
                    TextView miniDescription = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.miniDescription);
                    if (miniDescription != null) {
                        id = com.dalvedor.soft.android.Presentation.R.id.miniName;
                        TextView miniName = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.miniName);
                        if (miniName != null) {
                            // The constructor runs only when all four views exist, and the cast
                            // requires the layout's top-level view to be a ConstraintLayout.
                            return new FragmentMiniPosterBg5Binding((ConstraintLayout) rootView,
                                    cardView, mQrCode, miniDescription, miniName);
                        }
                    }
                }
            }
        }
        // The numeric ID is converted to its resource name so the exception message points at the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
