package com.example.beitian.ui.customview;

import io.rong.imkit.model.ProviderTag;
import io.rong.message.TextMessage;

/**
 * Text messages of a team (group) chat, drawn like private-chat text.
 */
@ProviderTag(messageContent = TextMessage.class)
public class TeamMessageItemProvider extends MyTextMessageItemProvider {
}
