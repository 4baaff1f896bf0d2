/*
 * Binds the dialog_common layout: a LinearLayout root with title, description, left and right text
 * views plus two plain views. inflate always ends in bind, which resolves the six children by id
 * in declaration order and stops at the first one missing. The binding keeps direct references, so
 * callers reach each view through a public final field instead of repeating lookups.
 */
package com.dalvedor.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break reports the view that is missing.
    int id;
      missingId: {
          // Lookups run in the order tvDesc, tvLeft, tvRight, tvTitle, view, view2. That order
          // decides which id is reported when several are missing: with both tvLeft and view2
          // absent, only tvLeft is named.
          id = R.id.tvDesc;
          TextView tvDesc = rootView.findViewById(id);
          if (tvDesc == null) {
              break missingId;
          }

          id = R.id.tvLeft;
          TextView tvLeft = rootView.findViewById(id);
          if (tvLeft == null) {
              break missingId;
          }

          id = R.id.tvRight;
          TextView tvRight = rootView.findViewById(id);
          if (tvRight == null) {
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

          id = R.id.view2;
          View view2 = rootView.findViewById(id);
          if (view2 == null) {
              break missingId;
          }

          // The cast to LinearLayout comes last. An unexpected root type therefore surfaces as
          // ClassCastException only after all six children have resolved.
          return new DialogCommonBinding((LinearLayout) rootView, tvDesc, tvLeft, tvRight, tvTitle, view,
                  view2);
      }
    // Expands the id left by the failed step into its resource name for the message. A missing
    // view always breaks out before the constructor runs, so no partial binding is ever built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
