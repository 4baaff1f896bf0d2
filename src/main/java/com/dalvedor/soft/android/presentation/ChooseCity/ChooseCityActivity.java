/*
 * Lets the user pick a city from a lettered list, a search box or the device location, saves the
 * pick to login preferences, and then either finishes or opens ChooseDistrictsActivity.
 * recyclerList holds one location row (type -1), 26 letter headers (type 0) and the city rows
 * (type 1) loaded by LoadCityAsync, and it is shared with ChooseCityRecyclerAdapter. The location
 * row is the same object as the field cityModel, so the location listener updates it in place.
 * setLocalPKCity copies a pkCity and cityCode from a loaded city onto that row. Either the
 * database load or the location fix may finish first, so both of them call it.
 */
package com.dalvedor.soft.android.presentation.ChooseCity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dalvedor.android.ui.widget.SideBar;
import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CitiesEntity;
import com.dalvedor.module.sdk.domain.entity.TestCityEntity;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.layoutmanager.WrapContentLinearLayoutManager;
import com.dalvedor.module.sdk.utils.SharePrefManager;
import com.dalvedor.module.sdk.utils.baiduMap.LocService;
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener;
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Model.CityModel;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.userdefinedControls.CommonListViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.CommonListViewHolder;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class ChooseCityActivity extends BaseLazyActivity {
    private SearchView searchView;
    /**
     * Request code passed to EasyPermission for the location permission prompt.
     */
    private final int REQUEST_LOCATION_PERMISSION = 1;
    /**
     * Request code for ChooseDistrictsActivity; onActivityResult matches its reply on this value.
     */
    private final int REQUEST_CHOOSE_DISTRICT = 2;

    private RelativeLayout rlCityListContainer;
    private SideBar sideBar;
    private RecyclerView rvCities;
    private RelativeLayout rlSearchResult;
    private LinearLayout ivNoResult;
    private ListView lvCities;
    /**
     * Replaced on every search text change and read by both search() and the highlighting in the
     * result adapter.
     */
    private String searchKeyword;

    /**
     * The list backing the lettered RecyclerView; the same instance is handed to
     * ChooseCityRecyclerAdapter, so changes here need a notify call on that adapter.
     */
    private ArrayList<CityModel> recyclerList;
    /**
     * Filtered subset of cities shown in lvCities while the search box has text.
     */
    private ArrayList<CityModel> citySearchList;
    /**
     * Only the type-1 city rows from the database, without the location row or headers; search()
     * filters from this list.
     */
    private ArrayList<CityModel> cities;

    private ChooseCityRecyclerAdapter recyclerAdapter;
    private CommonListViewAdapter<CityModel> cityAdapter;


    @Override
    protected void initView() {
        searchView = findViewById(R.id.search_view);
        rlCityListContainer = findViewById(R.id.rl_citylist_container);
        sideBar = findViewById(R.id.sidebar);
        TextView tvFirstLetter = findViewById(R.id.tv_first_letter);
        rvCities = findViewById(R.id.rv_citylist);
        rlSearchResult = findViewById(R.id.rl_search_result);
        ivNoResult = findViewById(R.id.iv_null_result);
        lvCities = findViewById(R.id.lv_result_list);

        searchView.setHint("请输入城市名称");
        // The sidebar writes the touched letter into tvFirstLetter.
        sideBar.setTextView(tvFirstLetter);

        lvCities.setDivider(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Pans the window for the soft keyboard instead of resizing it, so the layout is not
        // squeezed while the user types in the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // True only when both fine and coarse location are granted; it decides whether location
        // starts now or the row offers a permission prompt.
        boolean contains = EasyPermissionHelper.getInstance()
                .hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        cities = new ArrayList<>();
        recyclerList = new ArrayList<>();

        // The location row uses view type -1 and starts with placeholder text at index 0. The same
        // object is kept in cityModel so the location listener and setLocalPKCity can change it
        // later.
        cityModel = new CityModel(-1);
        cityModel.setContent("定位中...");
        recyclerList.add(0, cityModel);
        recyclerAdapter = new ChooseCityRecyclerAdapter(this, recyclerList);

        // With no permission the row shows the permission prompt. Otherwise location starts right
        // away, and the result arrives later through locListener.
        if (!contains) {
            recyclerAdapter.refreshLocationView(ChooseCityRecyclerAdapter.LOCATION_NO_PERMISSION);
        } else {
            setLocationCity();
        }

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        rvCities.setLayoutManager(layoutManager);
        rvCities.setAdapter(recyclerAdapter);

        // easyPermission stays null until this runs, and the LOCATION_NO_PERMISSION click handler
        // in initEvent calls requestPermission on it.
        initPermission();
        setTitle();
        LoadCityAsync();

        citySearchList = new ArrayList<>();
        cityAdapter = new CommonListViewAdapter<CityModel>(this, citySearchList, R.layout.choose_city_item_cityview) {
            @Override
            public void convert(CommonListViewHolder holder, int position, CityModel cityModel) {

                // Highlights only the first match. For example, content of length 6 with the
                // keyword of length 2 at index 2 colours characters 2 to 3 (span 2..4, end
                // exclusive); with no match the plain text is shown.
                int startIndex = cityModel.getContent().indexOf(searchKeyword);
                if (startIndex >= 0) {
                    int endIndex = startIndex + searchKeyword.length();
                    SpannableString sp = new SpannableString(cityModel.getContent());
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ChooseCityActivity.this, R.color.light_blue)), startIndex, endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.textView, sp);
                } else {
                    holder.setText(R.id.textView, cityModel.getContent());
                }
            }
        };

        lvCities.setAdapter(cityAdapter);

    }

    @Override
    protected void initEvent() {
        searchView.setConfirmShow(false);
        searchView.setAutoDisableSearchBtn(true);
        // Any non-empty text swaps the lettered list for the result list; clearing the text swaps
        // back. The search is rerun on every change.
        searchView.setSearchViewContentChangedHandler((s, start, before, count) -> {
            if (s.length() > 0) {
                rlCityListContainer.setVisibility(View.GONE);
                rlSearchResult.setVisibility(View.VISIBLE);
            } else {
                rlCityListContainer.setVisibility(View.VISIBLE);
                rlSearchResult.setVisibility(View.GONE);
            }
            searchKeyword = s.toString();
            search();
        });

        // Scrolls so that the header row for the touched letter sits at the top of the list
        // (offset 0).
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            int position = recyclerAdapter.getPositionForSection(letter);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvCities.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        });

        // The location row reports its current state. No permission asks for it, failure restarts
        // the existing service, and success picks the located city.
        recyclerAdapter.setOnLocationClickListener(locationType -> {
            switch (locationType) {
                case ChooseCityRecyclerAdapter.LOCATION_NO_PERMISSION:
                    easyPermission.requestPermission();
                    break;
                case ChooseCityRecyclerAdapter.LOCATION_FAILURE:
                    if (locService != null) {
                        locService.start();
                    }
                    break;

                case ChooseCityRecyclerAdapter.LOCATION_SUCCESS:
                    // pkCity is only filled once setLocalPKCity has matched the located name to a
                    // loaded city, so an unmatched location can't be chosen.
                    if (recyclerList.get(0).getPKCity() != null) {
                        setPKCity(recyclerList.get(0));
                        chooseDistricts(recyclerList.get(0));
                    }
                    break;

            }
        });

        // Header rows have no pkCity, so this check also keeps taps on headers from selecting
        // anything.
        recyclerAdapter.setOnItemCityClickListener(position -> {
            if (recyclerList.get(position).getPKCity() != null) {
                setPKCity(recyclerList.get(position));
                chooseDistricts(recyclerList.get(position));
            }
        });

        // Positions index citySearchList, which is the list lvCities currently shows.
        lvCities.setOnItemClickListener((parent, view, position, id) -> {
            setPKCity(citySearchList.get(position));
            chooseDistricts(citySearchList.get(position));

        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter is consumed here: it only drops focus from the search field and never reaches the
        // default key handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            searchView.getContentView().clearFocus();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so both return here; only RESULT_FIRST_USER
        // (1) and higher codes continue.
        if (resultCode <= 0) {
            return;
        }

        // A district pick is passed up to this activity's caller with the district screen's data,
        // and this screen closes.
        if (requestCode == REQUEST_CHOOSE_DISTRICT) {
            setResult(RESULT_FIRST_USER, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Creates the service and registers locListener only on the first call, so repeated calls
     * after a permission grant don't register the listener twice. Every call starts a new locating
     * run.
     */
    private void setLocationCity() {
        if (locService == null) {
            locService = LocationManager.getInstance(getApplicationContext()).getLocService();
            locService.registerListener(locListener);
        }
        locService.start();
    }

    private void initPermission() {
        PermissionAlertInfo alertInfo = new PermissionAlertInfo("示例应用需要定位权限",
                "示例应用需要定位权限，以便您能够准确定位当前位置。拒绝或取消授权将影响以上功能，不影响使用其他服务");
        // After a grant, onPermissionsAccess starts locating. The other overrides only defer to
        // the library's defaults.
        easyPermission = EasyPermission.build()
                .mRequestCode(REQUEST_LOCATION_PERMISSION)
                .mAlertInfo(alertInfo)
                .setAutoOpenAppDetails(true)
                .mPerms(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .mResult(new EasyPermissionResult() {

                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        setLocationCity();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                    }

                    @Override
                    public boolean onDismissAsk(int requestCode, List<String> permissions) {
                        return super.onDismissAsk(requestCode, permissions);
                    }

                    @Override
                    public void openAppDetails() {
                        super.openAppDetails();
                    }
                });
    }

    /**
     * Adds one header row of type 0 per letter A to Z, then sorts so the headers fall among the
     * cities by CityModel's own ordering. getPositionForSection later finds them by their first
     * character.
     */
    private void setTitle() {
        String[] titles = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        for (String title : titles) {
            CityModel titleModel = new CityModel(0);
            titleModel.setContent(title);
            recyclerList.add(titleModel);
        }
        Collections.sort(recyclerList);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds type-1 city rows from the test table when Constants.isTestEnv() is true, and
     * otherwise from the cities DAO. It adds them to cities and recyclerList, sorts, tries to
     * match the location row, and emits. The adapter is refreshed in doOnNext on whichever thread
     * RxKtSchedulers.transform delivers to.
     */
    private void LoadCityAsync() {
        Observable.create((ObservableOnSubscribe<ArrayList<CityModel>>) emitter -> {
            if (Constants.isTestEnv()) {
                String testSql = "";
                List<TestCityEntity> testBeans = SQLiteManager.queryRaw(TestCityEntity.class, testSql);
                if (!testBeans.isEmpty()) {
                    for (TestCityEntity bean : testBeans) {
                        CityModel cityModel = new CityModel(1);
                        cityModel.setContent(bean.City);
                        cityModel.setLetter(bean.CityPinyinAbbr);
                        cityModel.setPinyin(bean.CityPinyin);
                        cityModel.setPKCity(bean.PKCity);
                        cityModel.cityCode = bean.getDomain();
                        cities.add(cityModel);
                    }
                }
            } else {
                // distinct() removes duplicate rows from the query before they become models; a
                // null or empty result leaves cities empty.
                List<CitiesEntity> citiesEntities = SQLiteManager.daoSession.getCitiesEntityDao().queryBuilder().distinct().list();
                if (citiesEntities != null && !citiesEntities.isEmpty()) {
                    for (CitiesEntity entity : citiesEntities) {
                        CityModel cityModel = new CityModel(1);
                        cityModel.setContent(entity.city);
                        cityModel.setLetter(entity.cityPinyinAbbr);
                        cityModel.setPinyin(entity.cityPinyin);
                        cityModel.setPKCity(entity.pkCity);
                        cityModel.cityCode = entity.getDomain();
                        cities.add(cityModel);
                    }
                }
            }
            // Cities are appended after the location row and headers already in the list, and the
            // sort then places them among the headers.
            recyclerList.addAll(cities);
            Collections.sort(recyclerList);
            // Covers the case where a location fix arrived before the cities were loaded; the
            // listener covers the opposite order.
            setLocalPKCity();
            emitter.onNext(cities);
            emitter.onComplete();
        }).compose(RxKtSchedulers.transform(this))
                .doOnNext(citiesList -> recyclerAdapter.notifyDataSetChanged())
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Rebuilds citySearchList from scratch on each keystroke using CityModel.contains with the
     * lowercased keyword. The empty-result view is shown exactly when nothing matched.
     */
    private void search() {
        citySearchList.clear();
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i) != null && cities.get(i).contains(searchKeyword.toLowerCase())) {
                citySearchList.add(cities.get(i));
            }
            Collections.sort(citySearchList);
        }
        if (citySearchList.size() > 0) {
            ivNoResult.setVisibility(View.GONE);
        } else {
            ivNoResult.setVisibility(View.VISIBLE);
        }
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * The IsNewUser extra chooses the path. New users go on to pick a district, and
     * onActivityResult then closes this screen with that result. Everyone else is saved here and
     * this screen returns RESULT_FIRST_USER with no data.
     */
    private void chooseDistricts(CityModel cityModel) {
        boolean isNewUser = getIntent().getExtras().getBoolean("IsNewUser");
        boolean isNeedUnbindOnReg = getIntent().getExtras().getBoolean("IsNeedUnBindOnRegister", false);
        if (isNewUser) {
            Intent intent = new Intent(ChooseCityActivity.this, ChooseDistrictsActivity.class);
            intent.putExtra("cityCode", cityModel.cityCode);
            intent.putExtra("pkCity", cityModel.getPKCity());
            intent.putExtra("City", cityModel.getContent());
            intent.putExtra("IsNeedUnBindOnRegister", isNeedUnbindOnReg);
            startActivityForResult(intent, REQUEST_CHOOSE_DISTRICT);
        } else {
            setPKCity(cityModel);
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }

    /**
     * Only acts when the location row carries the "##" pinyin marker that locListener sets. It
     * takes pkCity and cityCode from the first loaded city whose name contains, or is contained
     * in, the located name. For example, a located "Suzhou City" matches a list entry "Suzhou".
     */
    private void setLocalPKCity() {
        if (cities.size() > 0) {
            if (cityModel.getPinyin().equals("##")) {
                for (int i = 0; i < cities.size(); i++) {
                    CityModel cityModel1 = cities.get(i);
                    if (cityModel1.getContent().contains(cityModel.getContent()) || cityModel.getContent().contains(cityModel1.getContent())) {
                        cityModel.setPKCity(cityModel1.getPKCity());
                        cityModel.cityCode = cityModel1.cityCode;
                        break;
                    }
                }
            }
        }
    }//设置定位到的城市和城市列表进行比较后得到的pkCity

    /**
     * Writes the chosen city's pkCity and cityCode into the login preferences; the lambda returns
     * Unit because the callback is a Kotlin function.
     */
    private void setPKCity(CityModel cityModel) {
        SharePrefManager.Companion.getThenSaveLoginSp(loginSpBean -> {
            loginSpBean.setPkCity(cityModel.getPKCity());
            loginSpBean.setCityCode(cityModel.cityCode);
            return Unit.INSTANCE;
        });
    }

    /**
     * The service comes from LocationManager.getInstance, so it is stopped and the listener
     * removed here to keep callbacks from reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locService != null) {
            locService.stop();
            locService.unregisterListener(locListener);
        }
    }

    private LocService locService;

    /**
     * The location row object, which is also element 0 of recyclerList when initData runs.
     */
    private CityModel cityModel;

    private BDAbstractLocationListener locListener = new LocationListener() {
        @Override
        public void onSuccessCallback(BDLocation location) {
            locService.stop();
            if (isFinishing()) {
                return;
            }
            String city = location.getCity();
            if (city == null || city.equals("")) {
                locService.stop();
                recyclerAdapter.refreshLocationView(ChooseCityRecyclerAdapter.LOCATION_FAILURE);
                return;
            }
            // Only a changed name triggers an update. The new name is marked with "##" so
            // setLocalPKCity will match it, and then the row is shown as a success.
            if (!cityModel.getContent().equals(city)) {
                cityModel.setContent(location.getCity());
                cityModel.setPinyin("##");
                setLocalPKCity();
                recyclerAdapter.refreshLocationView(ChooseCityRecyclerAdapter.LOCATION_SUCCESS);
            }
        }

        @Override
        public void onFailureCallback(int errorCode, String msg) {
            if (isFinishing()) {
                return;
            }
            recyclerAdapter.refreshLocationView(ChooseCityRecyclerAdapter.LOCATION_FAILURE);
        }
    };

    private EasyPermission easyPermission;

}
