/*
 * Lists the writing-style and length options as triples of id, label and prompt text. A style id
 * also indexes the temperature and frequency arrays, so these arrays must stay in the same order
 * as AIStyle.
 */
package com.dalvedor.module_common.utils

/**
 * AI 文案的风格与字数选项，及每种风格对应的生成参数
 */
object AIDelegate {

    /**
     * 风格：id，名称，写入提示词的风格要求
     */
    val AIStyle: List<Triple<Int, String, String?>> = listOf(
        Triple(0, "专业", "请使用专业、严谨的语气。"),
        Triple(1, "亲切", "请使用亲切、口语化的语气。"),
        Triple(2, "幽默", "请使用轻松幽默的语气。"),
        Triple(3, "创意", "请发挥创意，语言生动、有感染力。")
    )

    /**
     * 字数：id（字数），名称，写入提示词的字数限制
     */
    val AITime: List<Triple<Int, String, String?>> = listOf(100, 200, 300, 400).map {
        // The id is the character limit itself, e.g. 200 gives label "200字".
        Triple(it, "${it}字", "回答限制在${it}字内。")
    }

    /** 每种风格的 temperature 与 frequency_penalty，下标为风格 id */
    private val temperatures = doubleArrayOf(0.3, 0.7, 0.9, 1.0)
    /**
     * Adding a style without adding an entry here makes that style fall back to index 0.
     */
    private val frequencies = doubleArrayOf(0.0, 0.2, 0.4, 0.5)

    /**
     * Returns null for an unknown id.
     */
    fun getStyle(style: Int): Triple<Int, String, String?>? = AIStyle.firstOrNull { it.first == style }

    /**
     * Only exact limits match, so getTime(250) returns null.
     */
    fun getTime(time: Int): Triple<Int, String, String?>? = AITime.firstOrNull { it.first == time }

    /**
     * Unknown styles add nothing to the prompt.
     */
    fun getTemperatureDescription(style: Int): String = getStyle(style)?.third ?: ""

    /**
     * Any out-of-range id, including a negative one, gets the first value, e.g. style 7 gives 0.3.
     */
    fun getTemperature(style: Int): Double = temperatures.getOrElse(style) { temperatures[0] }

    /**
     * Out-of-range ids get 0.0, the first value.
     */
    fun getFrequency(style: Int): Double = frequencies.getOrElse(style) { frequencies[0] }

    /**
     * 剪辑页的风格列表
     */
    fun getAIClipStyle(): MutableList<Triple<Int, String, String>> =
        AIStyle.map { Triple(it.first, it.second, it.third ?: "") }.toMutableList()
}
