/*
 * Lets the user search communities by keyword and return the chosen one to the calling screen as
 * the "Community" extra with result code 1. Typing at least two characters, pressing the search
 * key or tapping a saved history keyword calls searchCommunity. searchCommunity picks the company
 * or public endpoint from Session.getEnabledPriCommunity, and the static search methods turn the
 * reply into PublicAddressModel rows. afterGetList puts those rows into the list shared with
 * ListCommunityAdapter. Tapping a row saves its name to the VipHouseKeywordHistory table, which
 * getQueryKeywords reads back to fill the history chips; in public mode an empty result offers
 * CommunityAddActivity, whose positive result is forwarded unchanged.
 */
package com.dalvedor.soft.android.housedetail;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvedor.module.biz.find.individual.adapter.IndividualHistoryAdapter;
import com.dalvedor.module.sdk.app.DataCache;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.BlocksEntity;
import com.dalvedor.module.sdk.domain.entity.CommunitiesEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity;
import com.dalvedor.module.sdk.domain.entity.CompanyCommunitiesEntity;
import com.dalvedor.module.sdk.domain.model.CommunityFindResponse;
import com.dalvedor.module.sdk.domain.model.CompanyCommunityBean;
import com.dalvedor.module.sdk.domain.model.CompanyCommunityFindResponse;
import com.dalvedor.module.sdk.domain.model.PublicAddressModel;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.DalvedorPermission;
import com.dalvedor.module.sdk.setting.PermissionType;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.AlertDialogFragment;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.BaseActivity;
import com.dalvedor.soft.android.DataModel.Model.AdapterBaseUserDefined;
import com.dalvedor.soft.android.Helper.OnTouchPanelListener;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.Utility.Utility;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Acts as both the result list's item-click listener and the history chips' listener, so every
 * route into a search or a selection runs through this class.
 */
public class CommunityFinderActivity extends BaseActivity implements AdapterView.OnItemClickListener, IndividualHistoryAdapter.OnItemClickListener {
    /**
     * Built once when the activity is constructed, from Session.SyncServer at that moment; both
     * static search methods receive it as a parameter.
     */
    private Api api = ApiManager.Companion.getInstance().getApiMenu(Session.SyncServer, Api.class);
    private ListView lvCommunities;
    /**
     * Same list instance that ListCommunityAdapter reads; afterGetList changes it in place and
     * notifies the adapter, so it must not be reassigned.
     */
    private LinkedList<PublicAddressModel> lstCommunities;
    private ListCommunityAdapter adapter;
    private TextView tvNoCommunity;
    private Button btnAddCommunity;
    // 选中
    private PublicAddressModel selectedCommunity;
    private EditText mEtSearch;
    private ImageView mIvClean;
    private TextView mTvCancel;

    /**
     * Keywords shown as history chips, filled from getQueryKeywords, at most 20 entries, newest
     * first.
     */
    private ArrayList<String> listKeywords = new ArrayList<>();
    private RecyclerView mRvHistory;
    private IndividualHistoryAdapter mHistoryAdapter;
    private ImageView mIvSearchDelete;

