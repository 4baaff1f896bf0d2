/*
 * Binds the footprint map screen, whose root is a BottomSheetLayout and whose one looked-up child
 * is a DropDownMenuRelative. inflate reads activity_footprint_map and passes the root to bind.
 * bind casts the root before any lookup, so a root of the wrong type fails with ClassCastException
 * before the missing-view check runs.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dalvedor.soft.android.footprint.widget.DropDownMenuRelative;
import com.dalvedor.soft.android.presentation.R;

public final class ActivityFootprintMapBinding implements ViewBinding {
  @NonNull
  private final BottomSheetLayout rootView;

  /**
   * Refers to the same object as rootView; both come from the root that bind receives.
   */
  @NonNull
  public final BottomSheetLayout bottomSheetContainer;

  @NonNull
  public final DropDownMenuRelative dropDownMenu;

  private ActivityFootprintMapBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheetContainer,
      @NonNull DropDownMenuRelative dropDownMenu) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.dropDownMenu = dropDownMenu;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootprintMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true calls parent.addView, so it needs a non-null parent; the
   * inflater gets parent only to build layout params.
   */
  @NonNull
  public static ActivityFootprintMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_footprint_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFootprintMapBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom sheet container.
    BottomSheetLayout bottomSheetContainer = (BottomSheetLayout) rootView;

    int id;
    missingId: {
      id = R.id.drop_down_menu;
      DropDownMenuRelative dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      // Built only after the drop-down menu lookup succeeded; rootView and bottomSheetContainer
      // are passed as the same object.
      return new ActivityFootprintMapBinding((BottomSheetLayout) rootView, bottomSheetContainer,
          dropDownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
