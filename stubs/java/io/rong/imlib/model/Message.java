// Stand-in for the RongCloud IM library's Message (io.rong.imlib.model): one stored message of a
// conversation, with the SentStatus and ReceivedStatus types the app's IMManager uses.
package io.rong.imlib.model;

public class Message {

    /**
     * Only three sent states exist in this stub, while the library's SentStatus also has RECEIVED,
     * READ, DESTROYED and CANCELED.
     */
    public enum SentStatus {
        SENDING, FAILED, SENT
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /** Flag bits of a received message; bit 0 set means already read. */
    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & 1) != 0;
        }

        public void setRead() {
            flag |= 1;
        }
    }

    private int messageId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageDirection messageDirection;
    private MessageContent content;
    private SentStatus sentStatus;
    private ReceivedStatus receivedStatus;
    private long sentTime;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        message.sentTime = System.currentTimeMillis();
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /** A copy for another owner's store (same content object; contents are not changed after sending). */
    public Message copy() {
        Message m = new Message();
        m.messageId = messageId;
        m.conversationType = conversationType;
        m.targetId = targetId;
        m.senderUserId = senderUserId;
        m.messageDirection = messageDirection;
        m.content = content;
        m.sentStatus = sentStatus;
        m.receivedStatus = receivedStatus == null ? null : new ReceivedStatus(receivedStatus.getFlag());
        m.sentTime = sentTime;
        return m;
    }
}
