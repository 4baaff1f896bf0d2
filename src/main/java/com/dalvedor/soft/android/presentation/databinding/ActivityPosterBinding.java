/*
 * Gives typed access to the views of the activity_poster layout, whose root must be a
 * LinearLayout. The inflate overloads build the tree and always delegate to bind. bind looks up
 * each required child in a fixed order and constructs the binding only when all are present;
 * otherwise it throws, naming the first missing id. The object keeps only final references to
 * those views, and getRoot hands back the root itself.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * Creatable only through bind, so every public field refers to a view that was actually found in
 * the tree.
 */
public final class ActivityPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final ImageButton ibConfirm;

  @NonNull
  public final LinearLayout listModule;

  @NonNull
  public final LinearLayout panelCutModule;

  @NonNull
  public final LinearLayout panelMain;

  @NonNull
  public final FrameLayout posterFragment;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCutModule;

  @NonNull
  public final TextView tvEditModule;

  private ActivityPosterBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibCancel,
      @NonNull ImageButton ibConfirm, @NonNull LinearLayout listModule,
      @NonNull LinearLayout panelCutModule, @NonNull LinearLayout panelMain,
      @NonNull FrameLayout posterFragment, @NonNull TitleBar titleBar, @NonNull TextView tvCutModule,
      @NonNull TextView tvEditModule) {
    this.rootView = rootView;
    this.ibCancel = ibCancel;
    this.ibConfirm = ibConfirm;
    this.listModule = listModule;
    this.panelCutModule = panelCutModule;
    this.panelMain = panelMain;
    this.posterFragment = posterFragment;
    this.titleBar = titleBar;
    this.tvCutModule = tvCutModule;
    this.tvEditModule = tvEditModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned and parent only supplies layout
    // params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Checks run in this order, and the first view found absent ends the search, so later absent
      // views go unreported until that one is added.
      id = R.id.ib_cancel;
      ImageButton ibCancel = rootView.findViewById(id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.ib_confirm;
      ImageButton ibConfirm = rootView.findViewById(id);
      if (ibConfirm == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.list_module;
      LinearLayout listModule = rootView.findViewById(id);
      if (listModule == null) {
        break missingId;
      }

      id = R.id.panel_cut_module;
      LinearLayout panelCutModule = rootView.findViewById(id);
      if (panelCutModule == null) {
        break missingId;
      }

      id = R.id.panel_main;
      LinearLayout panelMain = rootView.findViewById(id);
      if (panelMain == null) {
        break missingId;
      }

      id = R.id.poster_fragment;
      FrameLayout posterFragment = rootView.findViewById(id);
      if (posterFragment == null) {
        break missingId;
      }

      // The title bar's id comes from another module's R class rather than the imported one.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cut_module;
      TextView tvCutModule = rootView.findViewById(id);
      if (tvCutModule == null) {
        break missingId;
      }

      id = R.id.tv_edit_module;
      TextView tvEditModule = rootView.findViewById(id);
      if (tvEditModule == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; any other root type throws ClassCastException
      // despite all children being found.
      return new ActivityPosterBinding((LinearLayout) rootView, ibCancel, ibConfirm, listModule,
          panelCutModule, panelMain, posterFragment, titleBar, tvCutModule, tvEditModule);
    }
    // id still holds the failed lookup's value, for example tv_edit_module's when only that one is
    // absent, which getResourceName turns into a package:id/tv_edit_module name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
