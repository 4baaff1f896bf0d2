/*
 * Searches for a contact by phone number and offers the matching action: add, chat or invite by
 * text message. The search chain shows a loading dialog, runs the blocking lookup
 * getFriendByCellPhone on an IO thread, then draws the result on the main thread. The lookup fills
 * the shared fields friend, myColleagueBean and buildFriend, and the action button later reads the
 * same fields, so it acts on the last completed search. The two share rows go through getShareUrl,
 * which uses a cached link when one exists and otherwise asks the server, then hands the link to
 * shareUrl.
 */
package com.dalvedor.soft.android.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvedor.module.biz.message.chat.ChatClient;
import com.dalvedor.module.sdk.domain.messages.MsgAddFriend;
import com.dalvedor.module.sdk.domain.model.FunctionId;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.module.sdk.net.NetBean;
import com.dalvedor.module.sdk.net.retrofit.ApiManager;
import com.dalvedor.module.sdk.rx.RxKtSchedulers;
import com.dalvedor.module.sdk.setting.Session;
import com.dalvedor.module.sdk.statistics.Statistics;
import com.dalvedor.module.sdk.statistics.StatisticsHelper;
import com.dalvedor.module.sdk.ui.SearchView;
import com.dalvedor.module.sdk.ui.titlebar.TitleBar;
import com.dalvedor.module.sdk.utils.ImageUtil;
import com.dalvedor.module.sdk.utils.SharedPrefUtils;
import com.dalvedor.module.sdk.utils.ToastUtils;
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity;
import com.dalvedor.module.sdk.utils.shareUtil.ToShare;
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog;
import com.dalvedor.module_common.utils.VerifyUtils;
import com.dalvedor.soft.android.Application.BaseAppcompatActivity;
import com.dalvedor.soft.android.Utility.Rx.RxHttp;
import com.dalvedor.soft.android.Utility.Rx.RxSchedulers;
import com.dalvedor.soft.android.chat.colleague.GetMyColleagueHelper;
import com.dalvedor.soft.android.chat.colleague.MyColleagueBean;
import com.dalvedor.soft.android.chat.colleague.WithoutMobileChatActivity;
import com.dalvedor.soft.android.chat.view.activity.ChatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Response;

import java.util.Map;

public class AddNewFriendActivity extends BaseAppcompatActivity {
    private EditText searchContent;
    private ImageView head;
    private TextView name;
    private TextView added;
    private ImageView btn;
    private LinearLayout layout;
    private RelativeLayout resultLayout;
    /**
     * Last lookup result, written on the IO thread and read by the render step and the action
     * button; Status -1 means no usable result.
     */
    private NewFriend friend;
    /**
     * Set to true by the lookup for Status 2, or for Status 1 when the user is also a colleague;
     * it selects the chat action over the add action.
     */
    private boolean buildFriend = false;
    /**
     * Colleague record found for the looked-up user id; when it is not null, the render step
     * follows the colleague branch before any Status branch.
     */
    private MyColleagueBean myColleagueBean;
    private TitleBar mTitleBar;
    /**
     * Busy flag, read and written only on the main thread, that keeps two lookups from running at
     * once.
     */
    private boolean isSearching;

