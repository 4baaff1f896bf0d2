/*
 * Binds a demand dialog layout: a LinearLayout root holding nine TextViews, among them cancle_btn
 * and submit_btn. inflate builds the view tree from the layout resource and passes it to bind.
 * bind resolves all nine views by ID in alphabetical ID order and only then calls the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ModuleDemandSingleDemandDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancleBtn and submitBtn are TextViews, not Buttons, and no click listener is set in this
   * class.
   */
  @NonNull
  public final TextView cancleBtn;

  @NonNull
  public final TextView demandDialogNum;

  @NonNull
  public final TextView demandDialogPerson;

  @NonNull
  public final TextView demandDialogTime;

  @NonNull
  public final TextView demandDialogTitle;

  @NonNull
  public final TextView numTxt;

  @NonNull
  public final TextView personTxt;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView timeTxt;

  /**
   * Parameters follow the lookup order in bind, so adding a view means extending both in step.
   */
  private ModuleDemandSingleDemandDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancleBtn, @NonNull TextView demandDialogNum,
      @NonNull TextView demandDialogPerson, @NonNull TextView demandDialogTime,
      @NonNull TextView demandDialogTitle, @NonNull TextView numTxt, @NonNull TextView personTxt,
      @NonNull TextView submitBtn, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.cancleBtn = cancleBtn;
    this.demandDialogNum = demandDialogNum;
    this.demandDialogPerson = demandDialogPerson;
    this.demandDialogTime = demandDialogTime;
    this.demandDialogTitle = demandDialogTitle;
    this.numTxt = numTxt;
    this.personTxt = personTxt;
    this.submitBtn = submitBtn;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDemandSingleDemandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDemandSingleDemandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_demand_single_demand_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDemandSingleDemandDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With demand_dialog_time and submit_btn both absent, only
    // demand_dialog_time is reported, because it is tried first.
    missingId: {
      id = R.id.cancle_btn;
      TextView cancleBtn = rootView.findViewById(id);
      if (cancleBtn == null) {
        break missingId;
      }

      id = R.id.demand_dialog_num;
      TextView demandDialogNum = rootView.findViewById(id);
      if (demandDialogNum == null) {
        break missingId;
      }

      id = R.id.demand_dialog_person;
      TextView demandDialogPerson = rootView.findViewById(id);
      if (demandDialogPerson == null) {
        break missingId;
      }

      id = R.id.demand_dialog_time;
      TextView demandDialogTime = rootView.findViewById(id);
      if (demandDialogTime == null) {
        break missingId;
      }

      id = R.id.demand_dialog_title;
      TextView demandDialogTitle = rootView.findViewById(id);
      if (demandDialogTitle == null) {
        break missingId;
      }

      id = R.id.num_txt;
      TextView numTxt = rootView.findViewById(id);
      if (numTxt == null) {
        break missingId;
      }

      id = R.id.person_txt;
      TextView personTxt = rootView.findViewById(id);
      if (personTxt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // This is the last required view; once it is found, all nine lookups have succeeded.
      id = R.id.time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root throws
      // ClassCastException even though all views were found.
      return new ModuleDemandSingleDemandDialogBinding((LinearLayout) rootView, cancleBtn,
          demandDialogNum, demandDialogPerson, demandDialogTime, demandDialogTitle, numTxt,
          personTxt, submitBtn, timeTxt);
    }
    // getResourceName gives the package:type/entry form of the ID that failed, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
