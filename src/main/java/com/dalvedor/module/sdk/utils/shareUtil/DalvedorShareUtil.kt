/*
 * Builds and shows a bottom share sheet and sends each tapped entry to a callback the caller
 * supplied. Callers fill a Channel step by step: each add method appends one fixed entry to its
 * list and stores a callback for it. build then constructs DalvedorShareUtil, whose init
 * immediately creates the sheet from that list, the item count and showPoster, and shows it. A tap
 * dismisses the sheet, finds the entry by its key and runs the matching callback, except that a
 * WeChat friend tap first passes a time check kept in SharePrefManager.
 */
package com.dalvedor.module.sdk.utils.shareUtil

import android.app.Activity
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.bottomdialog.ShareBottomDialog
import com.dalvedor.module.sdk.ui.bottomdialog.ShareDataBean
import com.dalvedor.module.sdk.utils.SharePrefManager
import java.util.Date

/**
 * Exposes no methods of its own; all work runs from init, so constructing an instance is what
 * shows the sheet.
 */
class DalvedorShareUtil(channel: Channel,showPoster:Boolean) {
    init {
        initDialog(channel,showPoster)
    }
    /**
     * Reads the Channel only here, so add or rename calls made on the Channel after build do not
     * change a sheet that is already shown.
     */
    private fun initDialog(channel: Channel,showPoster: Boolean) {
        val shareList = channel.shareChannelList

        val showDialog = ShareBottomDialog(channel.context)
        // Entries appear in the order their add methods were called. If the same add method ran
        // twice, its entry is in the list twice.
        val bottomDialog = showDialog.createDialog(shareList,channel.itemCount,showPoster)
        bottomDialog
                .setOnItemSelectListener(object : ShareBottomDialog.OnItemSelectListener {
                    override fun onItemSelectListener(itemKey: ShareDataBean) {
                        // Dismissal is requested before dispatch, for every tapped entry,
                        // including one whose key matches no branch.
                        showDialog.dismiss()
                        // Keys are compared as strings against this Channel's own beans, and the
                        // first matching branch wins. There is no else branch, so an unknown key
                        // does nothing. A callback left null is skipped by the safe call, so the
                        // tap only closes the sheet.
                        when (itemKey.key) {
                            channel.friend.key -> {
                                channel.friendClickListener?.invoke()
                            }
                            channel.weChat.key -> {
                                // Only the WeChat friend entry is not invoked directly; it goes
                                // through the interval check first.
                                onWeChatIntercept(channel)
                            }
                            channel.weChatCircle.key -> {
                                channel.weChatCircleClickListener?.invoke()
                            }
                            channel.qq.key -> {
                                channel.qqClickListener?.invoke()
                            }
                            channel.qqZone.key -> {
                                channel.qqZoneClickListener?.invoke()
                            }
                            channel.weiBo.key -> {
                                channel.weiBoClickListener?.invoke()
                            }
                            channel.copy.key -> {
                                channel.copyClickListener?.invoke()
                            }
                            channel.shortMessage.key -> {
                                channel.shortMessageClickListener?.invoke()
                            }
                            channel.housePoster.key -> {
                                channel.housePosterClickListener?.invoke()
                            }
                            channel.multiImage.key -> {
                                channel.multiImageClickListener?.invoke()
                            }
                            channel.copyHouse.key -> {
                                channel.copyHouseClickListener?.invoke()
                            }
                            channel.douYin.key -> {
                                channel.douYinClickListener?.invoke()
                            }
                            channel.other.key -> {
                                channel.otherClickListener?.invoke()
                            }
                            channel.local.key -> {
                                channel.localClickListener?.invoke()
                            }
                            channel.housePosterMenu.key->{
                                channel.housePosterMenuClickListener?.invoke()
                            }
                        }
                    }
                })
                .show()
        // Runs after show(), once per build. It assigns even when shareListener is null, so
        // building a Channel without addShareCallBack clears whatever an earlier build stored on
        // ToShare.
        ToShare.onShareCallBack = channel.shareListener
    }

    /**
     * 微信好友分享拦截和提示
     */
    private fun onWeChatIntercept(channel: Channel) {
        // Holds the seconds value saved at the end of the previous WeChat friend tap, read before
        // it is overwritten below.
        val firstClickWeChat = SharePrefManager.firstClickWeChat
        val date = Date()
        // Integer division turns milliseconds into whole seconds, the same unit that is saved
        // afterwards.
        val currTimeSeconds = date.time / 1000
        // 距上次点击不超过10s时弹出提示，微信限制了第三方APP对微信好友分享数据的频率
        if (currTimeSeconds - firstClickWeChat <= 10) {
            // Example: saved 1000, now 1008, so the difference 8 is at most 10 and the prompt is
            // shown. Now 1011 gives 11, which skips the prompt. A clock set backwards gives a
            // negative difference, which also prompts.
            DalvedorMaterialDialog.Builder(channel.context)
                    .title("提示")
                    .content("微信平台限制了第三方APP对微信好友分享数据的频率，建议每次分享时间隔超过10s；否则可能客户看不到您分享的数据。")
                    .negativeText("知道了")
                    .positiveText("继续分享")
                    .onNegative {
                        // The negative button only closes the prompt, so the WeChat callback is
                        // dropped for this tap.
                        it.dismiss()
                    }
                    .onPositive {
                        it.dismiss()
                        // The callback runs only after the user confirms, so for a quick repeat
                        // tap it is delayed until the prompt is answered.
                        channel.weChatClickListener?.invoke()
                    }.build().show()
        } else {
            channel.weChatClickListener?.invoke()
        }
        // Saved on every tap, whichever branch ran, and right after the prompt is shown rather
        // than after the user answers. So each repeat tap within 10 seconds prompts again. It uses
        // a fresh Date, not currTimeSeconds.
        SharePrefManager.saveFirstClickWeChat(Date().time / 1000)
    }

