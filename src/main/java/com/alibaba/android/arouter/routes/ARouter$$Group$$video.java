/*
 * Fills the video group's part of the route map with twenty activity routes. They cover
 * short-video capture, editing, materials, music, preview and publishing, plus the VR screens and
 * a video list. loadInto only performs Map.put calls, one per route, so entry order does not
 * change the result, apart from a repeated key replacing an earlier entry; every key here is
 * distinct. Each RouteMeta carries ACTIVITY type, group video and the same trailing null, -1 and
 * Integer.MIN_VALUE arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoCameraActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoCoverActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoEditActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoLocationSearchActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMain2Activity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMainActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMaterialActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMaterialDetailActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMaterialSearchActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoMusicActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoPreviewActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.ShortVideoPublishActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.TrimActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.VRAddActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.VRDetailActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.VRDubbingActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.VRMakeActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.VRScriptActivity;
import com.dalvedor.soft.android.shortvideo.view.activity.VRSearchResultActivity;
import com.dalvedor.soft.android.video.view.activity.VideoListActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first ten keys use mixed case after /video/, and each stores the lowercase form of its
    // key as the path. For example, key /video/MaterialDetail stores path /video/materialdetail,
    // so code reading the path of a RouteMeta sees the lowercase string, not the key.
    atlas.put("/video/MaterialDetail", RouteMeta.build(RouteType.ACTIVITY, ShortVideoMaterialDetailActivity.class, "/video/materialdetail", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/MaterialSearch", RouteMeta.build(RouteType.ACTIVITY, ShortVideoMaterialSearchActivity.class, "/video/materialsearch", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/ShortVideoCover", RouteMeta.build(RouteType.ACTIVITY, ShortVideoCoverActivity.class, "/video/shortvideocover", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/Trim", RouteMeta.build(RouteType.ACTIVITY, TrimActivity.class, "/video/trim", "video", null, -1, Integer.MIN_VALUE));
    // The six VR keys, VRAdd through VRSearchResult, each point at a distinct VR activity class.
    // Like the keys above, they differ from their stored lowercase paths.
    atlas.put("/video/VRAdd", RouteMeta.build(RouteType.ACTIVITY, VRAddActivity.class, "/video/vradd", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/VRDetail", RouteMeta.build(RouteType.ACTIVITY, VRDetailActivity.class, "/video/vrdetail", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/VRDubbing", RouteMeta.build(RouteType.ACTIVITY, VRDubbingActivity.class, "/video/vrdubbing", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/VRMake", RouteMeta.build(RouteType.ACTIVITY, VRMakeActivity.class, "/video/vrmake", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/VRScript", RouteMeta.build(RouteType.ACTIVITY, VRScriptActivity.class, "/video/vrscript", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/VRSearchResult", RouteMeta.build(RouteType.ACTIVITY, VRSearchResultActivity.class, "/video/vrsearchresult", "video", null, -1, Integer.MIN_VALUE));
    // From here on the keys are already lowercase, so each key equals its stored path, for example
    // /video/camera to ShortVideoCameraActivity.
    atlas.put("/video/camera", RouteMeta.build(RouteType.ACTIVITY, ShortVideoCameraActivity.class, "/video/camera", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/edit", RouteMeta.build(RouteType.ACTIVITY, ShortVideoEditActivity.class, "/video/edit", "video", null, -1, Integer.MIN_VALUE));
    // /video/list is the only route in this group whose class comes from the video package rather
    // than the shortvideo package.
    atlas.put("/video/list", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/video/list", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/location", RouteMeta.build(RouteType.ACTIVITY, ShortVideoLocationSearchActivity.class, "/video/location", "video", null, -1, Integer.MIN_VALUE));
    // /video/main and /video/main2 are two separate entries for two different classes,
    // ShortVideoMainActivity and ShortVideoMain2Activity, so neither overwrites the other.
    atlas.put("/video/main", RouteMeta.build(RouteType.ACTIVITY, ShortVideoMainActivity.class, "/video/main", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/main2", RouteMeta.build(RouteType.ACTIVITY, ShortVideoMain2Activity.class, "/video/main2", "video", null, -1, Integer.MIN_VALUE));
    // /video/material differs in case and suffix from /video/MaterialDetail and
    // /video/MaterialSearch. Because Map keys are case-sensitive strings, all three stay distinct
    // entries.
    atlas.put("/video/material", RouteMeta.build(RouteType.ACTIVITY, ShortVideoMaterialActivity.class, "/video/material", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/music", RouteMeta.build(RouteType.ACTIVITY, ShortVideoMusicActivity.class, "/video/music", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/preview", RouteMeta.build(RouteType.ACTIVITY, ShortVideoPreviewActivity.class, "/video/preview", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/publish", RouteMeta.build(RouteType.ACTIVITY, ShortVideoPublishActivity.class, "/video/publish", "video", null, -1, Integer.MIN_VALUE));
  }
}
