package com.talrato.illustration.usercenterlib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.talrato.illustration.common.analytics.AnalyticsHelper;
import com.talrato.illustration.common.baseview.LazyFragment;
import com.talrato.illustration.common.bean.MessageBean;
import com.talrato.illustration.common.bean.Pertain;
import com.talrato.illustration.common.bean.RedDot;
import com.talrato.illustration.common.event.ProgressMarker;
import com.talrato.illustration.common.event.RedDotHolder;
import com.talrato.illustration.common.log.RouteNavigator;
import com.talrato.illustration.common.manager.RedDotManager;
import com.talrato.illustration.common.network.JsonUtils;
import com.talrato.illustration.easeui.EaseConstants;
import com.talrato.illustration.usercenterlib.R;
import com.talrato.illustration.usercenterlib.activity.NotificationDetailActivity;
import com.talrato.illustration.usercenterlib.adapter.MessageAdapter;
import com.talrato.illustration.usercenterlib.presenter.MessagePresenter;
import com.talrato.illustration.usercenterlib.view.MessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message tab: a header with fans, likes and comments dots above a list of Pertain entries. Chat
 * rows are matched to conversations through conversationMap. It is refreshed by the presenter, the
 * chat listener and EventBus events.
 */
public class MessageFragment extends LazyFragment implements MessageView, View.OnClickListener {

    Unbinder unbinder;
    TextView mCommonTitle;
    RecyclerView mRvList;

    private MessagePresenter presenter;
    private List<Pertain> pertains;
    private MessageAdapter adapter;

    private TextView fansDot;
    private TextView lovesDot;
    private TextView commentsDot;
    private int conversationCount;
    private List<EMConversation> conversations;
    private EMMessageListener messageListener;

    /**
     * Keyed by conversationId(). It is cleared and rebuilt on every pass so that conversations
     * which have gone do not linger. The adapter receives it in onMessageLoaded.
     */
    private Map<String, EMConversation> conversationMap = new HashMap<>();

