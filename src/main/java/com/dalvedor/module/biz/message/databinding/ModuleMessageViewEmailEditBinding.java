/*
 * Holds typed references to the views of the module_message_view_email_edit layout, so callers can
 * reach them without repeated lookups. Instances come only through inflate or bind. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up each of the 26
 * child views by id and passes them to the private constructor. The root must be a RelativeLayout
 * and every listed id must be present, or bind throws before any instance exists.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

import jp.wasabeef.richeditor.RichEditor;

public final class ModuleMessageViewEmailEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewChar;

  @NonNull
  public final ImageView imageViewColor;

  @NonNull
  public final ImageButton mIbMenuA;

  @NonNull
  public final ImageButton mIbMenuB;

  @NonNull
  public final ImageButton mIbMenuCamera;

  @NonNull
  public final ImageButton mIbMenuCenter;

  @NonNull
  public final ImageButton mIbMenuColor;

  @NonNull
  public final ImageButton mIbMenuPic;

  @NonNull
  public final ImageButton mIbMenuSerial;

  @NonNull
  public final ImageView mIvColorBlack;

  @NonNull
  public final ImageView mIvColorBlue;

  @NonNull
  public final ImageView mIvColorGray;

  @NonNull
  public final ImageView mIvColorRed;

  /**
   * Rich-text editing view from the richeditor library. Like every field here it is final and set
   * once, so it refers to the same view for the life of this binding.
   */
  @NonNull
  public final RichEditor mRichEditor;

  @NonNull
  public final ConstraintLayout mRlCharMenu;

  @NonNull
  public final RelativeLayout mRlColorBlack;

  @NonNull
  public final RelativeLayout mRlColorBlue;

  @NonNull
  public final RelativeLayout mRlColorGray;

  @NonNull
  public final ConstraintLayout mRlColorMenu;

  @NonNull
  public final RelativeLayout mRlColorRed;

  @NonNull
  public final RelativeLayout mRlEditMenu;

  @NonNull
  public final TextView mTvCharDefault;

  @NonNull
  public final TextView mTvCharLarge;

  @NonNull
  public final TextView mTvCharSmall;

  @NonNull
  public final View viewChar;

  @NonNull
  public final View viewColor;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found. Arguments are stored as given, with no further checks.
   */
  private ModuleMessageViewEmailEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewChar,
      @NonNull ImageView imageViewColor, @NonNull ImageButton mIbMenuA,
      @NonNull ImageButton mIbMenuB, @NonNull ImageButton mIbMenuCamera,
      @NonNull ImageButton mIbMenuCenter, @NonNull ImageButton mIbMenuColor,
      @NonNull ImageButton mIbMenuPic, @NonNull ImageButton mIbMenuSerial,
      @NonNull ImageView mIvColorBlack, @NonNull ImageView mIvColorBlue,
      @NonNull ImageView mIvColorGray, @NonNull ImageView mIvColorRed,
      @NonNull RichEditor mRichEditor, @NonNull ConstraintLayout mRlCharMenu,
      @NonNull RelativeLayout mRlColorBlack, @NonNull RelativeLayout mRlColorBlue,
      @NonNull RelativeLayout mRlColorGray, @NonNull ConstraintLayout mRlColorMenu,
      @NonNull RelativeLayout mRlColorRed, @NonNull RelativeLayout mRlEditMenu,
      @NonNull TextView mTvCharDefault, @NonNull TextView mTvCharLarge,
      @NonNull TextView mTvCharSmall, @NonNull View viewChar, @NonNull View viewColor) {
    this.rootView = rootView;
    this.imageViewChar = imageViewChar;
    this.imageViewColor = imageViewColor;
    this.mIbMenuA = mIbMenuA;
    this.mIbMenuB = mIbMenuB;
    this.mIbMenuCamera = mIbMenuCamera;
    this.mIbMenuCenter = mIbMenuCenter;
    this.mIbMenuColor = mIbMenuColor;
    this.mIbMenuPic = mIbMenuPic;
    this.mIbMenuSerial = mIbMenuSerial;
    this.mIvColorBlack = mIvColorBlack;
    this.mIvColorBlue = mIvColorBlue;
    this.mIvColorGray = mIvColorGray;
    this.mIvColorRed = mIvColorRed;
    this.mRichEditor = mRichEditor;
    this.mRlCharMenu = mRlCharMenu;
    this.mRlColorBlack = mRlColorBlack;
    this.mRlColorBlue = mRlColorBlue;
    this.mRlColorGray = mRlColorGray;
    this.mRlColorMenu = mRlColorMenu;
    this.mRlColorRed = mRlColorRed;
    this.mRlEditMenu = mRlEditMenu;
    this.mTvCharDefault = mTvCharDefault;
    this.mTvCharLarge = mTvCharLarge;
    this.mTvCharSmall = mTvCharSmall;
    this.viewChar = viewChar;
    this.viewColor = viewColor;
  }

  /**
   * Returns the same view that was passed to bind, already narrowed to RelativeLayout by the cast
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageViewEmailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root then gets no layout params from a
    // parent, and the caller must add it to a container itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageViewEmailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attachment is always false here and done by addView below when requested, which keeps the
    // layout's own root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.module_message_view_email_edit, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageViewEmailEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the missing view.
    // Lookups run in a fixed order and the first missing id wins: if both mIbMenuCamera and
    // mRichEditor were absent, the error names mIbMenuCamera.
    missingId: {
      id = R.id.imageViewChar;
      // findViewById searches the root and its descendants, and its result is cast to the declared
      // type on assignment. A view with this id but of another class would throw
      // ClassCastException rather than take the missing-id path.
      ImageView imageViewChar = rootView.findViewById(id);
      if (imageViewChar == null) {
        break missingId;
      }

      id = R.id.imageViewColor;
      ImageView imageViewColor = rootView.findViewById(id);
      if (imageViewColor == null) {
        break missingId;
      }

      id = R.id.mIbMenuA;
      ImageButton mIbMenuA = rootView.findViewById(id);
      if (mIbMenuA == null) {
        break missingId;
      }

      id = R.id.mIbMenuB;
      ImageButton mIbMenuB = rootView.findViewById(id);
      if (mIbMenuB == null) {
        break missingId;
      }

      id = R.id.mIbMenuCamera;
      ImageButton mIbMenuCamera = rootView.findViewById(id);
      if (mIbMenuCamera == null) {
        break missingId;
      }

      id = R.id.mIbMenuCenter;
      ImageButton mIbMenuCenter = rootView.findViewById(id);
      if (mIbMenuCenter == null) {
        break missingId;
      }

      id = R.id.mIbMenuColor;
      ImageButton mIbMenuColor = rootView.findViewById(id);
      if (mIbMenuColor == null) {
        break missingId;
      }

      id = R.id.mIbMenuPic;
      ImageButton mIbMenuPic = rootView.findViewById(id);
      if (mIbMenuPic == null) {
        break missingId;
      }

      id = R.id.mIbMenuSerial;
      ImageButton mIbMenuSerial = rootView.findViewById(id);
      if (mIbMenuSerial == null) {
        break missingId;
      }

      id = R.id.mIvColorBlack;
      ImageView mIvColorBlack = rootView.findViewById(id);
      if (mIvColorBlack == null) {
        break missingId;
      }

      id = R.id.mIvColorBlue;
      ImageView mIvColorBlue = rootView.findViewById(id);
      if (mIvColorBlue == null) {
        break missingId;
      }

      id = R.id.mIvColorGray;
      ImageView mIvColorGray = rootView.findViewById(id);
      if (mIvColorGray == null) {
        break missingId;
      }

      id = R.id.mIvColorRed;
      ImageView mIvColorRed = rootView.findViewById(id);
      if (mIvColorRed == null) {
        break missingId;
      }

      id = R.id.mRichEditor;
      RichEditor mRichEditor = rootView.findViewById(id);
      if (mRichEditor == null) {
        break missingId;
      }

      id = R.id.mRlCharMenu;
      ConstraintLayout mRlCharMenu = rootView.findViewById(id);
      if (mRlCharMenu == null) {
        break missingId;
      }

      id = R.id.mRlColorBlack;
      RelativeLayout mRlColorBlack = rootView.findViewById(id);
      if (mRlColorBlack == null) {
        break missingId;
      }

      id = R.id.mRlColorBlue;
      RelativeLayout mRlColorBlue = rootView.findViewById(id);
      if (mRlColorBlue == null) {
        break missingId;
      }

      id = R.id.mRlColorGray;
      RelativeLayout mRlColorGray = rootView.findViewById(id);
      if (mRlColorGray == null) {
        break missingId;
      }

      id = R.id.mRlColorMenu;
      ConstraintLayout mRlColorMenu = rootView.findViewById(id);
      if (mRlColorMenu == null) {
        break missingId;
      }

      id = R.id.mRlColorRed;
      RelativeLayout mRlColorRed = rootView.findViewById(id);
      if (mRlColorRed == null) {
        break missingId;
      }

      id = R.id.mRlEditMenu;
      RelativeLayout mRlEditMenu = rootView.findViewById(id);
      if (mRlEditMenu == null) {
        break missingId;
      }

      id = R.id.mTvCharDefault;
      TextView mTvCharDefault = rootView.findViewById(id);
      if (mTvCharDefault == null) {
        break missingId;
      }

      id = R.id.mTvCharLarge;
      TextView mTvCharLarge = rootView.findViewById(id);
      if (mTvCharLarge == null) {
        break missingId;
      }

      id = R.id.mTvCharSmall;
      TextView mTvCharSmall = rootView.findViewById(id);
      if (mTvCharSmall == null) {
        break missingId;
      }

      id = R.id.viewChar;
      View viewChar = rootView.findViewById(id);
      if (viewChar == null) {
        break missingId;
      }

      id = R.id.viewColor;
      View viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, only after all 26 lookups have succeeded.
      return new ModuleMessageViewEmailEditBinding((RelativeLayout) rootView, imageViewChar,
          imageViewColor, mIbMenuA, mIbMenuB, mIbMenuCamera, mIbMenuCenter, mIbMenuColor, mIbMenuPic,
          mIbMenuSerial, mIvColorBlack, mIvColorBlue, mIvColorGray, mIvColorRed, mRichEditor,
          mRlCharMenu, mRlColorBlack, mRlColorBlue, mRlColorGray, mRlColorMenu, mRlColorRed,
          mRlEditMenu, mTvCharDefault, mTvCharLarge, mTvCharSmall, viewChar, viewColor);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry) for the message, and the views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
