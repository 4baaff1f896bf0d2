/*
 * Shows coin records on two pages of a ViewPager, each page a plain RecyclerView built by the
 * pager rather than a fragment. Both adapters exist from construction, so refreshList can fill
 * them whether or not a page has been built yet. The tab headers and the pager stay in step both
 * ways: tapping a header moves the pager, and a page change reselects the header through
 * selectTab. initData starts a RecordDetailPresenter fetch, whose results arrive in refreshList
 * and are split by Type into the two adapters.
 */
package com.dalvedor.soft.android.coins.view.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.DataModel.Entity.CurrencyRecordsEntity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.coins.contract.IRecordDetailContract;
import com.dalvedor.soft.android.coins.presenter.RecordDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细：收入（Type 0、1）与支出（Type 2）两页，新记录在前
 */
public class RecordDetailActivity extends BaseLazyActivity implements IRecordDetailContract.View {

    private static final String EXTRA_TYPE = "type";
    /**
     * Only this Type value counts as an expense; every other Type, not just 0 and 1, goes to
     * income.
     */
    private static final int TYPE_EXPENSE = 2;

    private ViewPager vpRecordDetail;
    /**
     * Created with the activity and kept for its lifetime, so records set before the pager builds
     * a page show once that page is built.
     */
    private final RecordAdapter incomeAdapter = new RecordAdapter();
    private final RecordAdapter expenseAdapter = new RecordAdapter();

    public static void startActivity(Context context) {
        // This opens the income page, since 0 is not TYPE_EXPENSE.
        startActivity(context, 0);
    }

    /**
     * type 为 2 时打开支出页，其余打开收入页
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected void initView() {
        vpRecordDetail = findViewById(R.id.vp_record_detail);
        vpRecordDetail.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // There are always two pages: position 0 is income and position 1 is expense.
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page view is a new RecyclerView attached to a long-lived adapter, so its
                // data survives the page being destroyed and rebuilt.
                RecyclerView list = new RecyclerView(container.getContext());
                list.setLayoutManager(new LinearLayoutManager(container.getContext()));
                list.setAdapter(position == 0 ? incomeAdapter : expenseAdapter);
                container.addView(list);
                // Returning the view itself as the key is what lets isViewFromObject compare by
                // identity.
                return list;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The view must be removed here; the adapter it held is left as is.
                container.removeView((View) object);
            }
        });
        vpRecordDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This keeps the header highlight in step with swipes as well as taps.
                selectTab(position);
            }
        });
    }

    @Override
    protected void initEvent() {
        ((TitleBar) findViewById(R.id.title_bar)).setOnBackClickListener(this::finish);
        ((RelativeLayout) findViewById(R.id.income_container)).setOnClickListener(v -> vpRecordDetail.setCurrentItem(0));
        ((RelativeLayout) findViewById(R.id.expense_container)).setOnClickListener(v -> vpRecordDetail.setCurrentItem(1));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Maps the extra to a page index: 2 gives page 1, and any other value, including a missing
        // extra, gives page 0.
        int page = getIntent().getIntExtra(EXTRA_TYPE, 0) == TYPE_EXPENSE ? 1 : 0;
        vpRecordDetail.setCurrentItem(page);
        // The header state is set explicitly so the tabs match the starting page without waiting
        // on the page-change listener.
        selectTab(page);
        // Records are fetched after the starting page is chosen; the presenter hands them back
        // through refreshList.
        new RecordDetailPresenter(this).fetchData();
    }

    /**
     * Views are looked up on every call. The bars use INVISIBLE rather than GONE, so they keep
     * their space and the header layout does not shift.
     */
    private void selectTab(int position) {
        ((TextView) findViewById(R.id.tv_income)).setSelected(position == 0);
        ((TextView) findViewById(R.id.tv_expense)).setSelected(position == 1);
        findViewById(R.id.income_bar).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.expense_bar).setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void refreshList(List<CurrencyRecordsEntity> list) {
        // Both lists are rebuilt from scratch on each call and handed to the adapters, which copy
        // them.
        List<CurrencyRecordsEntity> income = new ArrayList<>();
        List<CurrencyRecordsEntity> expense = new ArrayList<>();
        // A null list clears both pages.
        if (list != null) {
            for (CurrencyRecordsEntity record : list) {
                if (record.Type == TYPE_EXPENSE) expense.add(record);
                else income.add(record);
            }
        }
        incomeAdapter.setRecords(income);
        expenseAdapter.setRecords(expense);
    }

    /**
     * 一行两段文字：说明与金币增减，下面是时间
     */
    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordHolder> {
        private final List<CurrencyRecordsEntity> records = new ArrayList<>();

        /**
         * This copies the given list into the adapter's own list; the argument must not be null,
         * and refreshList always passes a non-null list.
         */
        void setRecords(List<CurrencyRecordsEntity> list) {
            records.clear();
            records.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the platform's two-line list item layout, which is why the holder looks up
            // android.R.id.text1 and text2.
            return new RecordHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            CurrencyRecordsEntity record = records.get(position);
            // The sign comes from the same Type check used for the split: an expense of 20 shows
            // -20, and income of 5 shows +5.
            String amount = (record.Type == TYPE_EXPENSE ? "-" : "+") + record.Amount;
            // Without a description only the amount appears; otherwise two spaces separate the
            // description and the amount.
            holder.text1.setText(record.Description == null ? amount : record.Description + "  " + amount);
            holder.text2.setText(record.CreateTime);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        static class RecordHolder extends RecyclerView.ViewHolder {
            final TextView text1;
            final TextView text2;

            RecordHolder(View itemView) {
                super(itemView);
                text1 = itemView.findViewById(android.R.id.text1);
                text2 = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
