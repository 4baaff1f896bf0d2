/*
 * Binds a popup layout made of a background view and a list of selectable design templates under a
 * LinearLayout root. inflate creates the popup view unattached, optionally adds it to a parent,
 * and calls bind. bind looks up the background and then the list, and throws an exception that
 * names the first missing ID.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMinePopupPosterDesignBinding implements ViewBinding {
    /**
     * Typed as a plain View, so any view under R.id.mBackground satisfies the lookup without a
     * cast.
     */
    @NonNull
    public final View mBackground;

    /**
     * 展示可选模板
     */
    @NonNull
    public final RecyclerView mRvDesign;
    /**
     * Set from the cast root in bind and returned by getRoot.
     */
    private final LinearLayout rootView;

    private ModuleMinePopupPosterDesignBinding(@NonNull LinearLayout rootView, @NonNull View mBackground, @NonNull RecyclerView mRvDesign) {
        this.rootView = rootView;
        this.mBackground = mBackground;
        this.mRvDesign = mRvDesign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMinePopupPosterDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMinePopupPosterDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the popup root rather than the parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.module_mine_popup_poster_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMinePopupPosterDesignBinding bind(@NonNull View rootView) {
        // id follows the current lookup. If mRvDesign is missing, the message names it, because id
        // was reassigned after mBackground was found.
        int id = R.id.mBackground;
        View mBackground = rootView.findViewById(id);
        if (mBackground != null) {
            id = R.id.mRvDesign;
            RecyclerView mRvDesign = rootView.findViewById(id);
            if (mRvDesign != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ModuleMinePopupPosterDesignBinding((LinearLayout) rootView, mBackground, mRvDesign);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
