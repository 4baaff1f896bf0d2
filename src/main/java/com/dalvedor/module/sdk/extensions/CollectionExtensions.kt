/*
 * Joins strings with a divider and drops empty entries. The share variant also frames the joined
 * lines with box-drawing corners and puts a randomly chosen four-character tag down the left side.
 */
package com.dalvedor.module.sdk.extensions

inline fun Array<out String?>.flattenWith(divider: String): String {
    // Nulls and empties are removed first, so next!! cannot fail; for example ["a", null, "", "b"]
    // with "," gives "a,b".
    return filter { !it.isNullOrEmpty() }.fold("") { total, next ->
        when (total.isEmpty()) {
            true -> next!!
            else -> "$total$divider$next"
        }
    }
}

inline fun Collection<String>.flattenWith(divider: String): String {
    return filter { it.isNotEmpty() }.fold("") { total, next ->
        when (total.isEmpty()) {
            true -> next
            else -> "$total$divider$next"
        }
    }
}
/**
 * 多图分享 统一 房源排版
 * @param divider String
 * @return String
 */
inline fun Collection<String>.flattenMultipleImageShareText(divider: String): String {
    // Each row holds the four tag characters for indices 2 to 5; Math.random() is below 1, so the
    // row index is 0 to 3.
    val array2 = arrayOf(
            arrayOf<String>("新", "出", "好", "房"),
            arrayOf<String>("优", "质", "房", "源"),
            arrayOf<String>("优", "质", "好", "房"),
            arrayOf<String>("房", "东", "急", "出")
    )
    //随机数 产出四种方案 保证每次分享文字不一样
    val rndNumber = (4 * Math.random()).toInt()
    var isLengthFlag = false
    //过滤 空串
    val textMap = this.filter { it.isNotEmpty() }.fold("") { total, next ->
        when (total.isEmpty()) {
            true -> next
            else -> "$total$divider$next"
        }
    }.lines().toMutableList()
    // Padding leaves at least seven lines: three lines of text get four empty ones, and seven or
    // more get one extra for the bottom corner.
    if (textMap.size >= 7) {
        isLengthFlag = true//当前分享文字不少于7行
    }
    //补全7行 排版
    if (textMap.size >= 7) {
        textMap.add("")
    } else {
        (1..(7 - textMap.size)).forEach {
            textMap.add("")
        }
    }

    // Index 0 stays bare, index 1 gets the top corner and indices 2 to 5 get one tag character
    // each, so padded empty lines there survive the final filter.
    textMap.forEachIndexed { index, s ->
        var ns = textMap[index]
        when (index) {

            1 -> {
                textMap[index] = "╭┈╮" + ns
            }

            2 -> {
                textMap[index] = "┊${array2[rndNumber][0]}┊" + ns
            }

            3 -> {
                textMap[index] = "┊${array2[rndNumber][1]}┊" + ns

            }

            4 -> {
                textMap[index] = "┊${array2[rndNumber][2]}┊" + ns

            }
            5 -> {
                textMap[index] = "┊${array2[rndNumber][3]}┊" + ns

            }
        }
        //超过7行时 中间内容排版
        if (isLengthFlag && index > 5) {
            textMap[index] = "┊　┊" + ns
        }

    }

    // The last line always becomes the bottom corner, replacing any prefix set in the loop.
    textMap[textMap.size - 1] = "╰┈╯"
    //过滤 空串
    return textMap.filter { it.isNotEmpty() }.fold("") { total, next ->
        when (total.isEmpty()) {
            true -> next
            else -> "$total$divider$next"
        }
    }
}
