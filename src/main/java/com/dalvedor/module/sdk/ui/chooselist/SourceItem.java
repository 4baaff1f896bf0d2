/*
 * A selectable list row with a display Name, a Value, a check flag, a pinned-to-top flag and a
 * typeName; it can be passed as a Parcelable or a Serializable. putIntentExtra and getIntentExtra
 * are a pair. Small lists go into the Intent as a parcelable list, while lists estimated at 64 KB
 * or more are deep-copied into a static LRU map under a random UUID, and only that key string
 * travels, under the extra name plus a fixed suffix. Readers try the key first and fall back to
 * the parcelable extra. compareTo orders pinned items first, then checked ones.
 */
package com.dalvedor.module.sdk.ui.chooselist;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SourceItem implements Serializable, Parcelable, Comparable<SourceItem> {
    private static final long serialVersionUID = 5392955452086239152L;

    private static final String EXTRA_CACHE_KEY_SUFFIX = "__source_cache_key";
    /**
     * Threshold for the size estimate made in shouldCacheInMemory.
     */
    private static final int MAX_INLINE_PAYLOAD_BYTES = 64 * 1024;
    private static final int MAX_CACHED_LIST_COUNT = 8;
    /**
     * The true argument makes the map access-ordered, and removeEldestEntry drops the least
     * recently used list once more than 8 are held. Reads don't remove entries, so one key can be
     * read many times. After eight newer lists, or in a new process, the lookup misses, and the
     * parcelable extra that putIntentExtra removed is absent, giving an empty list.
     */
    private static final Map<String, ArrayList<SourceItem>> INTENT_SOURCE_CACHE =
            Collections.synchronizedMap(new LinkedHashMap<String, ArrayList<SourceItem>>(MAX_CACHED_LIST_COUNT, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, ArrayList<SourceItem>> eldest) {
                    return size() > MAX_CACHED_LIST_COUNT;
                }
            });

    public static final Creator<SourceItem> CREATOR = new Creator<SourceItem>() {
        @Override
        public SourceItem createFromParcel(Parcel in) {
            return new SourceItem(in);
        }

        @Override
        public SourceItem[] newArray(int size) {
            return new SourceItem[size];
        }
    };

    public String Name = "", Value = "";
    public boolean IsChecked = false;

    public boolean isTop = false;

    /**
     * typeName is not written to the parcel, so it comes back as "" after a parcel round trip; the
     * cached path keeps it.
     */
    public String typeName = "";

    public SourceItem() {
    }

    public SourceItem(String name, String value) {
        Name = name;
        Value = value;
    }

    public SourceItem(String name, String value, boolean ischecked) {
        Name = name;
        Value = value;
        IsChecked = ischecked;
    }

    public SourceItem(String name, String typeName, String value, boolean isChecked) {
        this.typeName = typeName;
        Name = name;
        Value = value;
        IsChecked = isChecked;
    }

    /**
     * Fields are read in the same order and with the same types writeToParcel writes them;
     * changing one side alone corrupts every later field.
     */
    protected SourceItem(Parcel in) {
        Name = in.readString();
        Value = in.readString();
        IsChecked = in.readByte() != 0;
        isTop = in.readByte() != 0;
    }

    public static void addTopItemToList(List<SourceItem> sources, String title, String value) {
        SourceItem sourceItem = new SourceItem(title, value);
        sourceItem.isTop = true;
        sources.add(0, sourceItem);
    }

    /**
     * Any old cache key is removed first, so a reused Intent can't point at an earlier list. The
     * stored copy is independent of later edits the caller makes to its own items, and a null
     * source is sent as an empty list.
     */
    public static void putIntentExtra(Intent intent, String key, List<SourceItem> source) {
        String cacheKeyName = getCacheKeyName(key);
        intent.removeExtra(cacheKeyName);

        if (shouldCacheInMemory(source)) {
            String cacheKey = UUID.randomUUID().toString();
            INTENT_SOURCE_CACHE.put(cacheKey, copyList(source));
            intent.removeExtra(key);
            intent.putExtra(cacheKeyName, cacheKey);
            return;
        }

        intent.putParcelableArrayListExtra(key, source == null ? new ArrayList<>() : new ArrayList<>(source));
    }

    /**
     * A cached list is returned as a fresh copy each time, so changing IsChecked on the result
     * leaves the cached entry unchanged.
     */
    public static ArrayList<SourceItem> getIntentExtra(Intent intent, String key) {
        if (intent == null) {
            return new ArrayList<>();
        }

        String cacheKey = intent.getStringExtra(getCacheKeyName(key));
        if (cacheKey != null) {
            ArrayList<SourceItem> cachedSource = INTENT_SOURCE_CACHE.get(cacheKey);
            if (cachedSource != null) {
                return copyList(cachedSource);
            }
        }

        ArrayList<SourceItem> extra = intent.getParcelableArrayListExtra(key);
        return extra == null ? new ArrayList<>() : extra;
    }

    /**
     * Each item adds 2 bytes per char of Name, Value and typeName plus 32. With 20-char names,
     * 5-char values and empty typeName that is 82 bytes, so the 800th item reaches 65600 ≥ 65536
     * and the loop stops early with true.
     */
    private static boolean shouldCacheInMemory(List<SourceItem> source) {
        if (source == null || source.isEmpty()) {
            return false;
        }

        int estimatedBytes = 0;
        for (SourceItem item : source) {
            if (item == null) {
                continue;
            }

            estimatedBytes += getStringPayloadBytes(item.Name)
                    + getStringPayloadBytes(item.Value)
                    + getStringPayloadBytes(item.typeName)
                    + 32;
            if (estimatedBytes >= MAX_INLINE_PAYLOAD_BYTES) {
                return true;
            }
        }
        return false;
    }

    private static int getStringPayloadBytes(String value) {
        return value == null ? 0 : value.length() * 2;
    }

    private static String getCacheKeyName(String key) {
        return key + EXTRA_CACHE_KEY_SUFFIX;
    }

    private static ArrayList<SourceItem> copyList(List<SourceItem> source) {
        ArrayList<SourceItem> copied = new ArrayList<>();
        if (source == null) {
            return copied;
        }
        for (SourceItem item : source) {
            if (item != null) {
                copied.add(copyItem(item));
            }
        }
        return copied;
    }

    private static SourceItem copyItem(SourceItem source) {
        SourceItem item = new SourceItem();
        item.Name = source.Name;
        item.Value = source.Value;
        item.IsChecked = source.IsChecked;
        item.isTop = source.isTop;
        item.typeName = source.typeName;
        return item;
    }

    /**
     * Items equal on both flags compare as 0, so a stable sort such as Collections.sort keeps
     * their original order.
     */
    @Override
    public int compareTo(SourceItem sourceItem) {
        if (isTop != sourceItem.isTop) {
            return isTop ? -1 : 1;
        } else if (IsChecked != sourceItem.IsChecked) {
            return IsChecked ? -1 : 1;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Value);
        dest.writeByte((byte) (IsChecked ? 1 : 0));
        dest.writeByte((byte) (isTop ? 1 : 0));
    }
}
