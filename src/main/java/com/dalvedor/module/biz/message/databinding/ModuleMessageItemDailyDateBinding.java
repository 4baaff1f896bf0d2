/*
 * Maps a list-item layout whose root is a LinearLayout onto typed references for eleven children:
 * ten text views and one plain View. The two inflate methods create the layout and then delegate
 * to bind, while bind alone also accepts a root inflated elsewhere. bind looks up every child by
 * id in a fixed order and builds the immutable holder only when all of them exist; otherwise it
 * throws naming the first id it could not find.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;

public final class ModuleMessageItemDailyDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointmentCount;

  @NonNull
  public final TextView delegateTotal;

  @NonNull
  public final TextView douyinVisit;

  @NonNull
  public final TextView imChatUser;

  @NonNull
  public final TextView phoneTotal;

  @NonNull
  public final TextView roadMapAgentHitCount;

  @NonNull
  public final TextView roadMapVisitorCount;

  @NonNull
  public final TextView shareCountSta;

  @NonNull
  public final TextView totalVisitCount;

  /**
   * Typed as plain View, so the layout may use any view class under this id; callers get only the
   * View API without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView weizhanVisit;

  @NonNull
  public final TextView xcxVisit;

  /**
   * Private, so every instance comes from bind with all twelve references already checked for
   * null.
   */
  private ModuleMessageItemDailyDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointmentCount, @NonNull TextView delegateTotal,
      @NonNull TextView douyinVisit, @NonNull TextView imChatUser, @NonNull TextView phoneTotal,
      @NonNull TextView roadMapAgentHitCount, @NonNull TextView roadMapVisitorCount,
      @NonNull TextView shareCountSta, @NonNull TextView totalVisitCount, @NonNull View view,
      @NonNull TextView weizhanVisit, @NonNull TextView xcxVisit) {
    this.rootView = rootView;
    this.appointmentCount = appointmentCount;
    this.delegateTotal = delegateTotal;
    this.douyinVisit = douyinVisit;
    this.imChatUser = imChatUser;
    this.phoneTotal = phoneTotal;
    this.roadMapAgentHitCount = roadMapAgentHitCount;
    this.roadMapVisitorCount = roadMapVisitorCount;
    this.shareCountSta = shareCountSta;
    this.totalVisitCount = totalVisitCount;
    this.view = view;
    this.weizhanVisit = weizhanVisit;
    this.xcxVisit = xcxVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageItemDailyDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageItemDailyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the new root; the parent only supplies
    // LayoutParams, and attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.module_message_item_daily_date, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageItemDailyDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The shared id variable records the current lookup, so after a break it names the view that
    // was absent; checks run in the order the fields are declared.
    missingId: {
      id = R.id.appointmentCount;
      TextView appointmentCount = rootView.findViewById(id);
      if (appointmentCount == null) {
        break missingId;
      }

      id = R.id.delegateTotal;
      TextView delegateTotal = rootView.findViewById(id);
      if (delegateTotal == null) {
        break missingId;
      }

      id = R.id.douyinVisit;
      TextView douyinVisit = rootView.findViewById(id);
      if (douyinVisit == null) {
        break missingId;
      }

      id = R.id.imChatUser;
      TextView imChatUser = rootView.findViewById(id);
      if (imChatUser == null) {
        break missingId;
      }

      id = R.id.phoneTotal;
      TextView phoneTotal = rootView.findViewById(id);
      if (phoneTotal == null) {
        break missingId;
      }

      id = R.id.roadMapAgentHitCount;
      TextView roadMapAgentHitCount = rootView.findViewById(id);
      if (roadMapAgentHitCount == null) {
        break missingId;
      }

      id = R.id.roadMapVisitorCount;
      TextView roadMapVisitorCount = rootView.findViewById(id);
      if (roadMapVisitorCount == null) {
        break missingId;
      }

      id = R.id.shareCountSta;
      TextView shareCountSta = rootView.findViewById(id);
      if (shareCountSta == null) {
        break missingId;
      }

      id = R.id.totalVisitCount;
      TextView totalVisitCount = rootView.findViewById(id);
      if (totalVisitCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.weizhanVisit;
      TextView weizhanVisit = rootView.findViewById(id);
      if (weizhanVisit == null) {
        break missingId;
      }

      id = R.id.xcxVisit;
      TextView xcxVisit = rootView.findViewById(id);
      if (xcxVisit == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a LinearLayout, or
      // ClassCastException is thrown after all the lookups have succeeded.
      return new ModuleMessageItemDailyDateBinding((LinearLayout) rootView, appointmentCount,
          delegateTotal, douyinVisit, imChatUser, phoneTotal, roadMapAgentHitCount,
          roadMapVisitorCount, shareCountSta, totalVisitCount, view, weizhanVisit, xcxVisit);
    }
    // For example, a layout lacking the id view passes nine lookups, fails the tenth, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
