package io.rong.message;

import io.rong.imlib.MessageTag;

/**
 * Stand-in for the RongCloud IM library's VoiceMessage: only its "RC:VcMsg" tag is read (to tell a
 * voice typing status from a text one), so it carries no body.
 */
@MessageTag("RC:VcMsg")
public class VoiceMessage {
}
