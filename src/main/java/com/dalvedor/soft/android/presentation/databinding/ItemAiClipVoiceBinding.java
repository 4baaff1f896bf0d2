/*
 * Binds item_ai_clip_voice, a LinearLayout with a voice frame, a rounded check image, a voice icon
 * and a name label. bind resolves the four children in order, taking IDs from three classes named
 * R. It either returns them in one immutable binding or throws NullPointerException naming the
 * first missing ID.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.soft.android.presentation.R;

public final class ItemAiClipVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout flVoice;

  @NonNull
  public final RoundedImageView ivChecked;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvName;

  private ItemAiClipVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout flVoice, @NonNull RoundedImageView ivChecked,
      @NonNull ImageView ivVoice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flVoice = flVoice;
    this.ivChecked = ivChecked;
    this.ivVoice = ivVoice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiClipVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiClipVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; attaching stays false so the inflated
    // root returns for bind, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.item_ai_clip_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiClipVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.flVoice;
      ShapeFrameLayout flVoice = rootView.findViewById(id);
      if (flVoice == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      // ivChecked is declared as RoundedImageView here, while the text-color item binds the same
      // ID name as a plain ImageView, so the view with this ID in this layout must be a
      // RoundedImageView.
      RoundedImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivVoice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAiClipVoiceBinding((LinearLayout) rootView, flVoice, ivChecked, ivVoice,
          tvName);
    }
    // Example: if flVoice and ivChecked resolve but ivVoice does not, id holds ivVoice's ID and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
