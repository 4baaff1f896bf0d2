/*
 * Gives typed access to the activity_multiple_image_share layout: a Button, two CheckBoxes, a
 * nested LinearLayout, two RecyclerViews, a TitleBar and two TextViews under a LinearLayout root.
 * inflate builds the hierarchy from the layout id in the imported R and passes it to bind. bind's
 * view ids come from several R classes, and it resolves the views one by one in field order. It
 * throws on the first missing view, so a returned instance has every field set.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityMultipleImageShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Stored as plain CheckBox references; this class does not read or keep their checked state, so
   * callers must ask the views.
   */
  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final CheckBox cbWatermark;

  @NonNull
  public final LinearLayout llChooseLayout;

  /**
   * Both RecyclerViews are required; if the layout lacks either, bind throws rather than leaving
   * the field null.
   */
  @NonNull
  public final RecyclerView recyclerGridImage;

  @NonNull
  public final RecyclerView recyclerListImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvImageCount;

  /**
   * Called only from bind, after all nine lookups succeed; parameter order follows the field
   * order.
   */
  private ActivityMultipleImageShareBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbDefault, @NonNull CheckBox cbWatermark,
      @NonNull LinearLayout llChooseLayout, @NonNull RecyclerView recyclerGridImage,
      @NonNull RecyclerView recyclerListImage, @NonNull TitleBar titleBar, @NonNull TextView tvAdd,
      @NonNull TextView tvImageCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbDefault = cbDefault;
    this.cbWatermark = cbWatermark;
    this.llChooseLayout = llChooseLayout;
    this.recyclerGridImage = recyclerGridImage;
    this.recyclerListImage = recyclerListImage;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvImageCount = tvImageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleImageShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form returns a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleImageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root in both modes; a non-null parent
    // still lends its layout params.
    View root = inflater.inflate(R.layout.activity_multiple_image_share, parent, false);
    if (attachToParent) {
      // Reached with a null parent when attachToParent is true, this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleImageShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if cb_watermark is missing, btn_confirm and cbDefault have already been found, the
    // block breaks with id holding cb_watermark's value, and the error names it; ll_choose_layout
    // and every later view are never looked up.
    missingId: {
      // Most ids here come from com.dalvedor.soft.android.Presentation.R, not the imported R.
      // Whatever class supplies an id, the view must be found under rootView.
      id = com.dalvedor.soft.android.Presentation.R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // cbDefault's id comes from com.dalvedor.module.biz.mine.R. If no view with that id exists in
      // this layout, bind stops here and reports it.
      id = com.dalvedor.module.biz.mine.R.id.cbDefault;
      CheckBox cbDefault = rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.cb_watermark;
      CheckBox cbWatermark = rootView.findViewById(id);
      if (cbWatermark == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ll_choose_layout;
      LinearLayout llChooseLayout = rootView.findViewById(id);
      if (llChooseLayout == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.recycler_grid_image;
      RecyclerView recyclerGridImage = rootView.findViewById(id);
      if (recyclerGridImage == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.recycler_list_image;
      RecyclerView recyclerListImage = rootView.findViewById(id);
      if (recyclerListImage == null) {
        break missingId;
      }

      // title_bar is resolved from com.dalvedor.optimize.R and must still sit under rootView.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tv_image_count;
      TextView tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityMultipleImageShareBinding((LinearLayout) rootView, btnConfirm, cbDefault,
          cbWatermark, llChooseLayout, recyclerGridImage, recyclerListImage, titleBar, tvAdd,
          tvImageCount);
    }
    // getResourceName resolves id through the root's own Resources, whichever R class supplied it,
    // and returns a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
