// Stand-in for the RongCloud IMKit RongMentionManager (io.rong.imkit.mention): holds the app's
// mentioned-input listener, which the stand-in's input box asks when "@" is typed in a group conversation.
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    /** Returns true when the app handles the "@" itself (the stand-in offers no member picker). */
    public interface IMentionedInputListener {
        boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
    }

    private IMentionedInputListener listener;

    private RongMentionManager() {
    }

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        this.listener = listener;
    }

    /** Called by RongExtension when "@" is typed; false when nobody handled it. */
    public boolean onMentionInput(Conversation.ConversationType type, String targetId) {
        return listener != null && listener.onMentionedInput(type, targetId);
    }
}
