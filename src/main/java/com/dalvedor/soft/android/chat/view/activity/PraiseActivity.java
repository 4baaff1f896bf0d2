/*
 * Shows a staff ranking in two tabs, one by share visits (FROM_SHARE) and one by chat clients
 * (FROM_CHAT), and lets the user like or cheer a colleague. initView reads the starting tab from
 * the intent, styles it through select and binds the adapter to the shared entities list. initData
 * then loads the ranking through getStaffs, which filters the server list, puts the current user's
 * item on top and hands it to setStaffs. Tab taps go through switchTab, which restyles and
 * reloads. A praise tap in the adapter reaches upVote, which either warns that the vote was
 * already cast or calls setUpVote, whose success handler edits the matching rows in place.
 */
package com.dalvedor.soft.android.chat.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvedor.module.sdk.app.Constants;
import com.dalvedor.module.sdk.domain.model.ChatItem;
import com.dalvedor.module.sdk.net.apis.wzVisitors.RankItem;
import com.dalvedor.module.sdk.net.apis.wzVisitors.UserRankItemModel;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.router.Launcher;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.utils.DateUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.StringExtKt;
import com.dalvedor.soft.android.Application.BaseLazyActivity;
import com.dalvedor.soft.android.Presentation.R;
import com.dalvedor.soft.android.chat.rxservice.AssistantService;
import com.dalvedor.soft.android.chat.view.adapter.PraiseStaffsAdapter;
import com.dalvedor.soft.android.custom.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/***
 * 给辛苦员工点赞，进行点赞
 */
public class PraiseActivity extends BaseLazyActivity {

    private static final int REQUEST_FOR_CHAT_CLIENT = 205;
    /**
     * Tab codes carried in the "from" extra, kept in the from field and handed to the adapter;
     * FROM_SHARE is the default when the extra is missing.
     */
    public static final int FROM_SHARE = 1;
    public static final int FROM_CHAT = 2;

    XRecyclerView rvStaffs;
    LinearLayout llPraiseContainer;
    TextView tvShare;
    ImageView ivBack;
    RelativeLayout rlShare;
    RelativeLayout rlClient;
    TextView tvShareList;
    TextView tvClientList;
    View viewShareBar;
    View viewClientBar;
    TextView tvAccounts;

    /**
     * Backing list shared with the adapter; after initView it is only cleared, refilled or edited
     * in place, never reassigned, so the adapter keeps drawing the same list.
     */
    private List<RankItem> entities;
    private PraiseStaffsAdapter staffsAdapter;
    /**
     * Current tab code, read by the share button, item clicks, upVote and getData, so it must be
     * set before select and getData run, as switchTab does.
     */
    private int from;
    /**
     * Current user's rank item, taken from the response's current item in getStaffs and also shown
     * as row 0; the share button and the item click read its counts, so they rely on a load having
     * finished.
     */
    private RankItem owner;
    /**
     * Target of the latest vote, taken from the tapped row in upVote.
     */
    private String pkUserTo;
    private ArrayList<ChatItem> draftChatItems;//草稿好友
    private DalvedorLoadingDialog loadingDialog;
    private String date;


