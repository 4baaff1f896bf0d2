/*
 * Wraps the layout_customer_more_popupwindow layout, rooted in a CardView, in an object holding
 * three TextView entries and the plain View viewLine. inflate creates the tree from
 * R.layout.layout_customer_more_popupwindow. bind checks tvDefault, tvDelete, tvEdit and viewLine
 * in that order and throws for the first one that is absent.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class LayoutCustomerMorePopupwindowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private LayoutCustomerMorePopupwindowBinding(@NonNull CardView rootView,
      @NonNull TextView tvDefault, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerMorePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the returned root is the CardView itself. With attachToParent true, the
   * root is then added by addView, and a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutCustomerMorePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer_more_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed for a binding to exist. For example, if tvEdit is absent, tvDefault
   * and tvDelete have already been found and the message names tvEdit.
   */
  @NonNull
  public static LayoutCustomerMorePopupwindowBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView; otherwise ClassCastException is thrown.
      return new LayoutCustomerMorePopupwindowBinding((CardView) rootView, tvDefault, tvDelete,
          tvEdit, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
