/*
 * Shows a group chat room screen. It hosts a Rong conversation fragment for the room id from the
 * intent and shows the room's name, avatar and member count, which a 10-second timer refreshes
 * through the presenter. The more button and the back key lead to quitting through the presenter;
 * on success, quitSuccess clears the local messages and closes the screen. EventBus events open
 * the picture picker, hide the keyboard, and drive a 4-second banner for quit, dissolve and report
 * messages. A dissolve banner closes the screen when it ends.
 */
package com.example.beitian.ui.activity.im.housedetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.HouseQuitEvent;
import com.example.beitian.Event.HouserEvent;
import com.example.beitian.R;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.customview.HouseMessageItemProvider;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.HouseMoreDialog;
import com.example.beitian.ui.dialog.MyHouseMoreDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.SharedPreUtil;
import com.example.beitian.utils.UserUtil;
import com.example.beitian.utils.ViewBgUtils;
import com.example.commen.ARouteConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.ExtensionBottomEvent;
import io.rong.imkit.ExtensionEvent;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/youduo/house/detail")
public class HousedetailActivity extends MVPBaseActivity<HousedetailContract.View, HousedetailPresenter> implements HousedetailContract.View {
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;

    @BindView(R.id.ll_num)
    LinearLayout ll_num;

    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Room id from the launching intent; it targets the group conversation, the member-count poll,
     * quitting, image sends and message clearing. initView reads it, so injection must happen
     * first.
     */
    @Autowired
    String roomid;

    @Autowired
    String name;

    @Autowired
    String img;

    /**
     * Room owner id from the intent; comparing it with the current user's id picks the owner
     * dialog and decides whether back simply leaves or quits the room.
     */
    @Autowired
    String userid;

    @BindView(R.id.tv_notifaction)
    TextView tv_notifaction;
    @BindView(R.id.ll_notifaction)
    LinearLayout ll_notifaction;
    @BindView(R.id.iv_ntf_left)
    ImageView iv_ntf_left;

    @BindView(R.id.iv_ntf_right)
    ImageView iv_ntf_right;


    HouseFragment fragement;
    /**
     * Polls the member count; it is cancelled and cleared in onDestroy.
     */
    TimeCount timeCount;
    /**
     * Recreated for every banner event; the previous instance is cancelled first, and the last one
     * in onDestroy.
     */
    NtfTimeCount ntfTimeCount;
    /**
     * Last member count delivered to setNum, passed as text with report routes; it stays 0 until
     * the first poll answers.
     */
    int houseSize=0;
    /**
     * Set by a dissolve banner and never reset, so any banner timer that finishes afterwards
     * closes the screen instead of hiding the banner.
     */
    boolean houseDiss=false;



    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setNeedHidKey(false);

        iv_right.setImageResource(R.drawable.talk_more);

        tv_title.setText(name);
        ll_parent.setBackgroundResource(R.drawable.hut_bg);
        // #59000000 is black at alpha 0x59, about 35% opacity, behind the count and message pills.
        ViewBgUtils.setBg(ll_num,"#59000000",30);
        ViewBgUtils.setBg(ll_msg,"#59000000",30);
        BitmapUtil.showRadiusImage(this,img,R.drawable.user_icon,50,iv_header);
        tv_name.setText(name);

        //注册定制的融云 item
        RongIM.getInstance().registerMessageTemplate(new HouseMessageItemProvider());

        fragement = (HouseFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        fragement.setBg("");
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                .appendQueryParameter("targetId", roomid).build();

        fragement.setUri(uri);
        // Integer.MAX_VALUE ms is about 24.8 days, so with a 10000 ms interval the count is polled
        // every 10 s for as long as the screen lives; onDestroy stops it.
        timeCount=new TimeCount(Integer.MAX_VALUE,10000);
        timeCount.start();
    }


