/*
 * Hub screen for individual house listings, with tiles for second-hand and rental lists, search,
 * keyword subscription, and the user's own second-hand and rental listings. onCreate binds the
 * views and hides tiles by ViewVIPHouse permission. It wires clicks that log a TrackUtil event and
 * start IndividualHouseActivity, QueryIHActivity or ClientSubscribeActivity with Serializable
 * conditions, and it can auto-click an own-listing tile from the AutoIntoPage extra. freshReddot
 * copies Session counters into the today labels and red dots; it runs on resume, before opening
 * the subscription or own-listing screens, and on a sticky RefreshData event. A keyword tip popup
 * appears after layout until SharePrefManager records that it was acknowledged.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.track.TrackUtil;
import com.dalvedor.module.sdk.ui.popupwindow.IndividualPopWindow;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.DataModel.Model.ConditionQueryIH;
import com.dalvedor.soft.android.DataModel.Model.RefreshData;
import com.dalvedor.soft.android.R;
import com.dalvedor.soft.android.Utility.SharedPrefManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 个人房源
 */
public class IndividualActivity extends BaseAppcompatActivity {
	/**
	 * Boolean extra key, set to true on every IndividualHouseActivity launch from this screen.
	 */
	public static final String FROM = "isFromIndividualActivity";
	private RelativeLayout rlSecond, rlRent, rlSearch, rlSubscribe, rlMySecond, rlMyRent;
	private TextView tvSelfSecond, tvSelfRent,selfHouse;

