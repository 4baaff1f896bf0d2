/*
 * Keeps a fixed-size array of selected business entries, filled from the front, where each entry
 * carries a name and an isSeleted label of 0, 1 or 2. push appends a name and gives it the lowest
 * label that earlier entries do not already use. When more than two entries exist, push first
 * calls remove(0) to drop the oldest. remove shifts later names and labels one slot forward and
 * nulls the last filled slot, so the non-null entries stay contiguous.
 */
package com.dalvedor.module.biz.mine.monthlystatics

import com.dalvedor.module.sdk.net.apis.usersettings.bean.BusinessDisplayModel

class EasyQueueImp(length: Int, vararg businessDisplayModel: BusinessDisplayModel) : EasyQueue {

    /**
     * Slots beyond the supplied models start as null, and models beyond length are ignored; for
     * example, length 3 with one model gives [m, null, null].
     */
    var threeSelected: Array<BusinessDisplayModel?> = arrayOfNulls<BusinessDisplayModel>(length).also {
        for (index in 0 until length) {
            it[index] = if (index > businessDisplayModel.size - 1) null else businessDisplayModel[index]
        }
    }

    /**
     * Names are not checked for duplicates, so the same name can occupy two slots.
     */
    override fun push(name: String) {
        val count = threeSelected.count {
            it != null
        }

        if (count == 0)//全部为null时 表示点击的是第一个
        {
            threeSelected[0] = BusinessDisplayModel("", 0, 1, 0.0, 0, -1)
            threeSelected[0]!!.isSeleted = 0
            threeSelected[0]!!.businessName = name

        } else if (count > 2) {
            // Trace with [A:0, B:1, C:2]: remove(0) leaves [B:1, C:2, null], insert becomes 2, and
            // label 0 is free, so the new name goes into slot 2 with label 0.
            remove(0)
            //找到要插入的位
            val insert = threeSelected.count {
                it != null
            }

            if (threeSelected[insert] == null) {
                threeSelected[insert] = BusinessDisplayModel("", 0, 1, 0.0, 0, -1)
            }

            // This loop leaves -1 if any earlier slot already holds 0, otherwise 0. The next loop
            // does the same for 1, and a -1 that survives both means 0 and 1 are taken, so 2 is
            // used.
            for (index in 0 until insert)//找到第一个0位置
            {
                if (threeSelected[index]!!.isSeleted == 0) {
                    threeSelected[insert]!!.isSeleted = -1//其他
                    break
                } else {
                    threeSelected[insert]!!.isSeleted = 0
                }
            }

            if (threeSelected[insert]!!.isSeleted == -1)//已有0时再判断是否存在1
            {
                for (index in 0 until insert) {
                    if (threeSelected[index]!!.isSeleted == 1) {
                        threeSelected[insert]!!.isSeleted = -1
                        break
                    } else {
                        threeSelected[insert]!!.isSeleted = 1
                    }
                }

            }


            if (threeSelected[insert]!!.isSeleted == -1)//0和1都已存在时设为2
            {
                threeSelected[insert]!!.isSeleted = 2
            }

            threeSelected[insert]!!.businessName = name

        } else {//已选1到2个
            //找到要插入的位
            val insert = count

            // insert equals count, so the array needs at least count+1 slots or this index is out
            // of bounds.
            if (threeSelected[insert] == null) {
                threeSelected[insert] = BusinessDisplayModel("", 0, 1, 0.0, 0, -1)
            }

            for (index in 0 until insert)//找到第一个0位置
            {
                if (threeSelected[index]!!.isSeleted == 0) {
                    threeSelected[insert]!!.isSeleted = -1//其他
                    break
                } else {
                    threeSelected[insert]!!.isSeleted = 0
                }
            }

            if (threeSelected[insert]!!.isSeleted == -1)//已有0时再判断是否存在1
            {
                for (index in 0 until insert) {
                    if (threeSelected[index]!!.isSeleted == 1) {
                        threeSelected[insert]!!.isSeleted = -1
                        break
                    } else {
                        threeSelected[insert]!!.isSeleted = 1
                    }
                }

            }


            if (threeSelected[insert]!!.isSeleted == -1)//0和1都已存在时设为2
            {
                threeSelected[insert]!!.isSeleted = 2
            }

            threeSelected[insert]!!.businessName = name
        }
    }

    /**
     * 删除时需要重新排序
     * @ 当删除position时
     * 分为position最大以及小于position的最大
     * 当等于最大时 直接舍弃
     * 当小于时 将后面的(count>= position+1)<----(count<= position)
     * (count++)
     */
    override fun remove(position: Int) {
        // position must hold a non-null entry. Only businessName and isSeleted move between slots,
        // while the model objects stay where they are.
        this.threeSelected[position]!!.businessName = ""
        this.threeSelected[position]!!.isSeleted = -1

        val count = this.threeSelected.count {
            it != null
        }

        // Each step swaps the cleared values one slot back, bubbling them to index count-1, which
        // is then set to null. A null neighbour inside the range instead gets a fresh blank model.
        for (index in position until count) {
            if (index <= count - 2)
            {
                if (this.threeSelected[index + 1] != null) {
                    val temp = this.threeSelected[index]!!.businessName
                    val temp1 = this.threeSelected[index]!!.isSeleted

                    this.threeSelected[index]!!.businessName = this.threeSelected[index + 1]!!.businessName
                    this.threeSelected[index]!!.isSeleted = this.threeSelected[index + 1]!!.isSeleted

                    this.threeSelected[index + 1]!!.businessName = temp
                    this.threeSelected[index + 1]!!.isSeleted = temp1
                } else {
                    this.threeSelected[index] = BusinessDisplayModel("", 0, 1, 0.0, 0, -1)
                }
            }
        }

        this.threeSelected[count - 1] = null
    }
}
