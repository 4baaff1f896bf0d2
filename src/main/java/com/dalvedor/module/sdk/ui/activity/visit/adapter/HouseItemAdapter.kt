/*
 * Binds one house visit row: photo, house number, community, room/area/direction line, price, a
 * three-button intention level selector and a button that adds the house to or removes it from the
 * customer's intention list. The level buttons change only the model's intentionLevel and restyle
 * the row through setIntentionLevel. The transfer button flips isIntentionHouse and calls
 * updateIntention, which sends the change to the server and, on success, mirrors it in the local
 * HouseDemandIntentionHouses table and rebinds every row. The three flags are shared by all rows;
 * showAndPermission does not refresh the list, so its values reach only rows bound after it.
 */
package com.dalvedor.module.sdk.ui.activity.visit.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseDemandIntentionHousesEntity
import com.dalvedor.module.sdk.io.FileKtUtil
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordApi
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitModel
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import java.util.UUID

class HouseItemAdapter : BaseQuickAdapter<HouseVisitModel, BaseViewHolder>
(R.layout.item_house_visit) {

    /**
     * When true, the transfer button stays hidden whatever the level; changed through setStatus,
     * which rebinds all rows.
     */
    private var isFree = false
    /**
     * Display mode: only the transfer button is registered as a child click, the delete icon is
     * hidden, and setIntentionLevel leaves only the chosen level button visible.
     */
    private var isShow = false
    /**
     * When false, the level buttons and the transfer button are hidden and tvPermission is shown
     * in their place.
     */
    private var viewIntentionPermission = true

    override fun convert(holder: BaseViewHolder, house: HouseVisitModel) {


        // In display mode the level buttons and delete icon get no child click registration; in
        // edit mode all five views are registered.
        if (isShow) {
            holder.addOnClickListener(R.id.tvTransferIntent)
            holder.setVisible(R.id.ivDelete, false)
            holder.setGone(R.id.mTvStar, false)
        } else {

            holder.addOnClickListener(R.id.intent1)
            holder.addOnClickListener(R.id.intent2)
            holder.addOnClickListener(R.id.intent3)
            holder.addOnClickListener(R.id.tvTransferIntent)
            holder.addOnClickListener(R.id.ivDelete)

        }

        val intent1 = holder.getView<TextView>(R.id.intent1)//低频
        val intent2 = holder.getView<TextView>(R.id.intent2)//中频
        val intent3 = holder.getView<TextView>(R.id.intent3)//高频
        val tvPermission = holder.getView<TextView>(R.id.tvPermission)//无视看权限
        val tvTransfer = holder.getView<TextView>(R.id.tvTransferIntent)//转为意向


        // The transfer button shows only for level 2 or 3 with isFree false and permission
        // granted; level 1 or 0 always hides it.
        if ((house.intentionLevel == 2
                || house.intentionLevel == 3)
        ) {
            if (isFree) {
                tvTransfer.visibility = View.GONE
            } else {
                if (viewIntentionPermission) {
                    tvTransfer.visibility = View.VISIBLE
                } else {
                    tvTransfer.visibility = View.GONE
                }
            }
        } else {
            tvTransfer.visibility = View.GONE
        }




        if (viewIntentionPermission) {
            setIntentionLevel(house.intentionLevel, intent1, intent2, intent3)
        } else {
            intent1.visibility = View.GONE
            intent2.visibility = View.GONE
            intent3.visibility = View.GONE
            tvPermission.visibility = View.VISIBLE
        }

        // Progress value 3 shows the visit progress icon; any other value hides it.
        if (house.progress == 3) {
            holder.getView<ImageView>(R.id.ivVisitProgress).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.ivVisitProgress).visibility = View.GONE
        }

        // A null or empty image path is passed on as an empty string; the default house drawable
        // serves as both placeholder and error image.
        val url = if (!TextUtils.isEmpty(house.indexImagePath)) house.indexImagePath else ""
        if (mContext != null) {
            Glide.with(mContext)
                .load(FileKtUtil.getFastDFSUrl(url))
                .apply(
                    RequestOptions().placeholder(R.drawable.icon_house_default)
                        .error(R.drawable.icon_house_default)
                )
                .into(holder.getView<View>(R.id.ivPhoto) as ImageView)
        }

        val tvHouseNumber = holder.getView<TextView>(R.id.tvHouseNumber)
        tvHouseNumber.text = if (house.houseNumber.isNullOrEmpty()) "暂无编号" else house.houseNumber
        // The label follows the current flag, so after updateIntention rebinds the row it switches
        // between the add and cancel texts.
        tvTransfer.text = if (!house.isIntentionHouse) "转为意向" else "取消意向"


        holder.setText(R.id.tvCommunityName, house.community)
        val area = house.getArea()
        // Joins the three parts with " | ", e.g. room, then area, then direction.
        val desc = house.getRoom() + " | " + area + " | " + house.direction
        holder.setText(R.id.tvHouseInfo, desc)
        holder.setText(R.id.tvPrice, house.getPriceWithUnit())

        // A repeat click on the selected level is ignored because setIntentionLevel marks it
        // selected. Level 1 never offers the transfer button, so a house already in the intention
        // list is first removed from it, without a toast.
        intent1.setOnClickListener {

            if (intent1.isSelected) {
                return@setOnClickListener
            }

            if (house.isIntentionHouse) {
                house.isIntentionHouse = false
                updateIntention(house, 0, false)
            }

            house.intentionLevel = 1
            tvTransfer.visibility = View.GONE

            setIntentionLevel(house.intentionLevel, intent1, intent2, intent3)
        }

        // Levels 2 and 3 reveal the transfer button unless isFree; the permission flag is not
        // checked here because without it these buttons are hidden.
        intent2.setOnClickListener {

            if (intent2.isSelected) return@setOnClickListener
            house.intentionLevel = 2
            if (!isFree) {
                tvTransfer.visibility = View.VISIBLE
            }
            setIntentionLevel(house.intentionLevel, intent1, intent2, intent3)
        }

        intent3.setOnClickListener {


            if (intent3.isSelected) return@setOnClickListener
            house.intentionLevel = 3

            if (!isFree) {
                tvTransfer.visibility = View.VISIBLE
            }
            setIntentionLevel(house.intentionLevel, intent1, intent2, intent3)
        }


        // A customer (pkCompanyDemand) must be chosen first. The flag is flipped before the
        // request, and updateIntention puts it back if the request fails.
        tvTransfer.setOnClickListener {

            if (house.pkCompanyDemand.isNullOrEmpty()) {
                ToastUtils.showWarnMsg(mContext, "请选择带看客户")
                return@setOnClickListener
            }

            if (!house.isIntentionHouse) {
                house.isIntentionHouse = true
                updateIntention(house, 1)
            } else {
                house.isIntentionHouse = false
                updateIntention(house, 0)
            }

        }

    }

    // type 1 adds the house to the customer's intention list, 0 removes it
    private fun updateIntention(house: HouseVisitModel, type: Int, isToast: Boolean = true) {

        // The request carries the customer key, the house key, the type and the house type. On
        // error, the flag is restored to its state before the click: type 0 means it had been
        // true. On success, the local table is updated and notifyDataSetChanged rebinds every row,
        // which refreshes the transfer label.
        val pkHouseDeal = house.pkHouseDeal
        val pkCompanyDemand = house.pkCompanyDemand

        ApiManager.getInstance().getApiMenu(Session.SyncServer, VisitRecordApi::class.java)
            .updateIntention(
                pkCompanyDemand.toString(),
                pkHouseDeal,
                type,
                house.houseType
            )
            .compose(RxKtSchedulers.transform("updateIntention"))
            .doOnError { house.isIntentionHouse = type == 0 }
            .doOnNext {

                if (type == 0) {
                    // Removes the row for this customer and house pair. Single quotes are doubled
                    // so the keys stay inside the SQL string literals, e.g. a'b becomes a''b.
                    SQLiteManager.execSQL(
                        "DELETE FROM HouseDemandIntentionHouses " +
                                "WHERE pkCompanyDemand" +
                                "='${pkCompanyDemand?.replace("'", "''")}' AND " +
                                "pkHouseDeal="
                                + "'${pkHouseDeal.replace("'", "''")}'"
                    )

                    // isToast is false only when the removal comes from choosing level 1; the add
                    // branch always shows its toast.
                    if (isToast) {
                        ToastUtils.showShortMsg(mContext, "该房源已从客户意向房源列表移除")
                    }
                } else {
                    // Each add writes a row under a fresh random UUID key, stamped with the
                    // current time.
                    SQLiteManager.insertOrReplace(
                        HouseDemandIntentionHousesEntity(
                            UUID.randomUUID().toString(),
                            pkHouseDeal,
                            pkCompanyDemand,
                            DateUtils.getTimeNow()
                        )
                    )
                    ToastUtils.showShortMsg(mContext, "该房源已成功添加至客户意向房源列表")
                }
                notifyDataSetChanged()
            }
            .subscribe(RxKtSchedulers.getObservable())

    }


    /**
     * The selected button gets the yellow drawable and white text; the others get the blue
     * drawable and black text. Note that yellow holds the theme-blue shape and blue holds the
     * white background. The isSelected flags set here are what the click handlers check to ignore
     * repeat clicks.
     */
    private fun setIntentionLevel(
        type: Int,
        intent1: TextView,
        intent2: TextView,
        intent3: TextView
    ) {
        val blue = ContextCompat.getDrawable(mContext, R.drawable.bg_white_1_radius)
        val yellow =
            ContextCompat.getDrawable(mContext, R.drawable.shape_solid_theme_blue_corners_1)
        val selectedColor = ContextCompat.getColor(mContext, R.color.white)
        val unselectedColor = ContextCompat.getColor(mContext, R.color.black)
        when (type) {
            3 -> {
                intent1.isSelected = false
                intent2.isSelected = false
                intent3.isSelected = true
                if (isShow) {
                    intent1.visibility = View.GONE
                    intent2.visibility = View.GONE
                    intent3.visibility = View.VISIBLE
                }
                intent1.background = blue
                intent1.setTextColor(unselectedColor)
                intent2.background = blue
                intent2.setTextColor(unselectedColor)
                intent3.background = yellow
                intent3.setTextColor(selectedColor)
            }
            2 -> {
                intent1.isSelected = false
                intent2.isSelected = true
                intent3.isSelected = false
                if (isShow) {
                    intent1.visibility = View.GONE
                    intent2.visibility = View.VISIBLE
                    intent3.visibility = View.GONE
                }
                intent1.background = blue
                intent1.setTextColor(unselectedColor)
                intent2.background = yellow
                intent2.setTextColor(selectedColor)
                intent3.background = blue
                intent3.setTextColor(unselectedColor)
            }
            1 -> {
                intent1.isSelected = true
                if (isShow) {
                    intent1.visibility = View.VISIBLE
                    intent2.visibility = View.GONE
                    intent3.visibility = View.GONE
                }
                intent2.isSelected = false
                intent3.isSelected = false
                intent1.background = yellow
                intent1.setTextColor(selectedColor)
                intent2.background = blue
                intent2.setTextColor(unselectedColor)
                intent3.background = blue
                intent3.setTextColor(unselectedColor)
            }
            else -> {
                intent1.isSelected = false
                intent2.isSelected = false
                intent3.isSelected = false
                intent1.background = blue
                intent1.setTextColor(unselectedColor)
                intent2.background = blue
                intent2.setTextColor(unselectedColor)
                intent3.background = blue
                intent3.setTextColor(unselectedColor)
            }
        }
    }

    fun setStatus(isFree: Boolean) {
        this.isFree = isFree
        notifyDataSetChanged()
    }

    /**
     * Neither flag triggers a refresh, so rows already on screen keep their old look until they
     * are rebound.
     */
    fun showAndPermission(show: Boolean, viewPermission: Boolean) {
        this.isShow = show
        this.viewIntentionPermission = viewPermission

    }
}
