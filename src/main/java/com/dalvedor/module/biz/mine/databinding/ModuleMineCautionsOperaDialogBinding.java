/*
 * Inflates or wraps the cautions dialog layout and exposes four required TextViews under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind looks up the four IDs in
 * order and throws at the first one that is missing, so a constructed binding always has all four
 * fields set.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineCautionsOperaDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancleText;

  @NonNull
  public final TextView cautionsContent;

  @NonNull
  public final TextView cautionsTitle;

  @NonNull
  public final TextView submitText;

  private ModuleMineCautionsOperaDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancleText, @NonNull TextView cautionsContent,
      @NonNull TextView cautionsTitle, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.cancleText = cancleText;
    this.cautionsContent = cautionsContent;
    this.cautionsTitle = cautionsTitle;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineCautionsOperaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineCautionsOperaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the new root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.module_mine_cautions_opera_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineCautionsOperaDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    missingId: {
      // The lookup order is cancle_text, cautions_content, cautions_title, submit_text, and only
      // the first missing ID is reported.
      id = R.id.cancle_text;
      TextView cancleText = rootView.findViewById(id);
      if (cancleText == null) {
        break missingId;
      }

      id = R.id.cautions_content;
      TextView cautionsContent = rootView.findViewById(id);
      if (cautionsContent == null) {
        break missingId;
      }

      id = R.id.cautions_title;
      TextView cautionsTitle = rootView.findViewById(id);
      if (cautionsTitle == null) {
        break missingId;
      }

      id = R.id.submit_text;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs only after all four lookups pass.
      return new ModuleMineCautionsOperaDialogBinding((RelativeLayout) rootView, cancleText,
          cautionsContent, cautionsTitle, submitText);
    }
    // Suppose cancle_text and cautions_content are present but cautions_title is absent. Then id
    // holds R.id.cautions_title, and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
