/*
 * Mutable, Serializable set of chat parameters in which every field has a default, so an instance
 * can be created empty and filled in later.
 */
package com.dalvedor.module.sdk.domain.model.video

import com.dalvedor.module.sdk.domain.model.enum_.AIScene
import java.io.Serializable

data class AIChatGptBean(
    var domain: String = "",
    var assistant: String = "",
    var content: String = "",
    var style: Int = 0,
    var time: Int = 0,
    var chatai_script_type: Int = -1,
    var from_playscript_id: Int = 0,
    var pk_house: String = "00000000-0000-0000-0000-000000000000",
    var house_type: Int = -100,
    var script_group: String = "00000000-0000-0000-0000-000000000000",
    var scene: AIScene = AIScene.MATERIAL,
    var deepSeek: Boolean = true
) : Serializable
