/*
 * Lists three house types, each with a numeric code, an English key and a Chinese display name,
 * and maps codes or display names back to a type.
 */
package com.dalvedor.module.sdk.domain.model

/**
 * 房源类型
 */
enum class HouseType(var value: Int, var string: String, var typeName: String) {
    // 出租房
    Rent(0, "Rent", "租房"),
    // 二手房
    Second(1, "Second", "二手房"),
    // 一手房
    New(2, "New", "新房");

    companion object {
        @JvmStatic
        fun valueOf(value: Int): HouseType {
            // Unknown codes fall back to Second, so valueOf(7) returns Second instead of failing.
            return when(value) {
                0 -> Rent
                2 -> New
                else -> Second
            }
        }
        @JvmStatic
        fun nameOf(name: String): HouseType {
            // Matches only the Chinese typeName, not the English string, so nameOf("Rent") also
            // yields Second.
            return when(name) {
                "租房" -> Rent
                "新房" -> New
                else -> Second
            }
        }
    }
}
