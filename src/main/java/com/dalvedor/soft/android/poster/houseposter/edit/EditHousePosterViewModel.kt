/*
 * Builds, restores, saves and converts the editable list of rows for a house poster of a given
 * numeric type. `initItemList` first builds default rows from a `HouseModel` in `getOriginList`.
 * It then overlays the rows saved in SQLite for the current user and type, matching them by title,
 * and leaves at most one QR-code row checked. Finally it sorts the rows and posts them to
 * `itemListLiveData`. `saveItemList` replaces the saved rows for a type with the current list, and
 * `toPosterShowModel` turns the checked rows into the display model. Row titles in `PostItemKey`
 * act both as labels and as the keys that link fresh rows to saved ones.
 */
package com.dalvedor.soft.android.poster.houseposter.edit

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.PosterItemEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.soft.android.DataModel.Model.HouseModel
import com.dalvedor.soft.android.poster.getArea
import com.dalvedor.soft.android.poster.getBusinessNumber
import com.dalvedor.soft.android.poster.getCommunity
import com.dalvedor.soft.android.poster.getDecoration
import com.dalvedor.soft.android.poster.getDirection
import com.dalvedor.soft.android.poster.getFacilities
import com.dalvedor.soft.android.poster.getFullFloor
import com.dalvedor.soft.android.poster.getTypeAndPrice
import com.dalvedor.soft.android.poster.getTypeAndRoom
import com.dalvedor.soft.android.poster.getYear
import com.dalvedor.soft.android.poster.toEntity
import com.dalvedor.soft.android.poster.houseposter.PosterShowModel
import com.dalvedor.soft.android.poster.houseposter.PosterShowModel.QRCodeType
import com.dalvedor.soft.android.poster.houseposter.posterTypeFragment.HousePosterManager

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Both database methods run in GlobalScope coroutines. They are therefore not tied to this
 * ViewModel's lifetime, and they keep running after the ViewModel is cleared.
 */
class EditHousePosterViewModel(application: Application) : AndroidViewModel(application) {

    //已编辑的海报项
    val itemListLiveData = MutableLiveData<List<PosterItemModel>>()

    /**
     * Read-only view of the current LiveData value. It is null until `initItemList` has posted its
     * first list.
     */
    val itemList: List<PosterItemModel>? get() = itemListLiveData.value

