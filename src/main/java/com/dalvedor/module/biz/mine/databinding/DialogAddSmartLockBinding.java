/*
 * Binds the dialog_add_smart_lock layout, a LinearLayout root holding an EditText, two text views
 * and a plain View, to a holder of typed, final fields. inflate produces the tree, and bind finds
 * the four children by id. bind throws for the first absent one before any holder exists.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class DialogAddSmartLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLockName;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any class placed under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DialogAddSmartLockBinding(@NonNull LinearLayout rootView, @NonNull EditText etLockName,
      @NonNull TextView tvAdd, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.etLockName = etLockName;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached, so the caller must attach getRoot
   * itself.
   */
  @NonNull
  public static DialogAddSmartLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSmartLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes the following addView throw.
    View root = inflater.inflate(R.layout.dialog_add_smart_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSmartLockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order is etLockName, tvAdd, tvTitle, view; a layout lacking both tvAdd and view
    // reports tvAdd, the second lookup.
    missingId: {
      id = R.id.etLockName;
      EditText etLockName = rootView.findViewById(id);
      if (etLockName == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DialogAddSmartLockBinding((LinearLayout) rootView, etLockName, tvAdd, tvTitle,
          view);
    }
    // Resolves the failed id to its package-qualified name for the message; rootView supplies the
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
