// Stand-in for the RongCloud IM library's GroupNotificationMessage (io.rong.message): a group event
// (operation such as "Create", "Add", "Kicked", "Quit", "Rename") with a JSON data payload and a text.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class GroupNotificationMessage extends MessageContent {
    private String operatorUserId;
    private String operation;
    private String data;
    private String message;

    private GroupNotificationMessage(String operatorUserId, String operation, String data, String message) {
        this.operatorUserId = operatorUserId;
        this.operation = operation;
        this.data = data;
        this.message = message;
    }

    public static GroupNotificationMessage obtain(String operatorUserId, String operation, String data, String message) {
        return new GroupNotificationMessage(operatorUserId, operation, data, message);
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public String getOperation() {
        return operation;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String getSummary() {
        return message == null ? "" : message;
    }
}
