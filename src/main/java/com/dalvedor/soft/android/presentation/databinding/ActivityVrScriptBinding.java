/*
 * Wraps the activity_vr_script layout in a holder with eight typed child views under a
 * ConstraintLayout root. The views include a text input, a list, two shape-styled text views and a
 * divider view. The inflate overloads create the layout and hand its root to bind. bind resolves
 * each ID in field order and either builds the holder or throws, naming the first ID it could not
 * find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityVrScriptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clScript;

  @NonNull
  public final EditText edtScript;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ShapeTextView tvFree;

  @NonNull
  public final ShapeTextView tvSelect;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way in. The argument order here must match the positional call in
   * bind.
   */
  private ActivityVrScriptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clScript, @NonNull EditText edtScript,
      @NonNull RecyclerView rvList, @NonNull TitleBar titleBar, @NonNull TextView tvCount,
      @NonNull ShapeTextView tvFree, @NonNull ShapeTextView tvSelect, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clScript = clScript;
    this.edtScript = edtScript;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvFree = tvFree;
    this.tvSelect = tvSelect;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root instead of the parent, which bind
    // needs for its lookups and cast. Attaching is left to addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vr_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrScriptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view stores its ID and breaks out of this block before the constructor runs. Only
    // the first absent ID in lookup order is reported; with edtScript and tvCount both missing,
    // edtScript is named.
    missingId: {
      // The generic result is cast to ShapeConstraintLayout at this assignment, so a view of
      // another type with this ID throws ClassCastException rather than being reported as missing.
      ShapeConstraintLayout clScript = rootView.findViewById(R.id.clScript);
      if (clScript == null) {
        id = R.id.clScript;
        break missingId;
      }
      EditText edtScript = rootView.findViewById(R.id.edtScript);
      if (edtScript == null) {
        id = R.id.edtScript;
        break missingId;
      }
      RecyclerView rvList = rootView.findViewById(R.id.rvList);
      if (rvList == null) {
        id = R.id.rvList;
        break missingId;
      }
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }
      TextView tvCount = rootView.findViewById(R.id.tvCount);
      if (tvCount == null) {
        id = R.id.tvCount;
        break missingId;
      }
      ShapeTextView tvFree = rootView.findViewById(R.id.tvFree);
      if (tvFree == null) {
        id = R.id.tvFree;
        break missingId;
      }
      ShapeTextView tvSelect = rootView.findViewById(R.id.tvSelect);
      if (tvSelect == null) {
        id = R.id.tvSelect;
        break missingId;
      }
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        id = R.id.viewLine;
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ActivityVrScriptBinding((ConstraintLayout) rootView, clScript, edtScript, rvList,
          titleBar, tvCount, tvFree, tvSelect, viewLine);
    }
    // id was set by whichever break fired; if rvList was absent, the message ends with
    // "package:id/rvList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
