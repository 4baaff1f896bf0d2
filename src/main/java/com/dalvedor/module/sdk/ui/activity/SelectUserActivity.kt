/*
 * Lists users from the local database so one can be picked, and returns the choice to the caller.
 * enterSelectUserActivity starts it with the enterType and delete extras. Each change to the
 * search box sets keyword and reruns query. An empty keyword uses a filtered UserModel query
 * through Rx, and a non-empty keyword runs raw SQL directly. Both paths end in
 * dealWithSearchResult, which reorders the list and refreshes the adapter. That adapter shares the
 * userModels list.
 */
package com.dalvedor.module.sdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.extensions.getDrawableCompat
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import io.reactivex.Observable
import java.io.Serializable
import java.util.Locale

class SelectUserActivity : BaseLoadingActivity() {

  private var selectUserAdapter: SelectUserAdapter? = null
  /**
   * A value of 1 changes the title and keeps the current user in keyword results.
   */
  private var enterType = 0
  /**
   * The adapter holds this same list instance, so it is refilled in place instead of being
   * replaced.
   */
  private val userModels = mutableListOf<UserModelEntity>()
  /**
   * When true, and no keyword is typed, a fixed "please choose" entry is put at the top of the
   * list.
   */
  private var delete = false

  override fun getLayoutId(): Int {
    return R.layout.activity_common_recycler_list
  }

  override fun initView() {
    enterType = intent.getIntExtra("enterType", 0)
    delete = intent.getBooleanExtra("delete", false)
    if (enterType == 1) {
      findViewById<TitleBar>(R.id.title_bar).setTitleText("选择相关方")
    }
    selectUserAdapter = SelectUserAdapter(userModels).apply {
      setOnClickListener {
        val intent = Intent()
        intent.putExtra(USER_MODEL_KEY, it as Serializable)
        // The caller receives result code 1 and reads the chosen entity from the USER_MODEL_KEY
        // extra.
        setResult(1, intent)
        finish()
      }
    }
    val rvList = findViewById<RecyclerView>(R.id.rvList)
    rvList.layoutManager = LinearLayoutManager(this)
    val decoration = DividerItemDecoration(
        this, DividerItemDecoration.VERTICAL)
    decoration.setDrawable(this@SelectUserActivity.getDrawableCompat(R.drawable.bg_horizontal_divider)!!)
    rvList.addItemDecoration(decoration)
    rvList.adapter = selectUserAdapter
  }

  override fun initData(savedInstanceState: Bundle?) {
    query()
  }

  private fun query() {
    if (keyword?.isEmpty() == true) {
      Observable.fromCallable {
        // String.format turns %% into a literal %, which becomes the LIKE wildcard; the company
        // and role values are formatted straight into the SQL text.
        val s = String.format(
            "where PKCompany='%s' and PKDalvedorRole<>'%s'" + " and Username<>'网站委托' and Enabled=1 and DeleteStatus=0 AND UserName NOT LIKE '%%(删)' " +
                "order by UserPinyin asc", Session.getPKCompany(),
            "de835976-e226-434e-91d8-1c19481c5abc")
        UserModel.queryUserModelWhere(s)
      }.compose(RxKtSchedulers.transform(this@SelectUserActivity))
          .doOnNext {
            // The keyword is checked again because typing may have happened while this query ran;
            // without the check, late results for an empty keyword would overwrite the keyword
            // results.
            if (keyword.isEmpty()) {
              dealWithSearchResult(it)
            }
          }.subscribe(RxKtSchedulers.getObservable())
    } else {
      // The keyword search runs synchronously on the calling thread, with no Rx.
      val users = queryKeyword(keyword).toMutableList()
      dealWithSearchResult(users)
    }
  }

  /**
   * Reorders the list in place first, then copies it into the adapter's list.
   */
  private fun dealWithSearchResult(usersList: MutableList<UserModelEntity>) {
    dealUserList(usersList)
    userModels.clear()
    userModels.addAll(usersList)
    selectUserAdapter!!.notifyDataSetChanged()
  }

