/*
 * Binds the input_general_layout layout, a LinearLayout root holding a text input and a title bar,
 * to typed fields. inflate creates the layout detached, adds it to the parent if asked, and calls
 * bind, which finds both children and throws, naming the first missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class InputGeneralLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGeneralInput;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after both children have been found.
   */
  private InputGeneralLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGeneralInput, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etGeneralInput = etGeneralInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it; the addView below attaches it when requested,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.input_general_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputGeneralLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.et_general_input;
      EditText etGeneralInput = rootView.findViewById(id);
      if (etGeneralInput == null) {
        break missingId;
      }

      // The title bar id comes from com.dalvedor.optimize.R, as in the other title-bar bindings
      // here.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new InputGeneralLayoutBinding((LinearLayout) rootView, etGeneralInput, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
