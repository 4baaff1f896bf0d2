/*
 * Keeps one shared, cached list of house image tags: an "all" tag and a "no tag" tag first, then
 * the current company's undeleted tags from the database in sortValue order. The list is rebuilt
 * on construction and on each getHouseImageTags call. The ID and name lookups scan that cached
 * list and fall back to the "no tag" entry.
 */
package com.dalvedor.module.sdk.utils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.HouseImageTags;
import com.dalvedor.module.sdk.setting.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HouseImageTagHelper {
    /**
     * Cache that every getHouseImageTags call refills and that the lookups read.
     */
    private List<HouseImageTags> mTags = new ArrayList<>();
    public HouseImageTags mHouseImageTagsAll;
    private HouseImageTags mHouseImageTagsNone;

    /**
     * Private, so the only instance is the one built in SingleHolder. It fills the cache at once.
     */
    private HouseImageTagHelper() {
        mHouseImageTagsAll = new HouseImageTags("00000000-0000-0000-0000-000000000001", null, "全部", -2);
        mHouseImageTagsNone = new HouseImageTags("00000000-0000-0000-0000-000000000000", null, "无标签", -1);
        //initial
        getHouseImageTags();
    }

    /**
     * The holder class creates the instance when this method first touches it.
     */
    public static HouseImageTagHelper getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Clears and refills the cached list in place and returns that same list object, so callers
     * holding an earlier result see the new contents.
     */
    public List<HouseImageTags> getHouseImageTags() {
        mTags.clear();
        mTags.add(mHouseImageTagsAll);
        mTags.add(mHouseImageTagsNone);
        mTags.addAll(getFromDB());
        return mTags;
    }

    public List<HouseImageTags> getFromDB() {
        String pkAgency = Session.getPKCompany();
        // Non-deleted tags for the session's company, in ascending sortValue order.
        String sql = "where DeleteStatus = 0 and PKCompany='" + pkAgency + "' order by sortValue ASC";
        return SQLiteManager.queryRaw(HouseImageTags.class, sql);
    }

    /**
     * Returns a new list of the database tags with the "no tag" entry appended last and without
     * the "all" entry.
     */
    public List<HouseImageTags> getHouseImageTagsForSet() {
        List<HouseImageTags> tags = new ArrayList<>(getFromDB());
        tags.add(mHouseImageTagsNone);
        Collections.sort(mTags);
        return tags;
    }

    public HouseImageTags getHouseImageTagAll() {

        return mHouseImageTagsAll;
    }

    public HouseImageTags getHouseImageTagNone() {
        return mHouseImageTagsNone;
    }

    /**
     * A null id, an unmatched id, or an empty cache all give the "no tag" entry. Tags with a null
     * key are compared as an empty string.
     */
    public HouseImageTags getHouseImageTagByID(String pkHouseImageTags) {
        String id;
        for (HouseImageTags tags : mTags) {
            if (pkHouseImageTags == null) {
                return mHouseImageTagsNone;
            }
            id = tags.pkHouseImageTag != null ? tags.pkHouseImageTag : "";
            if (pkHouseImageTags.equals(id)) {
                return tags;
            }
        }
        return mHouseImageTagsNone;
    }

    /**
     * tagName must be non-null. When no name matches, the "no tag" entry is returned.
     */
    public HouseImageTags getHouseImageTagByName(String tagName) {
        for (HouseImageTags tags : mTags) {
            if (tagName.equals(tags.name)) {
                return tags;
            }
        }
        return mHouseImageTagsNone;
    }

    /**
     * Holds the instance so it is built once, on first use of getInstance.
     */
    private static class SingleHolder {
        private final static HouseImageTagHelper INSTANCE = new HouseImageTagHelper();
    }
}
