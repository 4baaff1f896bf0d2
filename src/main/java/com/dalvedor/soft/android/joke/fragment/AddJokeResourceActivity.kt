package com.dalvedor.soft.android.joke.fragment

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.apis.joke.JokeGroupModel
import com.dalvedor.module.sdk.net.apis.joke.JokeSourceApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.popupwindow.PopupWindowHelper
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SoftInputUtil
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Utility.ImageLoad.ImageLoader
import com.dalvedor.soft.android.joke.adapter.AddJokeSortAdapter
import com.dalvedor.soft.android.joke.adapter.JokeSortAdapter
import com.dalvedor.soft.android.joke.event.JumpToCompanyResourceEvent
import com.google.gson.Gson
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_add_joke_resource.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus

/**
 * Screen for composing a joke entry from up to 300 characters of text and at most one picture,
 * filed under a group picked from a four-column grid, then posted as JSON to the CMS server.
 */
class AddJokeResourceActivity : BaseLoadingActivity() {
    /**
     * Shows the company's joke groups. After getJokeGroup succeeds, its last item is the
     * placeholder named "add" with id 0.
     */
    lateinit var addJokeSortAdapter: AddJokeSortAdapter
    /**
     * Backing list kept at the same indices as the adapter data. It is assigned only when
     * getJokeGroup succeeds, and the add-group and delete-group callbacks read it, so they need
     * that load to have finished.
     */
    lateinit var jokeGroupModel: MutableList<JokeGroupModel>
    /**
     * Together with groupName, this holds the user's pick while isChange is true. When isChange is
     * false, the save handler overwrites both from the first adapter item.
     */
    private var selectJokeGroupID = 0
    private var groupName = ""
    /**
     * Becomes true on any tap in the group grid. It is reset to false only when the picked group
     * is deleted.
     */
    var isChange = false
    /**
     * Stays empty until an upload returns a path; it is then Constants.FILE_SERVER plus that path.
     * It is sent as imageUrl and cleared by the delete icon.
     */
    private var imagePath = ""
    /**
     * Set as soon as a picture is shown, before its upload finishes. While it is true, tapping the
     * photo does not open the picker again.
     */
    private var isPhoto = false
    /**
     * Built once in initPermission and reused for every photo tap.
     */
    private var easyPermission: EasyPermission? = null

    //选择图库弹框对象
    private var mPopHelper: PopupWindowHelper? = null

    override fun getLayoutId(): Int {
        return com.dalvedor.soft.android.Presentation.R.layout.activity_add_joke_resource
    }

    /**
     * The adapter must exist before getJokeGroup's response fills it and before onClick registers
     * listeners on it.
     */
    override fun initView() {
        addJokeSortAdapter = AddJokeSortAdapter()
        rl_add_joke_resort.layoutManager = GridLayoutManager(this, 4)
        rl_add_joke_resort.adapter = addJokeSortAdapter
        initPermission()
        getJokeGroup()
       onClick()
    }

    /**
     * Asks for storage read and write permission. Only a grant reaches showPopWindow, so the
     * gallery opens only after access is confirmed.
     */
    private fun initPermission() {
        val perms =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        val tip = "示例应用需要存储权限"
        val rationale =
            "示例应用需要存储权限，以便您能够通过选择相册图片进行配图；拒绝或取消授权将影响以上功能，不影响使用其他服务"
        val alertInfo = PermissionAlertInfo(tip, rationale)
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_STORAGE_PERMISSION)
            .mAlertInfo(alertInfo)
            .setAutoOpenAppDetails(true)
            .mPerms(*perms)
            .mResult(object : EasyPermissionResult() {
                // Runs once the permission is granted; this is the only path to the picker popup.
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    showPopWindow()
                }

                // This override and the ones below only defer to the library's base behavior.
                override fun onPermissionsDismiss(requestCode: Int, permissions: List<String?>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: kotlin.Int, permissions: kotlin.collections.List<kotlin.String?>): kotlin.Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
    }

