/*
 * Shows the signed-in user's house-index keyword subscriptions and lets them search, add and
 * delete keywords. onCreate binds the views, installs SubscribeAdapter over mKeyWordsList, then
 * getWebKeyWords loads the user's keywords into the shared AppLike.keyWords list, which
 * dealWithKeyWordsResult copies through mKeySet into mKeyWordsList. A search first filters the
 * stored keywords locally, then SearchWebSubscribeTask asks the server and replaces the list with
 * its results, switching isMainPager to false. Rows offer subscribing through AddNewSubscribeTask
 * and deleting on long press through deleteKeyWord, and both write back into AppLike.keyWords, so
 * clearing the search box can rebuild the main list from it.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.domain.model.HouseIndexUserKeywordModel;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.statistics.Statistics;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.ui.DisplayUtil;
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.soft.android.Application.AppLike;
import com.dalvedor.soft.android.Application.BaseActivity;
import com.dalvedor.soft.android.DataModel.Model.AddHouseKeyWordModel;
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiServiceKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * 订阅页
 */
public class ClientSubscribeActivity extends BaseActivity {

    private ListView mListView;
    /**
     * Holds the SubscribeAdapter, which reads mKeyWordsList directly, so notifyDataSetChanged must
     * follow every change to that list.
     */
    private BaseAdapter mAdapter;

    /**
     * A TreeSet orders and de-duplicates by the model's natural ordering, so two models that
     * compare equal keep only one entry; every list rebuild passes through this set before
     * reaching mKeyWordsList.
     */
    private Set<HouseIndexUserKeywordModel> mKeySet = new TreeSet<>();
    /**
     * The rows the adapter shows. It changes only through refreshList, the in-place filter in
     * querySubscribe and in-place id updates, so it must be refreshed after mKeySet changes.
     */
    private ArrayList<HouseIndexUserKeywordModel> mKeyWordsList = new ArrayList<>();
    /**
     * Filled only from server results in dealWithKeyWordsResult; adds and deletes made on this
     * screen do not update it.
     */
    private HashSet<String> mHsKeyWords = new HashSet<>();//存当前所有keyword
    /**
     * Receives a copy of mHsKeyWords at the start of each search.
     */
    private HashSet<String> mHsTemp = new HashSet<>();

    private EditText mEtSubscribe;
    private TextView tvSearch;
    private LinearLayout mLlSearch;

    /**
     * Set true after a server reload and when the search box is emptied, false after a search or
     * when a subscribe starts; getView hides the subscribe button while it is true, and
     * deleteKeyWord picks its update path by it.
     */
    private boolean isMainPager = true;//false 代表在搜索列表中
    /**
     * True from the start of an add request until that request terminates; row clicks are ignored
     * while it is set.
     */
    private boolean isSubscribing = false;

