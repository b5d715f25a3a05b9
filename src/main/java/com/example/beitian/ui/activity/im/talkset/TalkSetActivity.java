/*
 * Chat settings screen for a private conversation with one friend. Routing injects the friend's
 * ids, avatar and name, and initView passes the ids to the presenter and draws the pin and
 * do-not-disturb switches. Do-not-disturb is read from and written to the RongIM notification
 * status. The pin state is kept in shared preferences and announced with an event. Clearing
 * history calls RongIM directly. Deleting, renaming and background upload go through the
 * presenter, which calls delSuccess to close the screen after a successful delete.
 */
package com.example.beitian.ui.activity.im.talkset;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.TalkTopEvent;
import com.example.beitian.R;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.SetNameDialog;
import com.example.beitian.ui.dialog.TipsDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.SharedPreUtil;
import com.example.beitian.utils.ToastUtil;
import com.example.commen.ARouteConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reachable at the route path /youduo/talk/set. targetid, friend_id, img and name arrive as intent
 * extras.
 */
@Route(path = "/youduo/talk/set")
public class TalkSetActivity extends MVPBaseActivity<TalkSetContract.View, TalkSetPresenter> implements TalkSetContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    /**
     * Record id handed to the presenter through setId and sent as "id" in friend updates.
     */
    @Autowired
    String targetid;
    /**
     * The friend's user id. It is the RongIM conversation target and is also used for delete, pin,
     * report and clear.
     */
    @Autowired
    String friend_id;
    @Autowired
    String img;
    @Autowired
    String name;
    @BindView(R.id.iv_top)
    ImageView iv_top;

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        tv_title.setText("聊天设置");
        mPresenter.setFriendId(friend_id);
        mPresenter.setId(targetid);
        // Only one pinned friend is stored: the preference holds a single friend id. This screen
        // shows pinned only when that id matches friend_id.
        isTop = TextUtils.equals(SharedPreUtil.getString("talk_top", "talk_top"), friend_id);
        showTop();
        showNotic();
    }

    private void showNotic() {
        // The query is asynchronous, so the switch image updates in the callback. An error leaves
        // both notice and the image unchanged.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friend_id, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Cached so that the next toggle knows which status to request.
                notice = conversationNotificationStatus.getValue();
                if (conversationNotificationStatus.getValue() ==
                        Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()) {
                    iv_notice.setImageResource(R.drawable.switch_open);
                } else {
                    iv_notice.setImageResource(R.drawable.switch_close);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }

        });
    }

    @OnClick(R.id.rl_dis)
    public void onDisClcik() {
        // Requests the opposite of the cached notice value, then queries again so the switch shows
        // what RongIM actually stored.
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friend_id ,
                notice == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue() ?
                        Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        showNotic();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /**
     * Int value of the last notification status that was read. It is 0 until the first query
     * succeeds.
     */
    int notice;

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talk_set;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.rl_del)
    public void onDelClick() {
        // Delete runs only after confirmation. The screen closes in delSuccess once the server
        // reports success.
        new TipsDialog.Builder(this)
                .setContent("确认删除您的好友吗？")
                .setSubmitText("删除")
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_f71919))
                .setListener(new TipsDialog.OnListener() {
                    @Override
                    public void onSbumitClick(BaseDialog dialog) {
                        mPresenter.friendDel(friend_id);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void delSuccess() {
        finish();
    }

    @OnClick(R.id.rl_clear)
    public void onClearClick() {
        new TipsDialog.Builder(this)
                .setContent("是否清空聊天记录？")
                .setSubmitText("清空")
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_3e19f7))
                .setListener(new TipsDialog.OnListener() {
                    @Override
                    public void onSbumitClick(BaseDialog dialog) {
                        // The result is ignored, and the dialog closes without waiting for the
                        // clear to finish.
                        RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, friend_id, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                            }
                        });
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick(R.id.ll_name)
    public void onNameClick() {
        new SetNameDialog.Builder(this)
                .setListener(new SetNameDialog.OnListener() {
                    @Override
                    public void onSbumitClick(BaseDialog dialog, String s) {
                        // An empty remark keeps the dialog open and shows a prompt instead of
                        // calling the presenter.
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.show("请输入备注内容");
                        } else {
                            mPresenter.setName(s);
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    @OnClick(R.id.rl_report)
    public void onReportClicl() {
        // Opens the report screen as a user report, with the friend id, avatar and
        // name.
        ARouter.getInstance()
                .build(ARouteConfig.getReport(ReportFriendActivity.REPORT_TYPE_USER, friend_id, img, name))
                .navigation();
    }

    @OnClick(R.id.rl_backgound)
    public void onBgClick() {
        // The chosen image is handled in onActivityResult under CHOOSE_REQUEST.
        PictureUtile.addPic(this, selectList, 1);
    }

    List<LocalMedia> selectList = new ArrayList<>();

    boolean isTop = false;

    @OnClick(R.id.rl_top)
    public void onTopClick() {
        // The state is flipped locally first. Pinning stores this friend's id, and unpinning
        // writes an empty string, which clears the single stored pin.
        isTop = !isTop;
        if (isTop) {
            SharedPreUtil.putValue("talk_top", "talk_top", friend_id);
        } else {
            SharedPreUtil.putValue("talk_top", "talk_top", "");
        }
        showTop();
        // Subscribers learn the new pin state and which friend it applies to.
        EventBus.getDefault().post(new TalkTopEvent(isTop, friend_id));
    }

    private void showTop() {
        if (isTop) {
            iv_top.setImageResource(R.drawable.switch_open);
        } else {
            iv_top.setImageResource(R.drawable.switch_close);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does not return RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is uploaded. After the upload, the presenter
                    // saves it as this friend's chat background.
                    mPresenter.upImg(selectList.get(0).getPath());
                    break;
            }
        }
    }
}
