/*
 * Holds typed references to the views of the activity_choose_districts layout, so callers need no
 * lookups by id. Both inflate methods inflate that layout and hand its root to bind. bind can also
 * be called on a root inflated elsewhere. It finds each required child in a fixed order, stops at
 * the first one absent and throws with that view's resource name, so a binding exists only once
 * every view is found.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityChooseDistrictsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListviewBinding listDistricts;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDistrict;

  private ActivityChooseDistrictsBinding(@NonNull LinearLayout rootView,
      @NonNull ListviewBinding listDistricts, @NonNull TitleBar titleBar,
      @NonNull TextView tvDistrict) {
    this.rootView = rootView;
    this.listDistricts = listDistricts;
    this.titleBar = titleBar;
    this.tvDistrict = tvDistrict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDistrictsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets default layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDistrictsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and parent only supplies layout params. The add below runs
    // only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_districts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDistrictsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      View listDistricts;
      id = R.id.list_districts;
      listDistricts = rootView.findViewById(id);
      if (listDistricts == null) {
        break missingId;
      }
      // list_districts is an included layout, so it gets its own nested binding, whose bind may
      // throw for a child it lacks.
      ListviewBinding binding_listDistricts = ListviewBinding.bind(listDistricts);

      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChooseDistrictsBinding((LinearLayout) rootView, binding_listDistricts,
          titleBar, tvDistrict);
    }
    // Reached only by a break, with id still naming the first view not found; for example, a
    // missing tv_district puts that id's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
