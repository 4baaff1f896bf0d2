/*
 * Binds the views of the item_activity_card_bg_selector layout to typed fields: inflate builds the
 * view tree and hands its root to bind, which looks up the required child by ID and wraps it with
 * the root in one immutable holder. The root itself serves as clContainer, so only ivSelected
 * needs a lookup.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemActivityCardBgSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivSelected;

  private ItemActivityCardBgSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCardBgSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCardBgSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root; attaching stays
    // false so the call returns the inflated root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.item_activity_card_bg_selector, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCardBgSelectorBinding bind(@NonNull View rootView) {
    // clContainer and rootView are the same object; a root that is not a ConstraintLayout fails
    // here with ClassCastException.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      return new ItemActivityCardBgSelectorBinding((ConstraintLayout) rootView, clContainer,
          ivSelected);
    }
    // If ivSelected is absent, id still holds R.id.ivSelected, so the message ends with its
    // resource name, in the form "<package>:id/ivSelected".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
