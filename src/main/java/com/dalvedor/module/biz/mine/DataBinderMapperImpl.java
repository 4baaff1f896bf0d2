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

/**
 * Maps this module's single bound layout to its binding class. Other layouts are left to the
 * mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MODULEMINECONTRACTSPLITDETAILLISTHEAD = 1;

  /**
   * SparseIntArray.get returns 0 for an absent key, so local ids start at 1 and 0 means "not this
   * module's layout".
   */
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
          // Only the default "_0" variant tag is accepted. Any other tag on this layout throws
          // instead of returning null.
          if ("layout/module_mine_contract_split_detail_list_head_0".equals(tag)) {
            return new ModuleMineContractSplitDetailListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_mine_contract_split_detail_list_head is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not own the layout, so the caller can try another mapper.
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
      // No layout here has multiple roots, so this overload returns null after the tag check.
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

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/module_mine_contract_split_detail_list_head_0", com.dalvedor.module.biz.mine.R.layout.module_mine_contract_split_detail_list_head);
    }
  }
}
