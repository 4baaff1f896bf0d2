/*
 * Lists the districts of one city and hands the chosen one to a registration form. initView reads
 * cityCode, pkCity, the city label and the unbind flag from the launching intent. initData binds
 * an adapter over datalist and calls getData, which fills datalist from the server map and
 * refreshes the adapter. A row tap starts RegisterFormActivity for request code 1, carrying the
 * district key plus any bundle that form sent back earlier. onActivityResult then either keeps
 * that bundle or passes the result up and closes.
 */
package com.dalvedor.soft.android.presentation.ChooseCity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalvedor.module.sdk.domain.entity.DistrictsEntity;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt;
import com.dalvedor.soft.android.presentation.R;
import com.dalvedor.soft.android.presentation.RegisterFormActivity;
import com.dalvedor.soft.android.userdefinedControls.CommonListViewAdapter;
import com.dalvedor.soft.android.userdefinedControls.CommonListViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ChooseDistrictsActivity extends BaseLazyActivity {

    private TextView tv_district;
    private TitleBar mTitleBar;

    private Bundle dataBundle = null;
    private ListView listView = null;
    /**
     * Backs the adapter; getData only appends to it, so the adapter must be built over this same
     * instance before data arrives.
     */
    private ArrayList<DistrictsEntity> datalist = null;
    private CommonListViewAdapter<DistrictsEntity> adapter = null;
    private String cityCode;
    private String pkCity;
    private boolean isNeedUnBindOnRegister = false;

    @Override
    protected void initView() {
        Intent intent  = getIntent();
        if(intent.getExtras() == null) return;
        // Missing keys default to empty strings, and both values go unchanged into the district
        // request in getData.
        cityCode = intent.getExtras().getString("cityCode","");
        pkCity = getIntent().getExtras().getString("pkCity","");
        String city = getIntent().getExtras().getString("City");
        isNeedUnBindOnRegister = getIntent().getExtras().getBoolean("IsNeedUnBindOnRegister",false);
        tv_district = findViewById(R.id.tv_district);
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        tv_district.setText(city);
        listView = findViewById(R.id.list_districts);
        listView.setDivider(null);
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        datalist = new ArrayList<>();
        adapter = new CommonListViewAdapter<DistrictsEntity>(this, datalist, R.layout.choose_city_item_cityview) {
            @Override
            public void convert(CommonListViewHolder holder, int position, DistrictsEntity entity) {
                TextView txt_view = (TextView) holder.getView(R.id.textView);
                // The text is read from datalist by position, so it shows whatever datalist holds
                // at bind time.
                txt_view.setText(datalist.get(position).getDistrict());
            }
        };
        listView.setAdapter(adapter);
        getData();
    }

    @Override
    protected void initEvent() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(ChooseDistrictsActivity.this, RegisterFormActivity.class);
            // PKDistrict is sent as the UUID's string form; dataBundle, when present, is added
            // afterwards, so its keys overwrite any same-named extras set above.
            intent.putExtra("PKDistrict", datalist.get(position).PKDistrict.toString());
            intent.putExtra("IsNeedUnBindOnRegister", isNeedUnBindOnRegister);
            if (dataBundle != null) {
                intent.putExtras(dataBundle);
            }
            startActivityForResult(intent, 1);
        });

        mTitleBar.setOnBackClickListener(()-> {
            setResult(0);
            onBackPressed();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_districts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any code at or below zero is ignored, which covers RESULT_CANCELED (0) and RESULT_OK
        // (-1). Code 2 keeps the returned extras so the next row tap resends them; any other
        // positive code for request 1, e.g. 1 or 3, is forwarded upward as code 1 with the same
        // data and this screen finishes.
        if (resultCode <= 0) {
            return;
        }
        if (resultCode == 2) {
            dataBundle = data.getExtras();
        } else if (requestCode == 1) {
            setResult(1, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getData() {
        // Fetches a map from district key to district name for cityCode and pkCity; when
        // bean.isOk() is false nothing is added and the list stays empty.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class)
                .getDistrictsByPKCity(cityCode,pkCity)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        Map<String, String> map = bean.getData();
                        List<DistrictsEntity> listItem = new ArrayList<>();
                        // Rows appear in the map's iteration order. Items are collected in
                        // listItem first, so a key that UUID.fromString rejects throws before any
                        // row is added, rather than leaving a partial list.
                        for (Map.Entry<String, String> val : map.entrySet()) {
                            DistrictsEntity item = new DistrictsEntity();
                            item.District = val.getValue();
                            item.PKDistrict = UUID.fromString(val.getKey());
                            listItem.add(item);
                        }
                        datalist.addAll(listItem);
                        adapter.notifyDataSetChanged();
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }
}
