// Stand-in for the RongCloud IMKit GroupNotificationMessageData (io.rong.imkit.model): the Gson target for
// GroupNotificationMessage.getData(); the app parses into it and reads no field.
package io.rong.imkit.model;

public class GroupNotificationMessageData {
    private String operatorNickname;
    private String targetGroupName;

    public GroupNotificationMessageData() {
    }

    public String getOperatorNickname() {
        return operatorNickname;
    }

    public String getTargetGroupName() {
        return targetGroupName;
    }
}
