// Stand-in for the RongCloud IM library's Conversation (io.rong.imlib.model): a conversation row of the
// stand-in's in-memory store, and the ConversationType enum the app passes around (PRIVATE, GROUP).
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only PRIVATE and GROUP exist in this stub, while the library's enum also has other types
     * such as CHATROOM and SYSTEM. For those names, fromName gives null here.
     */
    public enum ConversationType {
        PRIVATE(1, "private"),
        GROUP(3, "group");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        /** Lower-case name used in rong:// uris, e.g. "private". */
        public String getName() {
            return name;
        }

        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.name.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private int unreadMessageCount;
    private Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public long getSentTime() {
        return latestMessage == null ? 0 : latestMessage.getSentTime();
    }
}
