/*
 * Holds the views of the item_contract_file layout: four TextViews and a ShapeTextView under a
 * ShapeLinearLayout root. Callers obtain an instance from inflate, which builds the view tree and
 * passes it to bind, or from bind directly on an existing tree. bind resolves each id in turn and
 * either returns a fully populated instance or throws, naming the first id that did not resolve.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module_common.ui.shapeview.ShapeLinearLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;

public final class ItemContractFileBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ShapeTextView tvType;

  private ItemContractFileBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvCreator, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.tvCreator = tvCreator;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and the inflated root is returned; the parent, when
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.item_contract_file, parent, false);
    // A true attachToParent combined with a null parent fails at addView, so callers pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; a null result sets the exception to name this id and skips the
      // rest.
      id = R.id.tvCreator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      // findViewById is generic, so a view under this id that is not a ShapeTextView throws
      // ClassCastException at this assignment instead of returning null.
      ShapeTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ShapeLinearLayout for the
      // cast to pass.
      return new ItemContractFileBinding((ShapeLinearLayout) rootView, tvCreator, tvName, tvStatus,
          tvTime, tvType);
    }
    // Translates the integer id from the failed lookup into its resource name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
