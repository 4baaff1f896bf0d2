/*
 * Resolves avatar and image paths into displayable URLs and turns Chinese names into initials.
 * Three in-memory copies of user tables from the greenDAO session (user models for the current
 * company, SNS users, DalvedorUsers) are filled by checkEmpty when headImageUrl runs, patched by
 * updatePhoto and emptied by clear. getPath searches them in priority order and records the result
 * in headerPhotoMap. The path helpers keep local files and http links, and build server URLs for
 * FastDFS style "group" paths and house images, optionally adding the "_400x400.jpg" suffix.
 * converterToFirstSpell strips punctuation and edge whitespace, then keeps one pinyin letter per
 * non-ASCII character.
 */
package com.dalvedor.module.sdk.utils

import android.text.TextUtils

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DalvedorUsersEntity
import com.dalvedor.module.sdk.domain.entity.SNSUsers
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.setting.Session

import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

import org.greenrobot.greendao.query.WhereCondition

/**
 * 头像帮助
 */
class AvatarUtils {
    companion object {
        /**
         * Keyed by user key; holds the last path set by updatePhoto or found by getPath, including
         * an empty string when none was found.
         */
        private val headerPhotoMap: ConcurrentHashMap<String, String> = ConcurrentHashMap()
        /**
         * Copy-on-write lists let lookups iterate while another thread clears or reloads them;
         * each change copies the whole array.
         */
        private val userModels: CopyOnWriteArrayList<UserModelEntity> = CopyOnWriteArrayList()
        private val snsUsers: CopyOnWriteArrayList<SNSUsers> = CopyOnWriteArrayList()
        private val dalvedorUsers: CopyOnWriteArrayList<DalvedorUsersEntity> = CopyOnWriteArrayList()

        /**
         * 查询员工
         */
        private fun getUserModelNow(): List<UserModelEntity> = SQLiteManager.daoSession
            .userModelEntityDao.queryBuilder()
            .where(WhereCondition.StringCondition("T.PKCompany=?", Session.getPKCompany()))
            .list()

        /**
         * 查询联系人
         */
        private fun getSnsUsersNow(): List<SNSUsers> = SQLiteManager.daoSession
            .snsUsersDao.queryBuilder().list()

        /**
         * 查询FoowwUsers
         */
        private fun getDalvedorUsersNow(): List<DalvedorUsersEntity> = SQLiteManager.daoSession
            .dalvedorUsersEntityDao.queryBuilder().list()

        /**
         * 初始化数据
         */
        private fun initData() {
            // Between the clears and the reloads, readers on other threads see empty lists.
            userModels.clear()
            snsUsers.clear()
            dalvedorUsers.clear()
            userModels.addAll(getUserModelNow())
            snsUsers.addAll(getSnsUsersNow())
            dalvedorUsers.addAll(getDalvedorUsersNow())
        }

        /**
         * 更新头像文件
         */
        fun updatePhoto(path: String, pkUser: String) {
            // Only the first matching user model and SNS user is patched, but every DalvedorUser with
            // this key is patched.
            headerPhotoMap[pkUser] = path
            // If the lists are still empty (before the first headImageUrl), nothing is patched,
            // and the later checkEmpty load brings in the database values instead.
            for (model in userModels) {
                if (model.pkUser.toString() == pkUser) {
                    model.photoPath = path
                    break
                }
            }
            for (snsUser in snsUsers) {
                if (snsUser.pkUser == pkUser) {
                    snsUser.headFolder = path
                    break
                }
            }
            dalvedorUsers.forEach {
                if (it.PKDalvedorUser.toString() == pkUser) {
                    it.HeadUrl = path
                }
            }
        }

        /**
         * 清理
         */
        fun clear() {
            // headerPhotoMap is left as is; the next headImageUrl reloads the lists through
            // checkEmpty.
            userModels.clear()
            snsUsers.clear()
            dalvedorUsers.clear()
        }

        /**
         * 根据FastDFS路径获取url
         */
        private fun getUrlByFastDFSPath(path: String, isSmall: Boolean): String {
            // Splits at the first '/': "group1/M00/a.jpg" gives "group1" and "M00/a.jpg", then
            // FILE_SERVER + "group1/M00/a.jpg". A path with no '/' makes indexOf return -1, and
            // substring(0, -1) throws.
            val groupName = path.substring(0, path.indexOf('/'))
            val filePath = path.substring(path.indexOf('/') + 1)
            return (Constants.FILE_SERVER + groupName + "/" + filePath).let {
                // The suffix goes after the existing extension, e.g. "a.jpg" becomes
                // "a.jpg_400x400.jpg".
                if (isSmall) {
                    it + "_400x400.jpg"
                } else {
                    it
                }
            }
        }

        /**
         * 获取小图
         */
        fun getSmall(path: String, isSmall: Boolean): String {
            return if (path.lowercase(Locale.getDefault()).contains("temp")) {
                path
            } else if (path.startsWith("http")) {
                if (isSmall) {
                    path + "_400x400.jpg"
                } else {
                    path
                }
            } else {
                if (isSmall) {
                    Constants.FILE_SERVER + path + "_400x400.jpg"
                } else {
                    Constants.FILE_SERVER + path
                }
            }
        }

        /**
         * 将汉字转成首字母
         */
        @Suppress("DEPRECATION")
        fun converterToFirstSpell(chines: String): String {
            if (TextUtils.isEmpty(chines)) {
                return ""
            }
            val str = trimSpecialCharacter(chines)
            val pinyinBuilder = StringBuilder()
            val chars = str.toCharArray()
            val defaultFormat = HanyuPinyinOutputFormat()
            defaultFormat.caseType = HanyuPinyinCaseType.UPPERCASE
            defaultFormat.toneType = HanyuPinyinToneType.WITHOUT_TONE
            chars.forEach {
                // Characters above code 128 go to pinyin4j, and only the first letter of their
                // first reading is kept, in upper case. Others are copied, so "张三abc" gives
                // "ZSabc". A character with no reading adds nothing.
                if (it.code > 128) {
                    try {
                        val temp = PinyinHelper.toHanyuPinyinStringArray(it, defaultFormat)
                        if (temp?.isNotEmpty() == true) {
                            pinyinBuilder.append(temp[0][0])
                        }
                    } catch (e: BadHanyuPinyinOutputFormatCombination) {
                        // The character is skipped and conversion goes on with the next one.
                        e.printStackTrace()
                    }
                } else {
                    pinyinBuilder.append(it)
                }
            }
            return pinyinBuilder.toString()
        }

        /**
         * 去除特殊字符及首尾空白
         */
        private fun trimSpecialCharacter(str: String): String {
            // Removes ASCII and full-width punctuation, including '_' and '-'; letters, digits and
            // spaces stay.
            val tmp =
                "[`~!@#\$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“。，、？_\\-～]"
            val strs = str.replace(tmp.toRegex(), "")
            var left = 0
            var right = strs.length - 1
            // While flag is false, left skips leading characters with code 32 or less; at the
            // first other character flag turns true and right walks back over trailing ones. "  ab
            // " gives left 2, right 3, so "ab"; an all-blank or empty string gives "".
            var flag = false
            while (left <= right) {
                if ((if (flag) strs[right] else strs[left]).code <= 32) {
                    if (flag) {
                        right--
                    } else {
                        left++
                    }
                } else if (flag) {
                    break
                } else {
                    flag = true
                }
            }
            return strs.subSequence(left, right + 1).toString()
        }

        /**
         * 获取房源图路径
         */
        fun getHouseImageAbsolutePath(pkHouseImage: String, imgPath: String): String {
            //文件不存在
            return if (!File(imgPath).exists()) {
                // A missing path with a '.' is taken as a file under SyncServer/House, with every
                // "big" replaced by "small". Without one it is a folder: imgPath "dir1" and key
                // "7" give "<SyncServer>/House/dir1/house_7_big.jpg".
                if (imgPath.contains(".")) {
                    String.format(
                        "%s/House/%s",
                        Session.SyncServer,
                        imgPath.replace("big", "small")
                    )
                } else {
                    String.format(
                        "%s/House/%s/house_%s_big.jpg",
                        Session.SyncServer,
                        imgPath,
                        pkHouseImage
                    )
                }
            } else {
                imgPath
            }
        }

        /**
         * 获取文件路径
         */
        fun fileUrl(pkHouseImage: String? = null, imgPath: String?, isSmall: Boolean = false): String {
            // Checks in order: empty gives "", an existing local file, an http or https link,
            // "temp", "group" for FastDFS, else a house image path. isSmall only affects the
            // FastDFS branch, and a null pkHouseImage becomes "".
            return if (imgPath.isNullOrEmpty()) {
                ""
            } else {
                //文件本地存在就用本地的文件
                if (File(imgPath).exists()) {
                    imgPath
                } else {
                    if (!imgPath.startsWith("http://") && !imgPath.startsWith("https://")) {
                        if (imgPath.lowercase(Locale.getDefault()).contains("temp")) {
                            imgPath
                        } else if (imgPath.contains("group")) {
                            getUrlByFastDFSPath(imgPath, isSmall)
                        } else {
                            getHouseImageAbsolutePath(pkHouseImage ?: "", imgPath)
                        }
                    } else {
                        imgPath
                    }
                }
            }
        }

        /**
         * 得到用户头像路径
         */
        fun headImageUrl(pkUser: String): String {
            // Gives "" when no source has a path for this user.
            checkEmpty()
            return getPath(pkUser) ?: ""
        }

        /**
         * 加载用户图片
         */
        fun loadPhoto(oldUrl: String): String? {
            return when {
                // Either test keeps the URL; anything else gets the FILE_SERVER prefix, so the
                // result is never null despite the nullable return type.
                oldUrl.contains(".vendor.example") || oldUrl.startsWith("http") -> {
                    oldUrl
                }
                else -> {
                    Constants.FILE_SERVER + oldUrl
                }
            }
        }

        /**
         * 获取头像路径
         */
        private fun getPath(pkUser: String): String? {
            // User models win, then SNS users, then DalvedorUsers. A later source is used only when
            // the earlier ones give no path.
            var url = ""
            if (TextUtils.isEmpty(url)) {
                userModels.find {
                    it.pkUser == pkUser
                }?.let {
                    url = it.photoPath
                }
            }
            if (TextUtils.isEmpty(url)) {
                snsUsers.find {
                    it.pkUser == pkUser
                }?.let {
                    url = it.headFolder
                }
            }
            if (TextUtils.isEmpty(url)) {
                dalvedorUsers.find {
                    it.PKDalvedorUser == pkUser
                }?.let {
                    url = it.HeadUrl
                }
            }
            // Empty results are recorded too.
            headerPhotoMap[pkUser] = url
            return url
        }

        /**
         * 为空时加载数据
         */
        private fun checkEmpty() {
            // Each list is reloaded on its own and only when empty, so a table whose query returns
            // nothing is queried again on every headImageUrl call.
            if (userModels.isEmpty()) {
                userModels.addAll(getUserModelNow())
            }
            if (snsUsers.isEmpty()) {
                snsUsers.addAll(getSnsUsersNow())
            }
            if (dalvedorUsers.isEmpty()) {
                dalvedorUsers.addAll(getDalvedorUsersNow())
            }
        }
    }
}