    /**
     * Builder whose add methods return this for chaining. Its list and callbacks are internal, so
     * only this module reads them.
     */
    class Channel(activity: Activity) {
        /**
         * The same Activity hosts both the share sheet and the WeChat interval prompt.
         */
        internal val context: Activity = activity
        internal val shareChannelList = mutableListOf<ShareDataBean>()
        /**
         * Defaults to 4 and changes only through addItemCount. It is passed unchanged to
         * createDialog.
         */
        internal var itemCount=4
        internal var friendClickListener: (() -> Unit)? = null
        internal var weChatClickListener: (() -> Unit)? = null
        internal var weChatCircleClickListener: (() -> Unit)? = null
        internal var copyClickListener: (() -> Unit)? = null
        internal var housePosterClickListener: (() -> Unit)? = null
        internal var multiImageClickListener: (() -> Unit)? = null
        internal var copyHouseClickListener: (() -> Unit)? = null
        internal var douYinClickListener: (() -> Unit)? = null
        internal var otherClickListener: (() -> Unit)? = null
        internal var localClickListener: (() -> Unit)? = null
        internal var qqClickListener: (() -> Unit)? = null
        internal var qqZoneClickListener: (() -> Unit)? = null
        internal var weiBoClickListener: (() -> Unit)? = null
        internal var shortMessageClickListener: (() -> Unit)? = null
        internal var housePosterMenuClickListener: (() -> Unit)? = null
        /**
         * Public, unlike the callbacks, so it can be set directly or through addShareCallBack;
         * either way it is applied only when build runs.
         */
        var shareListener: ToShare.OnShareListener?=null

        /**
         * Every Channel creates its own beans, so renameCopy on one Channel leaves other Channels
         * untouched. The first constructor argument is the key that dispatch matches on.
         */
        internal val friend = ShareDataBean("friend", "我的好友", R.drawable.ic_house_housedetail_share_myfriend)
        internal val weChat = ShareDataBean("weChat", "微信好友", R.drawable.ic_house_housedetail_share_wechat)
        internal val weChatCircle = ShareDataBean("weChatCircle", "朋友圈", R.drawable.ic_house_housedetail_share_wechat_friend)
        internal val copy = ShareDataBean("copy", "复制", R.drawable.ic_house_housedetail_share_copy2)
        internal val housePoster = ShareDataBean("housePoster", "房源海报", R.drawable.ic_house_housedetail_share_poster)
        internal val multiImage = ShareDataBean("multiImage", "多图分享", R.drawable.ic_house_housedetail_multi_image)
        internal val copyHouse = ShareDataBean("copyHouse", "复制房源", R.drawable.copy_house)
        internal val douYin = ShareDataBean("douYin", "抖音快手", R.drawable.ic_house_housedetail_douyin_ks)
        internal val other = ShareDataBean("other", "其他", R.drawable.ic_house_housedetail_other)
        internal val local = ShareDataBean("local", "保存至相册", R.drawable.ic_house_housedetail_local)

        internal var housePosterMenu = ShareDataBean("housePosterMenu", "房源单", R.drawable.ic_house_housedetail_share_house_poster)
        internal val qq = ShareDataBean("qq", "QQ好友", R.drawable.ic_house_housedetail_share_qq)
        internal val qqZone = ShareDataBean("qqZone", "QQ空间", R.drawable.ic_house_housedetail_share_qq_zone)
        internal val weiBo = ShareDataBean("weiBo", "微博", R.drawable.ic_house_housedetail_share_weibo)
        /**
         * Its key is "message", not "shortMessage". Dispatch compares against this bean's key, so
         * it still reaches shortMessageClickListener.
         */
        internal val shortMessage = ShareDataBean("message", "短信", R.drawable.ic_house_housedetail_share_message2)

        /**
         * No range check is made; the value goes to createDialog as given.
         */
        fun addItemCount(count:Int):Channel {
            itemCount = count
            return this
        }
        /**
         * 添加“我的好友”按钮
         *
         * @param friendClickListener “我的好友”操作事件回调
         *
         */
        fun addFriend(friendClickListener: (() -> Unit)? = null) : Channel {
            // Appends before storing the callback. A repeated call adds a second entry and
            // replaces the callback, so both entries run the newer one.
            shareChannelList.add(friend)
            this.friendClickListener = friendClickListener
            return this
        }

