/*
 * Mutable request for saving a playscript; every property is a var with a default, so callers can
 * build an empty one and fill in only the fields that apply.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class SavePlayscriptReq(var playscript_id: Int = 0, var from_playscript_id: Int = 0, var start_one: String = "", var body: String = "", var chatai_script_type: Int = 0, var script_group: String = "00000000-0000-0000-0000-000000000000", var pk_house: String = "00000000-0000-0000-0000-000000000000", var house_type: Int = -100, var title: String = "")
