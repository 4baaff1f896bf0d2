/*
 * Fetches the server's campaign data at most once for each distinct device time string, caches it
 * in preferences, and downloads the first splash image to local storage. showSplashAds then reads
 * the cached splash fields, counts one display, shows the image with a skip countdown, and routes
 * a tap either to an in-app screen or to a web page. showAdvanceAds and showPopAds hand the first
 * cached advance or popup to a consumer when the user type and the valid period match. The static
 * timer and the minSecond/maxSecond values are shared state, and showSplashAds sets them before it
 * starts the countdown.
 */
package com.dalvedor.soft.android.Utility;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalvedor.module.sdk.net.apis.LoginApi;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.entity.AppIcon;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.optimize.FileLoader;
import com.dalvedor.optimize.model.PosterModel;
import com.dalvedor.soft.android.MiniProgram.view.activity.MiniProgramActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.coins.view.mycoins.MyCoinsActivity;
import com.dalvedor.soft.android.dalvedorCollege.view.home.activity.CollegeMainActivity;
import com.dalvedor.soft.android.poster.minePoster.MinePosterActivity;
import com.dalvedor.soft.android.presentation.VirtualPhone.VirtualPhoneMainActivity;
import com.dalvedor.soft.android.presentation.cmsService.model.MobileActivityModel;
import com.dalvedor.soft.android.presentation.cmsService.model.MobileAdvanceModel;
import com.dalvedor.soft.android.presentation.cmsService.model.PopwindowActivityModel;
import com.dalvedor.soft.android.presentation.cmsService.model.SplashScreenModel;
import com.dalvedor.soft.android.vr.view.introduce.VrIntroduceActivity;
import com.dalvedor.soft.android.vr.view.manage.VrManageActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 开屏广告图显示工具类
 */
public class AdvertisementUtil {

	/**
	 * Every launch from a tap uses this request code, so the caller's onActivityResult can tell
	 * when the user comes back from an ad target.
	 */
	public static final int REQUEST_FOR_ADVERTISEMENT = 10;

	/**
	 * These are compared with the userType of the server models: 0 shows to every user, and 1
	 * shows only when the user is logged in as a system admin.
	 */
	private static final int USER_TYPE_NO_SCROPE = 0;
	private static final int USER_TYPE_ADMIN = 1;

	/**
	 * These are the codes that may follow the "=" in a special splash URL, and click() switches on
	 * them.
	 */
	private static final String ENTER_POSTER = "3";
	private static final String ENTER_COIN = "1";
	private static final String ENTER_MINI = "2";
	private static final String ENTER_VR = "4";

	/**
	 * cancelCountDownTimer always sets this to null, so countDownTimerSetting builds a new timer
	 * on each call.
	 */
	private static CountDownTimer countDownTimer;
	private static String imagePath;

	/**
	 * These hold seconds and are read by countDownTimerSetting, so showSplashAds must set them
	 * before it calls that method.
	 */
	private static int minSecond, maxSecond;

	private static final String ENTER_VIRTUAL = "5";
	private static final String ENTER_COLLEAGE = "6";

	/**
	 * A splash URL that contains this prefix is an in-app route rather than a web page.
	 */
	private static final String ENTER_SPECIAL_FLAG = "http://www.splash.example/pagetransitionType=";
	public interface AdvertisementCallBack {
		void onFinish();
	}

