/*
 * Adds the two routes of group "chat" to the passed map: "/chat/friend" opens ChatActivity and
 * "/chat/person/note" opens PersonalNoteActivity, each with no parameter-type map. Both keys are
 * lowercase and equal their stored paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalvedor.soft.android.chat.view.activity.ChatActivity;
import com.dalvedor.soft.android.presentation.PersonalNoteActivity;

import java.util.Map;

public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/friend", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/friend", "chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/chat/person/note", RouteMeta.build(RouteType.ACTIVITY, PersonalNoteActivity.class, "/chat/person/note", "chat", null, -1, Integer.MIN_VALUE));
  }
}