        /**
         * 添加“微信好友”按钮
         *
         * @param weChatClickListener “微信好友”操作事件回调
         */
        fun addWeChat(weChatClickListener: (() -> Unit)? = null) : Channel {
            // Same pattern as the other add methods. The stored callback is not called directly on
            // tap; it runs only through the interval check.
            shareChannelList.add(weChat)
            this.weChatClickListener = weChatClickListener
            return this
        }

        /**
         * 添加“朋友圈”按钮
         *
         * @param weChatCircleClickListener “朋友圈”操作事件回调
         */
        fun addWeChatCircle(weChatCircleClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(weChatCircle)
            this.weChatCircleClickListener = weChatCircleClickListener
            return this
        }

        /**
         * 添加“复制”按钮
         *
         * @param copyClickListener “复制”操作事件回调
         */
        fun addCopy(copyClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(copy)
            this.copyClickListener = copyClickListener
            return this
        }

        /**
         * 添加房源海报按钮
         *
         * @param housePosterClickListener 房源海报点击事件回调
         */
        fun addHousePoster(housePosterClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(housePoster)
            this.housePosterClickListener = housePosterClickListener
            return this
        }

        /**
         * 添加多图分享按钮
         *
         * @param multiImageClickListener 多图分享点击事件回调
         */
        fun addMultiImage(multiImageClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(multiImage)
            this.multiImageClickListener = multiImageClickListener
            return this
        }

        /**
         * 添加复制房源按钮
         *
         * @param copyHouseClickListener 复制房源点击事件回调
         */
        fun addCopyHouse(copyHouseClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(copyHouse)
            this.copyHouseClickListener = copyHouseClickListener
            return this
        }

        /**
         * 添加抖音快手按钮
         *
         * @param douYinClickListener 抖音快手点击事件回调
         */
        fun addDouYin(douYinClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(douYin)
            this.douYinClickListener = douYinClickListener
            return this
        }

        /**
         * 添加其他
         *
         * @param otherClickListener 其他点击事件回调
         */
        fun addOther(otherClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(other)
            this.otherClickListener = otherClickListener
            return this
        }

        /**
         * 添加保存本地按钮
         *
         * @param localClickListener 保存本地点击事件回调
         */
        fun addLocal(localClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(local)
            this.localClickListener = localClickListener
            return this
        }

        /**
         * 添加QQ好友按钮
         *
         * @param qqClickListener QQ好友点击事件回调
         */
        fun addQQ(qqClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(qq)
            this.qqClickListener = qqClickListener
            return this
        }

        /**
         * 添加QQ空间按钮
         *
         * @param qqZoneClickListener QQ空间点击事件回调
         */
        fun addQQZone(qqZoneClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(qqZone)
            this.qqZoneClickListener = qqZoneClickListener
            return this
        }

        /**
         * 添加微博按钮
         *
         * @param weiBoClickListener 微博点击事件回调
         */
        fun addWeiBo(weiBoClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(weiBo)
            this.weiBoClickListener = weiBoClickListener
            return this
        }

        /**
         * 添加短信按钮
         *
         * @param shortMessageClickListener 短信点击事件回调
         */
        fun addShortMessage(shortMessageClickListener: (() -> Unit)? = null) : Channel {
            shareChannelList.add(shortMessage)
            this.shortMessageClickListener = shortMessageClickListener
            return this
        }

        /**
         * 添加房源单按钮
         *
         * @param housePosterMenuClickListener 房源单点击事件回调
         */
        fun addHousePosterMenu(housePosterMenuClickListener: (() -> Unit)? = null) : Channel {
            // housePosterMenu is a var, but only this bean object, as it is when the method runs,
            // goes into the list.
            shareChannelList.add(housePosterMenu)
            this.housePosterMenuClickListener = housePosterMenuClickListener
            return this
        }


        /**
         * 重命名复制按钮
         *
         * @param name 复制按钮新名字
         */
        fun renameCopy(name: String) : Channel {
            // Changes the same bean object that addCopy puts in the list, so it works whether it
            // is called before or after addCopy, as long as it comes before build.
            copy.data = name
            return this
        }

        /**
         * 添加分享回调事件
         *
         * @param listener 具体分享回调
         */
        fun addShareCallBack(listener: ToShare.OnShareListener) : Channel {
            // Only stores the listener. DalvedorShareUtil hands it to ToShare when the sheet is
            // built, so it must be called before build to take effect.
            this.shareListener = listener
            return this
        }

        /**
         * 构造分享控制器
         *
         */
        fun build(showPoster:Boolean=false): DalvedorShareUtil {
            // Every call creates a new DalvedorShareUtil and so shows another sheet. showPoster
            // defaults to false and is handed to createDialog.
            return DalvedorShareUtil(this,showPoster)
        }
    }
}
