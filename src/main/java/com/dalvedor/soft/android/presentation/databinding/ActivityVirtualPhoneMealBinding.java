/*
 * Binds the meal screen layout, with a LinearLayout root and twenty-one child views, to typed
 * fields. The children are two check boxes, a ConstraintLayout Group, radio buttons and their
 * group, a spinner, a list, a title bar and many text views. Every path to an instance goes
 * through bind. bind checks the views one by one and stops at the first one absent, so the private
 * constructor only ever receives non-null views. getRoot returns the LinearLayout itself.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVirtualPhoneMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBalance;

  @NonNull
  public final CheckBox cbPay;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references rather than
   * containing them. bind still finds it by id like any other view.
   */
  @NonNull
  public final Group gpInfo;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A LinearLayout found inside the tree, separate from rootView.
   */
  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbNext;

  @NonNull
  public final RadioGroup rgTime;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager must be set elsewhere
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rvMeal;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final ShapeTextView tvCharge;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNextMeal;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYuan;

  /**
   * Takes the root plus twenty-one views in the same order bind finds them. Nine parameters share
   * the type TextView, so argument order in bind must match this list exactly, since a swap
   * compiles silently.
   */
  private ActivityVirtualPhoneMealBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBalance, @NonNull CheckBox cbPay, @NonNull Group gpInfo,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llCharge, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbNext, @NonNull RadioGroup rgTime, @NonNull RecyclerView rvMeal,
      @NonNull Spinner spinner, @NonNull TitleBar titleBar, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull ShapeTextView tvCharge, @NonNull TextView tvMeal,
      @NonNull TextView tvNeedPay, @NonNull TextView tvNext, @NonNull TextView tvNextMeal,
      @NonNull TextView tvPay, @NonNull TextView tvTime, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.cbBalance = cbBalance;
    this.cbPay = cbPay;
    this.gpInfo = gpInfo;
    this.ivArrow = ivArrow;
    this.llCharge = llCharge;
    this.rbMonth = rbMonth;
    this.rbNext = rbNext;
    this.rgTime = rgTime;
    this.rvMeal = rvMeal;
    this.spinner = spinner;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvCharge = tvCharge;
    this.tvMeal = tvMeal;
    this.tvNeedPay = tvNeedPay;
    this.tvNext = tvNext;
    this.tvNextMeal = tvNextMeal;
    this.tvPay = tvPay;
    this.tvTime = tvTime;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualPhoneMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualPhoneMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Adding the root happens below so bind always
    // sees the view whether or not it was attached, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_virtual_phone_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualPhoneMealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, setting id before each null check. For example, if spinner
      // is absent, the ten views found before it are dropped, id is R.id.spinner, and nothing
      // after it is looked up.
      id = R.id.cbBalance;
      CheckBox cbBalance = rootView.findViewById(id);
      if (cbBalance == null) {
        break missingId;
      }

      id = R.id.cbPay;
      CheckBox cbPay = rootView.findViewById(id);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.gpInfo;
      Group gpInfo = rootView.findViewById(id);
      if (gpInfo == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llCharge;
      LinearLayout llCharge = rootView.findViewById(id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbNext;
      RadioButton rbNext = rootView.findViewById(id);
      if (rbNext == null) {
        break missingId;
      }

      id = R.id.rgTime;
      RadioGroup rgTime = rootView.findViewById(id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.rvMeal;
      RecyclerView rvMeal = rootView.findViewById(id);
      if (rvMeal == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // This id is title_bar while the field is titleBar, so renaming one does not rename the
      // other.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      // tvCharge is looked up as a ShapeTextView, unlike the other tv fields, which are plain
      // TextView.
      id = R.id.tvCharge;
      ShapeTextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvMeal;
      TextView tvMeal = rootView.findViewById(id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tvNeedPay;
      TextView tvNeedPay = rootView.findViewById(id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNextMeal;
      TextView tvNextMeal = rootView.findViewById(id);
      if (tvNextMeal == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvYuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; all twenty-one views are passed
      // in constructor order.
      return new ActivityVirtualPhoneMealBinding((LinearLayout) rootView, cbBalance, cbPay, gpInfo,
          ivArrow, llCharge, rbMonth, rbNext, rgTime, rvMeal, spinner, titleBar, tvAccount,
          tvAccountTitle, tvCharge, tvMeal, tvNeedPay, tvNext, tvNextMeal, tvPay, tvTime, tvYuan);
    }
    // Builds the message from the resource name of the first id that failed, then throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
