/*
 * Holds typed references to the views of the approval detail layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.module_mine_approval_detail_layout and hands its root to bind. bind finds each required
 * view by id under that root and throws an exception naming the first one that is absent. When
 * every view is present, bind passes them to the private constructor, which stores them in final
 * fields. The view at the opera_approval id is wrapped in its own
 * ModuleMineContractOperationLayoutBinding, and the root must be a LinearLayout because bind casts
 * it to one.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same views for its whole lifetime.
 */
public final class ModuleMineApprovalDetailLayoutBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout. It is kept private, so callers reach the
   * tree through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView approvalContent;

  @NonNull
  public final TextView approvalContentTitle;

  @NonNull
  public final ImageView approvalDetailStatus;

  @NonNull
  public final RecyclerView approvalOtherRecy;

  @NonNull
  public final TextView approvalOtherTitle;

  @NonNull
  public final TextView approvalPerson;

  @NonNull
  public final TextView approvalPersonTitle;

  @NonNull
  public final TextView approvalReplacePerson;

  @NonNull
  public final TextView approvalReplacePersonTitle;

  @NonNull
  public final TextView approvalSponsorName;

  @NonNull
  public final TextView approvalStatus;

  @NonNull
  public final TextView approvalTime;

  @NonNull
  public final TextView approvalTimeTitle;

  @NonNull
  public final TitleBar approvalTitle;

  @NonNull
  public final TextView approvalType;

  @NonNull
  public final TextView approvalTypeTitle;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final FrameLayout customHeader;

  @NonNull
  public final LinearLayout followLl;

  @NonNull
  public final TextView followTitle;

  @NonNull
  public final ImageView itemDynamicHead;

  @NonNull
  public final RelativeLayout itemDynamicHeadRl;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivMapAddress;

  @NonNull
  public final LinearLayout mLinearLayout;

  /**
   * Unlike the other fields, this is not a view but a nested binding. It is built by passing the
   * view found at R.id.opera_approval to that class's bind, and the included layout's views are
   * reached through it.
   */
  @NonNull
  public final ModuleMineContractOperationLayoutBinding operaApproval;

  @NonNull
  public final RelativeLayout otherPersonRl;

  @NonNull
  public final RelativeLayout picRl;

  @NonNull
  public final RelativeLayout rlPerson2;

  @NonNull
  public final RecyclerView rvApproval;

  @NonNull
  public final RecyclerView rvCCUser;

  @NonNull
  public final NestedScrollView scrollLl;

  @NonNull
  public final TextView seeDemand;

  @NonNull
  public final TextView showMorePic;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDynaIsBlack;

  @NonNull
  public final TextView tvLevelCount;

  @NonNull
  public final TextView tvPersonContent;

  @NonNull
  public final TextView tvPersonTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final RelativeLayout visitLocation;

  /**
   * Only stores its arguments and does no null checks itself. It relies on bind having rejected
   * every null lookup before calling it.
   */
  private ModuleMineApprovalDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView approvalContent, @NonNull TextView approvalContentTitle,
      @NonNull ImageView approvalDetailStatus, @NonNull RecyclerView approvalOtherRecy,
      @NonNull TextView approvalOtherTitle, @NonNull TextView approvalPerson,
      @NonNull TextView approvalPersonTitle, @NonNull TextView approvalReplacePerson,
      @NonNull TextView approvalReplacePersonTitle, @NonNull TextView approvalSponsorName,
      @NonNull TextView approvalStatus, @NonNull TextView approvalTime,
      @NonNull TextView approvalTimeTitle, @NonNull TitleBar approvalTitle,
      @NonNull TextView approvalType, @NonNull TextView approvalTypeTitle,
      @NonNull FrameLayout customContainer, @NonNull FrameLayout customHeader,
      @NonNull LinearLayout followLl, @NonNull TextView followTitle,
      @NonNull ImageView itemDynamicHead, @NonNull RelativeLayout itemDynamicHeadRl,
      @NonNull ImageView ivAddress, @NonNull ImageView ivMapAddress,
      @NonNull LinearLayout mLinearLayout,
      @NonNull ModuleMineContractOperationLayoutBinding operaApproval,
      @NonNull RelativeLayout otherPersonRl, @NonNull RelativeLayout picRl,
      @NonNull RelativeLayout rlPerson2, @NonNull RecyclerView rvApproval,
      @NonNull RecyclerView rvCCUser, @NonNull NestedScrollView scrollLl,
      @NonNull TextView seeDemand, @NonNull TextView showMorePic, @NonNull TextView tvAddress,
      @NonNull TextView tvDynaIsBlack, @NonNull TextView tvLevelCount,
      @NonNull TextView tvPersonContent, @NonNull TextView tvPersonTitle, @NonNull View view1,
      @NonNull View view2, @NonNull RelativeLayout visitLocation) {
    this.rootView = rootView;
    this.approvalContent = approvalContent;
    this.approvalContentTitle = approvalContentTitle;
    this.approvalDetailStatus = approvalDetailStatus;
    this.approvalOtherRecy = approvalOtherRecy;
    this.approvalOtherTitle = approvalOtherTitle;
    this.approvalPerson = approvalPerson;
    this.approvalPersonTitle = approvalPersonTitle;
    this.approvalReplacePerson = approvalReplacePerson;
    this.approvalReplacePersonTitle = approvalReplacePersonTitle;
    this.approvalSponsorName = approvalSponsorName;
    this.approvalStatus = approvalStatus;
    this.approvalTime = approvalTime;
    this.approvalTimeTitle = approvalTimeTitle;
    this.approvalTitle = approvalTitle;
    this.approvalType = approvalType;
    this.approvalTypeTitle = approvalTypeTitle;
    this.customContainer = customContainer;
    this.customHeader = customHeader;
    this.followLl = followLl;
    this.followTitle = followTitle;
    this.itemDynamicHead = itemDynamicHead;
    this.itemDynamicHeadRl = itemDynamicHeadRl;
    this.ivAddress = ivAddress;
    this.ivMapAddress = ivMapAddress;
    this.mLinearLayout = mLinearLayout;
    this.operaApproval = operaApproval;
    this.otherPersonRl = otherPersonRl;
    this.picRl = picRl;
    this.rlPerson2 = rlPerson2;
    this.rvApproval = rvApproval;
    this.rvCCUser = rvCCUser;
    this.scrollLl = scrollLl;
    this.seeDemand = seeDemand;
    this.showMorePic = showMorePic;
    this.tvAddress = tvAddress;
    this.tvDynaIsBlack = tvDynaIsBlack;
    this.tvLevelCount = tvLevelCount;
    this.tvPersonContent = tvPersonContent;
    this.tvPersonTitle = tvPersonTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.visitLocation = visitLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to bind, which for the inflate overloads is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ModuleMineApprovalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any parent and is
    // left detached. The caller must add it to a hierarchy itself, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineApprovalDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent still lets LayoutInflater build the root's layout params from it. Attaching is done
    // by hand below, so the returned root is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.module_mine_approval_detail_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly. For example, inflate(inflater, container, true) appends the root as the last child
    // of container before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ModuleMineApprovalDetailLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one stops the lookup.
    int id;
    // The labeled block lets every failed lookup jump to the shared throw below with id still
    // holding the id that failed. Only the success path returns from inside the block.
    missingId: {
      id = R.id.approval_content;
      // findViewById checks rootView itself and then its descendants, so a matching id anywhere
      // under the root is accepted. A view of a different class at that id makes the cast throw
      // ClassCastException before the null check is reached.
      RecyclerView approvalContent = (RecyclerView) rootView.findViewById(id);
      if (approvalContent == null) {
        break missingId;
      }

      id = R.id.approval_content_title;
      TextView approvalContentTitle = (TextView) rootView.findViewById(id);
      // For example, if approval_content is found but approval_content_title is not, id is left at
      // R.id.approval_content_title and the thrown message names that id, not the earlier one.
      if (approvalContentTitle == null) {
        break missingId;
      }

      id = R.id.approval_detail_status;
      ImageView approvalDetailStatus = (ImageView) rootView.findViewById(id);
      if (approvalDetailStatus == null) {
        break missingId;
      }

      id = R.id.approval_other_recy;
      RecyclerView approvalOtherRecy = (RecyclerView) rootView.findViewById(id);
      if (approvalOtherRecy == null) {
        break missingId;
      }

      id = R.id.approval_other_title;
      TextView approvalOtherTitle = (TextView) rootView.findViewById(id);
      if (approvalOtherTitle == null) {
        break missingId;
      }

      id = R.id.approval_person;
      TextView approvalPerson = (TextView) rootView.findViewById(id);
      if (approvalPerson == null) {
        break missingId;
      }

      id = R.id.approval_person_title;
      TextView approvalPersonTitle = (TextView) rootView.findViewById(id);
      if (approvalPersonTitle == null) {
        break missingId;
      }

      id = R.id.approval_replace_person;
      TextView approvalReplacePerson = (TextView) rootView.findViewById(id);
      if (approvalReplacePerson == null) {
        break missingId;
      }

      id = R.id.approval_replace_person_title;
      TextView approvalReplacePersonTitle = (TextView) rootView.findViewById(id);
      if (approvalReplacePersonTitle == null) {
        break missingId;
      }

      id = R.id.approval_sponsor_name;
      TextView approvalSponsorName = (TextView) rootView.findViewById(id);
      if (approvalSponsorName == null) {
        break missingId;
      }

      id = R.id.approval_status;
      TextView approvalStatus = (TextView) rootView.findViewById(id);
      if (approvalStatus == null) {
        break missingId;
      }

      id = R.id.approval_time;
      TextView approvalTime = (TextView) rootView.findViewById(id);
      if (approvalTime == null) {
        break missingId;
      }

      id = R.id.approval_time_title;
      TextView approvalTimeTitle = (TextView) rootView.findViewById(id);
      if (approvalTimeTitle == null) {
        break missingId;
      }

      id = R.id.approval_title;
      // TitleBar comes from a separate sdk package, so the view at this id must be that class or a
      // subclass for the cast to succeed.
      TitleBar approvalTitle = (TitleBar) rootView.findViewById(id);
      if (approvalTitle == null) {
        break missingId;
      }

      id = R.id.approval_type;
      TextView approvalType = (TextView) rootView.findViewById(id);
      if (approvalType == null) {
        break missingId;
      }

      id = R.id.approval_type_title;
      TextView approvalTypeTitle = (TextView) rootView.findViewById(id);
      if (approvalTypeTitle == null) {
        break missingId;
      }

      id = R.id.custom_container;
      FrameLayout customContainer = (FrameLayout) rootView.findViewById(id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.custom_header;
      FrameLayout customHeader = (FrameLayout) rootView.findViewById(id);
      if (customHeader == null) {
        break missingId;
      }

      id = R.id.follow_ll;
      LinearLayout followLl = (LinearLayout) rootView.findViewById(id);
      if (followLl == null) {
        break missingId;
      }

      id = R.id.follow_title;
      TextView followTitle = (TextView) rootView.findViewById(id);
      if (followTitle == null) {
        break missingId;
      }

      id = R.id.item_dynamic_head;
      ImageView itemDynamicHead = (ImageView) rootView.findViewById(id);
      if (itemDynamicHead == null) {
        break missingId;
      }

      id = R.id.item_dynamic_head_rl;
      RelativeLayout itemDynamicHeadRl = (RelativeLayout) rootView.findViewById(id);
      if (itemDynamicHeadRl == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = (ImageView) rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivMapAddress;
      ImageView ivMapAddress = (ImageView) rootView.findViewById(id);
      if (ivMapAddress == null) {
        break missingId;
      }

      id = R.id.mLinearLayout;
      LinearLayout mLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (mLinearLayout == null) {
        break missingId;
      }

      id = R.id.opera_approval;
      // Looked up as a plain View and handed to another binding. The null check must come first,
      // since the nested bind below takes a @NonNull view.
      View operaApproval = rootView.findViewById(id);
      if (operaApproval == null) {
        break missingId;
      }
      // The nested bind does its own work on operaApproval. Any exception it throws propagates
      // straight out of this method without passing through the throw below.
      ModuleMineContractOperationLayoutBinding binding_operaApproval = ModuleMineContractOperationLayoutBinding.bind(operaApproval);

      id = R.id.other_person_rl;
      RelativeLayout otherPersonRl = (RelativeLayout) rootView.findViewById(id);
      if (otherPersonRl == null) {
        break missingId;
      }

      id = R.id.pic_rl;
      RelativeLayout picRl = (RelativeLayout) rootView.findViewById(id);
      if (picRl == null) {
        break missingId;
      }

      id = R.id.rlPerson2;
      RelativeLayout rlPerson2 = (RelativeLayout) rootView.findViewById(id);
      if (rlPerson2 == null) {
        break missingId;
      }

      id = R.id.rvApproval;
      RecyclerView rvApproval = (RecyclerView) rootView.findViewById(id);
      if (rvApproval == null) {
        break missingId;
      }

      id = R.id.rvCCUser;
      RecyclerView rvCCUser = (RecyclerView) rootView.findViewById(id);
      if (rvCCUser == null) {
        break missingId;
      }

      id = R.id.scroll_Ll;
      NestedScrollView scrollLl = (NestedScrollView) rootView.findViewById(id);
      if (scrollLl == null) {
        break missingId;
      }

      id = R.id.see_demand;
      TextView seeDemand = (TextView) rootView.findViewById(id);
      if (seeDemand == null) {
        break missingId;
      }

      id = R.id.show_more_pic;
      TextView showMorePic = (TextView) rootView.findViewById(id);
      if (showMorePic == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dyna_is_black;
      TextView tvDynaIsBlack = (TextView) rootView.findViewById(id);
      if (tvDynaIsBlack == null) {
        break missingId;
      }

      id = R.id.tvLevelCount;
      TextView tvLevelCount = (TextView) rootView.findViewById(id);
      if (tvLevelCount == null) {
        break missingId;
      }

      id = R.id.tvPersonContent;
      TextView tvPersonContent = (TextView) rootView.findViewById(id);
      if (tvPersonContent == null) {
        break missingId;
      }

      id = R.id.tvPersonTitle;
      TextView tvPersonTitle = (TextView) rootView.findViewById(id);
      if (tvPersonTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      // No cast here, so any view class at R.id.view_1, and likewise at R.id.view_2, is accepted;
      // only its absence fails.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.visit_Location;
      RelativeLayout visitLocation = (RelativeLayout) rootView.findViewById(id);
      if (visitLocation == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView to LinearLayout
      // is checked only here, so a root of another class passes all lookups and then throws
      // ClassCastException. Arguments must stay in constructor order: many share the type
      // TextView, so swapping two would still compile but bind the wrong views.
      return new ModuleMineApprovalDetailLayoutBinding((LinearLayout) rootView, approvalContent,
          approvalContentTitle, approvalDetailStatus, approvalOtherRecy, approvalOtherTitle,
          approvalPerson, approvalPersonTitle, approvalReplacePerson,
          approvalReplacePersonTitle, approvalSponsorName, approvalStatus, approvalTime,
          approvalTimeTitle, approvalTitle, approvalType, approvalTypeTitle, customContainer,
          customHeader, followLl, followTitle, itemDynamicHead, itemDynamicHeadRl, ivAddress,
          ivMapAddress, mLinearLayout, binding_operaApproval, otherPersonRl, picRl, rlPerson2,
          rvApproval, rvCCUser, scrollLl, seeDemand, showMorePic, tvAddress, tvDynaIsBlack,
          tvLevelCount, tvPersonContent, tvPersonTitle, view1, view2, visitLocation);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.dalvedor.module.biz.mine:id/approval_content". An id with no resource name makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a missing view must catch
    // that type. It is raised only after a lookup returned null, not from a failed cast.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
