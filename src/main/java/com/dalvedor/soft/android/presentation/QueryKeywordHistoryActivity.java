/*
 * Lets the user pick a search keyword, either from stored history or from community-name
 * suggestions, and returns it to the caller with result code 1 and a Keyword extra. The QueryType
 * extra selects one of three modes, which decides the history table that is read and cleared and
 * the validation applied on confirm. onCreate runs initView, initData and initEvent in that order:
 * initData adjusts the input filter created in initView, and initEvent registers handlers based on
 * the mode set in initData. Outside estate mode, typing replaces the list with community
 * suggestions, and clearing the field reloads history.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.DataAccessLayer.DBManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public class QueryKeywordHistoryActivity extends BaseAppcompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Reference to this activity, set in initData and used by the confirm handler to set the
     * result and finish.
     */
    private QueryKeywordHistoryActivity main;
    private EditText searchContent;

    private SearchView svKeywords;
    private TextView tvSearchView;
    private ListView lvKeywords;
    private LinearLayout llDelete;
    private Button btnDelete;
    private BaseAdapter adapter;
    private RelativeLayout mRlEmptyContainer;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    /**
     * Last keyword a suggestion query ran for; it is compared case-insensitively to skip repeat
     * queries and is reset to null when the field is cleared.
     */
    private String lastKeyword;
    enum QueryKeywordType {
        VipKeywords,
        QueryKeywords,
        EstateKeywords
    }

    /**
     * Mode chosen from the QueryType extra; it stays null if the extra matches none of the three
     * names.
     */
    private QueryKeywordType mQueryKeywordType;
    /**
     * Rows shown in the list, holding either history keywords or community suggestions, whichever
     * was loaded last; the adapter and the item click handler both index into it.
     */
    private LinkedList<String> lstAvailKeywords = new LinkedList<>();
    /**
     * Shows each entry of lstAvailKeywords in a subscribe_item row with the choose label hidden.
     */
    public class QueryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lstAvailKeywords.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when the ListView has no recycled view to reuse; every
                // shown field is set below, so reused rows carry no stale state.
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.subscribe_item, parent, false);
            }

            View seperator = convertView.findViewById(R.id.seperator);
            TextView tvKeyword = (TextView) convertView.findViewById(R.id.subscribe_tv_keyword);
            TextView tvChoose = (TextView) convertView.findViewById(R.id.subscribe_tv_choose);
            tvChoose.setVisibility(View.GONE);
            tvKeyword.setText(lstAvailKeywords.get(position));
            tvKeyword.setTextColor(Color.BLACK);
            // getItemId returns the position, so only the last row hides its separator; with 3
            // rows, position 2 hides it.
            if (getItemId(position) == lstAvailKeywords.size() - 1) {
                seperator.setVisibility(View.INVISIBLE);
            } else {
                seperator.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_keywords);
        initView();
        initData();
        initEvent();
        // The Keyword extra is put into the field after initEvent, so any content-change handler
        // is already registered at that point.
        String keyword = getIntent().getStringExtra("Keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchContent.setText(keyword);
        }
    }

    private void initData() {
        main = this;
        String string = getIntent().getStringExtra("QueryType");

        if ("QueryKeywords".equals(string)) {
            mQueryKeywordType = QueryKeywordType.QueryKeywords;
        } else if ("VipKeywords".equals(string)) {
            mQueryKeywordType = QueryKeywordType.VipKeywords;
        } else if ("EstateKeywords".equals(string)) {
            mQueryKeywordType = QueryKeywordType.EstateKeywords;
            // Estate mode replaces the 20-character filter from initView with a 10-character one,
            // since setFilters swaps the whole filter array; this relies on initView having run
            // first.
            InputFilter[] filters = {new InputFilter.LengthFilter(10)};
            searchContent.setFilters(filters);
        }
        adapter = new QueryAdapter();
        // History is loaded before the adapter is attached; getQueryKeywords reads its counts from
        // lstAvailKeywords, not from the ListView.
        getQueryKeywords();
        lvKeywords.setAdapter(adapter);
        lvKeywords.setDivider(null);
        lvKeywords.setOnItemClickListener(this);
    }

    private void initView() {
        mRlEmptyContainer = (RelativeLayout) findViewById(com.dalvedor.dynamic.R.id.rl_empty_container);
        mIvEmpty = (ImageView) findViewById(R.id.iv_empty_tip);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty_tip);
        lvKeywords = (ListView) findViewById(R.id.keywords_list);
        llDelete = (LinearLayout) findViewById(R.id.ll_delete);
        btnDelete = (Button) findViewById(R.id.query_btn_delete);
        svKeywords = (SearchView) findViewById(R.id.search_view);
        searchContent = (EditText) findViewById(R.id.search_content);
        tvSearchView = (TextView) findViewById(R.id.tv_search);
        InputFilter[] filters = {new InputFilter.LengthFilter(20)};
        searchContent.setFilters(filters);
        searchContent.setHint("请输入关键字");
        tvSearchView.setText("确认");
        svKeywords.setAutoDisableSearchBtn(false);
        mTvEmpty.setText(R.string.tip_no_data);
        mIvEmpty.setImageResource(R.drawable.tip_data_empty);
    }

    private void initEvent() {
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is cleared before the database delete runs, so the list shows empty
                // even if the delete fails.
                lstAvailKeywords.clear();
                showEmptyView(true);
                adapter.notifyDataSetChanged();
                llDelete.setVisibility(View.GONE);
                deleteQueryKeywords();
            }
        });

        svKeywords.setSearchViewClickHandler(new SearchView.ISearchViewClickHandler() {

            @Override
            public void OnSearchViewClick(String keyword) {
                // Single quotes are doubled first, so the length checks below count each quote
                // twice: a'b is 4 characters at this point.
                keyword = keyword.replace("'", "''").trim();
                if (QueryKeywordType.VipKeywords.equals(mQueryKeywordType)) {
                    keyword = IndividualHouseActivity.getCorrectKeyword(keyword);
                    if (keyword.length() > 10) {
                        ToastUtils.showWarnMsg(QueryKeywordHistoryActivity.this, null, "关键字长度过长");
                        return;
                    } else if (keyword.length() > 0 && keyword.replaceAll("\\d", "").equals("")) {
                        ToastUtils.showWarnMsg(QueryKeywordHistoryActivity.this, null, "请填有意义的小区名");
                        return;
                    }
                } else if (QueryKeywordType.EstateKeywords == mQueryKeywordType) {
                    // Keeps only ASCII letters, digits and characters in the range U+4E00 to
                    // U+9FA5, so ab-12' becomes ab12, and writes the cleaned text back into the
                    // field.
                    keyword = keyword.replaceAll("[^a-zA-Z0-9\u4E00-\u9FA5]*", "");
                    searchContent.setText(keyword);
                }
                // A one-character result is refused for every mode; an empty result passes this
                // check and is returned as it is.
                if (keyword.length() == 1) {
                    ToastUtils.showWarnMsg(QueryKeywordHistoryActivity.this,null,"关键字长度不足");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("Keyword", keyword);
                main.setResult(1, intent);
                main.finish();
            }
        });

        // Estate mode gets no suggestion handler, so its list only ever shows history.
        if (!QueryKeywordType.EstateKeywords.equals(mQueryKeywordType)) {
            svKeywords.setSearchViewContentChangedHandler(new SearchView.ISearchViewContentChangedHandler() {

                @Override
                public void OnSearchViewContentChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String keyword = s.toString();
                        // Clearing the field drops lastKeyword and reloads history;
                        // displayAvailableKeywords then returns at once for the empty text.
                        if (TextUtils.isEmpty(s)) {
                            lastKeyword = null;
                            getQueryKeywords();
                        }
                        displayAvailableKeywords(keyword);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void showEmptyView(boolean isShowEmptyView) {
        if (isShowEmptyView) {
            mRlEmptyContainer.setVisibility(View.VISIBLE);
            lvKeywords.setVisibility(View.GONE);
        } else {
            mRlEmptyContainer.setVisibility(View.GONE);
            lvKeywords.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Returns the row's text as shown, whether it came from history or from suggestions, with
        // the same result code as the confirm path.
        String keyword = lstAvailKeywords.get(position);
        Intent intent = new Intent();
        intent.putExtra("Keyword", keyword);
        setResult(1, intent);
        finish();
    }

    /**
     * Reads the 20 most recent keywords, newest first, from the table for the current mode,
     * filtered by company, city or user through the Session hex keys.
     */
    private void getQueryKeywords() {
        DBManager dbManager = new DBManager(this);
        try {
            String sql = "";
            switch (mQueryKeywordType) {
                case QueryKeywords:
                    sql = String.format("SELECT Keyword,QueryTime FROM KeywordHistory WHERE PKCompany=%s ORDER BY QueryTime DESC LIMIT 0,20", Session.getPKCompanyHex());
                    break;
                case VipKeywords:
                    sql = String.format("SELECT Keyword,QueryTime FROM VipHouseKeywordHistory WHERE PKCity=%sORDER BY QueryTime DESC LIMIT 0,20", Session.getPkCityHex());
                    break;
                default:
                    sql = String.format("SELECT Keyword,QueryTime FROM EstateKeywordHistory WHERE PKUser=%s ORDER BY QueryTime DESC LIMIT 0,20", Session.getPKUserHex());
                    break;
            }

            LinkedList<String> l = new LinkedList<>();
            // try-with-resources closes the cursor even if reading fails; rows are collected in a
            // local list first.
            try (Cursor cursor = SQLiteManager.rawQuery(sql)) {
                if (cursor.moveToFirst()) {
                    do {
                        l.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            }
            // The shown list is replaced only after the whole read succeeds; any exception above,
            // including a switch on a null mode, leaves it unchanged.
            lstAvailKeywords.clear();
            lstAvailKeywords.addAll(l);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The delete panel and the empty view both follow the list size, so an empty history hides
        // the delete button and shows the no-data tip.
        adapter.notifyDataSetChanged();
        if (lstAvailKeywords.size() > 0) {
            llDelete.setVisibility(View.VISIBLE);
        } else {
            llDelete.setVisibility(View.GONE);
        }
        showEmptyView(lstAvailKeywords.size() == 0);
    }

    /**
     * Runs a DELETE with no WHERE clause, so every row of the mode's history table is removed, not
     * only the company, city or user rows that getQueryKeywords reads.
     */
    private void deleteQueryKeywords() {
        DBManager dbManager = new DBManager(this);
        try {
            String table;
            switch (mQueryKeywordType) {
                case VipKeywords:
                    table = "DELETE FROM VipHouseKeywordHistory ";
                    break;
                case EstateKeywords:
                    table = "DELETE FROM EstateKeywordHistory ";
                    break;
                default:
                    table = "DELETE FROM KeywordHistory ";
                    break;
            }

            Boolean hasCleanedKeywordHistory = SQLiteManager.execSQL(table);
            if (hasCleanedKeywordHistory) {
                Log.e("hasCleanedKeywordHistory", String.valueOf(mQueryKeywordType));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters content-change events: empty text, and text equal to the last queried keyword
     * ignoring case, run no query, so typing Ab right after ab does not query again.
     */
    protected void displayAvailableKeywords(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (keyword.equalsIgnoreCase(lastKeyword)) {
            return;
        }
        lastKeyword = keyword;
        displayAvailableCommunities(keyword);
    }

    /**
     * Builds a suggestion query for the current city against one of two community schemas, chosen
     * by Session.getEnabledPriCommunity, then orders the distinct names into the list.
     */
    private void displayAvailableCommunities(String keyword) {
        String sqlFilter;
        String sql;
        // quotes doubled so the keyword stays inside the SQL string literal
        String sqlKeyword = keyword.replace("'", "''");
        sqlFilter = String.format(" WHERE d.PKCity=%s AND (", Session.getPkCityHex());

        if (Session.getEnabledPriCommunity()) {
            // Pinyin columns are searched only when the keyword is ASCII letters alone; for zs the
            // clause becomes ( c.CommunityPinyin like '%zs%' OR c.CommunityPinyinAbbr like '%zs%'
            // OR c.Name like '%zs%'), with each %% in the format producing a literal %.
            if (keyword.matches("^[a-zA-Z]+$")) {
                sqlFilter += String.format(" c.CommunityPinyin like '%%%s%%' OR c.CommunityPinyinAbbr like '%%%s%%' OR ", sqlKeyword, sqlKeyword);
            }

            sqlFilter += String.format("c.Name like '%%%s%%')", sqlKeyword);
            sql = "SELECT c.Name,b.Name,d.District "
                    + "FROM CompanyCommunities c "
                    + "JOIN CompanyBlocks  b ON c.PKCompanyBlock=b.PKCompanyBlock "
                    + "JOIN Districts d ON b.PKDistrict=d.PKDistrict" + sqlFilter + " LIMIT 0,50";
        } else {
            if (keyword.matches("^[a-zA-Z]+$")) {
                sqlFilter += String.format(" c.CommunityPinyin like '%%%s%%' OR c.CommunityPinyinAbbr like '%%%s%%' OR ", sqlKeyword, sqlKeyword);
            }

            sqlFilter += String.format("c.Community like '%%%s%%')", sqlKeyword);
            // Same filter against the Communities and Blocks tables; both schemas return at most
            // 50 rows.
            sql = "SELECT c.Community,b.Block,d.District "
                    + "FROM Communities c "
                    + "JOIN Blocks b on c.PKBlock=b.PKBlock "
                    + "JOIN Districts d on b.PKDistrict=d.PKDistrict " + sqlFilter + " LIMIT 0,50";
        }

        DBManager dbManager = new DBManager(this);
        Cursor cursor = dbManager.query(sql);
        // A HashSet drops names repeated across rows but does not keep the query's row order.
        HashSet<String> hsCommunities = new HashSet<>();
        try {
            // A null cursor is treated as no rows here and in the finally block.
            while (cursor != null && cursor.moveToNext()) {
                hsCommunities.add(cursor.getString(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        ArrayList<String> lstCommunities = new ArrayList<>();
        String historyFilter = "";
        ArrayList<String> lstHistoryCommunities = new ArrayList<>();
        ArrayList<String> lstFirstWordCommunities = new ArrayList<>();
        ArrayList<String> lstLeadingWithCommunities = new ArrayList<>();
        ArrayList<String> lstContainingCommunities = new ArrayList<>();
        switch (mQueryKeywordType) {
            case QueryKeywords:
                historyFilter = "SELECT Keyword,QueryTime FROM KeywordHistory WHERE PKCompany='%s' ORDER BY QueryTime DESC LIMIT 0,20";
                historyFilter = String.format(historyFilter, Session.getPKCompany());
                break;
            case VipKeywords:
                historyFilter = "SELECT Keyword,QueryTime FROM VipHouseKeywordHistory WHERE PKCity=%s ORDER BY QueryTime DESC LIMIT 0,20";
                historyFilter = String.format(historyFilter, Session.getPkCityHex());
                break;
            default:
                historyFilter = "SELECT Keyword,QueryTime FROM EstateKeywordHistory WHERE PKUser=%s ORDER BY QueryTime DESC LIMIT 0,20";
                historyFilter = String.format(historyFilter, Session.getPKUserHex());
                break;
        }

        cursor = SQLiteManager.rawQuery(historyFilter);
        try {
            if (cursor.moveToNext()) {
                do {
                    lstHistoryCommunities.add(cursor.getString(0));
                    cursor.getLong(1);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Letter-only keywords put every match into one group, since a pinyin match need not share
        // text with the name. Otherwise, names starting with the keyword come before names that
        // only contain it, so for A1 the name A1 Court is listed before Block A1.
        Iterator<String> it = hsCommunities.iterator();
        if (keyword.matches("^[a-zA-Z]+$")) {
            while (it.hasNext()) {
                lstLeadingWithCommunities.add(it.next());
            }
        } else {
            while (it.hasNext()) {
                String communityName = it.next();
                if (communityName.startsWith(keyword)) {
                    lstFirstWordCommunities.add(communityName);
                } else if (communityName.contains(keyword)) {
                    lstContainingCommunities.add(communityName);
                }
            }
        }

        lstAvailKeywords.clear();
        lstAvailKeywords.addAll(lstCommunities);
        lstAvailKeywords.addAll(lstLeadingWithCommunities);
        lstAvailKeywords.addAll(lstFirstWordCommunities);
        lstAvailKeywords.addAll(lstContainingCommunities);
        showEmptyView(lstAvailKeywords.size() == 0);
        adapter.notifyDataSetChanged();
        // Suggestions are not history, so the clear-history panel stays hidden while they are
        // shown.
        llDelete.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Leaves without calling setResult, so the caller receives the default cancelled result
        // and no Keyword.
        super.onBackPressed();
    }
}
