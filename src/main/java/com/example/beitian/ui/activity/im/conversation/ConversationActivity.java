/*
 * Private chat screen that hosts a ConversationFragment for one friend. initView reads the
 * injected extras, sets the title and optional background, and points the fragment at a private
 * conversation URI built from friend_id. It also installs a typing listener whose callbacks reach
 * the title through mHandler. EventBus events update the background or name, close the screen,
 * open the camera or gallery, or hide the keyboard. Picked images are sent to friend_id as image
 * messages. The typing listener is process-wide and is cleared in onDestroy.
 */
package com.example.beitian.ui.activity.im.conversation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.FriendDelEvent;
import com.example.beitian.Event.FriendSetEvent;
import com.example.beitian.R;
import com.example.beitian.ui.customview.MyTextMessageItemProvider;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.PictureUtile;
import com.example.commen.ARouteConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.ExtensionBottomEvent;
import io.rong.imkit.ExtensionEvent;
import io.rong.imkit.RongIM;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingStatus;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/youduo/conversation")
public class ConversationActivity extends MVPBaseActivity<ConversationContract.View, ConversationPresenter> implements ConversationContract.View {

    /**
     * The value "-1" means no settings button is shown and the fragment hides read state.
     */
    @Autowired
    String targetid;
    @Autowired
    String name;
    /**
     * May arrive URL-encoded; initView decodes it once before handing it to the fragment.
     */
    @Autowired
    String bg;
    @Autowired
    String friend_id;
    @Autowired
    String img;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle(name);
        setNeedHidKey(false);
        if (!TextUtils.isEmpty(bg))
            bg = URLDecoder.decode(bg);

        // Handler built with no Looper argument binds to the Looper of the thread running
        // initView, so typing callbacks change the title on that thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case SET_TARGETID_TITLE:
                        setTitle(name);
                        break;
                    case SET_TEXT_TYPING_TITLE:
                        setTitle("对方正在输入…");
                        break;
                    case SET_VOICE_TYPING_TITLE:
                        setTitle("对方正在说话…");
                        break;
                }
            }
        };
        RongIM.getInstance().registerMessageTemplate(new MyTextMessageItemProvider());

        onInput();
        // The fragment must be declared in activity_conversation under id conversation, because
        // the cast and the calls below depend on it.
        fragement = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        if (!TextUtils.isEmpty(bg))
            fragement.setBg(bg);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", friend_id).build();
        fragement.setUri(uri);

        if (!TextUtils.equals(targetid, "-1")) {
            setRightSrc(R.drawable.talk_more);
        } else {
            fragement.setShowRead(false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }


    /**
     * What codes mHandler switches on to pick the title: the friend's name, a text-typing notice
     * or a voice-typing notice.
     */
    public static final int SET_TARGETID_TITLE = 0;
    public static final int SET_TEXT_TYPING_TITLE = 1;
    public static final int SET_VOICE_TYPING_TITLE = 2;

    Handler mHandler;

    ConversationFragment fragement;

    /**
     * The base blank-touch handling runs only when the camera panel is visible, right after that
     * panel is hidden; otherwise the touch is ignored.
     */
    @Override
    protected void blankTouch() {
        if (fragement.getCameraVisible() == View.VISIBLE) {
            fragement.setGoneCamera();
            super.blankTouch();
        }
    }

    @OnClick(R.id.iv_title_bar_right)
    public void onRightClick() {
        // Opens the talk settings route with targetid, friend_id, img and name.
        ARouter.getInstance().build(ARouteConfig.getTalkSet(targetid, friend_id, img, name)).navigation();
    }

    /**
     * Events for other friends are ignored, and an empty bg or name in a matching event keeps the
     * current value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FriendEvent(FriendSetEvent event) {
        if (TextUtils.equals(event.getId(), friend_id)) {
            if (!TextUtils.isEmpty(event.getBg())) {
                bg = event.getBg();
                fragement.setBg(bg);
            }
            if (!TextUtils.isEmpty(event.getName())) {
                name = event.getName();
                setTitle(name);
            }
        }
    }

    /**
     * Any friend deletion closes this screen; the event's id is not compared with friend_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FriendDelEvent(FriendDelEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExtensionEvent(ExtensionEvent event) {
        // Any type other than CAMERA_TYPE opens the gallery picker, capped at 9 images.
        if (event.getmType() == ExtensionEvent.CAMERA_TYPE) {
            PictureUtile.getCamera(this, new ArrayList<>());
        } else {
            PictureUtile.addPic(this, new ArrayList<>(), 9);
        }
    }

    /**
     * Only a successful CHOOSE_REQUEST is handled. Each picked file becomes its own image message,
     * sent in list order with null callbacks, so send results are not observed here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && list.size() > 0) {

                        for (int i = 0; i < list.size(); i++) {
                            ImageMessage imageMessage = ImageMessage.obtain(Uri.fromFile(new File(list.get(i).getCompressPath())), Uri.fromFile(new File(list.get(i).getPath())), false);
                            io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(friend_id, Conversation.ConversationType.PRIVATE, imageMessage);
                            RongIM.getInstance().sendImageMessage(myMessage, null, null, false, (RongIMClient.SendImageMessageCallback) null);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shares its name with the other ExtensionEvent method; EventBus tells them apart by parameter
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExtensionEvent(ExtensionBottomEvent event) {
        View focus = getCurrentFocus();
        if (focus != null) {
            hideKeyboard(focus.getWindowToken());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is static on RongIMClient, so clearing it stops callbacks from reaching
        // this finished activity.
        RongIMClient.setTypingStatusListener(null);
    }

    /**
     * Registers the typing listener that maps typing status for friend_id onto the title codes
     * handled by mHandler.
     */
    private void onInput() {
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) {

                // Only targetId is compared here; the conversation type argument is not checked.
                if (targetId.equals(friend_id)) {
                    // 当输入状态的会话类型和targetID与当前会话一致时，才需要显示
                    if (typingStatusSet.size() > 0) {

                        // Only the first status in the set is read, even if the set holds several.
                        TypingStatus st = typingStatusSet.iterator().next();
                        String curtype = st.getTypingContentType();
                        MessageTag isTextTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag isVoiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);

                        // 匹配对方正在输入的是文本消息类型还是语音消息类型
                        if (curtype.equals(isTextTag.value())) {
                            mHandler.sendEmptyMessage(SET_TEXT_TYPING_TITLE);

                        } else if (curtype.equals(isVoiceTag.value())) {
                            mHandler.sendEmptyMessage(SET_VOICE_TYPING_TITLE);
                        }

                    } else {
                        // 当前会话没有用户正在输入，标题栏仍显示原来标题
                        mHandler.sendEmptyMessage(SET_TARGETID_TITLE);
                    }
                }
            }
        });
    }

}
