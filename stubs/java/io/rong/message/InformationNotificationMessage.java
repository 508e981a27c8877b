// Stand-in for the RongCloud IM library's InformationNotificationMessage (io.rong.message): a grey
// information line inside a conversation (IMManager inserts "参与讨论需先加入圈子" with it).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {
    private String message;

    private InformationNotificationMessage(String message) {
        this.message = message;
    }

    public static InformationNotificationMessage obtain(String message) {
        return new InformationNotificationMessage(message);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getSummary() {
        return message == null ? "" : message;
    }
}
