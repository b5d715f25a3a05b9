/*
 * Extends the chat input bar with an extra bottom panel of gallery and camera items, which
 * initView inflates and hides after the superclass has built its own views. Clicks on the plugin
 * toggle show or hide that panel and post ExtensionBottomEvent on the default EventBus when it
 * opens. The gallery and camera items post ExtensionEvent with the matching type, and emoticon and
 * voice toggles go to the extension state. gontCamera lets outside code close the panel.
 */
package io.rong.imkit;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

public class HouseRongExtension extends RongExtension implements View.OnClickListener {

    Context mContext;
    //Sound
    Button voice;
    RelativeLayout rl_sound;
    TextView tv_sound;

    View bottomView;
    LinearLayout ll_camera_bg;
    LinearLayout ll_galler;
    LinearLayout ll_camera;

    public void gontCamera() {
        bottomView.setVisibility(GONE);
    }


    public HouseRongExtension(Context context, AttributeSet set) {
        super(context, set);
        mContext = context;
        initView();
    }


    public HouseRongExtension(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {

        // Looks these views up in the layout the superclass constructor has already inflated; if
        // tv_sound is absent, setting its listener below throws.
        rl_sound = findViewById(R.id.rl_sound);
        tv_sound = findViewById(R.id.tv_sound);

        tv_sound.setOnClickListener(this);

        // Inflated with no parent, so the XML root's layout attributes are not applied; addView
        // below attaches it with default parameters.
        bottomView = LayoutInflater.from(mContext).inflate(R.layout.single_talk_bottom, null, false);
        ll_camera_bg = bottomView.findViewById(R.id.ll_camera_bg);
        // 拦截背景点击，不做处理
        ll_camera_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ll_galler = bottomView.findViewById(R.id.ll_galler);
        ll_camera = bottomView.findViewById(R.id.ll_camera);

        ll_galler.setOnClickListener(this);
        ll_camera.setOnClickListener(this);

        bottomView.setVisibility(GONE);
        addView(bottomView);
        voice = getVoiceInputToggle();
        voice.setTextColor(ContextCompat.getColor(mContext, R.color.ffffff));
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rc_plugin_toggle) {
            // The event fires only on opening, after the panel is already visible; closing posts
            // nothing.
            if (bottomView.getVisibility() == GONE) {
                bottomView.setVisibility(VISIBLE);
                EventBus.getDefault().post(new ExtensionBottomEvent());
            } else {
                bottomView.setVisibility(GONE);
            }
        } else if (i == R.id.ll_galler) {
            EventBus.getDefault().post(new ExtensionEvent(ExtensionEvent.GALLER_TYPE));
        } else if (i == R.id.ll_camera) {
            EventBus.getDefault().post(new ExtensionEvent(ExtensionEvent.CAMERA_TYPE));
        } else if (i != R.id.tv_sound) {
            if (i == R.id.rc_plugin_toggle || i == R.id.rc_emoticon_toggle || i == R.id.rc_voice_toggle) {
                getRongExtensionState().onClick(this, view);
            }
        }
    }
}