    /**
     * Works off the main thread and publishes its result only through `postValue`, so callers must
     * observe `itemListLiveData` rather than read `itemList` right after calling. Each call
     * rebuilds the list from scratch, so unsaved edits to the previous list are lost.
     */
    fun initItemList(type: Int, houseModel: HouseModel) {
        GlobalScope.launch {
            // Loads every saved row for the signed-in user and this poster type, whatever the
            // house. The house is compared per row further down.
            val posterItemEntityList =
                SQLiteManager.queryRaw(
                    PosterItemEntity::class.java,
                    "where PKUser = '${Session.getPKUser()}' AND Type = $type"
                )

            // Default rows carry the values derived from the house now. The saved state is then
            // copied onto these same objects.
            val originItemList = getOriginList(type, houseModel)

            // Titles in this pair count as the same row. A saved row under either title matches a
            // fresh row under the other, so the saved state survives when the derived title
            // changes between the two.
            val updateKeyArray = arrayOf(
                PostItemKey.key_rent,
                PostItemKey.key_price
            )

            // Same idea as the first pair, for the two alternative titles of the room or type row.
            val updateKeyArray1 = arrayOf(
                PostItemKey.key_house_type,
                PostItemKey.key_house_type2
            )
            //将原始顺序和勾选状态一一对应
            originItemList
                .forEach { originItem ->
                    posterItemEntityList.firstOrNull {
                        // The first saved row that matches wins, and later duplicates are ignored.
                        // A fresh row with no saved match keeps all its defaults.
                        it.getTitle() == originItem.title
                                || (updateKeyArray.contains(originItem.title) && updateKeyArray.contains(it.getTitle()))
                                || (updateKeyArray1.contains(originItem.title) && updateKeyArray1.contains(it.getTitle()))
                    }?.let { entity ->
                        val old = entity.getContent()
                        // Compares the saved house key with the current house's `PKHouse` rendered
                        // as a string. Layout state is restored for any house, but content and
                        // `desc2` are restored only for the same house.
                        val sameHouse = entity.getPkHouse() == houseModel.PKHouse.toString()
                        // An empty saved content, or one saved for another house, keeps the value
                        // freshly derived from the house; a non-empty saved content of this house
                        // replaces it.
                        if (old.isNotEmpty() && sameHouse){
                            originItem.content = entity.getContent()
                        }
                        // The saved sort replaces the default index, so a user's reordering comes
                        // back once the list is sorted below.
                        originItem.sort = entity.getSort()
                        // Divider, check and switch state are restored whether or not the saved
                        // row belongs to this house.
                        originItem.isShowDivider = entity.isShowDivider()
                        originItem.isCheck = entity.isCheck()
                        // `desc2` is restored only for the same house. For the floor row its
                        // default is the full floor text of the current house.
                        if (sameHouse) originItem.desc2 = entity.getDesc2()
                        // The switch state is restored unconditionally. For the QR rows this
                        // replaces their default of false.
                        originItem.switchState = entity.isSwitchState()
                    }
            }

            //二维码只保留一个勾选。
            if (type != 2){
                // For types other than 0 and 1, `getOriginList` adds no QR rows, so all three
                // lookups are null and the null-safe writes below do nothing. The `wz` lookup is
                // also null whenever common mode left that row out.
                val mp = originItemList.firstOrNull { it.title == PostItemKey.key_xcx }
                val wz = originItemList.firstOrNull { it.title == PostItemKey.key_wz }
                val pr = originItemList.firstOrNull { it.title == PostItemKey.key_pr}
                // Passes the three restored check flags, treating missing rows as false, and gets
                // back the single type to keep.
                val qRCodeTypeByChoose = HousePosterManager.correctQRCode(mp?.isCheck == true,wz?.isCheck == true,pr?.isCheck == true)
                // All three are cleared before one is set again, so no combination of saved checks
                // can leave two QR rows checked.
                mp?.isCheck = false
                wz?.isCheck = false
                pr?.isCheck = false
                // Any result other than MP, WZ or PR leaves all three QR rows unchecked.
                when(qRCodeTypeByChoose){
                    QRCodeType.MP -> {
                        mp?.isCheck = true
                    }
                    QRCodeType.WZ -> {
                        wz?.isCheck = true
                    }
                    QRCodeType.PR -> {
                        pr?.isCheck = true
                    }
                    else -> {
                    }
                }
            }

            //根据排序
            val todoList = originItemList.sortedBy { it.sort }
            // `sortedBy` is stable, so rows that share a sort value keep their build order.
            // `postValue` is needed because this runs on a background thread, and observers
            // receive the sorted list while the row objects stay the same instances.
            itemListLiveData.postValue(todoList)
        }
    }

    /**
     * `mType` should be the type used in `initItemList`, because the rows are written back under
     * it. The list is read when the coroutine runs, so edits made until then are included.
     */
    fun saveItemList(mType: Int){
        GlobalScope.launch {
            // Converts every row, checked or not, so order, check and switch state are all
            // persisted.
            val entityList = itemList?.map { it.toEntity() }

            entityList?.let {
                // A null or empty list writes nothing and deletes nothing, so the previously saved
                // rows stay.
                if (it.isNotEmpty()) {
                    // Removes all saved rows of this user and type first, so rows no longer in the
                    // list do not linger. The delete and the insert below are separate calls.
                    SQLiteManager.execSQL(
                        "DELETE FROM PosterItem WHERE PKUser = '${Session.getPKUser()}' AND Type = ${mType}"
                    )

                    // Inserts the whole converted list in one transaction.
                    SQLiteManager.insertInTx(
                        PosterItemEntity::class.java,
                        entityList
                    )
                }
            }
        }
    }

