/*
 * Builds an object holding the dialog_clone_voice_proto layout's FrameLayout root and six child
 * views: a CheckBox, an ImageView, three TextViews and a ShapeTextView. Both inflate overloads
 * produce the view tree and pass it to bind. bind finds each child by id in a fixed order and
 * stops at the first absent one. The ids are read from three different R classes, and the layout
 * has to carry each of those ids for binding to succeed.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class DialogCloneVoiceProtoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivMicro;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final TextView tvOpenProto;

  @NonNull
  public final TextView tvTitle;

  private DialogCloneVoiceProtoBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivMicro, @NonNull TextView tvCancel, @NonNull ShapeTextView tvNext,
      @NonNull TextView tvOpenProto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivMicro = ivMicro;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvOpenProto = tvOpenProto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloneVoiceProtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloneVoiceProtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached. Attaching through
    // addView, only when asked, keeps the return value the inflated root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_clone_voice_proto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloneVoiceProtoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so the CheckBox may sit at any
      // depth of the tree.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivMicro;
      ImageView ivMicro = rootView.findViewById(id);
      if (ivMicro == null) {
        break missingId;
      }

      // This id and the tvTitle id below are read from com.dalvedor.dynamic.R instead of this
      // module's R.
      id = com.dalvedor.dynamic.R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvNext;
      ShapeTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvOpenProto;
      TextView tvOpenProto = rootView.findViewById(id);
      if (tvOpenProto == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child was found, so a wrong root type
      // shows up as ClassCastException, not as a missing view.
      return new DialogCloneVoiceProtoBinding((FrameLayout) rootView, checkBox, ivMicro, tvCancel,
          tvNext, tvOpenProto, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, when
    // only tvOpenProto is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
