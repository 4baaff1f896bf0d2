/*
 * Inflates or wraps the approval suggestion screen layout and exposes its 29 required child views
 * as public final fields, with the LinearLayout root available through getRoot. Both inflate
 * overloads build the view tree and then pass its root to bind. bind looks up every child by ID in
 * a fixed order, and the first lookup that returns null stops it with an exception naming that ID.
 * A binding object exists only after every lookup succeeds, so its fields are never null. bind is
 * the only code that calls the private constructor.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineApprovalSuggestLayoutBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout. It is private, so callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public field below are final and set once by the constructor. bind checks
   * each one for null before constructing, so callers can use them without null checks.
   */
  @NonNull
  public final TextView approvalChoose;

  @NonNull
  public final LinearLayout approvalChooseLl;

  @NonNull
  public final TextView approvalChooseText;

  @NonNull
  public final TextView approvalSubmit;

  /**
   * This is the only EditText in the binding. bind assigns the result of findViewById to this
   * type, so the view under approval_suggest must be an EditText or one of its subclasses, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText approvalSuggest;

  /**
   * The layout's view under approval_suggest_title must be a TitleBar or a subclass. Otherwise the
   * assignment in bind fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final TitleBar approvalSuggestTitle;

  @NonNull
  public final ImageView ivEnterArrow;

  @NonNull
  public final LinearLayout llAgent;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final LinearLayout llInvalidDate;

  @NonNull
  public final LinearLayout llOriginCreator;

  @NonNull
  public final LinearLayout llOriginOwner;

  @NonNull
  public final LinearLayout llSignStatus;

  @NonNull
  public final LinearLayout llStaff;

  @NonNull
  public final TextView tvAgentContent;

  @NonNull
  public final TextView tvAgentTitle;

  @NonNull
  public final TextView tvEnterContent;

  @NonNull
  public final TextView tvEnterTitle;

  @NonNull
  public final TextView tvInvalidDate;

  @NonNull
  public final TextView tvInvalidDateContent;

  @NonNull
  public final TextView tvOriginCreatorContent;

  @NonNull
  public final TextView tvOriginCreatorLabel;

  @NonNull
  public final TextView tvOriginOwner;

  @NonNull
  public final TextView tvOriginOwnerContent;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvSuggest;

  /**
   * Only bind calls this constructor, after all lookups have succeeded. Its 30 parameters are
   * positional, so their order must match the argument list in bind exactly.
   */
  private ModuleMineApprovalSuggestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approvalChoose, @NonNull LinearLayout approvalChooseLl,
      @NonNull TextView approvalChooseText, @NonNull TextView approvalSubmit,
      @NonNull EditText approvalSuggest, @NonNull TitleBar approvalSuggestTitle,
      @NonNull ImageView ivEnterArrow, @NonNull LinearLayout llAgent, @NonNull LinearLayout llEnter,
      @NonNull LinearLayout llInvalidDate, @NonNull LinearLayout llOriginCreator,
      @NonNull LinearLayout llOriginOwner, @NonNull LinearLayout llSignStatus,
      @NonNull LinearLayout llStaff, @NonNull TextView tvAgentContent, @NonNull TextView tvAgentTitle,
      @NonNull TextView tvEnterContent, @NonNull TextView tvEnterTitle,
      @NonNull TextView tvInvalidDate, @NonNull TextView tvInvalidDateContent,
      @NonNull TextView tvOriginCreatorContent, @NonNull TextView tvOriginCreatorLabel,
      @NonNull TextView tvOriginOwner, @NonNull TextView tvOriginOwnerContent,
      @NonNull TextView tvRequired, @NonNull TextView tvRule, @NonNull TextView tvSignStatus,
      @NonNull TextView tvStaff, @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.approvalChoose = approvalChoose;
    this.approvalChooseLl = approvalChooseLl;
    this.approvalChooseText = approvalChooseText;
    this.approvalSubmit = approvalSubmit;
    this.approvalSuggest = approvalSuggest;
    this.approvalSuggestTitle = approvalSuggestTitle;
    this.ivEnterArrow = ivEnterArrow;
    this.llAgent = llAgent;
    this.llEnter = llEnter;
    this.llInvalidDate = llInvalidDate;
    this.llOriginCreator = llOriginCreator;
    this.llOriginOwner = llOriginOwner;
    this.llSignStatus = llSignStatus;
    this.llStaff = llStaff;
    this.tvAgentContent = tvAgentContent;
    this.tvAgentTitle = tvAgentTitle;
    this.tvEnterContent = tvEnterContent;
    this.tvEnterTitle = tvEnterTitle;
    this.tvInvalidDate = tvInvalidDate;
    this.tvInvalidDateContent = tvInvalidDateContent;
    this.tvOriginCreatorContent = tvOriginCreatorContent;
    this.tvOriginCreatorLabel = tvOriginCreatorLabel;
    this.tvOriginOwner = tvOriginOwner;
    this.tvOriginOwnerContent = tvOriginOwnerContent;
    this.tvRequired = tvRequired;
    this.tvRule = tvRule;
    this.tvSignStatus = tvSignStatus;
    this.tvStaff = tvStaff;
    this.tvSuggest = tvSuggest;
  }

  /**
   * Returns the same LinearLayout on every call. When inflate ran with attachToParent false, the
   * caller must attach this view to a parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build LayoutParams from, and the
   * layout_* attributes on the XML root are dropped.
   */
  @NonNull
  public static ModuleMineApprovalSuggestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMineApprovalSuggestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because LayoutInflater.inflate with attach set to true returns the
    // parent instead of the new root. The parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.module_mine_approval_suggest_layout, parent, false);
    // A true attachToParent with a null parent fails on this addView call with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates out of inflate. If attachToParent was true, the view has
    // already been added to the parent at that point.
    return bind(root);
  }

  @NonNull
  public static ModuleMineApprovalSuggestLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    // The return statement sits inside this labeled block, so execution reaches the code after the
    // block only through one of the break statements.
    missingId: {
      id = R.id.approval_choose;
      // findViewById searches rootView and all its descendants, and it returns null when no view
      // carries the ID. Each lookup below follows the same pattern of setting id, looking up the
      // view and breaking on null.
      TextView approvalChoose = rootView.findViewById(id);
      if (approvalChoose == null) {
        break missingId;
      }

      id = R.id.approval_choose_ll;
      LinearLayout approvalChooseLl = rootView.findViewById(id);
      if (approvalChooseLl == null) {
        break missingId;
      }

      id = R.id.approval_choose_text;
      TextView approvalChooseText = rootView.findViewById(id);
      if (approvalChooseText == null) {
        break missingId;
      }

      id = R.id.approval_submit;
      TextView approvalSubmit = rootView.findViewById(id);
      if (approvalSubmit == null) {
        break missingId;
      }

      id = R.id.approval_suggest;
      EditText approvalSuggest = rootView.findViewById(id);
      if (approvalSuggest == null) {
        break missingId;
      }

      id = R.id.approval_suggest_title;
      TitleBar approvalSuggestTitle = rootView.findViewById(id);
      if (approvalSuggestTitle == null) {
        break missingId;
      }

      // From this lookup on, the ID names switch from snake_case to camelCase. Each name must
      // match the layout's android:id exactly.
      id = R.id.ivEnterArrow;
      ImageView ivEnterArrow = rootView.findViewById(id);
      if (ivEnterArrow == null) {
        break missingId;
      }

      id = R.id.llAgent;
      LinearLayout llAgent = rootView.findViewById(id);
      if (llAgent == null) {
        break missingId;
      }

      id = R.id.llEnter;
      LinearLayout llEnter = rootView.findViewById(id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.llInvalidDate;
      LinearLayout llInvalidDate = rootView.findViewById(id);
      if (llInvalidDate == null) {
        break missingId;
      }

      id = R.id.llOriginCreator;
      LinearLayout llOriginCreator = rootView.findViewById(id);
      if (llOriginCreator == null) {
        break missingId;
      }

      id = R.id.llOriginOwner;
      LinearLayout llOriginOwner = rootView.findViewById(id);
      if (llOriginOwner == null) {
        break missingId;
      }

      id = R.id.llSignStatus;
      LinearLayout llSignStatus = rootView.findViewById(id);
      if (llSignStatus == null) {
        break missingId;
      }

      id = R.id.llStaff;
      LinearLayout llStaff = rootView.findViewById(id);
      if (llStaff == null) {
        break missingId;
      }

      id = R.id.tvAgentContent;
      TextView tvAgentContent = rootView.findViewById(id);
      if (tvAgentContent == null) {
        break missingId;
      }

      id = R.id.tvAgentTitle;
      TextView tvAgentTitle = rootView.findViewById(id);
      if (tvAgentTitle == null) {
        break missingId;
      }

      id = R.id.tvEnterContent;
      TextView tvEnterContent = rootView.findViewById(id);
      if (tvEnterContent == null) {
        break missingId;
      }

      id = R.id.tvEnterTitle;
      TextView tvEnterTitle = rootView.findViewById(id);
      if (tvEnterTitle == null) {
        break missingId;
      }

      id = R.id.tvInvalidDate;
      TextView tvInvalidDate = rootView.findViewById(id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      id = R.id.tvInvalidDateContent;
      TextView tvInvalidDateContent = rootView.findViewById(id);
      if (tvInvalidDateContent == null) {
        break missingId;
      }

      id = R.id.tvOriginCreatorContent;
      TextView tvOriginCreatorContent = rootView.findViewById(id);
      if (tvOriginCreatorContent == null) {
        break missingId;
      }

      id = R.id.tvOriginCreatorLabel;
      TextView tvOriginCreatorLabel = rootView.findViewById(id);
      if (tvOriginCreatorLabel == null) {
        break missingId;
      }

      id = R.id.tvOriginOwner;
      TextView tvOriginOwner = rootView.findViewById(id);
      if (tvOriginOwner == null) {
        break missingId;
      }

      id = R.id.tvOriginOwnerContent;
      TextView tvOriginOwnerContent = rootView.findViewById(id);
      if (tvOriginOwnerContent == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      TextView tvRequired = rootView.findViewById(id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvSignStatus;
      TextView tvSignStatus = rootView.findViewById(id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tvStaff;
      TextView tvStaff = rootView.findViewById(id);
      if (tvStaff == null) {
        break missingId;
      }

      // This is the 29th and last lookup. Reaching the return means every field argument is
      // non-null.
      id = R.id.tvSuggest;
      TextView tvSuggest = rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. If the layout's root is not a LinearLayout,
      // the failure is a ClassCastException, not the missing-view message.
      return new ModuleMineApprovalSuggestLayoutBinding((LinearLayout) rootView, approvalChoose,
          approvalChooseLl, approvalChooseText, approvalSubmit, approvalSuggest,
          approvalSuggestTitle, ivEnterArrow, llAgent, llEnter, llInvalidDate, llOriginCreator,
          llOriginOwner, llSignStatus, llStaff, tvAgentContent, tvAgentTitle, tvEnterContent,
          tvEnterTitle, tvInvalidDate, tvInvalidDateContent, tvOriginCreatorContent,
          tvOriginCreatorLabel, tvOriginOwner, tvOriginOwnerContent, tvRequired, tvRule,
          tvSignStatus, tvStaff, tvSuggest);
    }
    // Suppose approval_choose and approval_choose_ll are found but approval_choose_text is not.
    // Then id still holds R.id.approval_choose_text, and getResourceName returns its full
    // "package:id/approval_choose_text" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through both inflate overloads without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
