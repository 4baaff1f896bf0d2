/*
 * Binds the item_vr_image layout: a ConstraintLayout root with one checkbox, four image views and
 * two text views. inflate creates the tree and delegates to bind. bind finds the seven children by
 * id in field order and throws with the resource name of the first one absent. Otherwise it passes
 * all of them, with the cast root, to the private constructor.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ItemVrImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNeedUpload;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDisplayInWebsite;

  /**
   * ivUnUpload and tvTag are typed as the AppCompat classes. The views under those ids must be
   * AppCompat views or subclasses of them; a plain ImageView or TextView there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivUnUpload;

  @NonNull
  public final ImageView ivVrIntroduce;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTag;

  private ItemVrImageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbNeedUpload,
      @NonNull ImageView imageView, @NonNull ImageView ivDisplayInWebsite,
      @NonNull AppCompatImageView ivUnUpload, @NonNull ImageView ivVrIntroduce,
      @NonNull TextView tvDesc, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.cbNeedUpload = cbNeedUpload;
    this.imageView = imageView;
    this.ivDisplayInWebsite = ivDisplayInWebsite;
    this.ivUnUpload = ivUnUpload;
    this.ivVrIntroduce = ivVrIntroduce;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVrImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout parameters
    // and still returns the root itself. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_vr_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup. When the lookup returns null and breaks
      // out, id names exactly the view that was missing.
      id = R.id.cb_need_upload;
      CheckBox cbNeedUpload = rootView.findViewById(id);
      if (cbNeedUpload == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDisplayInWebsite;
      ImageView ivDisplayInWebsite = rootView.findViewById(id);
      if (ivDisplayInWebsite == null) {
        break missingId;
      }

      id = R.id.iv_un_upload;
      AppCompatImageView ivUnUpload = rootView.findViewById(id);
      if (ivUnUpload == null) {
        break missingId;
      }

      id = R.id.iv_vr_introduce;
      ImageView ivVrIntroduce = rootView.findViewById(id);
      if (ivVrIntroduce == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found. A missing
      // child is therefore reported before a wrong root type.
      return new ItemVrImageBinding((ConstraintLayout) rootView, cbNeedUpload, imageView,
          ivDisplayInWebsite, ivUnUpload, ivVrIntroduce, tvDesc, tvTag);
    }
    // If cb_need_upload is absent, id still holds that first id, so the message names
    // cb_need_upload. None of the later views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
