/*
 * Gives typed access to the five views of the activity_virtual_phone_bind layout under its
 * ConstraintLayout root. Inflating goes through bind, which fetches each view by id in field
 * order. It either constructs the binding with all of them or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVirtualPhoneBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etBindPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final ShapeTextView tvVerify;

  /**
   * Private, so every instance comes from bind with all five references already checked non-null.
   */
  private ActivityVirtualPhoneBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etBindPhone, @NonNull TitleBar titleBar,
      @NonNull TextView tvBindPhone, @NonNull ShapeTextView tvSubmit,
      @NonNull ShapeTextView tvVerify) {
    this.rootView = rootView;
    this.etBindPhone = etBindPhone;
    this.titleBar = titleBar;
    this.tvBindPhone = tvBindPhone;
    this.tvSubmit = tvSubmit;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the returned view is the layout root; when attachToParent
    // is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_virtual_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualPhoneBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If tvSubmit alone were missing, three lookups would succeed, the fourth would break here
    // with id holding R.id.tvSubmit, and the message would name that id.
    missingId: {
      id = R.id.etBindPhone;
      ShapeEditText etBindPhone = rootView.findViewById(id);
      if (etBindPhone == null) {
        break missingId;
      }

      // Uses the title_bar id for the titleBar field.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      ShapeTextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ActivityVirtualPhoneBindBinding((ConstraintLayout) rootView, etBindPhone,
          titleBar, tvBindPhone, tvSubmit, tvVerify);
    }
    // Builds the message from the id's resource name, so the failure points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
