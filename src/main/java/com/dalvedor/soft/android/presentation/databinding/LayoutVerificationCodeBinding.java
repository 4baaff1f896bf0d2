/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a view of its own. inflate attaches the layout's content to the parent,
 * then bind finds the input field and the code container by id under it. bind does not cast the
 * root, so any View is accepted.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final LinearLayout llCodeContainer;

  private LayoutVerificationCodeBinding(@NonNull View rootView, @NonNull EditText etInputCode,
      @NonNull LinearLayout llCodeContainer) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.llCodeContainer = llCodeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required since it becomes the binding's root; a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent; its return value is not
    // kept because bind searches from parent.
    inflater.inflate(R.layout.layout_verification_code, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_input_code;
      EditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.ll_code_container;
      LinearLayout llCodeContainer = rootView.findViewById(id);
      if (llCodeContainer == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the same parent that was passed to
      // inflate.
      return new LayoutVerificationCodeBinding(rootView, etInputCode, llCodeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
