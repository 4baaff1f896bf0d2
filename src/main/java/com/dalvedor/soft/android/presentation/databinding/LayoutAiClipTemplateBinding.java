/*
 * Binds the layout_ai_clip_template layout, exposing seven required children of its LinearLayout
 * root, including the make button, music checkbox, template text field and cover list. The inflate
 * overloads create the view and delegate to bind. bind finds each child by id in field order and
 * stops at the first one missing, so a layout lacking several children reports only the earliest
 * in that order. The finished object holds the same view instances the layout contains, not copies
 * of them.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeEditText;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutAiClipTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnMake;

  @NonNull
  public final CheckBox cbMusic;

  @NonNull
  public final ShapeEditText etTemplate;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvCover;

  @NonNull
  public final ShapeTextView tvAiCreate;

  @NonNull
  public final TextView tvHintTitleContent;

  private LayoutAiClipTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnMake, @NonNull CheckBox cbMusic, @NonNull ShapeEditText etTemplate,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvCover,
      @NonNull ShapeTextView tvAiCreate, @NonNull TextView tvHintTitleContent) {
    this.rootView = rootView;
    this.btnMake = btnMake;
    this.cbMusic = cbMusic;
    this.etTemplate = etTemplate;
    this.llLoading = llLoading;
    this.rvCover = rvCover;
    this.tvAiCreate = tvAiCreate;
    this.tvHintTitleContent = tvHintTitleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiClipTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiClipTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, when given, only shapes the layout params; the
    // explicit addView then attaches the view, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_clip_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiClipTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks past the return, leaving id set to the id that failed
    // so the exception below can name it.
    missingId: {
      id = R.id.btnMake;
      ShapeTextView btnMake = rootView.findViewById(id);
      if (btnMake == null) {
        break missingId;
      }

      id = R.id.cbMusic;
      CheckBox cbMusic = rootView.findViewById(id);
      if (cbMusic == null) {
        break missingId;
      }

      id = R.id.etTemplate;
      ShapeEditText etTemplate = rootView.findViewById(id);
      if (etTemplate == null) {
        break missingId;
      }

      // Only llLoading is looked up through com.dalvedor.soft.android.Presentation.R; the layout's
      // llLoading must use that id value or bind throws.
      id = com.dalvedor.soft.android.Presentation.R.id.llLoading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvCover;
      RecyclerView rvCover = rootView.findViewById(id);
      if (rvCover == null) {
        break missingId;
      }

      id = R.id.tvAiCreate;
      ShapeTextView tvAiCreate = rootView.findViewById(id);
      if (tvAiCreate == null) {
        break missingId;
      }

      id = R.id.tvHintTitleContent;
      TextView tvHintTitleContent = rootView.findViewById(id);
      if (tvHintTitleContent == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; casting the root throws ClassCastException if
      // it is not a LinearLayout.
      return new LayoutAiClipTemplateBinding((LinearLayout) rootView, btnMake, cbMusic, etTemplate,
          llLoading, rvCover, tvAiCreate, tvHintTitleContent);
    }
    // If, for example, cbMusic is absent, id still holds the cbMusic id, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
