/*
 * Wraps the custom-entry layout, whose ConstraintLayout root holds an EditText, an ImageView, a
 * TextView and a plain View with id view. Each inflate overload builds
 * R.layout.module_house_item_more_custom and passes the root to bind. bind returns a binding with
 * the four views, or throws a NullPointerException naming the first missing id.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;

public final class ModuleHouseItemMoreCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText mEtFooter;

  @NonNull
  public final ImageView mIvFooterChoose;

  @NonNull
  public final TextView mTvFooterCustom;

  /**
   * Declared as a plain View, so any widget with id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private, so instances exist only after bind has found all four views.
   */
  private ModuleHouseItemMoreCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText mEtFooter, @NonNull ImageView mIvFooterChoose,
      @NonNull TextView mTvFooterCustom, @NonNull View view) {
    this.rootView = rootView;
    this.mEtFooter = mEtFooter;
    this.mIvFooterChoose = mIvFooterChoose;
    this.mTvFooterCustom = mTvFooterCustom;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseItemMoreCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseItemMoreCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.module_house_item_more_custom, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseItemMoreCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the failing view; the success path
    // returns inside the block.
    missingId: {
      id = R.id.mEtFooter;
      // This view must be an EditText or a subclass; a plain TextView with this id throws a
      // ClassCastException.
      EditText mEtFooter = rootView.findViewById(id);
      if (mEtFooter == null) {
        break missingId;
      }

      id = R.id.mIvFooterChoose;
      ImageView mIvFooterChoose = rootView.findViewById(id);
      if (mIvFooterChoose == null) {
        break missingId;
      }

      id = R.id.mTvFooterCustom;
      TextView mTvFooterCustom = rootView.findViewById(id);
      if (mTvFooterCustom == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the type is View, this lookup can fail only by returning null, never by a class
      // mismatch.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ModuleHouseItemMoreCustomBinding((ConstraintLayout) rootView, mEtFooter,
          mIvFooterChoose, mTvFooterCustom, view);
    }
    // For example, if mIvFooterChoose is absent, the message ends with ":id/mIvFooterChoose", and
    // mTvFooterCustom and view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
