/*
 * Process-wide singleton that sets up the RongCloud IM SDK for a logged-in user and holds its
 * connection, user-info and message hooks. init registers the SDK, user-info provider, mention and
 * template settings, input plugins, connection listener and receive/send hooks, then connects.
 * When no token is stored or the server rejects it, connect asks RongyunUtil for a new one. That
 * call's success runs init again, so the cycle repeats until a token is accepted or the fetch
 * fails. Other users' names and avatars are fetched from the app's API on demand and pushed into
 * the SDK cache.
 */
package com.bx.vigoseed.rongyun;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bx.vigoseed.VigoSeedApplication;
import com.bx.vigoseed.base.net.BaseObserver;
import com.bx.vigoseed.base.net.BaseResponse;
import com.bx.vigoseed.base.net.HttpUtil;
import com.bx.vigoseed.base.net.RxScheduler;
import com.bx.vigoseed.mvp.bean.MyInfoBean;
import com.bx.vigoseed.mvp.ui.activity.MainActivity;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.utils.ToastUtils;
import com.google.gson.Gson;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.GroupNotificationMessageData;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

/**
 * 融云连接
 */
public class IMManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private volatile static IMManager instance;
    /**
     * Set by init to the application context, so the singleton does not keep an activity alive.
     */
    private Context context;

    //单例模式
    private IMManager() {
    }

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating one.
     */
    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化融云连接
     *
     * @param context app上下文
     */
    public void init(Context context) {
        // When not logged in nothing is registered and no connection is tried.
        if (LoginUtil.isLogin()) {

            this.context = context.getApplicationContext();
            initRongIM(this.context);
            initPersonalInfo();
            initSet();
            initExtensionModules();
            initConnectStateChangeListener();//初始化融云连接状态监听
            initOnReceiveMessage(this.context);
            // Runs last so that every listener is in place before the SDK can report status or
            // deliver messages.
            connect();
        }
    }

    /**
     * 连接融云服务器
     */
    public void connect() {
        // A missing or empty token skips the SDK call and requests a fresh token instead.
        if (StringUtils.isNotEmpty(LoginUtil.getToken())) {
            RongIM.connect(LoginUtil.getToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    // The stored token is wrong or expired: fetch a new one, which runs init again.
                    RongyunUtil.connectChat();
                }

                @Override
                public void onSuccess(String s) {
                    Log.d("TAG", "--onSuccess" + s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("TAG", "--onSuccess" + errorCode);
                }
            });
        } else {
            RongyunUtil.connectChat();
        }
    }

    /**
     * 融云初始化
     *
     * @param context 上下文
     */
    private void initRongIM(Context context) {
        RongIM.init(context, "YOUR_RONGCLOUD_APP_KEY");
    }

    /**
     * 初始化个人信息
     */
    private void initPersonalInfo() {
        // Captured once when init runs, so later nickname or avatar changes reach the SDK only
        // through refresh.
        UserInfo userInfo = new UserInfo(LoginUtil.getUserIDString(), LoginUtil.getNickName(),
                Uri.parse(LoginUtil.getHeadImage()));
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // For any other user this returns null at once and starts an asynchronous fetch;
                // the result arrives later through refreshUserInfoCache.
                if (userId.equals(LoginUtil.getUserIDString())) {
                    return userInfo;
                } else {
                    IMManager.this.getUserInfo(userId);
                }
                return null;
            }
        }, false);
    }

    /**
     * 通过接口，获取userID对应的用户信息并刷新缓存
     *
     * @param userId 用户ID
     */
    private void getUserInfo(final String userId) {
        // The id goes through Integer.parseInt, so a non-numeric id throws NumberFormatException
        // before any request is made.
        HttpUtil.getInstance().getRequestApi()
                .my(Integer.parseInt(userId))
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new BaseObserver<BaseResponse<MyInfoBean>>(null) {
                    @Override
                    public void onSuccess(BaseResponse<MyInfoBean> model) {
                        // Refreshing the SDK cache lets views showing this user redraw with the
                        // fetched name and avatar. A failed request is ignored, and the user stays
                        // unknown until the provider is asked again.
                        UserInfo userInfo = new UserInfo(userId, model.getData().getNickname(), Uri.parse(model.getData().getHeadimgurl()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    private void initSet() {
        //是否开启在消息输入框中显示群成员列表以供选择@功能
        RongMentionManager.getInstance().setMentionedInputListener((conversationType, targetId) -> {
            return true;
        });
        //修改消息模板---使回复的文本显示自己封装的布局
        RongIM.registerMessageTemplate(new CustomTextMessageItemProvider());
    }

    /**
     * 刷新个人信息
     */
    public void refresh() {
        // Call after the logged-in user's nickname or avatar changes so the SDK's current-user
        // info matches.
        UserInfo userInfo = new UserInfo(LoginUtil.getUserIDString(), LoginUtil.getNickName(),
                Uri.parse(LoginUtil.getHeadImage()));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
    }

    /**
     * 修改融云输入扩展图标--功能
     */
    private void initExtensionModules() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                // CustomPlugin itself extends DefaultExtensionModule. On a repeat init it is
                // matched here and swapped for a new instance, so only one such module stays
                // registered.
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new CustomPlugin());
            }
        }
    }

    private void initOnReceiveMessage(Context context) {
        // Returns true only for group notifications whose operation is one of the five below.
        // Other messages, other operations and notifications that throw while being handled all
        // fall through to false.
        RongIM.setOnReceiveMessageListener((message, left) -> {
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof GroupNotificationMessage) {
                GroupNotificationMessage groupNotificationMessage = (GroupNotificationMessage) messageContent;
                Log.d("yzp", "onReceived GroupNotificationMessage:" + groupNotificationMessage.getMessage());
                String targetId = message.getTargetId();
                try {
                    String currentId = RongIM.getInstance().getCurrentUserId();
                    // The inner try keeps malformed JSON from skipping the operation checks; data
                    // just stays null.
                    GroupNotificationMessageData data = null;
                    try {
                        data = new Gson().fromJson(groupNotificationMessage.getData(), GroupNotificationMessageData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A null operation throws here; the outer catch logs it and the message falls
                    // through to false.
                    if (groupNotificationMessage.getOperation().equals("Create")) {//创建群组
                        Log.d("yzp", "创建群组");
                        return true;
                    } else if (groupNotificationMessage.getOperation().equals("Kicked")) {//群组踢人
                        Log.d("yzp", "群组踢人");
                        return true;
                    } else if (groupNotificationMessage.getOperation().equals("Add")) {//群组添加人员
                        Log.d("yzp", "群组添加人员");
                        return true;
                    } else if (groupNotificationMessage.getOperation().equals("Quit")) {//退出群组
                        Log.d("yzp", "退出群组，当非自己退出室刷新群组信息");
                        return true;
                    } else if (groupNotificationMessage.getOperation().equals("Rename")) {// 群组重命名
                        Log.d("yzp", " 群组重命名,更新群信息");
                        return true;
                    }

                } catch (Exception e) {
                    Log.d("yzp", "onReceived process GroupNotificationMessage catch exception:" + e.getMessage());
                    e.printStackTrace();
                }
            }
            return false;//返回 false, 会走融云 SDK 默认处理逻辑,即显示一条通知消息
        });

        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {

            /**
             * 消息在UI展示后执行，无论消息是否发送成功都会执行
             */
            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                //若是发送消息失败，且错误码为不在群组中，则在UI中显示一条通知类消息
                if (message.getSentStatus() == Message.SentStatus.FAILED && sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
                    // The notice is inserted into the same group conversation as an incoming
                    // message, with the current user's id as sender.
                    InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain("参与讨论需先加入圈子");
                    RongIM.getInstance().insertIncomingMessage(
                            Conversation.ConversationType.GROUP,
                            message.getTargetId(),
                            LoginUtil.getUserIDString(),
                            new Message.ReceivedStatus(1),
                            informationNotificationMessage,
                            new RongIMClient.ResultCallback<Message>() {
                                @Override
                                public void onSuccess(Message message) {
                                    Log.i("yzp", "onSuccess");
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    Log.i("yzp", "onError");
                                }
                            });
                    return true;
                }
                return false;
            }

            /**
             * 消息在 T 层刚转换为 UIMessage 时执行的方法
             */
            @Override
            public Message onSend(Message message) {
                // Returns the message unchanged, so it is sent as the SDK built it.
                return message;
            }
        });

        //通知消息底层接收到消息后就会回调给应用层
        //返回false不拦截，返回true拦截
        RongIM.getInstance().setMessageInterceptor(new RongIMClient.MessageInterceptor() {
            @Override
            public boolean intercept(Message message) {
                return false;
            }
        });

    }

    /**
     * 设置连接状态改变监听器
     */
    private void initConnectStateChangeListener() {
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // getClass() here is the anonymous listener class, so its name, not IMManager,
                // becomes the log tag.
                Log.d(getClass().getName(), "ConnectionStatus onChanged = " + connectionStatus.getMessage());
                switch (connectionStatus) {
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:// 当前为其他设备登录
                        ToastUtils.show("该账号已在其他设备登录");
                        // Clears the SDK session first, then the app's login state, then brings
                        // MainActivity to the front. FLAG_ACTIVITY_NEW_TASK is required because
                        // the start comes from the application context, not an activity.
                        logout();
                        LoginUtil.logout();
                        Intent intent = new Intent(VigoSeedApplication.getContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        VigoSeedApplication.getContext().startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 断开IM连接，但是不清除RongIM缓存数据
     */
    public void disconnect() {
        // Unlike logout, the SDK's cached data is kept, so a later connect can reuse it.
        RongIM.getInstance().disconnect();
    }

    /**
     * 断开IM连接，并且清除RongIM缓存数据
     */
    public void logout() {
        RongIM.getInstance().logout();
    }
}
