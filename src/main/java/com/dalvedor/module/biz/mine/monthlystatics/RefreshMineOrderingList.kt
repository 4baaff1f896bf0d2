/*
 * Declares an empty class with no fields, methods or constructor arguments.
 */
package com.dalvedor.module.biz.mine.monthlystatics

class RefreshMineOrderingList {
}
