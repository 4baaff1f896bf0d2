/*
 * Strips HTML to plain text by deleting script and style blocks with their content, then every
 * remaining tag, then all whitespace.
 */
package com.dalvedor.module_common.utils

import java.util.regex.Pattern

object HtmlUtils {

    /**
     * 定义script的正则表达式
     */
    private const val regEx_script = "<script[^>]*?>[\\s\\S]*?</script>"

    /**
     * 定义style的正则表达式
     */
    private const val regEx_style = "<style[^>]*?>[\\s\\S]*?</style>"

    /**
     * 定义HTML标签的正则表达式
     */
    private const val regEx_html = "<[^>]+>"

    /**
     * 定义空格回车换行符
     */
    private const val regEx_space = "\\s*|\t|\r|\n"

    /**
     * 替换 html标签
     */
    fun delHtmlTag(htmlStr: String): String {
        var htmlStr = htmlStr
        val p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE)
        val m_script = p_script.matcher(htmlStr)
        // Script and style blocks go first, so their inner code is removed rather than left behind
        // as text once the tags are stripped.
        htmlStr = m_script.replaceAll("") //过滤script标签

        val p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE)
        val m_style = p_style.matcher(htmlStr)
        htmlStr = m_style.replaceAll("") //过滤style标签

        val p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE)
        val m_html = p_html.matcher(htmlStr)
        htmlStr = m_html.replaceAll("") //过滤html标签

        val p_space = Pattern.compile(regEx_space, Pattern.CASE_INSENSITIVE)
        val m_space = p_space.matcher(htmlStr)
        // Every whitespace character is removed, including spaces between words: "<p>Hi
        // <b>there</b></p>" becomes "Hi there" after tag removal and "Hithere" here.
        htmlStr = m_space.replaceAll("") // 过滤空格回车标签
        return htmlStr.trim() // 返回文本字符串
    }
}
