/*
 * Binds the tvRoomCount text view and the tvRoomCountChecked view of the item_list_room_count
 * layout under a RelativeLayout top view. inflate builds the tree and passes it to bind. bind
 * finds both children in order and builds the holder, or throws with the resource name of the
 * first one missing.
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

public final class ItemListRoomCountBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvRoomCount;

  /**
   * Declared as a plain View despite its prefix, so any view type with this ID is accepted and no
   * cast can fail on it.
   */
  public final View tvRoomCountChecked;

  private ItemListRoomCountBinding(RelativeLayout rootView, TextView tvRoomCount,
      View tvRoomCountChecked) {
    this.rootView = rootView;
    this.tvRoomCount = tvRoomCount;
    this.tvRoomCountChecked = tvRoomCountChecked;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRoomCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRoomCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. The conditional addView below is the only place the view joins
    // parent, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_room_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRoomCountBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // tvRoomCount is checked before tvRoomCountChecked. If both are absent, only tvRoomCount
    // appears in the message, because the first break skips the second lookup.
    missingId: {
      id = R.id.tvRoomCount;
      TextView tvRoomCount = rootView.findViewById(id);
      if (tvRoomCount == null) {
        break missingId;
      }

      id = R.id.tvRoomCountChecked;
      // Assigning to View means this lookup can fail only by returning null, never by
      // ClassCastException.
      View tvRoomCountChecked = rootView.findViewById(id);
      if (tvRoomCountChecked == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the top view has another type, even
      // with both children present.
      return new ItemListRoomCountBinding((RelativeLayout) rootView, tvRoomCount, tvRoomCountChecked);
    }
    // getResourceName converts the failed numeric id into a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
