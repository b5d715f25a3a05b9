/*
 * Registers the app's page routes for the "youduo" group in ARouter's route table. Each entry ties
 * a path string to an Activity class, the group name, a map of the extras the page accepts with a
 * type code for each, a priority and an extra flag value. ARouter reaches this class through the
 * root index in ARouter$$Root$$app, which maps "youduo" to it, then creates an instance and calls
 * loadInto with its shared route table the first time a path in the group is used. After that, a
 * navigation to a path such as "/youduo/login" finds the stored RouteMeta and starts
 * LoginActivity. The interceptor registered in ARouter$$Interceptors$$app is kept apart from these
 * entries and is not named by any of them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.beitian.ui.activity.addfriendtips.AddFriendTipsActivity;
import com.example.beitian.ui.activity.address.AddressActivity;
import com.example.beitian.ui.activity.comment.CommentActivity;
import com.example.beitian.ui.activity.commentme.CommentmeActivity;
import com.example.beitian.ui.activity.falshad.FalshADActivity;
import com.example.beitian.ui.activity.forgetpass.ForgetPassActivity;
import com.example.beitian.ui.activity.home.homescreen.HomeScreenActivity;
import com.example.beitian.ui.activity.home.homesearch.HomeSearchActivity;
import com.example.beitian.ui.activity.home.release.resmanage.ResManageActivity;
import com.example.beitian.ui.activity.home.release.shopmanage.ShopManageActivity;
import com.example.beitian.ui.activity.im.addteamuser.AddteamuserActivity;
import com.example.beitian.ui.activity.im.conversation.ConversationActivity;
import com.example.beitian.ui.activity.im.editnotice.EditnoticeActivity;
import com.example.beitian.ui.activity.im.friends.FriendsActivity;
import com.example.beitian.ui.activity.im.friendsearch.FriendSearchActivity;
import com.example.beitian.ui.activity.im.house.HouseActivity;
import com.example.beitian.ui.activity.im.housedetail.HousedetailActivity;
import com.example.beitian.ui.activity.im.mainteamdata.MainteamdataActivity;
import com.example.beitian.ui.activity.im.myteam.MyTeamActivity;
import com.example.beitian.ui.activity.im.reportfriend.ReportFriendActivity;
import com.example.beitian.ui.activity.im.talkset.TalkSetActivity;
import com.example.beitian.ui.activity.im.teambannedset.TeambannedsetActivity;
import com.example.beitian.ui.activity.im.teamdata.TeamdataActivity;
import com.example.beitian.ui.activity.im.teamdetail.TeamDetailActivity;
import com.example.beitian.ui.activity.im.teamuser.TeamuserActivity;
import com.example.beitian.ui.activity.imagepager.ImagePagerActivity;
import com.example.beitian.ui.activity.information.InformationActivity;
import com.example.beitian.ui.activity.login.LoginActivity;
import com.example.beitian.ui.activity.main.MainActivity;
import com.example.beitian.ui.activity.notice.NoticeActivity;
import com.example.beitian.ui.activity.readcomment.ReadCommentActivity;
import com.example.beitian.ui.activity.realname.RealNameActivity;
import com.example.beitian.ui.activity.registersuccess.RegisterSuccessActivity;
import com.example.beitian.ui.activity.systemmsgdetail.SystemMsgDetailActivity;
import com.example.beitian.ui.activity.user.consumerecord.ConsumeRecordActivity;
import com.example.beitian.ui.activity.user.editusermsg.EditUserMsgActivity;
import com.example.beitian.ui.activity.user.feedback.FeedBackActivity;
import com.example.beitian.ui.activity.user.help.HelpActivity;
import com.example.beitian.ui.activity.user.manage.divide.DivideActivity;
import com.example.beitian.ui.activity.user.manage.manage.ManageActivity;
import com.example.beitian.ui.activity.user.modify.ModifyActivity;
import com.example.beitian.ui.activity.user.modifyphone.ModifyPhoneActivity;
import com.example.beitian.ui.activity.user.modifypwd.ModifyPwdActivity;
import com.example.beitian.ui.activity.user.msgsetting.MsgSettingActivity;
import com.example.beitian.ui.activity.user.mycomment.MyCommentActivity;
import com.example.beitian.ui.activity.user.orangecenter.OrangeCenterActivity;
import com.example.beitian.ui.activity.user.orangeexchange.OrangeExchangeActivity;
import com.example.beitian.ui.activity.user.photoalbum.PhotoAlbumActivity;
import com.example.beitian.ui.activity.user.recyclcenter.RecyclCenterActivity;
import com.example.beitian.ui.activity.user.res.usergoods.UserGoodsActivity;
import com.example.beitian.ui.activity.user.res.userres.UserResActivity;
import com.example.beitian.ui.activity.user.setting.SettingActivity;
import com.example.beitian.ui.activity.user.share.ShareActivity;
import com.example.beitian.ui.activity.user.usercenter.UserCenterActivity;
import com.example.beitian.ui.activity.user.vip.VIPActivity;
import com.example.beitian.ui.activity.user.vipright.VIPRightActivity;
import com.example.beitian.ui.activity.user.vipsuccess.VIPSuccessActivity;
import com.example.beitian.ui.activity.usermessage.UsermessageActivity;
import com.example.beitian.ui.activity.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state, so one instance is as good as another; ARouter creates it by reflection, which
 * needs the public no-argument constructor that Java supplies by default here.
 */
