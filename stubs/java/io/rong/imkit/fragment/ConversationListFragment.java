// Stand-in for the RongCloud IMKit ConversationListFragment (io.rong.imkit.fragment): the connected
// user's conversations from the stand-in's in-memory store, newest first, with the last message, the time
// and the unread count; a tap opens the conversation (RongIM.startConversation). setUri takes
// rong://<pkg>/conversationlist?<type name>=<aggregate> and shows only the named types (all types when no
// uri is set). Aggregation ("true") is not offered: every conversation has its own row.
package io.rong.imkit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {
    private Set<Conversation.ConversationType> types;
    private final List<Conversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final Runnable storeObserver = this::reload;
    private TextView emptyView;

    public ConversationListFragment() {
    }

    public void setUri(Uri uri) {
        Set<Conversation.ConversationType> set = new HashSet<>();
        if (uri != null) {
            for (String name : uri.getQueryParameterNames()) {
                Conversation.ConversationType type = Conversation.ConversationType.fromName(name);
                if (type != null) {
                    set.add(type);
                }
            }
        }
        types = set.isEmpty() ? null : set;
        reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = conversations.get(position);
            RongIM im = RongIM.getInstance();
            im.startConversation(getContext(), conversation.getConversationType(), conversation.getTargetId(),
                    im.getConversationTitle(conversation.getConversationType(), conversation.getTargetId(),
                            conversation.getConversationTitle()));
        });
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setText("暂无会话");
        emptyView.setTextColor(0xff999999);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIM.getInstance().addStoreObserver(storeObserver);
        reload();
    }

    @Override
    public void onStop() {
        super.onStop();
        RongIM.getInstance().removeStoreObserver(storeObserver);
    }

    private void reload() {
        conversations.clear();
        conversations.addAll(RongIM.getInstance().getConversationList(types));
        adapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            Conversation conversation = getItem(position);
            RongIM im = RongIM.getInstance();
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);

            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            TextView title = new TextView(context);
            title.setText(im.getConversationTitle(conversation.getConversationType(), conversation.getTargetId(),
                    conversation.getConversationTitle()));
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView time = new TextView(context);
            time.setText(DateFormat.format("MM-dd HH:mm", conversation.getSentTime()));
            time.setTextColor(0xff999999);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            top.addView(time);
            row.addView(top);

            LinearLayout bottom = new LinearLayout(context);
            bottom.setOrientation(LinearLayout.HORIZONTAL);
            TextView summary = new TextView(context);
            summary.setText(summaryOf(conversation));
            summary.setTextColor(0xff666666);
            summary.setSingleLine(true);
            summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            bottom.addView(summary, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (conversation.getUnreadMessageCount() > 0) {
                TextView unread = new TextView(context);
                unread.setText(String.valueOf(conversation.getUnreadMessageCount()));
                unread.setTextColor(Color.WHITE);
                unread.setBackgroundColor(0xffff3b30);
                unread.setPadding(pad / 2, 0, pad / 2, 0);
                unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                bottom.addView(unread);
            }
            row.addView(bottom);
            return row;
        }

        private String summaryOf(Conversation conversation) {
            Message latest = conversation.getLatestMessage();
            if (latest == null || latest.getContent() == null) {
                return "";
            }
            String text = latest.getContent().getSummary();
            RongIM im = RongIM.getInstance();
            if (conversation.getConversationType() == Conversation.ConversationType.GROUP
                    && im.isSummaryWithName(latest.getContent().getClass())
                    && latest.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                UserInfo info = im.getUserInfo(latest.getSenderUserId());
                String name = info != null && info.getName() != null ? info.getName() : latest.getSenderUserId();
                return name + ": " + text;
            }
            return text;
        }
    }
}
