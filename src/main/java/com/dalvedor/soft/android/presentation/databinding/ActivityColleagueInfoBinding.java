/*
 * Binds the twenty views of the activity_colleague_info layout to non-null public fields under a
 * LinearLayout root: image views, layouts, text views and a SwitchOvalButton. Both inflate
 * overloads inflate that layout and end in bind, and bind can also wrap a root inflated elsewhere.
 * bind looks each view up in declaration order and leaves the labeled block at the first null. So
 * an instance exists only when every view is present, and the exception names just the first
 * missing one.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityColleagueInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llSendEmail;

  /**
   * Typed TextView, unlike llCall and llSendEmail. The layout element with this id must be a
   * TextView, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView llSendMessage;

  @NonNull
  public final TextView mTvComplain;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTopChat;

  /**
   * SwitchOvalButton is the only view type in this binding that is not an android.widget class;
   * bind requires the element under this id to be of that type.
   */
  @NonNull
  public final SwitchOvalButton sobTopChat;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityColleagueInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadPortrait, @NonNull ImageView ivPhone, @NonNull ImageView ivSex,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llSendEmail,
      @NonNull TextView llSendMessage, @NonNull TextView mTvComplain,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTopChat,
      @NonNull SwitchOvalButton sobTopChat, @NonNull TextView tvAddress,
      @NonNull TextView tvClearHistory, @NonNull TextView tvEmail, @NonNull TextView tvGroup,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRole,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivPhone = ivPhone;
    this.ivSex = ivSex;
    this.llCall = llCall;
    this.llSendEmail = llSendEmail;
    this.llSendMessage = llSendMessage;
    this.mTvComplain = mTvComplain;
    this.rlTitle = rlTitle;
    this.rlTopChat = rlTopChat;
    this.sobTopChat = sobTopChat;
    this.tvAddress = tvAddress;
    this.tvClearHistory = tvClearHistory;
    this.tvEmail = tvEmail;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
    this.tvTitle = tvTitle;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColleagueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached with default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColleagueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only shapes layout params. The single add
    // below runs on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_colleague_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColleagueInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The ids here come from the R classes of several packages. findViewById only searches this
      // rootView, so any of them works as long as the inflated layout carries that id.
      id = com.dalvedor.module.biz.demand.R.id.ivBack;
      // findViewById infers the target type, so a view found under this id but of another class
      // fails with ClassCastException rather than with the missing-view error.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivHeadPortrait;
      ImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivPhone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivSex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llCall;
      LinearLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llSendEmail;
      LinearLayout llSendEmail = rootView.findViewById(id);
      if (llSendEmail == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llSendMessage;
      TextView llSendMessage = rootView.findViewById(id);
      if (llSendMessage == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mTvComplain;
      TextView mTvComplain = rootView.findViewById(id);
      if (mTvComplain == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rlTopChat;
      RelativeLayout rlTopChat = rootView.findViewById(id);
      if (rlTopChat == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.sobTopChat;
      SwitchOvalButton sobTopChat = rootView.findViewById(id);
      if (sobTopChat == null) {
        break missingId;
      }

      // tvAddress and tvPhone use the same R class as ivBack, while tvGroup, tvName and tvTitle
      // use yet another; the order of checks still follows the fields.
      id = com.dalvedor.module.biz.demand.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvClearHistory;
      TextView tvClearHistory = rootView.findViewById(id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvGroup;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvRole;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTitleBar is the only id taken from the R class imported at the top of this file.
      id = R.id.tvTitleBar;
      TextView tvTitleBar = rootView.findViewById(id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, which matches field order. Swapping two
      // arguments of the same type, such as two TextViews, would still compile, so this order
      // matters.
      return new ActivityColleagueInfoBinding((LinearLayout) rootView, ivBack, ivHeadPortrait,
          ivPhone, ivSex, llCall, llSendEmail, llSendMessage, mTvComplain, rlTitle, rlTopChat,
          sobTopChat, tvAddress, tvClearHistory, tvEmail, tvGroup, tvName, tvPhone, tvRole, tvTitle,
          tvTitleBar);
    }
    // After any break, id still holds the id of the first failed lookup, for example the rlTopChat
    // id if that row was absent, and its full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
