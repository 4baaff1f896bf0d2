/*
 * Hosts the screen listing a demand's intention houses, plus static helpers other code calls.
 * checkIntentionPermission picks the edit permission by whether the demand is public or private.
 * addLocalIntention sends an add or cancel to the sync server. Only once the server emits does it
 * copy the change into the local HouseDemandIntentionHouses table, show a toast and post
 * IntentionHouseChangeSuccess over EventBus so listeners can refresh. getIntendedHouse reads that
 * table back. initView expects a DemandModel extra under "demandModel" and hands it to
 * HouseIntentionOuterFragment.
 */
package com.dalvedor.module.biz.house.list.intention

import android.content.Context

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.list.IntentionHouseChangeSuccess
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseDemandIntentionHousesEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordApi
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import java.util.UUID

import org.greenrobot.eventbus.EventBus

class HouseIntentionListActivity : BaseLoadingActivity() {

    companion object {

        @JvmStatic
        fun checkIntentionPermission(demandModel: DemandModel):Boolean{
            return if(demandModel.Modifier == 0){ //公盘需求,需要有编辑公盘需求基础信息的权限
                DalvedorPermission.hasPermission(PermissionType.EditPublicDemandBaseInfo,demandModel.HouseType_2,demandModel.PKUserOwner)
            }else{ //私盘需求，需要有编辑私盘需求基础信息的权限
                DalvedorPermission.hasPermission(PermissionType.EditPrivateDemandBaseInfo,demandModel.HouseType_2,demandModel.PKUserOwner)
            }
        }

        @JvmStatic
        fun addLocalIntention(context: Context, pkCompanyDemand: UUID, pkHouseDeal: UUID,updateType:Int=1,houseType:Int) {
            ApiManager.getInstance().getApiMenu(Session.SyncServer, VisitRecordApi::class.java)
                .updateIntention(pkCompanyDemand.toString(), pkHouseDeal.toString(), updateType,houseType)
                .compose(RxKtSchedulers.transform(context as RxAppCompatActivity))
                .doOnNext {
                    // The local table is changed inside doOnNext, so it is only touched after the
                    // server call emits; on an error it stays as it was and only the failure toast
                    // shows.
                    if (updateType == 0) {
                        SQLiteManager.execSQL("DELETE FROM HouseDemandIntentionHouses WHERE pkCompanyDemand='$pkCompanyDemand' AND pkHouseDeal='$pkHouseDeal'")
                    } else {
                        SQLiteManager.insertOrReplace(
                            HouseDemandIntentionHousesEntity(
                                UUID.randomUUID().toString(),
                                pkHouseDeal.toString(),
                                pkCompanyDemand.toString(),
                                DateUtils.getTimeNow()
                            )
                        )
                    }
                    ToastUtils.showWarnMsg(context,if(updateType==1) "已成功添加意向房源"  else "已取消意向房源")
                    // The event is posted after the local write, so a subscriber that rereads
                    // getIntendedHouse sees the new state.
                    EventBus.getDefault().post(IntentionHouseChangeSuccess())
                }
                .doOnError { ToastUtils.showWarnMsg(context,if(updateType==1) "添加失败"  else "取消失败") }
                .subscribe(RxKtSchedulers.getObservable())
        }

        /**
         * Returns the PKHouseDeal of every local intention row for the demand, in cursor order; a
         * demand with no rows yields an empty list.
         */
        @JvmStatic
        fun getIntendedHouse(pkCompanyDemand: String): List<String> {
            val list = mutableListOf<String>()
            // Escape quotes so the value stays inside the SQL string literal
            val safePkCompanyDemand = pkCompanyDemand.replace("'", "''")
            val sql = "SELECT PKHouseDeal FROM HouseDemandIntentionHouses WHERE pkCompanyDemand='$safePkCompanyDemand'"
            val query = SQLiteManager.rawQuery(sql)
            while (query.moveToNext()) {
                val idStr = query.getString(0)
                list.add(idStr)
            }
            query.close()
            return list
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_house_list

    override fun initView() {
        // The cast throws if the starting intent has no DemandModel under "demandModel".
        val query = intent.getSerializableExtra("demandModel") as DemandModel
        val intentionListFragment = HouseIntentionOuterFragment.newInstance(query)
        supportFragmentManager.beginTransaction().add(R.id.flContent, intentionListFragment).commit()
    }
}
