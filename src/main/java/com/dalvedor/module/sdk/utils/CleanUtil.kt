/*
 * Wipes this app's local data while keeping the saved login. cleanAll asks the user to confirm. On
 * confirm, it writes the phone number and password as JSON to accountInfo.txt in the AndroidSoft
 * folder under the external files dir, empties that folder, then runs "pm clear" on the package.
 * The other public methods clear one storage area each, and cleanApplicationData runs them in a
 * fixed order. All file removal goes through deleteFilesByDirectory, which recurses depth-first
 * and skips files named accountInfo.txt or androidInfo.txt.
 */
package com.dalvedor.module.sdk.utils

import android.Manifest
import android.content.Context
import android.os.Environment
import android.util.Log

import com.dalvedor.module.sdk.domain.model.AccountInfo
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.google.gson.Gson
import com.zyq.easypermission.EasyPermissionHelper

import java.io.File

/**
 * The property context drives the dialog, toasts and paths in cleanAll and saveAccount; methods
 * with their own context parameter use that argument instead.
 */
class CleanUtil(val context: Context) {

    fun cleanAll(){
        DalvedorMaterialDialog.Builder(context)
                .title("警告")
                .isCancelable(false)
                .content("即将删除本地全部数据,仅保留账号、密码(请保持读写文件权限开启),是否继续?")
                .positiveText("继续")
                .onPositive{
                    dialog ->
                    dialog.dismiss()
                    // If either storage permission is missing, saving and folder deletion are
                    // skipped, but "pm clear" below still runs.
                    val flag=EasyPermissionHelper.getInstance()
                            .hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    if (flag){
                        // Saving first puts a fresh accountInfo.txt in the folder, and the
                        // deletion then skips it by name; the folder itself stays because it still
                        // holds that file.
                        saveAccount()
                        val appDir=File(context.getExternalFilesDir(null),"AndroidSoft")
                        deleteFilesByDirectory(appDir)
                    }
                    // Runs in every confirm path, even when saving failed; the process result is
                    // not checked.
                    Runtime.getRuntime().exec("pm clear ${context.packageName}")
                }
                .negativeText("取消")
                .onNegative{
                    dialog ->
                    dialog.dismiss()
                }
                .build().show()
    }

    private fun saveAccount(){
        //判断SDCard是否存在
        val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        if (sdCardExist) {
            try {
                val path="${context.getExternalFilesDir(null)?.path}/AndroidSoft"
                //目录文件夹
                val appFile=File(path)
                val accountFile=File(path,"accountInfo.txt")
                // An old account file is deleted and recreated so the JSON fully replaces it; a
                // missing folder is created first.
                if (appFile.exists()){
                    if (accountFile.exists()){
                        accountFile.delete()
                    }
                }else{
                    appFile.mkdirs()
                }
                //添加新的信息
                accountFile.createNewFile()
                val loginSp=SharePrefManager.getLoginSp()
                val json = Gson().toJson(AccountInfo(loginSp.Cellphone, loginSp.UserPassword))
                accountFile.writeText(json)
            } catch (e : Exception) {
                ToastUtils.showWarnMsg(context, "保存账户信息失败，请重新输入用户名和密码登录")
            }

        } else
            ToastUtils.showWarnMsg(context, "未挂载SDCard，请重新输入用户名和密码登录")
    }

    /**
     * 清除内部缓存
     * context.cacheDir
     *
     * @param context
     * @return 清除是否成功
     */
    fun cleanInternalCache(context: Context): Boolean {
        return deleteFilesByDirectory(context.cacheDir)
    }

    /**
     * 清除所有数据库
     * context.databaseList()
     *
     * @param context
     * @return 清除是否成功
     */
    fun cleanDatabases(context: Context): Boolean {
        var success = true
        val dbList = context.databaseList()
        // An empty list is logged and still counts as success.
        if (dbList.size == 0)
            Log.e("CleanDalvedor", "dbList is empty")
        else
            for (dbName in dbList) {
                // A failed delete does not stop the loop; one failure makes the whole result
                // false.
                if (!context.deleteDatabase(dbName)) {
                    Log.e("CleanDalvedor", "Unable to delete database $dbName.")
                    success = false
                }
            }
        return success
    }

