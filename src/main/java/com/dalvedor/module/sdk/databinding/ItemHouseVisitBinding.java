/*
 * Wraps one inflated item_house_visit layout so callers reach its sixteen child views and its
 * ConstraintLayout root through typed final fields instead of repeated lookups. Either inflate
 * overload creates the view tree and hands it to bind, which finds every child by id and builds
 * the binding through the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Instances share no state. Each binding holds references into exactly one tree, and
 * calling bind again on the same tree repeats all sixteen lookups and returns a new instance
 * pointing at the same views.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the tree it was built from.
 */
public final class ItemHouseVisitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView intent1;

  @NonNull
  public final TextView intent2;

  @NonNull
  public final TextView intent3;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVisitProgress;

  @NonNull
  public final TextView mTvStar;

  /**
   * Declared as plain View, so bind accepts any widget type at that id.
   */
  @NonNull
  public final View mViewLine;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvHouseInfo;

  @NonNull
  public final TextView tvHouseNumber;

  @NonNull
  public final TextView tvIntent;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTransferIntent;

  /**
   * Private so that bind is the only path to an instance, which means every argument was found
   * non-null first.
   */
  private ItemHouseVisitBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView intent1, @NonNull TextView intent2, @NonNull TextView intent3,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto, @NonNull ImageView ivVisitProgress,
      @NonNull TextView mTvStar, @NonNull View mViewLine, @NonNull TextView tvCommunityName,
      @NonNull TextView tvHouseInfo, @NonNull TextView tvHouseNumber, @NonNull TextView tvIntent,
      @NonNull TextView tvPermission, @NonNull TextView tvPrice,
      @NonNull TextView tvTransferIntent) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.intent1 = intent1;
    this.intent2 = intent2;
    this.intent3 = intent3;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ivVisitProgress = ivVisitProgress;
    this.mTvStar = mTvStar;
    this.mViewLine = mViewLine;
    this.tvCommunityName = tvCommunityName;
    this.tvHouseInfo = tvHouseInfo;
    this.tvHouseNumber = tvHouseNumber;
    this.tvIntent = tvIntent;
    this.tvPermission = tvPermission;
    this.tvPrice = tvPrice;
    this.tvTransferIntent = tvTransferIntent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML are not turned into layout params, so
   * the caller must set params or add the view to a container that supplies them.
   */
  @NonNull
  public static ItemHouseVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build the root's layout params during inflation. Attaching
   * is done afterwards by hand, so bind still receives the item's own root rather than the parent.
   */
  @NonNull
  public static ItemHouseVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_visit, parent, false);
    // Passing attachToParent as true with a null parent ends in a NullPointerException at addView,
    // so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order and the method stops at the first one not found. For
   * example, if the tree lacks tvPrice, the first fourteen lookups succeed, id is left at
   * R.id.tvPrice, and the exception names that entry. findViewById searches rootView and all its
   * descendants, so a match nested anywhere satisfies the check.
   */
  @NonNull
  public static ItemHouseVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: any break jumps to the error path below with id still holding the failed
    // lookup, while full success returns from inside the block.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.intent1;
      TextView intent1 = rootView.findViewById(id);
      if (intent1 == null) {
        break missingId;
      }

      id = R.id.intent2;
      TextView intent2 = rootView.findViewById(id);
      if (intent2 == null) {
        break missingId;
      }

      id = R.id.intent3;
      TextView intent3 = rootView.findViewById(id);
      if (intent3 == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivVisitProgress;
      ImageView ivVisitProgress = rootView.findViewById(id);
      if (ivVisitProgress == null) {
        break missingId;
      }

      id = R.id.mTvStar;
      TextView mTvStar = rootView.findViewById(id);
      if (mTvStar == null) {
        break missingId;
      }

      id = R.id.mViewLine;
      View mViewLine = rootView.findViewById(id);
      if (mViewLine == null) {
        break missingId;
      }

      id = R.id.tvCommunityName;
      TextView tvCommunityName = rootView.findViewById(id);
      if (tvCommunityName == null) {
        break missingId;
      }

      id = R.id.tvHouseInfo;
      TextView tvHouseInfo = rootView.findViewById(id);
      if (tvHouseInfo == null) {
        break missingId;
      }

      id = R.id.tvHouseNumber;
      TextView tvHouseNumber = rootView.findViewById(id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      id = R.id.tvIntent;
      TextView tvIntent = rootView.findViewById(id);
      if (tvIntent == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTransferIntent;
      TextView tvTransferIntent = rootView.findViewById(id);
      if (tvTransferIntent == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a tree whose root is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-id error.
      return new ItemHouseVisitBinding((ConstraintLayout) rootView, frameLayout, intent1, intent2,
          intent3, ivDelete, ivPhoto, ivVisitProgress, mTvStar, mViewLine, tvCommunityName,
          tvHouseInfo, tvHouseNumber, tvIntent, tvPermission, tvPrice, tvTransferIntent);
    }
    // Turns the numeric id into its full resource name for the message, using rootView's
    // Resources. If the id cannot be resolved there, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
