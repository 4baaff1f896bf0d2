/*
 * Gives typed access to the seven child views of the module_mine_item_contract_event layout. Its
 * root is a ConstraintLayout that itself contains another ConstraintLayout, container. Both
 * inflate overloads create the tree and hand the root to bind. bind resolves each id in
 * declaration order, stops at the first absent one and puts that id's name in a
 * NullPointerException message. When all views are present, the private constructor stores them in
 * final fields, so a binding always belongs to a single tree.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineItemContractEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View contractEventSeperator;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TextView tvContractContent;

  @NonNull
  public final TextView tvContractEventCreator;

  @NonNull
  public final TextView tvContractEventTime;

  @NonNull
  public final TextView tvContractEventType;

  /**
   * bind is the only caller, so each argument has already passed a null check.
   */
  private ModuleMineItemContractEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View contractEventSeperator,
      @NonNull ImageView ivHeadImage, @NonNull TextView tvContractContent,
      @NonNull TextView tvContractEventCreator, @NonNull TextView tvContractEventTime,
      @NonNull TextView tvContractEventType) {
    this.rootView = rootView;
    this.container = container;
    this.contractEventSeperator = contractEventSeperator;
    this.ivHeadImage = ivHeadImage;
    this.tvContractContent = tvContractContent;
    this.tvContractEventCreator = tvContractEventCreator;
    this.tvContractEventTime = tvContractEventTime;
    this.tvContractEventType = tvContractEventType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineItemContractEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent, until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineItemContractEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call. Adding the root by hand below keeps the inflated root,
    // not the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.module_mine_item_contract_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineItemContractEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // container is checked before every other view, so its absence is reported even when later
      // views are missing as well.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contract_event_seperator;
      // The separator is taken as a plain View, so only a missing id can make this step fail, not
      // the view's class.
      View contractEventSeperator = rootView.findViewById(id);
      if (contractEventSeperator == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      ImageView ivHeadImage = (ImageView) rootView.findViewById(id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.tv_contract_content;
      TextView tvContractContent = (TextView) rootView.findViewById(id);
      if (tvContractContent == null) {
        break missingId;
      }

      id = R.id.tv_contract_event_creator;
      TextView tvContractEventCreator = (TextView) rootView.findViewById(id);
      if (tvContractEventCreator == null) {
        break missingId;
      }

      id = R.id.tv_contract_event_time;
      TextView tvContractEventTime = (TextView) rootView.findViewById(id);
      if (tvContractEventTime == null) {
        break missingId;
      }

      id = R.id.tv_contract_event_type;
      TextView tvContractEventType = (TextView) rootView.findViewById(id);
      if (tvContractEventType == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; another root class throws ClassCastException
      // instead of a missing-id error.
      return new ModuleMineItemContractEventBinding((ConstraintLayout) rootView, container,
          contractEventSeperator, ivHeadImage, tvContractContent, tvContractEventCreator,
          tvContractEventTime, tvContractEventType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
