/*
 * Hosts a feedback web page in a WebView and connects it to native image picking and upload. Page
 * script calls the bridge registered as "mobile" to open the gallery. The picked paths come back
 * through onActivityResult and go to the view model for upload. The resulting image list reaches
 * the page through imageLiveData as a getPictureList call. The first finished load triggers
 * refreshFeedbackList once, and fullscreen video is moved into a rotated black overlay on the
 * activity's decor view while the title bar and status bar are hidden.
 */
package com.dalvedor.module.biz.mine.feedback.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.feedback.FeedbackActivity
import com.dalvedor.module.biz.mine.feedback.viewmodel.FeedbackViewModel
import com.dalvedor.module.sdk.app.BaseVMFragment
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.google.gson.Gson

import kotlinx.android.synthetic.main.module_mine_fragment_my_feedback.*

import java.util.ArrayList

class MyFeedbackFragment : BaseVMFragment<FeedbackViewModel>() {
	/**
	 * Cleared after the first onPageFinished so the list refresh runs once, not on every later
	 * page load.
	 */
	private var isOnlyFirst = true
	private var progressBar: ProgressBar? = null
	/**
	 * Assigned in initView before the chrome client, which uses it in onShowCustomView and
	 * onHideCustomView, is installed.
	 */
	private lateinit var videoFullScreen: FrameLayout

	companion object {
		fun newInstance() = MyFeedbackFragment()

		/**
		 * Links openAlbum's gallery request to the matching branch in onActivityResult.
		 */
		private const val REQUEST_CODE_PICTURE_JS = 1
	}

	class LocalJavascriptMethods(val fragment: Fragment) {
		@SuppressLint("JavascriptInterface")
		@JavascriptInterface
		fun openAlbum(size: Int) {
			// Five images in total: with 2 already chosen the page may pick 3, and with 5 or more
			// it still gets 1 instead of zero or a negative count.
			var canSelectNumber = 5 - size
			if (canSelectNumber <= 0) canSelectNumber = 1
			// Passing the fragment makes the picker result arrive in this fragment's
			// onActivityResult.
			PictureSelectorHelper.openGallery(fragment, canSelectNumber, REQUEST_CODE_PICTURE_JS)
		}

		@SuppressLint("JavascriptInterface")
		@JavascriptInterface
		fun getCurViewer() : String {
			return Session.getPKUser()
		}
	}

	override fun getLayoutId() = R.layout.module_mine_fragment_my_feedback

	override fun initView() {
		// The view model receives this fragment before any upload can be triggered.
		mViewModel.fragment = this
		progressBar = mProgressBar
		mWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
		mWebView.settings.loadWithOverviewMode = true
		mWebView.settings.setSupportMultipleWindows(true)
		mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
		mWebView.settings.allowFileAccess = true
		mWebView.settings.domStorageEnabled = true
		mWebView.settings.javaScriptEnabled = true
		mWebView.settings.blockNetworkImage = false
		mWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
		}
		// Registered before loadUrl so the bridge exists when the page script runs.
		mWebView.addJavascriptInterface(LocalJavascriptMethods(this), "mobile")
		mWebView.loadUrl("${Session.SyncServer}/mobileweb/#/myFeedback")

		//全屏播放配置：在decorView最外层添加一个旋转90度的黑色布局
		videoFullScreen = FrameLayout(requireActivity())
		videoFullScreen.setBackgroundColor(Color.BLACK)

		val screenWidth = DisplayUtil.getScreenWidth(activity)
		val screenHeight = DisplayUtil.getScreenHeight(activity)

		// Width and height are swapped so that, after the 90-degree rotation below, the layout
		// covers the portrait screen sideways.
		videoFullScreen.layoutParams = RelativeLayout.LayoutParams(screenHeight, screenWidth)
		videoFullScreen.rotation = 90f
		// Rotation pivots on the view's center, so the view is shifted to share the screen's
		// center: on a 1080x1920 screen the 1920x1080 layout sits at x = -420, y = 420, which puts
		// its center at (540, 960).
		videoFullScreen.y = (screenHeight - screenWidth) / 2f
		videoFullScreen.x = (screenWidth - screenHeight) / 2f
		(activity?.window?.decorView as FrameLayout).addView(videoFullScreen)
		// Added hidden and left in the decor view; it becomes visible only in onShowCustomView.
		videoFullScreen.visibility = View.GONE

		mWebView.webChromeClient = object : WebChromeClient() {
			override fun onProgressChanged(view: WebView?, newProgress: Int) {
				// At 100 the bar hides; any lower value shows it at that progress.
				if (newProgress == 100) {
					progressBar?.visibility = View.GONE
				} else {
					progressBar?.visibility = View.VISIBLE
					progressBar?.progress = newProgress
				}
				super.onProgressChanged(view, newProgress)
			}

			@SuppressLint("SourceLockedOrientationActivity")
			override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
				//播放视频之前，隐藏状态栏。
				activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
				activity?.window?.setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN
				)
				mWebView.visibility = View.GONE
				//标题
				(activity as FeedbackActivity).setTitleBarVisible(View.GONE)

				videoFullScreen.visibility = View.VISIBLE
				// Removes any earlier video view so only the current one is shown.
				videoFullScreen.removeAllViews()
				videoFullScreen.addView(view)
				super.onShowCustomView(view, callback)
			}

			// Reverses onShowCustomView: restores the window flags, the WebView and the title bar,
			// then hides the overlay.
			override fun onHideCustomView() {
				activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
				activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
				mWebView.visibility = View.VISIBLE
				//标题
				(activity as FeedbackActivity).setTitleBarVisible(View.VISIBLE)

				videoFullScreen.visibility = View.GONE
				super.onHideCustomView()
			}
		}

		mWebView.webViewClient = object : WebViewClient() {
			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				//只在首次加载完成时刷新列表
				if (isOnlyFirst) {
					refreshData()
					isOnlyFirst = false
				}
			}

			override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
				// Any certificate error cancels that load instead of proceeding.
				handler?.cancel()
			}
		}
	}

	override fun initObserve() {
		mViewModel.imageLiveData.observe(this, Observer {
			// Null values are skipped, so getPictureList is only called with serialized data.
			if (null == it) return@Observer
			val gson = Gson()
			// The serialized value is placed straight into the script text, so the page function
			// receives it as a JavaScript literal.
			val imageList = gson.toJson(it)
			mWebView?.loadUrl("javascript:getPictureList($imageList)")
		})
	}

	fun refreshData() {
		// Calls a function defined by the loaded page, which is why its first call comes from
		// onPageFinished.
		mWebView?.loadUrl("javascript:refreshFeedbackList()")
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Results without data, such as a cancelled pick, are ignored, and null paths are dropped
		// before upload.
		data?.let {
			when (requestCode) {
				REQUEST_CODE_PICTURE_JS -> {
					val photoList = ArrayList<String>()
					val realPathFromAlbum = ImageUtil.getRealPathFromAlbum(data)
					realPathFromAlbum.forEach { realPath ->
						realPath?.let {
							photoList.add(realPath)
						}
					}
					mViewModel.upLoadImage(requireContext(), photoList)
				}
			}
		}
	}

	override fun onDestroyView() {
		// The WebView is destroyed together with the fragment's view, before the superclass
		// teardown.
		mWebView?.destroy()
		super.onDestroyView()
	}

	override fun getViewModel() = FeedbackViewModel::class.java
}
