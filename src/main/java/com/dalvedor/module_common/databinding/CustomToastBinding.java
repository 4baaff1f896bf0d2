/*
 * Binds the custom_toast layout. Its root LinearLayout is exposed twice, through getRoot and as
 * toastCustomParent, next to one required text view. inflate builds the view tree and hands it to
 * bind. bind looks up the child by id and either returns a binding that holds all three references
 * or throws when the child is absent.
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

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastCustomParent;

  @NonNull
  public final TextView tvToastContent;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toastCustomParent, @NonNull TextView tvToastContent) {
    this.rootView = rootView;
    this.toastCustomParent = toastCustomParent;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break reports the view that is missing.
    LinearLayout toastCustomParent = (LinearLayout) rootView;
      // The root is cast to LinearLayout before any lookup. A root of another type therefore fails
      // with ClassCastException rather than with the missing-view error.
      int id;
      missingId: {
          id = R.id.tvToastContent;
          TextView tvToastContent = rootView.findViewById(id);
          if (tvToastContent == null) {
              break missingId;
          }

          // This line is reached only when the lookup succeeds. The same root object is passed
          // both as rootView and as toastCustomParent.
          return new CustomToastBinding((LinearLayout) rootView, toastCustomParent, tvToastContent);
      }
    // getResourceName turns the numeric id into its package-qualified resource name. The message
    // then names the missing view, here the one for tvToastContent, rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
