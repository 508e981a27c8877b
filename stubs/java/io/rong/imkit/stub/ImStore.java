// Part of the RongCloud IM stand-in (no counterpart in the real SDK): the in-memory message store that
// replaces the IM server. Every user id has its own box of conversations; sending a message puts the
// sender's copy in the sender's box and a received copy, counted unread, in each recipient's box
// (PRIVATE: the target user; GROUP: everyone who has sent to, opened or been listed as member of the group).
// Unread counts and the conversation list come from here. The public static methods at the end are
// hooks for tests and the start command: they play another user or the IM server.
package io.rong.imkit.stub;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public final class ImStore {
    private static final ImStore INSTANCE = new ImStore();

    private static final class ConvData {
        final Conversation.ConversationType type;
        final String targetId;
        String title;
        final List<Message> messages = new ArrayList<>();
        int unread;

        ConvData(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private final Map<String, LinkedHashMap<String, ConvData>> boxes = new HashMap<>();
    private final Map<String, Set<String>> groupParticipants = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final AtomicInteger nextMessageId = new AtomicInteger(1);

    private ImStore() {
    }

    public static ImStore get() {
        return INSTANCE;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private ConvData conv(String owner, Conversation.ConversationType type, String targetId) {
        LinkedHashMap<String, ConvData> box = boxes.get(owner);
        if (box == null) {
            box = new LinkedHashMap<>();
            boxes.put(owner, box);
        }
        ConvData data = box.get(key(type, targetId));
        if (data == null) {
            data = new ConvData(type, targetId);
            box.put(key(type, targetId), data);
        }
        return data;
    }

    public int newMessageId() {
        return nextMessageId.getAndIncrement();
    }

    /** Makes sure owner has the conversation (and, for a group, takes part in it); keeps a non-empty title. */
    public synchronized void openConversation(String owner, Conversation.ConversationType type, String targetId, String title) {
        ConvData data = conv(owner, type, targetId);
        if (title != null && !title.isEmpty()) {
            data.title = title;
        }
        if (type == Conversation.ConversationType.GROUP) {
            participants(targetId).add(owner);
        }
    }

    private Set<String> participants(String groupId) {
        Set<String> set = groupParticipants.get(groupId);
        if (set == null) {
            set = new LinkedHashSet<>();
            groupParticipants.put(groupId, set);
        }
        return set;
    }

    /** Stores a message in owner's box; unread counts it as not yet read. */
    public synchronized void add(String owner, Message message, boolean unread) {
        ConvData data = conv(owner, message.getConversationType(), message.getTargetId());
        data.messages.add(message);
        if (unread) {
            data.unread++;
        }
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            participants(message.getTargetId()).add(owner);
        }
    }

    /** Whether userId may post in the group: yes unless the group's members are known and exclude the user. */
    public synchronized boolean mayPost(String groupId, String userId) {
        Set<String> members = groupMembers.get(groupId);
        return members == null || members.contains(userId);
    }

    /** The users (other than senderId) who receive a message in the conversation. */
    public synchronized List<String> recipients(Conversation.ConversationType type, String targetId, String senderId) {
        List<String> result = new ArrayList<>();
        if (type == Conversation.ConversationType.PRIVATE) {
            if (!targetId.equals(senderId)) {
                result.add(targetId);
            }
        } else {
            Set<String> members = groupMembers.get(targetId);
            Set<String> all = new LinkedHashSet<>(members != null ? members : participants(targetId));
            all.remove(senderId);
            result.addAll(all);
        }
        return result;
    }

    /** Owner's conversations with at least one message, newest first. */
    public synchronized List<Conversation> getConversations(String owner, Set<Conversation.ConversationType> types) {
        List<Conversation> result = new ArrayList<>();
        LinkedHashMap<String, ConvData> box = boxes.get(owner);
        if (box == null) {
            return result;
        }
        for (ConvData data : box.values()) {
            if (data.messages.isEmpty() || (types != null && !types.contains(data.type))) {
                continue;
            }
            Conversation conversation = new Conversation(data.type, data.targetId);
            conversation.setConversationTitle(data.title);
            conversation.setUnreadMessageCount(data.unread);
            conversation.setLatestMessage(data.messages.get(data.messages.size() - 1));
            result.add(conversation);
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return result;
    }

    public synchronized List<Message> getMessages(String owner, Conversation.ConversationType type, String targetId) {
        LinkedHashMap<String, ConvData> box = boxes.get(owner);
        ConvData data = box == null ? null : box.get(key(type, targetId));
        return data == null ? new ArrayList<>() : new ArrayList<>(data.messages);
    }

    public synchronized String getTitle(String owner, Conversation.ConversationType type, String targetId) {
        LinkedHashMap<String, ConvData> box = boxes.get(owner);
        ConvData data = box == null ? null : box.get(key(type, targetId));
        return data == null ? null : data.title;
    }

    public synchronized int getUnreadCount(String owner, Collection<Conversation.ConversationType> types) {
        int count = 0;
        LinkedHashMap<String, ConvData> box = boxes.get(owner);
        if (box != null) {
            for (ConvData data : box.values()) {
                if (types == null || types.isEmpty() || types.contains(data.type)) {
                    count += data.unread;
                }
            }
        }
        return count;
    }

    /** Marks the conversation read; true if anything was unread. */
    public synchronized boolean clearUnread(String owner, Conversation.ConversationType type, String targetId) {
        LinkedHashMap<String, ConvData> box = boxes.get(owner);
        ConvData data = box == null ? null : box.get(key(type, targetId));
        if (data == null || data.unread == 0) {
            return false;
        }
        data.unread = 0;
        for (Message message : data.messages) {
            if (message.getReceivedStatus() != null) {
                message.getReceivedStatus().setRead();
            }
        }
        return true;
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    // ---- hooks for tests and the start command ----

    /**
     * Another user (senderId) sends content to a conversation: PRIVATE targetId is the receiving user,
     * GROUP targetId is the group (circle id). Runs on the main thread (posted there if called elsewhere).
     */
    public static void sendAs(String senderId, Conversation.ConversationType type, String targetId, MessageContent content) {
        onMain(() -> RongIM.getInstance().deliver(senderId, type, targetId, content));
    }

    /** Declares the members of a group; a user not listed can no longer post in it (NOT_IN_GROUP). */
    public static void setGroupMembers(String groupId, Collection<String> userIds) {
        synchronized (INSTANCE) {
            INSTANCE.groupMembers.put(groupId, new HashSet<>(userIds));
        }
    }

    /** The IM server reports that the connected user logged in on another device. */
    public static void kickOffline() {
        onMain(() -> RongIM.getInstance().kickedOffline());
    }

    /** Forgets every message, conversation and group, and logs the connected user out of the IM. */
    public static void clear() {
        onMain(() -> RongIM.getInstance().logout());
        synchronized (INSTANCE) {
            INSTANCE.boxes.clear();
            INSTANCE.groupParticipants.clear();
            INSTANCE.groupMembers.clear();
        }
    }
}
