/*
 * Fills the route map passed to loadInto with the ten activity routes of group "ai". Each key is
 * repeated unchanged as the path stored in its RouteMeta. Every entry uses RouteType.ACTIVITY, a
 * null parameter-type map and the same trailing -1 and Integer.MIN_VALUE arguments, so only the
 * key, the class and the path vary. Map.put replaces any entry already held under the same key, so
 * the keys must stay unique across the whole shared map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.shortvideo.view.activity.AIClipActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.AIClipEditActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.AIExtractActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.AIFreeMakeActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.AIMakeActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.AIMaterialActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.AIVoiceCloneActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.AIVoiceOrderActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.AiClipAdvSettingActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.AiClipPreviewActivity;

import java.util.Map;

public class ARouter$$Group$$ai implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The clip screens nest under "/ai/clip/" but each is its own exact key, so looking up
    // "/ai/clip" never reaches the advsetting, edit or preview activities.
    atlas.put("/ai/clip", RouteMeta.build(RouteType.ACTIVITY, AIClipActivity.class, "/ai/clip", "ai", null, -1, Integer.MIN_VALUE));
    atlas.put("/ai/clip/advsetting", RouteMeta.build(RouteType.ACTIVITY, AiClipAdvSettingActivity.class, "/ai/clip/advsetting", "ai", null, -1, Integer.MIN_VALUE));
    atlas.put("/ai/clip/edit", RouteMeta.build(RouteType.ACTIVITY, AIClipEditActivity.class, "/ai/clip/edit", "ai", null, -1, Integer.MIN_VALUE));
    atlas.put("/ai/clip/preview", RouteMeta.build(RouteType.ACTIVITY, AiClipPreviewActivity.class, "/ai/clip/preview", "ai", null, -1, Integer.MIN_VALUE));
    atlas.put("/ai/extract", RouteMeta.build(RouteType.ACTIVITY, AIExtractActivity.class, "/ai/extract", "ai", null, -1, Integer.MIN_VALUE));
    atlas.put("/ai/freemake", RouteMeta.build(RouteType.ACTIVITY, AIFreeMakeActivity.class, "/ai/freemake", "ai", null, -1, Integer.MIN_VALUE));
    atlas.put("/ai/make", RouteMeta.build(RouteType.ACTIVITY, AIMakeActivity.class, "/ai/make", "ai", null, -1, Integer.MIN_VALUE));
    atlas.put("/ai/material", RouteMeta.build(RouteType.ACTIVITY, AIMaterialActivity.class, "/ai/material", "ai", null, -1, Integer.MIN_VALUE));
    // Voice clone and voice order share the "/ai/voice/" prefix yet map to two different
    // activities; callers must use the full string.
    atlas.put("/ai/voice/clone", RouteMeta.build(RouteType.ACTIVITY, AIVoiceCloneActivity.class, "/ai/voice/clone", "ai", null, -1, Integer.MIN_VALUE));
    atlas.put("/ai/voice/order", RouteMeta.build(RouteType.ACTIVITY, AIVoiceOrderActivity.class, "/ai/voice/order", "ai", null, -1, Integer.MIN_VALUE));
  }
}
