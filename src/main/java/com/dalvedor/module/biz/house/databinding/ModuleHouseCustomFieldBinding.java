/*
 * Binds the module_house_custom_field layout: a LinearLayout root holding two text views, one
 * under tv_field_name and one under tv_field_value. The inflate overloads feed their root into
 * bind, which requires both text views and throws, naming the first one missing, if either is
 * absent.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseCustomFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFieldName;

  @NonNull
  public final TextView tvFieldValue;

  private ModuleHouseCustomFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFieldName, @NonNull TextView tvFieldValue) {
    this.rootView = rootView;
    this.tvFieldName = tvFieldName;
    this.tvFieldValue = tvFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand. A true attachToParent with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.module_house_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseCustomFieldBinding bind(@NonNull View rootView) {
    int id;
    // On an early break, id still holds the id that was looked up last and failed.
    missingId: {
      // The layout uses snake_case ids, and each one is bound to its camelCase field:
      // tv_field_name to tvFieldName, and tv_field_value to tvFieldValue.
      id = R.id.tv_field_name;
      TextView tvFieldName = rootView.findViewById(id);
      if (tvFieldName == null) {
        break missingId;
      }

      id = R.id.tv_field_value;
      TextView tvFieldValue = rootView.findViewById(id);
      if (tvFieldValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new ModuleHouseCustomFieldBinding((LinearLayout) rootView, tvFieldName, tvFieldValue);
    }
    // The missing id is resolved to its full resource name, such as "<package>:id/tv_field_value",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
