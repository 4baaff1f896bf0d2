/*
 * Binds the communityadd layout, a LinearLayout root with eleven required children: a
 * TextureMapView, five text inputs, a TitleBar, two TableRows and two TextViews. inflate creates
 * the layout, optionally adds it to a parent, and hands the root to bind. bind looks up each child
 * by id and builds the binding only when every lookup succeeds. The first id with no matching view
 * is turned into its resource name and thrown as a NullPointerException, so a caller gets either a
 * fully populated binding or none.
 */
package com.dalvedor.soft.android.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.EditTextWithFrame;

public final class CommunityaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView addTextureMap;

  @NonNull
  public final EditText etBlock;

  @NonNull
  public final EditTextWithFrame etCommunity;

  @NonNull
  public final EditTextWithFrame etCommunityAddress;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText selectMap;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TableRow trBlock;

  @NonNull
  public final TableRow trDistrict;

  @NonNull
  public final TextView tvAuditText1;

  @NonNull
  public final TextView tvAuditText2;

  /**
   * Private, so instances come only from bind after all eleven lookups have returned non-null
   * views; each argument is stored unchanged.
   */
  private CommunityaddBinding(@NonNull LinearLayout rootView, @NonNull TextureMapView addTextureMap,
      @NonNull EditText etBlock, @NonNull EditTextWithFrame etCommunity,
      @NonNull EditTextWithFrame etCommunityAddress, @NonNull EditText etDistrict,
      @NonNull EditText selectMap, @NonNull TitleBar titleBar, @NonNull TableRow trBlock,
      @NonNull TableRow trDistrict, @NonNull TextView tvAuditText1,
      @NonNull TextView tvAuditText2) {
    this.rootView = rootView;
    this.addTextureMap = addTextureMap;
    this.etBlock = etBlock;
    this.etCommunity = etCommunity;
    this.etCommunityAddress = etCommunityAddress;
    this.etDistrict = etDistrict;
    this.selectMap = selectMap;
    this.titleBar = titleBar;
    this.trBlock = trBlock;
    this.trDistrict = trDistrict;
    this.tvAuditText1 = tvAuditText1;
    this.tvAuditText2 = tvAuditText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityaddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the call returning the layout root, which bind needs, instead of the
    // parent; parent is still used for the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.communityadd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityaddBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so after a break it holds the
      // first id not found; if etBlock and titleBar were both absent, only etBlock's name would be
      // reported.
      id = com.dalvedor.soft.android.Presentation.R.id.addTextureMap;
      TextureMapView addTextureMap = rootView.findViewById(com.dalvedor.soft.android.Presentation.R.id.addTextureMap);
      if (addTextureMap == null) {
        break missingId;
      }

      id = R.id.etBlock;
      EditText etBlock = rootView.findViewById(R.id.etBlock);
      if (etBlock == null) {
        break missingId;
      }

      id = R.id.etCommunity;
      EditTextWithFrame etCommunity = rootView.findViewById(R.id.etCommunity);
      if (etCommunity == null) {
        break missingId;
      }

      id = R.id.etCommunityAddress;
      EditTextWithFrame etCommunityAddress = rootView.findViewById(R.id.etCommunityAddress);
      if (etCommunityAddress == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      EditText etDistrict = rootView.findViewById(R.id.etDistrict);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.select_map;
      EditText selectMap = rootView.findViewById(R.id.select_map);
      if (selectMap == null) {
        break missingId;
      }

      // This id comes from the com.dalvedor.optimize R class rather than this module's R, so the
      // layout must use that id for the lookup to succeed.
      id = com.dalvedor.optimize.R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(com.dalvedor.optimize.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.trBlock;
      TableRow trBlock = rootView.findViewById(R.id.trBlock);
      if (trBlock == null) {
        break missingId;
      }

      id = R.id.trDistrict;
      TableRow trDistrict = rootView.findViewById(R.id.trDistrict);
      if (trDistrict == null) {
        break missingId;
      }

      id = R.id.tvAuditText1;
      TextView tvAuditText1 = rootView.findViewById(R.id.tvAuditText1);
      if (tvAuditText1 == null) {
        break missingId;
      }

      id = R.id.tvAuditText2;
      TextView tvAuditText2 = rootView.findViewById(R.id.tvAuditText2);
      if (tvAuditText2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails with
      // ClassCastException instead of the missing-view message.
      return new CommunityaddBinding((LinearLayout) rootView, addTextureMap, etBlock, etCommunity,
          etCommunityAddress, etDistrict, selectMap, titleBar, trBlock, trDistrict, tvAuditText1,
          tvAuditText2);
    }
    // getResourceName gives the package-qualified name, for example package:id/etBlock, which is
    // easier to trace in the exception than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
