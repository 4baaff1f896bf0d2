/*
 * Binds the received achievement detail layout to typed references for its views, so callers can
 * read and fill those views without their own id lookups. inflate loads the layout, optionally
 * adds it to a parent, and passes the root to bind. bind searches the root for 32 child views in a
 * fixed order and builds the holder only if every one is present; otherwise it throws. The holder
 * keeps the root, cast to LinearLayout, privately and exposes it through getRoot, while each child
 * reference is a public final field.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;

public final class ModuleMineFragmentReceivedAchievementDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns as the same instance; every lookup in
   * bind searched within it.
   */
  private final LinearLayout rootView;
  /**
   * Ten LinearLayout references follow, each found by its own id under the root. A view with one
   * of these ids that is not a LinearLayout makes bind fail with ClassCastException rather than
   * the missing-view exception.
   */
  public final LinearLayout llAchievementTime;
  public final LinearLayout llAmountSource;
  public final LinearLayout llDepartment;
  public final LinearLayout llGroup;
  public final LinearLayout llReceivableAchievement;
  public final LinearLayout llReceivableSplitTotalAmount;
  public final LinearLayout llReceivedAchievement;
  public final LinearLayout llRegion;
  public final LinearLayout llSplitAmount;
  public final LinearLayout llSplitRate;
  /**
   * These three fields are looked up by snake_case ids (remark_text, split_money_text,
   * split_text_1) while their names are camelCase, so search the layout by the id, not by the
   * field name.
   */
  public final TextView remarkText;
  public final TextView splitMoneyText;
  public final TextView splitText1;
  /**
   * The only field whose type comes from the module's own sdk package; bind casts the found view
   * to TitleBar, so the view with this id must be a TitleBar.
   */
  public final TitleBar tbAchievementDetail;
  /**
   * Seventeen TextView fields run from here to tvSplitWay, each bound to the id of the same name.
   */
  public final TextView tvAchievementBelong;
  public final TextView tvAchievementTime;
  public final TextView tvAmountSource;
  public final TextView tvContractMoreRemark;
  public final TextView tvDepartmentBelong;
  public final TextView tvGroupBelong;
  public final TextView tvReceivableAchievement;
  public final TextView tvReceivableSplitTotalAmount;
  public final TextView tvReceivedAchievement;
  public final TextView tvRegionBelong;
  public final TextView tvSplitAmount;
  public final TextView tvSplitAmountContent;
  public final TextView tvSplitDesc;
  public final TextView tvSplitRate;
  public final TextView tvSplitRateContent;
  public final TextView tvSplitType;
  public final TextView tvSplitWay;
  /**
   * Found by the snake_case id un_approval_rl. As the last lookup in bind, it is checked only
   * after all 31 other children are found.
   */
  public final RelativeLayout unApprovalRl;

  /**
   * Takes the root and all 32 children in field order. Being private, it is reached only through
   * bind, which has already checked that no argument is null.
   */
  private ModuleMineFragmentReceivedAchievementDetailBinding(LinearLayout rootView, LinearLayout llAchievementTime, LinearLayout llAmountSource, LinearLayout llDepartment, LinearLayout llGroup, LinearLayout llReceivableAchievement, LinearLayout llReceivableSplitTotalAmount, LinearLayout llReceivedAchievement, LinearLayout llRegion, LinearLayout llSplitAmount, LinearLayout llSplitRate, TextView remarkText, TextView splitMoneyText, TextView splitText1, TitleBar tbAchievementDetail, TextView tvAchievementBelong, TextView tvAchievementTime, TextView tvAmountSource, TextView tvContractMoreRemark, TextView tvDepartmentBelong, TextView tvGroupBelong, TextView tvReceivableAchievement, TextView tvReceivableSplitTotalAmount, TextView tvReceivedAchievement, TextView tvRegionBelong, TextView tvSplitAmount, TextView tvSplitAmountContent, TextView tvSplitDesc, TextView tvSplitRate, TextView tvSplitRateContent, TextView tvSplitType, TextView tvSplitWay, RelativeLayout unApprovalRl) {
    // The assignments only store the arguments; no view is touched or modified here.
    this.rootView = rootView;
    this.llAchievementTime = llAchievementTime;
    this.llAmountSource = llAmountSource;
    this.llDepartment = llDepartment;
    this.llGroup = llGroup;
    this.llReceivableAchievement = llReceivableAchievement;
    this.llReceivableSplitTotalAmount = llReceivableSplitTotalAmount;
    this.llReceivedAchievement = llReceivedAchievement;
    this.llRegion = llRegion;
    this.llSplitAmount = llSplitAmount;
    this.llSplitRate = llSplitRate;
    this.remarkText = remarkText;
    this.splitMoneyText = splitMoneyText;
    this.splitText1 = splitText1;
    this.tbAchievementDetail = tbAchievementDetail;
    this.tvAchievementBelong = tvAchievementBelong;
    this.tvAchievementTime = tvAchievementTime;
    this.tvAmountSource = tvAmountSource;
    this.tvContractMoreRemark = tvContractMoreRemark;
    this.tvDepartmentBelong = tvDepartmentBelong;
    this.tvGroupBelong = tvGroupBelong;
    this.tvReceivableAchievement = tvReceivableAchievement;
    this.tvReceivableSplitTotalAmount = tvReceivableSplitTotalAmount;
    this.tvReceivedAchievement = tvReceivedAchievement;
    this.tvRegionBelong = tvRegionBelong;
    this.tvSplitAmount = tvSplitAmount;
    this.tvSplitAmountContent = tvSplitAmountContent;
    this.tvSplitDesc = tvSplitDesc;
    this.tvSplitRate = tvSplitRate;
    this.tvSplitRateContent = tvSplitRateContent;
    this.tvSplitType = tvSplitType;
    this.tvSplitWay = tvSplitWay;
    this.unApprovalRl = unApprovalRl;
  }

  /**
   * Returns the stored root typed as LinearLayout, narrowing the View return type of the
   * ViewBinding interface so callers need no cast.
   */
  @Override // androidx.viewbinding.ViewBinding
  public LinearLayout getRoot() {
    return this.rootView;
  }

  /**
   * Convenience overload with no parent: passing null and false means the root gets no parent
   * layout params and is never added to a parent.
   */
  public static ModuleMineFragmentReceivedAchievementDetailBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static ModuleMineFragmentReceivedAchievementDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; a non-null
    // parent still supplies layout params for it.
    View root = layoutInflater.inflate(R.layout.module_mine_fragment_received_achievement_detail, viewGroup, false);
    // Attaching is done after inflation by addView, so a true flag with a null parent throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      viewGroup.addView(root);
    }
    // Binding happens after any attach, so a failed lookup in bind throws while the view is
    // already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one produced by inflate. The
   * view itself must still be a LinearLayout, because it is cast at the end.
   */
  public static ModuleMineFragmentReceivedAchievementDetailBinding bind(View view) {
    // Each lookup assigns id before searching and nests the next step inside the non-null check,
    // so the first absent view ends the search with id still naming it. For example, if
    // tvSplitRate were absent, lookups 1 to 27 would succeed, the 28th would return null, the
    // remaining four would never run, and the exception would name tvSplitRate.
    int id = R.id.llAchievementTime;
    LinearLayout llAchievementTime = (LinearLayout) view.findViewById(id);
    if (llAchievementTime != null) {
      id = R.id.llAmountSource;
      LinearLayout llAmountSource = (LinearLayout) view.findViewById(id);
      if (llAmountSource != null) {
        id = R.id.llDepartment;
        LinearLayout llDepartment = (LinearLayout) view.findViewById(id);
        if (llDepartment != null) {
          id = R.id.llGroup;
          LinearLayout llGroup = (LinearLayout) view.findViewById(id);
          if (llGroup != null) {
            id = R.id.llReceivableAchievement;
            LinearLayout llReceivableAchievement = (LinearLayout) view.findViewById(id);
            if (llReceivableAchievement != null) {
              id = R.id.llReceivableSplitTotalAmount;
              LinearLayout llReceivableSplitTotalAmount = (LinearLayout) view.findViewById(id);
              // The LinearLayouts are checked before any TextView, so an absent text view is
              // reported only when all ten LinearLayouts were found.
              if (llReceivableSplitTotalAmount != null) {
                id = R.id.llReceivedAchievement;
                LinearLayout llReceivedAchievement = (LinearLayout) view.findViewById(id);
                if (llReceivedAchievement != null) {
                  id = R.id.llRegion;
                  LinearLayout llRegion = (LinearLayout) view.findViewById(id);
                  if (llRegion != null) {
                    id = R.id.llSplitAmount;
                    LinearLayout llSplitAmount = (LinearLayout) view.findViewById(id);
                    if (llSplitAmount != null) {
                      id = R.id.llSplitRate;
                      LinearLayout llSplitRate = (LinearLayout) view.findViewById(id);
                      if (llSplitRate != null) {
                        id = R.id.remark_text;
                        TextView remarkText = (TextView) view.findViewById(id);
                        if (remarkText != null) {
                          id = R.id.split_money_text;
                          TextView splitMoneyText = (TextView) view.findViewById(id);
                          if (splitMoneyText != null) {
                            id = R.id.split_text_1;
                            TextView splitText1 = (TextView) view.findViewById(id);
                            if (splitText1 != null) {
                              id = R.id.tbAchievementDetail;
                              // findViewById matches by id alone; the cast to TitleBar is what
                              // checks the view's type.
                              TitleBar tbAchievementDetail = (TitleBar) view.findViewById(id);
                              if (tbAchievementDetail != null) {
                                id = R.id.tvAchievementBelong;
                                TextView tvAchievementBelong = (TextView) view.findViewById(id);
                                if (tvAchievementBelong != null) {
                                  id = R.id.tvAchievementTime;
                                  TextView tvAchievementTime = (TextView) view.findViewById(id);
                                  if (tvAchievementTime != null) {
                                    id = R.id.tvAmountSource;
                                    TextView tvAmountSource = (TextView) view.findViewById(id);
                                    if (tvAmountSource != null) {
                                      // tvContractMoreRemark is a separate id from remark_text, so
                                      // both views must exist for binding to succeed.
                                      id = R.id.tvContractMoreRemark;
                                      TextView tvContractMoreRemark = (TextView) view.findViewById(id);
                                      if (tvContractMoreRemark != null) {
                                        id = R.id.tvDepartmentBelong;
                                        TextView tvDepartmentBelong = (TextView) view.findViewById(id);
                                        if (tvDepartmentBelong != null) {
                                          id = R.id.tvGroupBelong;
                                          TextView tvGroupBelong = (TextView) view.findViewById(id);
                                          if (tvGroupBelong != null) {
                                            id = R.id.tvReceivableAchievement;
                                            TextView tvReceivableAchievement = (TextView) view.findViewById(id);
                                            if (tvReceivableAchievement != null) {
                                              id = R.id.tvReceivableSplitTotalAmount;
                                              TextView tvReceivableSplitTotalAmount = (TextView) view.findViewById(id);
                                              if (tvReceivableSplitTotalAmount != null) {
                                                id = R.id.tvReceivedAchievement;
                                                TextView tvReceivedAchievement = (TextView) view.findViewById(id);
                                                if (tvReceivedAchievement != null) {
                                                  id = R.id.tvRegionBelong;
                                                  TextView tvRegionBelong = (TextView) view.findViewById(id);
                                                  if (tvRegionBelong != null) {
                                                    id = R.id.tvSplitAmount;
                                                    TextView tvSplitAmount = (TextView) view.findViewById(id);
                                                    if (tvSplitAmount != null) {
                                                      id = R.id.tvSplitAmountContent;
                                                      TextView tvSplitAmountContent = (TextView) view.findViewById(id);
                                                      if (tvSplitAmountContent != null) {
                                                        id = R.id.tvSplitDesc;
                                                        TextView tvSplitDesc = (TextView) view.findViewById(id);
                                                        if (tvSplitDesc != null) {
                                                          id = R.id.tvSplitRate;
                                                          TextView tvSplitRate = (TextView) view.findViewById(id);
                                                          if (tvSplitRate != null) {
                                                            id = R.id.tvSplitRateContent;
                                                            TextView tvSplitRateContent = (TextView) view.findViewById(id);
                                                            if (tvSplitRateContent != null) {
                                                              id = R.id.tvSplitType;
                                                              TextView tvSplitType = (TextView) view.findViewById(id);
                                                              if (tvSplitType != null) {
                                                                id = R.id.tvSplitWay;
                                                                TextView tvSplitWay = (TextView) view.findViewById(id);
                                                                if (tvSplitWay != null) {
                                                                  id = R.id.un_approval_rl;
                                                                  RelativeLayout unApprovalRl = (RelativeLayout) view.findViewById(id);
                                                                  if (unApprovalRl != null) {
                                                                    // Every reference is now known to be non-null. The
                                                                    // root itself is cast to LinearLayout, the same type
                                                                    // getRoot returns, and a different root type throws
                                                                    // ClassCastException here after all lookups have
                                                                    // passed.
                                                                    return new ModuleMineFragmentReceivedAchievementDetailBinding((LinearLayout) view, llAchievementTime, llAmountSource, llDepartment, llGroup, llReceivableAchievement, llReceivableSplitTotalAmount, llReceivedAchievement, llRegion, llSplitAmount, llSplitRate, remarkText, splitMoneyText, splitText1, tbAchievementDetail, tvAchievementBelong, tvAchievementTime, tvAmountSource, tvContractMoreRemark, tvDepartmentBelong, tvGroupBelong, tvReceivableAchievement, tvReceivableSplitTotalAmount, tvReceivedAchievement, tvRegionBelong, tvSplitAmount, tvSplitAmountContent, tvSplitDesc, tvSplitRate, tvSplitRateContent, tvSplitType, tvSplitWay, unApprovalRl);
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. getResourceName turns the saved id into its
    // full package:type/entry name, and concat joins it to the fixed message, so the text names
    // exactly the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