	private ImageView ivSecondHouse, ivRentHouse, ivSearch, ivOrder, ivMySecondHouse, ivMyRentHouse, ivRedbotSubscribe, ivRedbotMineSecond, ivRedbotMineRent;
	/**
	 * Saved rent and second-hand conditions, reloaded by initCondition right before each list or
	 * search launch.
	 */
	private ConditionQueryIH oldRent, oldSecond;
	IndividualPopWindow individualPopWindow;
	private RelativeLayout mRlAddWebsite;
	@Override
	protected void onCreate(Bundle savedInstanceStateBundle) {
		super.onCreate(savedInstanceStateBundle);
		setContentView(R.layout.individual_house);

		rlSecond = (RelativeLayout) this.findViewById(R.id.rl_self_second);
		rlRent = (RelativeLayout) this.findViewById(R.id.rl_self_rent);
		rlSearch = (RelativeLayout) this.findViewById(R.id.rl_self_search);
		rlSubscribe = (RelativeLayout) this.findViewById(R.id.rl_self_subscribe);
		rlMySecond = (RelativeLayout) this.findViewById(R.id.rl_mine_ih_second);
		rlMyRent = (RelativeLayout) this.findViewById(R.id.rl_mine_ih_rent);
		ivRedbotSubscribe = (ImageView) this.findViewById(R.id.reddot_subscribe);
		ivRedbotMineSecond = (ImageView) this.findViewById(R.id.reddot_mine_second);
		ivRedbotMineRent = (ImageView) this.findViewById(R.id.reddot_mine_rent);
		tvSelfSecond = (TextView) this.findViewById(R.id.self_second_num);
		tvSelfRent = (TextView) this.findViewById(R.id.self_rent_num);

		ivSecondHouse = (ImageView) this.findViewById(R.id.iv_self_second_image);
		ivRentHouse = (ImageView) this.findViewById(R.id.iv_self_rent_image);
		ivSearch = (ImageView) this.findViewById(R.id.iv_self_search_image);
		ivOrder = (ImageView) this.findViewById(R.id.iv_self_order_image);
		ivMySecondHouse = (ImageView) this.findViewById(R.id.iv_self_minesecond_image);
		ivMyRentHouse = (ImageView) this.findViewById(R.id.iv_self_minerent_image);
		selfHouse =(TextView) this.findViewById(R.id.selfHouse);

		// Sessions where isDalvedor is false get the alternative icon set.
		if (!Session.isDalvedor) {
			ivSecondHouse.setImageResource(R.drawable.title_icon_viphouse_second);
			ivRentHouse.setImageResource(R.drawable.title_icon_viphouse_rent);
			ivSearch.setImageResource(R.drawable.title_icon_viphouse_search);
			ivOrder.setImageResource(R.drawable.title_icon_viphouse_subscribe);
			ivMySecondHouse.setImageResource(R.drawable.title_icon_viphouse_second_my);
			ivMyRentHouse.setImageResource(R.drawable.title_icon_viphouse_rent_my);
		}

		// Must run before the AutoIntoPage check below, which only clicks a tile that is still
		// visible.
		setSecondOrRentVisibility();

		rlSecond.setOnClickListener(v -> {
			Map<String, Object> mapParams = new HashMap<>();
			// house_type is 1 for second-hand and 0 for rent, the same split the search click uses
			// for DefaultQueryType.
			mapParams.put("house_type", 1);
			TrackUtil.INSTANCE.add(575, "", mapParams);

			// Reloads the saved conditions on each tap so the latest filters are passed, not
			// values from an earlier tap.
			initCondition();
			Bundle b = new Bundle();
			b.putSerializable("HouseType", HouseType.Second);
			b.putBoolean("HasHandled", false);
			b.putSerializable("ConditionSecond", oldSecond);
			b.putSerializable("ConditionRent", oldRent);
			b.putBoolean(FROM, true);
			Intent intent = new Intent(IndividualActivity.this, IndividualHouseActivity.class);
			intent.putExtras(b);
			startActivity(intent);
		});

		rlRent.setOnClickListener(v -> {
			Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("house_type", 0);
			TrackUtil.INSTANCE.add(575, "", mapParams);

			initCondition();
			Bundle b = new Bundle();
			b.putSerializable("HouseType", HouseType.Rent);
			b.putSerializable("ConditionRent", oldRent);
			b.putSerializable("ConditionSecond", oldSecond);
			b.putBoolean("HasHandled", false);
			b.putBoolean(FROM, true);
			Intent intent = new Intent(IndividualActivity.this, IndividualHouseActivity.class);
			intent.putExtras(b);
			startActivity(intent);
		});

		rlSearch.setOnClickListener(v -> {
			initCondition();
			Intent i = new Intent(IndividualActivity.this, QueryIHActivity.class);
			Bundle b = new Bundle();
			SharedPreferences setting = getSharedPreferences("SharedPreference", 0);
			int houseType = setting.getInt("DefaultQueryType", 1);
			// DefaultQueryType defaults to 1, so only a stored 0 selects rent; any other value
			// selects second-hand.
			if (houseType == 0) {
				b.putSerializable("HouseType", HouseType.Rent);
			} else {
				b.putSerializable("HouseType", HouseType.Second);
			}

			String pkDistrict = SharedPrefManager.getPKDistrictQueryIH();
			// A missing district is sent as an empty string instead of null.
			i.putExtra("PKDistrict", pkDistrict != null ? pkDistrict : "");
			// These two extras use lowercase keys, unlike the ConditionRent and ConditionSecond
			// keys sent to IndividualHouseActivity.
			i.putExtra("conditionRent", oldRent);
			i.putExtra("conditionSecond", oldSecond);
			i.putExtras(b);
			startActivity(i);
		});

		rlSubscribe.setOnClickListener(v -> { checkIfHadKeyWords(); });

		rlMyRent.setOnClickListener(v -> {
			Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("house_type", 0);
			TrackUtil.INSTANCE.add(576, "", mapParams);
			// Both branches end in onMineIHRentClick, because showSubScribeHintDialog(2) calls it
			// directly.
			if (Session.IsSubscribeVIPHouse == 0) {
				showSubScribeHintDialog(2);
			} else {
				onMineIHRentClick();
			}
		});

		rlMySecond.setOnClickListener(v -> {
			Map<String, Object> mapParams = new HashMap<>();
			mapParams.put("house_type", 1);
			TrackUtil.INSTANCE.add(576, "", mapParams);
			if (Session.IsSubscribeVIPHouse == 0) {
				showSubScribeHintDialog(3);
			} else {
				onMineIHSecondClick();
			}
		});

		// Runs after the listeners and visibility are set, so performClick takes the same path as
		// a tap, including the tracking call; e.g. my_indi_second opens the own second-hand list
		// when that tile is shown.
		String strAutoIntoPage = getIntent().getStringExtra("AutoIntoPage");
		if ("my_indi_second".equals(strAutoIntoPage) && rlMySecond.getVisibility() == View.VISIBLE) {
			rlMySecond.performClick();
		} else if ("my_indi_rent".equals(strAutoIntoPage) && rlMyRent.getVisibility() == View.VISIBLE) {
			rlMyRent.performClick();
		}

		mRlAddWebsite = (RelativeLayout) findViewById(R.id.mRlAddWebsite);

		mRlAddWebsite.setOnClickListener(v -> Launcher.Companion.enterIndividualAddWebsite());

		ImageView mIvAddWebsite = (ImageView) findViewById(R.id.mIvAddWebsite);
		if (Session.isDalvedor) {
			mIvAddWebsite.setImageResource(R.drawable.module_find_ic_add_website);
		}else {
			mIvAddWebsite.setImageResource(R.drawable.module_find_ic_add_website_title);
		}

		/**
		 * 关键字功能提醒
		 */
		selfHouse.post(() -> {
			// Posting to selfHouse defers this until the view is attached and laid out, so
			// showRightOf has a placed anchor; the tip is skipped once the stored flag is set.
			if (!SharePrefManager.Companion.getCaiJiTip() ) {
				if (selfHouse == null) {
					return;
				}
				// The popup is created at most once; the listener is assigned on every run and,
				// when fired, saves the tip as seen and goes on to the subscription check.
				if (individualPopWindow==null) {
					individualPopWindow = new IndividualPopWindow(IndividualActivity.this);
					individualPopWindow.setMessage("设置小区关键字，有新房源时会通知您~");
					individualPopWindow.showRightOf(selfHouse,70,-50);
				}

				individualPopWindow.listener = ()->{
					SharePrefManager.Companion.saveCaiJiTip();
					checkIfHadKeyWords();
				};

			}
		});

	}

