package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Stand-in for the RongCloud IM kit's RongExtension: the chat input bar. Like the kit, it inflates
 * the layout rc_ext_extension_bar (which the app provides) into itself, a vertical LinearLayout, and
 * routes taps on the voice, emoticon and plugin toggles to onClick, which subclasses override. The
 * voice toggle switches between the text box (rc_edit_text) and the hold-to-talk button
 * (rc_audio_input_toggle); the stand-in has no emoticon or plugin board, so those toggles change
 * nothing here.
 */
public class RongExtension extends LinearLayout implements View.OnClickListener {

    private final IRongExtensionState state = new IRongExtensionState() {
        @Override
        public void onClick(RongExtension extension, View v) {
            if (v.getId() == R.id.rc_voice_toggle) {
                View editText = findViewById(R.id.rc_edit_text);
                boolean toVoice = editText.getVisibility() == VISIBLE;
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                getVoiceInputToggle().setVisibility(toVoice ? VISIBLE : GONE);
            }
        }
    };

    public RongExtension(Context context) {
        super(context);
        initView();
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.rc_ext_extension_bar, this, true);
        findViewById(R.id.rc_voice_toggle).setOnClickListener(this);
        findViewById(R.id.rc_emoticon_toggle).setOnClickListener(this);
        findViewById(R.id.rc_plugin_toggle).setOnClickListener(this);
    }

    public Button getVoiceInputToggle() {
        return findViewById(R.id.rc_audio_input_toggle);
    }

    /**
     * Always the same state object, whatever mode the bar is in, while the kit's input bar swaps
     * state objects as it moves between text, voice, emoticon and plugin input.
     */
    public IRongExtensionState getRongExtensionState() {
        return state;
    }

    @Override
    public void onClick(View v) {
        getRongExtensionState().onClick(this, v);
    }
}
