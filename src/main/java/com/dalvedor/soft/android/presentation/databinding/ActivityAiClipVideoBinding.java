/*
 * Binds activity_ai_clip_video, whose root is a ConstraintLayout holding two buttons, a button
 * row, a title bar and five included sub-layouts. inflate builds the tree and calls bind. bind
 * finds each direct child by id and passes each included layout's view to that layout's own
 * binding class, so the nested bindings are built from inside this one. The constructor runs only
 * after all nine parts resolve. A missing id throws a NullPointerException naming it, and the
 * lookup order decides which missing view is reported first.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityAiClipVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnClip;

  @NonNull
  public final ShapeTextView btnPreview;

  @NonNull
  public final LinearLayout llBtnGroup;

  /**
   * Held as the included layout's binding object rather than a raw View; bind builds it from the
   * view whose id is llDocs.
   */
  @NonNull
  public final LayoutAiClipDocsBinding llDocs;

  @NonNull
  public final LayoutAiClipTemplateBinding llTemplate;

  @NonNull
  public final LayoutAiClipUploadBinding llUpload;

  @NonNull
  public final LayoutAiClipDurationBinding llVideoDuration;

  @NonNull
  public final LayoutAiClipVoiceBinding llVoice;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Receives the five nested bindings already built, plus the directly found views; called only
   * from bind.
   */
  private ActivityAiClipVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnClip, @NonNull ShapeTextView btnPreview,
      @NonNull LinearLayout llBtnGroup, @NonNull LayoutAiClipDocsBinding llDocs,
      @NonNull LayoutAiClipTemplateBinding llTemplate, @NonNull LayoutAiClipUploadBinding llUpload,
      @NonNull LayoutAiClipDurationBinding llVideoDuration,
      @NonNull LayoutAiClipVoiceBinding llVoice, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnClip = btnClip;
    this.btnPreview = btnPreview;
    this.llBtnGroup = llBtnGroup;
    this.llDocs = llDocs;
    this.llTemplate = llTemplate;
    this.llUpload = llUpload;
    this.llVideoDuration = llVideoDuration;
    this.llVoice = llVoice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiClipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in its window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back for bind; a true value
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_ai_clip_video, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiClipVideoBinding bind(@NonNull View rootView) {
    // Written before every lookup, including those for the included layouts, so the error path
    // reports the right one.
    int id;
    missingId: {
      id = R.id.btnClip;
      ShapeTextView btnClip = rootView.findViewById(id);
      if (btnClip == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      ShapeTextView btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.llBtnGroup;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.llDocs;
      // Looked up as a plain View because only the included layout's root is needed here; typing
      // its contents is left to the nested bind call below.
      View llDocs = rootView.findViewById(id);
      if (llDocs == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view; anything
      // it throws passes straight out of this method, since only the break path builds the
      // missing-id message.
      LayoutAiClipDocsBinding binding_llDocs = LayoutAiClipDocsBinding.bind(llDocs);

      id = R.id.llTemplate;
      View llTemplate = rootView.findViewById(id);
      if (llTemplate == null) {
        break missingId;
      }
      LayoutAiClipTemplateBinding binding_llTemplate = LayoutAiClipTemplateBinding.bind(llTemplate);

      id = com.dalvedor.soft.android.Presentation.R.id.llUpload;
      View llUpload = rootView.findViewById(id);
      if (llUpload == null) {
        break missingId;
      }
      LayoutAiClipUploadBinding binding_llUpload = LayoutAiClipUploadBinding.bind(llUpload);

      id = R.id.llVideoDuration;
      View llVideoDuration = rootView.findViewById(id);
      if (llVideoDuration == null) {
        break missingId;
      }
      LayoutAiClipDurationBinding binding_llVideoDuration = LayoutAiClipDurationBinding.bind(llVideoDuration);

      id = R.id.llVoice;
      View llVoice = rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }
      LayoutAiClipVoiceBinding binding_llVoice = LayoutAiClipVoiceBinding.bind(llVoice);

      // Checked last, after all five nested bindings are built, so a missing title bar is reported
      // only once those calls have returned.
      id = com.dalvedor.dynamic.R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityAiClipVideoBinding((ConstraintLayout) rootView, btnClip, btnPreview,
          llBtnGroup, binding_llDocs, binding_llTemplate, binding_llUpload, binding_llVideoDuration,
          binding_llVoice, titleBar);
    }
    // Turns the failed id into its package:id/entry resource name for the message; getResourceName
    // throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
