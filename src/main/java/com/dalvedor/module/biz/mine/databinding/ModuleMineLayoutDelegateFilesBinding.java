/*
 * Binds the module_mine_layout_delegate_files layout: a LinearLayout root holding four
 * RecyclerViews and a TextView. The inflate overloads produce the tree and pass it to bind, which
 * looks up all five ids in declaration order. Only after every lookup succeeds does bind construct
 * the binding through the private constructor, so each field is non-null.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineLayoutDelegateFilesBinding implements ViewBinding {
  /**
   * The root as a LinearLayout, returned by getRoot with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView entrustFiles1;

  @NonNull
  public final RecyclerView entrustFiles2;

  @NonNull
  public final RecyclerView entrustFiles3;

  @NonNull
  public final RecyclerView entrustFiles4;

  @NonNull
  public final TextView seeHouseDetail;

  private ModuleMineLayoutDelegateFilesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView entrustFiles1, @NonNull RecyclerView entrustFiles2,
      @NonNull RecyclerView entrustFiles3, @NonNull RecyclerView entrustFiles4,
      @NonNull TextView seeHouseDetail) {
    this.rootView = rootView;
    this.entrustFiles1 = entrustFiles1;
    this.entrustFiles2 = entrustFiles2;
    this.entrustFiles3 = entrustFiles3;
    this.entrustFiles4 = entrustFiles4;
    this.seeHouseDetail = seeHouseDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineLayoutDelegateFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The returned root has no LayoutParams
    // from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineLayoutDelegateFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only to read its LayoutParams type keeps the inflater from attaching. That
    // way root is always the layout's own LinearLayout and can be handed to bind.
    View root = inflater.inflate(R.layout.module_mine_layout_delegate_files, parent, false);
    // Attaching here requires a non-null parent; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineLayoutDelegateFilesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.entrust_files_1;
      RecyclerView entrustFiles1 = rootView.findViewById(id);
      if (entrustFiles1 == null) {
        break missingId;
      }

      id = R.id.entrust_files_2;
      RecyclerView entrustFiles2 = rootView.findViewById(id);
      if (entrustFiles2 == null) {
        break missingId;
      }

      id = R.id.entrust_files_3;
      RecyclerView entrustFiles3 = rootView.findViewById(id);
      if (entrustFiles3 == null) {
        break missingId;
      }

      id = R.id.entrust_files_4;
      RecyclerView entrustFiles4 = rootView.findViewById(id);
      if (entrustFiles4 == null) {
        break missingId;
      }

      // Checked last, so a layout missing both this view and one of the RecyclerViews reports the
      // RecyclerView.
      id = R.id.see_house_detail;
      TextView seeHouseDetail = rootView.findViewById(id);
      if (seeHouseDetail == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new ModuleMineLayoutDelegateFilesBinding((LinearLayout) rootView, entrustFiles1,
          entrustFiles2, entrustFiles3, entrustFiles4, seeHouseDetail);
    }
    // For example, if entrust_files_3 is missing, id equals R.id.entrust_files_3 at the break, and
    // the message ends with a name of the form <package>:id/entrust_files_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