public class ARouter$$Group$$youduo implements IRouteGroup {
  /**
   * Adds one entry per route to atlas, keyed by the same path string that is passed to
   * RouteMeta.build. Map.put replaces an existing value, so a repeated path would silently drop
   * the earlier entry; every path here must therefore be unique. Each must also start with
   * "/youduo/" and carry the group "youduo", or it would not match the root index. Nothing is read
   * back from atlas, so the order of the puts has no effect beyond that replacement rule.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map pairs an extra name with an integer that is an ordinal of ARouter's
    // TypeKind enum; ARouter uses it to type values taken from a URI query when a route is opened
    // by URI. The last two arguments are the priority, -1, and the extra flag field. The value
    // -2147483648 is Integer.MIN_VALUE, so only the highest bit is set. Every route in this file
    // passes the same pair.
    atlas.put("/youduo/add/friend/tips", RouteMeta.build(RouteType.ACTIVITY, AddFriendTipsActivity.class, "/youduo/add/friend/tips", "youduo", new HashMap<String, Integer>() {{put("friendid", 8); put("name", 8); put("header", 8); }}, -1, -2147483648));
    atlas.put("/youduo/add/team/user", RouteMeta.build(RouteType.ACTIVITY, AddteamuserActivity.class, "/youduo/add/team/user", "youduo", new HashMap<String, Integer>() {{put("teamid", 8); put("name", 8); }}, -1, -2147483648));
    // Routes that take no extras pass null rather than an empty map, so ARouter has no type codes
    // to apply for this page.
    atlas.put("/youduo/address", RouteMeta.build(RouteType.ACTIVITY, AddressActivity.class, "/youduo/address", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/banned/set", RouteMeta.build(RouteType.ACTIVITY, TeambannedsetActivity.class, "/youduo/banned/set", "youduo", new HashMap<String, Integer>() {{put("teamid", 8); }}, -1, -2147483648));
    // Lists six extras. Five use code 8, and "type" uses code 3, the same code "type" has on the
    // report route. A key that keeps one code across pages lets callers pass it the same way to
    // both.
    atlas.put("/youduo/comment", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/youduo/comment", "youduo", new HashMap<String, Integer>() {{put("name", 8); put("header", 8); put("id", 8); put("title", 8); put("type", 3); put("userid", 8); }}, -1, -2147483648));
    atlas.put("/youduo/comment/me", RouteMeta.build(RouteType.ACTIVITY, CommentmeActivity.class, "/youduo/comment/me", "youduo", null, -1, -2147483648));
    // The conversation route and the talk settings route share friend_id, img, targetid and name,
    // all with code 8. Only this route also lists bg, so a caller that opens both pages can reuse
    // every extra except that one.
    atlas.put("/youduo/conversation", RouteMeta.build(RouteType.ACTIVITY, ConversationActivity.class, "/youduo/conversation", "youduo", new HashMap<String, Integer>() {{put("friend_id", 8); put("img", 8); put("targetid", 8); put("bg", 8); put("name", 8); }}, -1, -2147483648));
    atlas.put("/youduo/edit/team/notice", RouteMeta.build(RouteType.ACTIVITY, EditnoticeActivity.class, "/youduo/edit/team/notice", "youduo", new HashMap<String, Integer>() {{put("teamid", 8); put("name", 8); put("message", 8); }}, -1, -2147483648));
    atlas.put("/youduo/flash/ad", RouteMeta.build(RouteType.ACTIVITY, FalshADActivity.class, "/youduo/flash/ad", "youduo", new HashMap<String, Integer>() {{put("img", 8); }}, -1, -2147483648));
    atlas.put("/youduo/forget", RouteMeta.build(RouteType.ACTIVITY, ForgetPassActivity.class, "/youduo/forget", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/friend/list", RouteMeta.build(RouteType.ACTIVITY, FriendsActivity.class, "/youduo/friend/list", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/friend/search", RouteMeta.build(RouteType.ACTIVITY, FriendSearchActivity.class, "/youduo/friend/search", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/home/screen", RouteMeta.build(RouteType.ACTIVITY, HomeScreenActivity.class, "/youduo/home/screen", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/home/search", RouteMeta.build(RouteType.ACTIVITY, HomeSearchActivity.class, "/youduo/home/search", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/house", RouteMeta.build(RouteType.ACTIVITY, HouseActivity.class, "/youduo/house", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/house/detail", RouteMeta.build(RouteType.ACTIVITY, HousedetailActivity.class, "/youduo/house/detail", "youduo", new HashMap<String, Integer>() {{put("img", 8); put("name", 8); put("userid", 8); put("roomid", 8); }}, -1, -2147483648));
    // The image pager takes the single extra "position" with code 3. When the route is opened by
    // URI, a query value such as position=2 is converted according to that code instead of staying
    // as text.
    atlas.put("/youduo/img", RouteMeta.build(RouteType.ACTIVITY, ImagePagerActivity.class, "/youduo/img", "youduo", new HashMap<String, Integer>() {{put("position", 3); }}, -1, -2147483648));
    atlas.put("/youduo/information", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/youduo/information", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/youduo/login", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/youduo/main", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/main/team/data", RouteMeta.build(RouteType.ACTIVITY, MainteamdataActivity.class, "/youduo/main/team/data", "youduo", new HashMap<String, Integer>() {{put("teamid", 8); }}, -1, -2147483648));
    atlas.put("/youduo/my/team", RouteMeta.build(RouteType.ACTIVITY, MyTeamActivity.class, "/youduo/my/team", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/youduo/notice", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/read/comment", RouteMeta.build(RouteType.ACTIVITY, ReadCommentActivity.class, "/youduo/read/comment", "youduo", new HashMap<String, Integer>() {{put("commentid", 8); }}, -1, -2147483648));
    // The only code-0 extras in this file are "first" here and "edit" on the team user route.
    atlas.put("/youduo/real/name", RouteMeta.build(RouteType.ACTIVITY, RealNameActivity.class, "/youduo/real/name", "youduo", new HashMap<String, Integer>() {{put("first", 0); }}, -1, -2147483648));
    atlas.put("/youduo/register/success", RouteMeta.build(RouteType.ACTIVITY, RegisterSuccessActivity.class, "/youduo/register/success", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/report", RouteMeta.build(RouteType.ACTIVITY, ReportFriendActivity.class, "/youduo/report", "youduo", new HashMap<String, Integer>() {{put("friend_id", 8); put("img", 8); put("name", 8); put("type", 3); put("housenum", 8); }}, -1, -2147483648));
    atlas.put("/youduo/res/manage", RouteMeta.build(RouteType.ACTIVITY, ResManageActivity.class, "/youduo/res/manage", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/shop/manage", RouteMeta.build(RouteType.ACTIVITY, ShopManageActivity.class, "/youduo/shop/manage", "youduo", null, -1, -2147483648));
    // "time" is the only extra in this file with code 4; title and content use code 8 like most
    // keys.
    atlas.put("/youduo/system/msg/detail", RouteMeta.build(RouteType.ACTIVITY, SystemMsgDetailActivity.class, "/youduo/system/msg/detail", "youduo", new HashMap<String, Integer>() {{put("time", 4); put("title", 8); put("content", 8); }}, -1, -2147483648));
    atlas.put("/youduo/talk/set", RouteMeta.build(RouteType.ACTIVITY, TalkSetActivity.class, "/youduo/talk/set", "youduo", new HashMap<String, Integer>() {{put("friend_id", 8); put("img", 8); put("targetid", 8); put("name", 8); }}, -1, -2147483648));
    atlas.put("/youduo/team/data", RouteMeta.build(RouteType.ACTIVITY, TeamdataActivity.class, "/youduo/team/data", "youduo", new HashMap<String, Integer>() {{put("teamid", 8); }}, -1, -2147483648));
    // This route names its image extra img1, unlike img on the conversation and talk settings
    // routes. Keys are matched as exact strings, so a caller passing img here would not match the
    // listed extra.
    atlas.put("/youduo/team/detail", RouteMeta.build(RouteType.ACTIVITY, TeamDetailActivity.class, "/youduo/team/detail", "youduo", new HashMap<String, Integer>() {{put("friend_id", 8); put("bg", 8); put("teamid", 8); put("name", 8); put("img1", 8); }}, -1, -2147483648));
    atlas.put("/youduo/team/user", RouteMeta.build(RouteType.ACTIVITY, TeamuserActivity.class, "/youduo/team/user", "youduo", new HashMap<String, Integer>() {{put("edit", 0); put("teamid", 8); }}, -1, -2147483648));
    atlas.put("/youduo/user/center", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/youduo/user/center", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/comment", RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity.class, "/youduo/user/comment", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/consume_record", RouteMeta.build(RouteType.ACTIVITY, ConsumeRecordActivity.class, "/youduo/user/consume_record", "youduo", null, -1, -2147483648));
    // Worked trace for "/youduo/user/divide": ARouter takes the group "youduo" from the first path
    // segment, and the root index maps that group to this class. loadInto then fills atlas, and
    // the lookup returns this entry with DivideActivity and the two code-7 extras lng and lat.
    atlas.put("/youduo/user/divide", RouteMeta.build(RouteType.ACTIVITY, DivideActivity.class, "/youduo/user/divide", "youduo", new HashMap<String, Integer>() {{put("lng", 7); put("lat", 7); }}, -1, -2147483648));
    atlas.put("/youduo/user/feed_back", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/youduo/user/feed_back", "youduo", null, -1, -2147483648));
    // The user goods route and the user res route list the same two extras, distance and userid,
    // both with code 8, but they lead to different Activity classes.
    atlas.put("/youduo/user/goods", RouteMeta.build(RouteType.ACTIVITY, UserGoodsActivity.class, "/youduo/user/goods", "youduo", new HashMap<String, Integer>() {{put("distance", 8); put("userid", 8); }}, -1, -2147483648));
    atlas.put("/youduo/user/help", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/youduo/user/help", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/message", RouteMeta.build(RouteType.ACTIVITY, UsermessageActivity.class, "/youduo/user/message", "youduo", new HashMap<String, Integer>() {{put("userid", 8); }}, -1, -2147483648));
    atlas.put("/youduo/user/modify", RouteMeta.build(RouteType.ACTIVITY, ModifyActivity.class, "/youduo/user/modify", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/modifyphone", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/youduo/user/modifyphone", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/modifypwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/youduo/user/modifypwd", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/msg", RouteMeta.build(RouteType.ACTIVITY, EditUserMsgActivity.class, "/youduo/user/msg", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/msg_setting", RouteMeta.build(RouteType.ACTIVITY, MsgSettingActivity.class, "/youduo/user/msg_setting", "youduo", null, -1, -2147483648));
    // "storeType" is the only mixed-case key here. Since keys are exact strings, a caller must
    // keep the capital T for the code-3 typing to apply.
    atlas.put("/youduo/user/my_shop", RouteMeta.build(RouteType.ACTIVITY, ManageActivity.class, "/youduo/user/my_shop", "youduo", new HashMap<String, Integer>() {{put("storeType", 3); }}, -1, -2147483648));
    atlas.put("/youduo/user/orange_center", RouteMeta.build(RouteType.ACTIVITY, OrangeCenterActivity.class, "/youduo/user/orange_center", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/orange_exchange", RouteMeta.build(RouteType.ACTIVITY, OrangeExchangeActivity.class, "/youduo/user/orange_exchange", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/photo_album", RouteMeta.build(RouteType.ACTIVITY, PhotoAlbumActivity.class, "/youduo/user/photo_album", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/recycle_center", RouteMeta.build(RouteType.ACTIVITY, RecyclCenterActivity.class, "/youduo/user/recycle_center", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/res", RouteMeta.build(RouteType.ACTIVITY, UserResActivity.class, "/youduo/user/res", "youduo", new HashMap<String, Integer>() {{put("distance", 8); put("userid", 8); }}, -1, -2147483648));
    atlas.put("/youduo/user/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/youduo/user/setting", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/youduo/user/share", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/vip", RouteMeta.build(RouteType.ACTIVITY, VIPActivity.class, "/youduo/user/vip", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/vip_right", RouteMeta.build(RouteType.ACTIVITY, VIPRightActivity.class, "/youduo/user/vip_right", "youduo", null, -1, -2147483648));
    atlas.put("/youduo/user/vip_success", RouteMeta.build(RouteType.ACTIVITY, VIPSuccessActivity.class, "/youduo/user/vip_success", "youduo", null, -1, -2147483648));
    // The web page takes a single code-8 extra, "url"; no other route in the group lists that key.
    atlas.put("/youduo/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/youduo/web", "youduo", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
  }
}
