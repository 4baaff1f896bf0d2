/*
 * Holds an array of floor plan paths with an integer source code, and overrides equality and
 * hashing to compare the array by contents.
 */
package com.dalvedor.module.biz.house.housefile.entity

import java.util.Arrays

data class ImportFloorPlan (
    val path: Array<String>,
    val floorplanSource : Int
) {
    // Only the path contents take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImportFloorPlan

        // Arrays.equals compares elements in order, so the same paths in a different order are not
        // equal.
        if (!Arrays.equals(path, other.path)) return false

        return true
    }

    override fun hashCode(): Int {
        // Arrays.hashCode agrees with Arrays.equals, so instances that are equal also hash alike.
        return Arrays.hashCode(path)
    }
}
