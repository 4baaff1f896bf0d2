/*
 * Gives typed access to the views of the fragment_shortvideo_account layout, so callers read
 * fields instead of repeating findViewById lookups. Both inflate overloads build the view tree
 * from that layout resource and pass its root to bind. bind looks up every required id under that
 * root and either builds an instance or throws a NullPointerException naming the first id it could
 * not find. Each field is final and set once in the private constructor, which only bind calls, so
 * an instance never changes after creation. getRoot hands back the outer ConstraintLayout, and
 * bind's cast requires the layout's root to be one.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.progressbar.CircleProgressViewWithScale;
import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * Implementing ViewBinding lets generic fragment or adapter code reach the root through getRoot
 * without knowing this concrete type; the class is final and has no public constructor, so bind is
 * the only way to get an instance.
 */
public final class FragmentShortvideoAccountBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it stays private and is exposed only
   * through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of these layout fields is found under the root by its own id; three name prefixes recur
   * across the cl, cpb, group, iv and tv fields, giving three parallel sets of views that are
   * looked up, stored and passed in the same order.
   */
  @NonNull
  public final ConstraintLayout clDouyin;

  @NonNull
  public final ConstraintLayout clDouyinCheck;

  @NonNull
  public final ConstraintLayout clKwai;

  @NonNull
  public final ConstraintLayout clKwaiCheck;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clWeChatVideoCheck;

  @NonNull
  public final ConstraintLayout clWechatVideo;

  /**
   * Three progress views of a custom type, one per recurring name prefix; only their lookup by id
   * and their storage happen here, so their drawing behaviour lives in that class.
   */
  @NonNull
  public final CircleProgressViewWithScale cpbDouyin;

  @NonNull
  public final CircleProgressViewWithScale cpbKwai;

  @NonNull
  public final CircleProgressViewWithScale cpbWeChatVideo;

  /**
   * A ConstraintLayout Group has no drawing of its own; changing its visibility changes the
   * visibility of every view it references, so callers can show or hide a whole set at once
   * through these fields.
   */
  @NonNull
  public final Group groupDouyin;

  @NonNull
  public final Group groupKwai;

  @NonNull
  public final Group groupWeChatVideo;

  /**
   * The image fields mix RoundedImageView and plain ImageView; the declared type of each must
   * match what the layout declares for that id, because findViewById's generic return is cast to
   * the field type on assignment.
   */
  @NonNull
  public final RoundedImageView ivDouyinHead;

  @NonNull
  public final ImageView ivDouyinLogo;

  @NonNull
  public final ImageView ivDouyinReport;

  @NonNull
  public final ImageView ivDouyinStatus;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final RoundedImageView ivKwaiHead;

  @NonNull
  public final ImageView ivKwaiLogo;

  @NonNull
  public final ImageView ivKwaiReport;

  @NonNull
  public final ImageView ivKwaiStatus;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RoundedImageView ivWeChatVideoHead;

  @NonNull
  public final ImageView ivWeChatVideoLogo;

  @NonNull
  public final ImageView ivWeChatVideoReport;

  @NonNull
  public final ImageView ivWeChatVideoStatus;

  /**
   * Held like every other child; bind treats it as required, so a layout without this id fails
   * binding rather than leaving the field null.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Text fields are plain TextView except the three ending in Bind, which are ShapeTextView;
   * changing one of those types here means changing it in the constructor and in bind too.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDouyinAccount;

  @NonNull
  public final ShapeTextView tvDouyinBind;

  @NonNull
  public final TextView tvDouyinCheck;

  @NonNull
  public final TextView tvDouyinFans;

  @NonNull
  public final TextView tvDouyinRebind;

  @NonNull
  public final TextView tvDouyinScore;

  @NonNull
  public final TextView tvKwaiAccount;

  @NonNull
  public final ShapeTextView tvKwaiBind;

  @NonNull
  public final TextView tvKwaiCheck;

  @NonNull
  public final TextView tvKwaiFans;

  @NonNull
  public final TextView tvKwaiRebind;

  @NonNull
  public final TextView tvKwaiScore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeChatVideoAccount;

  @NonNull
  public final ShapeTextView tvWeChatVideoBind;

  @NonNull
  public final TextView tvWeChatVideoCheck;

  @NonNull
  public final TextView tvWeChatVideoFans;

  @NonNull
  public final TextView tvWeChatVideoRebind;

  @NonNull
  public final TextView tvWeChatVideoScore;

  /**
   * Private, so every instance passes through bind's null checks first; parameters are positional
   * and many share the type TextView, so swapping two in bind's call would still compile but
   * silently wire each field to the other's view.
   */
  private FragmentShortvideoAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDouyin, @NonNull ConstraintLayout clDouyinCheck,
      @NonNull ConstraintLayout clKwai, @NonNull ConstraintLayout clKwaiCheck,
      @NonNull ConstraintLayout clUserInfo, @NonNull ConstraintLayout clWeChatVideoCheck,
      @NonNull ConstraintLayout clWechatVideo, @NonNull CircleProgressViewWithScale cpbDouyin,
      @NonNull CircleProgressViewWithScale cpbKwai,
      @NonNull CircleProgressViewWithScale cpbWeChatVideo, @NonNull Group groupDouyin,
      @NonNull Group groupKwai, @NonNull Group groupWeChatVideo,
      @NonNull RoundedImageView ivDouyinHead, @NonNull ImageView ivDouyinLogo,
      @NonNull ImageView ivDouyinReport, @NonNull ImageView ivDouyinStatus,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivInvite,
      @NonNull RoundedImageView ivKwaiHead, @NonNull ImageView ivKwaiLogo,
      @NonNull ImageView ivKwaiReport, @NonNull ImageView ivKwaiStatus, @NonNull ImageView ivVip,
      @NonNull RoundedImageView ivWeChatVideoHead, @NonNull ImageView ivWeChatVideoLogo,
      @NonNull ImageView ivWeChatVideoReport, @NonNull ImageView ivWeChatVideoStatus,
      @NonNull ScrollView scrollView, @NonNull TextView tvDesc,
      @NonNull TextView tvDouyinAccount, @NonNull ShapeTextView tvDouyinBind,
      @NonNull TextView tvDouyinCheck, @NonNull TextView tvDouyinFans,
      @NonNull TextView tvDouyinRebind, @NonNull TextView tvDouyinScore,
      @NonNull TextView tvKwaiAccount, @NonNull ShapeTextView tvKwaiBind,
      @NonNull TextView tvKwaiCheck, @NonNull TextView tvKwaiFans, @NonNull TextView tvKwaiRebind,
      @NonNull TextView tvKwaiScore, @NonNull TextView tvName, @NonNull TextView tvRenewal,
      @NonNull TextView tvTime, @NonNull TextView tvWeChatVideoAccount,
      @NonNull ShapeTextView tvWeChatVideoBind, @NonNull TextView tvWeChatVideoCheck,
      @NonNull TextView tvWeChatVideoFans, @NonNull TextView tvWeChatVideoRebind,
      @NonNull TextView tvWeChatVideoScore) {
    // Plain field assignment with no copying or checks; the non-null guarantee for every argument
    // comes from bind having tested each lookup before calling here.
    this.rootView = rootView;
    this.clDouyin = clDouyin;
    this.clDouyinCheck = clDouyinCheck;
    this.clKwai = clKwai;
    this.clKwaiCheck = clKwaiCheck;
    this.clUserInfo = clUserInfo;
    this.clWeChatVideoCheck = clWeChatVideoCheck;
    this.clWechatVideo = clWechatVideo;
    this.cpbDouyin = cpbDouyin;
    this.cpbKwai = cpbKwai;
    this.cpbWeChatVideo = cpbWeChatVideo;
    this.groupDouyin = groupDouyin;
    this.groupKwai = groupKwai;
    this.groupWeChatVideo = groupWeChatVideo;
    this.ivDouyinHead = ivDouyinHead;
    this.ivDouyinLogo = ivDouyinLogo;
    this.ivDouyinReport = ivDouyinReport;
    this.ivDouyinStatus = ivDouyinStatus;
    this.ivHead = ivHead;
    this.ivInvite = ivInvite;
    this.ivKwaiHead = ivKwaiHead;
    this.ivKwaiLogo = ivKwaiLogo;
    this.ivKwaiReport = ivKwaiReport;
    this.ivKwaiStatus = ivKwaiStatus;
    this.ivVip = ivVip;
    this.ivWeChatVideoHead = ivWeChatVideoHead;
    this.ivWeChatVideoLogo = ivWeChatVideoLogo;
    this.ivWeChatVideoReport = ivWeChatVideoReport;
    this.ivWeChatVideoStatus = ivWeChatVideoStatus;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvDouyinAccount = tvDouyinAccount;
    this.tvDouyinBind = tvDouyinBind;
    this.tvDouyinCheck = tvDouyinCheck;
    this.tvDouyinFans = tvDouyinFans;
    this.tvDouyinRebind = tvDouyinRebind;
    this.tvDouyinScore = tvDouyinScore;
    this.tvKwaiAccount = tvKwaiAccount;
    this.tvKwaiBind = tvKwaiBind;
    this.tvKwaiCheck = tvKwaiCheck;
    this.tvKwaiFans = tvKwaiFans;
    this.tvKwaiRebind = tvKwaiRebind;
    this.tvKwaiScore = tvKwaiScore;
    this.tvName = tvName;
    this.tvRenewal = tvRenewal;
    this.tvTime = tvTime;
    this.tvWeChatVideoAccount = tvWeChatVideoAccount;
    this.tvWeChatVideoBind = tvWeChatVideoBind;
    this.tvWeChatVideoCheck = tvWeChatVideoCheck;
    this.tvWeChatVideoFans = tvWeChatVideoFans;
    this.tvWeChatVideoRebind = tvWeChatVideoRebind;
    this.tvWeChatVideoScore = tvWeChatVideoScore;
  }

  /**
   * Returns the root from bind, cast to ConstraintLayout; covariance narrows ViewBinding's View
   * return type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is not attached anywhere; with no parent,
   * LayoutInflater cannot build layout params for the root, so its layout_ attributes take effect
   * only when the caller later adds it to a container.
   */
  @NonNull
  public static FragmentShortvideoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly;
   * passing a parent with attachToParent false still lets LayoutInflater build fitting layout
   * params for the root without attaching it.
   */
  @NonNull
  public static FragmentShortvideoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller asked for it, because inflate with
    // attachment returns the parent rather than the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_shortvideo_account, parent, false);
    if (attachToParent) {
      // Attaching by hand reproduces what inflate would have done with attachment on, while
      // keeping the reference to the layout root that the call above returned.
      parent.addView(root);
    }
    // Lookups search downward from root, so the result is the same whether or not the tree was
    // just attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root, a ConstraintLayout; any other view type passes every
   * lookup only if it has all the ids, then fails the cast when the instance is built.
   */
  @NonNull
  public static FragmentShortvideoAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The id variable sits outside the labelled block so its last value is still readable after a
    // break, and that value names the view that failed.
    missingId: {
      // Lookups run in field order; with several ids absent, only the earliest is reported, so if
      // both clKwai and tvName were missing the error would name clKwai because it is checked
      // first.
      id = R.id.clDouyin;
      // findViewById tests the view it is called on and then its descendants, returning the first
      // match, so a duplicated id in the layout binds whichever copy the search reaches first.
      ConstraintLayout clDouyin = rootView.findViewById(id);
      if (clDouyin == null) {
        break missingId;
      }

      id = R.id.clDouyinCheck;
      ConstraintLayout clDouyinCheck = rootView.findViewById(id);
      if (clDouyinCheck == null) {
        break missingId;
      }

      id = R.id.clKwai;
      ConstraintLayout clKwai = rootView.findViewById(id);
      if (clKwai == null) {
        break missingId;
      }

      id = R.id.clKwaiCheck;
      ConstraintLayout clKwaiCheck = rootView.findViewById(id);
      if (clKwaiCheck == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.clWeChatVideoCheck;
      ConstraintLayout clWeChatVideoCheck = rootView.findViewById(id);
      if (clWeChatVideoCheck == null) {
        break missingId;
      }

      id = R.id.clWechatVideo;
      ConstraintLayout clWechatVideo = rootView.findViewById(id);
      if (clWechatVideo == null) {
        break missingId;
      }

      id = R.id.cpbDouyin;
      CircleProgressViewWithScale cpbDouyin = rootView.findViewById(id);
      if (cpbDouyin == null) {
        break missingId;
      }

      id = R.id.cpbKwai;
      CircleProgressViewWithScale cpbKwai = rootView.findViewById(id);
      if (cpbKwai == null) {
        break missingId;
      }

      id = R.id.cpbWeChatVideo;
      CircleProgressViewWithScale cpbWeChatVideo = rootView.findViewById(id);
      if (cpbWeChatVideo == null) {
        break missingId;
      }

      // Groups are found like any other view because they are real child views of the
      // ConstraintLayout, even though they draw nothing.
      id = R.id.groupDouyin;
      Group groupDouyin = rootView.findViewById(id);
      if (groupDouyin == null) {
        break missingId;
      }

      id = R.id.groupKwai;
      Group groupKwai = rootView.findViewById(id);
      if (groupKwai == null) {
        break missingId;
      }

      id = R.id.groupWeChatVideo;
      Group groupWeChatVideo = rootView.findViewById(id);
      if (groupWeChatVideo == null) {
        break missingId;
      }

      id = R.id.ivDouyinHead;
      RoundedImageView ivDouyinHead = rootView.findViewById(id);
      if (ivDouyinHead == null) {
        break missingId;
      }

      id = R.id.ivDouyinLogo;
      ImageView ivDouyinLogo = rootView.findViewById(id);
      if (ivDouyinLogo == null) {
        break missingId;
      }

      id = R.id.ivDouyinReport;
      ImageView ivDouyinReport = rootView.findViewById(id);
      if (ivDouyinReport == null) {
        break missingId;
      }

      id = R.id.ivDouyinStatus;
      ImageView ivDouyinStatus = rootView.findViewById(id);
      if (ivDouyinStatus == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivKwaiHead;
      RoundedImageView ivKwaiHead = rootView.findViewById(id);
      if (ivKwaiHead == null) {
        break missingId;
      }

      id = R.id.ivKwaiLogo;
      ImageView ivKwaiLogo = rootView.findViewById(id);
      if (ivKwaiLogo == null) {
        break missingId;
      }

      id = R.id.ivKwaiReport;
      ImageView ivKwaiReport = rootView.findViewById(id);
      if (ivKwaiReport == null) {
        break missingId;
      }

      id = R.id.ivKwaiStatus;
      ImageView ivKwaiStatus = rootView.findViewById(id);
      if (ivKwaiStatus == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivWeChatVideoHead;
      RoundedImageView ivWeChatVideoHead = rootView.findViewById(id);
      if (ivWeChatVideoHead == null) {
        break missingId;
      }

      id = R.id.ivWeChatVideoLogo;
      ImageView ivWeChatVideoLogo = rootView.findViewById(id);
      if (ivWeChatVideoLogo == null) {
        break missingId;
      }

      id = R.id.ivWeChatVideoReport;
      ImageView ivWeChatVideoReport = rootView.findViewById(id);
      if (ivWeChatVideoReport == null) {
        break missingId;
      }

      id = R.id.ivWeChatVideoStatus;
      ImageView ivWeChatVideoStatus = rootView.findViewById(id);
      if (ivWeChatVideoStatus == null) {
        break missingId;
      }

      // Views nested inside this scroll container are still found from the outer root, since the
      // search covers the whole subtree and not just direct children.
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDouyinAccount;
      TextView tvDouyinAccount = rootView.findViewById(id);
      if (tvDouyinAccount == null) {
        break missingId;
      }

      // Requesting a ShapeTextView here means the view under this id must be of that type,
      // otherwise the implicit cast on assignment throws ClassCastException rather than taking the
      // null branch.
      id = R.id.tvDouyinBind;
      ShapeTextView tvDouyinBind = rootView.findViewById(id);
      if (tvDouyinBind == null) {
        break missingId;
      }

      id = R.id.tvDouyinCheck;
      TextView tvDouyinCheck = rootView.findViewById(id);
      if (tvDouyinCheck == null) {
        break missingId;
      }

      id = R.id.tvDouyinFans;
      TextView tvDouyinFans = rootView.findViewById(id);
      if (tvDouyinFans == null) {
        break missingId;
      }

      id = R.id.tvDouyinRebind;
      TextView tvDouyinRebind = rootView.findViewById(id);
      if (tvDouyinRebind == null) {
        break missingId;
      }

      id = R.id.tvDouyinScore;
      TextView tvDouyinScore = rootView.findViewById(id);
      if (tvDouyinScore == null) {
        break missingId;
      }

      id = R.id.tvKwaiAccount;
      TextView tvKwaiAccount = rootView.findViewById(id);
      if (tvKwaiAccount == null) {
        break missingId;
      }

      id = R.id.tvKwaiBind;
      ShapeTextView tvKwaiBind = rootView.findViewById(id);
      if (tvKwaiBind == null) {
        break missingId;
      }

      id = R.id.tvKwaiCheck;
      TextView tvKwaiCheck = rootView.findViewById(id);
      if (tvKwaiCheck == null) {
        break missingId;
      }

      id = R.id.tvKwaiFans;
      TextView tvKwaiFans = rootView.findViewById(id);
      if (tvKwaiFans == null) {
        break missingId;
      }

      id = R.id.tvKwaiRebind;
      TextView tvKwaiRebind = rootView.findViewById(id);
      if (tvKwaiRebind == null) {
        break missingId;
      }

      id = R.id.tvKwaiScore;
      TextView tvKwaiScore = rootView.findViewById(id);
      if (tvKwaiScore == null) {
        break missingId;
      }

      // The ids tvName, tvRenewal and tvTime carry no name prefix and are checked after the tv
      // fields of the first two prefixed sets, which only matters for which missing id gets
      // reported first.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRenewal;
      TextView tvRenewal = rootView.findViewById(id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeChatVideoAccount;
      TextView tvWeChatVideoAccount = rootView.findViewById(id);
      if (tvWeChatVideoAccount == null) {
        break missingId;
      }

      id = R.id.tvWeChatVideoBind;
      ShapeTextView tvWeChatVideoBind = rootView.findViewById(id);
      if (tvWeChatVideoBind == null) {
        break missingId;
      }

      id = R.id.tvWeChatVideoCheck;
      TextView tvWeChatVideoCheck = rootView.findViewById(id);
      if (tvWeChatVideoCheck == null) {
        break missingId;
      }

      id = R.id.tvWeChatVideoFans;
      TextView tvWeChatVideoFans = rootView.findViewById(id);
      if (tvWeChatVideoFans == null) {
        break missingId;
      }

      id = R.id.tvWeChatVideoRebind;
      TextView tvWeChatVideoRebind = rootView.findViewById(id);
      if (tvWeChatVideoRebind == null) {
        break missingId;
      }

      // This is the last check; passing it means all fifty-one children were found and none of the
      // constructor's arguments is null.
      id = R.id.tvWeChatVideoScore;
      TextView tvWeChatVideoScore = rootView.findViewById(id);
      if (tvWeChatVideoScore == null) {
        break missingId;
      }

      // The return sits inside the labelled block, so the code after the block runs only when a
      // break left it; the cast here is where a root of the wrong type fails.
      return new FragmentShortvideoAccountBinding((ConstraintLayout) rootView, clDouyin,
          clDouyinCheck, clKwai, clKwaiCheck, clUserInfo, clWeChatVideoCheck, clWechatVideo,
          cpbDouyin, cpbKwai, cpbWeChatVideo, groupDouyin, groupKwai, groupWeChatVideo,
          ivDouyinHead, ivDouyinLogo, ivDouyinReport, ivDouyinStatus, ivHead, ivInvite,
          ivKwaiHead, ivKwaiLogo, ivKwaiReport, ivKwaiStatus, ivVip, ivWeChatVideoHead,
          ivWeChatVideoLogo, ivWeChatVideoReport, ivWeChatVideoStatus, scrollView, tvDesc,
          tvDouyinAccount, tvDouyinBind, tvDouyinCheck, tvDouyinFans, tvDouyinRebind, tvDouyinScore,
          tvKwaiAccount, tvKwaiBind, tvKwaiCheck, tvKwaiFans, tvKwaiRebind, tvKwaiScore, tvName,
          tvRenewal, tvTime, tvWeChatVideoAccount, tvWeChatVideoBind, tvWeChatVideoCheck,
          tvWeChatVideoFans, tvWeChatVideoRebind, tvWeChatVideoScore);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the missing view rather than showing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly with a NullPointerException instead of returning a partly filled binding, which
    // keeps the non-null promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
