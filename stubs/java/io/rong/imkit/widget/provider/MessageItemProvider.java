// Stand-in for the RongCloud IMKit message item provider base (io.rong.imkit.widget.provider): draws the
// body of one message row in the stand-in's conversation screen and gives its one-line summary.
// A provider is registered with RongIM.registerMessageTemplate and names its content type in @ProviderTag.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public abstract class MessageItemProvider<T extends MessageContent> {

    /** A new view for the message body; the conversation screen puts it inside its row. */
    public abstract View newView(Context context, ViewGroup group);

    /** Fills a view made by newView with the content of one message. */
    public abstract void bindView(View view, int position, T content, Message message);

    /** One-line summary for the conversation list. */
    public CharSequence getContentSummary(T content) {
        return content == null ? "" : content.getSummary();
    }
}
