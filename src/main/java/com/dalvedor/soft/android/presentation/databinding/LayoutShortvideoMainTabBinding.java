/*
 * Binds the tab row of the short video main screen, a LinearLayout root holding seven LinearLayout
 * entries. inflate reads the layout and hands the root to bind. bind checks each entry by ID in a
 * fixed order and throws on the first one missing, so the private constructor only ever receives
 * non-null views. Because all seven fields share one type, only the argument order in bind's
 * return ties each view to its field.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutShortvideoMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields hold the views found by bind; they are final, so a binding always refers to the
   * tree it was built from.
   */
  @NonNull
  public final LinearLayout llAIClip;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llCut;

  @NonNull
  public final LinearLayout llDigital;

  @NonNull
  public final LinearLayout llExtract;

  @NonNull
  public final LinearLayout llLearn;

  @NonNull
  public final LinearLayout llPrompter;

  private LayoutShortvideoMainTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAIClip, @NonNull LinearLayout llAccount, @NonNull LinearLayout llCut,
      @NonNull LinearLayout llDigital, @NonNull LinearLayout llExtract,
      @NonNull LinearLayout llLearn, @NonNull LinearLayout llPrompter) {
    this.rootView = rootView;
    this.llAIClip = llAIClip;
    this.llAccount = llAccount;
    this.llCut = llCut;
    this.llDigital = llDigital;
    this.llExtract = llExtract;
    this.llLearn = llLearn;
    this.llPrompter = llPrompter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortvideoMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortvideoMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off in the inflater and done by addView, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_shortvideo_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortvideoMainTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All seven IDs come from com.dalvedor.soft.android.Presentation.R and must equal the IDs in
      // the inflated layout. Otherwise the lookup returns null and bind throws.
      id = com.dalvedor.soft.android.Presentation.R.id.llAIClip;
      // findViewById searches rootView and its descendants and returns rootView itself if its own
      // ID matches.
      LinearLayout llAIClip = rootView.findViewById(id);
      if (llAIClip == null) {
        // Breaking out leaves id set to this ID, so the exception below names the first absent
        // entry and the remaining lookups are skipped.
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llAccount;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llCut;
      LinearLayout llCut = rootView.findViewById(id);
      if (llCut == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llDigital;
      LinearLayout llDigital = rootView.findViewById(id);
      if (llDigital == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llExtract;
      LinearLayout llExtract = rootView.findViewById(id);
      if (llExtract == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llLearn;
      LinearLayout llLearn = rootView.findViewById(id);
      if (llLearn == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.llPrompter;
      LinearLayout llPrompter = rootView.findViewById(id);
      if (llPrompter == null) {
        break missingId;
      }

      // Every argument is a LinearLayout, so swapping two of them would still compile and bind the
      // wrong view to a field. The root cast also needs rootView to be a LinearLayout.
      return new LayoutShortvideoMainTabBinding((LinearLayout) rootView, llAIClip, llAccount, llCut,
          llDigital, llExtract, llLearn, llPrompter);
    }
    // If the ID is not a known resource, getResourceName throws Resources.NotFoundException before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
