// Part of the RongCloud IM stand-in (in the real SDK the app declares its own conversation activity for the
// rong://<pkg>/conversation/<type> intent): the screen RongIM.startConversation opens. It shows a title
// bar and hosts the conversation fragment whose class is named by the manifest meta-data
// "io.rong.imkit.conversation.fragment" of this activity (the app's rongyun.CustomConversationFragment);
// without that meta-data it hosts the stand-in's own io.rong.imkit.fragment.ConversationFragment.
// Manifest: <activity android:name="io.rong.imkit.stub.ConversationActivity">
//             <meta-data android:name="io.rong.imkit.conversation.fragment"
//                        android:value="com.bx.vigoseed.rongyun.CustomConversationFragment"/></activity>
package io.rong.imkit.stub;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

public class ConversationActivity extends FragmentActivity {
    public static final String META_FRAGMENT = "io.rong.imkit.conversation.fragment";
    private static final String TAG_FRAGMENT = "rc_conversation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        Conversation.ConversationType type = uri == null ? null : Conversation.ConversationType.fromName(uri.getLastPathSegment());
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        String title = uri == null ? null : uri.getQueryParameter("title");
        if (type == null || targetId == null) {
            finish();
            return;
        }

        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setPadding(0, 0, pad, 0);
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView titleView = new TextView(this);
        titleView.setText(RongIM.getInstance().getConversationTitle(type, targetId, title));
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setTitle(titleView.getText());

        if (getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT) == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentClassName());
            Bundle args = new Bundle();
            args.putString(ConversationFragment.ARG_TYPE, type.getName());
            args.putString(ConversationFragment.ARG_TARGET_ID, targetId);
            args.putString(ConversationFragment.ARG_TITLE, title);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, TAG_FRAGMENT).commitNow();
        }
    }

    private String fragmentClassName() {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(
                    new ComponentName(this, getClass()), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString(META_FRAGMENT) != null) {
                return info.metaData.getString(META_FRAGMENT);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // not declared with meta-data: use the stand-in's own fragment
        }
        return ConversationFragment.class.getName();
    }
}