    /**
     * Packs the tab code and date under the "from" and "date" extras that initView reads back.
     */
    public static void enterActivity(Context context, int from, String date) {
        Intent intent = new Intent(context, PraiseActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_praise;
    }

    @Override
    protected void initView() {
        rvStaffs = findViewById(R.id.rv_staffs);
        llPraiseContainer = findViewById(R.id.llPraiseContainer);
        tvShare = findViewById(R.id.tv_praise_share);
        ivBack = findViewById(com.dalvedor.module.biz.demand.R.id.ivBack);
        rlShare = findViewById(R.id.rlShare);
        rlClient = findViewById(R.id.rlClient);
        tvShareList = findViewById(R.id.tv_share_list);
        tvClientList = findViewById(R.id.tv_client_list);
        viewShareBar = findViewById(R.id.view_share_list_bar);
        viewClientBar = findViewById(R.id.view_client_list_bar);
        tvAccounts = findViewById(R.id.tvAccounts);

        // Shown here because initData calls getData(false), which does not show it again; the
        // first ranking request dismisses it when it ends.
        loadingDialog = DalvedorLoadingDialog.Companion.create(this, "");
        loadingDialog.show();

        from = getIntent().getIntExtra("from", FROM_SHARE);
        date = getIntent().getStringExtra("date");
        select(from);

        // The adapter gets the starting tab here; getData pushes later tab changes to it through
        // setFrom.
        draftChatItems = new ArrayList<>();
        entities = new ArrayList<>();
        staffsAdapter = new PraiseStaffsAdapter(entities, from);
        rvStaffs.setLayoutManager(new LinearLayoutManager(this));
        rvStaffs.setAdapter(staffsAdapter);
        // Each request delivers the whole list, so pull-to-refresh and load-more paging stay off.
        rvStaffs.setPullRefreshEnabled(false);
        rvStaffs.setLoadingMoreEnabled(false);

    }

    /**
     * Maps the tapped container to a tab code, then restyles and reloads with the dialog; a view
     * with any other id keeps the current code and just reloads it.
     */
    private void switchTab(View view) {
        if (R.id.rlShare == view.getId()) {
            from = FROM_SHARE;
        } else if (R.id.rlClient == view.getId()) {
            from = FROM_CHAT;
        }
        select(from);
        getData(true);
    }

    /**
     * Only restyles; loading is left to the caller. The chosen tab gets a visible underline bar
     * and bold text, the other a hidden bar and normal text, with colours picked by the
     * Session.isDalvedor skin flag, and the count column header follows the tab.
     */
    private void select(int position) {
        if (position == FROM_SHARE) {
            viewShareBar.setVisibility(View.VISIBLE);
            viewClientBar.setVisibility(View.GONE);
            if (Session.isDalvedor) {//fooww皮肤
                llPraiseContainer.setBackground(getResources().getDrawable(com.dalvedor.dynamic.R.color.white));
                viewShareBar.setBackground(getResources().getDrawable(com.dalvedor.module.biz.house.R.drawable.bg_collect_selected_bar));
                tvClientList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.text_punch_label));
                tvShareList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.color_floating_action_bar));
            } else {
                tvShare.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.white));
                tvClientList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.text_punch_label));
                viewShareBar.setBackground(getResources().getDrawable(com.dalvedor.dynamic.R.color.white));
                tvShareList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.white));
            }
            tvShareList.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvClientList.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvAccounts.setText("分享访问量");
        } else {
            viewShareBar.setVisibility(View.GONE);
            viewClientBar.setVisibility(View.VISIBLE);
            if (Session.isDalvedor) {//fooww皮肤
                llPraiseContainer.setBackground(getResources().getDrawable(com.dalvedor.dynamic.R.color.white));
                viewClientBar.setBackground(getResources().getDrawable(com.dalvedor.module.biz.house.R.drawable.bg_collect_selected_bar));
                tvClientList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.color_floating_action_bar));
                tvShareList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.text_punch_label));
            } else {
                tvShare.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.white));
                tvShareList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.text_punch_label));
                viewClientBar.setBackground(getResources().getDrawable(com.dalvedor.dynamic.R.color.white));
                tvClientList.setTextColor(getResources().getColor(com.dalvedor.dynamic.R.color.white));
            }
            tvClientList.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvShareList.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvAccounts.setText("微聊客户数");
        }
    }

    /**
     * Sets the adapter's tab before the request so rows are drawn for the right tab when data
     * arrives; requestNet only decides whether the loading dialog is shown.
     */
    private void getData(boolean requestNet) {
        if (requestNet) {
            loadingDialog.show();
        }
        staffsAdapter.setFrom(from);
        getStaffs(from);
    }

    /**
     * The action follows the count for the current tab: above zero means a like, zero means a
     * cheer. Example on the share tab: totalVisitCount 3 with likedStatus 0 leaves str empty and
     * sends num 1; totalVisitCount 0 with cheerStatus 1 sets str to the cheer word and only warns.
     */
    private void upVote(RankItem entity) {
        pkUserTo = entity.getPkUser();
        //已点过赞或者加过油,拦截点击
        String str = "";
        int count;
        if (from == FROM_SHARE) {
            count = entity.getTotalVisitCount();
            if (count > 0 && entity.getLikedStatus() > 0) {
                str = "点赞";
            } else if (count == 0 && entity.getCheerStatus() > 0) {
                str = "加油";
            }

        } else {
            count = entity.getImChatUser();
            if (count > 0 && entity.getLikedStatus() > 0) {
                str = "点赞";
            } else if (count == 0 && entity.getCheerStatus() > 0) {
                str = "加油";
            }
        }
        // A non-empty str means that action was already taken, so only a warning naming the
        // colleague appears; otherwise num is 1 when the count is above zero and 2 in every other
        // case, dated with the device's current time.
        if (!TextUtils.isEmpty(str)) {
            ToastUtils.showWarnMsg(this, String.format(Locale.CHINA, "您已经为%s%s", entity.getUserName(), str));
        } else {
            setUpVote(pkUserTo, Session.getPKUser(), DateUtils.Companion.getTimeNowByDevice(), (count > 0 ? 1 : 2), from);
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // false because initView already showed the loading dialog.
        getData(false);
    }


    @Override
    protected void initEvent() {
        // Opens the statistics share screen with the current tab, the owner's rank, the owner's
        // count for that tab and name, so owner must already be loaded.
        tvShare.setOnClickListener(view -> StatisticsShareActivity.enterActivity(PraiseActivity.this, from, owner.getRankNum(), from == FROM_CHAT ? owner.getImChatUser() : owner.getTotalVisitCount(), owner.getUserName()));

        // Only the user's own row on the chat tab reacts, and it checks the owner's chat count
        // rather than the tapped row's.
        rvStaffs.setOnItemClickListener(position -> {
            if (Session.getPKUser().equals(entities.get(position).getPkUser())) {//点击自己可以跳转到微聊客户页面
                if (from == FROM_CHAT) {
                    if (owner.getImChatUser() > 0) Launcher.Companion.enterMicroChatClientActivity(0);
                    else ToastUtils.showWarnMsg(this, "您今日没有和客户进行微聊");
                }
            }
        });

        rlShare.setOnClickListener(view -> switchTab(rlShare));

        rlClient.setOnClickListener(view -> switchTab(rlClient));

        ivBack.setOnClickListener(view -> finish());

        staffsAdapter.setOnPraisedClickListener(entity -> upVote(entity));
    }

    /**
     * Refills the shared list in place so the adapter's reference stays valid; an empty list
     * leaves the previous rows on screen. The dialog is dismissed either way.
     */
    public void setStaffs(List<RankItem> rankItemList) {
        if (rankItemList.size() > 0) {
            entities.clear();
            entities.addAll(rankItemList);
            staffsAdapter.notifyDataSetChanged();
        }
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data replaces the draft list, whatever the request code; a result
        // without data keeps the current list.
        if (data == null) return;
        draftChatItems = (ArrayList<ChatItem>) data.getSerializableExtra("DraftChatFriends");
    }

    /*****************************************************************Api*****************************************************************/

    public void getStaffs(int fromWhich) {
        // Share tab sends rank type 0 and topN 0, chat tab sends 1 and 11; both go to the server
        // as they stand.
        int rankTyp = 0;
        int topN = 0;
        if (fromWhich == FROM_CHAT) {
            rankTyp = 1;
            topN = 11;
        }
        // A non-OK response shows the server's message and code, an error shows a network toast,
        // and null data or a null item list ends the handler with the rows unchanged; the dialog
        // is dismissed when the stream terminates.
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, AssistantService.class).getUserRankList(rankTyp, Session.getPKUser(), Session.getPKCompany(), topN).compose(RxKtSchedulers.transform(this)).doOnNext(ranks -> {
            if (ranks.isOk()) {
                UserRankItemModel championItemModel = ranks.getData();
                if (championItemModel == null) return;
                List<RankItem> rankItems = championItemModel.getRankItems();
                if (rankItems == null) return;
                //处理被删除的员工
                for (Iterator<RankItem> it = rankItems.iterator(); it.hasNext(); ) {
                    RankItem item = it.next();
                    boolean isDeleteShare = fromWhich == FROM_SHARE && item.getDeleteStatus() == 1 && item.getTotalVisitCount() == 0;
                    boolean isDeleteChat = fromWhich == FROM_CHAT && item.getDeleteStatus() == 1 && item.getImChatUser() == 0;
                    if (isDeleteShare || isDeleteChat) it.remove();
                    if (item.getPkUser().equals(Session.getPKUser())) owner = item;
                }
                // The response's current item becomes owner and is inserted at index 0, so the
                // user's own row heads the list; if the user is also ranked below, they appear
                // twice, which setUpVote keeps in step.
                owner = championItemModel.getCurrentItem();
                rankItems.add(0, owner);
                setStaffs(rankItems);
            } else {
                StringExtKt.showMsg(ranks.getMsg(), ranks.getCode());
            }
        }).doOnTerminate(() -> loadingDialog.dismiss()).doOnError(e -> ToastUtils.showShortMsg(this, "网络异常")).subscribe(RxKtSchedulers.getObservable());

    }

    /**
     * Picks the server method by tab and sends num as a string. The from parameter shadows the
     * field, so a response is applied for the tab the vote was sent from. On success every row
     * whose user matches pkUserTo gets its liked count and status raised when its count for that
     * tab is positive, else its cheer count and status, matching the choice upVote made.
     */
    public void setUpVote(final String pkUserTo, String pkUser, String date, final int num, final int from) {
        String webMethodName;
        if (from == FROM_CHAT) {
            webMethodName = "UpVoteOrCheer4IMChatUser";
        } else {
            webMethodName = "UpVoteOrCheer4IShare";
        }
        ApiManager.getInstance()
                .getApiMenu(Constants.WEB_API_SERVER, AssistantService.class)
                .upVoteOrCheer4IShareOrIMChatUser(webMethodName, pkUserTo, pkUser, date, String.valueOf(num))
                .compose(RxKtSchedulers.transform(this))
                .doOnSubscribe(disposable -> loadingDialog.show())
                .doOnNext(bean -> {
                    if (bean.isOk()) {
                        // Starts at 0 so the current-user row is updated even without a copy further down. When the vote is
                        // for oneself, the new count and status are copied to row 0 so both copies
                        // of that row show the same values.
                        for (int i = 0; i < entities.size(); i++) {
                            if (pkUserTo.equals(entities.get(i).getPkUser())) {
                                if (from == FROM_CHAT) {
                                    if (entities.get(i).getImChatUser() > 0) {//点赞
                                        entities.get(i).setLikedCount(entities.get(i).getLikedCount() + 1);
                                        entities.get(i).setLikedStatus(1);
                                        if (pkUserTo.equals(Session.getPKUser())) {
                                            entities.get(0).setLikedCount(entities.get(i).getLikedCount());
                                            entities.get(0).setLikedStatus(1);
                                            rvStaffs.notifyItemChanged(0);
                                        }
                                    } else {//加油
                                        entities.get(i).setCheerCount(entities.get(i).getCheerCount() + 1);
                                        entities.get(i).setCheerStatus(1);
                                        if (pkUserTo.equals(Session.getPKUser())) {
                                            entities.get(0).setCheerStatus(1);
                                            entities.get(0).setCheerCount(entities.get(i).getCheerCount());
                                            rvStaffs.notifyItemChanged(0);
                                        }
                                    }
                                } else {
                                    if (entities.get(i).getTotalVisitCount() > 0) {//点赞
                                        entities.get(i).setLikedCount(entities.get(i).getLikedCount() + 1);
                                        entities.get(i).setLikedStatus(1);
                                        if (pkUserTo.equals(Session.getPKUser())) {
                                            entities.get(0).setLikedCount(entities.get(i).getLikedCount());
                                            entities.get(0).setLikedStatus(1);
                                            rvStaffs.notifyItemChanged(0);
                                        }
                                    } else {//加油
                                        entities.get(i).setCheerCount(entities.get(i).getCheerCount() + 1);
                                        entities.get(i).setCheerStatus(1);
                                        if (pkUserTo.equals(Session.getPKUser())) {
                                            entities.get(0).setCheerCount(entities.get(i).getCheerCount());
                                            entities.get(0).setCheerStatus(1);
                                            rvStaffs.notifyItemChanged(0);
                                        }
                                    }
                                }
                                // Redraws each edited row; a failed or non-OK vote leaves all rows
                                // untouched.
                                rvStaffs.notifyItemChanged(i);
                            }
                        }
                    } else {
                        StringExtKt.showMsg(bean.getMsg(), bean.getCode());
                    }
                })
                .doOnTerminate(() -> {
                    loadingDialog.dismiss();
                })
                .doOnError(e -> ToastUtils.showShortMsg(this, "网络异常"))
                .subscribe(RxKtSchedulers.getObservable());
    }

}
