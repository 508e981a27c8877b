// Stand-in for the RongCloud IMKit input box RongExtension (io.rong.imkit): built in code by the stand-in's
// ConversationFragment. A row with the input EditText, a "+" button that opens the plugin panel (entries
// from RongExtensionManager's modules) and a "发送" button that sends the text as a TextMessage.
// Its id is the app's R.id.rc_extension, looked up by name (resolveId), so the stand-in needs no app R.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    /** Used as this view's id when the app has no id resource named "rc_extension". */
    public static final int FALLBACK_ID = View.generateViewId();
    private static final int PLUGIN_REQUEST_BASE = 0x5200;

    private final EditText inputEditText;
    private final Button pluginToggle;
    private final Button sendButton;
    private final LinearLayout pluginPanel;

    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private IPluginModule pendingPlugin;
    private int pendingRequestCode;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff6f6f6);
        int pad = dp(6);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);

        inputEditText = new EditText(context);
        inputEditText.setHint("请输入消息");
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputEditText.setMaxLines(4);
        row.addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        pluginToggle = new Button(context);
        pluginToggle.setText("+");
        row.addView(pluginToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        sendButton = new Button(context);
        sendButton.setText("发送");
        row.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(HORIZONTAL);
        pluginPanel.setPadding(pad, pad, pad, pad);
        pluginPanel.setVisibility(GONE);
        addView(pluginPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        sendButton.setOnClickListener(v -> sendInput());
        pluginToggle.setOnClickListener(v -> togglePluginPanel());
        inputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendInput();
                return true;
            }
            return false;
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && conversationType == Conversation.ConversationType.GROUP) {
                    RongMentionManager.getInstance().onMentionInput(conversationType, targetId);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The app's R.id.rc_extension looked up by name, or FALLBACK_ID. */
    public static int resolveId(Context context) {
        int id = context.getResources().getIdentifier("rc_extension", "id", context.getPackageName());
        return id != 0 ? id : FALLBACK_ID;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /** Binds the box to the conversation its fragment shows. */
    public void bind(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
    }

    /** Sends a message body to this box's conversation as the connected user. */
    public void sendContent(MessageContent content) {
        if (conversationType == null || targetId == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null);
    }

    /** Starts an activity for a plugin; its result comes back through onActivityPluginResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        pendingRequestCode = requestCode;
        // Request codes above 255 are silently cut to their low 8 bits and added to a fixed base.
        // IMKit's RongExtension instead throws IllegalArgumentException for codes of 256 or more,
        // and puts the plugin's position in the upper bits.
        fragment.startActivityForResult(intent, PLUGIN_REQUEST_BASE + (requestCode & 0xff));
    }

    /** Called by the conversation fragment's onActivityResult. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        // Only the latest pending plugin is kept here, so a second startActivityForPluginResult
        // before a result arrives replaces the first. IMKit instead finds the plugin from the
        // position carried in the request code.
        if (pendingPlugin != null && requestCode == PLUGIN_REQUEST_BASE + (pendingRequestCode & 0xff)) {
            IPluginModule plugin = pendingPlugin;
            pendingPlugin = null;
            plugin.onActivityResult(pendingRequestCode, resultCode, data);
        }
    }

    private void sendInput() {
        String text = inputEditText.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        sendContent(TextMessage.obtain(text));
        inputEditText.setText("");
    }

    private void togglePluginPanel() {
        if (pluginPanel.getVisibility() == VISIBLE) {
            pluginPanel.setVisibility(GONE);
            return;
        }
        pluginPanel.removeAllViews();
        List<IPluginModule> plugins = RongExtensionManager.getInstance().getPluginModules(conversationType);
        for (IPluginModule plugin : plugins) {
            TextView entry = new TextView(getContext());
            entry.setText(plugin.obtainTitle(getContext()));
            entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            entry.setPadding(dp(12), dp(10), dp(12), dp(10));
            entry.setOnClickListener(v -> {
                pluginPanel.setVisibility(GONE);
                plugin.onClick(fragment, this);
            });
            pluginPanel.addView(entry);
        }
        pluginPanel.setVisibility(VISIBLE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