    @Statistics(functionId = FunctionId.INVITE_FRIEND)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatisticsHelper.calculate(FunctionId.INVITE_FRIEND);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        mTitleBar = findViewById(com.dalvedor.optimize.R.id.title_bar);
        SearchView searchFriend = findViewById(R.id.search_friend);
        searchContent = searchFriend.findViewById(R.id.search_content);
        head = findViewById(R.id.add_head);
        name = findViewById(R.id.add_name);
        added = findViewById(R.id.add_added);
        btn = findViewById(R.id.add_btn);
        layout = findViewById(R.id.layout_add_contact);
        resultLayout = findViewById(R.id.search_result);
        RelativeLayout inviteWeixin = findViewById(R.id.rl_weixin_invite);
        RelativeLayout inviteWeixinGroup = findViewById(R.id.rl_weixin_group_invite);
        ImageView ivInviteWeixinImage = findViewById(R.id.iv_invite_weixin_image);
        ImageView ivInviteWeixingGroupImage = findViewById(R.id.iv_invite_weixin_group_image);
        searchContent.setHint("输入手机号查找好友");
        // Outside Session.isDalvedor the two share rows are hidden, so neither share path can be
        // reached.
        if (!Session.isDalvedor) {
            inviteWeixin.setVisibility(View.GONE);
            inviteWeixinGroup.setVisibility(View.GONE);
            ivInviteWeixinImage.setImageResource(R.drawable.title_iv_invite_weixin_image);
            ivInviteWeixingGroupImage.setImageResource(R.drawable.title_weixin_group_invite);
        }
        resultLayout.setVisibility(View.GONE);
        // The number is checked before the busy guard, so a bad number warns even while a search
        // runs. The trimmed string is both checked and sent.
        searchFriend.setSearchViewClickHandler(searchString -> {
            btn.setEnabled(true);
            final String phone = searchString.trim();
            if (!VerifyUtils.INSTANCE.isValidPhone(phone)) {
                ToastUtils.showWarnMsg("请填写正确的手机号码!");
                return;
            }
            if (isSearching) return;   // prevent start search if it's busy
            isSearching = true;
            // A new dialog is made for each search; doOnTerminate dismisses it whichever way the
            // chain ends.
            DalvedorLoadingDialog searchingDialog = DalvedorLoadingDialog.Companion.create(this, "搜索中...");
            // Each observeOn moves the next step to another thread: show the dialog on the main
            // thread, do the network lookup on IO, then touch views on the main thread again.
            // Views must not be touched from the IO step.
            Observable.just(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(value -> {
                        searchingDialog.show();
                    })
                    .observeOn(Schedulers.io())
                    .doOnNext(value -> {
                        friend = getFriendByCellPhone(phone);
                        myColleagueBean = GetMyColleagueHelper.isMyColleague(friend.PKUserFriends);
                        if (friend.Status == 1 && null != myColleagueBean) {
                            buildFriend = true;
                        }
                        if (friend.Status == 2) {
                            buildFriend = true;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(value -> {
                        isSearching = false;
                        // Status -1 comes from a failed lookup or from any result code other than
                        // 0, 1 or 2; the default add-contact layout is shown instead of a result
                        // row.
                        if (null == friend || friend.Status <= -1) {
                            resultLayout.setVisibility(View.GONE);
                            layout.setVisibility(View.VISIBLE);
                            return;
                        }
                        resultLayout.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);
                        ImageUtil.Companion.loadHeadImageWitUrl(head, friend.UserFolder);
                        // With a colleague match, buildFriend picks the chat icon plus the "added"
                        // marker, or else the add icon together with a toast saying the default
                        // friend link failed.
                        if (null != myColleagueBean) {
                            if (buildFriend) {
                                added.setVisibility(View.VISIBLE);
                                btn.setVisibility(View.VISIBLE);
                                btn.setImageResource(R.drawable.icon_chat);
                                name.setText(friend.UserName);
                            } else {
                                ToastUtils.showShortMsg(this, "默认建立好友失败");
                                added.setVisibility(View.GONE);
                                btn.setVisibility(View.VISIBLE);
                                btn.setImageResource(R.drawable.icon_add);
                                name.setText(friend.UserName);
                                // Hides the button when the result is the current user, that is,
                                // when both the name and the typed number match the session.
                                if (friend.UserName.equals(Session.getUserName()) && searchContent.getText().toString().trim().equals(Session.getCellphone()))
                                    btn.setVisibility(View.GONE);
                                else
                                    btn.setVisibility(View.VISIBLE);
                            }
                        } else if (friend.Status == 0) {
                            added.setVisibility(View.GONE);
                            btn.setVisibility(Session.isDalvedor ? View.VISIBLE : View.GONE);
                            btn.setImageResource(R.drawable.icon_invite);
                            name.setText(Session.isDalvedor ? "您的好友暂未注册，建议邀请" : "您的好友还未注册");
                        } else if (friend.Status == 1) {
                            added.setVisibility(View.GONE);
                            btn.setVisibility(View.VISIBLE);
                            btn.setImageResource(R.drawable.icon_add);
                            name.setText(friend.UserName);
                            if (friend.UserName.equals(Session.getUserName()) && searchContent.getText().toString().trim().equals(Session.getCellphone()))
                                btn.setVisibility(View.GONE);
                            else
                                btn.setVisibility(View.VISIBLE);
                        } else if (friend.Status == 2) {
                            added.setVisibility(View.VISIBLE);
                            btn.setVisibility(View.VISIBLE);
                            btn.setImageResource(R.drawable.icon_chat);
                            name.setText(friend.UserName);
                        }
                    })
                    .doOnTerminate(() -> searchingDialog.dismiss())
                    .subscribe(RxKtSchedulers.getObservable());
        });
        // A number-only keyboard, since the field takes only phone numbers.
        searchContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the old result and restores the default title and layout, so a
                // result never stays on screen next to a different number.
                mTitleBar.setTitleText("添加好友");
                layout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Branches on the same Status and colleague state that drew the icon, so a tap runs the
        // action the icon shows.
        btn.setOnClickListener(v -> {
            if (null == friend || friend.Status <= -1)
                return;
            switch (friend.Status) {
                case 0:
                    // The typed text, untrimmed, goes out as both the Phone and the Name extra,
                    // because an unregistered result carries no user name.
                    Intent intent = new Intent(this, SendMessageActivity.class);
                    intent.putExtra("Phone", searchContent.getText().toString());
                    intent.putExtra("Name", searchContent.getText().toString());
                    startActivity(intent);
                    mTitleBar.setTitleText("通过短信邀请好友");
                    break;
                case 1:
                    // A Status 1 result with no colleague chat set up sends a friend request
                    // instead of opening a chat.
                    if (null == myColleagueBean || !buildFriend) {
                        sendMessage(friend);
                        break;
                    }
                    // A colleague shown with the chat icon opens the chat like Status 2.
                case 2:
                    // A colleague whose mobile-enabled status is 0 gets the other chat screen,
                    // which is passed the colleague record; everyone else opens the normal chat by
                    // user id, and the search result is reset.
                    if (null != myColleagueBean && myColleagueBean.getMobileEnabledStatus() == 0) {
                        Intent intent1 = new Intent(this, WithoutMobileChatActivity.class);
                        intent1.putExtra("COLLEAGUE_INFO", myColleagueBean);
                        startActivity(intent1);
                    } else {
                        ChatActivity.startActivity(this, friend.PKUserFriends, "", 1, HouseType.Second, 0);
                        resultLayout.setVisibility(View.GONE);
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });

        inviteWeixin.setOnClickListener(v -> {
            // Share type 2 uses the web-page share in shareUrl; the id and house type are empty
            // because no listing is involved.
            getShareUrl(2, "", "");
        });

        inviteWeixinGroup.setOnClickListener(v -> {
            // Share type 3 uses the text share in shareUrl.
            getShareUrl(3, "", "");
        });
    }

    /**
     * 获取分享链接
     *
     * @param urlType   链接类型
     * @param id        房源id
     * @param houseType 房源类型
     */
    private void getShareUrl(int urlType, String id, String houseType) {
        // The cache key adds the type to a fixed prefix, e.g. type 2 reads "urlType2", and is
        // looked up for the current user. An empty value falls through to the server.
        String url = SharedPrefUtils.getString(this, "urlType" + urlType,
                "", Session.getPKUser());
        if (TextUtils.isEmpty(url)) {
            RxHttp.getInstance().getCurrencyServer()
                    .getCurrencyGetUrl(Session.getPKUser(), urlType, id, houseType)
                    .compose(RxSchedulers.observableIO2Main(this))
                    .doOnNext(getCurrencyUrlResponseNetBean -> {
                        // A link fetched from the server goes straight to shareUrl; nothing in
                        // this method writes it to the cache.
                        String url1 = getCurrencyUrlResponseNetBean.getData().getCurrencyGetUrl();
                        shareUrl(url1, urlType);
                    })
                    .subscribe(RxKtSchedulers.getObservable());
        } else {
            shareUrl(url, urlType);
        }
    }

    /**
     * 分享链接
     *
     * @param url     分享链接
     * @param urlType 分享类型
     */
    private void shareUrl(String url, int urlType) {
        // Type 2 shares a web card with an icon, title and description; type 3 puts the link into
        // the invite message resource and shares it as plain text. Any other type does nothing.
        switch (urlType) {
            case 2:
                ShareEntity build = new ShareEntity(this, url,
                        R.drawable.icon_coins_weixin_share,
                        "送你50个房屋币，点击可免费领取",
                        "手机梵讯是经纪人移动办公的神器，可高效管理你的房客源");
                ToShare.Companion.web(0, build);
                break;
            case 3:
                String finalUrlMessage = String.format(getString(R.string.invite_message_by_currency), url);
                ShareEntity entity = new ShareEntity(this, finalUrlMessage);
                ToShare.Companion.text(1, entity);
                break;
            default:
                break;
        }
    }

    @Statistics(functionId = FunctionId.ADD_FRIEND)
    private void sendMessage(NewFriend friend) {
        StatisticsHelper.calculate(FunctionId.ADD_FRIEND);
        // The request goes over the chat client to the looked-up user id, with the sender's user
        // id and a greeting that includes the sender's name.
        String receiverId = friend.PKUserFriends;
        MsgAddFriend message = new MsgAddFriend(Session.getPKUser(), "我是" + Session.getUserName() + "，请求添加你为好友");
        ChatClient.instance().sendMessage(receiverId, message);
        // The toast is shown right after the send call, without checking any result.
        ToastUtils.showWarnMsg(this, "添加请求已发送！");
    }

    private NewFriend getFriendByCellPhone(String cellPhone) {
        try {
            // execute() blocks until the reply arrives, so this must run off the main thread;
            // Android rejects network calls on the main thread. The search chain calls it from the
            // IO step.
            Call<NetBean<Map<String, String>>> friendByCellPhone = ApiManager.getInstance().getServiceServer().getFriendByCellphone(cellPhone, Session.getPKUser());
            Response<NetBean<Map<String, String>>> response = friendByCellPhone.execute();
            Map<String, String> data = response.body().getData();
            String result = data.get("result");
            String pkUser = data.get("pkUser");
            String headFolder = data.get("headFolder");
            String userName = data.get("userName");
            // A null or non-numeric result code, a null body or missing data all throw here or
            // above, and the catch returns a default object with Status -1.
            int s = Integer.valueOf(result);
            NewFriend friend1 = new NewFriend();
            // Result 0 returns early with only Status set, so no user fields are filled for an
            // unregistered number.
            if (s == 0) {
                friend1.Status = 0;
                return friend1;
            }
            if (1 == s) {
                friend1.Status = 1;
            }
            if (2 == s) {
                friend1.Status = 2;
            }

            // These fields are copied for any code other than 0, even one that leaves Status at
            // -1, e.g. result "3".
            friend1.PKUserFriends = pkUser;
            friend1.UserFolder = headFolder;
            friend1.UserName = userName;
            friend1.PKCompany = "";
            return friend1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new NewFriend();
    }

    /**
     * Plain holder for one lookup result; a new instance has Status -1, which every caller reads
     * as no result.
     */
    private static class NewFriend {
        public int Status = -1;
        public String UserFolder;
        public String PKUserFriends;
        public String UserName;
        public String PKCompany;
        public String chatServer;
    }
}