    /**
     * Returns the default rows for a type. Each branch numbers its rows 0 to 11, QR checkbox rows
     * take 12 to 14, and type 0 adds a tip at 15. These numbers are only defaults, because saved
     * sorts replace them in `initItemList`.
     */
    private fun getOriginList(type: Int, houseModel: HouseModel):MutableList<PosterItemModel> {
        val originItemList = mutableListOf<PosterItemModel>()

        when (type) {
            //类型 0、1 之外的海报
            !in 0..1 -> {

                originItemList.apply {
                    // The tag text comes from `HousePosterManager.getTag(2, label)`. The label is
                    // chosen by house type, and the third label is used for any type other than
                    // Rent or Second. The tag row hides its checkbox, and `toPosterShowModel`
                    // takes its content regardless of check.
                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_tag,
                            type = type,
                            sort = 0,
                            maxLength = 12,
                            content = HousePosterManager.getTag(
                                2,
                                if (houseModel.houseType == HouseType.Rent) "好房出租"
                                else if (houseModel.houseType == HouseType.Second) "好房出售"
                                else "新房出售"
                            ),
                            isShowCheck = false,
                            isShowDivider = false
                        )
                    )

                    // Group header rows carry no content of their own. `isShowDesc2` enables this
                    // header's second description.
                    add(PosterItemModel(
                        houseModel.PKHouse.toString(),
                        PostItemKey.key_house_source_info,
                        type = type,
                        sort = 1,
                        itemType = PosterItemModel.GROUP_TITLE,
                        isCanDrag = true,
                        isShowDesc2 = true)
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_xiaoqu,
                            type = type,
                            sort = 2,
                            maxLength = 12,
                            content = houseModel.getCommunity(),
                            isCheck = true,
                            isCanDrag = true
                        )
                    )

                    // The title is built from the first part of `getTypeAndPrice()` plus a
                    // full-width colon, and the content from its second part, so the function is
                    // called twice. Because the title varies, matching saved rows relies on the
                    // rent/price pair in `initItemList`.
                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            houseModel.getTypeAndPrice().first + "：",
                            type = type,
                            sort = 3,
                            maxLength = 12,
                            content = houseModel.getTypeAndPrice().second,
                            isCheck = true,
                            isCanDrag = true
                        )
                    )

                    // The title is derived in the same way from `getTypeAndRoom()`, and matching
                    // relies on the house-type pair.
                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            houseModel.getTypeAndRoom().first + "：",
                            type = type,
                            sort = 4,
                            maxLength = 12,
                            content = houseModel.getTypeAndRoom().second,
                            isCheck = true,
                            isCanDrag = true
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_build_area,
                            type = type,
                            sort = 5,
                            maxLength = 12,
                            content = houseModel.getArea(),
                            isCheck = true,
                            isCanDrag = true
                        )
                    )


                    // `content`, `desc1` and `desc2` all start as the full floor text. The switch
                    // is shown for this row, and its saved `switchState` is restored later.
                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_floor,
                            type = type,
                            sort = 6,
                            maxLength = 12,
                            content = houseModel.getFullFloor(),
                            desc1 = houseModel.getFullFloor(),
                            desc2 = houseModel.getFullFloor(),
                            isCanDrag = true,
                            isShowSwitch = true
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_decorate,
                            type = type,
                            sort = 7,
                            maxLength = 12,
                            content = houseModel.getDecoration(),
                            isCanDrag = true,
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_direction,
                            type = type,
                            sort = 8,
                            maxLength = 12,
                            content = houseModel.getDirection(),
                            isCanDrag = true,
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_year,
                            type = type,
                            sort = 9,
                            maxLength = 12,
                            content = houseModel.getYear(),
                            isCanDrag = true,
                        )
                    )

                    // Facilities allow up to 100 characters, against 12 for the other rows of this
                    // branch. As the last information row, it turns its divider off.
                    add(PosterItemModel(houseModel.PKHouse.toString(),
                        PostItemKey.key_facility,
                        type = type,
                        sort = 10,
                        maxLength = 100,
                        content = houseModel.getFacilities(),
                        isCanDrag = true,
                        isShowDivider = false,
                       )
                    )

                    // Footer tip row at sort 11. Its title is the tip text, so it matches a saved
                    // row with the same text.
                    add(PosterItemModel(houseModel.PKHouse.toString(), PostItemKey.key_tip, type = type, sort = 11, itemType = PosterItemModel.GROUP_DESC))
                }

            }

            // Type 1 uses a tag of at most 4 characters from `getTag(1)`. Most of its information
            // rows are checked and draggable by default.
            1 -> {
                originItemList.apply {
                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_tag,
                            type = type,
                            sort = 0,
                            maxLength = 4,
                            content = HousePosterManager.getTag(1),
                            isShowCheck = false,
                            isShowDivider = false
                        )
                    )

                    // `desc1` on the header shows the hint for how many rows to pick.
                    add(PosterItemModel(
                        houseModel.PKHouse.toString(),
                        PostItemKey.key_house_source_info,
                        type = type,
                        sort = 1,
                        itemType = PosterItemModel.GROUP_TITLE,
                        desc1 = PostItemKey.key_hint_at_least_six_choice,
                        isShowDesc2 = true
                    )
                    )

                    add(PosterItemModel(
                        houseModel.PKHouse.toString(),
                        PostItemKey.key_xiaoqu,
                        type = type,
                        sort = 2,
                        maxLength = 10,
                        content = houseModel.getCommunity(),
                        isCheck = true,
                        isCanDrag = true
                    )
                    )

                    // Unlike the first branch, the price row here has the fixed title
                    // `key_price_label`, so only a saved row with that same title matches it. Its
                    // content is still the second part of `getTypeAndPrice()`.
                    add(PosterItemModel(houseModel.PKHouse.toString(),
                        PostItemKey.key_price_label,
                        type = type,
                        sort = 3,
                        content = houseModel.getTypeAndPrice().second,
                        isCheck = true,
                        isCanDrag = true
                    )
                    )

                    // The room title is still derived, so the house-type pair applies to this row.
                    add(PosterItemModel(houseModel.PKHouse.toString(),
                        houseModel.getTypeAndRoom().first + "：",
                        type = type,
                        sort = 4,
                        content = houseModel.getTypeAndRoom().second,
                        isCheck = true,
                        isCanDrag = true
                    )
                    )

                    add(PosterItemModel(houseModel.PKHouse.toString(),
                        PostItemKey.key_build_area,
                        type = type,
                        sort = 5,
                        content = houseModel.getArea(),
                        isCheck = true,
                        isCanDrag = true
                    )
                    )


                    add(PosterItemModel(houseModel.PKHouse.toString(),
                        PostItemKey.key_floor,
                        type = type,
                        sort = 6,
                        content = houseModel.getFullFloor(),
                        desc1 = houseModel.getFullFloor(),
                        desc2 = houseModel.getFullFloor(),
                        isCheck = true,
                        isCanDrag = true,
                        isShowSwitch = true
                    )
                    )

                    add(PosterItemModel(houseModel.PKHouse.toString(),
                        PostItemKey.key_decorate,
                        type = type,
                        sort = 7,
                        content = houseModel.getDecoration(),
                        isCheck = true,
                        isCanDrag = true
                    )
                    )

                    add(PosterItemModel(houseModel.PKHouse.toString(),
                        PostItemKey.key_direction,
                        type = type,
                        sort = 8,
                        content = houseModel.getDirection(),
                        isCheck = true,
                        isCanDrag = true
                    )
                    )
                    add(PosterItemModel(houseModel.PKHouse.toString(),
                        PostItemKey.key_year,
                        type = type,
                        sort = 9,
                        content = houseModel.getYear(),
                        isCheck = true,
                        isCanDrag = true
                    )
                    )

                    // The business number allows up to 15 characters. It is the last information
                    // row, so its divider is off.
                    add(PosterItemModel(houseModel.PKHouse.toString(),
                        PostItemKey.key_business_number,
                        type = type,
                        sort = 10,
                        maxLength = 15,
                        content = houseModel.getBusinessNumber(),
                        isCheck = true,
                        isCanDrag = true,
                        isShowDivider = false
                    )
                    )

                    // Header for the QR checkbox rows that are appended after this `when` at sorts
                    // 12 to 14.
                    add(PosterItemModel(houseModel.PKHouse.toString(), PostItemKey.key_show_qr_code, type = type, sort = 11, itemType = PosterItemModel.GROUP_TITLE))
                }
            }
            else -> {
                // Reached only for type 0, since every other value is taken by the two branches
                // above. The decoration, direction and year rows pass no `isCheck`, unlike the
                // rows before them.
                originItemList.apply {
                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_tag,
                            type = type,
                            sort = 0,
                            maxLength = 4,
                            content = HousePosterManager.getTag(0),
                            isShowCheck = false,
                            isShowDivider = false
                        )
                    )

                    // `desc1` carries the hint text from `key_hint_choice`.
                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_house_source_info,
                            type = type,
                            sort = 1,
                            itemType = PosterItemModel.GROUP_TITLE,
                            desc1 = PostItemKey.key_hint_choice
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_xiaoqu,
                            type = type,
                            sort = 2,
                            maxLength = 10,
                            content = houseModel.getCommunity(),
                            isCheck = true
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_price_label,
                            type = type,
                            sort = 3,
                            content = houseModel.getTypeAndPrice().second,
                            isCheck = true
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            houseModel.getTypeAndRoom().first + "：",
                            type = type,
                            sort = 4,
                            content = houseModel.getTypeAndRoom().second,
                            isCheck = true
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_build_area,
                            type = type,
                            sort = 5,
                            content = houseModel.getArea(),
                            isCheck = true
                        )
                    )


                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_floor,
                            type = type,
                            sort = 6,
                            content = houseModel.getFullFloor(),
                            desc1 = houseModel.getFullFloor(),
                            desc2 = houseModel.getFullFloor(),
                            isCheck = true,
                            isShowSwitch = true
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_decorate,
                            type = type,
                            sort = 7,
                            content = houseModel.getDecoration()
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_direction,
                            type = type,
                            sort = 8,
                            content = houseModel.getDirection()
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_year,
                            type = type,
                            sort = 9,
                            content = houseModel.getYear()
                        )
                    )

                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            PostItemKey.key_business_number,
                            type = type,
                            sort = 10,
                            maxLength = 15,
                            content = houseModel.getBusinessNumber(),
                            isShowDivider = false
                        )
                    )

                    // Same QR header as type 1, again followed by the appended checkbox rows.
                    add(PosterItemModel(houseModel.PKHouse.toString(), PostItemKey.key_show_qr_code, type = type, sort = 11, itemType = PosterItemModel.GROUP_TITLE))

                    //公司Logo由系统管理员在PC端-人事OA-组织架构-公司信息中上传。
                    val logoTip = "公司Logo由系统管理员在PC端-人事OA-组织架构-公司信息中上传。" +
                            if (Session.isDalvedor) "点此查看" else ""
                    // The title is the tip text itself, including the suffix only when
                    // Session.isDalvedor, so a saved row matches it only under the same setting. Sort
                    // 15 puts it after the QR items at 12–14.
                    add(
                        PosterItemModel(
                            houseModel.PKHouse.toString(),
                            logoTip,
                            type = type,
                            sort = 15,
                            itemType = PosterItemModel.GROUP_DESC
                        )
                    )
                }
            }
        }

        // QR checkbox rows exist only for types 0 and 1. They start unchecked with the switch off,
        // and any saved state for them is applied later in `initItemList`.
        if (type == 0 || type == 1){
            originItemList.add(
                PosterItemModel(
                    houseModel.PKHouse.toString(),
                    PostItemKey.key_pr,
                    type = type,
                    sort = 12,
                    itemType = PosterItemModel.GROUP_CHECKBOX,
                    isCheck = false,
                    switchState = false
                )
            )

            originItemList.add(
                PosterItemModel(
                    houseModel.PKHouse.toString(),
                    PostItemKey.key_xcx,
                    type = type,
                    sort = 13,
                    itemType = PosterItemModel.GROUP_CHECKBOX,
                    isCheck = false,
                    switchState = false
                )
            )

            // The WZ row is left out in common mode. In that case the WZ lookup in `initItemList`
            // is null and counts as unchecked when the single QR choice is made.
            if (!VipAccountHelper.isWzXcxCommonMode()) {
                originItemList.add(
                    PosterItemModel(
                        houseModel.PKHouse.toString(),
                        PostItemKey.key_wz,
                        type = type,
                        sort = 14,
                        itemType = PosterItemModel.GROUP_CHECKBOX,
                        isCheck = false,
                        switchState = false
                    )
                )
            }
        }
        return originItemList
    }

    /**
     * These texts are both the displayed titles and the keys that tie fresh rows to saved rows and
     * to the fields of `PosterShowModel`. Changing one orphans the saved state stored under the
     * old text.
     */
    object PostItemKey {
        //菜单
        const val key_tag = "标题："
        /**
         * Used as an interchangeable pair with `key_price` when matching saved rows.
         */
        const val key_rent = "租金："
        const val key_price = "售价："
        const val key_price_label = "价格："
        /**
         * Used as an interchangeable pair with `key_house_type2` when matching saved rows.
         */
        const val key_house_type = "户型："
        const val key_house_type2 = "类型："
        const val key_build_area = "建筑面积："
        const val key_floor = "楼层："
        const val key_decorate = "装修："
        const val key_direction = "朝向："
        const val key_year = "年代："
        const val key_xiaoqu = "小区："
        const val key_facility = "设施："
        const val key_business_number = "编号："
        const val key_show_qr_code = "展示二维码"

        const val key_house_source_info = "房源信息"
        /**
         * Shown as `desc1` on the type 0 header.
         */
        const val key_hint_choice = "（请选择5项）"
        /**
         * Shown as `desc1` on the type 1 header.
         */
        const val key_hint_at_least_six_choice = "（最少选择6项，最多9项）"

        //页脚
        const val key_tip = "建议选择4项，选择过多项在朋友圈内可能会被折叠"
        /**
         * The titles of the three QR checkbox rows, whose check flags `initItemList` reduces to
         * one.
         */
        const val key_pr = "个人名片二维码"
        const val key_xcx = "小程序码"
        const val key_wz = "微站二维码"
    }

    /**
     * Walks the current rows in list order, which after `initItemList` is sort order. A null list
     * yields a model with only the fallback QR type PR set.
     */
    fun toPosterShowModel(): PosterShowModel {
        val posterShowModel = PosterShowModel()
        var mbShowXcx = false
        var mbShowWz = false
        itemListLiveData.value?.forEach { item ->
            when (item.title) {
                // The tag row's content is copied whether or not the row is checked.
                PostItemKey.key_tag -> posterShowModel.tag = item.content
                PostItemKey.key_xcx -> {
                    mbShowXcx = item.isCheck
                }
                PostItemKey.key_wz -> {
                    mbShowWz = item.isCheck
                }
                // This row writes nothing into the model. PR is still chosen below whenever
                // neither MP nor WZ is checked.
                PostItemKey.key_pr -> {
                    item.isCheck
                }
                else -> {
                    // Only checked rows with non-empty content fill the nine info slots, in list
                    // order, and rows past the ninth are dropped. For example, if the community
                    // row and then the build-area row qualify, the community content goes to
                    // `info0` with no label. The build-area content then goes to `info1`, with
                    // `infoDesc1` set to the first two characters of its title, "建筑".
                    if (item.content.isNotEmpty() && item.isCheck){
                        if (posterShowModel.info0.isEmpty()){
                            posterShowModel.info0 = item.content
                        }else if (posterShowModel.info1.isEmpty()){
                            // `take(2)` keeps the first two characters of the title, or the whole
                            // title if it is shorter, which drops the trailing colon from titles
                            // such as "楼层：".
                            posterShowModel.infoDesc1 = item.title.take(2)
                            posterShowModel.info1 = item.content
                        }else if (posterShowModel.info2.isEmpty()){
                            posterShowModel.infoDesc2 = item.title.take(2)
                            posterShowModel.info2 = item.content
                        }else if (posterShowModel.info3.isEmpty()){
                            posterShowModel.infoDesc3 = item.title.take(2)
                            posterShowModel.info3 = item.content
                        }else if (posterShowModel.info4.isEmpty()){
                            posterShowModel.infoDesc4 = item.title.take(2)
                            posterShowModel.info4 = item.content
                        }else if (posterShowModel.info5.isEmpty()){
                            posterShowModel.infoDesc5 = item.title.take(2)
                            posterShowModel.info5 = item.content
                        }else if (posterShowModel.info6.isEmpty()){
                            posterShowModel.infoDesc6 = item.title.take(2)
                            posterShowModel.info6 = item.content
                        }else if (posterShowModel.info7.isEmpty()){
                            posterShowModel.infoDesc7 = item.title.take(2)
                            posterShowModel.info7 = item.content
                        }else if (posterShowModel.info8.isEmpty()){
                            posterShowModel.infoDesc8 = item.title.take(2)
                            posterShowModel.info8 = item.content
                        }
                    }
                }
            }
        }
        // MP wins over WZ if both flags are set. PR is the result whenever neither is set,
        // including when the list has no QR rows.
        posterShowModel.qrCodeType = when{
            mbShowXcx -> QRCodeType.MP
            mbShowWz -> QRCodeType.WZ
            else -> QRCodeType.PR
        }
        return posterShowModel
    }
}
