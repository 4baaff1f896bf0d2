/*
 * Collects the close icon, the CircleProgressBar and two text views of the
 * module_sdk_fragment_download layout, whose root is a FrameLayout. inflate creates the tree and
 * passes it to bind. bind resolves the four ids in declaration order and constructs the binding
 * only when all are present; otherwise it throws with the name of the first id that returned null.
 * The fields are final, so a binding keeps pointing at the same view instances for its whole life.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;
import com.dalvedor.module.sdk.ui.progressbar.CircleProgressBar;

public final class ModuleSdkFragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mIvClose;

  /**
   * Typed as the module's CircleProgressBar; because findViewById's result is assigned without an
   * explicit cast, a view of another class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final CircleProgressBar mProgressbar;

  @NonNull
  public final TextView mTvDescription;

  @NonNull
  public final TextView mTvProgress;

  private ModuleSdkFragmentDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mIvClose, @NonNull CircleProgressBar mProgressbar,
      @NonNull TextView mTvDescription, @NonNull TextView mTvProgress) {
    this.rootView = rootView;
    this.mIvClose = mIvClose;
    this.mProgressbar = mProgressbar;
    this.mTvDescription = mTvDescription;
    this.mTvProgress = mTvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment is left to the flag below so
    // that root stays the value passed to bind.
    View root = inflater.inflate(R.layout.module_sdk_fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkFragmentDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four checks run in sequence; for a layout missing only mTvProgress, the first three
    // succeed and id ends as R.id.mTvProgress, which the message then names.
    missingId: {
      id = R.id.mIvClose;
      ImageView mIvClose = rootView.findViewById(id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mProgressbar;
      CircleProgressBar mProgressbar = rootView.findViewById(id);
      if (mProgressbar == null) {
        break missingId;
      }

      id = R.id.mTvDescription;
      TextView mTvDescription = rootView.findViewById(id);
      if (mTvDescription == null) {
        break missingId;
      }

      id = R.id.mTvProgress;
      TextView mTvProgress = rootView.findViewById(id);
      if (mTvProgress == null) {
        break missingId;
      }

      // The cast succeeds only for a FrameLayout root, and it is reached only after all four
      // children have been found.
      return new ModuleSdkFragmentDownloadBinding((FrameLayout) rootView, mIvClose, mProgressbar,
          mTvDescription, mTvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
