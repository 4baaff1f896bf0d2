/*
 * Binds the activity_contract_other layout, a ConstraintLayout tree with two text inputs, five row
 * containers, a title bar, six text views and one shaped text view. The inflate overloads inflate
 * the layout and pass its root to bind. bind queries fifteen IDs one after another and breaks out
 * at the first null, so the thrown NullPointerException names exactly that ID. It calls the
 * private constructor only when every lookup succeeds, so each public field of a built instance is
 * non-null and fixed for its lifetime.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ActivityContractOtherBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout; bind casts the passed view to it, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContractName;

  @NonNull
  public final EditText etContractNumber;

  @NonNull
  public final LinearLayout llContractType;

  @NonNull
  public final LinearLayout llDemand;

  @NonNull
  public final LinearLayout llHouse;

  @NonNull
  public final LinearLayout llSignUser;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvContractType;

  /**
   * Typed as ShapeTextView rather than TextView, so the view under ID tvCreate must be a
   * ShapeTextView or subclass, otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvCreate;

  @NonNull
  public final TextView tvDemand;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvSignUser;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Takes the fifteen views in the order bind finds them; this order must stay matched with the
   * call in bind, because many arguments share a type and a swap would still compile.
   */
  private ActivityContractOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContractName, @NonNull EditText etContractNumber,
      @NonNull LinearLayout llContractType, @NonNull LinearLayout llDemand,
      @NonNull LinearLayout llHouse, @NonNull LinearLayout llSignUser,
      @NonNull LinearLayout llTemplate, @NonNull TitleBar titleBar, @NonNull TextView tvBaseInfo,
      @NonNull TextView tvContractType, @NonNull ShapeTextView tvCreate,
      @NonNull TextView tvDemand, @NonNull TextView tvHouse, @NonNull TextView tvSignUser,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.etContractName = etContractName;
    this.etContractNumber = etContractNumber;
    this.llContractType = llContractType;
    this.llDemand = llDemand;
    this.llHouse = llHouse;
    this.llSignUser = llSignUser;
    this.llTemplate = llTemplate;
    this.titleBar = titleBar;
    this.tvBaseInfo = tvBaseInfo;
    this.tvContractType = tvContractType;
    this.tvCreate = tvCreate;
    this.tvDemand = tvDemand;
    this.tvHouse = tvHouse;
    this.tvSignUser = tvSignUser;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The attach step is done after inflation, so the returned root is always the layout's own top
   * view, which bind then casts.
   */
  @NonNull
  public static ActivityContractOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contract_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractOtherBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the code after the block can name the missing view.
    int id;
    missingId: {
      // The two inputs are checked first, so a missing etContractName is reported ahead of every
      // other absent view.
      id = R.id.etContractName;
      EditText etContractName = rootView.findViewById(id);
      if (etContractName == null) {
        break missingId;
      }

      id = R.id.etContractNumber;
      EditText etContractNumber = rootView.findViewById(id);
      if (etContractNumber == null) {
        break missingId;
      }

      // The five row containers are looked up as LinearLayout; a different container type under
      // one of these IDs fails on assignment with ClassCastException rather than with the
      // missing-view message.
      id = R.id.llContractType;
      LinearLayout llContractType = rootView.findViewById(id);
      if (llContractType == null) {
        break missingId;
      }

      id = R.id.llDemand;
      LinearLayout llDemand = rootView.findViewById(id);
      if (llDemand == null) {
        break missingId;
      }

      id = R.id.llHouse;
      LinearLayout llHouse = rootView.findViewById(id);
      if (llHouse == null) {
        break missingId;
      }

      id = R.id.llSignUser;
      LinearLayout llSignUser = rootView.findViewById(id);
      if (llSignUser == null) {
        break missingId;
      }

      id = R.id.llTemplate;
      LinearLayout llTemplate = rootView.findViewById(id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBaseInfo;
      TextView tvBaseInfo = rootView.findViewById(id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvContractType;
      TextView tvContractType = rootView.findViewById(id);
      if (tvContractType == null) {
        break missingId;
      }

      // tvCreate is checked after tvContractType and before tvDemand, matching the constructor's
      // argument order.
      id = R.id.tvCreate;
      ShapeTextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDemand;
      TextView tvDemand = rootView.findViewById(id);
      if (tvDemand == null) {
        break missingId;
      }

      id = R.id.tvHouse;
      TextView tvHouse = rootView.findViewById(id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tvSignUser;
      TextView tvSignUser = rootView.findViewById(id);
      if (tvSignUser == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      // findViewById also matches rootView itself, so each ID above may sit on the root or on any
      // descendant; only a null result, not a wrong type, leads to the code below.
      return new ActivityContractOtherBinding((ConstraintLayout) rootView, etContractName,
          etContractNumber, llContractType, llDemand, llHouse, llSignUser, llTemplate, titleBar,
          tvBaseInfo, tvContractType, tvCreate, tvDemand, tvHouse, tvSignUser, tvTemplate);
    }
    // For instance, if both llHouse and tvTemplate are absent, only llHouse is reported because it
    // is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
