/*
 * Gives typed access to the eleven views of the layout module_fragment_apartment_info_dialog: four
 * EditTexts, one ImageView and six TextViews under a LinearLayout root. inflate creates the tree
 * and passes it to bind, and bind can also be used on a tree inflated elsewhere. bind resolves
 * each child by ID in a fixed order and throws on the first one missing. A built binding therefore
 * never holds null views, and the private constructor sets fields that never change.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class ModuleFragmentApartmentInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etHallCount;

  @NonNull
  public final EditText etRoomCount;

  @NonNull
  public final EditText etToiletCount;

  @NonNull
  public final ImageView ivCommunityPic;

  /**
   * Held as a TextView despite its iv prefix; bind assigns the view under
   * iv_house_add_row_input_unit_1 to this type, so that view must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ivHouseAddRowInputUnit1;

  @NonNull
  public final TextView ivHouseAddRowInputUnit2;

  @NonNull
  public final TextView ivHouseAddRowInputUnit3;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHouseAddRowInputLabel;

  @NonNull
  public final TextView tvHouseAddRowInputUnit;

  private ModuleFragmentApartmentInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etArea, @NonNull EditText etHallCount, @NonNull EditText etRoomCount,
      @NonNull EditText etToiletCount, @NonNull ImageView ivCommunityPic,
      @NonNull TextView ivHouseAddRowInputUnit1, @NonNull TextView ivHouseAddRowInputUnit2,
      @NonNull TextView ivHouseAddRowInputUnit3, @NonNull TextView tvConfirm,
      @NonNull TextView tvHouseAddRowInputLabel, @NonNull TextView tvHouseAddRowInputUnit) {
    this.rootView = rootView;
    this.etArea = etArea;
    this.etHallCount = etHallCount;
    this.etRoomCount = etRoomCount;
    this.etToiletCount = etToiletCount;
    this.ivCommunityPic = ivCommunityPic;
    this.ivHouseAddRowInputUnit1 = ivHouseAddRowInputUnit1;
    this.ivHouseAddRowInputUnit2 = ivHouseAddRowInputUnit2;
    this.ivHouseAddRowInputUnit3 = ivHouseAddRowInputUnit3;
    this.tvConfirm = tvConfirm;
    this.tvHouseAddRowInputLabel = tvHouseAddRowInputLabel;
    this.tvHouseAddRowInputUnit = tvHouseAddRowInputUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentApartmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentApartmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only takes layout params from parent;
    // attaching is done by addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.module_fragment_apartment_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentApartmentInfoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID before searching, so a break leaves id on the view that was not
      // found.
      id = R.id.etArea;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.etHallCount;
      EditText etHallCount = rootView.findViewById(id);
      if (etHallCount == null) {
        break missingId;
      }

      id = R.id.etRoomCount;
      EditText etRoomCount = rootView.findViewById(id);
      if (etRoomCount == null) {
        break missingId;
      }

      id = R.id.etToiletCount;
      EditText etToiletCount = rootView.findViewById(id);
      if (etToiletCount == null) {
        break missingId;
      }

      id = R.id.ivCommunityPic;
      ImageView ivCommunityPic = rootView.findViewById(id);
      if (ivCommunityPic == null) {
        break missingId;
      }

      // The three numbered unit IDs are looked up one by one like the rest; none is optional, so
      // removing any of them from the layout makes bind throw.
      id = R.id.iv_house_add_row_input_unit_1;
      TextView ivHouseAddRowInputUnit1 = rootView.findViewById(id);
      if (ivHouseAddRowInputUnit1 == null) {
        break missingId;
      }

      id = R.id.iv_house_add_row_input_unit_2;
      TextView ivHouseAddRowInputUnit2 = rootView.findViewById(id);
      if (ivHouseAddRowInputUnit2 == null) {
        break missingId;
      }

      id = R.id.iv_house_add_row_input_unit_3;
      TextView ivHouseAddRowInputUnit3 = rootView.findViewById(id);
      if (ivHouseAddRowInputUnit3 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_house_add_row_input_label;
      TextView tvHouseAddRowInputLabel = rootView.findViewById(id);
      if (tvHouseAddRowInputLabel == null) {
        break missingId;
      }

      id = R.id.tv_house_add_row_input_unit;
      TextView tvHouseAddRowInputUnit = rootView.findViewById(id);
      if (tvHouseAddRowInputUnit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ModuleFragmentApartmentInfoDialogBinding((LinearLayout) rootView, etArea,
          etHallCount, etRoomCount, etToiletCount, ivCommunityPic, ivHouseAddRowInputUnit1,
          ivHouseAddRowInputUnit2, ivHouseAddRowInputUnit3, tvConfirm, tvHouseAddRowInputLabel,
          tvHouseAddRowInputUnit);
    }
    // For example, if etRoomCount is absent, etArea and etHallCount were already found, the
    // message names etRoomCount, and the eight later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
