/*
 * Binds the navigation bar layout: a LinearLayout root, five badge views and five RadioButtons.
 * Both inflate overloads run the layout through the inflater and then bind, and bind can also wrap
 * a view tree that already exists. bind checks the ten IDs in a fixed order and builds the binding
 * only after all are found, so no field is ever null. The badge fields are plain View, so bind
 * accepts a view of any type there, while the five buttons must be RadioButtons.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class LayoutNavigationbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so the layout may use any view class for this badge with no cast to fail.
   */
  @NonNull
  public final View demandBadge;

  @NonNull
  public final View findBadge;

  @NonNull
  public final View houseBadge;

  @NonNull
  public final View messageBadge;

  @NonNull
  public final View mineBadge;

  /**
   * Declared as RadioButton, so bind's cast requires the view with this ID to be a RadioButton or
   * subclass.
   */
  @NonNull
  public final RadioButton rbDemand;

  @NonNull
  public final RadioButton rbFind;

  @NonNull
  public final RadioButton rbHouse;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final RadioButton rbMine;

  /**
   * Only bind calls this, and only after all ten lookups returned non-null views.
   */
  private LayoutNavigationbarBinding(@NonNull LinearLayout rootView, @NonNull View demandBadge,
      @NonNull View findBadge, @NonNull View houseBadge, @NonNull View messageBadge,
      @NonNull View mineBadge, @NonNull RadioButton rbDemand, @NonNull RadioButton rbFind,
      @NonNull RadioButton rbHouse, @NonNull RadioButton rbMessage, @NonNull RadioButton rbMine) {
    this.rootView = rootView;
    this.demandBadge = demandBadge;
    this.findBadge = findBadge;
    this.houseBadge = houseBadge;
    this.messageBadge = messageBadge;
    this.mineBadge = mineBadge;
    this.rbDemand = rbDemand;
    this.rbFind = rbFind;
    this.rbHouse = rbHouse;
    this.rbMessage = rbMessage;
    this.rbMine = rbMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root, which is what bind needs.
    // Attaching happens just below.
    View root = inflater.inflate(R.layout.layout_navigationbar, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every ID here comes from com.dalvedor.soft.android.Presentation.R. The badges are checked
    // before the buttons, so with several views missing the first badge's ID is reported.
    missingId: {
      id = com.dalvedor.soft.android.Presentation.R.id.demand_badge;
      // No cast is applied to the badge lookups. A null result is the only way one of them can
      // fail.
      View demandBadge = rootView.findViewById(id);
      if (demandBadge == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.find_badge;
      View findBadge = rootView.findViewById(id);
      if (findBadge == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.house_badge;
      View houseBadge = rootView.findViewById(id);
      if (houseBadge == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.message_badge;
      View messageBadge = rootView.findViewById(id);
      if (messageBadge == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.mine_badge;
      View mineBadge = rootView.findViewById(id);
      if (mineBadge == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rb_demand;
      // The cast throws ClassCastException if a view with this ID exists but is not a RadioButton.
      // That failure comes before any later ID is checked.
      RadioButton rbDemand = (RadioButton) rootView.findViewById(id);
      if (rbDemand == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rb_find;
      RadioButton rbFind = (RadioButton) rootView.findViewById(id);
      if (rbFind == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rb_house;
      RadioButton rbHouse = (RadioButton) rootView.findViewById(id);
      if (rbHouse == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rb_message;
      RadioButton rbMessage = (RadioButton) rootView.findViewById(id);
      if (rbMessage == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.rb_mine;
      RadioButton rbMine = (RadioButton) rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all ten
      // children were found.
      return new LayoutNavigationbarBinding((LinearLayout) rootView, demandBadge, findBadge,
          houseBadge, messageBadge, mineBadge, rbDemand, rbFind, rbHouse, rbMessage, rbMine);
    }
    // For example, if only rb_house is missing, the five badges and two buttons pass, the eighth
    // lookup breaks out, and the message names rb_house.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
