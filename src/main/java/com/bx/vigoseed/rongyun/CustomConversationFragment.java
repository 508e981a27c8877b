/*
 * Builds the RongIM conversation screen through the base fragment, then tints the message input's
 * cursor gray; everything else is inherited unchanged.
 */
package com.bx.vigoseed.rongyun;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bx.vigoseed.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;

public class CustomConversationFragment extends ConversationFragment {
    private RelativeLayout containerView;
    private EditText inputEditText;
    private RongExtension extension;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the base layout's root to be a RelativeLayout; any other root throws
        // ClassCastException here.
        containerView = (RelativeLayout) super.onCreateView(inflater, container, savedInstanceState);
        extension = containerView.findViewById(R.id.rc_extension);
        inputEditText = extension.getInputEditText();
        CursorUtil.setCursorDrawableColor(inputEditText, Color.GRAY);
        return containerView;
    }
}
