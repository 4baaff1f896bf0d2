/*
 * Binds the poster-edit layout and gives typed access to ten views under its LinearLayout root: a
 * Button, an ImageView, six TextViews, a ConstraintLayout and a TitleBar. Both inflate overloads
 * lead into bind, which resolves the ten IDs in a fixed order. bind stops at the first one that is
 * missing and throws a NullPointerException with that ID's resource name. Because the constructor
 * is reached only after every lookup succeeded, all public fields are non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutPosterMineEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView imageTip;

  @NonNull
  public final TextView mottoContent;

  @NonNull
  public final ConstraintLayout mottoEditPanel;

  @NonNull
  public final TextView mottoTitle;

  @NonNull
  public final TextView posterBackgroundStyle;

  @NonNull
  public final TextView posterThemeTv;

  @NonNull
  public final TextView posterTip;

  /**
   * Declared as TitleBar from com.dalvedor.module.sdk.ui.titlebar, so the view with this ID must
   * be of that class or a subclass.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so the only way to build the binding is through bind with views it has already
   * checked.
   */
  private LayoutPosterMineEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView editImage, @NonNull TextView imageTip, @NonNull TextView mottoContent,
      @NonNull ConstraintLayout mottoEditPanel, @NonNull TextView mottoTitle,
      @NonNull TextView posterBackgroundStyle, @NonNull TextView posterThemeTv,
      @NonNull TextView posterTip, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editImage = editImage;
    this.imageTip = imageTip;
    this.mottoContent = mottoContent;
    this.mottoEditPanel = mottoEditPanel;
    this.mottoTitle = mottoTitle;
    this.posterBackgroundStyle = posterBackgroundStyle;
    this.posterThemeTv = posterThemeTv;
    this.posterTip = posterTip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterMineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterMineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout root for bind. parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_poster_mine_edit, parent, false);
    // This branch requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterMineEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup uses com.dalvedor.soft.android.Presentation.R, unlike the next eight,
      // which use the imported R.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_confirm;
      // If the view with this ID is not a Button, the cast throws ClassCastException before any
      // later ID is checked.
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = (ImageView) rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.image_tip;
      TextView imageTip = (TextView) rootView.findViewById(id);
      if (imageTip == null) {
        break missingId;
      }

      id = R.id.motto_content;
      TextView mottoContent = (TextView) rootView.findViewById(id);
      if (mottoContent == null) {
        break missingId;
      }

      id = R.id.motto_edit_panel;
      ConstraintLayout mottoEditPanel = (ConstraintLayout) rootView.findViewById(id);
      if (mottoEditPanel == null) {
        break missingId;
      }

      id = R.id.motto_title;
      TextView mottoTitle = (TextView) rootView.findViewById(id);
      if (mottoTitle == null) {
        break missingId;
      }

      id = R.id.poster_background_style;
      TextView posterBackgroundStyle = (TextView) rootView.findViewById(id);
      if (posterBackgroundStyle == null) {
        break missingId;
      }

      id = R.id.poster_theme_tv;
      TextView posterThemeTv = (TextView) rootView.findViewById(id);
      if (posterThemeTv == null) {
        break missingId;
      }

      id = R.id.poster_tip;
      TextView posterTip = (TextView) rootView.findViewById(id);
      if (posterTip == null) {
        break missingId;
      }

      // The ID comes from com.dalvedor.optimize.R. The view must be a TitleBar or a subclass of it,
      // otherwise the cast throws ClassCastException.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all ten
      // children are found.
      return new LayoutPosterMineEditBinding((LinearLayout) rootView, btnConfirm, editImage,
          imageTip, mottoContent, mottoEditPanel, mottoTitle, posterBackgroundStyle, posterThemeTv,
          posterTip, titleBar);
    }
    // For example, with motto_edit_panel and poster_tip both absent, the fifth lookup breaks out
    // first and the message names motto_edit_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