    private fun onClick() {
        // Back asks for confirmation and finishes only on the positive button; the negative button
        // just leaves the dialog to close.
        title_bar_add_joke.setOnBackClickListener {
            DalvedorMaterialDialog.Builder(this)
                .content("当前信息未保存，是否确认返回？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive { dialog ->
                    dialog.dismiss()
                    finish()
                }
                .build().show()
        }

        ivAddJokePhoto.setOnClickListener {
            // Once a picture is shown, the delete icon must be used before another can be chosen.
            if (!isPhoto) {
                easyPermission?.requestPermission()
            }
        }

        joke_save.setOnClickListener {
            // Both empty means nothing to post. imagePath is still empty while an upload is in
            // flight, so a picture that is shown but not yet uploaded counts as no picture here.
            if (imagePath.isEmpty()&&mEtJokeDescription.text.toString().isEmpty()) {
                "文案与配图不可同时为空".toast()
            } else {
                val map: MutableMap<String, Any> = mutableMapOf()
                // createTime is the device's current local time with second precision.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date(System.currentTimeMillis())
                val createTime = sdf.format(date)
                // With no explicit pick, the first group is used. If the adapter is empty, the
                // previous values (initially 0 and "") are sent.
                if (!isChange && addJokeSortAdapter.data.isNotEmpty()) {
                    groupName = addJokeSortAdapter.data[0].groupName
                    selectJokeGroupID = addJokeSortAdapter.data[0].jokeGroupID
                }
                // Sending jokeID 0 marks a new entry.
                map["jokeID"] = 0
                map["jokeGroupID"] = selectJokeGroupID
                map["groupName"] = groupName
                map["jokeContent"] = mEtJokeDescription.text.toString()
                map["imageUrl"] = imagePath
                map["currency"] = 0
                map["pkUser"] = Session.getPKUser()
                map["pkCompany"] = Session.getPKCompany()
                map["userName"] = Session.getUserName()
                map["createTime"] = createTime
                val MEDIA_TYPE_JSON = "application/json;charset=utf-8".toMediaTypeOrNull()
                val gsonData = Gson().toJson(map)
                val body = gsonData.toRequestBody(MEDIA_TYPE_JSON)
                // The request runs on the io scheduler and its result is handled on the main
                // thread. On success it posts JumpToCompanyResourceEvent to EventBus subscribers
                // and closes the screen. On failure it shows the server's message when there is
                // one.
                ApiManager.getInstance().getApiMenu(
                    Constants.CMS_SERVER,
                    JokeSourceApi::class.java
                ).addJoke(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { jokeSourceBean ->
                        if (jokeSourceBean.isOk) {
                            "已成功添加到公司段子中".toast()
                            EventBus.getDefault().post(JumpToCompanyResourceEvent())
                            finish()
                        } else {
                            jokeSourceBean.msg?.let {
                                it.toast()
                            }

                        }
                    }
                    .subscribe(RxKtSchedulers.getObservable())
            }
        }

        ivJokeDelete.setOnClickListener {
            // Clears both the shown picture and the uploaded URL, so the next save carries no
            // image.
            isPhoto = false
            ivJokeDelete.visibility = View.GONE
            imagePath = ""
            ivAddJokePhoto.setImageResource(com.dalvedor.dynamic.R.drawable.add_joke_photo)
        }

        addJokeSortAdapter.setOnSelectedChangeListener(
            object : JokeSortAdapter.OnSelectedChangeListener {
                // Tapping the selected item only clears its flag; selectJokeGroupID and groupName
                // keep that pick, and save still sends it. Tapping another item clears every flag
                // and records the new pick.
                override fun onChange(listItem: JokeGroupModel) {
                    isChange = true
                    if (listItem.isSelect) {
                        listItem.isSelect = false
                    } else {
                        addJokeSortAdapter.data.forEach {
                            it.isSelect = false
                        }
                        listItem.isSelect = true
                        selectJokeGroupID = listItem.jokeGroupID
                        groupName = listItem.groupName
                    }
                    // A full rebind is needed because the flags of several items may have changed.
                    addJokeSortAdapter.notifyDataSetChanged()
                }
            })


        // Two child views are handled: iv_add_sort opens the new-group dialog, and
        // iv_add_sort_delete removes the group at position.
        addJokeSortAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.dalvedor.soft.android.Presentation.R.id.iv_add_sort) {
                val dialogFragment =
                    AddTagDialogFragment()
                dialogFragment.show(supportFragmentManager, "addTag")
                dialogFragment.setOnButtonClickListener(object :
                    AddTagDialogFragment.OnButtonClickListener {
                    override fun onPositiveClick(text: String, id: Int) {
                        // Only the dialog's positive button creates a group.
                        if (id == com.dalvedor.soft.android.Presentation.R.id.mTvAddPositive) {
                            val map: MutableMap<String, Any> = mutableMapOf()

                            map["jokeGroupID"] = Session.getPKUser()
                            map["groupName"] = text
                            map["pkUser"] = Session.getPKUser()
                            map["pkCompany"] = Session.getPKCompany()
                            map["count"] = 0
                            val MEDIA_TYPE_JSON = "application/json;charset=utf-8".toMediaTypeOrNull()
                            val gsonData = Gson().toJson(map)
                            val body = gsonData.toRequestBody(MEDIA_TYPE_JSON)
                                ApiManager.getInstance().getApiMenu(
                                    Constants.CMS_SERVER,
                                    JokeSourceApi::class.java
                                ).addCompanyJokeGroup(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext { bean ->
                                    if (bean.isOk) {
                                        // Inserting at size - 1 keeps the "add" placeholder last.
                                        // For example, [A, B, add] becomes [A, B, New, add]. The
                                        // new group's id is read from the response data as a
                                        // number.
                                        jokeGroupModel.add(
                                            jokeGroupModel.size - 1,
                                            JokeGroupModel(
                                                (bean.data!! as Number).toInt(),
                                                text,
                                                Session.getPKUser(),
                                                Session.getPKCompany(),
                                                0,
                                                false
                                            )
                                        )
                                        // Rebuilds the adapter data from the backing list. The
                                        // first item is marked again only if the user has not
                                        // picked a group yet.
                                        addJokeSortAdapter.data.clear()
                                        addJokeSortAdapter.addData(jokeGroupModel)
                                        if (!isChange) {
                                            addJokeSortAdapter.data[0].isSelect = true
                                        }
                                        addJokeSortAdapter.notifyDataSetChanged()
                                        SoftInputUtil.hideSoftInput(this@AddJokeResourceActivity, mEtJokeDescription)

                                    } else {
                                       bean.msg?.let {
                                           it.toast()
                                       }
                                    }
                                }
                                .subscribe(RxKtSchedulers.getObservable())
                        }
                    }
                })

            } else if (view.id == com.dalvedor.soft.android.Presentation.R.id.iv_add_sort_delete) {
                // This item is read from the data at click time, and the same position is later
                // used to remove it from both lists.
                val datas = (adapter as AddJokeSortAdapter).data[position]
                // Groups that still hold items are refused on the client, without a request.
                if (datas.count > 0){
                    "当前分类下存在素材，请先删除素材".toast()
                }else{
                    ApiManager.getInstance().getApiMenu(
                        Constants.CMS_SERVER,
                        JokeSourceApi::class.java
                    )
                        .deleteCompanyJokeGroup(datas.jokeGroupID, Session.getPKCompany())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { jokeSourceBean ->
                            if (jokeSourceBean.isOk) {
                                // The item is removed from the adapter and from jokeGroupModel at
                                // the same index to keep the two lists aligned.
                                addJokeSortAdapter.remove(position)
                                jokeGroupModel.removeAt(position)
                                // If the user's own pick was deleted, selection falls back to the
                                // first remaining item and to the default path used by save.
                                if (isChange && datas.jokeGroupID == selectJokeGroupID) {
                                    isChange = false
                                    addJokeSortAdapter.data.firstOrNull()?.isSelect = true
                                    addJokeSortAdapter.notifyDataSetChanged()
                                }
                                // Rebinds the items that shifted up. For example, deleting index 1
                                // of 5 leaves 4 items and rebinds the range starting at 1 with
                                // count 3.
                                addJokeSortAdapter.notifyItemRangeChanged(
                                    position,
                                    addJokeSortAdapter.data.size - position
                                )
                            } else {
                                jokeSourceBean.msg?.let {
                                    it.toast()
                                }
                            }
                        }
                        .subscribe(RxKtSchedulers.getObservable())
                }

            }
        }
        // The cap matches the "/300" counter below.
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        mEtJokeDescription.filters = filters
        mEtJokeDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The counter shows the current length, for example "42/300" for 42 characters.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mEtJokeDescription.text.toString().length.let {
                    tv_joke_text_count.text = "$it/300"
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Loads type 1 groups for the current company and appends the placeholder at the end. With an
     * empty server list, index 0 is the placeholder itself. On a failed response, nothing is
     * filled in.
     */
    private fun getJokeGroup() {
        ApiManager.getInstance().getApiMenu(
            Constants.CMS_SERVER,
            JokeSourceApi::class.java
        ).getJokeGroups(1, Session.getPKCompany()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { jokeSourceBean ->
                if (jokeSourceBean.isOk) {
                    // The response data is cast directly to a mutable list, and the placeholder is
                    // added to that same list.
                    jokeGroupModel = jokeSourceBean.data!! as MutableList<JokeGroupModel>
                    jokeGroupModel.add(
                        jokeGroupModel.size,
                        JokeGroupModel(0, "add", Session.getPKUser(), Session.getPKCompany(), 0, false)
                    )
                    addJokeSortAdapter.addData(jokeGroupModel)
                    // The first group is shown as selected by default, which matches the fallback
                    // in the save handler.
                    addJokeSortAdapter.data[0].isSelect = true
                    addJokeSortAdapter.notifyDataSetChanged()
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun showPopWindow() {
        // The popup is created once, with a single local-photo entry, and reused on later taps.
        if (mPopHelper == null) {
            mPopHelper =
                PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop)
            mPopHelper?.removeBottomTitle()
            mPopHelper?.onlyOneItem("本地照片") { _: View? -> openLocalImages() }
        }
        mPopHelper?.showPopupBottom()
    }


    /**
     * 打开本地图片
     */
    private fun openLocalImages() {
        // LOCAL_PHOTO routes the picked result back to onActivityResult.
        PictureSelectorHelper.openGallery(
            this,
            1,
            LOCAL_PHOTO
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the gallery request is handled, and only the first returned path is used. A null
        // path is ignored.
        if (requestCode == LOCAL_PHOTO) {
            val result: Array<String?> = ImageUtil.getRealPathFromAlbum(data)
            val path = result[0]
            if (path != null) {
                // The picked image is processed in the background, and the resulting file path is
                // passed to compressResultHandle.
                ImageProcessor.processImageAsync(
                    this,
                    path
                ) { result -> compressResultHandle(result) }
            }
        }
    }


    /**
     * 处理压缩结果
     * @param path String?
     */
    private fun compressResultHandle(path: String?) {
        // A missing result leaves the current picture and upload state untouched.
        if (path == null || !File(path).exists()) {
            "该图片已损坏!".toast()
            return
        }
        val file = File(path)

        // The preview is an 80 dp square, converted to pixels for the current screen.
        val size = DisplayUtil.dip2px(this, 80F)
        ImageLoader.getInstance()
            .load(file)
            .resize(size, size)
            .centerCrop()
            .into(ivAddJokePhoto)
        ivJokeDelete.visibility = View.VISIBLE
        // The picture counts as chosen from here on, while imagePath is set only when the upload
        // below returns.
        isPhoto = true
        uploadJokeImage(file)

    }

    //文件上传
    private fun uploadJokeImage(file: File) {
        if (file.exists()) {
            // Multipart form with a FileExt field and the file sent under the part name "thumb".
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

                .addFormDataPart("FileExt", "jpg")
                .addFormDataPart(
                    "thumb", file.name,
                    file.asRequestBody("image/*".toMediaTypeOrNull())
                )
            FileUploadApiManager.getInstance()
                .houseFileUploadService
                .uploadAccessoryFile(builder.build())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // A failed upload or an empty result leaves imagePath empty, so save treats
                    // the post as having no image.
                    if (it.isOk && it.data != null) {
                        imagePath = Constants.FILE_SERVER + it.data!!.path
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
        }
    }

    companion object {
        /**
         * Request code for the gallery, which onActivityResult checks.
         */
        private const val LOCAL_PHOTO = 110
        /**
         * Request code of the storage permission asked in initPermission.
         */
        private const val REQUEST_STORAGE_PERMISSION = 100
    }
}
