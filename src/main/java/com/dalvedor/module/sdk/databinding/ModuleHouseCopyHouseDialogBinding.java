/*
 * Holds typed references to the views of layout module_house_copy_house_dialog so callers can
 * reach them without repeated lookups. Callers get an instance through an inflate method, which
 * inflates the layout and hands its root to bind, or they call bind directly on a view tree that
 * already holds that layout. bind looks up every required id in a fixed order. It builds the
 * instance through the private constructor only once all of them are found, and it throws on the
 * first one that is absent. The views come in icon, row and text groups that share a suffix, plus
 * a tvCopy text and a nested binding for the included bottom section.
 */
package com.dalvedor.module.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.R;

/**
 * Every public field is final and set once by the constructor, so an instance keeps the view
 * references found when bind ran; it does not follow views that are later removed or replaced in
 * the tree.
 */
public final class ModuleHouseCopyHouseDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fourteen ImageView fields from here through ivType pair with llArea through llType and
   * tvArea through tvType by shared suffix; each field is read from the id of the same name.
   */
  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivBuiltYear;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivDirection;

  @NonNull
  public final ImageView ivFloorCount;

  @NonNull
  public final ImageView ivHouseNumber;

  @NonNull
  public final ImageView ivJob;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivRoomCount;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llBuiltYear;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llDecoration;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llFloorCount;

  @NonNull
  public final LinearLayout llHouseNumber;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRoomCount;

  @NonNull
  public final LinearLayout llSecret;

  @NonNull
  public final LinearLayout llType;

  /**
   * Holds a nested binding rather than a raw view: bind finds the included view by
   * R.id.mIncludeBottom and passes it to LayoutHouseHousedetailDialogBottomShareBinding.bind, so
   * its children are reached through this object.
   */
  @NonNull
  public final LayoutHouseHousedetailDialogBottomShareBinding mIncludeBottom;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBuiltYear;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommunity;

  /**
   * The only TextView here with no matching icon or row field.
   */
  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDecoration;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvFloorCount;

  @NonNull
  public final TextView tvHouseNumber;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoomCount;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to create an instance, and that is why the NonNull markings
   * hold: bind calls this only after all 44 lookups have returned non-null views.
   */
  private ModuleHouseCopyHouseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArea, @NonNull ImageView ivBuiltYear, @NonNull ImageView ivComment,
      @NonNull ImageView ivCommunity, @NonNull ImageView ivDecoration,
      @NonNull ImageView ivDirection, @NonNull ImageView ivFloorCount,
      @NonNull ImageView ivHouseNumber, @NonNull ImageView ivJob, @NonNull ImageView ivLink,
      @NonNull ImageView ivPrice, @NonNull ImageView ivRoomCount, @NonNull ImageView ivSecret,
      @NonNull ImageView ivType, @NonNull LinearLayout llArea, @NonNull LinearLayout llBuiltYear,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llCommunity,
      @NonNull LinearLayout llDecoration, @NonNull LinearLayout llDirection,
      @NonNull LinearLayout llFloorCount, @NonNull LinearLayout llHouseNumber,
      @NonNull LinearLayout llJob, @NonNull LinearLayout llLink, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRoomCount, @NonNull LinearLayout llSecret,
      @NonNull LinearLayout llType,
      @NonNull LayoutHouseHousedetailDialogBottomShareBinding mIncludeBottom,
      @NonNull TextView tvArea, @NonNull TextView tvBuiltYear, @NonNull TextView tvComment,
      @NonNull TextView tvCommunity, @NonNull TextView tvCopy, @NonNull TextView tvDecoration,
      @NonNull TextView tvDirection, @NonNull TextView tvFloorCount,
      @NonNull TextView tvHouseNumber, @NonNull TextView tvJob, @NonNull TextView tvLink,
      @NonNull TextView tvPrice, @NonNull TextView tvRoomCount, @NonNull TextView tvSecret,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivArea = ivArea;
    this.ivBuiltYear = ivBuiltYear;
    this.ivComment = ivComment;
    this.ivCommunity = ivCommunity;
    this.ivDecoration = ivDecoration;
    this.ivDirection = ivDirection;
    this.ivFloorCount = ivFloorCount;
    this.ivHouseNumber = ivHouseNumber;
    this.ivJob = ivJob;
    this.ivLink = ivLink;
    this.ivPrice = ivPrice;
    this.ivRoomCount = ivRoomCount;
    this.ivSecret = ivSecret;
    this.ivType = ivType;
    this.llArea = llArea;
    this.llBuiltYear = llBuiltYear;
    this.llComment = llComment;
    this.llCommunity = llCommunity;
    this.llDecoration = llDecoration;
    this.llDirection = llDirection;
    this.llFloorCount = llFloorCount;
    this.llHouseNumber = llHouseNumber;
    this.llJob = llJob;
    this.llLink = llLink;
    this.llPrice = llPrice;
    this.llRoomCount = llRoomCount;
    this.llSecret = llSecret;
    this.llType = llType;
    this.mIncludeBottom = mIncludeBottom;
    this.tvArea = tvArea;
    this.tvBuiltYear = tvBuiltYear;
    this.tvComment = tvComment;
    this.tvCommunity = tvCommunity;
    this.tvCopy = tvCopy;
    this.tvDecoration = tvDecoration;
    this.tvDirection = tvDirection;
    this.tvFloorCount = tvFloorCount;
    this.tvHouseNumber = tvHouseNumber;
    this.tvJob = tvJob;
    this.tvLink = tvLink;
    this.tvPrice = tvPrice;
    this.tvRoomCount = tvRoomCount;
    this.tvSecret = tvSecret;
    this.tvType = tvType;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to resolve the root's layout_ attributes
   * against, so those XML layout params are dropped; use the three-argument form when a parent is
   * known.
   */
  @NonNull
  public static ModuleHouseCopyHouseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHouseCopyHouseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned view is always the
    // layout root itself and not the parent. The parent, when given, still supplies layout params
    // for that root, and adding it by hand below keeps bind working on the root.
    View root = inflater.inflate(R.layout.module_house_copy_house_dialog, parent, false);
    // If the flag is true, parent must not be null, because a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so if bind throws for an absent view the
    // root stays attached.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding every required id; findViewById
   * also searches descendants, so a view nested deep inside a row still matches.
   */
  @NonNull
  public static ModuleHouseCopyHouseDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path
    // below. id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if llJob is absent, every lookup before it succeeds, id is R.id.llJob at the break,
    // and the message names that id.
    missingId: {
      id = R.id.ivArea;
      ImageView ivArea = rootView.findViewById(id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.ivBuiltYear;
      ImageView ivBuiltYear = rootView.findViewById(id);
      if (ivBuiltYear == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCommunity;
      ImageView ivCommunity = rootView.findViewById(id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = rootView.findViewById(id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivDirection;
      ImageView ivDirection = rootView.findViewById(id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.ivFloorCount;
      ImageView ivFloorCount = rootView.findViewById(id);
      if (ivFloorCount == null) {
        break missingId;
      }

      id = R.id.ivHouseNumber;
      ImageView ivHouseNumber = rootView.findViewById(id);
      if (ivHouseNumber == null) {
        break missingId;
      }

      id = R.id.ivJob;
      ImageView ivJob = rootView.findViewById(id);
      if (ivJob == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = rootView.findViewById(id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivPrice;
      ImageView ivPrice = rootView.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.ivRoomCount;
      ImageView ivRoomCount = rootView.findViewById(id);
      if (ivRoomCount == null) {
        break missingId;
      }

      id = R.id.ivSecret;
      ImageView ivSecret = rootView.findViewById(id);
      if (ivSecret == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.llBuiltYear;
      LinearLayout llBuiltYear = rootView.findViewById(id);
      if (llBuiltYear == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llCommunity;
      LinearLayout llCommunity = rootView.findViewById(id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.llDecoration;
      LinearLayout llDecoration = rootView.findViewById(id);
      if (llDecoration == null) {
        break missingId;
      }

      id = R.id.llDirection;
      LinearLayout llDirection = rootView.findViewById(id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.llFloorCount;
      LinearLayout llFloorCount = rootView.findViewById(id);
      if (llFloorCount == null) {
        break missingId;
      }

      id = R.id.llHouseNumber;
      LinearLayout llHouseNumber = rootView.findViewById(id);
      if (llHouseNumber == null) {
        break missingId;
      }

      id = R.id.llJob;
      LinearLayout llJob = rootView.findViewById(id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.llLink;
      LinearLayout llLink = rootView.findViewById(id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llRoomCount;
      LinearLayout llRoomCount = rootView.findViewById(id);
      if (llRoomCount == null) {
        break missingId;
      }

      id = R.id.llSecret;
      LinearLayout llSecret = rootView.findViewById(id);
      if (llSecret == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // Found as a plain View because only its nested binding is stored; the null check runs
      // before the nested bind, so an absent include is reported under this id.
      id = R.id.mIncludeBottom;
      View mIncludeBottom = rootView.findViewById(id);
      if (mIncludeBottom == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged and skips
      // the missing-view message below.
      LayoutHouseHousedetailDialogBottomShareBinding binding_mIncludeBottom = LayoutHouseHousedetailDialogBottomShareBinding.bind(mIncludeBottom);

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBuiltYear;
      TextView tvBuiltYear = rootView.findViewById(id);
      if (tvBuiltYear == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommunity;
      TextView tvCommunity = rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDecoration;
      TextView tvDecoration = rootView.findViewById(id);
      if (tvDecoration == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvFloorCount;
      TextView tvFloorCount = rootView.findViewById(id);
      if (tvFloorCount == null) {
        break missingId;
      }

      id = R.id.tvHouseNumber;
      TextView tvHouseNumber = rootView.findViewById(id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRoomCount;
      TextView tvRoomCount = rootView.findViewById(id);
      if (tvRoomCount == null) {
        break missingId;
      }

      id = R.id.tvSecret;
      TextView tvSecret = rootView.findViewById(id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. Arguments must
      // follow the constructor's parameter order exactly, because many parameters share a type and
      // a swap would still compile but store the wrong view.
      return new ModuleHouseCopyHouseDialogBinding((LinearLayout) rootView, ivArea, ivBuiltYear,
          ivComment, ivCommunity, ivDecoration, ivDirection, ivFloorCount, ivHouseNumber, ivJob,
          ivLink, ivPrice, ivRoomCount, ivSecret, ivType, llArea, llBuiltYear, llComment,
          llCommunity, llDecoration, llDirection, llFloorCount, llHouseNumber, llJob, llLink,
          llPrice, llRoomCount, llSecret, llType, binding_mIncludeBottom, tvArea, tvBuiltYear,
          tvComment, tvCommunity, tvCopy, tvDecoration, tvDirection, tvFloorCount, tvHouseNumber,
          tvJob, tvLink, tvPrice, tvRoomCount, tvSecret, tvType);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so a partly filled instance never reaches the caller when the
    // layout does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
