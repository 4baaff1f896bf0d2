/*
 * Handles article list and comment pages. After each page load, it calls the page's setPKUser
 * script with the signed-in user's key and small avatar URL. On comment pages, or when
 * Session.isDalvedor is false, it hides the title-bar menu. overrideLoading does nothing for these
 * URLs.
 */
package com.dalvedor.soft.android.webview.url

import android.view.View
import android.webkit.WebView
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.SNSUsers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.soft.android.webview.X5WebActivity

/**
 * Description: <ArticleAvatarStrategy>
 * 在富文本内容的列表页使用用户头像
 */
class ArticleAvatarStrategy : UrlStrategy {
    override fun isMatch(url: String): Boolean {
        return url.contains("cms.vendor.example/article/mobile") || url.contains("cms.vendor.example/article/comment")
    }

    /**
     * When no SNSUsers row matches Session.getPKUser(), the avatar step is skipped and the
     * menu-hiding step below still runs.
     */
    override fun onPageFinished(webViewActivity: X5WebActivity, view: WebView, url: String) {

        //所有use头像设置成Session中保存的PKUSer头像
        val user = SQLiteManager.queryRawOne(
            SNSUsers::class.java,
            "where PKUser='${Session.getPKUser()}'"
        )
        user?.run {
            // The page keeps its own avatars unless Session reports an uploaded head image.
            if (Session.getHadUploadHeadImg()) {
                var avatarUrl = "https://${Session.getCityCode()}.vendor.example/Head/${headFolder}${Session.getPKUser()}_small.png"
                val javascript = String.format("javascript:setPKUser(\"%s\", \"%s\")", Session.getPKUser(), avatarUrl)
                view.loadUrl(javascript)
            }
        }
        // 评论页或 isDalvedor 为 false 时隐藏右上角菜单
        if (url.contains("cms.vendor.example/article/comment")
            || !Session.isDalvedor) {
            webViewActivity.mTitleBar.setMenuVisibility(View.GONE)
        }
    }

    /**
     * Nothing is done when loading these URLs.
     */
    override fun overrideLoading(webViewActivity: X5WebActivity, webView: WebView, url: String) {
    }
}
