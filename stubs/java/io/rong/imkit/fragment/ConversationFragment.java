// Stand-in for the RongCloud IMKit ConversationFragment (io.rong.imkit.fragment): the screen of one
// conversation, built in code. onCreateView returns a RelativeLayout holding the message list and, at the
// bottom, the input box (RongExtension, id R.id.rc_extension of the app). The conversation comes from the
// arguments "type"/"targetId"/"title" or from the host activity's rong://<pkg>/conversation/<type>?targetId=
// uri. Messages come from the stand-in's in-memory store and refresh when it changes; while the screen is
// showing, its conversation counts as read.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.MessageItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.InformationNotificationMessage;

public class ConversationFragment extends Fragment {
    public static final String ARG_TYPE = "type";
    public static final String ARG_TARGET_ID = "targetId";
    public static final String ARG_TITLE = "title";

    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private ListView listView;
    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final Runnable storeObserver = this::reload;

    public ConversationFragment() {
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    private void readConversation() {
        Bundle args = getArguments();
        if (args != null && args.getString(ARG_TARGET_ID) != null) {
            conversationType = Conversation.ConversationType.fromName(args.getString(ARG_TYPE));
            targetId = args.getString(ARG_TARGET_ID);
            return;
        }
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getData() != null) {
            Uri uri = getActivity().getIntent().getData();
            conversationType = Conversation.ConversationType.fromName(uri.getLastPathSegment());
            targetId = uri.getQueryParameter("targetId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readConversation();
        Context context = inflater.getContext();
        RelativeLayout root = new RelativeLayout(context);
        root.setBackgroundColor(Color.WHITE);

        extension = new RongExtension(context);
        extension.setId(RongExtension.resolveId(context));
        extension.bind(this, conversationType, targetId);
        RelativeLayout.LayoutParams extParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        extParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(extension, extParams);

        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(adapter);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        listParams.addRule(RelativeLayout.ABOVE, extension.getId());
        root.addView(listView, listParams);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationType != null) {
            RongIM.getInstance().setOpenConversation(conversationType, targetId);
        }
        RongIM.getInstance().addStoreObserver(storeObserver);
        reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.getInstance().removeStoreObserver(storeObserver);
        RongIM.getInstance().setOpenConversation(null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    private void reload() {
        messages.clear();
        if (conversationType != null && targetId != null) {
            messages.addAll(RongIM.getInstance().getMessages(conversationType, targetId));
        }
        adapter.notifyDataSetChanged();
        if (listView != null && !messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }

    private int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Message message = getItem(position);
            MessageContent content = message.getContent();
            int pad = dp(context, 8);
            if (content instanceof InformationNotificationMessage || content instanceof GroupNotificationMessage) {
                TextView notice = new TextView(context);
                notice.setText(content.getSummary());
                notice.setTextColor(0xff999999);
                notice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                notice.setGravity(Gravity.CENTER);
                notice.setPadding(pad, pad, pad, pad);
                return notice;
            }
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setGravity(sent ? Gravity.END : Gravity.START);

            TextView name = new TextView(context);
            UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
            name.setText(info != null && info.getName() != null ? info.getName() : message.getSenderUserId());
            name.setTextColor(0xff999999);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            row.addView(name);

            View body;
            MessageItemProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
            if (provider != null) {
                FrameLayout holder = new FrameLayout(context);
                body = provider.newView(context, holder);
                provider.bindView(body, position, content, message);
            } else {
                TextView text = new TextView(context);
                text.setText(content.getSummary());
                text.setTextColor(Color.BLACK);
                text.setPadding(pad, pad, pad, pad);
                text.setBackgroundColor(sent ? 0xff9eea6a : 0xffeeeeee);
                body = text;
            }
            row.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (message.getSentStatus() == Message.SentStatus.FAILED) {
                TextView failed = new TextView(context);
                failed.setText("发送失败");
                failed.setTextColor(0xffff4444);
                failed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                row.addView(failed);
            }
            return row;
        }
    }
}
