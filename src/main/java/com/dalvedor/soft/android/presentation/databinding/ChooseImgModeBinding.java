/*
 * Holds direct references to the three buttons and the separator of the choose_img_mode layout.
 * The inflate overloads inflate that layout and hand its root to bind. bind looks up the four ids
 * in a fixed order and returns a binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first id that is absent.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ChooseImgModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLocalImg;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final LinearLayout lineSeperator;

  private ChooseImgModeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnLocalImg, @NonNull Button btnTakePhoto,
      @NonNull LinearLayout lineSeperator) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLocalImg = btnLocalImg;
    this.btnTakePhoto = btnTakePhoto;
    this.lineSeperator = lineSeperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseImgModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseImgModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root comes back. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.choose_img_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseImgModeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    // The break leaves id set to the first view not found. Example: with btnLocalImg missing,
    // btnCancel is found, the search stops, and btnTakePhoto and lineSeperator are never checked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLocalImg;
      Button btnLocalImg = rootView.findViewById(id);
      if (btnLocalImg == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      Button btnTakePhoto = rootView.findViewById(id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // The separator must be a LinearLayout; a view of another class under this id fails with a
      // ClassCastException at this assignment.
      id = R.id.lineSeperator;
      LinearLayout lineSeperator = rootView.findViewById(id);
      if (lineSeperator == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ChooseImgModeBinding((LinearLayout) rootView, btnCancel, btnLocalImg, btnTakePhoto,
          lineSeperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