	/**
	 * 获取服务器广告图
	 */
	public static void getAdsImage() {
		String nowSystemTime = DateUtils.Companion.getTimeNowByDevice();
		String lastDownloadTime = SharedPrefManager.getLastMobileActivityDate();
		MobileActivityModel mobileActivityModel = SharedPrefManager.getMobileActivity();
		// The data is fetched again when the stored time string differs from the current one or
		// when no model is cached.
		boolean needDownload = !lastDownloadTime.equals(nowSystemTime) || mobileActivityModel == null;
		if (Session.isDalvedor && needDownload) {
			String type = AdvertisementUtil.getPicType();
			RxHttp.getInstance().getSplashImgServer().getMobileAllActivities(Session.getPKCity(), type)
					.subscribeOn(Schedulers.io())
					.doOnNext(mobileActivityResponse -> {
						MobileActivityModel mobileActivity = mobileActivityResponse.getData();
						// The model and the time are stored before the checks, even when the data
						// is null, so a null response still stops a refetch until the time string
						// changes.
						SharedPrefManager.setMobileActivity(mobileActivity);
						SharedPrefManager.setLastMobileActivityDate(nowSystemTime);
						// The flag stays true unless some advance is in its valid period right
						// now. For example, if the second of three advances is in period, the loop
						// breaks at i=1 and false is stored.
						boolean hasClickAdvance = true;
						if (mobileActivity != null && mobileActivity.getMobileAdvances() != null
								&& mobileActivity.getMobileAdvances().size() > 0) {
							List<MobileAdvanceModel> mobileAdvanceModels = mobileActivity.getMobileAdvances();
							for (int i = 0; i < mobileAdvanceModels.size(); i++) {
								if (ifInValidPeriodTime(mobileAdvanceModels.get(i).getBeginTime(),
										mobileAdvanceModels.get(i).getEndTime())) {
									hasClickAdvance = false;
									break;
								}
							}
							SharedPrefManager.setHasClickAdvance(hasClickAdvance);
						} else {
							SharedPrefManager.setHasClickAdvance(hasClickAdvance);
						}
						if (mobileActivity != null && mobileActivity.getSplashScreens().size() > 0) {
							// Only the first splash screen is downloaded, and it runs inside
							// doOnNext on the io scheduler.
							preDownloadSplash(mobileActivity.getSplashScreens().get(0));
						}
						//图标icon信息
						AppIcon appIcon = SharePrefManager.Companion.getAppIcon();
						// The cached icon is replaced when none has been recorded yet (ID -1) or
						// when the server sends a different icon activity ID.
						if (mobileActivity != null && (appIcon.getIconActivityID() == -1 || appIcon.getIconActivityID() != mobileActivity.getAppIcon().getIconActivityID())) {
							SharePrefManager.Companion.setAppIcon(mobileActivity.getAppIcon());
						}
					}).subscribe(RxKtSchedulers.getObservable());
		}
	}

	/**
	 * 是否需要显示
	 *
	 * @return true,是,  false：否
	 */
	public static boolean isNeedShow() {
		if (!Session.getIsLogin()) {
			return false;
		}
		File advertisementFile = new File(SharedPrefManager.getAdsLocalFileName());
		// This checks only that the downloaded file exists; the valid period, the user type and
		// the display count are checked later by showSplashAds.
		return advertisementFile.exists();
	}
	/**
	 * 显示开屏广告图
	 *
	 * @param root 显示广告的根布局
	 * @param cb   取消显示，返回交互结果
	 */
	public static void showSplashAds(Activity activity, View root, AdvertisementCallBack cb) {
		if (TextUtils.isEmpty(Session.getPKUser())) {
			cb.onFinish();
			return;
		}
		// parseInt throws NumberFormatException if a stored value is not numeric.
		int currentDisplay = Integer.parseInt(SharedPrefManager.getAdsCurrentDisplay());
		int maxDisplay = Integer.parseInt(SharedPrefManager.getAdsMaxDisplay());
		int adUserType = Integer.parseInt(SharedPrefManager.getAdsUserType());
		// The callback runs right away when the ad is out of its period, when it is admin-only and
		// the user is not a sysadmin, or when its display limit is reached. For example, with
		// maxDisplay 3 and currentDisplay 2, "3" is saved and the ad shows; on the next call 3 < 3
		// is false, so it finishes.
		if (ifInValidPeriodTime(SharedPrefManager.getAdsStartTime(), SharedPrefManager.getAdsEndTime())) {
			if (adUserType == USER_TYPE_ADMIN && !Session.getIsLoggedAsSysAdmin()) {
				cb.onFinish();
				return;
			}
			if (currentDisplay < maxDisplay) {
				String value = String.valueOf(currentDisplay + 1);
				SharedPrefManager.saveAdsCurrentDisplay(value);
			} else {
				cb.onFinish();
				return;
			}
		} else {
			cb.onFinish();
			return;
		}
		ImageView imageView = root.findViewById(R.id.iv_bg);
		imagePath = SharedPrefManager.getAdsLocalFileName();
		imageView.setBackgroundResource(com.dalvedor.dynamic.R.color.background_blue);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		//加载Gif或者jpg
		Glide.with(activity).load(imagePath).into(imageView);
		// These are read from the values that preDownloadSplash stored, and countDownTimerSetting
		// on the next line needs them.
		minSecond = Integer.valueOf(SharedPrefManager.getAdsMinInterval());
		maxSecond = Integer.valueOf(SharedPrefManager.getAdsMaxInterval());
		countDownTimerSetting(root, cb);
		//添加事件
		imageView.setOnClickListener(v -> click(activity));
	}

