/*
 * Holds direct references to the twelve child views of the activity_demand_phone layout: two edit
 * fields, a row layout, a title bar, five text views, a shape text view and two plain views, under
 * a LinearLayout root. inflate builds the tree and passes it to bind, which looks up each id in a
 * fixed order and either returns a fully populated binding or throws, so every public field is
 * non-null once an instance exists.
 */
package com.dalvedor.module.biz.demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.demand.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

/**
 * 变更联系方式
 */
public final class ActivityDemandPhoneBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChangePhone;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout llChangeName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChangeName;

  @NonNull
  public final TextView tvChangeNameTitle;

  @NonNull
  public final TextView tvChangeStatusTitle;

  @NonNull
  public final TextView tvOriginPhone;

  @NonNull
  public final TextView tvOriginPhoneTitle;

  /**
   * Typed as ShapeTextView, so the view under this id must be that class or a subclass or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvSubmit;

  /**
   * view1 and view2 are typed as plain View, so any view class under those ids satisfies bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it for
   * null.
   */
  private ActivityDemandPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etChangePhone, @NonNull EditText etReason,
      @NonNull LinearLayout llChangeName, @NonNull TitleBar titleBar,
      @NonNull TextView tvChangeName, @NonNull TextView tvChangeNameTitle,
      @NonNull TextView tvChangeStatusTitle, @NonNull TextView tvOriginPhone,
      @NonNull TextView tvOriginPhoneTitle, @NonNull ShapeTextView tvSubmit, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.etChangePhone = etChangePhone;
    this.etReason = etReason;
    this.llChangeName = llChangeName;
    this.titleBar = titleBar;
    this.tvChangeName = tvChangeName;
    this.tvChangeNameTitle = tvChangeNameTitle;
    this.tvChangeStatusTitle = tvChangeStatusTitle;
    this.tvOriginPhone = tvOriginPhone;
    this.tvOriginPhoneTitle = tvOriginPhoneTitle;
    this.tvSubmit = tvSubmit;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; when attachToParent is true the root is added
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_demand_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in field declaration order with id updated before each lookup, so if,
    // for example, etReason is absent, the block is left there and the exception names etReason's
    // resource even if later views are missing too.
    missingId: {
      id = R.id.etChangePhone;
      EditText etChangePhone = rootView.findViewById(id);
      if (etChangePhone == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.llChangeName;
      LinearLayout llChangeName = rootView.findViewById(id);
      if (llChangeName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChangeName;
      TextView tvChangeName = rootView.findViewById(id);
      if (tvChangeName == null) {
        break missingId;
      }

      id = R.id.tvChangeNameTitle;
      TextView tvChangeNameTitle = rootView.findViewById(id);
      if (tvChangeNameTitle == null) {
        break missingId;
      }

      id = R.id.tvChangeStatusTitle;
      TextView tvChangeStatusTitle = rootView.findViewById(id);
      if (tvChangeStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvOriginPhone;
      TextView tvOriginPhone = rootView.findViewById(id);
      if (tvOriginPhone == null) {
        break missingId;
      }

      id = R.id.tvOriginPhoneTitle;
      TextView tvOriginPhoneTitle = rootView.findViewById(id);
      if (tvOriginPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twelve lookups succeed, so a root of
      // another class throws ClassCastException rather than the missing-view error.
      return new ActivityDemandPhoneBinding((LinearLayout) rootView, etChangePhone, etReason,
          llChangeName, titleBar, tvChangeName, tvChangeNameTitle, tvChangeStatusTitle,
          tvOriginPhone, tvOriginPhoneTitle, tvSubmit, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
