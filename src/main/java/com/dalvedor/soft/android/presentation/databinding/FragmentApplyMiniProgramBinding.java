/*
 * Wraps the fragment_apply_mini_program layout: a LinearLayout root with a Button, an ImageView
 * and a TextView exposed as final fields. The inflate overloads both reach bind. bind looks up
 * btn_apply, iv_mini_logo and tv_introduce in turn and returns a binding only if all three are
 * found. Otherwise it throws with the name of the missing id.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class FragmentApplyMiniProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView ivMiniLogo;

  @NonNull
  public final TextView tvIntroduce;

  private FragmentApplyMiniProgramBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull ImageView ivMiniLogo, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivMiniLogo = ivMiniLogo;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and addView below does it only on request; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_apply_mini_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyMiniProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_apply;
      // findViewById is generic, so the result is cast to Button; a view of an incompatible class
      // under btn_apply would throw ClassCastException rather than return null.
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.iv_mini_logo;
      ImageView ivMiniLogo = rootView.findViewById(id);
      if (ivMiniLogo == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // The root cast requires the inflated or supplied view to be a LinearLayout.
      return new FragmentApplyMiniProgramBinding((LinearLayout) rootView, btnApply, ivMiniLogo,
          tvIntroduce);
    }
    // Only the first missing id is reported, because the block is left at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
