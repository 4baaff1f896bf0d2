/*
 * Gives typed access to the views of the module_sdk_data_pop_window layout, whose root is an
 * ArrowRectangleView holding four LinearLayout containers, four name TextViews, four data
 * TextViews and one more TextView, tvAData. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each required child by id and builds the binding only once all thirteen
 * are found. The binding keeps nothing but final references into that one tree, so a newly
 * inflated tree needs its own bind call.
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
import com.dalvedor.module.sdk.ui.popupwindow.ArrowRectangleView;

public final class ModuleSdkDataPopWindowBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the very view passed to bind, cast to
   * ArrowRectangleView.
   */
  @NonNull
  private final ArrowRectangleView rootView;

  /**
   * The numbered fields form four sets, containerN, nameN and dataN for N from 1 to 4, each set by
   * its own id lookup; the binding records nothing about how they nest.
   */
  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final LinearLayout container4;

  @NonNull
  public final TextView data1;

  @NonNull
  public final TextView data2;

  @NonNull
  public final TextView data3;

  @NonNull
  public final TextView data4;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView tvAData;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ModuleSdkDataPopWindowBinding(@NonNull ArrowRectangleView rootView,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2,
      @NonNull LinearLayout container3, @NonNull LinearLayout container4, @NonNull TextView data1,
      @NonNull TextView data2, @NonNull TextView data3, @NonNull TextView data4,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3,
      @NonNull TextView name4, @NonNull TextView tvAData) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.data1 = data1;
    this.data2 = data2;
    this.data3 = data3;
    this.data4 = data4;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.name4 = name4;
    this.tvAData = tvAData;
  }

  @Override
  @NonNull
  public ArrowRectangleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkDataPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkDataPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the parent only lends layout params. With true,
    // inflate would return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.module_sdk_data_pop_window, parent, false);
    // With attachToParent true and a null parent, the call below throws a NullPointerException, so
    // callers must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkDataPopWindowBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is overwritten before each lookup, so after a break it holds the first id not found. For
    // example, if container1 and container2 exist but container3 does not, the error names
    // container3 and the later ids are never checked.
    missingId: {
      id = R.id.container1;
      // findViewById searches rootView and all its descendants, so each id only has to occur
      // somewhere in the tree.
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      LinearLayout container3 = rootView.findViewById(id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container4;
      LinearLayout container4 = rootView.findViewById(id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.data1;
      TextView data1 = rootView.findViewById(id);
      if (data1 == null) {
        break missingId;
      }

      id = R.id.data2;
      TextView data2 = rootView.findViewById(id);
      if (data2 == null) {
        break missingId;
      }

      id = R.id.data3;
      TextView data3 = rootView.findViewById(id);
      if (data3 == null) {
        break missingId;
      }

      id = R.id.data4;
      TextView data4 = rootView.findViewById(id);
      if (data4 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = rootView.findViewById(id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.name4;
      TextView name4 = rootView.findViewById(id);
      if (name4 == null) {
        break missingId;
      }

      id = R.id.tvAData;
      TextView tvAData = rootView.findViewById(id);
      if (tvAData == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast runs after them and throws
      // ClassCastException if the root is not an ArrowRectangleView.
      return new ModuleSdkDataPopWindowBinding((ArrowRectangleView) rootView, container1, container2,
          container3, container4, data1, data2, data3, data4, name1, name2, name3, name4, tvAData);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every binding bind returns has all its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
