/*
 * Binds the activity_share_display layout to typed fields. inflate builds the view tree and passes
 * it to bind, which looks up two Buttons, an edit LinearLayout, an image RecyclerView, a guide
 * RelativeLayout, a TitleBar and a share-text TextView by id. bind throws NullPointerException
 * naming the first id it cannot find. The root must be a RelativeLayout, and getRoot returns it.
 * The ids are spread over three R classes, so each view in the layout must carry the id from the R
 * class its lookup names.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

/**
 * rootView and rlGuide are both RelativeLayouts, but only rlGuide is looked up by id; the root is
 * taken from the inflated tree as is.
 */
public final class ActivityShareDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvShareText;

  /**
   * Private and reached only from bind, so each field is non-null once an instance exists.
   */
  private ActivityShareDisplayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSubmit, @NonNull LinearLayout llEdit,
      @NonNull RecyclerView recyclerImage, @NonNull RelativeLayout rlGuide,
      @NonNull TitleBar titleBar, @NonNull TextView tvShareText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.llEdit = llEdit;
    this.recyclerImage = recyclerImage;
    this.rlGuide = rlGuide;
    this.titleBar = titleBar;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDisplayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first five ids resolve through the imported R.
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.recycler_image;
      RecyclerView recyclerImage = rootView.findViewById(id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = rootView.findViewById(id);
      if (rlGuide == null) {
        break missingId;
      }

      // This id resolves through com.dalvedor.optimize.R. The TitleBar in the layout must carry that
      // id.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Unlike the earlier ids, which use the imported R, this one resolves through
      // com.dalvedor.soft.android.Presentation.R.
      id = com.dalvedor.soft.android.Presentation.R.id.tvShareText;
      TextView tvShareText = rootView.findViewById(id);
      if (tvShareText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new ActivityShareDisplayBinding((RelativeLayout) rootView, btnClose, btnSubmit, llEdit,
          recyclerImage, rlGuide, titleBar, tvShareText);
    }
    // For example, a layout without rl_guide passes the first four checks, stops at rl_guide, and
    // the message carries that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