  private fun dealUserList(users: MutableList<UserModelEntity>) {
    // Stays -1 when the current user is absent; if several rows match, the last one wins.
    var currentUser = -1
    for (i in users.indices) {
      if (Session.getPKUser() == users[i].pkUser) {
        currentUser = i
      }
    }
    // Index 0 needs no move. Example: [a,b,c,me] becomes [me,a,b,c].
    if (currentUser > 0) {
      val currentModel = users[currentUser]
      users.remove(currentModel)
      users.add(0, currentModel)
    }
    // Inserted after the move, so the empty choice sits above the current user.
    if (TextUtils.isEmpty(keyword) && delete) {
      var emptyModel = UserModelEntity()
      emptyModel.pkUser = "00000000-0000-0000-0000-000000000000"
      emptyModel.userName = "请选择"
      users.add(0, emptyModel)
    }
  }

  private var keyword: String = ""
  override fun initEvent() {
    findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        keyword = s.toString()
        query()
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      }
    })
  }

  private fun queryKeyword(keyword: String): List<UserModelEntity> {
    // If turnKeyword yields an empty string, no SQL runs and an empty list is returned.
    val turnKeyword = SQLiteManager.turnKeyword(keyword)
    val userModels = mutableListOf<UserModelEntity>()
    if (turnKeyword.isNotEmpty()) {
      val pkCompany = Session.getPKCompany()
      val pkDalvedorRole = "de835976-e226-434e-91d8-1c19481c5abc".lowercase(Locale.getDefault())
      // The surrounding % wildcards match the keyword anywhere in each of the four columns.
      val likeKeyword = "%$turnKeyword%"
      // The order must match the ? placeholders: four LIKE patterns, then company, role, and
      // optionally the current user.
      val queryArgs = mutableListOf(
          likeKeyword, likeKeyword, likeKeyword, likeKeyword,
          "$pkCompany", pkDalvedorRole
      )
      var querySql = """
                select * from UserModel u
                where (u.Telephone like ? 
                or u.Cellphone like ? 
                or u.ContactCellphone like ? 
                or u.UserName like ?)
                and u.PKCompany=?
                and u.UserName!='网站委托' 
                and u.UserName NOT LIKE '%%(删)'
                and u.PKDalvedorRole != ?
            """
      // Excludes the current user unless enterType is 1. The appended clause starts with "and" and
      // relies on the trailing whitespace of the text above it.
      if (enterType != 1) {
        querySql += "and u.PKUser!=?"
        queryArgs.add("${Session.getPKUser()}")
      }
      querySql += " order by u.UserPinyin"
      val database = SQLiteManager.getDaoSession().database
      // use closes each cursor, including the nested department cursor, after reading.
      database.rawQuery(querySql, queryArgs.toTypedArray()).use { cursor ->
        while (cursor.moveToNext()) {
          // readEntity maps columns from offset 0, following the column order returned by select
          // *.
          val userModelEntity = SQLiteManager.getDaoSession().userModelEntityDao
              .readEntity(cursor, 0)
          // One extra lookup runs per user row to fill in the department name; when no row
          // matches, departmentName is left unchanged.
          val sql = "SELECT DepartmentName FROM CompanyDepartments " +
              "WHERE PKCompanyDepartment=?"
          database.rawQuery(sql, arrayOf("${userModelEntity.pkCompanyDepartment}")).use { curDepartment ->
            if (curDepartment.moveToNext()) {
              userModelEntity.departmentName = curDepartment.getString(0)
            }
          }
          userModels.add(userModelEntity)
        }
      }
    }
    return userModels
  }

  companion object {
    const val USER_MODEL_KEY = "userModelEntity"
    /**
     * The result comes back through the caller's onActivityResult, with the given requestCode.
     */
    fun enterSelectUserActivity(
        activity: Activity,
        enterType: Int,
        delete: Boolean,
        requestCode: Int
    ) {
      val intent = Intent(activity, SelectUserActivity::class.java)
      intent.putExtra("enterType", enterType)
      intent.putExtra("delete", delete)
      activity.startActivityForResult(intent, requestCode)
    }
  }
}