    @OnClick(R.id.iv_right)
    public void onRightClick() {
        // The owner gets the dialog with report, quit and close; everyone else gets the one with
        // report and quit.
        if (TextUtils.equals(UserUtil.getUserId(),userid)){
            new MyHouseMoreDialog.Builder(this).setListener(new MyHouseMoreDialog.OnListener() {
                @Override
                public void onReport(BaseDialog dialog) {
                    // houseSize+"" turns the count into text; for example, 12 becomes "12".
                    ARouter.getInstance().build(ARouteConfig.getReport(ReportFriendActivity.REPORT_TYPE_HOME, roomid, img, name,houseSize+"")).navigation();
                    dialog.dismiss();
                }

                @Override
                public void onQuit(BaseDialog dialog) {
                    mPresenter.houseQuit(roomid,userid);
                    dialog.dismiss();
                }

                @Override
                public void onClose(BaseDialog dialog) {
                    // Close leaves the screen without calling houseQuit, so the owner stays in the
                    // room.
                    finish();
                    dialog.dismiss();;
                }
            }).show();
        }else{
            new HouseMoreDialog.Builder(this).setListener(new HouseMoreDialog.OnListener() {
                @Override
                public void onReport(BaseDialog dialog) {

                    ARouter.getInstance().build(ARouteConfig.getReport(ReportFriendActivity.REPORT_TYPE_HOME, roomid, img, name,houseSize+"")).navigation();
                    dialog.dismiss();
                }

                @Override
                public void onQuit(BaseDialog dialog) {
                    mPresenter.houseQuit(roomid,userid);
                    dialog.dismiss();
                }
            }).show();
        }

    }


    @OnClick(R.id.iv_back)
    public void onBackClick() {
        onBackPressed();
    }


