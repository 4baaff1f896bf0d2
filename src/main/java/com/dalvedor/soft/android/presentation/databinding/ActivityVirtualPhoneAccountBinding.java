/*
 * Binds the views of the activity_virtual_phone_account layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up every child by id in declaration order and only then calls the
 * private constructor. A view absent from the tree stops bind at the first gap with a
 * NullPointerException naming that id, so an instance never exists with a missing field. The root
 * must be a LinearLayout, because bind casts it before constructing.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * Holds one reference per required view; all fields are final and assigned once, so the binding
 * keeps the views found at bind time and does not follow views later removed or replaced in the
 * tree.
 */
public final class ActivityVirtualPhoneAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the declared return type can be the concrete
   * LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSeatInfo;

  @NonNull
  public final ConstraintLayout clSingleInfo;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbHand;

  @NonNull
  public final RadioGroup rgManager;

  @NonNull
  public final RecyclerView rvDouble;

  @NonNull
  public final RecyclerView rvSeat;

  /**
   * Looked up by R.id.title_bar, the one view here whose id does not match its field name, so
   * renaming that id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final ShapeTextView tvAddSeat;

  @NonNull
  public final ShapeTextView tvBind;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvBindMode;

  @NonNull
  public final ShapeTextView tvBuyMeal;

  @NonNull
  public final ShapeTextView tvCharge;

  @NonNull
  public final TextView tvDoubleInfo;

  @NonNull
  public final ShapeTextView tvMealDeal;

  @NonNull
  public final TextView tvMealTitle;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final ShapeTextView tvNextMealDeal;

  @NonNull
  public final TextView tvNextMealTitle;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatInfo;

  @NonNull
  public final TextView tvSeatSetTitle;

  @NonNull
  public final TextView tvSeatTitle;

  @NonNull
  public final TextView tvSeatUnbind;

  @NonNull
  public final TextView tvSeatUnbindTitle;

  @NonNull
  public final TextView tvSingleInfo;

  @NonNull
  public final ShapeTextView tvStopMeal;

  private ActivityVirtualPhoneAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSeatInfo, @NonNull ConstraintLayout clSingleInfo,
      @NonNull RadioButton rbAuto, @NonNull RadioButton rbHand, @NonNull RadioGroup rgManager,
      @NonNull RecyclerView rvDouble, @NonNull RecyclerView rvSeat, @NonNull TitleBar titleBar,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountTitle,
      @NonNull ShapeTextView tvAddSeat, @NonNull ShapeTextView tvBind,
      @NonNull TextView tvBindAccount, @NonNull TextView tvBindMode,
      @NonNull ShapeTextView tvBuyMeal, @NonNull ShapeTextView tvCharge,
      @NonNull TextView tvDoubleInfo, @NonNull ShapeTextView tvMealDeal,
      @NonNull TextView tvMealTitle, @NonNull TextView tvMode,
      @NonNull ShapeTextView tvNextMealDeal, @NonNull TextView tvNextMealTitle,
      @NonNull TextView tvSeat, @NonNull TextView tvSeatInfo, @NonNull TextView tvSeatSetTitle,
      @NonNull TextView tvSeatTitle, @NonNull TextView tvSeatUnbind,
      @NonNull TextView tvSeatUnbindTitle, @NonNull TextView tvSingleInfo,
      @NonNull ShapeTextView tvStopMeal) {
    this.rootView = rootView;
    this.clSeatInfo = clSeatInfo;
    this.clSingleInfo = clSingleInfo;
    this.rbAuto = rbAuto;
    this.rbHand = rbHand;
    this.rgManager = rgManager;
    this.rvDouble = rvDouble;
    this.rvSeat = rvSeat;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAddSeat = tvAddSeat;
    this.tvBind = tvBind;
    this.tvBindAccount = tvBindAccount;
    this.tvBindMode = tvBindMode;
    this.tvBuyMeal = tvBuyMeal;
    this.tvCharge = tvCharge;
    this.tvDoubleInfo = tvDoubleInfo;
    this.tvMealDeal = tvMealDeal;
    this.tvMealTitle = tvMealTitle;
    this.tvMode = tvMode;
    this.tvNextMealDeal = tvNextMealDeal;
    this.tvNextMealTitle = tvNextMealTitle;
    this.tvSeat = tvSeat;
    this.tvSeatInfo = tvSeatInfo;
    this.tvSeatSetTitle = tvSeatSetTitle;
    this.tvSeatTitle = tvSeatTitle;
    this.tvSeatUnbind = tvSeatUnbind;
    this.tvSeatUnbindTitle = tvSeatUnbindTitle;
    this.tvSingleInfo = tvSingleInfo;
    this.tvStopMeal = tvStopMeal;
  }

  /**
   * Returns the view bind received, cast to LinearLayout, which is the top of the inflated layout
   * when the binding was built through inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and nothing
   * is attached.
   */
  @NonNull
  public static ActivityVirtualPhoneAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityVirtualPhoneAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself; passing true would
    // return parent instead, and bind would search the wrong view. The parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_virtual_phone_account, parent, false);
    // Attaching happens before bind, so the views are already in the parent's hierarchy when their
    // references are taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, such as one inflated elsewhere;
   * findViewById searches the given view and its descendants.
   */
  @NonNull
  public static ActivityVirtualPhoneAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below with id
    // still holding the id that failed, while a complete set returns from inside the block.
    missingId: {
      id = R.id.clSeatInfo;
      ConstraintLayout clSeatInfo = rootView.findViewById(id);
      if (clSeatInfo == null) {
        break missingId;
      }

      id = R.id.clSingleInfo;
      ConstraintLayout clSingleInfo = rootView.findViewById(id);
      if (clSingleInfo == null) {
        break missingId;
      }

      id = R.id.rbAuto;
      RadioButton rbAuto = rootView.findViewById(id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rbHand;
      RadioButton rbHand = rootView.findViewById(id);
      if (rbHand == null) {
        break missingId;
      }

      id = R.id.rgManager;
      RadioGroup rgManager = rootView.findViewById(id);
      if (rgManager == null) {
        break missingId;
      }

      id = R.id.rvDouble;
      RecyclerView rvDouble = rootView.findViewById(id);
      if (rvDouble == null) {
        break missingId;
      }

      id = R.id.rvSeat;
      RecyclerView rvSeat = rootView.findViewById(id);
      if (rvSeat == null) {
        break missingId;
      }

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

      id = R.id.tvAddSeat;
      ShapeTextView tvAddSeat = rootView.findViewById(id);
      if (tvAddSeat == null) {
        break missingId;
      }

      id = R.id.tvBind;
      ShapeTextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvBindAccount;
      TextView tvBindAccount = rootView.findViewById(id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tvBindMode;
      TextView tvBindMode = rootView.findViewById(id);
      if (tvBindMode == null) {
        break missingId;
      }

      id = R.id.tvBuyMeal;
      ShapeTextView tvBuyMeal = rootView.findViewById(id);
      if (tvBuyMeal == null) {
        break missingId;
      }

      id = R.id.tvCharge;
      ShapeTextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tvDoubleInfo;
      TextView tvDoubleInfo = rootView.findViewById(id);
      if (tvDoubleInfo == null) {
        break missingId;
      }

      id = R.id.tvMealDeal;
      ShapeTextView tvMealDeal = rootView.findViewById(id);
      if (tvMealDeal == null) {
        break missingId;
      }

      id = R.id.tvMealTitle;
      TextView tvMealTitle = rootView.findViewById(id);
      if (tvMealTitle == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvNextMealDeal;
      ShapeTextView tvNextMealDeal = rootView.findViewById(id);
      if (tvNextMealDeal == null) {
        break missingId;
      }

      id = R.id.tvNextMealTitle;
      TextView tvNextMealTitle = rootView.findViewById(id);
      if (tvNextMealTitle == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = rootView.findViewById(id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo;
      TextView tvSeatInfo = rootView.findViewById(id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      id = R.id.tvSeatSetTitle;
      TextView tvSeatSetTitle = rootView.findViewById(id);
      if (tvSeatSetTitle == null) {
        break missingId;
      }

      id = R.id.tvSeatTitle;
      TextView tvSeatTitle = rootView.findViewById(id);
      if (tvSeatTitle == null) {
        break missingId;
      }

      id = R.id.tvSeatUnbind;
      TextView tvSeatUnbind = rootView.findViewById(id);
      if (tvSeatUnbind == null) {
        break missingId;
      }

      id = R.id.tvSeatUnbindTitle;
      TextView tvSeatUnbindTitle = rootView.findViewById(id);
      if (tvSeatUnbindTitle == null) {
        break missingId;
      }

      id = R.id.tvSingleInfo;
      TextView tvSingleInfo = rootView.findViewById(id);
      if (tvSingleInfo == null) {
        break missingId;
      }

      // If, say, only tvStopMeal is absent, all earlier lookups succeed, id is R.id.tvStopMeal
      // when the break fires, and the message names that id.
      id = R.id.tvStopMeal;
      ShapeTextView tvStopMeal = rootView.findViewById(id);
      if (tvStopMeal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityVirtualPhoneAccountBinding((LinearLayout) rootView, clSeatInfo,
          clSingleInfo, rbAuto, rbHand, rgManager, rvDouble, rvSeat, titleBar, tvAccount,
          tvAccountTitle, tvAddSeat, tvBind, tvBindAccount, tvBindMode, tvBuyMeal, tvCharge,
          tvDoubleInfo, tvMealDeal, tvMealTitle, tvMode, tvNextMealDeal, tvNextMealTitle, tvSeat,
          tvSeatInfo, tvSeatSetTitle, tvSeatTitle, tvSeatUnbind, tvSeatUnbindTitle, tvSingleInfo,
          tvStopMeal);
    }
    // getResourceName gives a name of the form package:id/entry, for example one ending in
    // id/tvSeat, so the message points at the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only exit other than the return above, so a caller either gets a fully populated
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
