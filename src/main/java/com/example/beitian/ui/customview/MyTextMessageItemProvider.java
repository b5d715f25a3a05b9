/*
 * Gives the Rong IM kit one TextView per TextMessage row. Padding and the white rounded background
 * are set once in newView, and bindView only replaces the text, so recycled rows keep their look.
 * getContentSummary returns the same text for the conversation list preview.
 */
package com.example.beitian.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.TextMessage;

/**
 * Text messages of a private chat, drawn as the text in a white rounded bubble.
 */
@ProviderTag(messageContent = TextMessage.class)
public class MyTextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView text = new TextView(context);
        // All sizes are dp scaled by screen density. At density 2.0 the padding is 20px on each
        // side and the corner radius is 16px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(Color.parseColor("#333333"));
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.WHITE);
        bubble.setCornerRadius(8 * density);
        text.setBackground(bubble);
        return text;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        ((TextView) v).setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent());
    }

    /**
     * Tapping a message does nothing.
     */
    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
