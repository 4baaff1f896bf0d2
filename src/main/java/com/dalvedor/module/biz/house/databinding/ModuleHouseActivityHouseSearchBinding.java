/*
 * Binds the seventeen views of the module_house_activity_house_search layout, whose root is a
 * LinearLayout, to final public fields. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a root they already hold. bind
 * resolves each ID under that root in a fixed order. Only when all seventeen are present does it
 * cast the root and call the private constructor; otherwise it throws a NullPointerException
 * carrying the name of the first ID not found.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.biz.house.search.view.HouseHistorySearchView;
import com.dalvedor.module.biz.house.search.view.HouseSearchResultView;
import com.dalvedor.module.biz.house.search.view.PasteEditText;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ModuleHouseActivityHouseSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final EditText etBuildingNumber;

  public final EditText etDoorNumber;

  public final PasteEditText etKeyword;

  public final EditText etRoomNumber;

  public final EditText etUnitNumber;

  public final HouseHistorySearchView historySearch;

  public final ImageView ivDelete;

  public final ImageView ivKeywordDelete;

  public final LinearLayout llDoorNumber;

  public final LinearLayout llEmpty;

  public final RecyclerView rvSearch;

  public final HouseSearchResultView searchResult;

  public final TitleBar titleBar;

  public final TextView tvDesc;

  public final TextView tvEmptyHint;

  public final ShapeTextView tvSearch;

  public final TextView tvSearchDesc;

  /**
   * Only bind calls this, and only with views it has checked for null, so the public fields are
   * never null once an instance exists.
   */
  private ModuleHouseActivityHouseSearchBinding(LinearLayout rootView, EditText etBuildingNumber,
      EditText etDoorNumber, PasteEditText etKeyword, EditText etRoomNumber, EditText etUnitNumber,
      HouseHistorySearchView historySearch, ImageView ivDelete, ImageView ivKeywordDelete,
      LinearLayout llDoorNumber, LinearLayout llEmpty, RecyclerView rvSearch,
      HouseSearchResultView searchResult, TitleBar titleBar, TextView tvDesc, TextView tvEmptyHint,
      ShapeTextView tvSearch, TextView tvSearchDesc) {
    this.rootView = rootView;
    this.etBuildingNumber = etBuildingNumber;
    this.etDoorNumber = etDoorNumber;
    this.etKeyword = etKeyword;
    this.etRoomNumber = etRoomNumber;
    this.etUnitNumber = etUnitNumber;
    this.historySearch = historySearch;
    this.ivDelete = ivDelete;
    this.ivKeywordDelete = ivKeywordDelete;
    this.llDoorNumber = llDoorNumber;
    this.llEmpty = llEmpty;
    this.rvSearch = rvSearch;
    this.searchResult = searchResult;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvEmptyHint = tvEmptyHint;
    this.tvSearch = tvSearch;
    this.tvSearchDesc = tvSearchDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ModuleHouseActivityHouseSearchBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ModuleHouseActivityHouseSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would make it return the parent instead of the root. Inflation
    // therefore never attaches here, so bind always sees the layout's root.
    View root = inflater.inflate(R.layout.module_house_activity_house_search, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModuleHouseActivityHouseSearchBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error path
    // with a single break.
    missingId: {
      id = R.id.etBuildingNumber;
      // findViewById searches rootView and its descendants and casts the match to the declared
      // type. A view with this ID but another class therefore fails with ClassCastException rather
      // than producing null.
      EditText etBuildingNumber = rootView.findViewById(id);
      if (etBuildingNumber == null) {
        break missingId;
      }

      id = R.id.etDoorNumber;
      EditText etDoorNumber = rootView.findViewById(id);
      if (etDoorNumber == null) {
        break missingId;
      }

      id = R.id.etKeyword;
      // The same holds for the PasteEditText type: a plain EditText under this ID would throw
      // ClassCastException here.
      PasteEditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.etRoomNumber;
      EditText etRoomNumber = rootView.findViewById(id);
      if (etRoomNumber == null) {
        break missingId;
      }

      id = R.id.etUnitNumber;
      EditText etUnitNumber = rootView.findViewById(id);
      if (etUnitNumber == null) {
        break missingId;
      }

      id = R.id.historySearch;
      HouseHistorySearchView historySearch = rootView.findViewById(id);
      if (historySearch == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivKeywordDelete;
      ImageView ivKeywordDelete = rootView.findViewById(id);
      if (ivKeywordDelete == null) {
        break missingId;
      }

      id = R.id.llDoorNumber;
      LinearLayout llDoorNumber = rootView.findViewById(id);
      if (llDoorNumber == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.searchResult;
      HouseSearchResultView searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyHint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ShapeTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchDesc;
      TextView tvSearchDesc = rootView.findViewById(id);
      if (tvSearchDesc == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The cast still fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ModuleHouseActivityHouseSearchBinding((LinearLayout) rootView, etBuildingNumber,
          etDoorNumber, etKeyword, etRoomNumber, etUnitNumber, historySearch, ivDelete,
          ivKeywordDelete, llDoorNumber, llEmpty, rvSearch, searchResult, titleBar, tvDesc,
          tvEmptyHint, tvSearch, tvSearchDesc);
    }
    // id is the last value assigned before the break. For a layout lacking only tvSearch, the
    // message names tvSearch; the fifteen views before it were found and tvSearchDesc is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a half-bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
