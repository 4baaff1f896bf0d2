/*
 * Binds the dialog_shortvideo_edit_check layout: two checkboxes, two constraint Groups, five text
 * views and two plain views under a ConstraintLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves each of the twelve ids in a fixed order and returns an instance only
 * when all are found. On the first absent id it throws with that id's name, so any field of a
 * returned instance can be used without null checks.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class DialogShortvideoEditCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbText;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final ConstraintLayout clCheck;

  @NonNull
  public final Group groupAddText;

  @NonNull
  public final Group groupAddTitle;

  @NonNull
  public final TextView tvAddText;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private DialogShortvideoEditCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbText, @NonNull CheckBox cbTitle, @NonNull ConstraintLayout clCheck,
      @NonNull Group groupAddText, @NonNull Group groupAddTitle, @NonNull TextView tvAddText,
      @NonNull TextView tvAddTitle, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.cbText = cbText;
    this.cbTitle = cbTitle;
    this.clCheck = clCheck;
    this.groupAddText = groupAddText;
    this.groupAddTitle = groupAddTitle;
    this.tvAddText = tvAddText;
    this.tvAddTitle = tvAddTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortvideoEditCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing a null parent and no attach, so the root's XML
    // layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortvideoEditCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Attaching is done by hand below, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_shortvideo_edit_check, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortvideoEditCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id pointing at the view
    // that could not be found.
    missingId: {
      id = R.id.cbText;
      // findViewById returns the first match among rootView and its descendants, so a duplicated
      // id silently binds the first view found.
      CheckBox cbText = rootView.findViewById(id);
      if (cbText == null) {
        break missingId;
      }

      id = R.id.cbTitle;
      CheckBox cbTitle = rootView.findViewById(id);
      if (cbTitle == null) {
        break missingId;
      }

      id = R.id.clCheck;
      ConstraintLayout clCheck = rootView.findViewById(id);
      if (clCheck == null) {
        break missingId;
      }

      id = R.id.groupAddText;
      Group groupAddText = rootView.findViewById(id);
      if (groupAddText == null) {
        break missingId;
      }

      id = R.id.groupAddTitle;
      Group groupAddTitle = rootView.findViewById(id);
      if (groupAddTitle == null) {
        break missingId;
      }

      id = R.id.tvAddText;
      TextView tvAddText = rootView.findViewById(id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tvAddTitle;
      TextView tvAddTitle = rootView.findViewById(id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // tvTitle and view use ids from com.dalvedor.dynamic.R, while view2 uses this module's R.
      // Renaming one in the layout must keep it in the module it came from.
      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // This is reached only after all twelve lookups succeed. The root cast fails with
      // ClassCastException if the top view is not a ConstraintLayout.
      return new DialogShortvideoEditCheckBinding((ConstraintLayout) rootView, cbText, cbTitle,
          clCheck, groupAddText, groupAddTitle, tvAddText, tvAddTitle, tvLeft, tvRight, tvTitle,
          view, view2);
    }
    // For example, if the view2 lookup is the first to fail, id still holds its value, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
