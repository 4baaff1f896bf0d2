/*
 * Binds the layout_ai_clip_voice layout, exposing seven required children of its LinearLayout
 * root: two ShapeFrameLayout containers, an image, the voice RecyclerView and three texts. The
 * inflate overloads create the view and hand it to bind. bind looks the children up by id in field
 * order. It returns the binding only if all seven exist, and otherwise throws, naming the first
 * absent id. Every id here comes from this package's R.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module_common.ui.shapeview.ShapeFrameLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class LayoutAiClipVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout flCloneVoice;

  @NonNull
  public final ShapeFrameLayout flSelectBar;

  @NonNull
  public final ImageView ivCloneVoice;

  @NonNull
  public final RecyclerView rvVoice;

  @NonNull
  public final TextView tvCloneVoice;

  @NonNull
  public final TextView tvMoreVoice;

  @NonNull
  public final ShapeTextView tvUpdate;

  private LayoutAiClipVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout flCloneVoice, @NonNull ShapeFrameLayout flSelectBar,
      @NonNull ImageView ivCloneVoice, @NonNull RecyclerView rvVoice, @NonNull TextView tvCloneVoice,
      @NonNull TextView tvMoreVoice, @NonNull ShapeTextView tvUpdate) {
    this.rootView = rootView;
    this.flCloneVoice = flCloneVoice;
    this.flSelectBar = flSelectBar;
    this.ivCloneVoice = ivCloneVoice;
    this.rvVoice = rvVoice;
    this.tvCloneVoice = tvCloneVoice;
    this.tvMoreVoice = tvMoreVoice;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiClipVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiClipVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false so the parent only provides layout params; the later
    // addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_clip_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiClipVoiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all seven checks; after a break, id holds the id that
    // returned null.
    missingId: {
      // The order of these lookups decides which id is reported when more than one child is
      // absent; flCloneVoice is checked first.
      id = R.id.flCloneVoice;
      ShapeFrameLayout flCloneVoice = rootView.findViewById(id);
      if (flCloneVoice == null) {
        break missingId;
      }

      id = R.id.flSelectBar;
      ShapeFrameLayout flSelectBar = rootView.findViewById(id);
      if (flSelectBar == null) {
        break missingId;
      }

      id = R.id.ivCloneVoice;
      ImageView ivCloneVoice = rootView.findViewById(id);
      if (ivCloneVoice == null) {
        break missingId;
      }

      id = R.id.rvVoice;
      RecyclerView rvVoice = rootView.findViewById(id);
      if (rvVoice == null) {
        break missingId;
      }

      id = R.id.tvCloneVoice;
      TextView tvCloneVoice = rootView.findViewById(id);
      if (tvCloneVoice == null) {
        break missingId;
      }

      id = R.id.tvMoreVoice;
      TextView tvMoreVoice = rootView.findViewById(id);
      if (tvMoreVoice == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      ShapeTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LayoutAiClipVoiceBinding((LinearLayout) rootView, flCloneVoice, flSelectBar,
          ivCloneVoice, rvVoice, tvCloneVoice, tvMoreVoice, tvUpdate);
    }
    // The int id is turned into its full resource name so the message identifies the view, e.g.
    // one ending in tvUpdate if only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
