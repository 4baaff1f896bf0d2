/*
 * Binds the activity_contract_add_edit layout and exposes a coordinator layout, a frame layout, a
 * title bar and a nested binding for an included top section. inflate creates the tree and calls
 * bind, which finds the four IDs in order and throws NullPointerException naming the first one not
 * found. The included section is not stored as a plain view. Its root is passed to
 * LayoutContractAddEditTopBinding.bind, and the object that call returns is kept.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ActivityContractAddEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A binding object rather than a View, built from the view with ID layoutTop.
   */
  @NonNull
  public final LayoutContractAddEditTopBinding layoutTop;

  @NonNull
  public final TitleBar titleBar;

  private ActivityContractAddEditBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout,
      @NonNull LayoutContractAddEditTopBinding layoutTop, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.layoutTop = layoutTop;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind, so a tree from inflate and one passed to bind directly are checked
   * the same way.
   */
  @NonNull
  public static ActivityContractAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_add_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractAddEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Looked up as a plain View because only its ID is needed here; it is then handed to the
      // nested binding's bind.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested bind runs before titleBar is checked, so anything it throws surfaces first even
      // when titleBar is also missing.
      LayoutContractAddEditTopBinding binding_layoutTop = LayoutContractAddEditTopBinding.bind(layoutTop);

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new ActivityContractAddEditBinding((LinearLayout) rootView, coordinatorLayout,
          frameLayout, binding_layoutTop, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
