/*
 * Holds typed references to every view in the dialog_vip layout that the code looks up by ID, so
 * callers reach the camera, invite, renewal, refresh and text views without repeated lookups. The
 * inflate overloads build the view tree from that layout and hand its root to bind, which resolves
 * thirteen child IDs in a fixed order and then calls the private constructor. bind can also be
 * called on a view tree that was inflated elsewhere. Any missing ID ends in a NullPointerException
 * naming that ID, so an instance exists only when all thirteen views were found.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

/**
 * VIP弹窗
 */
public final class DialogVipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 相机
   */
  @NonNull
  public final ImageView btnCamera;

  /**
   * 邀请
   */
  @NonNull
  public final ImageView btnInvite;

  /**
   * 续费
   */
  @NonNull
  public final ImageView btnRenewal;

  /**
   * 背景
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgItem;

  @NonNull
  public final ImageView ivBgItem2;

  /**
   * 相机
   */
  @NonNull
  public final ImageView ivCamera;

  /**
   * 刷新
   */
  @NonNull
  public final ImageView ivRefresh;

  /**
   * 退出登录
   */
  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSevenDay;

  @NonNull
  public final TextView tvSevenDayDesc;

  @NonNull
  public final TextView tvThreeDay;

  @NonNull
  public final TextView tvThreeDayDesc;

  /**
   * Only bind calls this constructor, after it has null-checked each argument, so the NonNull
   * marks on the fields hold for every instance.
   */
  private DialogVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnInvite, @NonNull ImageView btnRenewal, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgItem, @NonNull ImageView ivBgItem2, @NonNull ImageView ivCamera,
      @NonNull ImageView ivRefresh, @NonNull TextView tvLogout, @NonNull TextView tvSevenDay,
      @NonNull TextView tvSevenDayDesc, @NonNull TextView tvThreeDay,
      @NonNull TextView tvThreeDayDesc) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnInvite = btnInvite;
    this.btnRenewal = btnRenewal;
    this.ivBg = ivBg;
    this.ivBgItem = ivBgItem;
    this.ivBgItem2 = ivBgItem2;
    this.ivCamera = ivCamera;
    this.ivRefresh = ivRefresh;
    this.tvLogout = tvLogout;
    this.tvSevenDay = tvSevenDay;
    this.tvSevenDayDesc = tvSevenDayDesc;
    this.tvThreeDay = tvThreeDay;
    this.tvThreeDayDesc = tvThreeDayDesc;
  }

  /**
   * The covariant return type lets callers use the root as a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params derived from a container and is left
   * unattached.
   */
  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is always false here and attaching is done by hand below, so the returned view is always the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the block it still holds the ID
    // that was not found. For example, if btnCamera and btnInvite are found but btnRenewal is not,
    // id equals R.id.btnRenewal at the break.
    int id;
    // The labeled block sends every failed lookup to the single error path after it. The return
    // inside is reached only when all thirteen lookups succeeded.
    missingId: {
      id = R.id.btnCamera;
      // If the view with this ID exists but is not an ImageView, the cast throws
      // ClassCastException rather than breaking to the error path.
      ImageView btnCamera = (ImageView) rootView.findViewById(id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      ImageView btnInvite = (ImageView) rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btnRenewal;
      ImageView btnRenewal = (ImageView) rootView.findViewById(id);
      if (btnRenewal == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgItem;
      ImageView ivBgItem = (ImageView) rootView.findViewById(id);
      if (ivBgItem == null) {
        break missingId;
      }

      id = R.id.ivBgItem2;
      ImageView ivBgItem2 = (ImageView) rootView.findViewById(id);
      if (ivBgItem2 == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = (ImageView) rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvSevenDay;
      TextView tvSevenDay = (TextView) rootView.findViewById(id);
      if (tvSevenDay == null) {
        break missingId;
      }

      id = R.id.tvSevenDayDesc;
      TextView tvSevenDayDesc = (TextView) rootView.findViewById(id);
      if (tvSevenDayDesc == null) {
        break missingId;
      }

      id = R.id.tvThreeDay;
      TextView tvThreeDay = (TextView) rootView.findViewById(id);
      if (tvThreeDay == null) {
        break missingId;
      }

      id = R.id.tvThreeDayDesc;
      TextView tvThreeDayDesc = (TextView) rootView.findViewById(id);
      if (tvThreeDayDesc == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though all children were found.
      return new DialogVipBinding((ConstraintLayout) rootView, btnCamera, btnInvite, btnRenewal,
          ivBg, ivBgItem, ivBgItem2, ivCamera, ivRefresh, tvLogout, tvSevenDay, tvSevenDayDesc,
          tvThreeDay, tvThreeDayDesc);
    }
    // getResourceName turns the numeric ID into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
