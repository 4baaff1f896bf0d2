/*
 * Converts business codes and UUIDs into display labels and back, and builds SourceItem
 * label/value lists for pickers. Fixed tables live in static methods, which build fresh lists on
 * each call. Database-backed tables are loaded once into a lazily created singleton, whose
 * constructor reads districts for the session city, building types, decorations and tracking types
 * from local SQLite. Each loaded table is kept twice: as an ordered map for code-to-label lookups,
 * and as a SourceItem list in the same order for choice lists. Calling refresh() builds a new
 * instance, so the next getInstance returns tables read under the current session; facility,
 * department and user lists are queried on each call instead.
 */
package com.dalvedor.module.sdk.app;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.db.CursorExtension;
import com.dalvedor.module.sdk.db.DalvedorDBHelper;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.BuildingTypesEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntityDao;
import com.dalvedor.module.sdk.domain.entity.DecorationsEntity;
import com.dalvedor.module.sdk.domain.entity.FacilitiesEntity;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.net.apis.house.Item;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.chooselist.SourceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * 本地缓存
 */
public final class DataCache {
    /**
     * Fixed decoration keys used only by getPKDecoration and getDecorationByUUID through
     * UUID.equals; they are separate from CacheDecoration, which holds whatever keys the
     * Decorations table contains.
     */
    private static final UUID PS_DECOR_1 = UUID.fromString("5d95202f-6294-4348-98f4-9fbc7c235e52");//毛坯
    private static final UUID PS_DECOR_2 = UUID.fromString("d8e96d02-a567-470e-8ba1-1e8477c12bc1");//简装
    private static final UUID PS_DECOR_3 = UUID.fromString("e5971de5-cebb-48f8-916f-ae3ded07602a");//中装
    private static final UUID PS_DECOR_4 = UUID.fromString("c9ff3374-42d4-4d8f-8852-66b3524a200f");//精装
    private static final UUID PS_DECOR_5 = UUID.fromString("1fb939ab-9177-48f2-bb99-7c241ca915bf");//豪装

    /**
     * Set by the first getInstance call and replaced wholesale by refresh.
     */
    private static DataCache dataCache;

    /**
     * All loading happens here, so the first getInstance call and every refresh run several SQLite
     * queries on the calling thread before returning.
     */
    private DataCache() {
        initializeCacheData();
    }

    /**
     * Creates the instance only when none exists; later calls return it without rereading the
     * database, even if the session city has changed since.
     */
    public static DataCache getInstance() {
        if (dataCache == null) {
            dataCache = new DataCache();
        }
        return dataCache;
    }

    /**
     * Swaps in a newly loaded instance. Maps and lists a caller already obtained from the old
     * instance keep their old contents, because the new instance owns new collection objects.
     */
    public static void refresh() {
        dataCache = new DataCache();
    }

    /**
     * Maps a status code to its label. The listing table is used when type equals "Deal" exactly
     * (case-sensitive), and the demand table is used for any other type; a null type throws
     * NullPointerException. Codes -1 to -3 are filter choices, not record states. Any code not
     * listed, 0 included, yields the normal label. For example, ("Deal", 51) gives 他租, ("Other",
     * 51) gives 成交, and ("Deal", 99) falls through to 正常.
     */
    public static String getBusinessState(String type, int state) {
        if (type.equals("Deal")) {
            switch (state) {
            case 1:
                return "推荐";
            case 2:
                return "急租";
            case 3:
                return "急售";
            case 50:
                return "无效";
            case 51:
                return "他租";
            case 52:
                return "暂不租";
            case 53:
                return "电话无效";
            case 54:
                return "他售";
            case 55:
                return "暂不售";
            case 56:
                return "成交";
            case -1:
                return "状态不限";
            case -2:
                return "全部有效";
            case -3:
                return "全部无效";
            case 58:
                return "被驳回";
            case 57:
                return "待审";
            default:
                return "正常";
            }
        } else {
            switch (state) {
            case 1:
                return "急求";
            case 2:
                return "刚需";
            case 3:
                return "投资";
            case 50:
                return "无效";
            case 51:
                return "成交";
            case 52:
                return "已找";
            case 53:
                return "暂缓";
            case -1:
                return "状态不限";
            case -2:
                return "全部有效";
            case -3:
                return "全部无效";
            default:
                return "正常";
            }
        }
    }

    /**
     * For "Deal", codes 1 to 3 get their own labels and every other code, 0 included, reads as the
     * public listing label. For any other type, only 0 is public and every nonzero code reads as
     * private.
     */
    public static String getModifier(String type, int modifier) {
        if (type.equals("Deal")) {
            switch (modifier) {
            case 1:
                return "私盘";
            case 2:
                return "锁盘";
            case 3:
                return "特盘";
            default:
                return "公盘";
            }
        } else {
            //需求 0：公客，其他：私客
            switch (modifier) {
            case 0:
                return "公客";
            default:
                return "私客";
            }
        }
    }

    /**
     * Ownership choices valued 0 to 11, with the other choice first. These are the codes
     * getOwnership(int) decodes, but code 12 is missing here while getCacheItemOwnership includes
     * it.
     */
    public static ArrayList<SourceItem> getOwnerShip() {
        ArrayList<SourceItem> list = new ArrayList<>();

        list.add(new SourceItem("其他", "0"));
        list.add(new SourceItem("个人产权", "1"));
        list.add(new SourceItem("单位产权", "2"));
        list.add(new SourceItem("售后产权", "3"));
        list.add(new SourceItem("家庭共有", "4"));
        list.add(new SourceItem("使用权", "5"));
        list.add(new SourceItem("小产权", "6"));
        list.add(new SourceItem("协议房", "7"));
        list.add(new SourceItem("私产", "8"));
        list.add(new SourceItem("公产", "9"));
        list.add(new SourceItem("合同发票", "10"));
        list.add(new SourceItem("三联单", "11"));
        return list;
    }

    /**
     * Leave-type choices with string values 1 to 8; nothing in this class decodes these codes back
     * to labels.
     */
    public static ArrayList<SourceItem> getLeaveType() {
        ArrayList<SourceItem> list = new ArrayList<>();
        list.add(new SourceItem("事假", "1"));
        list.add(new SourceItem("年假", "2"));
        list.add(new SourceItem("病假", "3"));
        list.add(new SourceItem("调休假", "4"));
        list.add(new SourceItem("婚假", "5"));
        list.add(new SourceItem("产假", "6"));
        list.add(new SourceItem("丧假", "7"));
        list.add(new SourceItem("哺乳假", "8"));
        return list;
    }

    /**
     * Picks a decoration key by the first marker character found, testing the markers in a fixed
     * order. A null string gives PS_DECOR_1, and a string holding two markers takes the earlier
     * test, so "毛坯精装" yields PS_DECOR_1. "精装修" fails the first three tests and returns PS_DECOR_4.
     * A string with none of the five markers returns null.
     */
    public static UUID getPKDecoration(String d) {
        UUID pk = null;
        if (d == null || d.contains("毛")) {
            pk = PS_DECOR_1;
        } else if (d.contains("简")) {
            pk = PS_DECOR_2;
        } else if (d.contains("中")) {
            pk = PS_DECOR_3;
        } else if (d.contains("精")) {
            pk = PS_DECOR_4;
        } else if (d.contains("豪")) {
            pk = PS_DECOR_5;
        }
        return pk;
    }

