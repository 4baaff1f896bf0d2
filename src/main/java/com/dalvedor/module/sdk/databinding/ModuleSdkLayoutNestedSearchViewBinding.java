/*
 * Binds a layout that is inflated straight into a caller-supplied container, exposing an ImageView
 * pair, an EditText and a RelativeLayout. Unlike an owned-root layout, its root is the container
 * itself. inflate attaches the layout's views to the parent, then binds against that parent. For
 * that reason getRoot returns the caller's ViewGroup and there is no parentless overload.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

import java.util.Objects;

public final class ModuleSdkLayoutNestedSearchViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was bound, not a view this layout owns.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mIvClean;

  @NonNull
  public final ImageView mIvSearch;

  @NonNull
  public final EditText mNestedSearch;

  @NonNull
  public final RelativeLayout mRlSearch;

  private ModuleSdkLayoutNestedSearchViewBinding(@NonNull View rootView,
      @NonNull ImageView mIvClean, @NonNull ImageView mIvSearch, @NonNull EditText mNestedSearch,
      @NonNull RelativeLayout mRlSearch) {
    this.rootView = rootView;
    this.mIvClean = mIvClean;
    this.mIvSearch = mIvSearch;
    this.mNestedSearch = mNestedSearch;
    this.mRlSearch = mRlSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkLayoutNestedSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // The returned view is not needed, since binding is done against parent.
    inflater.inflate(R.layout.module_sdk_layout_nested_search_view, parent);
    // The lookups therefore search the whole parent, not just the views added here.
    return bind(parent);
  }

  @NonNull
  public static ModuleSdkLayoutNestedSearchViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mIvClean;
      ImageView mIvClean = rootView.findViewById(id);
      if (mIvClean == null) {
        break missingId;
      }

      id = R.id.mIvSearch;
      ImageView mIvSearch = rootView.findViewById(id);
      if (mIvSearch == null) {
        break missingId;
      }

      id = R.id.mNestedSearch;
      EditText mNestedSearch = rootView.findViewById(id);
      if (mNestedSearch == null) {
        break missingId;
      }

      id = R.id.mRlSearch;
      RelativeLayout mRlSearch = rootView.findViewById(id);
      if (mRlSearch == null) {
        break missingId;
      }

      // No cast is needed, so any View can serve as the root.
      return new ModuleSdkLayoutNestedSearchViewBinding(rootView, mIvClean, mIvSearch, mNestedSearch,
          mRlSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
