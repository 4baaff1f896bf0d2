/*
 * Maps a LinearLayout root to twenty-four required child views: three CheckBoxes, twelve
 * TextViews, three LinearLayouts, a TitleBar and six plain Views. Layouts are created by inflate,
 * which may attach the root to a parent, and are then resolved by bind. bind can also be used
 * alone on a root inflated elsewhere. bind looks up every id in a fixed sequence and leaves at the
 * first null through the labelled block, so the private constructor runs only with a full set. The
 * binding stays immutable afterwards, exposing each view as a public final field and the root
 * through getRoot.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleHouseActivityTableEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three CheckBox fields are typed as CheckBox, so the lookup throws ClassCastException if a
   * different view class carries one of these ids.
   */
  @NonNull
  public final CheckBox cbPersonal;

  @NonNull
  public final CheckBox cbWZ;

  @NonNull
  public final CheckBox cbXC;

  /**
   * code, description, field, resource and title are TextViews named after their ids, distinct
   * from the mTvEdit views that carry the same words.
   */
  @NonNull
  public final TextView code;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView field;

  /**
   * These LinearLayout fields are typed containers, so callers can use LinearLayout methods on
   * them without casting.
   */
  @NonNull
  public final LinearLayout llPersonalCode;

  @NonNull
  public final LinearLayout llWZCode;

  @NonNull
  public final LinearLayout llXCCode;

  /**
   * Unlike the other bindings, the TitleBar here is found through the mTitleBar id, not title_bar.
   */
  @NonNull
  public final TitleBar mTitleBar;

  @NonNull
  public final TextView mTvEditDescription;

  @NonNull
  public final TextView mTvEditField;

  @NonNull
  public final TextView mTvEditResource;

  @NonNull
  public final TextView mTvEditTitle;

  @NonNull
  public final TextView resource;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  /**
   * The six view fields are typed as plain View, so any view class under these ids is accepted;
   * only their presence is checked.
   */
  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewField;

  @NonNull
  public final View viewPersonalCode;

  @NonNull
  public final View viewResource;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final View viewWzCode;

  /**
   * The parameter order matches the field order and the argument list in bind. Adding a view means
   * changing all three, keeping the positions aligned, because most parameters share a type and a
   * swap would still compile.
   */
  private ModuleHouseActivityTableEditBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPersonal, @NonNull CheckBox cbWZ, @NonNull CheckBox cbXC,
      @NonNull TextView code, @NonNull TextView description, @NonNull TextView field,
      @NonNull LinearLayout llPersonalCode, @NonNull LinearLayout llWZCode,
      @NonNull LinearLayout llXCCode, @NonNull TitleBar mTitleBar,
      @NonNull TextView mTvEditDescription, @NonNull TextView mTvEditField,
      @NonNull TextView mTvEditResource, @NonNull TextView mTvEditTitle, @NonNull TextView resource,
      @NonNull TextView title, @NonNull TextView tvSave, @NonNull TextView tvTip,
      @NonNull View viewDescription, @NonNull View viewField, @NonNull View viewPersonalCode,
      @NonNull View viewResource, @NonNull View viewTitle, @NonNull View viewWzCode) {
    this.rootView = rootView;
    this.cbPersonal = cbPersonal;
    this.cbWZ = cbWZ;
    this.cbXC = cbXC;
    this.code = code;
    this.description = description;
    this.field = field;
    this.llPersonalCode = llPersonalCode;
    this.llWZCode = llWZCode;
    this.llXCCode = llXCCode;
    this.mTitleBar = mTitleBar;
    this.mTvEditDescription = mTvEditDescription;
    this.mTvEditField = mTvEditField;
    this.mTvEditResource = mTvEditResource;
    this.mTvEditTitle = mTvEditTitle;
    this.resource = resource;
    this.title = title;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.viewDescription = viewDescription;
    this.viewField = viewField;
    this.viewPersonalCode = viewPersonalCode;
    this.viewResource = viewResource;
    this.viewTitle = viewTitle;
    this.viewWzCode = viewWzCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseActivityTableEditBinding inflate(@NonNull LayoutInflater inflater) {
    // This form gives no parent, so the root gets no layout params from a parent and is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseActivityTableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this step. Attaching is left to addView
    // so that bind sees the inflated root in both modes.
    View root = inflater.inflate(R.layout.module_house_activity_table_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseActivityTableEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // The lookups follow the field order, and that order decides which id is reported when
      // several are absent. If cbWZ and tvTip are both missing, the message names cbWZ, because
      // the block is left there and tvTip is never looked up.
      id = R.id.cbPersonal;
      CheckBox cbPersonal = rootView.findViewById(id);
      if (cbPersonal == null) {
        break missingId;
      }

      id = R.id.cbWZ;
      CheckBox cbWZ = rootView.findViewById(id);
      if (cbWZ == null) {
        break missingId;
      }

      id = R.id.cbXC;
      CheckBox cbXC = rootView.findViewById(id);
      if (cbXC == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.field;
      TextView field = rootView.findViewById(id);
      if (field == null) {
        break missingId;
      }

      id = R.id.llPersonalCode;
      LinearLayout llPersonalCode = rootView.findViewById(id);
      if (llPersonalCode == null) {
        break missingId;
      }

      id = R.id.llWZCode;
      LinearLayout llWZCode = rootView.findViewById(id);
      if (llWZCode == null) {
        break missingId;
      }

      id = R.id.llXCCode;
      LinearLayout llXCCode = rootView.findViewById(id);
      if (llXCCode == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      TitleBar mTitleBar = rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvEditDescription;
      TextView mTvEditDescription = rootView.findViewById(id);
      if (mTvEditDescription == null) {
        break missingId;
      }

      id = R.id.mTvEditField;
      TextView mTvEditField = rootView.findViewById(id);
      if (mTvEditField == null) {
        break missingId;
      }

      id = R.id.mTvEditResource;
      TextView mTvEditResource = rootView.findViewById(id);
      if (mTvEditResource == null) {
        break missingId;
      }

      id = R.id.mTvEditTitle;
      TextView mTvEditTitle = rootView.findViewById(id);
      if (mTvEditTitle == null) {
        break missingId;
      }

      id = R.id.resource;
      TextView resource = rootView.findViewById(id);
      if (resource == null) {
        break missingId;
      }

      // Example: reaching this lookup means the first fifteen views were found; a null here
      // reports R.id.title and skips the remaining eight lookups.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // From here the ids use snake_case while the fields use camelCase, so view_description binds
      // to viewDescription; renaming one side means updating the id here too.
      id = R.id.view_description;
      View viewDescription = rootView.findViewById(id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.view_field;
      View viewField = rootView.findViewById(id);
      if (viewField == null) {
        break missingId;
      }

      id = R.id.view_personal_code;
      View viewPersonalCode = rootView.findViewById(id);
      if (viewPersonalCode == null) {
        break missingId;
      }

      id = R.id.view_resource;
      View viewResource = rootView.findViewById(id);
      if (viewResource == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all twenty-four views are present, and the block
      // ends by returning rather than falling through to the throw.
      id = R.id.view_wz_code;
      View viewWzCode = rootView.findViewById(id);
      if (viewWzCode == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException even though
      // every child lookup succeeded.
      return new ModuleHouseActivityTableEditBinding((LinearLayout) rootView, cbPersonal, cbWZ, cbXC,
          code, description, field, llPersonalCode, llWZCode, llXCCode, mTitleBar,
          mTvEditDescription, mTvEditField, mTvEditResource, mTvEditTitle, resource, title, tvSave,
          tvTip, viewDescription, viewField, viewPersonalCode, viewResource, viewTitle, viewWzCode);
    }
    // Control only gets here through a break, so id always holds a value that some lookup failed
    // on, and the message names that id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
