/*
 * Holds typed references to the views of the activity_message_detail layout: a RecyclerView, two
 * TextViews and a TitleBar under a RelativeLayout root. Callers can inflate the layout here or
 * pass an already inflated root to bind, and both paths end in bind. bind looks up every required
 * view by id and either builds the holder or throws. The instance keeps only final view
 * references, so it stays valid for as long as that view hierarchy does.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; like every field it is final and fixed
   * at construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCheckNow;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TitleBar tvMessageDetail;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after each lookup
   * returned non-null.
   */
  private ActivityMessageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull TextView tvCheckNow,
      @NonNull TextView tvMessageContent, @NonNull TitleBar tvMessageDetail) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.tvCheckNow = tvCheckNow;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDetail = tvMessageDetail;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the same type bind casts the root
   * to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout root itself; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id; only a full
    // run reaches the return inside it. Lookups run in field order, so only the first missing view
    // is reported.
    missingId: {
      // These ids come from com.dalvedor.soft.android.Presentation.R rather than the imported R. The
      // search still covers only rootView and its descendants.
      id = com.dalvedor.soft.android.Presentation.R.id.rvItems;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCheckNow;
      TextView tvCheckNow = rootView.findViewById(id);
      if (tvCheckNow == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvMessageContent;
      TextView tvMessageContent = rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvMessageDetail;
      TitleBar tvMessageDetail = rootView.findViewById(id);
      if (tvMessageDetail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityMessageDetailBinding((RelativeLayout) rootView, rvItems, tvCheckNow,
          tvMessageContent, tvMessageDetail);
    }
    // Example: if tvCheckNow is absent, id still holds its value here and the message ends with
    // its full resource name, in the form package:id/tvCheckNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
