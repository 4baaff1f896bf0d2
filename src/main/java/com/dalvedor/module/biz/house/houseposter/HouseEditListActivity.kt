/*
 * Shows the house entries passed in the "list" extra in a RecyclerView, with column headers picked
 * by house type. It lets the user add entries through SingleHouseAddActivity, up to 20 of them.
 * When the title bar menu is tapped it returns the list as the result. The list is read lazily
 * once and then changed in place by onActivityResult before the adapter is notified. Callers open
 * the screen through entryActivity and read "houseList" from a RESULT_OK result.
 */
package com.dalvedor.module.biz.house.houseposter

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.houseposter.adapter.HouseListEditAdapter
import com.dalvedor.module.biz.house.houseposter.widget.PosterColumnTable
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import kotlinx.android.synthetic.main.module_house_activity_edit_list.*

/*
编辑房源列表
 */
class HouseEditListActivity : BaseLoadingActivity() {
    // The same list object goes to the adapter, to the add screen and to the result, and
    // onActivityResult clears and refills it rather than replacing it.
    private val houseList by lazy {
        intent.getSerializableExtra("list") as ArrayList<HouseListEntity>
    }

    // Falls back to HouseType.Second when the extra is absent, and this value also decides which
    // sort value drives the column headers.
    private val houseType by lazy {
        intent.getIntExtra("houseType", HouseType.Second.value)
    }

    private lateinit var mAdapter: HouseListEditAdapter
    // Defaults to 0 and is only forwarded unchanged to SingleHouseAddActivity.
    private val entrance by lazy {
        intent.getIntExtra("entrance", 0)
    }

    override fun getLayoutId(): Int = R.layout.module_house_activity_edit_list

    override fun initView() {
        // Rent uses SortValueForRent, and every other type, the Second default included, uses
        // SortValueForDefault.
        val sortValue = PosterColumnTable.getPosterColumnUserTable().let {
            if (houseType == HouseType.Rent.value) {
                it.SortValueForRent
            } else {
                it.SortValueForDefault
            }
        }
        val list = PosterColumnTable.searchHousePosterHeadName(sortValue)
        mAdapter = HouseListEditAdapter(houseList, list)
        mRvList.layoutManager = LinearLayoutManager(this)
        mRvList.adapter = mAdapter
        mTitleBar.setOnMenuClickListener(object : TitleBar.OnMenuClickListener {
            override fun onClick() {
                // An empty list is never returned; the user stays here and sees a toast.
                if (houseList.size == 0) {
                    ToastUtils.showCenterShortToast(this@HouseEditListActivity, "请添加房源")
                    return
                }
                val intent = Intent()
                intent.putExtra("houseList", houseList)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        mBtAddHouse.setOnClickListener {
            // Enforces the cap of 20: at 19 entries the add screen still opens, and at 20 only the
            // toast shows.
            if (houseList.size >= 20) {
                ToastUtils.showCenterShortToast(this, "最多添加20条房源,长按删除后可继续添加")
                return@setOnClickListener
            }
            SingleHouseAddActivity.entryActivity(
                this,
                houseType,
                entrance,
                houseList,
                2
            )
        }
    }

    companion object {
        fun entryActivity(
            activity: Activity,
            houseList: ArrayList<*>,
            houseType: Int,
            entrance: Int
        ) {
            val intent = Intent(activity, HouseEditListActivity::class.java)
            intent.putExtra("list", houseList)
            intent.putExtra("entrance", entrance)
            intent.putExtra("houseType", houseType)
            // The caller receives the result under request code 3, with the list stored under the
            // "houseList" key.
            activity.startActivityForResult(intent, 3)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK replaces the list, so data must be non-null and carry
        // an ArrayList of HouseListEntity under "house".
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            houseList.clear()
            houseList.addAll(data?.getSerializableExtra("house") as ArrayList<HouseListEntity>)
            mAdapter.notifyDataSetChanged()
        }
    }
}
