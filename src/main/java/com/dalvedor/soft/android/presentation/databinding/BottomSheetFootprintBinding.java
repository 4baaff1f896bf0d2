/*
 * Binds the nine child views of the bottom_sheet_footprint layout to final fields on a
 * LinearLayout root: two lists, three separators, two containers and two text views. Both inflate
 * overloads lead to bind. bind finds the views in declaration order and builds the binding only if
 * all are present. The first missing view aborts the call with a NullPointerException naming its
 * resource. Every field is final and set once, so a binding stays tied to the single view tree it
 * was built from.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class BottomSheetFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout communityTitleContainer;

  @NonNull
  public final RelativeLayout rlCommunityContainer;

  @NonNull
  public final RecyclerView rvHouse;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * The three separators are looked up as plain View, so a view of any type carrying the id
   * satisfies the lookup.
   */
  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final View seperator3;

  @NonNull
  public final TextView tvHouseCommunity;

  @NonNull
  public final TextView tvHouseInfo;

  private BottomSheetFootprintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout communityTitleContainer,
      @NonNull RelativeLayout rlCommunityContainer, @NonNull RecyclerView rvHouse,
      @NonNull RecyclerView rvRecord, @NonNull View seperator1, @NonNull View seperator2,
      @NonNull View seperator3, @NonNull TextView tvHouseCommunity,
      @NonNull TextView tvHouseInfo) {
    this.rootView = rootView;
    this.communityTitleContainer = communityTitleContainer;
    this.rlCommunityContainer = rlCommunityContainer;
    this.rvHouse = rvHouse;
    this.rvRecord = rvRecord;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.seperator3 = seperator3;
    this.tvHouseCommunity = tvHouseCommunity;
    this.tvHouseInfo = tvHouseInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized for a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. Attachment is left to the check
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_footprint, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFootprintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here, skipping construction and leaving id set to the view that
    // was missing.
    missingId: {
      id = R.id.community_title_container;
      LinearLayout communityTitleContainer = rootView.findViewById(id);
      if (communityTitleContainer == null) {
        break missingId;
      }

      id = R.id.rl_community_container;
      RelativeLayout rlCommunityContainer = rootView.findViewById(id);
      if (rlCommunityContainer == null) {
        break missingId;
      }

      id = R.id.rv_house;
      RecyclerView rvHouse = rootView.findViewById(id);
      if (rvHouse == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      // Order decides what is reported. With rv_record and seperator_2 both absent, the message
      // names only rv_record.
      id = R.id.seperator_1;
      View seperator1 = rootView.findViewById(id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator_2;
      View seperator2 = rootView.findViewById(id);
      if (seperator2 == null) {
        break missingId;
      }

      id = R.id.seperator_3;
      View seperator3 = rootView.findViewById(id);
      if (seperator3 == null) {
        break missingId;
      }

      id = R.id.tv_house_community;
      TextView tvHouseCommunity = rootView.findViewById(id);
      if (tvHouseCommunity == null) {
        break missingId;
      }

      // This id comes from com.dalvedor.module.biz.mine.R, while the search still stays under
      // rootView.
      id = com.dalvedor.module.biz.mine.R.id.tv_house_info;
      TextView tvHouseInfo = rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new BottomSheetFootprintBinding((LinearLayout) rootView, communityTitleContainer,
          rlCommunityContainer, rvHouse, rvRecord, seperator1, seperator2, seperator3,
          tvHouseCommunity, tvHouseInfo);
    }
    // The numeric id is turned back into its resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
