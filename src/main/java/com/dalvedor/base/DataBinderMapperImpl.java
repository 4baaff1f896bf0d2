/*
 * A data binding mapper that owns no layouts: both getDataBinder methods return null, and
 * getLayoutId returns 0 for every tag. Its content is the BR id-to-name table in InnerBrLookup,
 * read through convertBrIdToString. collectDependencies adds the library's baseAdapters mapper, so
 * the data binding runtime consults that one as well.
 */
package com.dalvedor.base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the base module: it has no bound layouts of its own, only the BR names that the
 * modules built on it share.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 46, so unknown ids map to null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper is created on each call, and the list holds just this one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class defers filling it until convertBrIdToString first touches
   * sKeys, since the JVM initialises a class on first use.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 47 matches the ids 0 through 46 put below, so the array needn't grow.
     */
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
}
