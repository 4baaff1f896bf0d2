/*
 * Wraps the item_customer layout in an object whose eighteen public fields hold its child views,
 * mixing ImageView, LinearLayout, TextView and ShapeTextView types. Both inflate overloads build
 * the tree from R.layout.item_customer and pass the root to bind. bind resolves each id in a fixed
 * sequence and either returns a binding with every field set or throws, naming the first id it
 * could not find. All fields are final, so a binding always points at the views of the tree it was
 * built from.
 */
package com.dalvedor.module.biz.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.house.R;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ItemCustomerBinding implements ViewBinding {
  /**
   * getRoot returns this field with its ShapeLinearLayout type, which is narrower than the View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llMoreOperate;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final TextView tvAddDefault;

  @NonNull
  public final TextView tvAddPhone;

  /**
   * Declared as ShapeTextView, so the view with this id must be that class or a subclass. In bind,
   * the generic return of findViewById is cast on assignment, which throws ClassCastException for
   * any other class.
   */
  @NonNull
  public final ShapeTextView tvDefault;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ShapeTextView tvEdit;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ShapeTextView tvPhoneCall;

  @NonNull
  public final ShapeTextView tvSendSms;

  @NonNull
  public final ShapeTextView tvSetDefault;

  @NonNull
  public final ShapeTextView tvSmsHouse;

  @NonNull
  public final ShapeTextView tvVirtualPhone;

  /**
   * Private and reached only from bind, after all eighteen lookups have returned non-null views;
   * it only stores the references and checks nothing itself.
   */
  private ItemCustomerBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivEye,
      @NonNull LinearLayout llDefault, @NonNull LinearLayout llMoreOperate,
      @NonNull LinearLayout llOperate, @NonNull TextView tvAddDefault,
      @NonNull TextView tvAddPhone, @NonNull ShapeTextView tvDefault, @NonNull ShapeTextView tvDelete,
      @NonNull TextView tvDescription, @NonNull ShapeTextView tvEdit, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull ShapeTextView tvPhoneCall,
      @NonNull ShapeTextView tvSendSms, @NonNull ShapeTextView tvSetDefault,
      @NonNull ShapeTextView tvSmsHouse, @NonNull ShapeTextView tvVirtualPhone) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.llDefault = llDefault;
    this.llMoreOperate = llMoreOperate;
    this.llOperate = llOperate;
    this.tvAddDefault = tvAddDefault;
    this.tvAddPhone = tvAddPhone;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvDescription = tvDescription;
    this.tvEdit = tvEdit;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneCall = tvPhoneCall;
    this.tvSendSms = tvSendSms;
    this.tvSetDefault = tvSetDefault;
    this.tvSmsHouse = tvSmsHouse;
    this.tvVirtualPhone = tvVirtualPhone;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      // addView without an index places the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before calling findViewById, so at a break id holds exactly the id
   * that failed. For example, with ivEye and tvMore both absent, only ivEye is reported because it
   * is looked up first.
   */
  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.llDefault;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.llMoreOperate;
      LinearLayout llMoreOperate = rootView.findViewById(id);
      if (llMoreOperate == null) {
        break missingId;
      }

      id = R.id.llOperate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.tvAddDefault;
      TextView tvAddDefault = rootView.findViewById(id);
      if (tvAddDefault == null) {
        break missingId;
      }

      id = R.id.tvAddPhone;
      TextView tvAddPhone = rootView.findViewById(id);
      if (tvAddPhone == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      ShapeTextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ShapeTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      ShapeTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneCall;
      ShapeTextView tvPhoneCall = rootView.findViewById(id);
      if (tvPhoneCall == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      ShapeTextView tvSendSms = rootView.findViewById(id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvSetDefault;
      ShapeTextView tvSetDefault = rootView.findViewById(id);
      if (tvSetDefault == null) {
        break missingId;
      }

      id = R.id.tvSmsHouse;
      ShapeTextView tvSmsHouse = rootView.findViewById(id);
      if (tvSmsHouse == null) {
        break missingId;
      }

      id = R.id.tvVirtualPhone;
      ShapeTextView tvVirtualPhone = rootView.findViewById(id);
      if (tvVirtualPhone == null) {
        break missingId;
      }

      // All eighteen references are known to be non-null here; the root cast throws
      // ClassCastException if the view passed in is not a ShapeLinearLayout.
      return new ItemCustomerBinding((ShapeLinearLayout) rootView, ivEye, llDefault, llMoreOperate,
          llOperate, tvAddDefault, tvAddPhone, tvDefault, tvDelete, tvDescription, tvEdit, tvMore,
          tvName, tvPhone, tvPhoneCall, tvSendSms, tvSetDefault, tvSmsHouse, tvVirtualPhone);
    }
    // The NullPointerException carries the resource name in package:type/entry form, so the
    // failing view can be identified without looking up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
