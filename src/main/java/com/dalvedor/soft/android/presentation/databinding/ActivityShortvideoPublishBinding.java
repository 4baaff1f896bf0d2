/*
 * Wraps the short-video publish layout: it inflates R.layout.activity_shortvideo_publish or takes
 * an already inflated root, finds each required child by id, and exposes each one as a public
 * final field. Both inflate overloads end in bind, which is the only caller of the private
 * constructor. An instance therefore exists only when every lookup succeeded. bind checks the ids
 * in a fixed order and stops at the first absent one, throwing a NullPointerException that names
 * that resource. getRoot hands back the same root view that bind received.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module_common.ui.RoundedImageView;
import com.dalvedor.module_common.ui.shapeview.ShapeConstraintLayout;
import com.dalvedor.module_common.ui.shapeview.ShapeEditText;
import com.dalvedor.module_common.ui.shapeview.ShapeTextView;
import com.dalvedor.soft.android.presentation.R;

/**
 * Holds direct references into one inflated view tree; they are set once at construction and never
 * reassigned, so a binding stays tied to the tree it was built from.
 */
public final class ActivityShortvideoPublishBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to ConstraintLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once bind returns, because bind refuses to build the
   * binding if any of these views is absent.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ShapeConstraintLayout clDouyin;

  @NonNull
  public final ShapeConstraintLayout clKwai;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ShapeConstraintLayout clWechatVideo;

  @NonNull
  public final ShapeEditText etTitle;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references in the layout, and groupWechatVideo below works the same way.
   */
  @NonNull
  public final Group groupKwai;

  @NonNull
  public final Group groupWechatVideo;

  @NonNull
  public final ImageView ivDouyin;

  @NonNull
  public final ImageView ivKwai;

  @NonNull
  public final RoundedImageView ivKwaiHead;

  @NonNull
  public final ImageView ivKwaiSelect;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationDelete;

  @NonNull
  public final ImageView ivLocationSelect;

  @NonNull
  public final ImageView ivPublishCheck;

  @NonNull
  public final ImageView ivWechatVideo;

  @NonNull
  public final RoundedImageView ivWechatVideoHead;

  @NonNull
  public final ImageView ivWechatVideoSelect;

  /**
   * Neither RecyclerView gets an adapter or layout manager here; they show no items until the
   * caller supplies both.
   */
  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ShapeTextView tvCustomTopic;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDouyinPublish;

  @NonNull
  public final TextView tvKwaiAccount;

  @NonNull
  public final TextView tvKwaiBind;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvLocationSelected;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final ShapeTextView tvPublish;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvWechatVideoAccount;

  @NonNull
  public final TextView tvWechatVideoBind;

  @NonNull
  public final TextView tvWechatVideoPublish;

  @NonNull
  public final TextView tvWechatVideoTitle;

  /**
   * Private, so instances come only from bind after every view was found; it stores the arguments
   * as given without checking them again.
   */
  private ActivityShortvideoPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ShapeConstraintLayout clDouyin,
      @NonNull ShapeConstraintLayout clKwai, @NonNull ConstraintLayout clLocation,
      @NonNull ShapeConstraintLayout clWechatVideo, @NonNull ShapeEditText etTitle,
      @NonNull Group groupKwai, @NonNull Group groupWechatVideo, @NonNull ImageView ivDouyin,
      @NonNull ImageView ivKwai, @NonNull RoundedImageView ivKwaiHead,
      @NonNull ImageView ivKwaiSelect, @NonNull ImageView ivLocation,
      @NonNull ImageView ivLocationDelete, @NonNull ImageView ivLocationSelect,
      @NonNull ImageView ivPublishCheck, @NonNull ImageView ivWechatVideo,
      @NonNull RoundedImageView ivWechatVideoHead, @NonNull ImageView ivWechatVideoSelect,
      @NonNull RecyclerView rvLocation, @NonNull RecyclerView rvTopic, @NonNull TitleBar titleBar,
      @NonNull TextView tvCount, @NonNull ShapeTextView tvCustomTopic, @NonNull TextView tvDesc,
      @NonNull TextView tvDouyinPublish, @NonNull TextView tvKwaiAccount,
      @NonNull TextView tvKwaiBind, @NonNull TextView tvLocationDesc,
      @NonNull TextView tvLocationSelected, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvProduct, @NonNull ShapeTextView tvPublish,
      @NonNull TextView tvTopicDesc, @NonNull TextView tvTopicTitle,
      @NonNull TextView tvWechatVideoAccount, @NonNull TextView tvWechatVideoBind,
      @NonNull TextView tvWechatVideoPublish, @NonNull TextView tvWechatVideoTitle) {
    // Only assignments happen here; no view is modified and no listener is set, so building the
    // binding leaves the tree unchanged.
    this.rootView = rootView;
    this.clContent = clContent;
    this.clDouyin = clDouyin;
    this.clKwai = clKwai;
    this.clLocation = clLocation;
    this.clWechatVideo = clWechatVideo;
    this.etTitle = etTitle;
    this.groupKwai = groupKwai;
    this.groupWechatVideo = groupWechatVideo;
    this.ivDouyin = ivDouyin;
    this.ivKwai = ivKwai;
    this.ivKwaiHead = ivKwaiHead;
    this.ivKwaiSelect = ivKwaiSelect;
    this.ivLocation = ivLocation;
    this.ivLocationDelete = ivLocationDelete;
    this.ivLocationSelect = ivLocationSelect;
    this.ivPublishCheck = ivPublishCheck;
    this.ivWechatVideo = ivWechatVideo;
    this.ivWechatVideoHead = ivWechatVideoHead;
    this.ivWechatVideoSelect = ivWechatVideoSelect;
    this.rvLocation = rvLocation;
    this.rvTopic = rvTopic;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvCustomTopic = tvCustomTopic;
    this.tvDesc = tvDesc;
    this.tvDouyinPublish = tvDouyinPublish;
    this.tvKwaiAccount = tvKwaiAccount;
    this.tvKwaiBind = tvKwaiBind;
    this.tvLocationDesc = tvLocationDesc;
    this.tvLocationSelected = tvLocationSelected;
    this.tvLocationTitle = tvLocationTitle;
    this.tvProduct = tvProduct;
    this.tvPublish = tvPublish;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicTitle = tvTopicTitle;
    this.tvWechatVideoAccount = tvWechatVideoAccount;
    this.tvWechatVideoBind = tvWechatVideoBind;
    this.tvWechatVideoPublish = tvWechatVideoPublish;
    this.tvWechatVideoTitle = tvWechatVideoTitle;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-layout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityShortvideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortvideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, even when attachToParent is true. The parent is used
    // only to build the root's layout params. Adding happens separately so that bind receives the
    // inflated root itself, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_shortvideo_publish, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a required view is missing, the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShortvideoPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. Reaching the return inside means every view was found, so the code after the block runs
    // only on failure.
    missingId: {
      id = R.id.clContent;
      // findViewById searches rootView and its descendants. A view that exists but has an
      // incompatible class fails at this cast with ClassCastException, not with the missing-view
      // error.
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if clDouyin and clKwai are both absent, the break
      // here leaves id at R.id.clDouyin and clKwai is never checked.
      id = R.id.clDouyin;
      ShapeConstraintLayout clDouyin = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clDouyin == null) {
        break missingId;
      }

      id = R.id.clKwai;
      ShapeConstraintLayout clKwai = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clKwai == null) {
        break missingId;
      }

      id = R.id.clLocation;
      ConstraintLayout clLocation = (ConstraintLayout) rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.clWechatVideo;
      ShapeConstraintLayout clWechatVideo = (ShapeConstraintLayout) rootView.findViewById(id);
      if (clWechatVideo == null) {
        break missingId;
      }

      id = R.id.etTitle;
      ShapeEditText etTitle = (ShapeEditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.groupKwai;
      Group groupKwai = (Group) rootView.findViewById(id);
      if (groupKwai == null) {
        break missingId;
      }

      id = R.id.groupWechatVideo;
      Group groupWechatVideo = (Group) rootView.findViewById(id);
      if (groupWechatVideo == null) {
        break missingId;
      }

      id = R.id.ivDouyin;
      ImageView ivDouyin = (ImageView) rootView.findViewById(id);
      if (ivDouyin == null) {
        break missingId;
      }

      id = R.id.ivKwai;
      ImageView ivKwai = (ImageView) rootView.findViewById(id);
      if (ivKwai == null) {
        break missingId;
      }

      id = R.id.ivKwaiHead;
      RoundedImageView ivKwaiHead = (RoundedImageView) rootView.findViewById(id);
      if (ivKwaiHead == null) {
        break missingId;
      }

      id = R.id.ivKwaiSelect;
      ImageView ivKwaiSelect = (ImageView) rootView.findViewById(id);
      if (ivKwaiSelect == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = (ImageView) rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivLocationDelete;
      ImageView ivLocationDelete = (ImageView) rootView.findViewById(id);
      if (ivLocationDelete == null) {
        break missingId;
      }

      id = R.id.ivLocationSelect;
      ImageView ivLocationSelect = (ImageView) rootView.findViewById(id);
      if (ivLocationSelect == null) {
        break missingId;
      }

      id = R.id.ivPublishCheck;
      ImageView ivPublishCheck = (ImageView) rootView.findViewById(id);
      if (ivPublishCheck == null) {
        break missingId;
      }

      id = R.id.ivWechatVideo;
      ImageView ivWechatVideo = (ImageView) rootView.findViewById(id);
      if (ivWechatVideo == null) {
        break missingId;
      }

      id = R.id.ivWechatVideoHead;
      RoundedImageView ivWechatVideoHead = (RoundedImageView) rootView.findViewById(id);
      if (ivWechatVideoHead == null) {
        break missingId;
      }

      id = R.id.ivWechatVideoSelect;
      ImageView ivWechatVideoSelect = (ImageView) rootView.findViewById(id);
      if (ivWechatVideoSelect == null) {
        break missingId;
      }

      id = R.id.rvLocation;
      RecyclerView rvLocation = (RecyclerView) rootView.findViewById(id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.rvTopic;
      RecyclerView rvTopic = (RecyclerView) rootView.findViewById(id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCustomTopic;
      ShapeTextView tvCustomTopic = (ShapeTextView) rootView.findViewById(id);
      if (tvCustomTopic == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDouyinPublish;
      TextView tvDouyinPublish = (TextView) rootView.findViewById(id);
      if (tvDouyinPublish == null) {
        break missingId;
      }

      id = R.id.tvKwaiAccount;
      TextView tvKwaiAccount = (TextView) rootView.findViewById(id);
      if (tvKwaiAccount == null) {
        break missingId;
      }

      id = R.id.tvKwaiBind;
      TextView tvKwaiBind = (TextView) rootView.findViewById(id);
      if (tvKwaiBind == null) {
        break missingId;
      }

      id = R.id.tvLocationDesc;
      TextView tvLocationDesc = (TextView) rootView.findViewById(id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tvLocationSelected;
      TextView tvLocationSelected = (TextView) rootView.findViewById(id);
      if (tvLocationSelected == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = (TextView) rootView.findViewById(id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = (TextView) rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      // tvPublish is cast to ShapeTextView rather than TextView, so the view at this id must be
      // that class or a subclass for the cast to succeed.
      id = R.id.tvPublish;
      ShapeTextView tvPublish = (ShapeTextView) rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvTopicDesc;
      TextView tvTopicDesc = (TextView) rootView.findViewById(id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tvTopicTitle;
      TextView tvTopicTitle = (TextView) rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tvWechatVideoAccount;
      TextView tvWechatVideoAccount = (TextView) rootView.findViewById(id);
      if (tvWechatVideoAccount == null) {
        break missingId;
      }

      id = R.id.tvWechatVideoBind;
      TextView tvWechatVideoBind = (TextView) rootView.findViewById(id);
      if (tvWechatVideoBind == null) {
        break missingId;
      }

      id = R.id.tvWechatVideoPublish;
      TextView tvWechatVideoPublish = (TextView) rootView.findViewById(id);
      if (tvWechatVideoPublish == null) {
        break missingId;
      }

      id = R.id.tvWechatVideoTitle;
      TextView tvWechatVideoTitle = (TextView) rootView.findViewById(id);
      if (tvWechatVideoTitle == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a root that is not a
      // ConstraintLayout shows up as a ClassCastException here, after every lookup has passed.
      return new ActivityShortvideoPublishBinding((ConstraintLayout) rootView, clContent, clDouyin,
          clKwai, clLocation, clWechatVideo, etTitle, groupKwai, groupWechatVideo, ivDouyin, ivKwai,
          ivKwaiHead, ivKwaiSelect, ivLocation, ivLocationDelete, ivLocationSelect, ivPublishCheck,
          ivWechatVideo, ivWechatVideoHead, ivWechatVideoSelect, rvLocation, rvTopic, titleBar,
          tvCount, tvCustomTopic, tvDesc, tvDouyinPublish, tvKwaiAccount, tvKwaiBind, tvLocationDesc,
          tvLocationSelected, tvLocationTitle, tvProduct, tvPublish, tvTopicDesc, tvTopicTitle,
          tvWechatVideoAccount, tvWechatVideoBind, tvWechatVideoPublish, tvWechatVideoTitle);
    }
    // getResourceName gives the full package:type/entry name, so for a missing clDouyin the
    // message ends in "id/clDouyin" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // No field may be null, so there is no partial binding; one absent view aborts the whole bind
    // with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
