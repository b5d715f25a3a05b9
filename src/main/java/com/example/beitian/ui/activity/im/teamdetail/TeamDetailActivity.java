/*
 * Shows one group's chat. The route extras supply the group id, the title, a background and the
 * member id used for routing. initView hands the background and a group conversation URI to the
 * fragment declared in the layout, so the fields must be injected before it runs. EventBus events
 * later change the title or background, close the screen, or open the picture picker. Picked
 * images return through onActivityResult and go out as group image messages to teamid. The title
 * bar's right icon opens one of two team data pages.
 */
package com.example.beitian.ui.activity.im.teamdetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.FriendDelEvent;
import com.example.beitian.Event.FriendSetEvent;
import com.example.beitian.Event.GroupNameEven;
import com.example.beitian.Event.QuitTeamEvent;
import com.example.beitian.R;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.customview.TeamMessageItemProvider;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.PictureUtile;
import com.example.beitian.utils.UserUtil;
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
import io.rong.message.ImageMessage;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/youduo/team/detail")
public class TeamDetailActivity extends MVPBaseActivity<TeamDetailContract.View, TeamDetailPresenter> implements TeamDetailContract.View {

    @Autowired
    String teamid;
    @Autowired
    String name;
    @Autowired
    String bg;
    @Autowired
    String friend_id;
    @Autowired
    String img1;

    /**
     * Found by id in initView and null until then; blankTouch and FriendEvent dereference it, so
     * they rely on initView having run.
     */
    TeamDetailFragment fragement;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setNeedHidKey(false);
        setTitle(name);

        setRightSrc(R.drawable.talk_more);
        if(!TextUtils.isEmpty(bg)){
            // The extra is treated as URL-encoded and decoded once, e.g. "a%2Fb+c" becomes "a/b
            // c"; an empty or null value is left as is.
            bg= URLDecoder.decode(bg);
        }
        // The message template is registered before the fragment is given its conversation URI.
        RongIM.registerMessageTemplate(new TeamMessageItemProvider());
        // The view with id conversation must be a TeamDetailFragment, or the cast throws; if it is
        // absent the result is null and setBg throws.
        fragement = (TeamDetailFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        // The chat starts with the passed background (none when empty); a matching FriendSetEvent
        // can set one later.
        fragement.setBg(bg);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                .appendQueryParameter("targetId", teamid).build();

        fragement.setUri(uri);
    }

    /**
     * Compares the current user id with friend_id to choose the page. TextUtils.equals counts two
     * nulls as equal, so with both null the main team data page opens.
     */
    @OnClick(R.id.iv_title_bar_right)
    public void onRightClick() {
        if(TextUtils.equals(UserUtil.getUserId(),friend_id)){
            ARouter.getInstance().build(ARouteConfig.getMainTeamData(teamid)).navigation();
        }else{
            ARouter.getInstance().build(ARouteConfig.getTeamData(teamid)).navigation();
        }
    }

    /**
     * The fragment hides its camera panel before the base class handles the blank-area touch.
     */
    @Override
    protected void blankTouch() {
        fragement.setGoneCamera();
        super.blankTouch();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teamdetail;
    }


    /**
     * Only events whose id equals friend_id apply. An empty background or name leaves the current
     * one unchanged. A new background is passed on as given, without the URL decoding that
     * initView applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FriendEvent(FriendSetEvent event){
        if(TextUtils.equals(event.getId(),friend_id)){
            if(!TextUtils.isEmpty(event.getBg())){
                bg=event.getBg();
                fragement.setBg(bg);
            }
            if(!TextUtils.isEmpty(event.getName())){
                setTitle(event.getName());
            }
        }
    }
    @Override
    public void setDetail(TeamVo info) {

    }
    /**
     * Any FriendDelEvent closes this screen; its contents are not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FriendDelEvent(FriendDelEvent event){
        finish();
    }
    /**
     * A CAMERA_TYPE event opens the camera. Every other type calls PictureUtile.addPic with an
     * empty list and 9. A result arrives in onActivityResult only when it uses
     * PictureConfig.CHOOSE_REQUEST.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExtensionEvent(ExtensionEvent event){
        if(event.getmType()==ExtensionEvent.CAMERA_TYPE){
            PictureUtile.getCamera(this,new ArrayList<>());
        }else{
            PictureUtile.addPic(this,new ArrayList<>(),9);
        }
    }
    /**
     * Sets the title from any GroupNameEven, without checking which group it names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GroupNameEvent(GroupNameEven even){
        setTitle(even.getName());
    }

    /**
     * Acts only on RESULT_OK with CHOOSE_REQUEST. Each selected item becomes its own ImageMessage,
     * built from its compressed and original file paths, and is sent to the group teamid. Three
     * picked images give three separate messages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if(selectList!=null&&selectList.size()>0){
                    for(int m=0;m<selectList.size();m++){
                        Uri compressUri = Uri.fromFile(new File(selectList.get(m).getCompressPath()));
                        Uri originUri = Uri.fromFile(new File(selectList.get(m).getPath()));
                        ImageMessage imageMessage = ImageMessage.obtain(compressUri, originUri, false);
                        Message myMessage = Message.obtain(teamid, Conversation.ConversationType.GROUP, imageMessage);
                        // The cast of null picks the SendImageMessageCallback overload. With no
                        // callback, send success or failure is not reported here.
                        RongIM.getInstance().sendImageMessage(myMessage,null,null,false,(RongIMClient.SendImageMessageCallback) null);
                    }
                }
            }
        }
    }

    /**
     * Any QuitTeamEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QuitTeamEvent(QuitTeamEvent event){
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExtensionEvent(ExtensionBottomEvent event){
        // Hides the keyboard for the focused view's window; with no focused view a null token is
        // passed.
        hideKeyboard(getCurrentFocus() == null ? null : getCurrentFocus().getWindowToken());
    }
}
