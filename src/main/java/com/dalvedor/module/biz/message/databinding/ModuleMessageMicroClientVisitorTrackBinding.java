/*
 * Gives typed access to the module_message_micro_client_visitor_track layout. Its RelativeLayout
 * root contains five LinearLayouts, five TextViews, a SmartRefreshLayout and a RecyclerView.
 * inflate builds the tree from the layout resource and passes it to bind, which resolves all
 * twelve views by ID in a fixed order. A binding is returned only if every view is found; the
 * first missing ID ends the lookups and is reported in a NullPointerException.
 */
package com.dalvedor.module.biz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.message.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModuleMessageMicroClientVisitorTrackBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the root view to that type, and any other
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView browseHouseNum;

  /**
   * ll and ll1 to ll4 map to the IDs ll and ll_1 to ll_4; the underscore is dropped in the field
   * names.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView microChatNum;

  /**
   * Uses SmartRefreshLayout from the com.scwang.smartrefresh library, so this binding depends on
   * that library being on the classpath.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshRecord;

  @NonNull
  public final TextView stayTotalMiao;

  @NonNull
  public final TextView stayTotalMin;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final RecyclerView visitorRecordList;

  /**
   * Private and called only by bind after all twelve lookups succeed, which is why every field can
   * be marked non-null.
   */
  private ModuleMessageMicroClientVisitorTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView browseHouseNum, @NonNull LinearLayout ll, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull TextView microChatNum, @NonNull SmartRefreshLayout smartRefreshRecord,
      @NonNull TextView stayTotalMiao, @NonNull TextView stayTotalMin, @NonNull TextView tvForward,
      @NonNull RecyclerView visitorRecordList) {
    this.rootView = rootView;
    this.browseHouseNum = browseHouseNum;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.microChatNum = microChatNum;
    this.smartRefreshRecord = smartRefreshRecord;
    this.stayTotalMiao = stayTotalMiao;
    this.stayTotalMin = stayTotalMin;
    this.tvForward = tvForward;
    this.visitorRecordList = visitorRecordList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMessageMicroClientVisitorTrackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMessageMicroClientVisitorTrackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only guides layout params, and addView below attaches
    // on request, throwing if parent is null.
    View root = inflater.inflate(R.layout.module_message_micro_client_visitor_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMessageMicroClientVisitorTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere inside jumps past the constructor call to the error path, with id left set
    // to the view that was not found.
    missingId: {
      id = R.id.browse_house_num;
      TextView browseHouseNum = rootView.findViewById(id);
      if (browseHouseNum == null) {
        break missingId;
      }

      // The ID ll is checked before ll_1 to ll_4, so if it is missing, the error names ll even
      // when others are also absent.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.micro_chat_num;
      TextView microChatNum = rootView.findViewById(id);
      if (microChatNum == null) {
        break missingId;
      }

      // A SmartRefreshLayout that exists but has another ID still counts as missing, because the
      // lookup is by ID and not by type.
      id = R.id.smart_refresh_record;
      SmartRefreshLayout smartRefreshRecord = rootView.findViewById(id);
      if (smartRefreshRecord == null) {
        break missingId;
      }

      id = R.id.stay_total_miao;
      TextView stayTotalMiao = rootView.findViewById(id);
      if (stayTotalMiao == null) {
        break missingId;
      }

      id = R.id.stay_total_min;
      TextView stayTotalMin = rootView.findViewById(id);
      if (stayTotalMin == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = rootView.findViewById(id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.visitor_record_list;
      RecyclerView visitorRecordList = rootView.findViewById(id);
      if (visitorRecordList == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; adding a view means updating the
      // field, the constructor and this call together.
      return new ModuleMessageMicroClientVisitorTrackBinding((RelativeLayout) rootView,
          browseHouseNum, ll, ll1, ll2, ll3, ll4, microChatNum, smartRefreshRecord, stayTotalMiao,
          stayTotalMin, tvForward, visitorRecordList);
    }
    // Turns id, the first failed lookup, into its resource name so the message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
