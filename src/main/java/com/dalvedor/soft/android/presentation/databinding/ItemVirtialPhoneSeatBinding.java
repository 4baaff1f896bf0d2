/*
 * Binds the item_virtial_phone_seat layout, whose root is a SwipeMenuLayout from the swipemenulib
 * library holding four Buttons and eight TextViews. inflate builds the tree, and bind resolves the
 * twelve children by id in field order, throwing a NullPointerException naming the first absent
 * one. The swipeLayout field and getRoot return the same SwipeMenuLayout, so either one reaches
 * the swipe container.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemVirtialPhoneSeatBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnFree;

  @NonNull
  public final Button btnFreeNow;

  /**
   * Not looked up by id: it is the root itself cast to SwipeMenuLayout, so it can never be
   * reported missing.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private. bind supplies rootView twice, once as the root and once as
   * swipeLayout.
   */
  private ItemVirtialPhoneSeatBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnBind,
      @NonNull Button btnChange, @NonNull Button btnFree, @NonNull Button btnFreeNow,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvBindPhone,
      @NonNull TextView tvCode, @NonNull TextView tvMark, @NonNull TextView tvMarkTitle,
      @NonNull TextView tvPhone, @NonNull TextView tvProvider, @NonNull TextView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnChange = btnChange;
    this.btnFree = btnFree;
    this.btnFreeNow = btnFreeNow;
    this.swipeLayout = swipeLayout;
    this.tvBindPhone = tvBindPhone;
    this.tvCode = tvCode;
    this.tvMark = tvMark;
    this.tvMarkTitle = tvMarkTitle;
    this.tvPhone = tvPhone;
    this.tvProvider = tvProvider;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtialPhoneSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtialPhoneSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the SwipeMenuLayout itself, which bind
    // needs to cast. The optional addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_virtial_phone_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtialPhoneSeatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnFree;
      Button btnFree = rootView.findViewById(id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.btnFreeNow;
      Button btnFreeNow = rootView.findViewById(id);
      if (btnFreeNow == null) {
        break missingId;
      }

      // This cast sits between the button lookups and the text lookups. A missing button is
      // reported first; otherwise a root of the wrong type throws ClassCastException before any
      // TextView is searched.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tvBindPhone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      // tvCode, tvPhone, tvStatus and tvTime take their ids from R classes other than the imported
      // one. Each lookup uses the integer that class holds for the name.
      id = com.dalvedor.soft.android.Presentation.R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMarkTitle;
      TextView tvMarkTitle = rootView.findViewById(id);
      if (tvMarkTitle == null) {
        break missingId;
      }

      id = com.dalvedor.module.biz.demand.R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = rootView.findViewById(id);
      if (tvProvider == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // For example, if all buttons and the first seven TextViews are found but tvTime is not, id
      // still holds this value at the break and the message names tvTime.
      id = com.dalvedor.soft.android.Presentation.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemVirtialPhoneSeatBinding((SwipeMenuLayout) rootView, btnBind, btnChange,
          btnFree, btnFreeNow, swipeLayout, tvBindPhone, tvCode, tvMark, tvMarkTitle, tvPhone,
          tvProvider, tvStatus, tvTime);
    }
    // The name lookup needs the id to exist in the resources. An unknown id throws
    // Resources.NotFoundException here instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
