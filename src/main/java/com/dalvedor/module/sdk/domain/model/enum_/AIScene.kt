/*
 * Lists the AI writing scenes, each pairing a short label in scene with a persona instruction in
 * desc.
 */
package com.dalvedor.module.sdk.domain.model.enum_

/**
 *
 * @description AI场景
 */
enum class AIScene(val scene: String, val desc: String) {
    MATERIAL("创作口播剧本", "你是棵语AI助手，是一个优秀专业的抖音房产短视频达人，正在撰写短视频口播剧本"),
    FREE("自由创作剧本", "你是棵语AI助手，是一个专业的房产经纪人"),
    HOUSE("创作房源介绍文案", "你是棵语AI助手，是一个优秀专业的抖音房产短视频达人，正在撰写分镜头探盘视频拍摄脚本"),
    /**
     * Same desc text as MATERIAL; only the label differs.
     */
    EXTRACT("创作AI", "你是棵语AI助手，是一个优秀专业的抖音房产短视频达人，正在撰写短视频口播剧本"),
    CLIP_HOUSE("AI混剪房源", "你是专业的房产短视频达人，擅长撰写生动且有吸引力的房源探盘解说文案"),
    CLIP("AI混剪", "你是专业的房产短视频达人，擅长撰写生动且有吸引力的房源探盘解说文案"),
}