    private ConstraintLayout mClHistory;
    private LinearLayout mLlResultEmpty;
    /**
     * Community names the caller has already picked, passed in the "selectedCommunity" extra;
     * onItemClick refuses any row whose getCommunity() is in it. It becomes an empty list when the
     * extra is absent, so it is never null.
     */
    private List<String> selectedCommunities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.communityfinder);
        mEtSearch = findViewById(com.dalvedor.dynamic.R.id.mEtSearch);
        mIvClean = findViewById(com.dalvedor.dynamic.R.id.mIvClean);
        mTvCancel = findViewById(R.id.mTvCancel);
        mLlResultEmpty = findViewById(R.id.mLlResultEmpty);

        OnTouchPanelListener listener = new OnTouchPanelListener(this);
        this.getWindow().getDecorView().setOnTouchListener(listener);

        tvNoCommunity = findViewById(R.id.tv_not_find_community);
        btnAddCommunity = (Button) findViewById(R.id.btnAddCommunity);
        // In private-dictionary mode adding from the phone is refused with a warning; otherwise
        // addCommunity still checks the AddNewCommunity permission.
        btnAddCommunity.setOnClickListener(v -> {
            if (Session.getEnabledPriCommunity()) {
                ToastUtils.showWarnMsg(this, "启用私有楼盘字典不允许手机端添加小区！");
            } else {
                addCommunity();
            }
        });
        lstCommunities = new LinkedList<PublicAddressModel>();
        lvCommunities = (ListView) findViewById(R.id.lvResult);
        adapter = new ListCommunityAdapter(CommunityFinderActivity.this, lstCommunities);

        lvCommunities.setOnItemClickListener(this);
        lvCommunities.setAdapter(adapter);
        // History is loaded before the adapter receives listKeywords, so the chips are present
        // from the first layout.
        listKeywords.addAll(getQueryKeywords());
        mRvHistory = findViewById(R.id.mRvHistory);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // 设置主轴排列方式
        layoutManager.setFlexDirection(FlexDirection.ROW);
        // 设置主轴对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRvHistory.setLayoutManager(layoutManager);
        mHistoryAdapter = new IndividualHistoryAdapter();
        mHistoryAdapter.listener = this;
        mHistoryAdapter.setData(listKeywords);
        mRvHistory.setAdapter(mHistoryAdapter);
        mIvSearchDelete = findViewById(R.id.mIvSearchDelete);
        // Clearing history asks for confirmation first; only the positive button deletes rows.
        mIvSearchDelete.setOnClickListener(v -> AlertDialogFragment.Companion.newInstance(null, "确定要清除历史记录吗？", new AlertDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveClick(AlertDialogFragment dialog) {
                deleteQueryKeywords();
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(AlertDialogFragment dialog) {
                dialog.dismiss();
            }
        }).show(getSupportFragmentManager(), "simple_alert_dialog"));
        mClHistory = findViewById(R.id.mClHistory);

        if (getIntent().getStringArrayListExtra("selectedCommunity") != null) {
            selectedCommunities = getIntent().getStringArrayListExtra("selectedCommunity");
        } else {
            selectedCommunities = new ArrayList<>();
        }

        // Must run after listKeywords is filled so the empty panel reflects the loaded history.
        initHistoryEmpty();
        initEvent();
    }

    private void initEvent() {
        // Returning false keeps the default IME handling after the search has been started.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCommunity();
            }
            return false;
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvClean.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                // Searches on every edit once the raw text has two characters; searchCommunity
                // strips spaces before its own check, so raw " a" (length 2) passes here but ends
                // in a too-short warning there.
                if (s.length() >= 2) {
                    searchCommunity();
                } else {
                    // Below two characters the result area and add button are hidden, but the last
                    // results stay in lstCommunities.
                    tvNoCommunity.setVisibility(View.GONE);
                    btnAddCommunity.setVisibility(View.GONE);
                    lvCommunities.setVisibility(View.GONE);
                }
            }
        });
        // Clearing the text runs afterTextChanged with length 0, which hides the results.
        mIvClean.setOnClickListener(v -> mEtSearch.getText().clear());
        mTvCancel.setOnClickListener(v -> finish());
    }

    //小区不存在、新增地址
    protected void addCommunity() {
        // Checked here rather than when the button is shown, so the add button can appear for
        // users who lack this right.
        if (!DalvedorPermission.hasPermission(PermissionType.AddNewCommunity)) {
            ToastUtils.showWarnMsg(this, "您没有添加新小区的权限，请联系管理员！");
            return;
        }
        Intent intent = new Intent(this, CommunityAddActivity.class);
        // The trimmed search text pre-fills the new community name; request code 0 is not checked
        // in onActivityResult.
        intent.putExtra("Community", mEtSearch.getText().toString().trim());
        startActivityForResult(intent, 0);
    }

    private void searchCommunity() {
        // All spaces are removed before validation and sending, so "ab c" is sent as "abc".
        String inputKey = mEtSearch.getText().toString().replace(" ", "");
        // Bounds of 2 to 10 characters match those in saveQueryKeyword.
        if (inputKey.length() < 2) {
            ToastUtils.showWarnMsg(this, "关键字长度不足两个");
            return;
        } else if (inputKey.length() > 10) {
            ToastUtils.showWarnMsg(this, "关键字长度过长");
            return;
        }
        // Reset before each request; onItemClick sets it again from the tapped row.
        selectedCommunity = null;
        // The private-dictionary flag chooses the endpoint. The company endpoint is keyed by
        // PKCompany and the public endpoint by PKCity. The same flag decides which name fields the
        // list shows and which name is saved to history.
        // A list answered for an older keyword is dropped.
        Consumer<List<PublicAddressModel>> onList = list -> {
            // For example, typing "ab" then "abc" sends two requests; if the "ab" reply arrives
            // last, "ab" no longer equals the stripped text "abc" and the list is not replaced.
            if (inputKey.equals(mEtSearch.getText().toString().replace(" ", ""))) CommunityFinderActivity.this.afterGetList(list);
        };
        if (Session.getEnabledPriCommunity()) {
            searchCompanyCommunityApi(this, api, inputKey, onList);
        } else {
            searchCommunityApi(this, api, inputKey, onList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android's RESULT_OK is -1 and RESULT_CANCELED is 0, so only a positive custom code from
        // CommunityAddActivity is forwarded, as code 1 with the same data, and it closes this
        // screen too.
        if (resultCode > 0) {
            setResult(1, data); // 转发
            finish();
        }
    }

    @Override
    public void onItemClickListener(String item) {
        // setText also runs afterTextChanged, which searches on its own for keywords of two or
        // more characters; the call below covers the same text and, for a shorter keyword, shows
        // the too-short warning.
        mEtSearch.setText(item);
        searchCommunity();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes lstCommunities directly, which the adapter shows in the same order.
        selectedCommunity = lstCommunities.get(position);
        if (selectedCommunity != null) {
            // Duplicates are matched on getCommunity() in both modes.
            if (selectedCommunities.contains(selectedCommunity.getCommunity())) {
                ToastUtils.showWarnMsg(this, "无法选择相同意向小区");
                return;
            }
            if (Session.getEnabledPriCommunity()) {
                // History stores the displayed name: the company name in private mode, the public
                // name otherwise.
                saveQueryKeyword(selectedCommunity.CompanyCommunityName);
                DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(this, "");
                dialog.show();
                // The result is delivered only from the callback, so the screen stays open behind
                // the loading dialog until it runs.
                Utility.handlePriCommunityUpdateTimeWithCallback(selectedCommunity.PKCompanyCommunity, () -> {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("Community", selectedCommunity);
                    setResult(1, intent);
                    finish();
                });
            } else {
                saveQueryKeyword(selectedCommunity.Community);
                Intent intent = new Intent();
                intent.putExtra("Community", selectedCommunity);
                setResult(1, intent);
                finish();
            }
        }
    }

    /**
     * Binds lstCommunities rows to communitylistitem views and keeps each inflated view's
     * ViewHolder in its tag for reuse.
     */
    private class ListCommunityAdapter extends AdapterBaseUserDefined {
        private LinkedList<PublicAddressModel> lstItems;
        private LayoutInflater inflater;

        ListCommunityAdapter(Context context, LinkedList<PublicAddressModel> lstItems) {
            this.lstItems = lstItems;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return lstItems.size();
        }

        @Override
        public Object getItem(int position) {
            return lstItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.communitylistitem, parent, false);
                holder = new ViewHolder();

                holder.tvCommunity = (TextView) convertView.findViewById(com.dalvedor.dynamic.R.id.tvCommunity);
                holder.tvBlockInfo = (TextView) convertView.findViewById(R.id.tvBlockInfo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position > lstItems.size()) return convertView;
            PublicAddressModel model = lstItems.get(position);

            holder.tvCommunity.setText(model.Community);
            holder.tvBlockInfo.setText(String.format("%s %s", model.District, model.Block));
            // Private mode overwrites the public texts just set with the company community name
            // and company block name; District is shown in both modes.
            if (Session.getEnabledPriCommunity()) {
                holder.tvCommunity.setText(model.CompanyCommunityName);
                holder.tvBlockInfo.setText(String.format("%s %s", model.District, model.CompanyBlockName));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tvCommunity;
            TextView tvBlockInfo;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down event is intercepted, so back finishes on the press and its key-up
        // goes to the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Retrofit endpoints; both take the keyword and differ in the scope key, city or company.
     */
    public interface Api {
        @GET("/House/GetCommunityByKeyword")
        Observable<NetBean<CommunityFindResponse>> getCommunityByKeyword(@Query("PKCity") String pkCity, @Query("keyword") String keyword);

        @GET("/House/GetCompanyCommunityByKeyword")
        Observable<NetBean<CompanyCommunityFindResponse>> getCompanyCommunityByKeyword(@Query("PKCompany") String pkCompany, @Query("keyword") String keyword);
    }

    /**
     * Runs the public-dictionary search for the session's city, stores the returned entities
     * locally through SQLiteManager and emits one PublicAddressModel per community to doNext.
     */
    public static void searchCommunityApi(RxAppCompatActivity activity, Api api, String query, Consumer<List<PublicAddressModel>> doNext) {
        api.getCommunityByKeyword(Session.getPKCity(), query).map(resp -> {
            // A reply without data yields an empty list, which afterGetList shows as the not-found
            // state.
            if (resp.getData() == null) return new LinkedList<PublicAddressModel>();
            List<CommunitiesEntity> communitys = resp.getData().getCommunities();
            List<BlocksEntity> blocks = resp.getData().getBlocks();
            List<PublicAddressModel> addrs = new LinkedList<>();

            // Rows are written before the empty check, so an empty reply still passes through both
            // inserts.
            SQLiteManager.insertOrReplaceInTx(CommunitiesEntity.class, communitys);
            SQLiteManager.insertOrReplaceInTx(BlocksEntity.class, blocks);

            if (communitys.size() == 0) return addrs;
            for (int i = 0; i < communitys.size(); i++) {
                PublicAddressModel model = new PublicAddressModel();
                model.Community = communitys.get(i).getCommunity();
                model.PKCommunity = communitys.get(i).getPKCommunity();
                model.PKBlock = communitys.get(i).getPKBlock();

                // Joins each community to its block by PKBlock, and the first match wins; with no
                // match, Block, PKDistrict and District keep the model's defaults.
                for (BlocksEntity blocksEntity : blocks) {
                    if (blocksEntity.getPKBlock().equals(model.PKBlock)) {
                        model.Block = blocksEntity.getBlock();
                        model.PKDistrict = blocksEntity.getPKDistrict();
                        // The district name comes from the cached district map, keyed by
                        // PKDistrict parsed as a UUID; text that is not a UUID makes
                        // UUID.fromString throw inside map, ending the stream with an error so
                        // doNext does not run.
                        model.District = DataCache.getInstance().getCacheDistrict().get(UUID.fromString(model.PKDistrict));
                        break;
                    }
                }
                addrs.add(model);
            }
            return addrs;
        }).compose(RxKtSchedulers.transform(activity)).doOnNext(doNext).subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * Company-dictionary version of searchCommunityApi, keyed by PKCompany; besides names and keys
     * it copies IsChecked and EnableDoorNumberLimit and resolves CorrespondPKBlock from the
     * reply's community models.
     */
    public static void searchCompanyCommunityApi(RxAppCompatActivity activity, Api api, String query, Consumer<List<PublicAddressModel>> doNext) {
        api.getCompanyCommunityByKeyword(Session.getPKCompany(), query).map(resp -> {
            if (resp.getData() == null) return new LinkedList<PublicAddressModel>();
            List<CompanyCommunitiesEntity> communitys = resp.getData().getCommunities();
            List<CompanyBlocksEntity> blocks = resp.getData().getBlocks();
            List<CompanyCommunityBean> list = resp.getData().getCommunityModels();

            List<PublicAddressModel> addrs = new LinkedList<>();

            SQLiteManager.insertOrReplaceInTx(CompanyCommunitiesEntity.class, communitys);
            SQLiteManager.insertOrReplaceInTx(CompanyBlocksEntity.class, blocks);

            if (communitys.size() == 0) return addrs;
            for (int i = 0; i < communitys.size(); i++) {
                PublicAddressModel model = new PublicAddressModel();
                model.CompanyCommunityName = communitys.get(i).getName();
                model.PKCompanyCommunity = communitys.get(i).getPKCompanyCommunity();
                model.PKCompanyBlock = communitys.get(i).getPKCompanyBlock();
                // For example, PKCommunity "c1" with a model ("c1", "b9") gives "b9"; with no
                // matching model the key "c1" itself is stored.
                model.CorrespondPKBlock = getCorrespondPKBlockValue(communitys.get(i).getPKCommunity(), list);
                model.PKCommunity = communitys.get(i).getPKCommunity();
                model.isChecked = communitys.get(i).IsChecked;
                model.enableDoorNumberLimit = communitys.get(i).EnableDoorNumberLimit;

                // Same first-match join as the public search, but on PKCompanyBlock and with the
                // company block name.
                for (CompanyBlocksEntity blocksEntity : blocks) {
                    if (blocksEntity.getPKCompanyBlock().equals(model.PKCompanyBlock)) {
                        model.CompanyBlockName = blocksEntity.getName();
                        model.PKDistrict = blocksEntity.getPKDistrict();
                        model.District = DataCache.getInstance().getCacheDistrict().get(UUID.fromString(model.PKDistrict));
                        break;
                    }
                }
                addrs.add(model);
            }
            return addrs;
        }).compose(RxKtSchedulers.transform(activity)).doOnNext(doNext).subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * Replaces the shared list contents, hides the history and empty panels, then shows either the
     * list or the not-found message.
     */
    private void afterGetList(List<PublicAddressModel> list) {
        // A null list leaves the current results and panels as they are.
        if (list == null) return;
        lstCommunities.clear();
        lstCommunities.addAll(list);
        adapter.notifyDataSetChanged();
        mLlResultEmpty.setVisibility(View.GONE);
        mClHistory.setVisibility(View.GONE);
        if (list.size() > 0) {
            lvCommunities.setVisibility(View.VISIBLE);
            btnAddCommunity.setVisibility(View.GONE);
            tvNoCommunity.setVisibility(View.GONE);
            // Reloads the history keywords from the database after a non-empty result.
            listKeywords.clear();
            listKeywords.addAll(getQueryKeywords());
        } else {
            lvCommunities.setVisibility(View.GONE);
            tvNoCommunity.setVisibility(View.VISIBLE);
            // In private mode the add button stays hidden and the message sends the user to the
            // desktop dictionary module.
            if (Session.getEnabledPriCommunity()) {
                btnAddCommunity.setVisibility(View.GONE);
                tvNoCommunity.setText("没有找到小区，请联系管理员\n到电脑上的楼盘字典模块添加小区");
            } else {
                btnAddCommunity.setVisibility(View.VISIBLE);
                tvNoCommunity.setText(R.string.txt_NoFoundCommunity);
            }
        }
    }

    /**
     * Reads up to 20 keywords of search type 4 for the current city and user, newest QueryTime
     * first. Any exception is printed and whatever was read so far is returned, so a failed query
     * gives an empty list.
     */
    private ArrayList<String> getQueryKeywords() {
        ArrayList<String> list = new ArrayList<>();

        // PKCity is formatted unquoted from getPkCityHex and PKUser in quotes; saveQueryKeyword
        // uses the same shapes, so the rows it writes match this query.
        String sql = String.format("SELECT Keyword,QueryTime FROM VipHouseKeywordHistory WHERE PKCity=%s AND PKUser='%s' AND SearchType=4 ORDER BY QueryTime DESC " + "LIMIT 0,20", Session.getPkCityHex(), Session.getPKUser());
        try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
            while (cursor.moveToNext()) {
                String keyword = cursor.getString(cursor.getColumnIndex("Keyword"));
                list.add(keyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    // 保存 一个 关键字 到数据库
    public void saveQueryKeyword(String keyword) {
        if (keyword == null) return;
        if (keyword.length() < 2) return;
        if (keyword.length() > 10) return;

        // 转义单引号，避免拼接 SQL 出错
        String escapedKeyword = keyword.replace("'", "''");
        long querytime = DateUtils.Companion.getDate().getTime();
        // Locale.CHINA fixes how %d renders the timestamp, independent of the device locale.
        String sqlReplaceInto = String.format(Locale.CHINA, "INSERT INTO VipHouseKeywordHistory (Keyword,QueryTime,PKCity,PKUser,SearchType) VALUES ('%s',%d,%s,'%s',%s)", escapedKeyword, querytime, Session.getPkCityHex(), Session.getPKUser(), 4);
        String sqlUpdateQueryTime = String.format(Locale.CHINA, "UPDATE VipHouseKeywordHistory SET QueryTime=%d WHERE Keyword='%s' AND PKCity=%s AND PKUser='%s' AND SearchType=4", querytime, escapedKeyword, Session.getPkCityHex(), Session.getPKUser());
        String sqlIs = String.format("SELECT COUNT(*) FROM VipHouseKeywordHistory WHERE Keyword='%s' AND PKCity=%s AND PKUser='%s' AND SearchType=4", escapedKeyword, Session.getPkCityHex(), Session.getPKUser());
        // If the count query returns no row, neither statement runs; an exception is printed and
        // the keyword is not saved.
        try (Cursor cursor = SQLiteManager.rawQuery(sqlIs)) {
            if (cursor.moveToFirst()) {
                int ncount = cursor.getInt(0);
                if (ncount > 0) {
                    SQLiteManager.execSQL(sqlUpdateQueryTime);
                } else {
                    SQLiteManager.execSQL(sqlReplaceInto);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the in-memory list, the chip adapter and every type-4 history row of the user; the
     * delete has no PKCity filter, so it covers every city, while getQueryKeywords reads one city.
     */
    final void deleteQueryKeywords() {
        listKeywords.clear();
        mHistoryAdapter.clear();
        String sql = String.format("DELETE FROM VipHouseKeywordHistory WHERE PKUser='%s' AND SearchType=4", Session.getPKUser());
        SQLiteManager.execSQL(sql);
        // Runs last so the empty panel appears once listKeywords is empty.
        initHistoryEmpty();
    }

    /**
     * Shows mLlResultEmpty only when there are no history keywords; it runs from onCreate and
     * after deletion, not after searches.
     */
    private void initHistoryEmpty() {
        if (listKeywords.size() > 0) {
            mLlResultEmpty.setVisibility(View.GONE);
        } else {
            mLlResultEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the PKBlock of the first CompanyCommunityBean with the same PKCommunity, or
     * PKCommunity itself when none matches or the list is empty.
     */
    private static String getCorrespondPKBlockValue(String PKCommunity, List<CompanyCommunityBean> list) {
        String value = PKCommunity;
        for (CompanyCommunityBean companyCommunityBean : list) {
            if (companyCommunityBean.getPKCommunity().equals(PKCommunity)) {
                value = companyCommunityBean.getPKBlock();
                break;
            }
        }
        return value;
    }

}
