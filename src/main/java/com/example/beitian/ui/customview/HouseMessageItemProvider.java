/*
 * Registered for GroupNotificationMessage, it gives the Rong IM kit a plain 12sp grey TextView for
 * each notice, fills it with the notice text and returns the same text as the conversation
 * summary. Because the event is posted from bindView, it fires on every bind, including when a
 * recycled row scrolls back into view.
 */
package com.example.beitian.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.beitian.Event.HouserEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.GroupNotificationMessage;

/**
 * Notices of a house (group room): shown as a centred grey line, and each bind posts a HouserEvent
 * so the room screen can show its banner (the screen skips message ids it has already shown).
 */
@ProviderTag(messageContent = GroupNotificationMessage.class)
public class HouseMessageItemProvider extends IContainerItemProvider.MessageProvider<GroupNotificationMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(12);
        return text;
    }

    @Override
    public void bindView(View v, int position, GroupNotificationMessage content, UIMessage message) {
        ((TextView) v).setText(content.getMessage());
        // With EventBus's default thread mode, subscribers run synchronously on this binding
        // thread before bindView returns.
        EventBus.getDefault().post(new HouserEvent(message));
    }

    @Override
    public Spannable getContentSummary(GroupNotificationMessage data) {
        return new SpannableString(data.getMessage());
    }

    @Override
    public void onItemClick(View view, int position, GroupNotificationMessage content, UIMessage message) {
    }
}
