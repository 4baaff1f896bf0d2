/*
 * Gives typed, non-null access to the eighteen child views of the
 * module_mine_contract_detail_achievement_fragment layout and to its LinearLayout root. Either
 * inflate overload inflates that layout and passes the new view to bind, and bind can also be
 * called directly on a hierarchy that is already inflated. bind looks up each view by ID, checking
 * it for null before the next lookup, and constructs the binding only when all eighteen were
 * found. Otherwise it throws, naming the first missing ID. The fields are final and set once in
 * the private constructor, so a binding keeps referring to the views it found at bind time.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

public final class ModuleMineContractDetailAchievementFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as MotionLayout, so the view under the mlTag ID must be a MotionLayout or a subclass, or
   * the implicit cast of findViewById's result in bind throws a ClassCastException.
   */
  @NonNull
  public final MotionLayout mlTag;

  /**
   * Typed only as View, so any view class under the slider ID passes the lookup; callers who need
   * a more specific type must cast it themselves.
   */
  @NonNull
  public final View slider;

  /**
   * Declared as AppCompatTextView, as are tvReceivedAmount and tvSetting, so these three IDs need
   * that class or a subclass at runtime while the other text fields accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvNeedAmount;

  /**
   * This and the next five fields form the Receivable group, and the six tvReceivedAchievement
   * fields mirror them name for name; bind looks up the whole Receivable group before any Received
   * field.
   */
  @NonNull
  public final TextView tvReceivableAchievementAmount;

  @NonNull
  public final TextView tvReceivableAchievementPrecentAmount;

  @NonNull
  public final TextView tvReceivableAchievementPrecentTitle;

  @NonNull
  public final TextView tvReceivableAchievementTitle;

  @NonNull
  public final TextView tvReceivableAchievementValueAmount;

  @NonNull
  public final TextView tvReceivableAchievementValueTitle;

  @NonNull
  public final TextView tvReceivedAchievementAmount;

  @NonNull
  public final TextView tvReceivedAchievementPrecentAmount;

  @NonNull
  public final TextView tvReceivedAchievementPrecentTitle;

  @NonNull
  public final TextView tvReceivedAchievementTitle;

  @NonNull
  public final TextView tvReceivedAchievementValueAmount;

  @NonNull
  public final TextView tvReceivedAchievementValueTitle;

  @NonNull
  public final AppCompatTextView tvReceivedAmount;

  @NonNull
  public final AppCompatTextView tvSetting;

  /**
   * Only bind calls this, after every lookup returned non-null, which is what backs the NonNull
   * annotations on all eighteen fields.
   */
  private ModuleMineContractDetailAchievementFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull MotionLayout mlTag, @NonNull View slider,
      @NonNull AppCompatTextView tvNeedAmount, @NonNull TextView tvReceivableAchievementAmount,
      @NonNull TextView tvReceivableAchievementPrecentAmount,
      @NonNull TextView tvReceivableAchievementPrecentTitle,
      @NonNull TextView tvReceivableAchievementTitle,
      @NonNull TextView tvReceivableAchievementValueAmount,
      @NonNull TextView tvReceivableAchievementValueTitle,
      @NonNull TextView tvReceivedAchievementAmount,
      @NonNull TextView tvReceivedAchievementPrecentAmount,
      @NonNull TextView tvReceivedAchievementPrecentTitle,
      @NonNull TextView tvReceivedAchievementTitle,
      @NonNull TextView tvReceivedAchievementValueAmount,
      @NonNull TextView tvReceivedAchievementValueTitle,
      @NonNull AppCompatTextView tvReceivedAmount, @NonNull AppCompatTextView tvSetting) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mlTag = mlTag;
    this.slider = slider;
    this.tvNeedAmount = tvNeedAmount;
    this.tvReceivableAchievementAmount = tvReceivableAchievementAmount;
    this.tvReceivableAchievementPrecentAmount = tvReceivableAchievementPrecentAmount;
    this.tvReceivableAchievementPrecentTitle = tvReceivableAchievementPrecentTitle;
    this.tvReceivableAchievementTitle = tvReceivableAchievementTitle;
    this.tvReceivableAchievementValueAmount = tvReceivableAchievementValueAmount;
    this.tvReceivableAchievementValueTitle = tvReceivableAchievementValueTitle;
    this.tvReceivedAchievementAmount = tvReceivedAchievementAmount;
    this.tvReceivedAchievementPrecentAmount = tvReceivedAchievementPrecentAmount;
    this.tvReceivedAchievementPrecentTitle = tvReceivedAchievementPrecentTitle;
    this.tvReceivedAchievementTitle = tvReceivedAchievementTitle;
    this.tvReceivedAchievementValueAmount = tvReceivedAchievementValueAmount;
    this.tvReceivedAchievementValueTitle = tvReceivedAchievementValueTitle;
    this.tvReceivedAmount = tvReceivedAmount;
    this.tvSetting = tvSetting;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMineContractDetailAchievementFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineContractDetailAchievementFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root instead of the parent,
    // which is what bind casts; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.module_mine_contract_detail_achievement_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMineContractDetailAchievementFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Lookups run in field order from flContent to tvSetting, so if several views are missing only
    // the earliest one in that order is named in the exception.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.mlTag;
      MotionLayout mlTag = rootView.findViewById(id);
      if (mlTag == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvNeedAmount;
      AppCompatTextView tvNeedAmount = rootView.findViewById(id);
      if (tvNeedAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivableAchievementAmount;
      TextView tvReceivableAchievementAmount = rootView.findViewById(id);
      if (tvReceivableAchievementAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivableAchievementPrecentAmount;
      TextView tvReceivableAchievementPrecentAmount = rootView.findViewById(id);
      if (tvReceivableAchievementPrecentAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivableAchievementPrecentTitle;
      TextView tvReceivableAchievementPrecentTitle = rootView.findViewById(id);
      if (tvReceivableAchievementPrecentTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivableAchievementTitle;
      TextView tvReceivableAchievementTitle = rootView.findViewById(id);
      if (tvReceivableAchievementTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivableAchievementValueAmount;
      TextView tvReceivableAchievementValueAmount = rootView.findViewById(id);
      if (tvReceivableAchievementValueAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivableAchievementValueTitle;
      TextView tvReceivableAchievementValueTitle = rootView.findViewById(id);
      if (tvReceivableAchievementValueTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivedAchievementAmount;
      TextView tvReceivedAchievementAmount = rootView.findViewById(id);
      if (tvReceivedAchievementAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivedAchievementPrecentAmount;
      TextView tvReceivedAchievementPrecentAmount = rootView.findViewById(id);
      if (tvReceivedAchievementPrecentAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivedAchievementPrecentTitle;
      TextView tvReceivedAchievementPrecentTitle = rootView.findViewById(id);
      if (tvReceivedAchievementPrecentTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivedAchievementTitle;
      TextView tvReceivedAchievementTitle = rootView.findViewById(id);
      if (tvReceivedAchievementTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivedAchievementValueAmount;
      TextView tvReceivedAchievementValueAmount = rootView.findViewById(id);
      if (tvReceivedAchievementValueAmount == null) {
        break missingId;
      }

      id = R.id.tvReceivedAchievementValueTitle;
      TextView tvReceivedAchievementValueTitle = rootView.findViewById(id);
      if (tvReceivedAchievementValueTitle == null) {
        break missingId;
      }

      id = R.id.tvReceivedAmount;
      AppCompatTextView tvReceivedAmount = rootView.findViewById(id);
      if (tvReceivedAmount == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      AppCompatTextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind is not a LinearLayout, even
      // when all children were found.
      return new ModuleMineContractDetailAchievementFragmentBinding((LinearLayout) rootView, flContent,
          mlTag, slider, tvNeedAmount, tvReceivableAchievementAmount,
          tvReceivableAchievementPrecentAmount, tvReceivableAchievementPrecentTitle,
          tvReceivableAchievementTitle, tvReceivableAchievementValueAmount,
          tvReceivableAchievementValueTitle, tvReceivedAchievementAmount,
          tvReceivedAchievementPrecentAmount, tvReceivedAchievementPrecentTitle,
          tvReceivedAchievementTitle, tvReceivedAchievementValueAmount,
          tvReceivedAchievementValueTitle, tvReceivedAmount, tvSetting);
    }
    // getResourceName converts the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException, although nothing null was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
