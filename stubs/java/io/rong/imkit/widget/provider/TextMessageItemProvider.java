// Stand-in for the RongCloud IMKit TextMessageItemProvider (io.rong.imkit.widget.provider): draws a text
// message as a padded bubble (grey for received, green for sent). The app registers an empty subclass of it.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class TextMessageItemProvider extends MessageItemProvider<TextMessage> {

    public TextMessageItemProvider() {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView textView = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    @Override
    public void bindView(View view, int position, TextMessage content, Message message) {
        TextView textView = (TextView) view;
        textView.setText(content.getContent());
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(textView.getPaddingLeft());
        bubble.setColor(message.getMessageDirection() == Message.MessageDirection.SEND ? 0xff9eea6a : 0xffeeeeee);
        textView.setBackground(bubble);
    }
}
