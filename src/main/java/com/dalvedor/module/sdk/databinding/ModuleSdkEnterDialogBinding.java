/*
 * Gives typed access to the module_sdk_enter_dialog layout: a LinearLayout root with title,
 * content and button-content TextViews and a view named horizontalLine. The inflate overloads
 * build the tree and pass it to bind. bind resolves the four children by id and stops at the first
 * one it cannot find, throwing with that id's name.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleSdkEnterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvEnterDialogBtnContent;

  @NonNull
  public final TextView tvEnterDialogContent;

  @NonNull
  public final TextView tvEnterDialogTitle;

  /**
   * Private so every instance comes from bind with all four children already found.
   */
  private ModuleSdkEnterDialogBinding(@NonNull LinearLayout rootView, @NonNull View horizontalLine,
      @NonNull TextView tvEnterDialogBtnContent, @NonNull TextView tvEnterDialogContent,
      @NonNull TextView tvEnterDialogTitle) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.tvEnterDialogBtnContent = tvEnterDialogBtnContent;
    this.tvEnterDialogContent = tvEnterDialogContent;
    this.tvEnterDialogTitle = tvEnterDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkEnterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Default form: no parent to lend layout params, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkEnterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root comes back; any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.module_sdk_enter_dialog, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkEnterDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order of lookups decides which id the error names. If only the title is missing, it is
    // reported after the other three have been found.
    missingId: {
      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tv_enter_dialog_btn_content;
      TextView tvEnterDialogBtnContent = rootView.findViewById(id);
      if (tvEnterDialogBtnContent == null) {
        break missingId;
      }

      id = R.id.tv_enter_dialog_content;
      TextView tvEnterDialogContent = rootView.findViewById(id);
      if (tvEnterDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_enter_dialog_title;
      TextView tvEnterDialogTitle = rootView.findViewById(id);
      if (tvEnterDialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ModuleSdkEnterDialogBinding((LinearLayout) rootView, horizontalLine,
          tvEnterDialogBtnContent, tvEnterDialogContent, tvEnterDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
