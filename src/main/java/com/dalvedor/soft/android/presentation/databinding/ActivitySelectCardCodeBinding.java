/*
 * Binds the activity_select_card_code layout to typed fields. inflate builds the view tree from
 * the layout and passes its root to bind, which looks up each required view by id in a fixed order
 * and hands them all to the private constructor. If any view is absent, bind throws
 * NullPointerException naming the first missing id, so a returned binding never holds a null view.
 * The root must be a LinearLayout, and it is stored both as the private root behind getRoot and as
 * the public llContainers field. View ids come from com.dalvedor.soft.android.Presentation.R and
 * com.dalvedor.dynamic.R, while the layout itself comes from the imported R.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.poster.houseposter.QRCodeLayout;
import com.dalvedor.soft.android.presentation.R;

/**
 * Implementing ViewBinding exposes the root through getRoot; every other view is a public final
 * field set once in the constructor and never reassigned.
 */
public final class ActivitySelectCardCodeBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as llContainers; the two names are two references to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * Fifteen ConstraintLayout fields follow: eight base views, and seven of them have a matching
   * Selected view. clSelfWeChat is the only base view here without a Selected partner.
   */
  @NonNull
  public final ConstraintLayout clCompanyProgram;

  @NonNull
  public final ConstraintLayout clCompanyProgramSelected;

  @NonNull
  public final ConstraintLayout clCompanyWeChat;

  @NonNull
  public final ConstraintLayout clCompanyWeChatSelected;

  @NonNull
  public final ConstraintLayout clCompanyWeiZhan;

  @NonNull
  public final ConstraintLayout clCompanyWeiZhanSelected;

  @NonNull
  public final ConstraintLayout clSelfCard;

  @NonNull
  public final ConstraintLayout clSelfCardSelected;

  @NonNull
  public final ConstraintLayout clSelfDy;

  @NonNull
  public final ConstraintLayout clSelfDySelected;

  @NonNull
  public final ConstraintLayout clSelfProgram;

  @NonNull
  public final ConstraintLayout clSelfProgramSelected;

  @NonNull
  public final ConstraintLayout clSelfWeChat;

  @NonNull
  public final ConstraintLayout clSelfWeiZhan;

  @NonNull
  public final ConstraintLayout clSelfWeiZhanSelected;

  @NonNull
  public final LinearLayout dyContainer;

  @NonNull
  public final ImageView ivAddweChat;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Not looked up by id in bind: it is the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainers;

  /**
   * Declared as QRCodeLayout, so the view with id personal_code_container in the layout must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final QRCodeLayout personalCodeContainer;

  @NonNull
  public final LinearLayout prContainer;

  @NonNull
  public final TitleBar titlebarCardCode;

  @NonNull
  public final LinearLayout wxContainer;

  @NonNull
  public final LinearLayout wzContainer;

  @NonNull
  public final LinearLayout xcxContainer;

  /**
   * Private, so instances come only from bind. Many adjacent parameters share the ConstraintLayout
   * type, so swapping two arguments in the call still compiles but puts the wrong views into the
   * fields.
   */
  private ActivitySelectCardCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull ConstraintLayout clCompanyProgram,
      @NonNull ConstraintLayout clCompanyProgramSelected,
      @NonNull ConstraintLayout clCompanyWeChat,
      @NonNull ConstraintLayout clCompanyWeChatSelected,
      @NonNull ConstraintLayout clCompanyWeiZhan,
      @NonNull ConstraintLayout clCompanyWeiZhanSelected, @NonNull ConstraintLayout clSelfCard,
      @NonNull ConstraintLayout clSelfCardSelected, @NonNull ConstraintLayout clSelfDy,
      @NonNull ConstraintLayout clSelfDySelected, @NonNull ConstraintLayout clSelfProgram,
      @NonNull ConstraintLayout clSelfProgramSelected, @NonNull ConstraintLayout clSelfWeChat,
      @NonNull ConstraintLayout clSelfWeiZhan, @NonNull ConstraintLayout clSelfWeiZhanSelected,
      @NonNull LinearLayout dyContainer, @NonNull ImageView ivAddweChat,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llContainers,
      @NonNull QRCodeLayout personalCodeContainer, @NonNull LinearLayout prContainer,
      @NonNull TitleBar titlebarCardCode, @NonNull LinearLayout wxContainer,
      @NonNull LinearLayout wzContainer, @NonNull LinearLayout xcxContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.clCompanyProgram = clCompanyProgram;
    this.clCompanyProgramSelected = clCompanyProgramSelected;
    this.clCompanyWeChat = clCompanyWeChat;
    this.clCompanyWeChatSelected = clCompanyWeChatSelected;
    this.clCompanyWeiZhan = clCompanyWeiZhan;
    this.clCompanyWeiZhanSelected = clCompanyWeiZhanSelected;
    this.clSelfCard = clSelfCard;
    this.clSelfCardSelected = clSelfCardSelected;
    this.clSelfDy = clSelfDy;
    this.clSelfDySelected = clSelfDySelected;
    this.clSelfProgram = clSelfProgram;
    this.clSelfProgramSelected = clSelfProgramSelected;
    this.clSelfWeChat = clSelfWeChat;
    this.clSelfWeiZhan = clSelfWeiZhan;
    this.clSelfWeiZhanSelected = clSelfWeiZhanSelected;
    this.dyContainer = dyContainer;
    this.ivAddweChat = ivAddweChat;
    this.ivDelete = ivDelete;
    this.llContainers = llContainers;
    this.personalCodeContainer = personalCodeContainer;
    this.prContainer = prContainer;
    this.titlebarCardCode = titlebarCardCode;
    this.wxContainer = wxContainer;
    this.wzContainer = wzContainer;
    this.xcxContainer = xcxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCardCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCardCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_card_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCardCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Most ids here resolve through com.dalvedor.soft.android.Presentation.R. Each view in the
      // layout must carry the id from the R class named on its line, otherwise findViewById
      // returns null.
      id = com.dalvedor.soft.android.Presentation.R.id.cardContainer;
      // findViewById searches rootView and all its descendants and returns the first match. The
      // generic result is cast to the declared type at this assignment.
      LinearLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clCompanyProgram;
      ConstraintLayout clCompanyProgram = rootView.findViewById(id);
      if (clCompanyProgram == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clCompanyProgramSelected;
      ConstraintLayout clCompanyProgramSelected = rootView.findViewById(id);
      if (clCompanyProgramSelected == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clCompanyWeChat;
      ConstraintLayout clCompanyWeChat = rootView.findViewById(id);
      if (clCompanyWeChat == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clCompanyWeChatSelected;
      ConstraintLayout clCompanyWeChatSelected = rootView.findViewById(id);
      if (clCompanyWeChatSelected == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clCompanyWeiZhan;
      ConstraintLayout clCompanyWeiZhan = rootView.findViewById(id);
      if (clCompanyWeiZhan == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clCompanyWeiZhanSelected;
      ConstraintLayout clCompanyWeiZhanSelected = rootView.findViewById(id);
      if (clCompanyWeiZhanSelected == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clSelfCard;
      ConstraintLayout clSelfCard = rootView.findViewById(id);
      if (clSelfCard == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clSelfCardSelected;
      ConstraintLayout clSelfCardSelected = rootView.findViewById(id);
      if (clSelfCardSelected == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clSelfDy;
      ConstraintLayout clSelfDy = rootView.findViewById(id);
      if (clSelfDy == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clSelfDySelected;
      ConstraintLayout clSelfDySelected = rootView.findViewById(id);
      if (clSelfDySelected == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clSelfProgram;
      ConstraintLayout clSelfProgram = rootView.findViewById(id);
      if (clSelfProgram == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clSelfProgramSelected;
      ConstraintLayout clSelfProgramSelected = rootView.findViewById(id);
      if (clSelfProgramSelected == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clSelfWeChat;
      ConstraintLayout clSelfWeChat = rootView.findViewById(id);
      if (clSelfWeChat == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clSelfWeiZhan;
      ConstraintLayout clSelfWeiZhan = rootView.findViewById(id);
      if (clSelfWeiZhan == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.clSelfWeiZhanSelected;
      ConstraintLayout clSelfWeiZhanSelected = rootView.findViewById(id);
      if (clSelfWeiZhanSelected == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.dyContainer;
      LinearLayout dyContainer = rootView.findViewById(id);
      if (dyContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.ivAddweChat;
      ImageView ivAddweChat = rootView.findViewById(id);
      if (ivAddweChat == null) {
        break missingId;
      }

      // Unlike the others, this id resolves through com.dalvedor.dynamic.R. The delete icon in the
      // layout must carry that id or binding stops here.
      id = com.dalvedor.dynamic.R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // A null check is not needed because rootView is non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llContainers = (LinearLayout) rootView;

      // From here the ids use snake_case (personal_code_container, pr_container,
      // titlebar_card_code), so they differ from the field names they fill.
      id = com.dalvedor.soft.android.Presentation.R.id.personal_code_container;
      QRCodeLayout personalCodeContainer = rootView.findViewById(id);
      if (personalCodeContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.pr_container;
      LinearLayout prContainer = rootView.findViewById(id);
      if (prContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.titlebar_card_code;
      TitleBar titlebarCardCode = rootView.findViewById(id);
      if (titlebarCardCode == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.wxContainer;
      LinearLayout wxContainer = rootView.findViewById(id);
      if (wxContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.wzContainer;
      LinearLayout wzContainer = rootView.findViewById(id);
      if (wzContainer == null) {
        break missingId;
      }

      id = com.dalvedor.soft.android.Presentation.R.id.xcxContainer;
      LinearLayout xcxContainer = rootView.findViewById(id);
      if (xcxContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. rootView is cast again
      // here and is passed both as the root and, through llContainers, as a field.
      return new ActivitySelectCardCodeBinding((LinearLayout) rootView, cardContainer,
          clCompanyProgram, clCompanyProgramSelected, clCompanyWeChat, clCompanyWeChatSelected,
          clCompanyWeiZhan, clCompanyWeiZhanSelected, clSelfCard, clSelfCardSelected, clSelfDy,
          clSelfDySelected, clSelfProgram, clSelfProgramSelected, clSelfWeChat, clSelfWeiZhan,
          clSelfWeiZhanSelected, dyContainer, ivAddweChat, ivDelete, llContainers,
          personalCodeContainer, prContainer, titlebarCardCode, wxContainer, wzContainer,
          xcxContainer);
    }
    // getResourceName returns the id in package:type/entry form. For example, if the layout lacks
    // xcxContainer, every lookup before it succeeds, id still holds xcxContainer's id, and the
    // message ends with something like :id/xcxContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
