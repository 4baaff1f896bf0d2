/*
 * Binds the item_choose_photo_title layout's RelativeLayout root and its two required children, a
 * plain View and a TextView, to final fields. inflate builds the tree and delegates to bind, which
 * looks up bottom_line and then title_item_text and throws naming the first one absent.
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

public final class ItemChoosePhotoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView titleItemText;

  private ItemChoosePhotoTitleBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull TextView titleItemText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.titleItemText = titleItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePhotoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePhotoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_photo_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePhotoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      // bottomLine is typed as plain View, so a view of any class with this ID satisfies the
      // lookup; only title_item_text must be a TextView.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.title_item_text;
      TextView titleItemText = rootView.findViewById(id);
      if (titleItemText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException even after both children were found.
      return new ItemChoosePhotoTitleBinding((RelativeLayout) rootView, bottomLine, titleItemText);
    }
    // Only a break reaches here, so id is bottom_line or title_item_text, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
