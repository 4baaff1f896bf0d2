/*
 * Binds item_entry_clerk_update, a ConstraintLayout holding five TextView children, including the
 * ones bound as circle and line. Each inflate method builds the tree and hands it to bind. bind
 * looks up each child in order and calls the private constructor only when all five are found, so
 * every field of a built binding is non-null.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

public final class ItemEntryClerkUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, so an element with this ID that is not a TextView fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView circle;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperator;

  /**
   * All five children share the TextView type, so the argument order here and in bind must stay
   * aligned; a swap compiles but binds the wrong views.
   */
  private ItemEntryClerkUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView circle,
      @NonNull TextView line, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvOperator) {
    this.rootView = rootView;
    this.circle = circle;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvOperator = tvOperator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntryClerkUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntryClerkUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the row root rather than the parent.
    // Attaching then happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_entry_clerk_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntryClerkUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding its constant. For example, if tvDesc is found but
    // tvName is not, id equals R.id.tvName and the exception names that resource.
    missingId: {
      id = R.id.circle;
      TextView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemEntryClerkUpdateBinding((ConstraintLayout) rootView, circle, line, tvDesc,
          tvName, tvOperator);
    }
    // getResourceName converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
