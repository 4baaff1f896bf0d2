/*
 * Shows a building's facility list as checkable rows and returns the checked ones to the caller.
 * The launching intent supplies the list and a building-type id. sortType first removes or renames
 * items by building type. It then shows either a small type-specific subset or the remaining items
 * sorted into four headed groups. A running count of checked items is first taken from items
 * already checked and then changed by the adapter's click callback. The count is shown on the
 * confirm button, which returns the checked items' Value and Name lists.
 */
package com.dalvedor.module.biz.house.addedit

import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housedetail.views.adapter.FacilityAdapter
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem

class HouseFacilityActivity : BaseLoadingActivity() {
    /**
     * Read from the intent in initView; sortType removes and renames entries in this same list in
     * place.
     */
    lateinit var facilitySource: MutableList<SourceItem>
    lateinit var lifeAdapter: FacilityAdapter
    /**
     * Starts from the items already checked when sortType runs, then goes up by one when a clicked
     * item reads as checked and down by one otherwise.
     */
    var selectedCount = 0
    private var pkBuildingType = ""
    var lifeFacility: MutableList<SourceItem> = ArrayList()
    var homeFacility: MutableList<SourceItem> = ArrayList()
    /**
     * Names that sortType routes into the household-appliance group.
     */
    val home = arrayOf("空调", "冰箱", "洗衣机", "有线电视", "灶具", "微波炉", "油烟机")
    var useFacility: MutableList<SourceItem> = ArrayList()
    var otherFacility: MutableList<SourceItem> = ArrayList()
    /**
     * Filled only for the four building-type ids in sortType's second pass; when it is non-empty,
     * it alone becomes the displayed list.
     */
    var noShowFacility: MutableList<SourceItem> = ArrayList()


    override fun getLayoutId() = R.layout.module_house_facility_activity