	private void initCondition() {
		oldRent = SharedPrefManager.getOldConditionRent();
		oldSecond = SharedPrefManager.getOldConditionSecond();
	}

	private void setSecondOrRentVisibility() {
		// Second-hand permission is checked first; the rent tiles are hidden only when second-hand
		// viewing is allowed and rent viewing is not.
		if (!DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Second)) {
			rlSecond.setVisibility(View.GONE);
			rlMySecond.setVisibility(View.GONE);
		} else if (!DalvedorPermission.hasPermission(PermissionType.ViewVIPHouse, HouseType.Rent)) {
			rlRent.setVisibility(View.GONE);
			rlMyRent.setVisibility(View.GONE);
		}
	}


	private void checkIfHadKeyWords() {
		// With IsSubscribeVIPHouse 0 the call goes through showSubScribeHintDialog(1), which also
		// opens the subscription screen.
		if (Session.IsSubscribeVIPHouse == 0) {
			showSubScribeHintDialog(1);
		} else {
			onSubScribeClickHandler();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		freshReddot();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing keeps the popup window from staying attached after the activity is destroyed.
		if (individualPopWindow!=null) {
			individualPopWindow.dismiss();
		}
	}

	@Override
	protected boolean useEventBus() {
		return true;
	}

	private void onSubScribeClickHandler() {
		freshReddot();
		Intent intent = new Intent(this, ClientSubscribeActivity.class);
		startActivity(intent);
	}

	/**
	 * Maps 1 to the subscription screen, 2 to own rentals and 3 to own second-hand listings; any
	 * other value does nothing.
	 */
	private void showSubScribeHintDialog(int type) {
		//1为关键字 2为我的出租 3为我的出售
		if (type == 1) {
			onSubScribeClickHandler();
		} else if (type == 2) {
			onMineIHRentClick();
		} else if (type == 3) {
			onMineIHSecondClick();
		}

	}

	public void onMineIHRentClick() {
		// Resetting the counter before freshReddot hides the own-rental red dot right away.
		Session.TodayMineRent = 0;
		freshReddot();
		Bundle b = new Bundle();
		ConditionQueryIH conditionQueryIHRent = new ConditionQueryIH();
		conditionQueryIHRent.IsAll = 0;
		conditionQueryIHRent.isMyHouse = 1;
		b.putSerializable("HouseType", HouseType.Rent);
		b.putSerializable("ConditionRent", conditionQueryIHRent);
		// One condition object goes under both keys, with IsAll 0 and isMyHouse 1 selecting the
		// user's own listings.
		b.putSerializable("ConditionSecond", conditionQueryIHRent);
		b.putBoolean("HasHandled", false);
		b.putBoolean(FROM, true);
		Intent intent = new Intent(IndividualActivity.this, IndividualHouseActivity.class);
		intent.putExtras(b);
		startActivity(intent);
	}

	public void onMineIHSecondClick() {
		Session.TodayMineSecond = 0;
		freshReddot();
		Bundle b = new Bundle();
		ConditionQueryIH conditionQueryIHSecond = new ConditionQueryIH();
		conditionQueryIHSecond.IsAll = 0;
		conditionQueryIHSecond.isMyHouse = 1;
		b.putSerializable("HouseType", HouseType.Second);
		b.putSerializable("ConditionRent", conditionQueryIHSecond);
		b.putSerializable("ConditionSecond", conditionQueryIHSecond);
		b.putBoolean("HasHandled", false);
		b.putBoolean(FROM, true);
		Intent intent = new Intent(IndividualActivity.this, IndividualHouseActivity.class);
		intent.putExtras(b);
		startActivity(intent);
	}

	/**
	 * Sticky delivery means a RefreshData posted before this subscriber registers still triggers a
	 * refresh when it does.
	 */
	@Subscribe(sticky = true)
	public void refreshDot(RefreshData data) {
		freshReddot();
	}

	/**
	 * 刷新小红点
	 */
	public void freshReddot() {
		// Only tvSelfSecond is tested; the other views are bound in the same onCreate pass, so a
		// call before binding does nothing.
		if (tvSelfSecond != null) {
			// Locale.CHINA fixes how the count is formatted, e.g. a count of 3 prints the label
			// followed by 3.
			tvSelfSecond.setText(String.format(Locale.CHINA, "今日：%d", Session.NewCountVIPHouseSecond));
			tvSelfRent.setText(String.format(Locale.CHINA, "今日：%d", Session.newCountVIPHouseRent));

			if (Session.TodayMineSecond > 0) {
				ivRedbotMineSecond.setVisibility(View.VISIBLE);
			} else {
				ivRedbotMineSecond.setVisibility(View.GONE);
			}
			if (Session.TodayMineRent > 0) {
				ivRedbotMineRent.setVisibility(View.VISIBLE);
			} else {
				ivRedbotMineRent.setVisibility(View.GONE);
			}
			//我的订阅不显示气泡
			ivRedbotSubscribe.setVisibility(View.GONE);
		}

	}
}
