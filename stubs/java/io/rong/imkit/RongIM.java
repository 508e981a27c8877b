// Stand-in for the RongCloud IMKit entry class RongIM (io.rong.imkit), written from the app's callers
// (rongyun.IMManager, GroupChatActivity, CircleMemberDetailActivity, MyMessageActivity).
// There is no IM server: messages live in io.rong.imkit.stub.ImStore (in memory, per process).
// connect(token): any non-empty token is accepted. The connected user id is taken from the token when it
// encodes one as "uid:<n>" (e.g. "uid:12" or "uid:12:<anything>"); otherwise the whole token is the user id.
// startConversation opens, as the real SDK does, the app's own activity that declares the
// rong://<package>/conversation/<type>?targetId=..&title=.. intent (it hosts the conversation fragment).
// All listeners and callbacks run on the main thread.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.stub.ImStore;
import io.rong.imkit.widget.provider.MessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final String TAG = "RongIM";
    private static final Pattern UID = Pattern.compile("uid:(\\d+)");
    private static final RongIM INSTANCE = new RongIM();

    public interface UserInfoProvider {
        /** The user's info, or null when it will arrive later through refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /** Before sending; the returned message is sent, null cancels the send. */
        Message onSend(Message message);

        /** After sending (successful or not); errorCode is null on success. */
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN, NOT_CONNECTED, NOT_IN_GROUP
    }

    private Context context;
    private String currentUserId;
    private RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    private UserInfoProvider userInfoProvider;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Set<String> userInfoRequested = new HashSet<>();

    private final Map<Class<?>, MessageItemProvider<?>> templates = new HashMap<>();
    private final Map<Class<?>, Boolean> summaryWithName = new HashMap<>();

    private RongIMClient.OnReceiveMessageListener receiveListener;
    private RongIMClient.ConnectionStatusListener connectionStatusListener;
    private OnSendMessageListener sendMessageListener;
    private RongIMClient.MessageInterceptor messageInterceptor;

    private final LinkedHashMap<IUnReadMessageObserver, Set<Conversation.ConversationType>> unreadObservers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastReported = new HashMap<>();
    private final List<Runnable> storeObservers = new ArrayList<>();
    private String openConversationKey;

    private RongIM() {
    }

    /** A handler on the main thread (made per call, so it always follows the current main looper). */
    private Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- static members the app calls

    public static void init(Context context, String appKey) {
        INSTANCE.context = context.getApplicationContext();
        RongExtensionManager.getInstance().registerDefaultIfEmpty();
        Log.i(TAG, "init appKey=" + appKey);
    }

    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        INSTANCE.main().post(() -> INSTANCE.doConnect(token, callback));
        return INSTANCE;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        INSTANCE.userInfoProvider = provider;
        synchronized (INSTANCE.userInfoCache) {
            INSTANCE.userInfoRequested.clear();
        }
    }

    /** Registers the provider that draws the content type named in its @ProviderTag. */
    public static void registerMessageTemplate(MessageItemProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        INSTANCE.templates.put(tag.messageContent(), provider);
        INSTANCE.summaryWithName.put(tag.messageContent(), tag.showSummaryWithName());
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    // ---------------------------------------------------------------- instance members the app calls

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        notifyStoreChanged();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        refreshUserInfoCache(userInfo);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setMessageInterceptor(RongIMClient.MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    /** Puts a received message into the current user's conversation without running any listener. */
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      RongIMClient.ResultCallback<Message> callback) {
        if (currentUserId == null || type == null || targetId == null || content == null) {
            if (callback != null) {
                main().post(() -> callback.onError(currentUserId == null
                        ? RongIMClient.ErrorCode.NOT_CONNECTED : RongIMClient.ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        Message message = newMessage(type, targetId, senderId, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        boolean unread = !message.getReceivedStatus().isRead() && !isOpen(type, targetId);
        ImStore.get().add(currentUserId, message, unread);
        notifyStoreChanged();
        if (callback != null) {
            main().post(() -> callback.onSuccess(message));
        }
    }

    public void disconnect() {
        if (currentUserId != null) {
            currentUserId = null;
            setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            notifyStoreChanged();
        }
    }

    /** Disconnects and forgets the cached user infos. */
    public void logout() {
        disconnect();
        synchronized (userInfoCache) {
            userInfoCache.clear();
            userInfoRequested.clear();
        }
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || type == null || targetId == null || targetId.isEmpty()) {
            Log.w(TAG, "startConversation: missing context, type or target");
            return;
        }
        if (currentUserId != null) {
            ImStore.get().openConversation(currentUserId, type, targetId, title);
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        if (observer == null) {
            return;
        }
        unreadObservers.put(observer, new HashSet<>(Arrays.asList(types)));
        lastReported.remove(observer);
        main().post(() -> reportUnread(observer, true));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
        lastReported.remove(observer);
    }

    // ---------------------------------------------------------------- used by the stand-in's screens

    /** Sends content from the connected user to a conversation; listener and callback on the main thread. */
    public void sendMessage(Message message, RongIMClient.ResultCallback<Message> callback) {
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        final Message sent = message;
        sent.setMessageId(ImStore.get().newMessageId());
        sent.setSenderUserId(currentUserId);
        sent.setMessageDirection(Message.MessageDirection.SEND);
        sent.setSentTime(System.currentTimeMillis());
        SentMessageErrorCode error = null;
        if (currentUserId == null) {
            error = SentMessageErrorCode.NOT_CONNECTED;
        } else if (sent.getConversationType() == Conversation.ConversationType.GROUP
                && !ImStore.get().mayPost(sent.getTargetId(), currentUserId)) {
            error = SentMessageErrorCode.NOT_IN_GROUP;
        }
        sent.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (currentUserId != null) {
            ImStore.get().add(currentUserId, sent, false);
            if (error == null) {
                deliverToRecipients(sent);
            }
        }
        notifyStoreChanged();
        final SentMessageErrorCode code = error;
        main().post(() -> {
            if (sendMessageListener != null) {
                sendMessageListener.onSent(sent, code);
            }
            if (callback != null) {
                if (code == null) {
                    callback.onSuccess(sent);
                } else {
                    callback.onError(code == SentMessageErrorCode.NOT_IN_GROUP
                            ? RongIMClient.ErrorCode.NOT_IN_GROUP : RongIMClient.ErrorCode.NOT_CONNECTED);
                }
            }
        });
    }

    /** A message sent by senderId (any user, e.g. from a test hook) reaches its recipients. */
    public void deliver(String senderId, Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = newMessage(type, targetId, senderId, content);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENT);
        ImStore.get().add(senderId, message, false);
        deliverToRecipients(message);
        notifyStoreChanged();
    }

    private void deliverToRecipients(Message sent) {
        for (String recipient : ImStore.get().recipients(sent.getConversationType(), sent.getTargetId(), sent.getSenderUserId())) {
            Message copy = sent.copy();
            copy.setMessageDirection(Message.MessageDirection.RECEIVE);
            copy.setReceivedStatus(new Message.ReceivedStatus(0));
            copy.setSentStatus(null);
            if (copy.getConversationType() == Conversation.ConversationType.PRIVATE) {
                // In the recipient's box a private conversation is keyed by the other user.
                copy.setTargetId(sent.getSenderUserId());
            }
            if (recipient.equals(currentUserId)) {
                receive(copy);
            } else {
                ImStore.get().add(recipient, copy, true);
            }
        }
    }

    private void receive(Message message) {
        if (messageInterceptor != null && messageInterceptor.intercept(message)) {
            return;
        }
        ImStore.get().add(currentUserId, message, !isOpen(message.getConversationType(), message.getTargetId()));
        boolean handled = receiveListener != null && receiveListener.onReceived(message, 0);
        if (!handled) {
            Log.i(TAG, "new message from " + message.getSenderUserId() + ": " + message.getContent().getSummary());
        }
    }

    /** The IM server reports that the connected user logged in elsewhere. */
    public void kickedOffline() {
        if (currentUserId == null) {
            return;
        }
        currentUserId = null;
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        notifyStoreChanged();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public List<Conversation> getConversationList(Set<Conversation.ConversationType> types) {
        return currentUserId == null ? new ArrayList<>() : ImStore.get().getConversations(currentUserId, types);
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        return currentUserId == null ? new ArrayList<>() : ImStore.get().getMessages(currentUserId, type, targetId);
    }

    /** The screen of this conversation is showing (null: none); its messages count as read. */
    public void setOpenConversation(Conversation.ConversationType type, String targetId) {
        openConversationKey = type == null ? null : type.getName() + ":" + targetId;
        if (type != null && currentUserId != null && ImStore.get().clearUnread(currentUserId, type, targetId)) {
            notifyStoreChanged();
        }
    }

    private boolean isOpen(Conversation.ConversationType type, String targetId) {
        return (type.getName() + ":" + targetId).equals(openConversationKey);
    }

    /** Cached info of a user; asks the provider once when none is cached. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        synchronized (userInfoCache) {
            UserInfo info = userInfoCache.get(userId);
            if (info != null || userInfoProvider == null || userInfoRequested.contains(userId)) {
                return info;
            }
            userInfoRequested.add(userId);
        }
        UserInfo info = userInfoProvider.getUserInfo(userId);
        if (info != null) {
            synchronized (userInfoCache) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    /** Title shown for a conversation: the title it was opened with, else the user's name, else its id. */
    public String getConversationTitle(Conversation.ConversationType type, String targetId, String title) {
        if (title != null && !title.isEmpty()) {
            return title;
        }
        if (currentUserId != null) {
            String stored = ImStore.get().getTitle(currentUserId, type, targetId);
            if (stored != null && !stored.isEmpty()) {
                return stored;
            }
        }
        if (type == Conversation.ConversationType.PRIVATE) {
            UserInfo info = getUserInfo(targetId);
            if (info != null && info.getName() != null) {
                return info.getName();
            }
        }
        return targetId;
    }

    public MessageItemProvider<?> getMessageTemplate(Class<?> contentClass) {
        return templates.get(contentClass);
    }

    /** Whether list summaries of this content type start with the sender's name (ProviderTag). */
    public boolean isSummaryWithName(Class<?> contentClass) {
        Boolean value = summaryWithName.get(contentClass);
        return value == null || value;
    }

    public void addStoreObserver(Runnable observer) {
        if (!storeObservers.contains(observer)) {
            storeObservers.add(observer);
        }
    }

    public void removeStoreObserver(Runnable observer) {
        storeObservers.remove(observer);
    }

    // ---------------------------------------------------------------- internals

    private void doConnect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.trim().isEmpty()) {
            setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        Matcher matcher = UID.matcher(token);
        String userId = matcher.find() ? matcher.group(1) : token.trim();
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        currentUserId = userId;
        setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
        notifyStoreChanged();
    }

    private void setStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(newStatus);
        }
    }

    private Message newMessage(Conversation.ConversationType type, String targetId, String senderId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(ImStore.get().newMessageId());
        message.setSenderUserId(senderId);
        return message;
    }

    private void notifyStoreChanged() {
        main().post(() -> {
            for (IUnReadMessageObserver observer : new ArrayList<>(unreadObservers.keySet())) {
                reportUnread(observer, false);
            }
            for (Runnable observer : new ArrayList<>(storeObservers)) {
                observer.run();
            }
        });
    }

    private void reportUnread(IUnReadMessageObserver observer, boolean always) {
        Set<Conversation.ConversationType> types = unreadObservers.get(observer);
        if (types == null) {
            return;
        }
        int count = currentUserId == null ? 0 : ImStore.get().getUnreadCount(currentUserId, types);
        Integer last = lastReported.get(observer);
        if (always || last == null || last != count) {
            lastReported.put(observer, count);
            observer.onCountChanged(count);
        }
    }
}
