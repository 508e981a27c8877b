/*
 * Holds a group owner and a member list, both ChatMemberBean, mapped from JSON by field name. It
 * has no static parse method, so instances come from outside deserialization or from the setters.
 */
package com.bx.vigoseed.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class GroupChatBean implements Serializable{

    private ChatMemberBean group_owner;
    private List<ChatMemberBean> member;

    public ChatMemberBean getGroup_owner() {
        return group_owner;
    }

    public void setGroup_owner(ChatMemberBean group_owner) {
        this.group_owner = group_owner;
    }

    public List<ChatMemberBean> getMember() {
        return member;
    }

    public void setMember(List<ChatMemberBean> member) {
        this.member = member;
    }
}
