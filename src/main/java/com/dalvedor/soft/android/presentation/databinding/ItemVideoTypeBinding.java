/*
 * Binds the item_video_type layout, a RelativeLayout root with a TextView and a plain View. bind
 * looks them up in order, tv_item_type then view_item_type, and throws naming the first absent id.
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

public final class ItemVideoTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemType;

  /**
   * Typed as View, so callers get only generic View methods on it without a cast.
   */
  @NonNull
  public final View viewItemType;

  private ItemVideoTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItemType,
      @NonNull View viewItemType) {
    this.rootView = rootView;
    this.tvItemType = tvItemType;
    this.viewItemType = viewItemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding through addView rather than attachToRoot keeps the returned view the layout root that
    // bind expects. With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_video_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_item_type;
      TextView tvItemType = rootView.findViewById(id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.view_item_type;
      View viewItemType = rootView.findViewById(id);
      if (viewItemType == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemVideoTypeBinding((RelativeLayout) rootView, tvItemType, viewItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
