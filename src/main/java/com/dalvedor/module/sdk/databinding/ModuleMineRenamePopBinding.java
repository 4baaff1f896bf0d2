/*
 * Binds the rename pop layout, keeping its LinearLayout root, an EditText and three TextViews as
 * typed fields. inflate builds the view tree and passes the root to bind. bind checks each
 * required id once and throws an exception naming the first one that is missing. Callers reach
 * every child through the returned binding without further lookups.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * A view binding class for the layout file R.layout.module_mine_rename_pop.
 */
public final class ModuleMineRenamePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read and set the entered text without casting.
   */
  @NonNull
  public final EditText etRename;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRenameCancel;

  @NonNull
  public final TextView tvRenameConfirm;

  private ModuleMineRenamePopBinding(@NonNull LinearLayout rootView, @NonNull EditText etRename,
      @NonNull TextView title, @NonNull TextView tvRenameCancel,
      @NonNull TextView tvRenameConfirm) {
    this.rootView = rootView;
    this.etRename = etRename;
    this.title = title;
    this.tvRenameCancel = tvRenameCancel;
    this.tvRenameConfirm = tvRenameConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineRenamePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineRenamePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false keeps layout params from the parent while the view
    // stays detached until the step below.
    View root = inflater.inflate(R.layout.module_mine_rename_pop, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineRenamePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_rename;
      EditText etRename = rootView.findViewById(id);
      if (etRename == null) {
        break missingId;
      }

      // The plain id title is looked up like any other id, and it is the second one checked.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_rename_cancel;
      TextView tvRenameCancel = rootView.findViewById(id);
      if (tvRenameCancel == null) {
        break missingId;
      }

      id = R.id.tv_rename_confirm;
      TextView tvRenameConfirm = rootView.findViewById(id);
      if (tvRenameConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different type throws ClassCastException here.
      return new ModuleMineRenamePopBinding((LinearLayout) rootView, etRename, title,
          tvRenameCancel, tvRenameConfirm);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