    /**
     * 清除SharedPreferences
     *
     * @param context
     * @return 清除是否成功
     */
    fun cleanSharedPreference(context: Context): Boolean {
        // Any exception from clearing is reported as false instead of thrown.
        try {
            SharedPrefUtils.clearSp(context)
            return true
        } catch (e: Exception) {
            return false
        }

    }

    /**
     * 按名字清除本应用数据库
     *
     * @param context
     * @param dbName
     * @return 清除是否成功
     */
    fun cleanDatabaseByName(context: Context, dbName: String): Boolean {
        return context.deleteDatabase(dbName)
    }

    /**
     * 清除/data/data/<package name>/files下的内容
     * context.getFilesDir()
     * @param context
     * @return 清除是否成功
     */
    fun cleanFiles(context: Context): Boolean {
        return deleteFilesByDirectory(context.filesDir)
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/<package name>/cache)
     *
     * @param context
     * @return 清除是否成功
     */
    fun cleanExternalCache(context: Context): Boolean {
        // Unmounted storage counts as success; a null externalCacheDir also returns true through
        // deleteFilesByDirectory.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
            deleteFilesByDirectory(context.externalCacheDir)
        else
            true
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删。
     *
     * @param filePath
     * @return 清除是否成功
     */
    fun cleanCustomCache(filePath: String): Boolean {
        return deleteFilesByDirectory(File(filePath))
    }

    /**
     * 清除本应用所有数据库(/data/data/<package name>/databases)
     * 清除/data/data/<package name>/files下的内容
     * 清除外部cache下的内容(/mnt/sdcard/android/data/<package name>/cache)
     * 清除/data/data/<package name>/cache下的内容
     * 清除SharedPreferences
     *
     * @param context
     */
    fun cleanApplicationData(context: Context, vararg filePath: String) {
        // Each step runs whatever the earlier results were; results are only logged, and custom
        // paths are cleared last.
        var success = cleanInternalCache(context)
        printCleanResult("internalCache", success)
        success = cleanExternalCache(context)
        printCleanResult("externalCache", success)
        success = cleanDatabases(context)
        printCleanResult("databases", success)
        success = cleanSharedPreference(context)
        printCleanResult("sp", success)
        success = cleanFiles(context)
        printCleanResult("files", success)
        for (file in filePath) {
            success = cleanCustomCache(file)
            printCleanResult(file, success)
        }
    }

    fun printCleanResult(name: String, success: Boolean) {
        Log.e("CleanDalvedor", "-------- $name clean " + if (success) "success" else "failed")
    }

    /**
     * 递归的删除目录下的所有文件及子目录下所有文件
     * @param dir 将要删除的文件目录
     * @return boolean Returns "true" if all deletions were successful.
     * If a deletion inside the directory fails, the method stops attempting to
     * delete and returns "false".
     */
    fun deleteFilesByDirectory(dir: File?): Boolean {
        // Children go first because File.delete fails on a non-empty directory. Example: folder A
        // holds b.log and accountInfo.txt, so b.log is deleted, accountInfo.txt is kept and
        // returns true, then A.delete() fails and the call returns false.
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteFilesByDirectory(File(dir, children[i]))
                // The first failed child ends the walk, so later siblings are left in place.
                if (!success) {
                    return false
                }
            }
        }
        // 不存在的文件视为已删除
        if (dir != null && !dir.exists()) {
            Log.e("CleanDalvedor", dir.name + " " + "not exists")
            return true
        }
        // 保留账号信息文件
       var accountInfo=dir!=null && arrayOf("androidInfo.txt","accountInfo.txt").contains(dir.name)
        if (accountInfo){
            return true
        }
        Log.e("CleanDalvedor", "delete " + dir?.name)
        // A null dir reaches here and returns true.
        return dir?.delete() ?: true
    }

}
