/*
 * Binds the bind-dialog layout, keeping a ConstraintLayout root and ten child views: four
 * TextViews, three ImageViews and two plain Views. Either inflate overload inflates the layout
 * without attaching it through the inflater and passes the root to bind. bind can also be used on
 * a view that already exists. It fetches each child once by id, in field order. The first child it
 * cannot find stops the process with an exception naming its id, so a returned binding never holds
 * a null field.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * A view binding class for the layout file R.layout.module_sdk_bind_dialog.
 */
public final class ModuleSdkBindDialogBinding implements ViewBinding {
  /**
   * The dialog's root view, returned by getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindVisitorTitle;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup, and the same
   * holds for verticalLine.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivBindIcon;

  @NonNull
  public final ImageView ivDemand;

  @NonNull
  public final ImageView ivVisitor;

  @NonNull
  public final TextView tvDemand;

  @NonNull
  public final TextView tvMakeConnect;

  @NonNull
  public final TextView tvViewVisitor;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final View verticalLine;

  private ModuleSdkBindDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindVisitorTitle, @NonNull View horizontalLine,
      @NonNull ImageView ivBindIcon, @NonNull ImageView ivDemand, @NonNull ImageView ivVisitor,
      @NonNull TextView tvDemand, @NonNull TextView tvMakeConnect, @NonNull TextView tvViewVisitor,
      @NonNull TextView tvVisitor, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.bindVisitorTitle = bindVisitorTitle;
    this.horizontalLine = horizontalLine;
    this.ivBindIcon = ivBindIcon;
    this.ivDemand = ivDemand;
    this.ivVisitor = ivVisitor;
    this.tvDemand = tvDemand;
    this.tvMakeConnect = tvMakeConnect;
    this.tvViewVisitor = tvViewVisitor;
    this.tvVisitor = tvVisitor;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSdkBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so no parent-derived layout params are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSdkBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but with attach set to false gives layout params based on the parent
    // while leaving the view detached.
    View root = inflater.inflate(R.layout.module_sdk_bind_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSdkBindDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ten lookups run in a fixed order. If, say, both iv_demand and tv_visitor are absent,
      // only iv_demand is reported, because the block is left at the first failure.
      id = R.id.bind_visitor_title;
      TextView bindVisitorTitle = rootView.findViewById(id);
      if (bindVisitorTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iv_bind_icon;
      ImageView ivBindIcon = rootView.findViewById(id);
      if (ivBindIcon == null) {
        break missingId;
      }

      id = R.id.iv_demand;
      ImageView ivDemand = rootView.findViewById(id);
      if (ivDemand == null) {
        break missingId;
      }

      id = R.id.iv_visitor;
      ImageView ivVisitor = rootView.findViewById(id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.tv_demand;
      TextView tvDemand = rootView.findViewById(id);
      if (tvDemand == null) {
        break missingId;
      }

      id = R.id.tv_make_connect;
      TextView tvMakeConnect = rootView.findViewById(id);
      if (tvMakeConnect == null) {
        break missingId;
      }

      id = R.id.tv_view_visitor;
      TextView tvViewVisitor = rootView.findViewById(id);
      if (tvViewVisitor == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = rootView.findViewById(id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new ModuleSdkBindDialogBinding((ConstraintLayout) rootView, bindVisitorTitle,
          horizontalLine, ivBindIcon, ivDemand, ivVisitor, tvDemand, tvMakeConnect, tvViewVisitor,
          tvVisitor, verticalLine);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
