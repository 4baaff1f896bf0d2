/*
 * Holds typed references to the views of the layout module_house_layout_house_housedetail_main.
 * inflate builds the layout and passes its root to bind, which looks up eleven required views by
 * id in a fixed order and passes them to the private constructor. The root must be a LinearLayout
 * and doubles as llMainRoot. The first missing view stops bind with a NullPointerException naming
 * that resource.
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
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ModuleHouseLayoutHouseHousedetailMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.iv_price_change, an id spelled differently from the field.
   */
  @NonNull
  public final ImageView ivPriceChange;

  /**
   * The root itself, the same object getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout llMainRoot;

  @NonNull
  public final LinearLayout llRentType;

  /**
   * Found under R.id.price_description.
   */
  @NonNull
  public final TextView priceDescription;

  @NonNull
  public final TextView tvArea;

  /**
   * Typed as ShapeTextView, so the view under R.id.tvFloorPrice must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvFloorPrice;

  @NonNull
  public final TextView tvHeaderSnatch;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  /**
   * Despite its tv prefix this is a LinearLayout, and the XML view under R.id.tvPriceContainer
   * must match that type.
   */
  @NonNull
  public final LinearLayout tvPriceContainer;

  @NonNull
  public final TextView tvRentType;

  /**
   * Private, so only bind creates instances. The positional TextView arguments must stay in the
   * same order as in the call inside bind, since a swap still compiles.
   */
  private ModuleHouseLayoutHouseHousedetailMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPriceChange, @NonNull LinearLayout llMainRoot,
      @NonNull LinearLayout llRentType, @NonNull TextView priceDescription,
      @NonNull TextView tvArea, @NonNull ShapeTextView tvFloorPrice,
      @NonNull TextView tvHeaderSnatch, @NonNull TextView tvHouseType, @NonNull TextView tvPayType,
      @NonNull TextView tvPrice, @NonNull LinearLayout tvPriceContainer,
      @NonNull TextView tvRentType) {
    this.rootView = rootView;
    this.ivPriceChange = ivPriceChange;
    this.llMainRoot = llMainRoot;
    this.llRentType = llRentType;
    this.priceDescription = priceDescription;
    this.tvArea = tvArea;
    this.tvFloorPrice = tvFloorPrice;
    this.tvHeaderSnatch = tvHeaderSnatch;
    this.tvHouseType = tvHouseType;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvPriceContainer = tvPriceContainer;
    this.tvRentType = tvRentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called.
   */
  @NonNull
  public static ModuleHouseLayoutHouseHousedetailMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent, which
    // bind needs; the parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.module_house_layout_house_housedetail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHouseLayoutHouseHousedetailMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below while id still holds the id that failed.
    missingId: {
      id = R.id.iv_price_change;
      ImageView ivPriceChange = rootView.findViewById(id);
      if (ivPriceChange == null) {
        break missingId;
      }

      // This cast happens right after the first lookup, so a non-LinearLayout root that does
      // contain iv_price_change fails here with ClassCastException.
      LinearLayout llMainRoot = (LinearLayout) rootView;

      id = R.id.llRentType;
      LinearLayout llRentType = rootView.findViewById(id);
      if (llRentType == null) {
        break missingId;
      }

      id = R.id.price_description;
      TextView priceDescription = rootView.findViewById(id);
      if (priceDescription == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvFloorPrice;
      ShapeTextView tvFloorPrice = rootView.findViewById(id);
      if (tvFloorPrice == null) {
        break missingId;
      }

      id = R.id.tvHeaderSnatch;
      TextView tvHeaderSnatch = rootView.findViewById(id);
      if (tvHeaderSnatch == null) {
        break missingId;
      }

      id = R.id.tvHouseType;
      TextView tvHouseType = rootView.findViewById(id);
      if (tvHouseType == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceContainer;
      LinearLayout tvPriceContainer = rootView.findViewById(id);
      if (tvPriceContainer == null) {
        break missingId;
      }

      id = R.id.tvRentType;
      TextView tvRentType = rootView.findViewById(id);
      if (tvRentType == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llMainRoot.
      return new ModuleHouseLayoutHouseHousedetailMainBinding((LinearLayout) rootView, ivPriceChange,
          llMainRoot, llRentType, priceDescription, tvArea, tvFloorPrice, tvHeaderSnatch,
          tvHouseType, tvPayType, tvPrice, tvPriceContainer, tvRentType);
    }
    // Reached only through a break; the full resource name makes the missing view identifiable in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