    private View createHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_message_header_layout, mRvList, false);
        LinearLayout llFans = headerView.findViewById(R.id.ll_fans);
        LinearLayout llLoves = headerView.findViewById(R.id.ll_loves);
        LinearLayout llComments = headerView.findViewById(R.id.ll_comments);
        llFans.setOnClickListener(this);
        llLoves.setOnClickListener(this);
        llComments.setOnClickListener(this);

        fansDot = headerView.findViewById(R.id.tv_fans_dot);
        lovesDot = headerView.findViewById(R.id.tv_loves_dot);
        commentsDot = headerView.findViewById(R.id.tv_comments_dot);
        return headerView;
    }

    /**
     * Sends every conversation id, JSON-encoded, as "userNamesStr". With no conversations the
     * request still goes out with empty params, so non-chat entries load anyway. This also resets
     * conversationCount to the current size.
     */
    private void loadConversations() {
        conversations = loadNonEmptyConversations();
        conversationCount = conversations.size();

        conversationMap.clear();
        if (conversations != null && conversations.size() > 0) {
            List<String> userNames = new ArrayList<>();
            for (int i = 0; i < conversations.size(); i++) {
                EMConversation conversation = conversations.get(i);
                String userName = conversation.conversationId();
                userNames.add(userName);
                conversationMap.put(userName, conversation);
            }
            WeakHashMap<String, Object> requestParams = new WeakHashMap<>();
            requestParams.put("userNamesStr", JsonUtils.toJson(userNames));
            presenter.loadMessages(requestParams);
        } else {
            // Empty params: the server is asked for the list without any chat user names.
            WeakHashMap<String, Object> requestParams = new WeakHashMap<>();
            presenter.loadMessages(requestParams);
        }
    }

    /**
     * pertains must exist before the presenter answers, because onMessageLoaded clears and refills
     * it.
     */
    private void initPresenter() {
        pertains = new ArrayList<>();
        presenter = new MessagePresenter();
        presenter.attachView(this);

        loadConversations();
    }

    private void setupRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter(getContext());
        adapter.setHeaderView(createHeaderView());
        mRvList.setAdapter(adapter);
        // Type 1 opens a chat; every other type is an official notice. Its unread count is zeroed
        // locally and redrawn before navigating, so the badge clears without a reload.
        adapter.setListener(new MessageAdapter.MessageClickListener() {
            @Override
            public void onItemClick(int position, Pertain pertain) {
                if (pertain.getType() == 1) {
                    AnalyticsHelper.trackEvent(EaseConstants.appContext, "MESSAGE_CHAT_CLICK");
                    RouteNavigator.openChat(pertain.getUserName(), pertain.getNickname(),
                            pertain.getAvatar_url(), pertain.getHeadPictureFrameUrl());
                } else {
                    AnalyticsHelper.trackEvent(EaseConstants.appContext, "MESSAGE_OFFICAL_CLICK");
                    pertain.setUnReadMessageCount(0);
                    adapter.notifyDataSetChanged();
                    RouteNavigator.openNotification(pertain.getUid());
                }
            }
        });
    }

    private void setupViews() {
        setupRecyclerView();
    }

    /**
     * Only a rise in the conversation count triggers a server reload, because a new conversation
     * has no Pertain yet. Otherwise the map is rebuilt and rows are redrawn with the new message
     * state.
     */
    private void registerMessageListener() {
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                conversations = loadNonEmptyConversations();
                int count = conversations.size();
                if (count > conversationCount) {
                    //有新增加的会话，重新加载并刷新数据
                    conversationCount = count;
                    loadConversations();
                } else {
                    //刷新数据
                    conversationMap.clear();
                    if (conversations != null && conversations.size() > 0) {
                        for (int i = 0; i < conversations.size(); i++) {
                            EMConversation conversation = conversations.get(i);
                            String userName = conversation.conversationId();
                            conversationMap.put(userName, conversation);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Entries before the last are skipped when their count is 0, but the last entry is always
     * dispatched. Example: counts [0, 2, 0] dispatch entries 1 and 2.
     */
    private void showRedDots() {
        List<RedDot.RedDotInfo> redDots = RedDotManager.loadCachedRedDot();
        if (redDots == null) return;
        int count = redDots.size();
        if (count == 0) return;
        for (int i = 0; i < count - 1; i++) {
            RedDot.RedDotInfo info = redDots.get(i);
            if (info.getLatestCount() == 0) continue;
            dispatchRedDot(info);
        }
        dispatchRedDot(redDots.get(count - 1));
    }

    /**
     * RedDotManager.isActive decides visibility; the count only supplies the text.
     */
    private void showDot(TextView dotView, RedDot.RedDotInfo info) {
        boolean canShow = RedDotManager.isActive(info);
        if (canShow) {
            dotView.setVisibility(View.VISIBLE);
            dotView.setText("" + info.getLatestCount());
        } else {
            dotView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新官方消息未读条数
     */
    private void updateOfficialCount(RedDot.RedDotInfo info) {
        // A count of zero or less never overwrites, so a locally zeroed official badge stays zero.
        // Before the first load pertains is empty and nothing changes.
        if (info.getLatestCount() <= 0) return;
        if (pertains == null || pertains.size() <= 0) return;
        for (Pertain pertain : pertains) {
            // Only type 2 (official) entries take this count.
            if (pertain.getType() == 2) {
                pertain.setUnReadMessageCount(info.getLatestCount());
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * The type codes map to targets: 4-1-1 fans dot, 4-1-2 likes dot, 4-1-3 comments dot, 4-1-4
     * official unread count, 4-1-5 chat conversations. Unknown codes are ignored.
     */
    private void dispatchRedDot(RedDot.RedDotInfo info) {
        String type = info.getType();
        switch (type) {
            case "4-1-1":
                showDot(fansDot, info);
                break;
            case "4-1-2":
                showDot(lovesDot, info);
                break;
            case "4-1-3":
                showDot(commentsDot, info);
                break;
            case "4-1-4":
                updateOfficialCount(info);
                break;
            case "4-1-5":
                conversations = loadNonEmptyConversations();
                int count = conversations.size();
                if (count > conversationCount) {
                    //有新增加的会话，重新加载并刷新数据
                    conversationCount = count;
                    loadConversations();
                } else {
                    //刷新数据
                    conversationMap.clear();
                    if (conversations != null && conversations.size() > 0) {
                        for (int i = 0; i < conversations.size(); i++) {
                            EMConversation conversation = conversations.get(i);
                            String userName = conversation.conversationId();
                            conversationMap.put(userName, conversation);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new list holding only conversations with at least one message, in the order the
     * SDK map yields them. The timestamp in each pair is not used for ordering here.
     */
    protected List<EMConversation> loadNonEmptyConversations() {
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Iteration holds the map's lock, so writers that synchronize on the same map cannot
        // change it mid-loop.
        synchronized (conversationMap) {
            for (EMConversation conversation : conversationMap.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    @Override
    public void onMessageLoaded(MessageBean message) {
        // The list is replaced wholesale. Red dots are applied afterwards so that cached official
        // counts land on the fresh entries.
        pertains.clear();
        pertains.addAll(message.getUserInfoList());
        adapter.replaceData(pertains, conversationMap);

        showRedDots();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onLazyDestroyView() {
        super.onLazyDestroyView();
        // Unbinding a second time throws; this relies on lazyInit having bound the views.
        unbinder.unbind();
        if (messageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
            messageListener = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Header taps hide the dot as INVISIBLE, which keeps its space, then open the detail screen
     * with "fans", "zan" or "comment". Any other id returns before starting anything.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Intent intent = new Intent(getActivity(), NotificationDetailActivity.class);
        String notifyType;
        if (viewId == R.id.ll_fans) {
            notifyType = "fans";
            fansDot.setVisibility(View.INVISIBLE);
        } else if (viewId == R.id.ll_loves) {
            notifyType = "zan";
            lovesDot.setVisibility(View.INVISIBLE);
        } else if (viewId == R.id.ll_comments) {
            notifyType = "comment";
            commentsDot.setVisibility(View.INVISIBLE);
        } else {
            return;
        }
        intent.putExtra("notificationType", notifyType);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRefreshEvent(ProgressMarker event) {
        loadConversations();
    }

    @Override
    protected void lazyInit(Bundle savedInstanceState) {
        super.lazyInit(savedInstanceState);
        inflateRootView(R.layout.fragment_message_layout);
        unbinder = ButterKnife.bind(this, getRootView());

        setupViews();
        initPresenter();
        registerMessageListener();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotificationRedDotEvent(RedDotHolder holder) {
        List<RedDot.RedDotInfo> redDots = holder.getRedDots();
        if (redDots == null || redDots.size() == 0) return;
        int count = redDots.size();
        for (int i = 0; i < count - 1; i++) {
            RedDot.RedDotInfo info = redDots.get(i);
            if (info.getLatestCount() == 0) continue;
            dispatchRedDot(info);
        }
        dispatchRedDot(redDots.get(count - 1));
    }
}
