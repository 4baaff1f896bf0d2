/*
 * Binds the activity_network_test layout, a LinearLayout root holding five typed views, so callers
 * can reach those views without their own lookups. inflate inflates the layout and passes it to
 * bind. bind finds each view by id in order and throws NullPointerException with the resource name
 * of the first one missing. Otherwise it builds the binding through the private constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityNetworkTestBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set by casting bind's argument to LinearLayout after all five
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTrace;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Unlike the title bars in ActivityMyCoinsBinding and its siblings, this one is found through
   * this package's titlebar id rather than another class's title_bar id.
   */
  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvResult;

  private ActivityNetworkTestBinding(@NonNull LinearLayout rootView, @NonNull Button btTrace,
      @NonNull EditText etUrl, @NonNull ScrollView scrollView, @NonNull TitleBar titlebar,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btTrace = btTrace;
    this.etUrl = etUrl;
    this.scrollView = scrollView;
    this.titlebar = titlebar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no parent-based layout
   * parameters.
   */
  @NonNull
  public static ActivityNetworkTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root by hand, so bind sees the layout root itself.
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityNetworkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_network_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_trace;
      Button btTrace = rootView.findViewById(id);
      if (btTrace == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = rootView.findViewById(id);
      if (etUrl == null) {
        break missingId;
      }

      // The scroll view's id comes from com.dalvedor.base.R, so the layout must use that id.
      id = com.dalvedor.base.R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      return new ActivityNetworkTestBinding((LinearLayout) rootView, btTrace, etUrl, scrollView,
          titlebar, tvResult);
    }
    // Example: if et_url is absent, id holds R.id.et_url when the block breaks. The exception
    // names that resource, and the remaining three views are not searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