    /**
     * Inverse of getPKDecoration over the five fixed keys. Null and PS_DECOR_1 both read as 毛坯,
     * any other unknown UUID yields an empty string, and every branch overwrites the initial
     * value.
     */
    public static String getDecorationByUUID(UUID uuid) {
        String d = "毛坯";
        if (uuid == null || uuid.equals(PS_DECOR_1)) {
            d = "毛坯";
        } else if (uuid.equals(PS_DECOR_2)) {
            d = "简装";
        } else if (uuid.equals(PS_DECOR_3)) {
            d = "中装";
        } else if (uuid.equals(PS_DECOR_4)) {
            d = "精装";
        } else if (uuid.equals(PS_DECOR_5)) {
            d = "豪装";
        } else {
            d = "";
        }
        return d;
    }

    /**
     * Reads the whole BuildingTypes table through the DAO on each call, compares keys
     * case-insensitively, and returns the first matching description or an empty string. Unlike
     * getBuildingType, it needs no instance and accepts "ABC" for a stored "abc". A null key
     * throws NullPointerException at toLowerCase.
     */
    public static String getBuildingTypeByString(String key) {
        List<BuildingTypesEntity> list = SQLiteManager.daoSession.getBuildingTypesEntityDao()
            .queryBuilder().list();
        for (BuildingTypesEntity bt : list) {
            if (TextUtils.equals(bt.getPKBuildingType().toLowerCase(), key.toLowerCase())) {
                return bt.getDescription();
            }
        }
        return "";
    }

    /**
     * Reverse of getBusinessState(String, int): ("Deal", 56) gives 成交, and ("Deal", "成交") gives 56
     * back, while on the demand side the same label maps to 51. The type test here ignores case,
     * so "deal" picks the listing table, which the forward method would not. A label not in the
     * chosen table returns -100, a value outside every code either table uses. A code the forward
     * method did not know comes back as 0, since it was shown as the normal label.
     */
    public static int getBusinessState(String type, String modifier) {
        if (type.equalsIgnoreCase("Deal")) {
            if (modifier.equals("全部无效")) {
                return -3;
            } else if (modifier.equals("全部有效")) {
                return -2;
            } else if (modifier.equals("状态不限")) {
                return -1;
            } else if (modifier.equals("正常")) {
                return 0;
            } else if (modifier.equals("无效")) {
                return 50;
            } else if (modifier.equals("推荐")) {
                return 1;
            } else if (modifier.equals("急租")) {
                return 2;
            } else if (modifier.equals("急售")) {
                return 3;
            } else if (modifier.equals("他租")) {
                return 51;
            } else if (modifier.equals("暂不租")) {
                return 52;
            } else if (modifier.equals("电话无效")) {
                return 53;
            } else if (modifier.equals("他售")) {
                return 54;
            } else if (modifier.equals("暂不售")) {
                return 55;
            } else if (modifier.equals("成交")) {
                return 56;
            } else if (modifier.equals("待审")) {
                return 57;
            } else if (modifier.equals("被驳回")) {
                return 58;
            }
        } else {
            if (modifier.equals("全部无效")) {
                return -3;
            } else if (modifier.equals("全部有效")) {
                return -2;
            } else if (modifier.equals("状态不限")) {
                return -1;
            } else if (modifier.equals("正常")) {
                return 0;
            } else if (modifier.equals("无效")) {
                return 50;
            } else if (modifier.equals("急求")) {
                return 1;
            } else if (modifier.equals("刚需")) {
                return 2;
            } else if (modifier.equals("投资")) {
                return 3;
            } else if (modifier.equals("成交")) {
                return 51;
            } else if (modifier.equals("已找")) {
                return 52;
            } else if (modifier.equals("暂缓")) {
                return 53;
            }
        }
        return -100;
    }

    /**
     * Rent-period choices; -1 is the no-limit choice, and getRentTime(int) decodes -1, like any
     * unknown code, to that same label.
     */
    public static ArrayList<SourceItem> getRentTime() {
        ArrayList<SourceItem> list = new ArrayList<>();
        list.add(new SourceItem("不限", "-1"));
        list.add(new SourceItem("30天以内", "0"));
        list.add(new SourceItem("一个月", "1"));
        list.add(new SourceItem("三个月", "2"));
        list.add(new SourceItem("半年", "3"));
        list.add(new SourceItem("一年", "4"));
        list.add(new SourceItem("一年以上", "5"));
        return list;
    }

    /**
     * Payment choices whose values 0 to 4 are the codes decoded by getDemandPayType(int).
     */
    public static ArrayList<SourceItem> getDemandPayType() {
        ArrayList<SourceItem> payType = new ArrayList<>();
        payType.add(new SourceItem("其他", "0"));
        payType.add(new SourceItem("公积金贷款", "1"));
        payType.add(new SourceItem("商业贷款", "2"));
        payType.add(new SourceItem("组合贷款", "3"));
        payType.add(new SourceItem("全款", "4"));
        return payType;
    }

    /**
     * Whole-rent and shared-rent choices plus -1 for no limit, matching getRentType(int), whose
     * default also returns the no-limit label.
     */
    public static ArrayList<SourceItem> getCacheRentType() {
        ArrayList<SourceItem> rentTypes = new ArrayList<>();
        SourceItem h1 = new SourceItem("不限", "-1");
        SourceItem h2 = new SourceItem("整租", "0");
        SourceItem h3 = new SourceItem("合租", "1");
        rentTypes.add(h1);
        rentTypes.add(h2);
        rentTypes.add(h3);
        return rentTypes;
    }

