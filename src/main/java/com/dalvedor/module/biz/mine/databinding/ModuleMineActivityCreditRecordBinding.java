/*
 * Gives typed access to module_mine_activity_credit_record: a LinearLayout root with a
 * RecyclerView and a TitleBar. Both inflate paths delegate to bind. bind resolves
 * rvBoughtCreditRecord and then title_bar_credit_record, and builds the binding only when both are
 * present.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineActivityCreditRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBoughtCreditRecord;

  /**
   * If the layout held another view class under title_bar_credit_record, the assignment in bind
   * would throw ClassCastException.
   */
  @NonNull
  public final TitleBar titleBarCreditRecord;

  private ModuleMineActivityCreditRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBoughtCreditRecord, @NonNull TitleBar titleBarCreditRecord) {
    this.rootView = rootView;
    this.rvBoughtCreditRecord = rvBoughtCreditRecord;
    this.titleBarCreditRecord = titleBarCreditRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineActivityCreditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; its layout_ attributes get no LayoutParams until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineActivityCreditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_mine_activity_credit_record, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineActivityCreditRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search with an error.
    int id;
    missingId: {
      id = R.id.rvBoughtCreditRecord;
      RecyclerView rvBoughtCreditRecord = rootView.findViewById(id);
      if (rvBoughtCreditRecord == null) {
        break missingId;
      }

      id = R.id.title_bar_credit_record;
      TitleBar titleBarCreditRecord = rootView.findViewById(id);
      if (titleBarCreditRecord == null) {
        break missingId;
      }

      return new ModuleMineActivityCreditRecordBinding((LinearLayout) rootView, rvBoughtCreditRecord,
          titleBarCreditRecord);
    }
    // For example, a missing title bar is reported by the full resource name of
    // title_bar_credit_record, and the lookup of rvBoughtCreditRecord has already succeeded by
    // then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
