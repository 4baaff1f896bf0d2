/*
 * Auto-scrolling image banner made of a ViewPager of pages with a BannerIndicatorLayout below it.
 * The page data lives in static lists shared by every instance, and the static isRes flag chooses
 * between them. CardBannerBuilder installs the BannerAdapter and appends the initial data in
 * build. updateUI and updateUIForRes append more data and call restore, which rebuilds the
 * adapter's pages, resizes the indicator and starts the timer. A java.util.Timer advances
 * currentItem within the real item count and posts each page change to the UI thread; touches
 * pause it until release.
 */
package com.dalvedor.android.ui.widget.tab;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvedor.android.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CardBanner extends LinearLayout {
    /**
     * Used both as the pager's offscreen page limit and in the bounds initImageViewList uses for
     * duplicating pages.
     */
    static int limit = 2;
    private static boolean isRes = false;
    private static List<String> images = new ArrayList<>();
    private static List<Integer> resIds = new ArrayList<>();
    private ViewPager viewPager;
    private boolean canLoop;
    private BannerIndicatorLayout indicatorLayout;
    private Timer timer;
    private int bannerHeight = 0;
    private BannerAdapter bannerAdapter;
    private int currentItem = 0;
    private TimerTask task;

    /**
     * Milliseconds between automatic page turns, and also the delay before the first one.
     */
    private int period = 2000;

    public CardBanner(Context context) {
        super(context);
        init(null);
    }

    public CardBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CardBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Appends to the shared list rather than replacing it, and looping needs more than one image.
     * bannerAdapter must already be set through the builder, since restore uses it.
     */
    public void updateUI(List<String> urls) {
        images.addAll(urls);
        canLoop = images.size() > 1;

        restore();
    }

    public void updateUIForRes(List<Integer> resIds) {
        CardBanner.resIds.addAll(resIds);
        canLoop = CardBanner.resIds.size() > 1;
        restore();
    }

    private void init(AttributeSet attrs) {
        this.setOrientation(VERTICAL);
        Resources systemRs = Resources.getSystem();
        DisplayMetrics displayMetrics = systemRs.getDisplayMetrics();
        // The height is a fixed fraction of the physical screen width, not of this view's width.
        bannerHeight = (int) (displayMetrics.widthPixels * 0.48433048f);

        viewPager = new ViewPager(getContext());
        viewPager.setOffscreenPageLimit(limit);
        LayoutParams viewPagerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, bannerHeight);
        this.setGravity(Gravity.CENTER);
        viewPagerLayoutParams.setMargins(0, dipToPx(getContext(), 10), 0, 0);
        viewPager.setLayoutParams(viewPagerLayoutParams);
        viewPager.setPageTransformer(false, new CardTransformer());

        viewPager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // Replaces the shared URL list, which drops images appended by any earlier instance or
        // builder.
        images = new ArrayList<>();
        // bannerAdapter is still null here; the builder's build installs the adapter later.
        viewPager.setAdapter(bannerAdapter);
        addView(viewPager);

        indicatorLayout = new BannerIndicatorLayout(getContext(), attrs);
        LayoutParams indicatorLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorLayoutParams.setMargins(0, dipToPx(getContext(), 10), 0, 0);
        indicatorLayout.setLayoutParams(indicatorLayoutParams);
        indicatorLayout.setReverse(false);
        addView(indicatorLayout);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isRes) {
                    // The modulo folds duplicated pages back onto the real index: with 4 images
                    // and 8 pages, position 6 selects indicator slot 2.
                    currentItem = position % resIds.size();
                } else {
                    currentItem = position % images.size();
                }
                indicatorLayout.select(currentItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Auto-scroll pauses for the whole touch and restarts on up or cancel.
                cancelTimer();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                timer();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void cancelTimer() {
        if (timer == null) {
            return;
        }
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer.purge();
        // Both references are cleared so timer() builds a fresh Timer and task, because a
        // cancelled Timer cannot schedule again.
        task = null;
        timer = null;
    }

    private void timer() {
        if (!canLoop) {
            return;
        }
        // The task and timer are created only when null, so repeated calls while the timer runs
        // keep a single schedule.
        if (task == null) {

            task = new TimerTask() {
                @Override
                public void run() {
                    int size;
                    if (isRes) {
                        size = resIds.size();
                    } else {
                        size = images.size();
                    }
                    // This wraps after the last real item, so when pages are duplicated the
                    // automatic turns only visit the first round of pages.
                    if (currentItem >= size - 1) {
                        currentItem = 0;
                    } else {
                        currentItem++;
                    }
                    // The TimerTask runs on the Timer's own thread, while ViewPager must be
                    // changed on the UI thread, hence the post.
                    viewPager.post(() -> viewPager.setCurrentItem(currentItem, true));
                }
            };
        }

        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, period, period);
        }
    }

    private void setBannerAdapter() {
        viewPager.setAdapter(bannerAdapter);

    }

    /**
     * The adapter's page list is cleared and rebuilt by initImageViewList. The indicator gets the real
     * item count.
     */
    private void restore() {
        bannerAdapter.viewList.clear();
        bannerAdapter.initImageViewList();
        bannerAdapter.notifyDataSetChanged();
        if (isRes) {
            indicatorLayout.setCount(resIds.size());
        } else {
            indicatorLayout.setCount(images.size());
        }
        timer();
    }

    private int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (dip * density + 0.5f);
    }

    /**
     * Call order matters: setAdapter before build, and build before updateUI or updateUIForRes.
     */
    public static class CardBannerBuilder {
        private CardBanner cardBanner;
        private List<String> images;
        private List<Integer> resIds;
        private boolean isRes;

        public CardBannerBuilder(CardBanner cardBanner) {
            this.cardBanner = cardBanner;

        }

        public CardBannerBuilder setImages(List<String> images) {
            this.isRes = false;
            this.images = images;
            return this;
        }

        public CardBannerBuilder setResIds(List<Integer> resIds) {
            this.isRes = true;
            this.resIds = resIds;
            return this;
        }

        protected boolean isRes() {
            return this.isRes;
        }

        public CardBannerBuilder setAdapter(BannerAdapter bannerAdapter) {
            this.cardBanner.bannerAdapter = bannerAdapter;
            return this;
        }

        public void build() {
            if (images != null) {
                CardBanner.images.addAll(images);
            }
            if (resIds != null) {
                CardBanner.resIds.addAll(this.resIds);
            }
            cardBanner.setBannerAdapter();
            // isRes is set after the adapter is attached, and it is the shared flag that every
            // CardBanner reads.
            CardBanner.isRes = isRes;
        }
    }

    public static abstract class BannerAdapter extends PagerAdapter {

        /**
         * Holds each page view for the pager's lifetime; destroyItem leaves the views attached and
         * instantiateItem reuses them.
         */
        private List<View> viewList = new ArrayList<>();

        public BannerAdapter() {
            super();
        }

        void initImageViewList() {

            // Too few pages for smooth looping with the offscreen limit: add another round
            if (isRes) {
                if (resIds.size() > 0) {
                    for (int i = 0; i < resIds.size(); i++) {
                        viewList.add(addView(i % resIds.size()));
                    }
                    // With limit 2, only 4 or 5 items trigger a second round. For 4 items, 4 pages
                    // exceed 3 and stay under 6, so the recursive call adds another 4 to make 8,
                    // then sees 8 and stops. 2 or 3 items are never duplicated.
                    if (viewList.size() > limit + 1 && viewList.size() < limit + 4) {
                        initImageViewList();
                    }
                }
            } else {
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        viewList.add(addView(i % images.size()));
                    }
                    if (viewList.size() > limit + 1 && viewList.size() < limit + 4) {
                        initImageViewList();
                    }
                }
            }

        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position % viewList.size());
            // A page already placed in the container by an earlier instantiateItem is not added
            // again.
            if (view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }

        /**
         * Called once per page with the real item index, from 0 to the item count minus one, so a
         * duplicated round calls it again for the same indexes.
         */
        public abstract View addView(int position);
    }
}