    /**
     * Builds labels for codes 1 to 12 through getOwnership, then appends code 0 at the end. The
     * result has 13 items with the other choice last, unlike getOwnerShip, where it comes first
     * and code 12 is absent.
     */
    public static ArrayList<SourceItem> getCacheItemOwnership() {
        ArrayList<SourceItem> cacheItemOwnership = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            cacheItemOwnership.add(new SourceItem(getOwnership(i), String.valueOf(i)));
        }
        //添加其他
        cacheItemOwnership.add(cacheItemOwnership.size(), new SourceItem("其他", "0"));
        return cacheItemOwnership;
    }

    /**
     * District UUID to name, in the order rows arrive from the ORDER BY District query, since
     * LinkedHashMap keeps insertion order.
     */
    private LinkedHashMap<UUID, String> CacheDistrict = new LinkedHashMap<>();
    /**
     * Building type key, kept as the raw string, to description, in DisplayIndex order.
     */
    private LinkedHashMap<String, String> CacheBuildingType = new LinkedHashMap<>();
    /**
     * Decoration UUID, parsed from the table's string key, to its name.
     */
    private LinkedHashMap<UUID, String> CacheDecoration = new LinkedHashMap<>();
    /**
     * District choices whose value is the UUID's string form. This list and
     * CacheItemPublicDistrict receive identical rows from one query but are separate objects, so
     * editing one leaves the other unchanged.
     */
    private ArrayList<SourceItem> CacheItemDistrict = new ArrayList<>();
    private ArrayList<SourceItem> CacheItemPublicDistrict = new ArrayList<>();
    /**
     * Filled only when the session enables company communities; otherwise it stays empty.
     */
    private ArrayList<SourceItem> CacheItemCompanyDistrict = new ArrayList<>();
    private ArrayList<SourceItem> CacheItemBuildingType = new ArrayList<>();
    private ArrayList<SourceItem> CacheItemDecoration = new ArrayList<>();

    /**
     * No loader reads another loader's fields, so this order only decides which query runs first.
     * The building-type and decoration loaders may create the metadata tables and retry once on
     * SQLException.
     */
    private void initializeCacheData() {
        initDistricts();
        initBuildingType();
        initDecoration();
        initTrackingType();
    }

    /**
     * Tracking codes to labels. SparseArray keeps keys sorted, so index order is numeric order
     * whatever order put was called in.
     */
    private SparseArray<String> trackingType = new SparseArray<>();

    /**
     * Nine codes are stored: 100 to 107 and 109. Putting 100 after 106 still places it at index 0
     * because SparseArray sorts keys, which initHouseTrackingType depends on. Code 108 is absent
     * and is handled separately in getTrackingType.
     */
    private void initTrackingType() {
        trackingType.clear();
        trackingType.put(101, "日常维护");
        trackingType.put(102, "约实勘");
        trackingType.put(103, "收钥匙");
        trackingType.put(104, "约带看");
        trackingType.put(105, "议价");
        trackingType.put(106, "签约");
        trackingType.put(100, "其他");
        trackingType.put(107, "隐号通话");
        trackingType.put(109, "拜访");
    }

    /**
     * Walks the sorted array, then moves the first item (code 100) further down. The list starts
     * as 100,101,102,103,104,105,106,107,109. add(7, item0) inserts 100 before 107, giving
     * ...,106,100,107,109. remove(0) then drops the leading 100, leaving
     * 101,102,103,104,105,106,100,107,109. The index 7 depends on the number of stored codes:
     * changing trackingType entries shifts where 100 lands, and fewer than seven entries makes add
     * throw IndexOutOfBoundsException.
     */
    public ArrayList<SourceItem> initHouseTrackingType() {
        ArrayList<SourceItem> sourceItems = new ArrayList<>();
        for (int i = 0; i < trackingType.size(); i++) {
            int key = trackingType.keyAt(i);
            sourceItems.add(new SourceItem(trackingType.get(key), String.valueOf(key)));
        }
        sourceItems.add(7, sourceItems.get(0));
        sourceItems.remove(0);

        return sourceItems;
    }

    /**
     * Code 108 is not stored, so it gets the same label as 107 here. Codes outside 100 to 109 fall
     * back to 100, so every int yields a label: 42 reads as 其他, and 109 reads as 拜访.
     */
    public CharSequence getTrackingType(int type) {
        if (type == 108) {
            return "隐号通话";
        }
        int t = 100;
        if (type <= 109 && type >= 100) {
            t = type;
        }
        return trackingType.get(t);
    }

    /**
     * Builds its own six-code map on each call; nothing is cached. Sorted keys give
     * 100,101,104,105,106,107. add(5, item0) inserts 100 before 107, and remove(0) drops the
     * leading copy, so the result is 101,104,105,106,100,107. As in initHouseTrackingType, the
     * index 5 must change along with the number of entries.
     */
    public ArrayList<SourceItem> initDemandTrackingType() {
        SparseArray<String> mTrackingType = new SparseArray<>();
        mTrackingType.put(101, "日常维护");
        mTrackingType.put(104, "约带看");
        mTrackingType.put(105, "议价");
        mTrackingType.put(106, "签约");
        mTrackingType.put(100, "其他");
        mTrackingType.put(107, "隐号通话");

        ArrayList<SourceItem> sourceItems = new ArrayList<>();
        for (int i = 0; i < mTrackingType.size(); i++) {
            int key = mTrackingType.keyAt(i);
            sourceItems.add(new SourceItem(mTrackingType.get(key), String.valueOf(key)));
        }
        sourceItems.add(5, sourceItems.get(0));
        sourceItems.remove(0);
        return sourceItems;
    }

    /**
     * Clears all four district collections first, so a reload from getCacheDistrict replaces rows
     * instead of appending duplicates. The same list objects are refilled, so references handed
     * out earlier see the new rows.
     */
    private void initDistricts() {
        CacheDistrict.clear();
        CacheItemDistrict.clear();
        CacheItemPublicDistrict.clear();
        CacheItemCompanyDistrict.clear();
        initializeCacheDistrictsByLocalDb();
    }

    /**
     * The city filter is the session's hex form, inserted unquoted into the SQL. Each row's blob
     * key becomes a UUID for the map, and that UUID's string form becomes the SourceItem value.
     * Any exception is printed and swallowed, leaving whatever rows were read before it;
     * try-with-resources closes the cursor either way.
     */
    private void initializeCacheDistrictsByLocalDb() {
        String rawQueryString = String.format("SELECT PKDistrict,District FROM Districts WHERE PKCity=%s ORDER BY District",
            Session.getPkCityHex());
        try (Cursor cursor = SQLiteManager.rawQuery(rawQueryString)) {
            // moveToFirst returns false for an empty result, so a city with no districts leaves
            // all three collections empty without entering the loop.
            if (cursor.moveToFirst()) {
                do {
                    // convertBytesToUUID turns the stored blob key into the UUID used as the map
                    // key.
                    UUID key = UUIDs.convertBytesToUUID(cursor.getBlob(0));
                    String value = cursor.getString(1);
                    CacheDistrict.put(key, value);
                    CacheItemDistrict.add(new SourceItem(value, key.toString()));
                    CacheItemPublicDistrict.add(new SourceItem(value, key.toString()));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads the company's districts joined to Districts. Because the WHERE clause tests
        // d.PKCity, rows with no matching district (all d columns NULL) are dropped, so only
        // districts of the session city come back. Errors are printed and swallowed, as in the
        // first query.
        if (Session.getEnabledPriCommunity()) {
            String rawS = String.format("SELECT d.PKDistrict, d.District FROM CompanyDistricts cd LEFT OUTER JOIN Districts d ON cd.PKDistrict=d.PKDistrict WHERE d.PKCity=%s AND cd.PKCompany=%s",
                Session.getPkCityHex(), Session.getPKCompanyHex());

            try (Cursor cursor = SQLiteManager.rawQuery(rawS)) {
                if (cursor.moveToFirst()) {
                    do {
                        UUID key = UUIDs.convertBytesToUUID(cursor.getBlob(0));
                        String value = cursor.getString(1);
                        CacheItemCompanyDistrict.add(new SourceItem(value, key.toString()));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Writes every loaded company district to the debug log under tag "test", with name
            // and value concatenated.
            for (SourceItem sourceItem : CacheItemCompanyDistrict) {
                Log.d("test", "缓存：" + sourceItem.Name + sourceItem.Value);
            }
        }
    }

    /**
     * Loads only while the map is empty, which holds for each new instance since the fields start
     * empty; rows arrive in DisplayIndex order. On SQLException, the metadata tables are
     * initialised through the helper and the same query runs once more. That retry has no catch,
     * so a second failure propagates out of the constructor and getInstance.
     */
    private void initBuildingType() {
        if (CacheBuildingType.size() == 0) {
            CacheItemBuildingType.clear();

            String rawQueryString = "SELECT PKBuildingType,Description FROM BuildingTypes ORDER BY DisplayIndex";
            try (Cursor cursor = SQLiteManager.rawQuery(rawQueryString)) {
                if (cursor.moveToFirst()) {
                    do {
                        String PKBuildingType = cursor.getString(0);
                        String Description = cursor.getString(1);
                        CacheBuildingType.put(PKBuildingType, Description);
                        CacheItemBuildingType.add(new SourceItem(Description, PKBuildingType));
                    } while (cursor.moveToNext());
                }
            } catch (SQLException e) {
                // 元数据表缺失时先初始化再重新查询
                DalvedorDBHelper.Companion.initMetaData(SQLiteManager.daoSession.getDatabase());
                // Starts from the before-first position with moveToNext, which visits the same
                // rows as the moveToFirst/do-while loop above.
                try (Cursor cursor = SQLiteManager.rawQuery(rawQueryString)) {
                    while (cursor.moveToNext()) {
                        String PKBuildingType = cursor.getString(0);
                        String Description = cursor.getString(1);
                        CacheBuildingType.put(PKBuildingType, Description);
                        CacheItemBuildingType.add(new SourceItem(Description, PKBuildingType));
                    }
                }
            }
        }
    }

    /**
     * Reloads when either collection is empty, and clears both so they stay in step. The DAO query
     * is retried once after metadata initialisation on SQLException; a second failure propagates.
     */
    private void initDecoration() {
        if (CacheDecoration.size() == 0 || CacheItemDecoration.size() == 0) {
            CacheDecoration.clear();
            CacheItemDecoration.clear();

            List<DecorationsEntity> list;
            try {
                list = SQLiteManager.daoSession.getDecorationsEntityDao().queryBuilder().list();
            } catch (SQLException e) {
                DalvedorDBHelper.Companion.initMetaData(SQLiteManager.daoSession.getDatabase());
                list = SQLiteManager.daoSession.getDecorationsEntityDao().queryBuilder().list();
            }
            for (DecorationsEntity decoration : list) {
                // The map key is the string key parsed as a UUID, while the list value below keeps
                // the original string.
                UUID pkDecoration = UUIDs.convertStringToUUID(decoration.PKDecoration);
                CacheDecoration.put(pkDecoration, decoration.Decoration);
                CacheItemDecoration.add(new SourceItem(decoration.Decoration, decoration.PKDecoration));
            }
        }
    }

    /**
     * Exact, case-sensitive lookup in the cached building types; an unknown key gives an empty
     * string rather than null.
     */
    public String getBuildingType(String key) {
        if (CacheBuildingType.containsKey(key)) {
            return CacheBuildingType.get(key);
        }
        return "";
    }

    /**
     * Looks up the decoration rows loaded from the database, unlike the static
     * getDecorationByUUID, which knows only the five fixed keys. An unknown key gives an empty
     * string.
     */
    public String getDecoration(UUID key) {
        if (CacheDecoration.containsKey(key)) {
            return CacheDecoration.get(key);
        }
        return "";
    }

    /**
     * The only getter that reloads. While the map is empty, for example after a failed query or
     * for a city without districts, each call queries again. The reload refills the same list
     * objects that the item getters below return.
     */
    public LinkedHashMap<UUID, String> getCacheDistrict() {
        if (CacheDistrict.isEmpty()) {
            initDistricts();
        }
        return CacheDistrict;
    }

    /**
     * Returns the live map, not a copy, so changes made by a caller are seen by every other user
     * of this instance until refresh.
     */
    public LinkedHashMap<String, String> getCacheBuildingType() {
        return CacheBuildingType;
    }

    public LinkedHashMap<UUID, String> getCacheDecoration() {
        return CacheDecoration;
    }

    /**
     * Like the other item getters, hands out the cached list itself, so sorting or editing it in a
     * caller changes it for everyone.
     */
    public ArrayList<SourceItem> getCacheItemDistrict() {
        return CacheItemDistrict;
    }

    public ArrayList<SourceItem> getCacheItemPublicDistrict() {
        return CacheItemPublicDistrict;
    }

    public ArrayList<SourceItem> getCacheItemCompanyDistrict() {
        return CacheItemCompanyDistrict;
    }

    public ArrayList<SourceItem> getCacheItemBuildingType() {
        return CacheItemBuildingType;
    }

    public ArrayList<SourceItem> getCacheItemDecoration() {
        return CacheItemDecoration;
    }

    /**
     * Viewing-arrangement choices whose value is the label itself.
     */
    public ArrayList<SourceItem> getPreviewText() {
        ArrayList<SourceItem> previewText = new ArrayList<>();
        previewText.add(new SourceItem("随时", "随时"));
        previewText.add(new SourceItem("预约", "预约"));
        previewText.add(new SourceItem("钥匙", "钥匙"));
        return previewText;
    }

    /**
     * Community detail fields numbered 1 to 25 as string values, in display order.
     */
    public ArrayList<SourceItem> getHouseDetailCol() {
        ArrayList<SourceItem> col = new ArrayList<>();
        col.add(new SourceItem("区县", "1"));
        col.add(new SourceItem("板块", "2"));
        col.add(new SourceItem("小区名称", "3"));
        col.add(new SourceItem("小区别名", "4"));
        col.add(new SourceItem("拼音", "5"));
        col.add(new SourceItem("小区地址", "6"));
        col.add(new SourceItem("建筑类型", "7"));
        col.add(new SourceItem("建筑结构", "8"));
        col.add(new SourceItem("产权年限", "9"));
        col.add(new SourceItem("建筑年代", "10"));
        col.add(new SourceItem("建筑面积", "11"));
        col.add(new SourceItem("地号", "12"));
        col.add(new SourceItem("规则户数", "13"));
        col.add(new SourceItem("车位数", "14"));
        col.add(new SourceItem("容积率", "15"));
        col.add(new SourceItem("绿化率", "16"));
        col.add(new SourceItem("燃气方式", "17"));
        col.add(new SourceItem("供暖方式", "18"));
        col.add(new SourceItem("供水方式", "19"));
        col.add(new SourceItem("供电方式", "20"));
        col.add(new SourceItem("物业费", "21"));
        col.add(new SourceItem("物业电话", "22"));
        col.add(new SourceItem("物业公司", "23"));
        col.add(new SourceItem("开发商", "24"));
        col.add(new SourceItem("小区备注", "25"));
        return col;
    }

    /**
     * Occupancy choices valued 1 to 4.
     */
    public ArrayList<SourceItem> getSituation() {
        ArrayList<SourceItem> situation = new ArrayList<>();
        SourceItem h1 = new SourceItem("自住", "1");
        SourceItem h2 = new SourceItem("出租", "2");
        SourceItem h3 = new SourceItem("空置", "3");
        SourceItem h4 = new SourceItem("未知", "4");
        situation.add(h1);
        situation.add(h2);
        situation.add(h3);
        situation.add(h4);
        return situation;
    }

    /**
     * Building structure choices valued 0 to 7, with the other choice first.
     */
    public ArrayList<SourceItem> getStructure() {
        ArrayList<SourceItem> structure = new ArrayList<>();
        SourceItem h1 = new SourceItem("其他", "0");
        SourceItem h2 = new SourceItem("框架", "1");
        SourceItem h3 = new SourceItem("砖混", "2");
        SourceItem h4 = new SourceItem("剪力", "3");
        SourceItem h5 = new SourceItem("钢混", "4");
        SourceItem h6 = new SourceItem("木混", "5");
        SourceItem h7 = new SourceItem("砖木", "6");
        SourceItem h8 = new SourceItem("钢结构", "7");

        structure.add(h1);
        structure.add(h2);
        structure.add(h3);
        structure.add(h4);
        structure.add(h5);
        structure.add(h6);
        structure.add(h7);
        structure.add(h8);
        return structure;
    }

    /**
     * Only an exact match with the rent house type gets the rent options; every other value,
     * unknown ones included, gets the sale options. The value codes overlap: "1" means quarterly
     * for rent but full payment for sale, and getPayType(int) decodes only the rent meaning.
     */
    public ArrayList<SourceItem> getPayTypeSource(int rentType) {
        ArrayList<SourceItem> v = new ArrayList<>();
        if (rentType == HouseType.Rent.getValue()) {
            v.add(new SourceItem("月付", "0"));
            v.add(new SourceItem("季付", "1"));
            v.add(new SourceItem("半年付", "2"));
            v.add(new SourceItem("年付", "3"));
            v.add(new SourceItem("面议", "4"));
        } else {
            v.add(new SourceItem("可按揭", "0"));
            v.add(new SourceItem("全款", "1"));
            v.add(new SourceItem("分期", "2"));
        }
        return v;
    }

    /**
     * Price-condition choices valued 0 to 6.
     */
    public ArrayList<SourceItem> getPriceCondition() {
        ArrayList<SourceItem> priceCondition = new ArrayList<>();
        priceCondition.add(new SourceItem("一口价", "0"));
        priceCondition.add(new SourceItem("大概价", "1"));
        priceCondition.add(new SourceItem("有双税", "2"));
        priceCondition.add(new SourceItem("无双税", "3"));
        priceCondition.add(new SourceItem("有营业税", "4"));
        priceCondition.add(new SourceItem("无营业税", "5"));
        priceCondition.add(new SourceItem("增值税", "6"));
        return priceCondition;
    }

    /**
     * Returns three status lists keyed 0 to 2. Key 0 holds the rent labels (急租, 他租, 暂不租), and keys
     * 1 and 2 hold two separately built but identical sale lists. Each value string is a code that
     * getBusinessState("Deal", int) decodes, so "56" round-trips to 成交. Keys are appended in
     * ascending order, and the lists are rebuilt on every call.
     */
    public SparseArray<ArrayList<SourceItem>> getHouseBusinessState() {
        ArrayList<SourceItem> sale_hire_slow = new ArrayList<>();
        sale_hire_slow.add(new SourceItem("正常", "0"));
        sale_hire_slow.add(new SourceItem("推荐", "1"));
        sale_hire_slow.add(new SourceItem("急租", "2"));
        sale_hire_slow.add(new SourceItem("他租", "51"));
        sale_hire_slow.add(new SourceItem("暂不租", "52"));
        sale_hire_slow.add(new SourceItem("电话无效", "53"));
        sale_hire_slow.add(new SourceItem("成交", "56"));
        sale_hire_slow.add(new SourceItem("无效", "50"));
        sale_hire_slow.add(new SourceItem("待审", "57"));
        sale_hire_slow.add(new SourceItem("被驳回", "58"));

        ArrayList<SourceItem> sale_sale_default = new ArrayList<>();
        sale_sale_default.add(new SourceItem("正常", "0"));
        sale_sale_default.add(new SourceItem("推荐", "1"));
        sale_sale_default.add(new SourceItem("急售", "3"));
        sale_sale_default.add(new SourceItem("暂不售", "55"));
        sale_sale_default.add(new SourceItem("电话无效", "53"));
        sale_sale_default.add(new SourceItem("成交", "56"));
        sale_sale_default.add(new SourceItem("他售", "54"));
        sale_sale_default.add(new SourceItem("无效", "50"));
        sale_sale_default.add(new SourceItem("待审", "57"));
        sale_sale_default.add(new SourceItem("被驳回", "58"));

        ArrayList<SourceItem> sale_default = new ArrayList<>();
        sale_default.add(new SourceItem("正常", "0"));
        sale_default.add(new SourceItem("推荐", "1"));
        sale_default.add(new SourceItem("急售", "3"));
        sale_default.add(new SourceItem("暂不售", "55"));
        sale_default.add(new SourceItem("电话无效", "53"));
        sale_default.add(new SourceItem("成交", "56"));
        sale_default.add(new SourceItem("他售", "54"));
        sale_default.add(new SourceItem("无效", "50"));
        sale_default.add(new SourceItem("待审", "57"));
        sale_default.add(new SourceItem("被驳回", "58"));

        SparseArray<ArrayList<SourceItem>> ret = new SparseArray<>();
        ret.append(0, sale_hire_slow);
        ret.append(1, sale_sale_default);
        ret.append(2, sale_default);
        return ret;
    }

    /**
     * Uses the same keys as getHouseBusinessState, but each list depends on the flag. True gives
     * only codes 50 to 56; false gives only the active codes 0, 1 and either 2 (rent) or 3 (sale).
     * Keys 1 and 2 get the same contents in both cases.
     */
    public SparseArray<ArrayList<SourceItem>> getInvalidateHouseBusinessState(boolean isResale) {

        ArrayList<SourceItem> sale_hire_slow;
        if (isResale) {
            sale_hire_slow = new ArrayList<>();
            sale_hire_slow.add(new SourceItem("暂不租", "52"));
            sale_hire_slow.add(new SourceItem("电话无效", "53"));
            sale_hire_slow.add(new SourceItem("成交", "56"));
            sale_hire_slow.add(new SourceItem("他租", "51"));
            sale_hire_slow.add(new SourceItem("无效", "50"));
        } else {
            sale_hire_slow = new ArrayList<>();
            sale_hire_slow.add(new SourceItem("正常", "0"));
            sale_hire_slow.add(new SourceItem("推荐", "1"));
            sale_hire_slow.add(new SourceItem("急租", "2"));
        }

        ArrayList<SourceItem> sale_sale_default;
        if (isResale) {
            sale_sale_default = new ArrayList<>();
            sale_sale_default.add(new SourceItem("暂不售", "55"));
            sale_sale_default.add(new SourceItem("电话无效", "53"));
            sale_sale_default.add(new SourceItem("成交", "56"));
            sale_sale_default.add(new SourceItem("他售", "54"));
            sale_sale_default.add(new SourceItem("无效", "50"));
        } else {
            sale_sale_default = new ArrayList<>();
            sale_sale_default.add(new SourceItem("正常", "0"));
            sale_sale_default.add(new SourceItem("推荐", "1"));
            sale_sale_default.add(new SourceItem("急售", "3"));
        }
        ArrayList<SourceItem> sale_default;
        if (isResale) {
            sale_default = new ArrayList<>();
            sale_default.add(new SourceItem("暂不售", "55"));
            sale_default.add(new SourceItem("电话无效", "53"));
            sale_default.add(new SourceItem("成交", "56"));
            sale_default.add(new SourceItem("他售", "54"));
            sale_default.add(new SourceItem("无效", "50"));
        } else {
            sale_default = new ArrayList<>();
            sale_default.add(new SourceItem("正常", "0"));
            sale_default.add(new SourceItem("推荐", "1"));
            sale_default.add(new SourceItem("急售", "3"));
        }

        SparseArray<ArrayList<SourceItem>> ret = new SparseArray<>();
        ret.append(0, sale_hire_slow);
        ret.append(1, sale_sale_default);
        ret.append(2, sale_default);
        return ret;
    }

    /**
     * Demand status lists keyed 0 to 2. Key 0 lacks codes 2 and 3, while keys 1 and 2 hold
     * identical full lists. Values follow the demand side of getBusinessState, where 51 reads as
     * 成交, not the listing meaning.
     */
    public SparseArray<ArrayList<SourceItem>> getDemandBusinessState() {
        ArrayList<SourceItem> default_item = new ArrayList<>();
        default_item.add(new SourceItem("正常", "0"));
        default_item.add(new SourceItem("急求", "1"));
        default_item.add(new SourceItem("成交", "51"));
        default_item.add(new SourceItem("已找", "52"));
        default_item.add(new SourceItem("暂缓", "53"));
        default_item.add(new SourceItem("无效", "50"));

        ArrayList<SourceItem> rent_or_sale_item = new ArrayList<>();
        rent_or_sale_item.add(new SourceItem("正常", "0"));
        rent_or_sale_item.add(new SourceItem("急求", "1"));
        rent_or_sale_item.add(new SourceItem("刚需", "2"));
        rent_or_sale_item.add(new SourceItem("投资", "3"));
        rent_or_sale_item.add(new SourceItem("成交", "51"));
        rent_or_sale_item.add(new SourceItem("已找", "52"));
        rent_or_sale_item.add(new SourceItem("暂缓", "53"));
        rent_or_sale_item.add(new SourceItem("无效", "50"));

        ArrayList<SourceItem> default_businessStates = new ArrayList<>();
        default_businessStates.add(new SourceItem("正常", "0"));
        default_businessStates.add(new SourceItem("急求", "1"));
        default_businessStates.add(new SourceItem("刚需", "2"));
        default_businessStates.add(new SourceItem("投资", "3"));
        default_businessStates.add(new SourceItem("成交", "51"));
        default_businessStates.add(new SourceItem("已找", "52"));
        default_businessStates.add(new SourceItem("暂缓", "53"));
        default_businessStates.add(new SourceItem("无效", "50"));
        SparseArray<ArrayList<SourceItem>> ret = new SparseArray<>();
        ret.append(0, default_item);
        ret.append(1, rent_or_sale_item);
        ret.append(2, default_businessStates);
        return ret;
    }

    /**
     * Orientation choices whose value equals the label.
     */
    public ArrayList<SourceItem> getDirectionSourceItem() {
        ArrayList<SourceItem> direction = new ArrayList<>();
        direction.add(new SourceItem("南", "南"));
        direction.add(new SourceItem("南北", "南北"));
        direction.add(new SourceItem("南南", "南南"));
        direction.add(new SourceItem("东", "东"));
        direction.add(new SourceItem("西", "西"));
        direction.add(new SourceItem("北", "北"));
        direction.add(new SourceItem("东西", "东西"));
        direction.add(new SourceItem("东南", "东南"));
        direction.add(new SourceItem("西南", "西南"));
        direction.add(new SourceItem("东北", "东北"));
        direction.add(new SourceItem("西北", "西北"));
        direction.add(new SourceItem("其他", "其他"));
        return direction;
    }

    /**
     * Built on first use by getBusinessSourceArray and then kept for the life of this instance.
     */
    private SparseArray<String> mBusinessSourceArray;

    /**
     * Keys run from -1 to 14 and then jump to 34 through 41; -1 is the please-choose placeholder.
     * Ascending keys mean each append lands at the end. The cached array itself is returned, so
     * edits made by a caller persist.
     */
    public SparseArray<String> getBusinessSourceArray() {
        if (mBusinessSourceArray == null) {
            mBusinessSourceArray = new SparseArray<>();
            mBusinessSourceArray.append(-1, "请选择");
            mBusinessSourceArray.append(0, "其他");
            mBusinessSourceArray.append(1, "来电");
            mBusinessSourceArray.append(2, "来访");
            mBusinessSourceArray.append(3, "中介");
            mBusinessSourceArray.append(4, "朋友");
            mBusinessSourceArray.append(5, "扫街");
            mBusinessSourceArray.append(6, "传单");
            mBusinessSourceArray.append(7, "网络");
            mBusinessSourceArray.append(8, "独家");
            mBusinessSourceArray.append(9, "导入房源");
            mBusinessSourceArray.append(10, "网站");
            mBusinessSourceArray.append(11, "托管");
            mBusinessSourceArray.append(12, "公证");
            mBusinessSourceArray.append(13, "微站");
            mBusinessSourceArray.append(14, "小程序");
            mBusinessSourceArray.append(34, "抖音");
            mBusinessSourceArray.append(35, "快手");
            mBusinessSourceArray.append(36, "视频号");
            mBusinessSourceArray.append(37, "小红书");
            mBusinessSourceArray.append(38, "58");
            mBusinessSourceArray.append(39, "安居客");
            mBusinessSourceArray.append(40, "联卖");
            mBusinessSourceArray.append(41, "转介绍");
        }

        return mBusinessSourceArray;
    }

    /**
     * Goes through getBusinessSourceArray so the array exists before the lookup. SparseArray.get
     * returns null for a missing key, so 15 or 33 give null, not an empty string.
     */
    public String getBusinessSourceByKey(int key) {
        mBusinessSourceArray = getBusinessSourceArray();
        return mBusinessSourceArray.get(key);
    }

    /**
     * Builds a fresh array on each call with keys 0 to 14 only, without the -1 placeholder or
     * codes 34 to 41. The local variable hides the field of the same name.
     */
    public SparseArray<String> getSeeHouseBusinessSource() {
        SparseArray<String> mBusinessSourceArray = new SparseArray<>();
        mBusinessSourceArray.append(0, "其他");
        mBusinessSourceArray.append(1, "来电");
        mBusinessSourceArray.append(2, "来访");
        mBusinessSourceArray.append(3, "中介");
        mBusinessSourceArray.append(4, "朋友");
        mBusinessSourceArray.append(5, "扫街");
        mBusinessSourceArray.append(6, "传单");
        mBusinessSourceArray.append(7, "网络");
        mBusinessSourceArray.append(8, "独家");
        mBusinessSourceArray.append(9, "导入房源");
        mBusinessSourceArray.append(10, "网站");
        mBusinessSourceArray.append(11, "托管");
        mBusinessSourceArray.append(12, "公证");
        mBusinessSourceArray.append(13, "微站");
        mBusinessSourceArray.append(14, "小程序");
        return mBusinessSourceArray;
    }

    /**
     * Uses the loop index as a key: get(i) looks up by key, which matches position here because
     * the keys are exactly 0 to 14. Returns the first key whose label equals value, so "来访" gives
     * 2. A label found only in getBusinessSourceArray's 34 to 41 range, or a null value, gives -1.
     */
    public int getBusinessSourceByValue(String value) {
        SparseArray<String> tempBusinessSourceArray = getSeeHouseBusinessSource();
        int position = -1;
        for (int i = 0; i < tempBusinessSourceArray.size(); i++) {
            if (TextUtils.equals(tempBusinessSourceArray.get(i), value)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Sums FacilityID over the facilities whose keys are listed. getFacilitiesByIdSum reads that
     * sum back as a bit mask, so the sum equals the combined mask only while the IDs are distinct
     * single bits. An empty list returns 0 before any SQL is built, and a null list throws
     * NullPointerException.
     */
    public int getFacilitiesByPK(List<String> facilities) {
        if (facilities.size() <= 0) {
            return 0;
        }
        // Each key appends " f.PKFacility='key' or", so keys a and b give "… where
        // f.PKFacility='a' or f.PKFacility='b' or".
        StringBuilder stringBuilder = new StringBuilder("select FacilityID from Facilities f where ");
        for (int i = 0; i < facilities.size(); i++) {
            String s = facilities.get(i);
            stringBuilder
                .append(" f.PKFacility='")
                .append(s)
                .append("'")
                .append(" or");
        }
        // Since the list is non-empty here, the text ends in "or"; lastIndexOf finds that trailing
        // pair, and the delete leaves "… f.PKFacility='b' " followed only by a space.
        if (stringBuilder.toString().endsWith("or")) {
            int lastI = stringBuilder.toString().lastIndexOf("or");
            stringBuilder.delete(lastI, lastI + 2);
        }
        int id = 0;
        try (Cursor cursor = SQLiteManager.rawQuery(stringBuilder.toString())) {
            // A key listed twice still matches its row only once, since the OR conditions select
            // each row at most once. Any query error is swallowed, and the sum so far is returned.
            while (cursor.moveToNext()) {
                id += cursor.getInt(0);
            }
        } catch (Exception ignored) {
        }
        return id;
    }

    /**
     * Loads every facility through an empty where clause and keeps each one whose FacilityID
     * shares a bit with the mask. For mask 5 (binary 101), IDs 1 and 4 match and 2 does not; a
     * mask of 0 returns an empty list.
     */
    public List<FacilitiesEntity> getFacilitiesByIdSum(int facilities) {
        List<FacilitiesEntity> facilitiesItems = new ArrayList<>();
        List<FacilitiesEntity> list = SQLiteManager.queryRaw(FacilitiesEntity.class, "");
        for (FacilitiesEntity f : list) {
            if ((f.FacilityID & facilities) > 0) {
                facilitiesItems.add(f);
            }
        }
        return facilitiesItems;
    }

    /**
     * The building type key is placed inside quotes in the SQL. CursorExtension maps rows to
     * entities, which become name/key choices ordered by SourceItem's own compareTo. Any error is
     * printed and an empty list is returned, so a failure looks the same as a type with no
     * facilities.
     */
    public ArrayList<SourceItem> getFacilityByBuildType(String buildType) {
        String sql = String.format("SELECT f.* FROM Facilities f JOIN BuildingTypeFacility btf ON btf.PKFacility = f.PKFacility WHERE btf.PKBuildingType = '%s'",
            buildType);
        try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
            ArrayList<FacilitiesEntity> facilities = CursorExtension.getEntities(FacilitiesEntity.class, cursor);
            ArrayList<SourceItem> sourceItems = new ArrayList<>();
            for (FacilitiesEntity item : facilities) {
                sourceItems.add(new SourceItem(item.Facility, item.PKFacility));
            }
            Collections.sort(sourceItems);
            return sourceItems;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 获取成交方式类型集合
     *
     * @return 成交方式类型集合
     */
    public static ArrayList<SourceItem> getBrokerageTypeList() {
        // Deal-type values 100 to 400 in steps of 100, plus 1000 for the other choice;
        // getBrokerageTypeName searches this list.
        ArrayList<SourceItem> items = new ArrayList<>();
        items.add(new SourceItem("正常成交", "100"));
        items.add(new SourceItem("代办过户", "200"));
        items.add(new SourceItem("包费用", "300"));
        items.add(new SourceItem("半包", "400"));
        items.add(new SourceItem("其他", "1000"));
        return items;
    }

    /**
     * 根据成交方式类型值 获取成交方式类型名
     *
     * @param value 成交方式类型值
     * @return 成交方式类型
     */
    public static String getBrokerageTypeName(String value) {
        // Builds the list anew and searches it linearly with Value.equals. "100" matches, while
        // "100.0" or null matches nothing and yields an empty string.
        ArrayList<SourceItem> items = getBrokerageTypeList();
        String name = "";
        for (SourceItem item : items) {
            if (item.Value.equals(value)) {
                name = item.Name;
                break;
            }
        }
        return name;
    }

    /**
     * 获取当前公司的部门集合
     *
     * @return 部门集合
     */
    public ArrayList<SourceItem> getDepartmentList() {
        // Departments of the session company, sorted by department name ascending in the query,
        // with the department key as each choice value.
        List<CompanyDepartmentsEntity> departmentList = SQLiteManager.daoSession
            .getCompanyDepartmentsEntityDao().queryBuilder()
            .where(CompanyDepartmentsEntityDao.Properties.PkCompany.eq(Session.getPKCompany()))
            .orderAsc(CompanyDepartmentsEntityDao.Properties.DepartmentName).list();
        ArrayList<SourceItem> sourceItems = new ArrayList<>();
        for (CompanyDepartmentsEntity departments : departmentList) {
            sourceItems.add(new SourceItem(departments.departmentName, departments.pkCompanyDepartment));
        }
        return sourceItems;
    }

    public ArrayList<SourceItem> getUserList() {
        // Users of the session company whose name does not end with the deleted marker "(删)",
        // ordered by the pinyin column. The company key is concatenated into the where clause
        // inside quotes.
        String pkCompany = Session.getPKCompany();
        List<UserModelEntity> entities = SQLiteManager.queryRaw(UserModelEntity.class,
            "where UserName NOT LIKE '%%(删)' and PKCompany='" + pkCompany + "' order by UserPinyin");
        ArrayList<SourceItem> sourceItems = new ArrayList<>();
        for (UserModelEntity userModelEntity : entities) {
            sourceItems.add(new SourceItem(userModelEntity.userName, userModelEntity.pkUser));
        }
        return sourceItems;
    }

    /**
     * 获取客源家庭结构数据集合
     *
     * @return 客源家庭结构数据集合
     */
    public static ArrayList<SourceItem> getFamilyStructure() {
        // Family-structure choices whose value equals the label.
        ArrayList<SourceItem> items = new ArrayList<>();
        items.add(new SourceItem("单身贵族", "单身贵族"));
        items.add(new SourceItem("二人世界", "二人世界"));
        items.add(new SourceItem("三口之家", "三口之家"));
        items.add(new SourceItem("三代同堂", "三代同堂"));
        items.add(new SourceItem("其他", "其他"));
        return items;
    }

    /**
     * 获取性别数据集合
     *
     * @return 性别数据集合
     */
    public static ArrayList<SourceItem> getSex() {
        // Gender choices whose value equals the label.
        ArrayList<SourceItem> items = new ArrayList<>();
        items.add(new SourceItem("男", "男"));
        items.add(new SourceItem("女", "女"));
        return items;
    }

    /**
     * 获取合同类型数据集合
     *
     * @return 合同类型数据集合
     */
    public static ArrayList<SourceItem> getContractType() {
        // Contract type choices valued 10 to 13, with 100 for other agreements.
        ArrayList<SourceItem> items = new ArrayList<>();
        items.add(new SourceItem("出租委托协议", "10"));
        items.add(new SourceItem("出售委托协议", "11"));
        items.add(new SourceItem("钥匙委托协议", "12"));
        items.add(new SourceItem("带看确认书", "13"));
        items.add(new SourceItem("其他协议", "100"));
        return items;
    }

    /**
     * 获取合同主体数据集合
     *
     * @return 合同主体数据集合
     */
    public static ArrayList<SourceItem> getBearer() {
        // Contract-party choices valued 0 to 2, where 0 is unknown.
        ArrayList<SourceItem> items = new ArrayList<>();
        items.add(new SourceItem("未知", "0"));
        items.add(new SourceItem("甲方", "1"));
        items.add(new SourceItem("乙方", "2"));
        return items;
    }

    /**
     * 获取房源年限数据集合
     *
     * @return 房源年限数据集合
     */
    public static ArrayList<SourceItem> getYears() {
        // Holding-period values 1, 2, 4 and 8 are single bits, and -2 marks unknown; the
        // single-bit pattern continues in getOnlys.
        ArrayList<SourceItem> items = new ArrayList<>();
        items.add(new SourceItem("未知", "-2"));
        items.add(new SourceItem("不满二", "1"));
        items.add(new SourceItem("满二", "2"));
        items.add(new SourceItem("不满五", "4"));
        items.add(new SourceItem("满五", "8"));
        return items;
    }

    /**
     * 获取房源唯一性数据集合
     *
     * @return 房源唯一性数据集合
     */
    public static ArrayList<SourceItem> getOnlys() {
        // Uniqueness values 16 and 32 are the next bits after getYears' 8, so a holding-period
        // value and a uniqueness value never share a bit. For example, 2 | 16 is 18, and both
        // parts can be read back with a mask. -2 again marks unknown.
        ArrayList<SourceItem> items = new ArrayList<>();
        items.add(new SourceItem("未知", "-2"));
        items.add(new SourceItem("唯一", "16"));
        items.add(new SourceItem("不唯一", "32"));
        return items;
    }

    /*
     * 客源来源
     * */
    public static ArrayList<Item> getSources() {
        // Source codes as Item objects with int values. The codes match getBusinessSourceArray,
        // but here -1 is the no-limit filter choice rather than the please-choose placeholder.
        ArrayList<Item> source = new ArrayList<>();
        source.add(new Item("不限", -1));
        source.add(new Item("其他", 0));
        source.add(new Item("来电", 1));
        source.add(new Item("来访", 2));
        source.add(new Item("中介", 3));
        source.add(new Item("朋友", 4));
        source.add(new Item("扫街", 5));
        source.add(new Item("传单", 6));
        source.add(new Item("网络", 7));
        source.add(new Item("独家", 8));
        source.add(new Item("导入房源", 9));
        source.add(new Item("网站", 10));
        source.add(new Item("托管", 11));
        source.add(new Item("公证", 12));
        source.add(new Item("微站", 13));
        source.add(new Item("小程序", 14));
        source.add(new Item("抖音", 34));
        source.add(new Item("快手", 35));
        source.add(new Item("视频号", 36));
        source.add(new Item("小红书", 37));
        source.add(new Item("58", 38));
        source.add(new Item("安居客", 39));
        source.add(new Item("联卖", 40));
        source.add(new Item("转介绍", 41));

        return source;
    }

    //默认可选的来源
    public static ArrayList<Item> getDefaultSources() {
        // A subset of getSources in its own display order, not sorted by code.
        ArrayList<Item> source = new ArrayList<>();
        source.add(new Item("独家", 8));
        source.add(new Item("网站", 10));
        source.add(new Item("抖音", 34));
        source.add(new Item("小红书", 37));
        source.add(new Item("来访", 2));
        source.add(new Item("来电", 1));
        source.add(new Item("微站", 13));
        source.add(new Item("其他", 0));
        return source;
    }

    /**
     * Codes 1 to 8 give the listed units; 0 and any unlisted code read as per month.
     */
    public static String GetRentPriceUnit(int unit) {
        String price;
        switch (unit) {
        case 1:
            price = "元/天";
            break;
        case 2:
            price = "元/周";
            break;
        case 3:
            price = "元/季度";
            break;
        case 4:
            price = "元/半年";
            break;
        case 5:
            price = "元/年";
            break;
        case 6:
            price = "元/㎡*天";
            break;
        case 7:
            price = "元/㎡*月";
            break;
        case 8:
            price = "元/㎡*年";
            break;
        default:
            price = "元/月";
            break;
        }
        return price;
    }

    /**
     * Decodes the values of the getDemandPayType() list; 0 and any unknown code both give 其他.
     */
    public static String getDemandPayType(int payType) {
        String type;
        switch (payType) {
        case 0:
            type = "其他";
            break;
        case 1:
            type = "公积金贷款";
            break;
        case 2:
            type = "商业贷款";
            break;
        case 3:
            type = "组合贷款";
            break;
        case 4:
            type = "全款";
            break;
        default:
            type = "其他";
            break;
        }
        return type;
    }

    /**
     * Codes 1 to 12 have labels. 0, negatives and anything above 12 read as 其他, which is also what
     * code 0 means in getOwnerShip.
     */
    public static String getOwnership(int ownership) {
        String owner;
        switch (ownership) {
        case 1:
            owner = "个人产权";
            break;
        case 2:
            owner = "单位产权";
            break;
        case 3:
            owner = "售后产权";
            break;
        case 4:
            owner = "家庭共有";
            break;
        case 5:
            owner = "使用权";
            break;
        case 6:
            owner = "小产权";
            break;
        case 7:
            owner = "协议房";
            break;
        case 8:
            owner = "私产";
            break;
        case 9:
            owner = "公产";
            break;
        case 10:
            owner = "合同发票";
            break;
        case 11:
            owner = "三联单";
            break;
        case 12:
            owner = "顶账房";
            break;
        default:
            owner = "其他";
            break;
        }
        return owner;
    }

    /**
     * Decodes the rent-side pay codes from getPayTypeSource. Code 1 has no case of its own and
     * reaches the default, which is its own label 季付, so any unknown code also reads as quarterly.
     */
    public static String getPayType(int payType) {
        String type;
        switch (payType) {
        case 0:
            type = "月付";
            break;
        case 2:
            type = "半年付";
            break;
        case 3:
            type = "年付";
            break;
        case 4:
            type = "面议";
            break;
        default:
            type = "季付";
            break;
        }
        return type;
    }

    /**
     * Codes 14 to 16 share one label; 0 and any code outside 1 to 16 read as 通知.
     */
    public static String getReminderType(int remindType) {
        String type;
        switch (remindType) {
        case 1:
            type = "租房房源";
            break;
        case 2:
            type = "二手房房源";
            break;
        case 3:
            type = "新房房源";
            break;
        case 4:
            type = "租房客源";
            break;
        case 5:
            type = "二手房客源";
            break;
        case 6:
            type = "新房客源";
            break;
        case 7:
            type = "合同";
            break;
        case 8:
            type = "预约看房";
            break;
        case 9:
            type = "合同到期";
            break;
        case 10:
            type = "合同收租";
            break;
        case 11:
            type = "租房合同";
            break;
        case 12:
            type = "二手房合同";
            break;
        case 13:
            type = "新房合同";
            break;
        case 14:
        case 15:
        case 16:
            type = "委托";
            break;
        default:
            type = "通知";
            break;
        }
        return type;
    }

    /**
     * Decodes the values of the getRentTime() list; -1 and any unknown code give 不限.
     */
    public static String getRentTime(int rentTime) {
        String time;
        switch (rentTime) {
        case 0:
            time = "30天以内";
            break;
        case 1:
            time = "一个月";
            break;
        case 2:
            time = "三个月";
            break;
        case 3:
            time = "半年";
            break;
        case 4:
            time = "一年";
            break;
        case 5:
            time = "一年以上";
            break;
        default:
            time = "不限";
            break;
        }
        return time;
    }

    /**
     * 0 and 1 are the two rent types; -1 and anything else read as 不限.
     */
    public static String getRentType(int rentType) {
        String type;
        switch (rentType) {
        case 0:
            type = "整租";
            break;
        case 1:
            type = "合租";
            break;
        default:
            type = "不限";
            break;
        }
        return type;
    }

    /**
     * Uses no instance state. Besides the codes the inline comment lists, 14 to 28 and 10001 to
     * 10002 also have labels, and any other code gives an empty string.
     */
    public String getApprovalType(int type) {
        String name;
        switch (type) {
        //审批类型: -1 全部， 0 调价, 1 业主电话变更, 2 新录房源, 3 激活房源, 4 房源转无效, 5 客源电话变更, 6 激活客源, 7 客源转无效, 8 抢盘, 9 抢客, 10 实勘, 11 带看, 12 借钥匙, 13 补卡
        case -1:
            name = "全部";
            break;
        case 0:
            name = "调价";
            break;
        case 1:
            name = "业主电话变更";
            break;
        case 2:
            name = "新录房源";
            break;
        case 3:
            name = "激活房源";
            break;
        case 4:
            name = "房源转无效";
            break;
        case 5:
            name = "客源电话变更";
            break;
        case 6:
            name = "激活客源";
            break;
        case 7:
            name = "客源转无效";
            break;
        case 8:
            name = "抢盘";
            break;
        case 9:
            name = "抢客";
            break;
        case 10:
            name = "实勘";
            break;
        case 11:
            name = "带看";
            break;
        case 12:
            name = "借钥匙";
            break;
        case 13:
            name = "补卡";
            break;
        case 14:
            name = "请假";
            break;
        case 15:
            name = "新录合同";
            break;
        case 16:
            name = "新录佣金";
            break;
        //扣除费用
        case 17:
            name = "新录扣除费用";
            break;
        case 18:
            name = "移动设备变更";
            break;
        case 19:
            name = "委托";
            break;
        case 20:
            name = "空看";
            break;
        case 21:
            name = "新增钥匙";
            break;
        case 22:
            name = "实勘翻录";
            break;
        case 23:
            name = "隐号白名单";
            break;
        case 24:
            name = "自定义积分";
            break;
        case 25:
            name = "外勤打卡";
            break;
        //房源性质修改
        case 26:
            name = "房源性质更改";
            break;
        //房源特推标签变更
        case 27:
            name = "房源特推标签变更";
            break;
        //录入视频
        case 28:
            name = "新录房源视频";
            break;
        //优质房源
        case 10001:
            name = "优质房源";
            break;
        //新媒体
        case 10002:
            name = "新媒体";
            break;
        default:
            name = "";
            break;
        }
        return name;
    }
}
