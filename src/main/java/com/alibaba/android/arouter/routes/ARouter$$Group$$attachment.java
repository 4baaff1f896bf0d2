/*
 * Adds one activity route: the key "/attachment/webActivity" opens AttachmentWebViewActivity, but
 * the path stored in RouteMeta is the lowercase "/attachment/webactivity", so the two strings
 * differ.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.module.sdk.ui.attachment.AttachmentWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$attachment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/attachment/webActivity", RouteMeta.build(RouteType.ACTIVITY, AttachmentWebViewActivity.class, "/attachment/webactivity", "attachment", null, -1, Integer.MIN_VALUE));
  }
}
