/*
 * Binds the queryih layout, a ScrollView that holds 31 named views: 2 Buttons, 2 ImageButtons, 11
 * EditTexts, 5 TextViews, 5 LinearLayout rows, 5 SwitchOvalButtons and one plain View. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent, and pass the root to
 * bind. bind resolves every id in field order before the private constructor runs, so a returned
 * binding never holds a null field. The first id that finds nothing ends the lookup and is
 * reported in a NullPointerException.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.SwitchOvalButton;
import com.dalvedor.soft.android.presentation.R;

public final class QueryihBinding implements ViewBinding {
  /**
   * The root is a ScrollView, unlike the LinearLayout roots of the other bindings here, so getRoot
   * and the final cast in bind use that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnClearCondition;

  @NonNull
  public final Button btnConfirmCondition;

  @NonNull
  public final ImageButton btnPriseType;

  /**
   * etArea1/etArea2, etFloor1/etFloor2 and etPrice1/etPrice2 are held as independent EditTexts;
   * the binding links no pair and imposes no order on their values.
   */
  @NonNull
  public final EditText etArea1;

  @NonNull
  public final EditText etArea2;

  @NonNull
  public final EditText etDecoration;

  /**
   * Typed TextView though named like the EditText fields; bind accepts any TextView with this id,
   * an EditText included, and callers get only TextView methods.
   */
  @NonNull
  public final TextView etDistrict;

  @NonNull
  public final EditText etFloor1;

  @NonNull
  public final EditText etFloor2;

  @NonNull
  public final EditText etHiddenDecoration;

  @NonNull
  public final EditText etHiddenType;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final EditText etPrice1;

  @NonNull
  public final EditText etPrice2;

  /**
   * Like etDistrict this is a TextView, and its id is read from
   * com.dalvedor.soft.android.Presentation.R rather than this module's R.
   */
  @NonNull
  public final TextView etRoomCount;

  @NonNull
  public final EditText etType;

  @NonNull
  public final ImageButton ibRentType;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without any chance of a
   * cast failure.
   */
  @NonNull
  public final View llLine;

  /**
   * The four llNo… rows and the similarly named switches are separate fields; bind checks neither
   * that a switch sits inside a row nor that each row has a switch.
   */
  @NonNull
  public final LinearLayout llNo400House;

  @NonNull
  public final LinearLayout llNo58House;

  @NonNull
  public final LinearLayout llNoLawHouse;

  @NonNull
  public final LinearLayout llNoScanHouse;

  @NonNull
  public final LinearLayout mLyDatePicker;

  @NonNull
  public final TextView mTvDatePicker;

  /**
   * SwitchOvalButton comes from the sdk ui module; five of them are bound, each by its own id, and
   * any of them missing fails the whole bind.
   */
  @NonNull
  public final SwitchOvalButton switchButton;

  @NonNull
  public final SwitchOvalButton switchHouse;

  @NonNull
  public final SwitchOvalButton switchNo400House;

  @NonNull
  public final SwitchOvalButton switchNoLawHouse;

  @NonNull
  public final SwitchOvalButton switchNoScanHouse;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceUnitLabel;

  /**
   * Private, so a binding only comes from bind, which has null-checked every argument. The
   * argument order must match the call at the end of bind. Many parameters share a type, for
   * example eleven EditTexts, so two swapped arguments would still compile and silently bind the
   * wrong views.
   */
  private QueryihBinding(@NonNull ScrollView rootView, @NonNull Button btnClearCondition,
      @NonNull Button btnConfirmCondition, @NonNull ImageButton btnPriseType, @NonNull EditText etArea1,
      @NonNull EditText etArea2, @NonNull EditText etDecoration, @NonNull TextView etDistrict,
      @NonNull EditText etFloor1, @NonNull EditText etFloor2, @NonNull EditText etHiddenDecoration,
      @NonNull EditText etHiddenType, @NonNull EditText etKeyword, @NonNull EditText etPrice1,
      @NonNull EditText etPrice2, @NonNull TextView etRoomCount, @NonNull EditText etType,
      @NonNull ImageButton ibRentType, @NonNull View llLine, @NonNull LinearLayout llNo400House,
      @NonNull LinearLayout llNo58House, @NonNull LinearLayout llNoLawHouse,
      @NonNull LinearLayout llNoScanHouse, @NonNull LinearLayout mLyDatePicker,
      @NonNull TextView mTvDatePicker, @NonNull SwitchOvalButton switchButton,
      @NonNull SwitchOvalButton switchHouse, @NonNull SwitchOvalButton switchNo400House,
      @NonNull SwitchOvalButton switchNoLawHouse, @NonNull SwitchOvalButton switchNoScanHouse,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvPriceUnitLabel) {
    this.rootView = rootView;
    this.btnClearCondition = btnClearCondition;
    this.btnConfirmCondition = btnConfirmCondition;
    this.btnPriseType = btnPriseType;
    this.etArea1 = etArea1;
    this.etArea2 = etArea2;
    this.etDecoration = etDecoration;
    this.etDistrict = etDistrict;
    this.etFloor1 = etFloor1;
    this.etFloor2 = etFloor2;
    this.etHiddenDecoration = etHiddenDecoration;
    this.etHiddenType = etHiddenType;
    this.etKeyword = etKeyword;
    this.etPrice1 = etPrice1;
    this.etPrice2 = etPrice2;
    this.etRoomCount = etRoomCount;
    this.etType = etType;
    this.ibRentType = ibRentType;
    this.llLine = llLine;
    this.llNo400House = llNo400House;
    this.llNo58House = llNo58House;
    this.llNoLawHouse = llNoLawHouse;
    this.llNoScanHouse = llNoScanHouse;
    this.mLyDatePicker = mLyDatePicker;
    this.mTvDatePicker = mTvDatePicker;
    this.switchButton = switchButton;
    this.switchHouse = switchHouse;
    this.switchNo400House = switchNo400House;
    this.switchNoLawHouse = switchNoLawHouse;
    this.switchNoScanHouse = switchNoScanHouse;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceUnitLabel = tvPriceUnitLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ScrollView root itself because attachToRoot is false; parent only supplies
    // layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.queryih, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryihBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first appears in the
      // error; if btnClearCondition and etType are both missing, the message names
      // btnClearCondition.
      id = R.id.btnClearCondition;
      // findViewById searches the root and all its descendants and returns the first match, so if
      // an id appears twice in the layout only one of those views is bound.
      Button btnClearCondition = rootView.findViewById(id);
      if (btnClearCondition == null) {
        break missingId;
      }

      id = R.id.btnConfirmCondition;
      Button btnConfirmCondition = rootView.findViewById(id);
      if (btnConfirmCondition == null) {
        break missingId;
      }

      id = R.id.btn_prise_type;
      // This is typed ImageButton, so a plain Button carrying this id would throw
      // ClassCastException at the assignment instead of reaching the missing-id path.
      ImageButton btnPriseType = rootView.findViewById(id);
      if (btnPriseType == null) {
        break missingId;
      }

      id = R.id.etArea1;
      EditText etArea1 = rootView.findViewById(id);
      if (etArea1 == null) {
        break missingId;
      }

      id = R.id.etArea2;
      EditText etArea2 = rootView.findViewById(id);
      if (etArea2 == null) {
        break missingId;
      }

      id = R.id.etDecoration;
      EditText etDecoration = rootView.findViewById(id);
      if (etDecoration == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      TextView etDistrict = rootView.findViewById(id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etFloor1;
      EditText etFloor1 = rootView.findViewById(id);
      if (etFloor1 == null) {
        break missingId;
      }

      id = R.id.etFloor2;
      EditText etFloor2 = rootView.findViewById(id);
      if (etFloor2 == null) {
        break missingId;
      }

      id = R.id.etHiddenDecoration;
      EditText etHiddenDecoration = rootView.findViewById(id);
      if (etHiddenDecoration == null) {
        break missingId;
      }

      id = R.id.etHiddenType;
      EditText etHiddenType = rootView.findViewById(id);
      if (etHiddenType == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.etPrice1;
      EditText etPrice1 = rootView.findViewById(id);
      if (etPrice1 == null) {
        break missingId;
      }

      id = R.id.etPrice2;
      EditText etPrice2 = rootView.findViewById(id);
      if (etPrice2 == null) {
        break missingId;
      }

      // Only this lookup reads its id from com.dalvedor.soft.android.Presentation.R, while its
      // neighbours use this module's R; the layout must use the id defined there.
      id = com.dalvedor.soft.android.Presentation.R.id.etRoomCount;
      TextView etRoomCount = rootView.findViewById(id);
      if (etRoomCount == null) {
        break missingId;
      }

      id = R.id.etType;
      EditText etType = rootView.findViewById(id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.ib_rent_type;
      ImageButton ibRentType = rootView.findViewById(id);
      if (ibRentType == null) {
        break missingId;
      }

      id = R.id.llLine;
      // No cast beyond View applies here, so this lookup fails only when the id is absent from the
      // tree.
      View llLine = rootView.findViewById(id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.llNo400House;
      LinearLayout llNo400House = rootView.findViewById(id);
      if (llNo400House == null) {
        break missingId;
      }

      id = R.id.llNo58House;
      LinearLayout llNo58House = rootView.findViewById(id);
      if (llNo58House == null) {
        break missingId;
      }

      id = R.id.llNoLawHouse;
      LinearLayout llNoLawHouse = rootView.findViewById(id);
      if (llNoLawHouse == null) {
        break missingId;
      }

      id = R.id.llNoScanHouse;
      LinearLayout llNoScanHouse = rootView.findViewById(id);
      if (llNoScanHouse == null) {
        break missingId;
      }

      id = R.id.mLyDatePicker;
      LinearLayout mLyDatePicker = rootView.findViewById(id);
      if (mLyDatePicker == null) {
        break missingId;
      }

      id = R.id.mTvDatePicker;
      TextView mTvDatePicker = rootView.findViewById(id);
      if (mTvDatePicker == null) {
        break missingId;
      }

      // The five switch lookups follow the rows, so a missing row is reported before any missing
      // switch.
      id = R.id.switchButton;
      SwitchOvalButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchHouse;
      SwitchOvalButton switchHouse = rootView.findViewById(id);
      if (switchHouse == null) {
        break missingId;
      }

      id = R.id.switchNo400House;
      SwitchOvalButton switchNo400House = rootView.findViewById(id);
      if (switchNo400House == null) {
        break missingId;
      }

      id = R.id.switchNoLawHouse;
      SwitchOvalButton switchNoLawHouse = rootView.findViewById(id);
      if (switchNoLawHouse == null) {
        break missingId;
      }

      id = R.id.switchNoScanHouse;
      SwitchOvalButton switchNoScanHouse = rootView.findViewById(id);
      if (switchNoScanHouse == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvPriceUnitLabel;
      TextView tvPriceUnitLabel = rootView.findViewById(id);
      if (tvPriceUnitLabel == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, so a root of another class passes all 31 lookups
      // and then fails with ClassCastException.
      return new QueryihBinding((ScrollView) rootView, btnClearCondition, btnConfirmCondition,
          btnPriseType, etArea1, etArea2, etDecoration, etDistrict, etFloor1, etFloor2,
          etHiddenDecoration, etHiddenType, etKeyword, etPrice1, etPrice2, etRoomCount, etType,
          ibRentType, llLine, llNo400House, llNo58House, llNoLawHouse, llNoScanHouse, mLyDatePicker,
          mTvDatePicker, switchButton, switchHouse, switchNo400House, switchNoLawHouse,
          switchNoScanHouse, tvPriceLabel, tvPriceUnitLabel);
    }
    // id still holds the lookup that failed, so getResourceName names that view; if the id is
    // unknown to these resources, getResourceName itself throws Resources.NotFoundException before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
