/*
 * Gives typed access to the seven views of the activity_ai_voice_order layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up each view
 * by id in a fixed order. It returns an instance holding them all, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.vr.widget.AddSubtractView;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityAiVoiceOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddSubtractView asvCount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderUnitPrice;

  @NonNull
  public final TextView tvSubmitOrder;

  /**
   * Every argument has already been null-checked by bind.
   */
  private ActivityAiVoiceOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubtractView asvCount, @NonNull TitleBar titleBar, @NonNull TextView tvHead,
      @NonNull TextView tvOrderDesc, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderUnitPrice, @NonNull TextView tvSubmitOrder) {
    this.rootView = rootView;
    this.asvCount = asvCount;
    this.titleBar = titleBar;
    this.tvHead = tvHead;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderUnitPrice = tvOrderUnitPrice;
    this.tvSubmitOrder = tvSubmitOrder;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout for callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiVoiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params for the inflated root. If attachToParent is true, parent must
   * not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityAiVoiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root. Attaching happens
    // afterward only when requested.
    View root = inflater.inflate(R.layout.activity_ai_voice_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiVoiceOrderBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id tracks each lookup in turn, so a break reports the first missing view. For example, with
    // tvOrderPrice absent, four lookups pass and the error names tvOrderPrice, even if
    // tvSubmitOrder is also absent.
    missingId: {
      id = R.id.asvCount;
      // A view under this id that is not an AddSubtractView makes the implicit cast throw
      // ClassCastException before the null check.
      AddSubtractView asvCount = rootView.findViewById(id);
      if (asvCount == null) {
        break missingId;
      }

      id = com.dalvedor.dynamic.R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = rootView.findViewById(id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      // tvOrderPrice and tvSubmitOrder take their ids from an R class in another package, as
      // titleBar does, while the other ids use the imported R.
      id = com.dalvedor.soft.android.Presentation.R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderUnitPrice;
      TextView tvOrderUnitPrice = rootView.findViewById(id);
      if (tvOrderUnitPrice == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.tvSubmitOrder;
      TextView tvSubmitOrder = rootView.findViewById(id);
      if (tvSubmitOrder == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type.
      return new ActivityAiVoiceOrderBinding((ConstraintLayout) rootView, asvCount, titleBar,
          tvHead, tvOrderDesc, tvOrderPrice, tvOrderUnitPrice, tvSubmitOrder);
    }
    // Converts the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