    /**
     * Non-owners can't leave with back alone: the key asks the server to quit, and the screen
     * closes only when quitSuccess runs, so a failed request leaves it open.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.equals(UserUtil.getUserId(),userid)){
            super.onBackPressed();
        }else{
            mPresenter.houseQuit(roomid,userid);
        }

    }

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void quitSuccess() {
        //        删除聊天记录
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, roomid, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {

            }
        });
        finish();
    }

    @Override
    public void setNum(int count) {
        houseSize=count;
        // For example, a count of 12 is shown as 12人.
        tv_num.setText(count+"人");
    }


    /**
     * 扩展栏事件监听，打开相机或图库
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExtensionEvent(ExtensionEvent extensionEvent) {
        // The camera type opens the camera; any other type opens the gallery with up to 9 picks.
        if (extensionEvent.getmType() == ExtensionEvent.CAMERA_TYPE) {
            PictureUtile.getCamera(this, new ArrayList<LocalMedia>());
        } else {
            PictureUtile.addPic(this, new ArrayList<LocalMedia>(), 9);
        }
    }

    // 扩展栏展开关闭时传递关闭事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExtensionEvent(ExtensionBottomEvent extensionEvent) {
        // Focus can be null when nothing is focused, so the keyboard is hidden only when a focused
        // view exists.
        View focus = getCurrentFocus();
        if (focus != null) {
            hideKeyboard(focus.getWindowToken());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only for the picker's request code;
        // cancellations do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            // Each picked picture becomes its own group image message, with the
                            // compressed file as thumbnail and the original path as the local
                            // image; three picks send three messages.
                            ImageMessage imageMessage = ImageMessage.obtain(Uri.fromFile(new File(selectList.get(i).getCompressPath())),
                                    Uri.fromFile(new File(selectList.get(i).getPath())), false);
                            Message message = Message.obtain(roomid, Conversation.ConversationType.GROUP, imageMessage);
                            RongIM.getInstance().sendImageMessage(message, null, null, false, null);
                        }
                    }
                    break;
            }
        }
    }


    private void sendGroupMessage() {

        GroupNotificationMessage contentMessage = GroupNotificationMessage.obtain(userid, "reprot", "data", "mesasdfa");
        Message message = Message.obtain(roomid, Conversation.ConversationType.GROUP, contentMessage);
        //单独发融云请求
        RongIM.getInstance().sendMessage(message, "1324", "1341", null);

    }

    @Override
    protected void blankTouch() {
        fragement.setGoneCamera();
        super.blankTouch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so no tick reaches the presenter, and no banner timer calls
        // finish or touches views after destruction.
        if (timeCount!=null){
            timeCount.cancel();
            timeCount=null;
        }
        if (ntfTimeCount!=null){
            ntfTimeCount.cancel();
            ntfTimeCount=null;
        }
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long l) {
            // Each tick asks for the room's member count; the answer arrives in setNum.
            mPresenter.getOtherUser(roomid);
        }

        @Override
        public void onFinish() {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HouseEvent(HouserEvent houserEvent) {
        // Deduplicates by message id: the key NTF_<id> is stored before parsing, so a repeated
        // event for the same message returns early, and a message whose content fails to parse is
        // not retried.
        if (SharedPreUtil.getBoolean("house_ntf","NTF_"+houserEvent.getmData().getMessageId())){
            return;
        }else{
            SharedPreUtil.putValue("house_ntf","NTF_"+houserEvent.getmData().getMessageId(),true);
        }



        try {
            // The content is encoded to bytes and read as JSON with operation and message fields;
            // optString returns an empty string for missing keys, which leads to the hide branch.
            String returnResult = new String(houserEvent.getmData().getMessage().getContent().encode());

            Log.e("houseEvent",".............."+ returnResult);
            JSONObject jsonObject=new JSONObject(returnResult);
            String operation = jsonObject.optString("operation");
            String message = jsonObject.optString("message");
            tv_notifaction.setText(message);
            // Both icons are reset first so each branch turns on only the one it needs.
            iv_ntf_left.setVisibility(View.GONE);
            iv_ntf_right.setVisibility(View.GONE);
            if (TextUtils.equals(operation,"quit")){
                ll_notifaction.setVisibility(View.VISIBLE);
                tv_notifaction.setTextColor(ContextCompat.getColor(this, R.color.color_9f5dfe));
                // The previous banner timer is cancelled so its onFinish can't hide this newer
                // banner early; otherwise a quit banner at 0 s followed by a report at 3 s would
                // vanish at 4 s, one second after the report appeared.
                if (ntfTimeCount!=null) ntfTimeCount.cancel();
                ntfTimeCount=new NtfTimeCount(4000,1000);
                ntfTimeCount.start();

            }else if (TextUtils.equals(operation,"dissolve")){
//                解散房间
                houseDiss=true;
                ll_notifaction.setVisibility(View.VISIBLE);
                iv_ntf_right.setVisibility(View.VISIBLE);
                tv_notifaction.setTextColor(ContextCompat.getColor(this, R.color.color_9f5dfe));
                if (ntfTimeCount!=null) ntfTimeCount.cancel();
                ntfTimeCount=new NtfTimeCount(4000,1000);
                ntfTimeCount.start();
                EventBus.getDefault().post(new HouseQuitEvent());
            }else if (TextUtils.equals(operation,"report")){
                // Report uses the other text colour and the left icon.
                ll_notifaction.setVisibility(View.VISIBLE);
                iv_ntf_left.setVisibility(View.VISIBLE);
                tv_notifaction.setTextColor(ContextCompat.getColor(this, R.color.color_fe6b5d));
                if (ntfTimeCount!=null) ntfTimeCount.cancel();
                ntfTimeCount=new NtfTimeCount(4000,1000);
                ntfTimeCount.start();
            }else{
                hideNtf();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Banner lifetime timer, created with 4000 ms and a 1000 ms interval; ticks do nothing and
     * only onFinish acts.
     */
    class NtfTimeCount extends CountDownTimer {

        public NtfTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            if (houseDiss){
                finish();
            }else{
                // Skips touching views when the activity is already finishing.
                if (!isFinishing())
                    hideNtf();
            }

        }
    }

    /**
     * Returns the banner to its empty, hidden state; it also runs for an unknown operation.
     */
    private void hideNtf(){
        iv_ntf_left.setVisibility(View.GONE);
        iv_ntf_right.setVisibility(View.GONE);
        tv_notifaction.setText("");
        ll_notifaction.setVisibility(View.GONE);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }
}
