/*
 * Keeps named entries in a fixed array, packed from index 0 with null slots after them. push fills
 * the first null slot and gives the new entry a selection number from 0 to 3. When more than three
 * entries are present, push first calls remove(0), so the oldest entry drops out. remove clears
 * the entry at a position, moves it to the end by swapping field values with each following entry,
 * then nulls the last occupied slot. Both methods find the end by counting non-null slots, so they
 * rely on entries staying contiguous from index 0.
 */
package com.dalvedor.soft.android.statistics.stastic

import com.dalvedor.module.sdk.net.apis.share.StaDisplayModel

/**
 * length sets the slot count and the first length models are copied in; models past length are
 * ignored and missing ones leave nulls, e.g. length 4 with two models gives [m0, m1, null, null].
 */
class EasyFourQueue(length: Int, vararg businessDisplayModel: StaDisplayModel?) : EasyQueue {
    /**
     * This field is publicly writable, so a caller can assign an array with a gap before an
     * occupied slot; the slot counting in remove and push then no longer finds the real end.
     */
    var fourSelected: Array<StaDisplayModel?>

    init {
        val models = arrayOfNulls<StaDisplayModel>(length)
        for (i in 0 until length) {
            models[i] = if (i > businessDisplayModel.size - 1) null else businessDisplayModel[i]
        }
        this.fourSelected = models
    }

    /**
     * For A,B,C,D and position 1, B is cleared, swapped forward to give A,C,B',D and then
     * A,C,D,B', and slot 3 is nulled, leaving A,C,D,null.
     */
    override fun remove(position: Int) {
        // position must hold a non-null model, otherwise the !! throws.
        this.fourSelected[position]!!.businessName = ""
        this.fourSelected[position]!!.isSeleted = -1
        var length = 0
        for (businessDisplayModel in this.fourSelected) {
            if (businessDisplayModel != null) length++
        }
        var i = position
        while (i < length) {
            if (i <= length - 2) {
                if (this.fourSelected[i + 1] == null) {
                    this.fourSelected[i] = StaDisplayModel("", -1)
                } else {
                    // Swaps move names and selections between the existing objects, so each model
                    // object stays in its slot and any outside reference to it sees its contents
                    // change.
                    val name = this.fourSelected[i]!!.businessName
                    val selected = this.fourSelected[i]!!.isSeleted
                    this.fourSelected[i]!!.businessName = this.fourSelected[i + 1]!!.businessName
                    this.fourSelected[i]!!.isSeleted = this.fourSelected[i + 1]!!.isSeleted
                    this.fourSelected[i + 1]!!.businessName = name
                    this.fourSelected[i + 1]!!.isSeleted = selected
                }
            }
            ++i
        }
        // The cleared entry has reached index length - 1 by now and is dropped here.
        this.fourSelected[length - 1] = null
    }

    override fun push(name: String) {
        var length = 0
        var i = 0
        for (s in this.fourSelected) {
            if (s != null) length++
        }
        // With no entries, slot 0 gets selection 0 directly and no search is needed.
        if (length == 0) {
            this.fourSelected[0] = StaDisplayModel("", -1)
            this.fourSelected[0]!!.isSeleted = 0
            this.fourSelected[0]!!.businessName = name
        } else if (length > 3) {
            this.remove(0)
            length = 0
            for (i_i in this.fourSelected.indices) {
                if (this.fourSelected[i_i] != null) {
                    length++
                }
            }
            if (this.fourSelected[length] == null) {
                this.fourSelected[length] = StaDisplayModel("", -1)
            }
            // Give the new entry the lowest selection from 0 to 2 that no earlier entry holds, otherwise 3
            for (i_i in 0 until length) {
                if (this.fourSelected[i_i]!!.isSeleted == 0) {
                    this.fourSelected[length]!!.isSeleted = -1
                    break
                } else {
                    this.fourSelected[length]!!.isSeleted = 0
                }
            }
            // Each search loop writes its candidate on every earlier entry that lacks it and
            // writes -1 once one holds it, so -1 here means 0 is taken and 1 is tried next.
            if (this.fourSelected[length]!!.isSeleted == -1) {
                for (i_i in 0 until length) {
                    if (this.fourSelected[i_i]!!.isSeleted == 1) {
                        this.fourSelected[length]!!.isSeleted = -1
                        break
                    } else {
                        this.fourSelected[length]!!.isSeleted = 1
                    }
                }
            }
            if (this.fourSelected[length]!!.isSeleted == -1) {
                // This loop uses the outer i, which is still 0 because nothing earlier in push
                // advances it.
                while (i < length) {
                    if (this.fourSelected[i]!!.isSeleted == 2) {
                        this.fourSelected[length]!!.isSeleted = -1
                        break
                    } else {
                        this.fourSelected[length]!!.isSeleted = 2
                    }
                    i += 1
                }
            }
            if (this.fourSelected[length]!!.isSeleted == -1) {
                this.fourSelected[length]!!.isSeleted = 3
            }
            this.fourSelected[length]!!.businessName = name
        } else {
            // With one to three entries, the new one goes into the first null slot and nothing is
            // removed.
            if (this.fourSelected[length] == null) {
                this.fourSelected[length] = StaDisplayModel("", -1)
            }
            // Give the new entry the lowest selection from 0 to 2 that no earlier entry holds, otherwise 3
            for (i_i in 0 until length) {
                if (this.fourSelected[i_i]!!.isSeleted == 0) {
                    this.fourSelected[length]!!.isSeleted = -1
                    break
                } else {
                    this.fourSelected[length]!!.isSeleted = 0
                }
            }
            if (this.fourSelected[length]!!.isSeleted == -1) {
                for (i_i in 0 until length) {
                    if (this.fourSelected[i_i]!!.isSeleted == 1) {
                        this.fourSelected[length]!!.isSeleted = -1
                        break
                    } else {
                        this.fourSelected[length]!!.isSeleted = 1
                    }
                }
            }
            if (this.fourSelected[length]!!.isSeleted == -1) {
                while (i < length) {
                    if (this.fourSelected[i]!!.isSeleted == 2) {
                        this.fourSelected[length]!!.isSeleted = -1
                        break
                    } else {
                        this.fourSelected[length]!!.isSeleted = 2
                    }
                    i += 1
                }
            }
            if (this.fourSelected[length]!!.isSeleted == -1) {
                this.fourSelected[length]!!.isSeleted = 3
            }
            this.fourSelected[length]!!.businessName = name
        }
    }
}