    private TextView mTvEmpty;
    private ImageView mIvEmpty;
    private RelativeLayout mRlEmptyContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self_subscribe);
        // initData needs the views found by initView, and the adapter must be installed before
        // getWebKeyWords delivers results that call notifyDataSetChanged.
        initView();
        initData();
        getWebKeyWords();
        initEvent();
    }


    private void initView() {
        mListView = (ListView) this.findViewById(R.id.subscribe_list);
        mRlEmptyContainer = findViewById(com.dalvedor.dynamic.R.id.rl_empty_container);
        mIvEmpty = findViewById(R.id.iv_empty_tip);
        mTvEmpty = findViewById(R.id.tv_empty_tip);
        mEtSubscribe = findViewById(R.id.mEtSubscribe);
        mLlSearch = findViewById(R.id.mLlSearch);
        tvSearch = findViewById(R.id.tvSearch);
    }

    private void initData() {
        mTvEmpty.setText(R.string.tip_no_data);
        mIvEmpty.setImageResource(R.drawable.tip_data_empty);
        mAdapter = new SubscribeAdapter();
        mListView.setAdapter(mAdapter);
    }

    /**
     * Exactly one of the empty-tip container and the list is visible at a time.
     */
    private void showEmptyView(boolean isShowEmpty) {
        if (isShowEmpty) {
            mRlEmptyContainer.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mRlEmptyContainer.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        TitleBar titleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        titleBar.setOnMenuClickListener(() -> {
            startActivity(new Intent(this, ClientSubscribeSettingActivity.class));
        });

        // The IME search key and the search button run the same checks before calling
        // querySubscribe.
        mEtSubscribe.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = mEtSubscribe.getText().toString().trim();
                // Returning true consumes the action, so the keyboard stays up for the user to
                // extend the keyword.
                if(keyword.length() < 2){
                    ToastUtils.showWarnMsg(ClientSubscribeActivity.this, "关键字长度不足");
                    return true ;
                }

                // A longer keyword only gets a warning here and is still passed on; querySubscribe
                // then applies its own range of 2 to 10, so a 12-character keyword shows both
                // warnings and runs no search.
                if(keyword.length() > 11){
                    ToastUtils.showWarnMsg(ClientSubscribeActivity.this, "关键字长度过长");
                }
                querySubscribe(keyword);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
            // Returning false leaves the action to the default editor handling after a search was
            // started.
            return false;
        });

        // Same length checks as the editor action; without a return value, a short keyword just
        // stops here.
        tvSearch.setOnClickListener(v -> {
            String keyword = mEtSubscribe.getText().toString().trim();
            if(keyword.length() < 2){
                ToastUtils.showWarnMsg(ClientSubscribeActivity.this, "关键字长度不足");
                return ;
            }

            if(keyword.length() > 11){
                ToastUtils.showWarnMsg(ClientSubscribeActivity.this, "关键字长度过长");
            }
            querySubscribe(keyword);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        });

        // Hides the search bar once the list comes to rest deeper than its first few rows and
        // shows it again when the top row is back in view.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Last first-visible index reported by onScroll, read when scrolling settles.
            int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A scroll state of 0 is the idle state: stopping with row 4 or later at the top
                // hides the bar, stopping at row 2 leaves it as it is.
                if (scrollState == 0 && firstVisibleItem > 3) {
                    mLlSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int v, int i2) {
                this.firstVisibleItem = first;
                // Reaching row 0 during any scroll shows the bar again.
                if (first == 0) {
                    mLlSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        mEtSubscribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box acts: the screen returns to the main list built from
                // AppLike.keyWords, which includes keywords added during the last search.
                if (s.toString().length() == 0) {
                    isMainPager = true;
                    mKeySet.clear();
                    mKeySet.addAll(AppLike.keyWords);
                    refreshList();
                    showEmptyView(mKeyWordsList.size() == 0);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keeps the keyboard hidden when the screen opens, so the list is visible first.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Copies mKeySet into mKeyWordsList in the set's order, dropping any earlier filtering or
     * search results.
     */
    private void refreshList(){
        mKeyWordsList.clear();
        mKeyWordsList.addAll(mKeySet);
    }

    /**
     * Shows the stored keywords that contain key at once, then starts a server search whose
     * results replace them.
     */
    private void querySubscribe(String key) {
        if (key == null || key.length() == 0) {
            ToastUtils.showWarnMsg(this, "搜索关键字为空!");
            return;
        }

        // Accepts 2 to 10 characters: "ab" passes, "a" and an 11-character key are rejected before
        // any list is touched.
        if (key.length() < 2 || key.length() > 10) {
            ToastUtils.showWarnMsg(this, "请输入有效搜索字符!");
            return;
        }
        // Starts from the full stored list so each search filters afresh instead of narrowing the
        // previous search result.
        mKeySet.clear();
        mKeySet.addAll(AppLike.keyWords);
        refreshList();
        mHsTemp.clear();
        mHsTemp.addAll(mHsKeyWords);

        //隐藏输入键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSubscribe.getWindowToken(), 0);

        // Removes through the iterator so the list can shrink during the loop; a row stays only if
        // its keyword contains key, so searching "ab" keeps "abc" but drops "ba".
        for (Iterator<HouseIndexUserKeywordModel> iterator = mKeyWordsList.iterator(); iterator.hasNext(); ) {

            HouseIndexUserKeywordModel model = iterator.next();
            if (!model.Keyword.contains(key)) {
                iterator.remove();
            }
        }
        // The filtered rows are not redrawn here; they appear when onPostExecute notifies the
        // adapter, and stay in place if the server search produced no result.
        new SearchWebSubscribeTask(key.trim()).execute();
    }

    /**
     * Loads the user's keyword subscriptions from the sync server and rebuilds the main list from
     * them.
     */
    private void getWebKeyWords() {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class)
                .getUserHouseIndexKeywords(Session.getPKUser())
                .compose(RxKtSchedulers.transform("getWebKeyWords"))
                .doOnNext(keyWordsNetBean -> {
                    // A response that is not OK is ignored, leaving the current list and
                    // AppLike.keyWords untouched.
                    if (keyWordsNetBean.isOk()) {
                        dealWithKeyWordsResult(keyWordsNetBean.getData());
                    }
                })
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * 处理服务器返回的关键字列表
     */
    private void dealWithKeyWordsResult(List<AddHouseKeyWordModel> list){
        // A null server list returns before anything is cleared, so the current list and
        // AppLike.keyWords stay as they were.
        if (list == null) {
            return;
        }

        // A keyword whose ids fail to parse lands in the catch after the clears, leaving
        // AppLike.keyWords with only the entries before it, mKeySet empty and the adapter not
        // notified.
        try {
            // The shared list and both local views are emptied together so they are rebuilt from
            // the same server list.
            AppLike.keyWords.clear();
            mKeySet.clear();
            mHsKeyWords.clear();
            for (AddHouseKeyWordModel keywordModel: list){
                boolean isSub ;//是否为已订阅过
                HouseIndexUserKeywordModel temp ;//这里只赋值上显示数据

                // UUID.fromString throws IllegalArgumentException on a malformed id string, which
                // ends the whole rebuild.
                UUID pkHIUK = UUID.fromString(keywordModel.getPkHouseIndexUserKeyword());
                UUID pkHIK = UUID.fromString(keywordModel.getPkHouseIndexKeyword());
                String Keyword = keywordModel.getKeyword();
                String district = keywordModel.getDistrict();
                // The integer flag maps to true only for 1; any other value gives false.
                isSub = keywordModel.isJustView() == 1;

                temp = new HouseIndexUserKeywordModel(pkHIUK, pkHIK, isSub, Keyword, district);

                mHsKeyWords.add(Keyword);
                AppLike.keyWords.add(temp);
            }
            // The set is filled once after the loop, so a rebuild that fails midway leaves it
            // empty.
            mKeySet.addAll(AppLike.keyWords);
            refreshList();
            // A reload always returns the screen to the main list, even if a search was showing.
            isMainPager = true;
            showEmptyView(mKeyWordsList.size() == 0);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to delete the user's subscription identified by the row's id, then updates
     * the screen according to which list is showing.
     */
    private void deleteKeyWord(final HouseIndexUserKeywordModel model){
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class)
                .deleteUserHouseIndexKeyword(Session.getPKUser(), model.PKHouseIndexUserKeyword.toString())
                .compose(RxKtSchedulers.transform("deleteKeyWord"))
                .doOnNext(stringNetBean -> {
                    // Only an OK response changes local state; a failed response and a request
                    // error both show the same failure toast.
                    if(stringNetBean.isOk()) {
                        ToastUtils.showWarnMsg(this, null, "删除关键字成功");
                        mAdapter.notifyDataSetChanged();
                        // In the search list the row stays and its id is reset so it can be
                        // subscribed again; its entry leaves AppLike.keyWords. On the main list the
                        // whole list is reloaded from the server.
                        if(!isMainPager){
                            UUID deletedPk = model.PKHouseIndexUserKeyword;
                            // Removing through the iterator lets every entry carrying the deleted
                            // id be dropped without a concurrent-modification failure.
                            for (Iterator<HouseIndexUserKeywordModel> it = AppLike.keyWords.iterator(); it.hasNext(); ) {
                                if (deletedPk.equals(it.next().PKHouseIndexUserKeyword)) {
                                    it.remove();
                                }
                            }
                            // getView and the long-click listener compare against this same id
                            // string, so once redrawn the row shows the enabled subscribe button
                            // and long press no longer offers deletion.
                            model.PKHouseIndexUserKeyword = UUID.fromString("00000000-0000-0000-0000-000000000000");
                        } else {
                            // The main list comes from the server, so it is reloaded rather than
                            // edited locally.
                            getWebKeyWords();
                        }
                    } else {
                        ToastUtils.showWarnMsg(this, null, "删除关键字失败");
                    }
                })
                .doOnError(throwable -> ToastUtils.showWarnMsg(this, null, "删除关键字失败"))
                .subscribe(RxKtSchedulers.getObservable());
    }

    /**
     * Runs the blocking keyword search off the main thread and shows its result list; result is
     * written on the I/O thread and read only after the hop back to the main thread.
     */
    class SearchWebSubscribeTask {
        String keyword;
        /**
         * Stays null when the request or its parsing fails, which tells onPostExecute to keep the
         * rows already shown.
         */
        List<HouseIndexUserKeywordModel> result;

        public SearchWebSubscribeTask(String keyword) {
            this.keyword = keyword;
        }

        /**
         * observeOn moves doInBackground to an I/O thread and onPostExecute to the main thread, so
         * the list is only touched on the main thread.
         */
        void execute(){
            Observable.just(true)
                    .observeOn(Schedulers.io())
                    .doOnNext(aBoolean -> doInBackground())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aBoolean -> onPostExecute())
                    .subscribe(RxKtSchedulers.getObservable());
        }

        /**
         * Builds the search result list: a single row for the typed keyword when the server has no
         * matches, otherwise the server rows with containment flags set.
         */
        protected Void doInBackground() {
            List<HouseIndexUserKeywordModel> subscribes = new ArrayList<>();
            try {
                // Retrofit's body() is null for an unsuccessful response; the next line then
                // throws, the catch swallows it and result stays null.
                NetBean<List<HouseIndexUserKeywordModel>> keyWordsNetBean = (NetBean) ApiManager.getInstance().getServiceServer()
                        .getHouseIndexKeywordsByKeyword(Session.getPKCity(),Session.getPKUser(), keyword).execute().body();
                // With no server matches, the typed keyword itself becomes the only row, so the
                // user can still subscribe to it.
                if (null == keyWordsNetBean.getData() || keyWordsNetBean.getData().isEmpty()) {
                    HouseIndexUserKeywordModel model = new HouseIndexUserKeywordModel(keyword);
                    // The row is flagged when the typed keyword contains any stored keyword: with
                    // "park" stored, searching "parkside" sets IsJustView.
                    for (HouseIndexUserKeywordModel key : AppLike.keyWords) {
                        if (keyword.contains(key.Keyword)) {
                            model.IsJustView = true;
                            break;
                        }
                    }
                    subscribes.add(model);
                    result = subscribes;
                } else {
                    subscribes.clear();
                    subscribes.addAll(keyWordsNetBean.getData());
                    // Sorting by ascending length puts every keyword before the longer ones that
                    // can contain it, which the pair loop below relies on.
                    Collections.sort(subscribes, new Comparator<HouseIndexUserKeywordModel>() {
                        @Override
                        public int compare(HouseIndexUserKeywordModel left, HouseIndexUserKeywordModel right) {
                            if (left.Keyword.length() > right.Keyword.length()) {
                                return 1;
                            } else if (left.Keyword.length() == right.Keyword.length()) {
                                return 0;
                            }else if (left.Keyword.length() < right.Keyword.length()) {
                                return  -1;
                            }
                            return 0;
                        }
                    });

                    // Each later row containing an earlier row's keyword is flagged: for "ab",
                    // "abc" and "xabcy", the last two are flagged because both contain "ab".
                    for(int k = 0;k <subscribes.size();k++){
                        for(int l = k + 1; l < subscribes.size();l++){
                            if(subscribes.get(l).Keyword.contains(subscribes.get(k).Keyword)){
                                subscribes.get(l).IsJustView = true;
                            }
                        }
                    }

                    // Rows are then ordered by String.compareTo for display; the flags set above
                    // stay with their models.
                    Collections.sort(subscribes, new Comparator<HouseIndexUserKeywordModel>() {
                        @Override
                        public int compare(HouseIndexUserKeywordModel left, HouseIndexUserKeywordModel right) {
                            return left.Keyword.compareTo(right.Keyword);
                        }
                    });
                    result = subscribes;
                }

            } catch (Exception e) {
                // Any failure leaves result null, so onPostExecute keeps the current rows.
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread; the screen switches to search mode even when there is no
         * result, so the subscribe buttons appear on whatever rows remain.
         */
        protected void onPostExecute() {
            if (result != null) {
                mKeySet.clear();
                mKeySet.addAll(result);
                refreshList();
            }
            // Marks the search list as showing, which makes getView show the subscribe buttons and
            // deleteKeyWord update rows in place.
            isMainPager = false;
            showEmptyView(mKeyWordsList.size() == 0);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Subscribes the user to one keyword, updates the matching rows and AppLike.keyWords, and
     * reports the outcome in a dialog.
     */
    class AddNewSubscribeTask {
        String keyword;

        public AddNewSubscribeTask(String keyword) {
            this.keyword = keyword;
        }

        void execute(){
            // Both flags are set before the request, so rows keep the search layout and further
            // subscribe clicks are ignored until it terminates.
            ClientSubscribeActivity.this.isMainPager = false;
            ClientSubscribeActivity.this.isSubscribing = true;

            // The loading dialog is dismissed in doOnTerminate, which runs after both completion
            // and error.
            DalvedorLoadingDialog dialog = DalvedorLoadingDialog.Companion.create(ClientSubscribeActivity.this, "");
            dialog.show();
            ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiServiceKt.class)
                    .addHouseIndexKeyword(Session.getPKCity(), Session.getPKUser(), keyword)
                    .compose(RxKtSchedulers.transform("AddNewSubscribeTask"))
                    .doOnNext(keyResultNetBean  -> {
                            if(keyResultNetBean.isOk()){
                                // A malformed id throws inside doOnNext; RxJava turns that into an
                                // error, so the failure dialog shows and doOnTerminate still
                                // clears the flag.
                                UUID pkHouseIndexKeyword = UUID.fromString(keyResultNetBean.getData().getPkHouseIndexKeyword());
                                UUID pkHouseIndexUserKeyword = UUID.fromString(keyResultNetBean.getData().getPkHouseIndexUserKeyword());
                                boolean isSub = false;
                                // Every row with exactly this keyword gets the new user id, which
                                // turns its button into the disabled subscribed state on redraw.
                                for (HouseIndexUserKeywordModel key : mKeyWordsList) {
                                    if (key.Keyword.equals(keyword)) {
                                        key.PKHouseIndexUserKeyword = pkHouseIndexUserKeyword;
                                    }
                                }
                                // isSub becomes true when the new keyword contains a stored one:
                                // with "ab" stored, adding "abc" sets it.
                                for (HouseIndexUserKeywordModel k : AppLike.keyWords) {
                                    if (keyword.contains(k.Keyword)) {
                                        isSub = true;
                                        break;
                                    }
                                }
                                // Stored keywords containing the new one are flagged and isSub is
                                // cleared: with "abcd" stored, adding "abc" flags "abcd"; if "ab"
                                // and "abcd" are both stored, this loop runs last, so isSub ends
                                // false.
                                for (HouseIndexUserKeywordModel j : AppLike.keyWords) {
                                    if (j.Keyword.contains(keyword)) {
                                        j.IsJustView = true;
                                        isSub = false;
                                    }
                                }

                                HouseIndexUserKeywordModel sub = new HouseIndexUserKeywordModel(pkHouseIndexUserKeyword, pkHouseIndexKeyword, isSub, keyword,"");
                                // Inserted at the front of the shared list, so the main list
                                // rebuilt from it and the 100-entry limit in the click handler
                                // both count it; mKeyWordsList itself does not gain a row.
                                AppLike.keyWords.add(0, sub);
                                mAdapter.notifyDataSetChanged();

                                new DalvedorMaterialDialog.Builder(ClientSubscribeActivity.this)
                                        .content("新关键字添加成功")
                                        .positiveText("确定")
                                        .onPositive(dialog1 -> {
                                            dialog1.dismiss();
                                            return null;
                                        })
                                        .build().show();
                            } else {
                                new DalvedorMaterialDialog.Builder(ClientSubscribeActivity.this)
                                        .content("新关键字添加失败")
                                        .onPositive(dialog1 -> {
                                            dialog1.dismiss();
                                            return null;
                                        })
                                        .build().show();
                            }
                    })
                    .doOnError(throwable -> new DalvedorMaterialDialog.Builder(ClientSubscribeActivity.this)
                            .content("新关键字添加失败")
                            .onPositive(dialog12 -> {
                                dialog12.dismiss();
                                return null;
                            })
                            .build().show())
                    .doOnTerminate(() -> {
                        // Runs after both success and error, so a failed request does not leave
                        // clicks blocked.
                        dialog.dismiss();
                        ClientSubscribeActivity.this.isSubscribing = false;
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        }
    }

    /**
     * Renders mKeyWordsList rows with keyword, optional district, highlight and a subscribe
     * button, and wires subscribe clicks and delete long presses for each row.
     */
    private class SubscribeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the activity's list directly, so any change to it must be followed by
            // notifyDataSetChanged.
            return mKeyWordsList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows keep their ViewHolder in the tag, so every view property below is set
            // in both branches of each condition to clear what the previous row left behind.
            if (null == convertView) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.subscribe_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tvKeyword = (TextView) convertView.findViewById(R.id.subscribe_tv_keyword);
                viewHolder.tvChoose = (TextView) convertView.findViewById(R.id.subscribe_tv_choose);
                viewHolder.tvDistrict = (TextView) convertView.findViewById(R.id.tvDistrict);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // INVISIBLE keeps the button's space on the main list, so rows line up the same in
            // both modes.
            if(isMainPager) {
                viewHolder.tvChoose.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvChoose.setVisibility(View.VISIBLE);
            }

            // Guards against a position the list no longer holds, returning the row without
            // binding.
            if (mKeyWordsList.size() <= position) {
                return convertView;
            }
            final HouseIndexUserKeywordModel model = mKeyWordsList.get(position);
            viewHolder.tvKeyword.setText(model.Keyword);
            // Rows carrying a real user id show a disabled grey label; rows with the placeholder
            // id show a clickable subscribe button.
            if (!model.PKHouseIndexUserKeyword.toString().equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                viewHolder.tvChoose.setText("已订阅");
                viewHolder.tvChoose.setPadding(0, 0, 0, 0);
                viewHolder.tvChoose.setBackground(null);
                viewHolder.tvChoose.setTextColor(ContextCompat.getColor(ClientSubscribeActivity.this,R.color.color_BBC_gray));
                viewHolder.tvChoose.setClickable(false);
                viewHolder.tvChoose.setEnabled(false);
                viewHolder.tvChoose.setFocusable(false);
            } else {
                viewHolder.tvChoose.setText("订阅");
                viewHolder.tvChoose.setTextColor(getResources().getColor(R.color.white));
                viewHolder.tvChoose.setPadding(DisplayUtil.dip2px(ClientSubscribeActivity.this, 4), DisplayUtil.dip2px(ClientSubscribeActivity.this, 1), DisplayUtil.dip2px(ClientSubscribeActivity.this, 3), DisplayUtil.dip2px(ClientSubscribeActivity.this, 1));
                viewHolder.tvChoose.setBackground(getResources().getDrawable(R.drawable.module_sdk_btn_bg));
                viewHolder.tvChoose.setClickable(true);
                viewHolder.tvChoose.setEnabled(true);
                viewHolder.tvChoose.setFocusable(true);
            }

            // The district is shown in parentheses only when present; an empty or null value hides
            // the view.
            if (!TextUtils.isEmpty(model.District)) {
                viewHolder.tvDistrict.setVisibility(View.VISIBLE);
                viewHolder.tvDistrict.setText("(" + model.District + ")");
            } else {
                viewHolder.tvDistrict.setVisibility(View.GONE);
            }

            // Flagged rows are drawn in blue, all others in black.
            if (model.IsJustView) {
                viewHolder.tvKeyword.setTextColor(getResources().getColor(R.color.background_blue));
            } else {
                viewHolder.tvKeyword.setTextColor(Color.BLACK);
            }

            viewHolder.tvChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit counts AppLike.keyWords, which grows with each subscribe made on
                    // this screen, so 100 stored entries block further adds.
                    if(AppLike.keyWords.size() >= 100){
                        ToastUtils.showWarnMsg(ClientSubscribeActivity.this,"订阅关键字已达上限，请先删除部分关键字！");
                        return;
                    }

                    // Ignores clicks while an add request is running.
                    if(isSubscribing){
                        return;
                    }
                    addSubscribe();
                }

                @Statistics(functionId = FunctionId.ADD_HOUSE_ORDER)
                private void addSubscribe() {
                    // Re-checks the position because the list may have been replaced since this
                    // row was bound.
                    if (mKeyWordsList.size() <= position) {
                        return;
                    }
                    StatisticsHelper.calculate(FunctionId.ADD_HOUSE_ORDER);
                    HouseIndexUserKeywordModel model = mKeyWordsList.get(position);
                    new AddNewSubscribeTask(model.Keyword).execute();
                }
            });

            // Long press offers to delete the subscription shown on the row.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {

                // The model and its id are captured when the row is bound, so an id changed later
                // is only seen after the row is bound again.
                final HouseIndexUserKeywordModel model = mKeyWordsList.get(position);
                final String pkHouseIndexUserKeyword = model.PKHouseIndexUserKeyword.toString();

                @Override
                public boolean onLongClick(View v) {
                    // Rows without a user subscription consume the long press without showing any
                    // dialog.
                    if (pkHouseIndexUserKeyword.equalsIgnoreCase("00000000-0000-0000-0000-000000000000")) {
                        return true;
                    }

                    String text = String.format("确认删除: %s？", model.Keyword);

                    // Only the positive action deletes; cancelling just closes the dialog.
                    new DalvedorMaterialDialog.Builder(ClientSubscribeActivity.this)
                            .content(text)
                            .negativeText(R.string.cancel)
                            .onPositive(dialog -> {
                                deleteKeyWord(model);
                                return null;
                            })
                            .build().show();
                    return true;
                }
            });
            return convertView;
        }


        /**
         * Caches the row's three text views so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView tvKeyword;
            TextView tvChoose;
            TextView tvDistrict;
        }
    }
}