    override fun initView() {
        // A missing extra becomes an empty string, which matches none of the ids in sortType, so
        // nothing is pruned and the full grouped list is shown.
        pkBuildingType = intent.getStringExtra("pkBuildingType") ?: ""
        facilitySource = SourceItem.getIntentExtra(intent, "facilitySource")
        lifeAdapter = FacilityAdapter()
        findViewById<RecyclerView>(R.id.rvLifeFacility).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvLifeFacility).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvLifeFacility).adapter = lifeAdapter
        // sortType reads pkBuildingType and facilitySource and fills lifeAdapter, so all three
        // must be set before this call.
        sortType()
        onClick()
    }

    private fun onClick() {
        lifeAdapter.setListener(object : FacilityAdapter.OnItemClickListener {
            override fun onItemClick(item: SourceItem) {
                if (item.IsChecked) {
                    selectedCount += 1
                } else {
                    selectedCount -= 1
                }
                // Uses the same label format as the end of sortType, so the button text stays
                // consistent after each click.
                findViewById<TextView>(R.id.tvConfirm).text = "确定($selectedCount)"
            }
        })
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val selectedValues = ArrayList<String>()
            val selectedNames = ArrayList<String>()
            // Scans only the list handed to the adapter in sortType, so filtered-out items are
            // never returned; the two result lists stay index-aligned, with each value matching
            // the name at the same position.
            for (item in lifeAdapter.data) {
                if (item.IsChecked) {
                    selectedValues.add(item.Value)
                    selectedNames.add(item.Name)
                }
            }
            val intent = Intent()
            intent.putStringArrayListExtra("SelectedValues", selectedValues)
            intent.putStringArrayListExtra("SelectedNames", selectedNames)
            // The result code is 5, not RESULT_OK, so the caller has to test for 5.
            setResult(5, intent)
            finish()
        }
    }

    private fun sortType() {
        //按建筑类型移除或调整不适用的设施
        val iterator = facilitySource.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Each id or group of ids has its own rule, at most one branch applies to a type, and
            // an unmatched id leaves every item as it is.
            if (pkBuildingType == "3756353c-c903-4649-ba38-a9ab6956a850") {
                if (item.Name == "健身设备" || item.Name == "商务中心") {
                    iterator.remove()
                }
            } else if (pkBuildingType == "61571820-a194-4ec8-b7ad-8c3eba0443ad") {
                if (item.Name == "灶具" || item.Name == "衣柜"
                    || item.Name == "床" || item.Name == "沙发"
                    || item.Name == "桌椅"
                ) {
                    iterator.remove()
                }
            } else if (pkBuildingType == "d6909815-7b23-4e11-8b07-421e3f7783a2"
                || pkBuildingType == "1e0f1718-53ec-41d0-9b06-e9805a33c69e"
                || pkBuildingType == "ec6e297e-eb3d-4eb0-ac6b-6ed94d067c61"
            ) {
                if (item.Name == "商务中心") {
                    iterator.remove()
                }
            } else if (pkBuildingType == "c4db5996-f16a-4dd2-9b54-7d284cc719fc"
                || pkBuildingType == "f6c02e6c-1099-474a-b35b-d08bec183295"
                || pkBuildingType == "62acaa29-761c-45d4-ae9e-e5cf1adbef70"
                || pkBuildingType == "7251fa56-2f07-4dc6-9637-87a19dcf2ea1"
                || pkBuildingType == "0dc81a63-848f-42bc-ba1d-5c5d4c1671ed"
            ) {
                if (item.Name == "商务中心") {
                    // Renamed rather than removed, so the item keeps its Value, and the grouping
                    // below files it under the other-category by its new name.
                    item.Name = "游泳池"
                }
            } else if (pkBuildingType == "799dd6aa-6155-4fb2-bc9d-50e300f07672"
                || pkBuildingType == "e24212eb-9c5e-4ef4-914e-55abef40f781"
                || pkBuildingType == "5d22a4ab-0890-479e-bb4b-6332d0d827ce"
            ) {
                if (item.Name == "电梯" || item.Name == "商务中心") {
                    iterator.remove()
                }
            }
        }
        //按建筑类型挑出只单独展示的设施
        facilitySource.forEach { facility ->
            if (pkBuildingType == "56bad3b7-2e2f-4203-a758-af1359f454a6") {
                if (facility.Name == "水" || facility.Name == "电" || facility.Name == "煤气/天然气"
                    || facility.Name == "暖气" || facility.Name == "电话"
                    || facility.Name == "储藏/地下室" || facility.Name == "物业管理"
                ) {
                    noShowFacility.add(facility)
                }
            } else if (pkBuildingType == "eb12e721-0b06-4062-adae-26eaeafbf7a4") {
                if (facility.Name == "水" || facility.Name == "电" || facility.Name == "煤气/天然气") {
                    noShowFacility.add(facility)
                }
            } else if (pkBuildingType == "a412b543-3294-4cfc-926d-d3c252072849") {
                if (facility.Name == "水" || facility.Name == "电" || facility.Name == "电话" || facility.Name == "储藏/地下室" || facility.Name == "物业管理") {
                    noShowFacility.add(facility)
                }
            } else if (pkBuildingType == "ea779fc6-1c1b-466d-a350-85d07ae75c3f") {
                if (facility.Name == "水" || facility.Name == "电") {
                    noShowFacility.add(facility)
                }
            }
        }
        val sortTypeList = ArrayList<SourceItem>()
        // When the subset is used, only its checked items count toward selectedCount; checked
        // items outside it are neither counted nor returned on confirm.
        if (noShowFacility.size > 0) {
            sortTypeList.addAll(noShowFacility)
            noShowFacility.forEach {
                if (it.IsChecked) {
                    selectedCount += 1
                }
            }
        } else {
            facilitySource.forEach {
                if (it.IsChecked) {
                    selectedCount += 1
                }
                // Items whose name fits none of the four groups are dropped from the displayed
                // list.
                if (it.Name == "水" || it.Name == "电"
                    || it.Name == "煤气/天然气" || it.Name == "宽带"
                    || it.Name == "暖气" || it.Name == "热水器"
                    || it.Name == "电话"
                ) {
                    //生活设施
                    if (lifeFacility.size == 0) {
                        // Only the first item added to each group gets typeName; later items keep
                        // whatever typeName they arrived with.
                        it.typeName = "生活设施类"
                    }
                    lifeFacility.add(it)
                } else if (home.contains(it.Name)) {
                    //家用电器类
                    if (homeFacility.size == 0) {
                        it.typeName = "家用电器类"
                    }
                    homeFacility.add(it)
                } else if (it.Name == "衣柜" || it.Name == "床"
                    || it.Name == "沙发" || it.Name == "桌椅"
                ) {
                    //家居用品类
                    if (useFacility.size == 0) {
                        it.typeName = "家居用品类"
                    }
                    useFacility.add(it)
                } else if (it.Name == "电梯" || it.Name == "停车位" || it.Name == "露台/花园"
                    || it.Name == "储藏/地下室" || it.Name == "物业管理" || it.Name == "健身设备"
                    || it.Name == "商务中心" || it.Name == "游泳池"
                ) {
                    //其他类
                    if (otherFacility.size == 0) {
                        it.typeName = "其他类"
                    }
                    otherFacility.add(it)
                }
            }
            // Groups are always appended in the same order: life, home, use, other. For example, a
            // source of 水, 空调, 电 displays as 水, 电, 空调.
            sortTypeList.addAll(lifeFacility)
            sortTypeList.addAll(homeFacility)
            sortTypeList.addAll(useFacility)
            sortTypeList.addAll(otherFacility)
        }

        // Set after counting so the button shows the starting total before any click.
        findViewById<TextView>(R.id.tvConfirm).text = "确定($selectedCount)"
        lifeAdapter.setNewData(sortTypeList)
    }
}
