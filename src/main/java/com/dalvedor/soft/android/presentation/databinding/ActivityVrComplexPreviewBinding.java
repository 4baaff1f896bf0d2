/*
 * Binds the activity_vr_complex_preview layout, whose root is a RelativeLayout, to typed fields.
 * One of these fields is a nested TitlebarTransparentBinding built from an included view. inflate
 * creates the tree and passes it to bind. bind finds each required ID in order and throws naming
 * the first absent one. The vrComplexContainer field is taken from the root itself rather than
 * looked up by ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.bralelor.easypanorama.library.player.HZPanoImagePlayer;

public final class ActivityVrComplexPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; bind creates it from the view found under
   * R.id.TitleBarGuideLayout.
   */
  @NonNull
  public final TitlebarTransparentBinding TitleBarGuideLayout;

  @NonNull
  public final Button btVrExit;

  @NonNull
  public final ImageView ivVrTip;

  @NonNull
  public final HZPanoImagePlayer mHzPlayer;

  @NonNull
  public final RecyclerView rvVrImages;

  @NonNull
  public final TextView tvVrTip;

  /**
   * Always the same object as the root returned by getRoot(), because bind assigns the cast root
   * view here.
   */
  @NonNull
  public final RelativeLayout vrComplexContainer;

  @NonNull
  public final RelativeLayout vrTipContainer;

  private ActivityVrComplexPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TitlebarTransparentBinding TitleBarGuideLayout, @NonNull Button btVrExit,
      @NonNull ImageView ivVrTip, @NonNull HZPanoImagePlayer mHzPlayer,
      @NonNull RecyclerView rvVrImages, @NonNull TextView tvVrTip,
      @NonNull RelativeLayout vrComplexContainer, @NonNull RelativeLayout vrTipContainer) {
    this.rootView = rootView;
    this.TitleBarGuideLayout = TitleBarGuideLayout;
    this.btVrExit = btVrExit;
    this.ivVrTip = ivVrTip;
    this.mHzPlayer = mHzPlayer;
    this.rvVrImages = rvVrImages;
    this.tvVrTip = tvVrTip;
    this.vrComplexContainer = vrComplexContainer;
    this.vrTipContainer = vrTipContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrComplexPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the layout root comes back for bind to use. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityVrComplexPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vr_complex_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrComplexPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.TitleBarGuideLayout;
      // Typed as plain View because only its presence is checked here; its own children are bound
      // by the nested binding on the next line.
      View TitleBarGuideLayout = rootView.findViewById(id);
      if (TitleBarGuideLayout == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups run, so its bind call
      // finishes even if a later ID turns out to be absent.
      TitlebarTransparentBinding binding_TitleBarGuideLayout = TitlebarTransparentBinding.bind(TitleBarGuideLayout);

      id = R.id.bt_vr_exit;
      Button btVrExit = rootView.findViewById(id);
      if (btVrExit == null) {
        break missingId;
      }

      id = R.id.iv_vr_tip;
      ImageView ivVrTip = rootView.findViewById(id);
      if (ivVrTip == null) {
        break missingId;
      }

      id = R.id.mHzPlayer;
      HZPanoImagePlayer mHzPlayer = rootView.findViewById(id);
      if (mHzPlayer == null) {
        break missingId;
      }

      id = R.id.rv_vr_images;
      RecyclerView rvVrImages = rootView.findViewById(id);
      if (rvVrImages == null) {
        break missingId;
      }

      id = R.id.tv_vr_tip;
      TextView tvVrTip = rootView.findViewById(id);
      if (tvVrTip == null) {
        break missingId;
      }

      // No lookup is made here: the root's ID is the container's ID, so the root is simply reused,
      // and a root that is not a RelativeLayout throws ClassCastException at this line.
      RelativeLayout vrComplexContainer = (RelativeLayout) rootView;

      id = R.id.vr_tip_container;
      RelativeLayout vrTipContainer = rootView.findViewById(id);
      if (vrTipContainer == null) {
        break missingId;
      }

      // Reached only after all six ID lookups and the nested bind have finished; rootView and
      // vrComplexContainer are passed as the same object.
      return new ActivityVrComplexPreviewBinding((RelativeLayout) rootView,
          binding_TitleBarGuideLayout, btVrExit, ivVrTip, mHzPlayer, rvVrImages, tvVrTip,
          vrComplexContainer, vrTipContainer);
    }
    // id holds the last ID tried, so if only vr_tip_container were absent the message would end in
    // ":id/vr_tip_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
