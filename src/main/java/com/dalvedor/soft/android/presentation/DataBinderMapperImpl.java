/*
 * Turns this module's layout resources and root view tags into the matching ViewDataBinding
 * objects, and maps in the other direction from tags back to layout ids. getDataBinder first
 * converts the resource id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * compares the root view's tag string to pick the binding class, and it throws when the tag is
 * missing or unexpected. getLayoutId reverses that mapping from tag to resource id, and
 * convertBrIdToString turns binding-variable ids into names. All lookup tables are static, filled
 * once when their class loads, and only read after that.
 */
package com.dalvedor.soft.android.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvedor.android.databinding.ActivityEditHousePosterBindingImpl;
import com.dalvedor.android.databinding.ActivityHousePosterBindingImpl;
import com.dalvedor.android.databinding.ActivityHouseSearchFloorPlanBindingImpl;
import com.dalvedor.android.databinding.DialogBrowserCommunityBindingImpl;
import com.dalvedor.android.databinding.DialogBrowserFloorPlanBindingImpl;
import com.dalvedor.android.databinding.ItemListFloorPlanBindingImpl;
import com.dalvedor.android.databinding.ItemPosterCheckboxBindingImpl;
import com.dalvedor.android.databinding.ItemPosterDescBindingImpl;
import com.dalvedor.android.databinding.ItemPosterEditBindingImpl;
import com.dalvedor.android.databinding.ItemPosterTitleBindingImpl;
import com.dalvedor.android.databinding.LayoutPosterHouseTextContentBindingImpl;
import com.dalvedor.soft.android.databinding.LayoutPosterHouseTextBindingImpl;
import com.dalvedor.soft.android.databinding.LayoutPosterMineBinding2000x1000Impl;
import com.dalvedor.soft.android.databinding.LayoutPosterMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers data binding lookups for this module's thirteen layouts; collectDependencies names the
 * three other mappers this one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts" in the checks that use "> 0".
   */
  private static final int LAYOUT_ACTIVITYEDITHOUSEPOSTER = 1;

  private static final int LAYOUT_ACTIVITYHOUSEPOSTER = 2;

  private static final int LAYOUT_ACTIVITYHOUSESEARCHFLOORPLAN = 3;

  private static final int LAYOUT_DIALOGBROWSERCOMMUNITY = 4;

  private static final int LAYOUT_DIALOGBROWSERFLOORPLAN = 5;

  private static final int LAYOUT_ITEMLISTFLOORPLAN = 6;

  private static final int LAYOUT_ITEMPOSTERCHECKBOX = 7;

  private static final int LAYOUT_ITEMPOSTERDESC = 8;

  private static final int LAYOUT_ITEMPOSTEREDIT = 9;

  private static final int LAYOUT_ITEMPOSTERTITLE = 10;

  private static final int LAYOUT_LAYOUTPOSTERHOUSETEXT = 11;

  private static final int LAYOUT_LAYOUTPOSTERHOUSETEXTCONTENT = 12;

  private static final int LAYOUT_LAYOUTPOSTERMINE = 13;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; the capacity of 13
   * holds one entry per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_house_poster, LAYOUT_ACTIVITYEDITHOUSEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_poster, LAYOUT_ACTIVITYHOUSEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_search_floor_plan, LAYOUT_ACTIVITYHOUSESEARCHFLOORPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browser_community, LAYOUT_DIALOGBROWSERCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browser_floor_plan, LAYOUT_DIALOGBROWSERFLOORPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_floor_plan, LAYOUT_ITEMLISTFLOORPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_checkbox, LAYOUT_ITEMPOSTERCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_desc, LAYOUT_ITEMPOSTERDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_edit, LAYOUT_ITEMPOSTEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_title, LAYOUT_ITEMPOSTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_poster_house_text, LAYOUT_LAYOUTPOSTERHOUSETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_poster_house_text_content, LAYOUT_LAYOUTPOSTERHOUSETEXTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_poster_mine, LAYOUT_LAYOUTPOSTERMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag tells which layout file variant was inflated, so without it the binding class
      // can't be chosen; a null tag throws a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with String.equals on the literal, so a non-String tag never
      // matches and ends in the IllegalArgumentException of its case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITHOUSEPOSTER: {
          if ("layout/activity_edit_house_poster_0".equals(tag)) {
            return new ActivityEditHousePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_house_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSEPOSTER: {
          if ("layout/activity_house_poster_0".equals(tag)) {
            return new ActivityHousePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSESEARCHFLOORPLAN: {
          if ("layout/activity_house_search_floor_plan_0".equals(tag)) {
            return new ActivityHouseSearchFloorPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_search_floor_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBROWSERCOMMUNITY: {
          if ("layout/dialog_browser_community_0".equals(tag)) {
            return new DialogBrowserCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_browser_community is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBROWSERFLOORPLAN: {
          if ("layout/dialog_browser_floor_plan_0".equals(tag)) {
            return new DialogBrowserFloorPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_browser_floor_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTFLOORPLAN: {
          if ("layout/item_list_floor_plan_0".equals(tag)) {
            return new ItemListFloorPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_floor_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTERCHECKBOX: {
          if ("layout/item_poster_checkbox_0".equals(tag)) {
            return new ItemPosterCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTERDESC: {
          if ("layout/item_poster_desc_0".equals(tag)) {
            return new ItemPosterDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTEREDIT: {
          if ("layout/item_poster_edit_0".equals(tag)) {
            return new ItemPosterEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTERTITLE: {
          if ("layout/item_poster_title_0".equals(tag)) {
            return new ItemPosterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poster_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTERHOUSETEXT: {
          if ("layout/layout_poster_house_text_0".equals(tag)) {
            return new LayoutPosterHouseTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_poster_house_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSTERHOUSETEXTCONTENT: {
          if ("layout/layout_poster_house_text_content_0".equals(tag)) {
            return new LayoutPosterHouseTextContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_poster_house_text_content is invalid. Received: " + tag);
        }
        // layout_poster_mine has two variants under one resource id, told apart only by the folder
        // prefix in the tag.
        case  LAYOUT_LAYOUTPOSTERMINE: {
          if ("layout/layout_poster_mine_0".equals(tag)) {
            return new LayoutPosterMineBindingImpl(component, view);
          }
          // For example, R.layout.layout_poster_mine maps to 13, and a tag of
          // "layout-2000x1000/layout_poster_mine_0" then yields
          // LayoutPosterMineBinding2000x1000Impl instead of LayoutPosterMineBindingImpl.
          if ("layout-2000x1000/layout_poster_mine_0".equals(tag)) {
            return new LayoutPosterMineBinding2000x1000Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_poster_mine is invalid. Received: " + tag);
        }
      }
    }
    // Null means the id is not one of this module's layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking for null or empty first keeps views[0] from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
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
    // HashMap.get returns null for an unknown tag, so the null check before unboxing is what keeps
    // an unknown tag from throwing.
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalvedor.base.DataBinderMapperImpl());
    result.add(new com.dalvedor.module.biz.mine.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names; ids run from 0 to 46 with no gaps, and id 0 is "_all".
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 47 matches the ids 0 through 46.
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

  /**
   * Maps each expected root view tag string to its R.layout id; these strings must stay equal to
   * the ones getDataBinder checks, or getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 14 entries because layout_poster_mine has two tags, one per variant folder, that
     * both map to one resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_edit_house_poster_0", R.layout.activity_edit_house_poster);
      sKeys.put("layout/activity_house_poster_0", R.layout.activity_house_poster);
      sKeys.put("layout/activity_house_search_floor_plan_0", R.layout.activity_house_search_floor_plan);
      sKeys.put("layout/dialog_browser_community_0", R.layout.dialog_browser_community);
      sKeys.put("layout/dialog_browser_floor_plan_0", R.layout.dialog_browser_floor_plan);
      sKeys.put("layout/item_list_floor_plan_0", R.layout.item_list_floor_plan);
      sKeys.put("layout/item_poster_checkbox_0", R.layout.item_poster_checkbox);
      sKeys.put("layout/item_poster_desc_0", R.layout.item_poster_desc);
      sKeys.put("layout/item_poster_edit_0", R.layout.item_poster_edit);
      sKeys.put("layout/item_poster_title_0", R.layout.item_poster_title);
      sKeys.put("layout/layout_poster_house_text_0", R.layout.layout_poster_house_text);
      sKeys.put("layout/layout_poster_house_text_content_0", R.layout.layout_poster_house_text_content);
      sKeys.put("layout/layout_poster_mine_0", R.layout.layout_poster_mine);
      sKeys.put("layout-2000x1000/layout_poster_mine_0", R.layout.layout_poster_mine);
    }
  }
}
