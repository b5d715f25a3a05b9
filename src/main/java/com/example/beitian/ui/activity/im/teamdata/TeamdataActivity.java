/*
 * Shows a group chat's information screen: up to five members, the user's nickname in the group,
 * the group message, and actions for do-not-disturb, clearing history, reporting and quitting.
 * Server data goes through TeamdataPresenter, which calls back setDetail, setName and quitSuccess.
 * Notification status and message history go straight to RongIM for the GROUP conversation keyed
 * by teamid. The notice field carries the last-read notification status from showNotic to the
 * toggle click.
 */
package com.example.beitian.ui.activity.im.teamdata;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.Event.QuitTeamEvent;
import com.example.beitian.R;
import com.example.beitian.entity.TeamUser;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.MessageDialog;
import com.example.beitian.ui.dialog.TeamQuitDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.ViewBgUtils;
import com.example.commen.ARouteConfig;

import org.greenrobot.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

@Route(path = "/youduo/team/data")
public class TeamdataActivity extends MVPBaseActivity<TeamdataContract.View, TeamdataPresenter>
    implements TeamdataContract.View {

  @BindView(R.id.tv_title) TextView tv_title;
  @BindView(R.id.rv_user) RecyclerView rv_user;
  @BindView(R.id.ll_bg) LinearLayout ll_bg;
  @BindView(R.id.tv_team_name) TextView tv_team_name;
  @BindView(R.id.et_set_name) EditText et_set_name;
  @BindView(R.id.tv_msg) TextView tv_msg;
  @BindView(R.id.iv_dis) ImageView iv_dis;
  /**
   * Filled from the "teamid" intent extra; it is both the server's group id and the RongIM
   * conversation target.
   */
  @Autowired String teamid;

  TeamUserAdapter mAdapter;
  TeamVo mDetail;
  ArrayList<TeamUser> list = new ArrayList<>();
  /**
   * Raw value of the last ConversationNotificationStatus read by showNotic; it is 0 until that
   * first callback arrives.
   */
  int notice;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_team_data;
  }

  @Override
  protected boolean haveTitleBar() {
    return false;
  }

  @Override
  protected void handleIntent(Intent intent) {

  }

  @Override
  protected void initView(View rootView, Bundle savedInstanceState) {
    tv_title.setText("团聊资料");

    // The member grid and texts stay empty until the detail request calls back setDetail.
    mPresenter.getDetail(teamid);

    ViewBgUtils.setBg(ll_bg, "#ccffffff", 16);
    ViewBgUtils.setBg(et_set_name, "#ffffff", 10);

    // Five columns match the five-member cap in setDetail, so the preview fits on one row.
    GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
    rv_user.setLayoutManager(manager);

    showNotic();
  }

  @OnClick(R.id.iv_back)
  public void onBackClick() {
    finish();
  }

  @OnClick(R.id.ll_more)
  public void onMoreClick() {
    ARouter.getInstance().build(ARouteConfig.getTeamUser(teamid)).navigation();
  }

  @Override
  public void setDetail(TeamVo detail) {
    this.mDetail = detail;

    list.clear();

    // Worked case: with 8 members only indices 0 to 4 are copied; with 3 members all are copied.
    if (mDetail.getGroupMemberList().size() > 5) {
      for (int i = 0; i < 5; i++) {
        list.add(mDetail.getGroupMemberList().get(i));
      }
    } else {
      list.addAll(mDetail.getGroupMemberList());
    }

    // A new adapter is built on each call, so a repeated setDetail redraws the grid from the
    // cleared and refilled list.
    mAdapter = new TeamUserAdapter(this, list, teamid);
    rv_user.setAdapter(mAdapter);
    tv_team_name.setText("您在团里的昵称：" + mDetail.getUsername());
    et_set_name.setText(mDetail.getUsername());
    tv_msg.setText(mDetail.getGroupmessage());
  }

  private void showNotic() {
    // 获取会话免打扰状态并更新开关图标
    RongIM.getInstance()
        .getConversationNotificationStatus(Conversation.ConversationType.GROUP, teamid,
            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
              @Override
              public void onSuccess(
                  Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // notice is saved here so the next toggle click can send the opposite status.
                notice = conversationNotificationStatus.getValue();
                if (conversationNotificationStatus.getValue() ==
                    Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()) {
                  iv_dis.setImageResource(R.drawable.switch_close);
                } else {
                  iv_dis.setImageResource(R.drawable.switch_open);
                }
              }

              @Override
              public void onError(RongIMClient.ErrorCode errorCode) {

              }
            });
  }

  @OnClick(R.id.rl_dis)
  public void onDisClcik() {
    // If notice holds the DO_NOT_DISTURB value, NOTIFY is sent, and otherwise DO_NOT_DISTURB. On
    // success showNotic reads the status again, which refreshes both notice and the switch icon.
    // On error nothing changes.
    RongIM.getInstance()
        .setConversationNotificationStatus(Conversation.ConversationType.GROUP, teamid,
            notice ==
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue() ? Conversation.ConversationNotificationStatus.NOTIFY
                : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
              @Override
              public void onSuccess(
                  Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                showNotic();
              }

              @Override
              public void onError(RongIMClient.ErrorCode errorCode) {

              }
            });
  }

  @OnClick(R.id.rl_clear)
  public void onClearClick() {
    new MessageDialog.Builder(this).setMsg("是否清空聊天记录？").setListener(new MessageDialog.OnListener() {
      @Override
      public void onSbumitClick(BaseDialog dialog) {
        // History is cleared only after the user confirms. The dialog closes at once without
        // waiting for the result, and a toast appears only on success.
        RongIM.getInstance()
            .clearMessages(Conversation.ConversationType.GROUP, teamid,
                new RongIMClient.ResultCallback<Boolean>() {
                  @Override
                  public void onSuccess(Boolean aBoolean) {
                    ToastUtil.show("清除成功");
                  }

                  @Override
                  public void onError(RongIMClient.ErrorCode errorCode) {

                  }
                });
        dialog.dismiss();
      }

      @Override
      public void onCancel(BaseDialog dialog) {

        dialog.dismiss();
      }
    }).show();
  }

  @OnClick(R.id.rl_report)
  public void onReportClick() {
    // Opens the report page only once details with at least one member are loaded. It passes the
    // first member's head image, and the member count as a string, so 12 members become "12".
    if (mDetail != null && mDetail.getGroupMemberList() != null &&
        mDetail.getGroupMemberList().size() > 0) {
      ARouter.getInstance()
          .build(ARouteConfig.getReport(ReportFriendActivity.REPORT_TYPE_GROUP, mDetail.getUserid(),
              mDetail.getGroupMemberList().get(0).getHeadImage(), mDetail.getGroupname(),
              mDetail.getGroupMemberList().size() + ""))
          .navigation();
    }
  }

  @Override
  public void quitSuccess() {
    // Runs only after the server accepted the quit; the event is posted on the default EventBus
    // before this screen closes.
    EventBus.getDefault().post(new QuitTeamEvent());
    finish();
  }

  @Override
  public void setName() {
    // The label is rebuilt from the edit field's current text, not from the server reply, so text
    // typed after submitting but before the callback is what shows.
    tv_team_name.setText("您在团里的昵称：" + et_set_name.getText().toString());
  }

  @OnClick(R.id.tv_team_quit)
  public void onQuitClick() {
    new TeamQuitDialog.Builder(this).setListener(new TeamQuitDialog.OnListener() {
      @Override
      public void onSbumitClick(BaseDialog dialog) {
        // The dialog closes as soon as the request is sent; the screen itself closes only when
        // quitSuccess is called.
        mPresenter.quitTeam(teamid);
        dialog.dismiss();
      }

      @Override
      public void onCancel(BaseDialog dialog) {
        dialog.dismiss();
      }
    }).show();
  }

  @OnClick(R.id.tv_set_name)
  public void onSetNameClick() {
    // Only an empty field is rejected; a name made of spaces still passes TextUtils.isEmpty and is
    // sent.
    if (TextUtils.isEmpty(et_set_name.getText().toString())) {
      ToastUtil.show("请输入团昵称");
      return;
    }
    mPresenter.setName(et_set_name.getText().toString(), teamid);
  }
}
