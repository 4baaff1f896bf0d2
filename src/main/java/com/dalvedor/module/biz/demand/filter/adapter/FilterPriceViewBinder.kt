/*
 * Builds and binds the price-range row of a demand filter: a three-column grid of preset price
 * ranges plus minimum and maximum text fields. Rent (houseType value 0) takes its presets from
 * FilterDemandData, and every other house type takes them from a database query for the current
 * city. The grid listener and both text watchers write the chosen range into the bound
 * FilterPrice. The companion tags record, for each house type, whether the last choice was a grid
 * index or typed input, so setData can restore either the grid or the fields on the next bind.
 */
package com.dalvedor.module.biz.demand.filter.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.NonNull
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.filtertitile.FilterDemandData
import com.dalvedor.module.biz.demand.filter.inter.OnPriceSelectedListener
import com.dalvedor.module.biz.demand.filter.inter.OnSelectedChangeListener
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.house.Item
import com.dalvedor.module.sdk.setting.Session
import me.drakeet.multitype.ItemViewBinder

class FilterPriceViewBinder constructor(val houseType: HouseType) :
    ItemViewBinder<FilterPrice, FilterPriceViewBinder.ViewHolder>() {

    /**
     * Replaced on every bind, so clearGridSelected and setData act on whichever grid adapter was
     * bound last; being lateinit, it must not be read before the first bind.
     */
    private lateinit var mFilterSelectedAdapter: FilterSelectedAdapter
    private var mOnPriceSelectedListener: OnPriceSelectedListener? = null
    /**
     * Sale presets, loaded once at construction; each Item carries a description, a minimum and a
     * maximum read from the Prices table.
     */
    private val list = ArrayList<Item>()

    init {
        // Chooses the test or production city table by environment. Both queries join on the
        // city's second price type for the session's city and sort by PriceID, which sets the grid
        // order and therefore the index stored in the tags.
        val sql = if (Constants.isTestEnv()) {
            "SELECT P.Description,P.Minimum,P.Maximum FROM TestCity C JOIN Prices P ON C.PKPriceTypeSecond=P.PKPriceType WHERE PKCity='${Session.getPKCity()}' ORDER BY PriceID"
        } else {
            "SELECT P.Description,P.Minimum,P.Maximum FROM Cities C JOIN Prices P ON C.PKPriceTypeSecond=P.PKPriceType WHERE PKCity='${Session.getPKCity()}' ORDER BY PriceID"
        }
        // use closes the cursor even if parsing throws; Minimum and Maximum are read as strings
        // and parsed with toInt, so a non-integer value throws NumberFormatException out of the
        // constructor.
        SQLiteManager.rawQuery(sql).use { cursor ->
            while (cursor.moveToNext()) {
                val descriptionSecribe = cursor.getString(0)
                val pricesMin = cursor.getString(1).toInt()
                val pricesMax = cursor.getString(2).toInt()
                list.add(Item(descriptionSecribe, pricesMin, pricesMax))
            }
        }
    }


    @NonNull
    override fun onCreateViewHolder(@NonNull inflater: LayoutInflater,
                                    @NonNull parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.module_demand_item_filter_price, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder,
                                  @NonNull item: FilterPrice) {
        // The layout manager and adapter are recreated on each bind, so selection state lives in
        // the adapter's data items and the companion tags, not in the view.
        holder.rlPriceList.layoutManager = GridLayoutManager(BaseSdkApplication.getApp(), 3)
        mFilterSelectedAdapter = FilterSelectedAdapter().also {
            holder.rlPriceList.adapter = it
        }
        if (houseType.value == 0) {
            holder.minPrice.hint = "最低价格（元）"
            holder.maxPrice.hint = "最高价格（元）"
            mFilterSelectedAdapter.setNewData(FilterDemandData.getRentPriceList())
        } else {
            holder.minPrice.hint = "最低价格（万）"
            holder.maxPrice.hint = "最高价格（万）"
            mFilterSelectedAdapter.setNewData(list)
        }
        // Must run after setNewData because it reads and flags the adapter's current items.
        setData(holder, item)

        (holder.maxPrice.tag as? TextWatcher)?.let {
            holder.maxPrice.removeTextChangedListener(it)
        }
        holder.maxPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Typed input overrides a grid choice. The grid is cleared, and if the tag held a
                // grid index (below 10) both bounds are zeroed so the preset's other bound does
                // not linger. The tag then moves to 22 or 23 to mark typed input.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearGridSelected()
                    if (houseType.value == 0) {
                        if (RENT_TAG < 10) {
                            item.minPrice = 0.0
                            item.maxPrice = 0.0
                        }
                        item.maxPrice = s.toString().toDouble()
                        RENT_TAG = 22
                    } else if (houseType.value == 1) {
                        if (PRICE_TAG1 < 10) {
                            item.minPrice = 0.0
                            item.maxPrice = 0.0
                        }
                        PRICE_TAG1 = 23
                        // Sale prices are typed in units of 10,000, so appending four zeros scales
                        // them: typing 150 stores 1500000.0.
                        item.maxPrice = (s.toString() + "0000").toDouble()
                    } else {
                        if (PRICE_TAG2 < 10) {
                            item.minPrice = 0.0
                            item.maxPrice = 0.0
                        }
                        PRICE_TAG2 = 23
                        item.maxPrice = (s.toString() + "0000").toDouble()
                    }
                } else {
                    // Emptying the field clears only this bound; the tag is left unchanged.
                    item.maxPrice = 0.0
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }.also { holder.maxPrice.tag = it })

        (holder.minPrice.tag as? TextWatcher)?.let {
            holder.minPrice.removeTextChangedListener(it)
        }
        // Mirrors the maximum-price watcher, but for the lower bound.
        holder.minPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString()).not()) {
                    clearGridSelected()
                    if (houseType.value == 0) {
                        if (RENT_TAG < 10) {
                            item.minPrice = 0.0
                            item.maxPrice = 0.0
                        }
                        RENT_TAG = 22
                        item.minPrice = s.toString().toDouble()
                    } else if (houseType.value == 1) {
                        if (PRICE_TAG1 < 10) {
                            item.minPrice = 0.0
                            item.maxPrice = 0.0
                        }
                        PRICE_TAG1 = 23
                        item.minPrice = (s.toString() + "0000").toDouble()
                    } else {
                        if (PRICE_TAG2 < 10) {
                            item.minPrice = 0.0
                            item.maxPrice = 0.0
                        }
                        PRICE_TAG2 = 23
                        item.minPrice = (s.toString() + "0000").toDouble()
                    }
                } else {
                    item.minPrice = 0.0
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }.also { holder.minPrice.tag = it })

        mFilterSelectedAdapter.setOnSelectedChangeListener(object :
            OnSelectedChangeListener {
            override fun onChange(item1: Item) {
                // Selecting a preset stores its index in the adapter data as the tag, so setData
                // can reselect it after a rebind.
                if (item1.isSelect) {
                    if (houseType.value == 0) {
                        RENT_TAG = mFilterSelectedAdapter.data.indexOf(item1)
                    } else if (houseType.value == 1) {
                        PRICE_TAG1 = mFilterSelectedAdapter.data.indexOf(item1)
                    } else {
                        PRICE_TAG2 = mFilterSelectedAdapter.data.indexOf(item1)
                    }
                    // The fields are emptied before the prices are assigned because the watchers'
                    // empty-text branch zeroes each bound. Assigning first would let those
                    // callbacks wipe out the preset range.
                    holder.minPrice.setText("")
                    holder.maxPrice.setText("")

                    // The preset's value and tag fields hold its lower and upper bounds, converted
                    // to Double through their string form.
                    item.minPrice = item1.value.toString().toDouble()
                    item.maxPrice = item1.tag.toString().toDouble()

                } else {
                    // Deselecting sets the tag to 23, outside the index range, and clears both
                    // bounds.
                    if (houseType.value == 0) {
                        RENT_TAG = 23
                    } else if (houseType.value == 1) {
                        PRICE_TAG1 = 23
                    } else {
                        PRICE_TAG2 = 23
                    }
                    item.minPrice = 0.0
                    item.maxPrice = 0.0
                }
            }
        })
    }

    /**
     * Restores the row from the FilterPrice and the tag for the current house type. With both
     * bounds zero, it empties the fields and unselects every preset. With a tag below 10, it
     * selects that preset index. Otherwise, it writes the bounds back into the fields. For
     * example, rent with RENT_TAG 2 and bounds 1000 to 2000 selects the third preset, while
     * RENT_TAG 22 shows 1000 and 2000 as text.
     */
    private fun setData(@NonNull holder: ViewHolder, item: FilterPrice) {
        if (houseType.value == 0) {
            if ((item.minPrice == 0.0 && item.maxPrice == 0.0) || RENT_TAG <= 10) {
                if (item.maxPrice == 0.0 && item.minPrice == 0.0) {
                    holder.maxPrice.setText("")
                    holder.minPrice.setText("")
                    for (item in mFilterSelectedAdapter.data) {
                        item.isSelect = false
                    }
                } else if (RENT_TAG < 10) {
                    for (item in mFilterSelectedAdapter.data) {
                        item.isSelect = false
                    }
                    mFilterSelectedAdapter.data[RENT_TAG].isSelect = true
                    mFilterSelectedAdapter.notifyDataSetChanged()
                }
            } else {
                // Rent bounds are shown as plain numbers with ".0" removed, so 1500.0 shows as
                // 1500.
                holder.minPrice.setText(if (item.minPrice <= 0.0) "" else item.minPrice.toString().replace(".0",""))
                holder.maxPrice.setText(if (item.maxPrice <= 0.0) "" else item.maxPrice.toString().replace(".0",""))

            }
        } else if (houseType.value == 1) {
            if ((item.minPrice == 0.0 && item.maxPrice == 0.0) || PRICE_TAG1 <= 10) {
                if (item.maxPrice == 0.0 && item.minPrice == 0.0) {
                    for (item in mFilterSelectedAdapter.data) {
                        item.isSelect = false
                    }
                    holder.maxPrice.setText("")
                    holder.minPrice.setText("")
                } else if (PRICE_TAG1 < 10) {
                    for (item in mFilterSelectedAdapter.data) {
                        item.isSelect = false
                    }
                    mFilterSelectedAdapter.data[PRICE_TAG1].isSelect = true
                    mFilterSelectedAdapter.notifyDataSetChanged()
                }
            } else {
                // Divides by 10,000 and drops the fraction to show units of 10,000. For example,
                // 1500000.0 shows as "150".
                holder.minPrice.setText(
                    if (item.minPrice <= 0.0) "" else (item.minPrice / 10000).toLong().toString()
                )
                holder.maxPrice.setText(
                    if (item.maxPrice <= 0.0) "" else (item.maxPrice / 10000).toLong().toString()
                )
            }
        } else {
            if ((item.minPrice == 0.0 && item.maxPrice == 0.0) || PRICE_TAG2 <= 10) {
                if (item.maxPrice == 0.0 && item.minPrice == 0.0) {
                    for (item in mFilterSelectedAdapter.data) {
                        item.isSelect = false
                    }
                    holder.maxPrice.setText("")
                    holder.minPrice.setText("")
                } else if (PRICE_TAG2 < 10) {
                    for (item in mFilterSelectedAdapter.data) {
                        item.isSelect = false
                    }
                    mFilterSelectedAdapter.data[PRICE_TAG2].isSelect = true
                    mFilterSelectedAdapter.notifyDataSetChanged()
                }
            } else {
                // Uses the same 10,000 scaling as the other sale type above.
                holder.minPrice.setText(
                    if (item.minPrice <= 0.0) "" else (item.minPrice / 10000).toLong().toString()
                )
                holder.maxPrice.setText(
                    if (item.maxPrice <= 0.0) "" else (item.maxPrice / 10000).toLong().toString()
                )
            }
        }
    }

    fun setOnPriceSelectedListener(listener: OnPriceSelectedListener) {
        mOnPriceSelectedListener = listener
    }

    /**
     * Unselects every preset and redraws the grid; updating the tags is left to the caller.
     */
    fun clearGridSelected() {
        for (item in mFilterSelectedAdapter.data) {
            item.isSelect = false
        }
        mFilterSelectedAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The companion tags are shared by all binders for the life of the process. Values below
         * 10 are grid indexes; 22 (rent) and 23 (sale) mean typed input or nothing chosen, and
         * these are also the starting values.
         */
        var RENT_TAG = 22

        var PRICE_TAG1 = 23

        var PRICE_TAG2 = 23
    }

    /**
     * Holds the two bound fields and the preset grid from the price item layout.
     */
    class ViewHolder(@NonNull itemView: View) : RecyclerView.ViewHolder(itemView) {
        var minPrice: EditText = itemView.findViewById(R.id.et_min_price)
        var maxPrice: EditText = itemView.findViewById(R.id.et_max_price)
        var rlPriceList: RecyclerView = itemView.findViewById(R.id.rlPriceList)
    }
}
