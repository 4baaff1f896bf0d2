package com.dalvedor.module.biz.message.microChat.utils

/**
 * 表情：id 为图片资源，character 为文本中的表情码（如 [微笑]），faceName 为资源名
 */
class ChatEmoji(var id: Int = 0, var character: String = "", var faceName: String = "")