	/**
	 * The check is inclusive at both ends and returns false when either time is empty; both times
	 * are parsed with the DateUtils date format.
	 */
	public static boolean ifInValidPeriodTime(String beginTime, String endTime) {
		if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
			return false;
		}
		long beginTimeDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), beginTime).getTime();
		long endTimeDate = DateUtils.Companion.formatTimeToDate(DateUtils.Companion.getDateFormat(), endTime).getTime();
		long nowDate = DateUtils.Companion.getDate().getTime();
		boolean inValidTime = nowDate >= beginTimeDate && endTimeDate >= nowDate;
		return inValidTime;
	}

	public static void countDownTimerSetting(View root, AdvertisementCallBack cb) {
		Button btn = root.findViewById(R.id.btn_close);
		// An existing timer is cancelled first, so the new timer uses this call's button and
		// callback.
		cancelCountDownTimer();
		if (countDownTimer == null) {
			// The total length is maxSecond times 1010 ms with a 1 s tick. For example, maxSecond
			// 5 gives 5050 ms, and the label shows millisUntilFinished/1000 by integer division.
			countDownTimer = new CountDownTimer(maxSecond * 1010, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					btn.setText(String.format(Locale.CHINA, "\u8df3\u8fc7(%ds)", millisUntilFinished / 1000));
				}

				@Override
				public void onFinish() {
					if (cb != null) {
						cb.onFinish();
					}
					// The timer is dropped after it finishes, so a later tap on the button finds
					// no timer to cancel.
					cancelCountDownTimer();
				}
			};
		}
		btn.setVisibility(View.VISIBLE);
		if (countDownTimer != null) {
			countDownTimer.start();
		}
		// The close button gets a listener only after minSecond seconds, so early taps do nothing.
		// new Handler() binds to the calling thread's looper, so this must run on a looper thread.
		new Handler().postDelayed(() -> {
			btn.setOnClickListener(v -> {
				// The timer is cancelled before the callback runs, so a skip tap does not also
				// trigger the timer's onFinish callback.
				cancelCountDownTimer();
				if (cb != null) {
					cb.onFinish();
				}
			});
		}, minSecond * 1000);
	}

	/**
	 * 开屏广告图点击事件
	 */
	private static void click(Activity activity) {
		String url = SharedPrefManager.getAdsUrl();
		// With an empty URL a tap does nothing and the countdown keeps running.
		if (!TextUtils.isEmpty(url)) {
			//点击进入广告后取消自动关闭
			cancelCountDownTimer();
			// The click is reported only for a non-empty URL, and the report is sent before any
			// navigation.
			addAdsClick();
			if (url.contains(ENTER_SPECIAL_FLAG)) {
				// Only a URL with exactly one "=" is routed. An extra "=" gives more than two
				// parts, and then nothing opens; an unknown code also opens nothing.
				String[] str = url.split("=");
				if (str.length == 2) {
					switch (str[1]) {
						case ENTER_VR:
							vrClick(activity);
							break;
						case ENTER_MINI:
							Intent intent = new Intent(activity, MiniProgramActivity.class);
							activity.startActivityForResult(intent, REQUEST_FOR_ADVERTISEMENT);
							break;
						case ENTER_POSTER:
							Intent posterIntent = new Intent(activity, MinePosterActivity.class);
							PosterModel model = new PosterModel(activity);
							// The poster screen starts only after FileLoader calls back with the
							// loaded result.
							FileLoader.loadFile(activity, model,
									loaded -> activity.startActivityForResult(posterIntent, REQUEST_FOR_ADVERTISEMENT));
							break;
						case ENTER_COIN:
							//法糯币
							MyCoinsActivity.startActivity(activity, REQUEST_FOR_ADVERTISEMENT);
							break;
						case ENTER_VIRTUAL:
							Intent returnIntent = new Intent();
							returnIntent.setClass(activity, VirtualPhoneMainActivity.class);
							activity.startActivityForResult(returnIntent, REQUEST_FOR_ADVERTISEMENT);
							break;
						case ENTER_COLLEAGE:
							Intent collegeIntent = new Intent(activity, CollegeMainActivity.class);
							activity.startActivityForResult(collegeIntent, REQUEST_FOR_ADVERTISEMENT);
							break;
						default:
							break;
					}
				}
			} else {
				//跳转到h5页面
				Bundle bundle = new Bundle();
				// Any other URL is passed to the web activity under the key "msg".
				bundle.putString("msg", url);
				Launcher.Companion.enterX5WebActivityWithBundleForResult(activity, REQUEST_FOR_ADVERTISEMENT, bundle);
			}
		}
	}

	/**
	 * VR操作
	 */
	private static void vrClick(Activity activity) {
		LoginApi loginApi = ApiManager.getInstance().getApiMenu(Session.SyncServer, LoginApi.class);
		// The VR account is queried first: status above 0 opens the manage screen, data that is
		// null or has no positive status opens the introduction, and a failed response shows the
		// server message.
		loginApi.getVRAccount(Session.getPKCompany())
				.compose(RxKtSchedulers.transform("AdvertisementUtil"))
				.doOnNext(netBean -> {
					if (netBean.isOk()) {
						if (netBean.getData() != null && netBean.getData().getStatus() > 0) {
							VrManageActivity.startActivity(activity, REQUEST_FOR_ADVERTISEMENT);
						} else {
							VrIntroduceActivity.startActivity(activity, REQUEST_FOR_ADVERTISEMENT);
						}
					} else {
						StringExtKt.showMsg(netBean.getMsg(), netBean.getCode());
					}
				}).subscribe(RxKtSchedulers.getObservable());
	}

	private static void addAdsClick() {
		// The click is reported with the current user and the splash ID that preDownloadSplash
		// saved. Like the two methods below, it subscribes on io and does not handle the result
		// here.
		RxHttp.getInstance().getSplashImgServer().addSplashScreenClick(Session.getPKUser(), SharedPrefManager.getAdsID())
				.subscribeOn(Schedulers.io())
				.subscribe(RxKtSchedulers.getObservable());
	}

	public static void addPoupWindowCkick(String popupWindowID) {
		RxHttp.getInstance().getSplashImgServer().addPopupWindowClick(Session.getPKUser(), popupWindowID)
				.subscribeOn(Schedulers.io())
				.subscribe(RxKtSchedulers.getObservable());
	}

	public static void addMobileAdvanceClick(String mobileAdvanceID) {
		RxHttp.getInstance().getSplashImgServer().addMobileAdvanceClick(Session.getPKUser(), mobileAdvanceID)
				.subscribeOn(Schedulers.io())
				.subscribe(RxKtSchedulers.getObservable());
	}

	/**
	 * 根据屏幕尺寸和宽高比选择适配方案
	 * 720*1280/1080*1920/1080x2160
	 */
	public static Picture getScreenResolution() {
		// The first pass keeps pictures whose diagonal is less than twice the screen's diagonal
		// and whose aspect ratio is within 5% of the screen's, then takes the nearest diagonal.
		// For example, a 1440x2560 screen (ratio 1.78, diagonal about 2937) rules out _1080x2160
		// (0.89 < 0.95) and picks _1080x1920 (734 away) over _720x1280 (1468 away).
		double screenK;
		double screenD;
		int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		// The ratio is height over width, so in landscape it falls below 1. It then fails the 5%
		// test for every picture, and the fallback pass decides.
		screenK = screenHeight / (screenWidth * 1.0);
		screenD = Math.sqrt(screenHeight * screenHeight + screenWidth * screenWidth);
		// Among pictures with a close aspect ratio, the one with the nearest diagonal wins, so
		// a 1080x1920 screen gets _1080x1920.
		Picture match = null;
		for (Picture p : Picture.values()) {
			if (screenD / p.d > 0.5) {
				//方案1，屏幕对角线点数超过目标点数的一半
				if (Math.min(p.k / screenK, screenK / p.k) >= 0.95) {
					//方案2，要求客户屏幕和目标屏比例必须相近，误差不能超过5%
					if (match == null || Math.abs(p.d - screenD) < Math.abs(match.d - screenD)) {
						match = p;
					}
				}
			}
		}
		if (match != null) {
			return match;
		}
		// The fallback picks the nearest diagonal whatever the ratio, and it starts from
		// _720x1280.
		Picture result = Picture._720x1280;
		double temp = 9999;
		for (Picture p : Picture.values()) {
			if (Math.abs(p.d - screenD) < temp) {
				temp = Math.abs(p.d - screenD);
				result = p;
			}
		}
		return result;
	}

	/**
	 * Setting the field to null lets countDownTimerSetting create a new timer on its next call.
	 */
	private static void cancelCountDownTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;
	}

	public static String dealUrlProtocol(String url) {
		if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
			return "https://" + url;
		}
		return url;
	}

	/**
	 * 列举所有的适配方案
	 */
	public enum Picture {
		_720x1280(720, 1280), _1080x1920(1080, 1920), _1080x2160(1080, 2160);
		//k表示长宽比例
		private double k;
		/**
		 * The pixel diagonal of the target size, which is compared with the screen's diagonal.
		 */
		private double d;

		Picture(double x, double y) {
			k = y / x;
			d = Math.sqrt(x * x + y * y);
		}

		@Override
		public String toString() {
			// The constant's name followed by a period, for example "_720x1280.".
			return this.name() + ".";
		}
	}

	/**
	 * 获取图片类型参数
	 */
	public static String getPicType() {
		// The code returned here is sent as the type of the getMobileAllActivities request; any
		// result other than the two larger sizes maps to "1".
		switch (AdvertisementUtil.getScreenResolution()) {
			case _1080x1920:
				return "3";
			case _1080x2160:
				return "4";
			case _720x1280:
			default:
				return "1";
		}
	}

	/**
	 * Only the first cached advance is considered. The consumer is called only when the user type
	 * matches and the current time is within the advance's period, and any exception it throws is
	 * printed, not passed on.
	 */
	public static void showAdvanceAds(Consumer<MobileAdvanceModel> consumer) {
		MobileActivityModel mobileActivityModel = SharedPrefManager.getMobileActivity();
		if (mobileActivityModel != null && Session.isDalvedor) {
			List<MobileAdvanceModel> mobileAdvances = mobileActivityModel.getMobileAdvances();
			if (mobileAdvances.size() > 0) {
				MobileAdvanceModel mobileAdvanceModel = mobileAdvances.get(0);
				int userType = mobileAdvanceModel.getUserType();
				if ((userType == USER_TYPE_ADMIN && Session.getIsLoggedAsSysAdmin()) || userType == USER_TYPE_NO_SCROPE) {
					//检查有效期
					if (ifInValidPeriodTime(mobileAdvanceModel.getBeginTime(), mobileAdvanceModel.getEndTime())) {
						try {
							consumer.accept(mobileAdvanceModel);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Only the first cached popup is considered. Frequency 1 shows it only when no last time is
	 * stored for its ID, frequency 0 shows it whenever the stored time differs from the current
	 * time string, and other values never show it. This method does not store the time itself.
	 */
	public static void showPopAds(Consumer<PopwindowActivityModel> consumer) {
		MobileActivityModel mobileActivityModel = SharedPrefManager.getMobileActivity();
		if (mobileActivityModel != null && Session.isDalvedor) {
			List<PopwindowActivityModel> popWindowList = mobileActivityModel.getPopupWindows();
			if (popWindowList.size() > 0) {
				PopwindowActivityModel popwindowActivityModel = popWindowList.get(0);
				int userType = popwindowActivityModel.getUserType();
				if ((userType == USER_TYPE_ADMIN && Session.getIsLoggedAsSysAdmin()) || userType == USER_TYPE_NO_SCROPE) {
					//检查有效期
					if (ifInValidPeriodTime(popwindowActivityModel.getBeginTime(), popwindowActivityModel.getEndTime())) {
						//检查最后一次弹框时间
						String nowSystemTime = DateUtils.Companion.getTimeNowByDevice();
						String lastTime = SharedPrefManager.getLastPopAdsDate(popwindowActivityModel.getPkPopupWindow());
						int frequency = popwindowActivityModel.getFrequency();
						if ((frequency == 1 && TextUtils.isEmpty(lastTime)) || (frequency == 0 && !nowSystemTime.equals(lastTime))) {
							try {
								consumer.accept(popwindowActivityModel);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds the local file name from the splash ID under the base directory's Splash folder and
	 * downloads the image. The cached splash fields are written only after a successful download,
	 * so a failed download keeps the previous ad.
	 */
	private static void preDownloadSplash(SplashScreenModel splashScreenModel) {
		String url = dealUrlProtocol(splashScreenModel.getUrl());
		String userType = String.valueOf(splashScreenModel.getUserType());
		String minInterval = String.valueOf(splashScreenModel.getMinInterval());
		String maxInterval = String.valueOf(splashScreenModel.getMaxInterval());
		String maxDisplay = String.valueOf(splashScreenModel.getMaxDisplay());
		String path = splashScreenModel.getImgPath();
		String startTime = splashScreenModel.getBeginTime();
		String endTime = splashScreenModel.getEndTime();
		String splashID = splashScreenModel.getPkSplashScreen();
		String temp = String.format("%s/Splash/%s.jpg", Session.getBaseFileDir(), splashID);
		String temp2 = String.format("%s/Splash/%s.gif", Session.getBaseFileDir(), splashID);
		// Any image path that contains ".gif", even one followed by a query string, is saved with
		// the .gif extension.
		if (path.contains(".gif")) {
			temp = temp2;
		}
		File advertisementFile = new File(temp);
		if (!advertisementFile.getParentFile().exists()) {
			advertisementFile.getParentFile().mkdirs();
		}
		if (Utility.downloadFile(path, advertisementFile)) {
			// This comparison must come before saveAdsID below. A new splash ID resets the display
			// counter to "0", while re-downloading the same ID keeps the count.
			if (!TextUtils.equals(splashID, SharedPrefManager.getAdsID())) {
				SharedPrefManager.saveAdsCurrentDisplay("0");
			}
			SharedPrefManager.saveAdsLocalFileName(advertisementFile.getAbsolutePath());
			SharedPrefManager.saveAdsMaxDisplay(maxDisplay);
			SharedPrefManager.saveAdsMaxInterval(maxInterval);
			SharedPrefManager.saveAdsMinInterval(minInterval);
			SharedPrefManager.saveAdsUrl(url);
			SharedPrefManager.saveAdsUserType(userType);
			SharedPrefManager.saveAdsStartTime(startTime);
			SharedPrefManager.saveAdsEndTime(endTime);
			SharedPrefManager.saveAdsDownTime(DateUtils.Companion.getTimeByFormat("yyyy-MM-dd"));
			SharedPrefManager.saveAdsID(splashID);
		}
	}
}
