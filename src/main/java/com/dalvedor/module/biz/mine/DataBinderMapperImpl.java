/*
 * Resolves layouts of this module to their generated binding classes for androidx data binding. A
 * layout resource id is first mapped to a small private index through INTERNAL_LAYOUT_ID_LOOKUP,
 * and that index selects which binding class to construct once the root view's tag has been
 * checked. getLayoutId runs the other way, from a tag string to the resource id, and
 * convertBrIdToString turns BR ids back into names. collectDependencies lists the mappers of the
 * libraries this module builds on, so layouts not handled here can be resolved by them.
 */
package com.dalvedor.module.biz.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.module.biz.mine.databinding.ModuleMineContractSplitDetailListHeadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_MODULEMINECONTRACTSPLITDETAILLISTHEAD = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvedor.module.biz.mine.R.layout.module_mine_contract_split_detail_list_head, LAYOUT_MODULEMINECONTRACTSPLITDETAILLISTHEAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEMINECONTRACTSPLITDETAILLISTHEAD: {
          // The tag on the inflated root names the layout and its variant; any other tag on a
          // matching layout id is an error rather than being ignored.
          if ("layout/module_mine_contract_split_detail_list_head_0".equals(tag)) {
            return new ModuleMineContractSplitDetailListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_contract_split_detail_list_head is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout is not one of this module's, which leaves it to the other registered
    // mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module binds several root views, so the switch has no cases and even a
      // known layout id ends in null after its tag is checked.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvedor.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested class, it is filled only when that class is first used, on
   * the first lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(47);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "avatar");
      sKeys.put(2, "canEdit");
      sKeys.put(3, "check");
      sKeys.put(4, "company");
      sKeys.put(5, "contact");
      sKeys.put(6, "content");
      sKeys.put(7, "contentColor");
      sKeys.put(8, "contentWitColon");
      sKeys.put(9, "current");
      sKeys.put(10, "currentColor");
      sKeys.put(11, "desc1");
      sKeys.put(12, "floorPlan");
      sKeys.put(13, "fontSize");
      sKeys.put(14, "info0");
      sKeys.put(15, "info1");
      sKeys.put(16, "info2");
      sKeys.put(17, "info3");
      sKeys.put(18, "info4");
      sKeys.put(19, "info5");
      sKeys.put(20, "info6");
      sKeys.put(21, "info7");
      sKeys.put(22, "info8");
      sKeys.put(23, "infoDesc1");
      sKeys.put(24, "infoDesc2");
      sKeys.put(25, "infoDesc3");
      sKeys.put(26, "infoDesc4");
      sKeys.put(27, "infoDesc5");
      sKeys.put(28, "infoDesc6");
      sKeys.put(29, "infoDesc7");
      sKeys.put(30, "infoDesc8");
      sKeys.put(31, "isImagePoster");
      sKeys.put(32, "isImageType");
      sKeys.put(33, "limit");
      sKeys.put(34, "model");
      sKeys.put(35, "motto");
      sKeys.put(36, "photo");
      sKeys.put(37, "picture");
      sKeys.put(38, "qRCode");
      sKeys.put(39, "qRCodeUrl");
      sKeys.put(40, "showDesc2");
      sKeys.put(41, "telephone");
      sKeys.put(42, "title");
      sKeys.put(43, "titleColor");
      sKeys.put(44, "title_0");
      sKeys.put(45, "title_1");
      sKeys.put(46, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/module_mine_contract_split_detail_list_head_0", com.dalvedor.module.biz.mine.R.layout.module_mine_contract_split_detail_list_head);
    }
  }
}
