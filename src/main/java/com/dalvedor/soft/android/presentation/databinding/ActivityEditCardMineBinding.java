/*
 * Binds the activity_edit_card_mine layout, a LinearLayout root with seventeen child views
 * including a RecyclerView and a TitleBar, to final typed fields. Callers get an instance from
 * inflate, which creates the view tree and passes it to bind, or from bind directly for a tree
 * inflated elsewhere. bind resolves each child by ID in field order and hands the results to the
 * private constructor. It either returns a fully populated binding or throws NullPointerException
 * naming the first missing ID, and never returns a binding with null fields.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityEditCardMineBinding implements ViewBinding {
  /**
   * The root is cast from the view given to bind; a tree whose root is not a LinearLayout fails
   * with ClassCastException at the constructor call, after all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child fields are assigned once in the constructor and never change; binding a different
   * view tree needs a new instance.
   */
  @NonNull
  public final ConstraintLayout clHeadImage;

  @NonNull
  public final ImageView ivArrowRights;

  @NonNull
  public final ImageView ivHead;

  /**
   * Held only as a reference; this class sets no adapter or layout manager on it, so the caller
   * must configure the list before it can show items.
   */
  @NonNull
  public final RecyclerView listModule;

  @NonNull
  public final LinearLayout llContactPhone;

  @NonNull
  public final LinearLayout llOuterName;

  @NonNull
  public final LinearLayout llShowCode;

  @NonNull
  public final LinearLayout llShowName;

  @NonNull
  public final TitleBar titlebarSave;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvDepartmentAddress;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvOuterName;

  @NonNull
  public final TextView tvShowCode;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvText;

  /**
   * References are stored by position; because many parameters share a type, a swapped argument in
   * bind's return would compile and bind the wrong view silently, so both orders must stay
   * aligned.
   */
  private ActivityEditCardMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeadImage, @NonNull ImageView ivArrowRights,
      @NonNull ImageView ivHead, @NonNull RecyclerView listModule,
      @NonNull LinearLayout llContactPhone, @NonNull LinearLayout llOuterName,
      @NonNull LinearLayout llShowCode, @NonNull LinearLayout llShowName,
      @NonNull TitleBar titlebarSave, @NonNull TextView tvCompanyName,
      @NonNull TextView tvContactPhone, @NonNull TextView tvDepartmentAddress,
      @NonNull TextView tvDepartmentName, @NonNull TextView tvOuterName,
      @NonNull TextView tvShowCode, @NonNull TextView tvShowName, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clHeadImage = clHeadImage;
    this.ivArrowRights = ivArrowRights;
    this.ivHead = ivHead;
    this.listModule = listModule;
    this.llContactPhone = llContactPhone;
    this.llOuterName = llOuterName;
    this.llShowCode = llShowCode;
    this.llShowName = llShowName;
    this.titlebarSave = titlebarSave;
    this.tvCompanyName = tvCompanyName;
    this.tvContactPhone = tvContactPhone;
    this.tvDepartmentAddress = tvDepartmentAddress;
    this.tvDepartmentName = tvDepartmentName;
    this.tvOuterName = tvOuterName;
    this.tvShowCode = tvShowCode;
    this.tvShowName = tvShowName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_card_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCardMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.clHeadImage;
      ConstraintLayout clHeadImage = rootView.findViewById(id);
      if (clHeadImage == null) {
        break missingId;
      }

      id = R.id.iv_arrow_rights;
      ImageView ivArrowRights = rootView.findViewById(id);
      if (ivArrowRights == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.list_module;
      RecyclerView listModule = rootView.findViewById(id);
      if (listModule == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llContactPhone;
      LinearLayout llContactPhone = rootView.findViewById(id);
      if (llContactPhone == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llOuterName;
      LinearLayout llOuterName = rootView.findViewById(id);
      if (llOuterName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llShowCode;
      LinearLayout llShowCode = rootView.findViewById(id);
      if (llShowCode == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llShowName;
      LinearLayout llShowName = rootView.findViewById(id);
      if (llShowName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.titlebar_save;
      TitleBar titlebarSave = rootView.findViewById(id);
      if (titlebarSave == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvContactPhone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvDepartmentAddress;
      TextView tvDepartmentAddress = rootView.findViewById(id);
      if (tvDepartmentAddress == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvDepartmentName;
      TextView tvDepartmentName = rootView.findViewById(id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvOuterName;
      TextView tvOuterName = rootView.findViewById(id);
      if (tvOuterName == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvShowCode;
      TextView tvShowCode = rootView.findViewById(id);
      if (tvShowCode == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvShowName;
      TextView tvShowName = rootView.findViewById(id);
      if (tvShowName == null) {
        break missingId;
      }

      // tvText is resolved from yet another R class; findViewById matches only the integer, so it
      // must equal the ID this view has in the inflated layout.
      id = com.dalvedor.dynamic.R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityEditCardMineBinding((LinearLayout) rootView, clHeadImage, ivArrowRights,
          ivHead, listModule, llContactPhone, llOuterName, llShowCode, llShowName, titlebarSave,
          tvCompanyName, tvContactPhone, tvDepartmentAddress, tvDepartmentName, tvOuterName,
          tvShowCode, tvShowName, tvText);
    }
    // The message is built from the resource name of the ID that failed, so the exception points
    // straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
