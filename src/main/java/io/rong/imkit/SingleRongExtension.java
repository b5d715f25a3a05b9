/*
 * Adds a hidden gallery-and-camera panel beneath the chat input bar and drives it from clicks. The
 * plugin toggle opens or closes the panel and announces each opening with ExtensionBottomEvent on
 * the default EventBus. The gallery and camera items post ExtensionEvent with the matching type,
 * tv_sound clicks are swallowed, and emoticon and voice toggles go to the extension state.
 * gontCamera and getCameraVisible let callers close the panel and check whether it is showing.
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

public class SingleRongExtension extends RongExtension implements View.OnClickListener {

    Context mContext;
    //Sound
    Button voice;
    RelativeLayout rl_sound;
    TextView tv_sound;

    View bottomView;
    LinearLayout ll_camera_bg;
    LinearLayout ll_galler;
    LinearLayout ll_camera;


    public SingleRongExtension(Context context, AttributeSet set) {
        super(context, set);
        mContext = context;
        initView();
    }


    public SingleRongExtension(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Hides the panel without posting any event, unlike the toggle path in onClick.
     */
    public void gontCamera() {
        bottomView.setVisibility(GONE);
    }

    /**
     * Returns VISIBLE or GONE as toggled by this class, so callers can tell whether the panel is
     * open.
     */
    public int getCameraVisible() {
        return bottomView.getVisibility();
    }

    private void initView() {

        rl_sound = findViewById(R.id.rl_sound);
        tv_sound = findViewById(R.id.tv_sound);

        tv_sound.setOnClickListener(this);

        // Inflated without a parent and then added through addView, so it is laid out with default
        // parameters rather than its XML root's layout attributes.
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
        voice.setTextColor(ContextCompat.getColor(mContext, R.color.rc_draft_color));
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rc_plugin_toggle) {
            if (bottomView.getVisibility() == GONE) {
                // Posted before the panel becomes visible, so a subscriber delivered on this
                // thread still sees getCameraVisible() return GONE.
                EventBus.getDefault().post(new ExtensionBottomEvent());
                bottomView.setVisibility(VISIBLE);
            } else {
                bottomView.setVisibility(GONE);
            }
        } else if (i == R.id.ll_galler) {
            //点击自己添加的图标(图库)时，发出Event通知
            EventBus.getDefault().post(new ExtensionEvent(ExtensionEvent.GALLER_TYPE));
        } else if (i == R.id.ll_camera) {
            //点击自己添加的图标(相机)时，发出Event通知
            EventBus.getDefault().post(new ExtensionEvent(ExtensionEvent.CAMERA_TYPE));
        } else if (i == R.id.tv_sound) {

        } else if (i == R.id.rc_plugin_toggle || i == R.id.rc_emoticon_toggle || i == R.id.rc_voice_toggle) {
            getRongExtensionState().onClick(this, view);

        }
    }
}
