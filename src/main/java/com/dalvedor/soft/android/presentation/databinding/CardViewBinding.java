/*
 * Binds the card_view layout on a RelativeLayout root: a title, a days container, a grid container
 * and seven day text views numbered 1 to 7. Both inflate overloads end in bind. bind finds all ten
 * views in declaration order and builds the binding only when every one is present. The first
 * missing view stops the lookups and throws a NullPointerException naming it. The day views are
 * seven separate fields rather than an array, so code that walks over them has to name each one.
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
import androidx.viewbinding.ViewBinding;

import com.dalvedor.soft.android.presentation.R;

public final class CardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardDay1;

  @NonNull
  public final TextView cardDay2;

  @NonNull
  public final TextView cardDay3;

  @NonNull
  public final TextView cardDay4;

  @NonNull
  public final TextView cardDay5;

  @NonNull
  public final TextView cardDay6;

  @NonNull
  public final TextView cardDay7;

  /**
   * Container looked up as a LinearLayout. Its own children are not bound separately, apart from
   * whatever day fields sit under it in the layout.
   */
  @NonNull
  public final LinearLayout cardDays;

  @NonNull
  public final LinearLayout cardGrid;

  @NonNull
  public final TextView cardTitle;

  private CardViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardDay1,
      @NonNull TextView cardDay2, @NonNull TextView cardDay3, @NonNull TextView cardDay4,
      @NonNull TextView cardDay5, @NonNull TextView cardDay6, @NonNull TextView cardDay7,
      @NonNull LinearLayout cardDays, @NonNull LinearLayout cardGrid,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardDay1 = cardDay1;
    this.cardDay2 = cardDay2;
    this.cardDay3 = cardDay3;
    this.cardDay4 = cardDay4;
    this.cardDay5 = cardDay5;
    this.cardDay6 = cardDay6;
    this.cardDay7 = cardDay7;
    this.cardDays = cardDays;
    this.cardGrid = cardGrid;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. The attach step below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping construction with id still set to the
    // missing view.
    missingId: {
      // Lookups run cardDay1 through cardDay7, then cardDays, cardGrid and cardTitle. If cardDay4
      // is missing, cardDay5 onward are never searched, and the error names cardDay4.
      id = R.id.cardDay1;
      TextView cardDay1 = rootView.findViewById(id);
      if (cardDay1 == null) {
        break missingId;
      }

      id = R.id.cardDay2;
      TextView cardDay2 = rootView.findViewById(id);
      if (cardDay2 == null) {
        break missingId;
      }

      id = R.id.cardDay3;
      TextView cardDay3 = rootView.findViewById(id);
      if (cardDay3 == null) {
        break missingId;
      }

      id = R.id.cardDay4;
      TextView cardDay4 = rootView.findViewById(id);
      if (cardDay4 == null) {
        break missingId;
      }

      id = R.id.cardDay5;
      TextView cardDay5 = rootView.findViewById(id);
      if (cardDay5 == null) {
        break missingId;
      }

      id = R.id.cardDay6;
      TextView cardDay6 = rootView.findViewById(id);
      if (cardDay6 == null) {
        break missingId;
      }

      id = R.id.cardDay7;
      TextView cardDay7 = rootView.findViewById(id);
      if (cardDay7 == null) {
        break missingId;
      }

      id = R.id.cardDays;
      LinearLayout cardDays = rootView.findViewById(id);
      if (cardDays == null) {
        break missingId;
      }

      id = R.id.cardGrid;
      LinearLayout cardGrid = rootView.findViewById(id);
      if (cardGrid == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all ten views were found.
      return new CardViewBinding((RelativeLayout) rootView, cardDay1, cardDay2, cardDay3, cardDay4,
          cardDay5, cardDay6, cardDay7, cardDays, cardGrid, cardTitle);
    }
    // The failing id is turned into its resource name so the exception identifies which card view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
