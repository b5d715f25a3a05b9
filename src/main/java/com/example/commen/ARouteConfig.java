package com.example.commen;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * Route paths for screens and builders that turn them into Uri values. Query strings are built by
 * plain concatenation, and Uri.parse adds no encoding, so each value reaches the query exactly as
 * passed in unless its builder encodes it.
 */
public class ARouteConfig {

    /**
     * Constants from NOTICE onward spell out "/youduo" literally instead of using BASE_URL, so
     * changing this prefix does not move those routes.
     */
    public static final String BASE_URL = "/youduo";

    /**
     * 主页
     */
    public static final String MAIN = BASE_URL + "/main"; //主页

    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "/login";//登录
    public static final String FORGET = BASE_URL + "/forget";//忘记密码



    public static Uri getMain(){
        return Uri.parse(MAIN);
    }

    public static Uri getLogin(){
        return Uri.parse(LOGIN);
    }

    public static Uri getFroget(){
        return Uri.parse(FORGET);
    }

    /**
     * 网页
     */
    public static final String WEB = BASE_URL + "/web";//网页

    /**
     * 注册成功
     */
    public static final String REGISTER_SUCCESS = BASE_URL + "/register/success"; //注册成功
    public static Uri getWeb(String url){
        // url is encoded with no empty check, so it must not be null. Encoding uses the platform
        // default charset and turns spaces into '+'; for example "x y&z" becomes
        // "/youduo/web?url=x+y%26z".
        return Uri.parse(WEB + "?url=" + URLEncoder.encode(url));
    }

    public static Uri getRegisterSuceess(){
        return Uri.parse(REGISTER_SUCCESS);
    }

    /*
      发布信息
     */
    public static final String INFORMATION = BASE_URL + "/information";//发布信息
    public static Uri getInformation() {//发布信息
        return Uri.parse(INFORMATION);
    }

    /**
     * 实名认证
     */
    public static final String REAL_NAME = BASE_URL + "/real/name";//实名认证

    public static Uri getRealName(boolean first){
        // The boolean is written as the text "true" or "false".
        return Uri.parse(REAL_NAME + "?first=" + first);
    }
    /**
     * 朋友列表
     */
    public static final String FRIEND_LIST = BASE_URL + "/friend/list";//朋友列表
    public static Uri getFriendList(){
        return Uri.parse(FRIEND_LIST);
    }

    /**
     * 聊天界面
     */
    public static final String CONVERSATION = BASE_URL + "/conversation";//聊天界面
    public static Uri getConversation(String targetId, String name, String bg, String friendId, String img){
        // bg and img are encoded only when non-empty, because URLEncoder.encode would throw on
        // null. A null value is then concatenated as the text "null", and an empty one leaves
        // "bg=" with no value. name is encoded with Uri.encode, which ARouter's Uri.decode undoes
        // (a space stays a space); targetId and friendId are inserted unencoded, so they must
        // not contain '&', '=' or '#'.
        return Uri.parse(CONVERSATION + "?targetid=" + targetId + "&name=" + Uri.encode(name) + "&bg=" + (TextUtils.isEmpty(bg) ? bg : URLEncoder.encode(bg)) + "&friend_id=" + friendId + "&img=" + (TextUtils.isEmpty(img) ? img : URLEncoder.encode(img)));
    }

    /**
     * 店铺管理
     */
    public static final String MY_TEAM = BASE_URL + "/my/team";//我的团队
    public static final String TEAM_DETAIL = BASE_URL + "/team/detail";//团队详情
    public static final String TEAM_DATA = BASE_URL + "/team/data";//团队资料
    public static final String SHOP_MANAGE = BASE_URL + "/shop/manage";//店铺管理
    public static Uri getShopManage(){
        return Uri.parse(SHOP_MANAGE);
    }
    public static Uri getMyTeam(){
        return Uri.parse(MY_TEAM);
    }

    /**
     * 资源管理
     */
    public static final String RES_MANAGE = BASE_URL + "/res/manage";//资源管理

    public static Uri getResManage(){
        return Uri.parse(RES_MANAGE);
    }


    /**
     * 好友查找
     */
    public static final String FRIEND_SEARCH = BASE_URL + "/friend/search";//查找好友
    public static Uri getFriendSearch(){
        return Uri.parse(FRIEND_SEARCH);
    }

    /**
     * talk set setting
     */
    public static final String TALK_SET = BASE_URL + "/talk/set";//消息设置界面
    public static Uri getTalkSet(String targetId, String friendId, String img, String name){
        // Uses the same rules and keys (targetid, friend_id, img, name) as getConversation; name is
        // the last parameter here.
        return Uri.parse(TALK_SET + "?targetid=" + targetId + "&friend_id=" + friendId + "&img=" + (TextUtils.isEmpty(img) ? img : URLEncoder.encode(img)) + "&name=" + Uri.encode(name));
    }

    /**
     * 首页搜索和筛选
     */
    public static final String HOME_SEARCH = BASE_URL + "/home/search";//首页搜索页面
    public static final String HOME_SCREEN = BASE_URL + "/home/screen";//首页筛选页面
    public static Uri getHomeScreen(){
        return Uri.parse(HOME_SCREEN);
    }
    public static Uri getHomeSearch(){
        return Uri.parse(HOME_SEARCH);
    }

    /**
     * 举报页面
     */
    public static final String REPORT = BASE_URL + "/report";//举报
    public static Uri getReport(int type, String friendId, String img, String name){
        return Uri.parse(REPORT + "?type=" + type + "&friend_id=" + friendId + "&img=" + (TextUtils.isEmpty(img) ? img : URLEncoder.encode(img)) + "&name=" + Uri.encode(name));
    }
    /**
     * Same query as the four-argument overload, with housenum added at the end.
     */
    public static Uri getReport(int type, String friendId, String img, String name, String houseNum){
        return Uri.parse(REPORT + "?type=" + type + "&friend_id=" + friendId + "&img=" + (TextUtils.isEmpty(img) ? img : URLEncoder.encode(img)) + "&name=" + Uri.encode(name) + "&housenum=" + houseNum);
    }



    /**
     * 跳转至消息中心
     *
     */
    public static final String NOTICE = "/youduo/notice";//消息中心
    public static Uri getNotice(){
        return Uri.parse(NOTICE);
    }

    /**
     * 跳转到评论界面
     */
    public static final String COMMENT = "/youduo/comment";//评论界面
    public static Uri getComment(String name, String title, String id, int type, String header, String userId){
        // name, title and id are encoded as in getConversation, and type is written as a decimal
        // int.
        return Uri.parse(COMMENT + "?name=" + Uri.encode(name) + "&title=" + Uri.encode(title) + "&id=" + Uri.encode(id) + "&type=" + type + "&header=" + (TextUtils.isEmpty(header) ? header : URLEncoder.encode(header)) + "&userid=" + userId);
    }

    /**
     * 跳转到房源展示界面
     */
    public static final String HOUSE = "/youduo/house";//房源展示界面
    public static Uri getHouse(){
        return Uri.parse(HOUSE);
    }

    /**
     * 跳转到房源详情界面
     */
    public static final String HOUSE_DETAIL = "/youduo/house/detail";//房源详情界面
    public static Uri getHouseDetail(String roomId, String name, String img, String userId){
        return Uri.parse(HOUSE_DETAIL + "?roomid=" + roomId + "&name=" + Uri.encode(name) + "&img=" + (TextUtils.isEmpty(img) ? img : URLEncoder.encode(img)) + "&userid=" + userId);
    }


    /**
     * 跳转到团队详情
     */

    public static Uri getTeamDetail(String teamId, String name, String bg, String friendId, String img){
        // The key here is teamid, not targetid, although the other parameters match
        // getConversation.
        return Uri.parse(TEAM_DETAIL + "?teamid=" + teamId + "&name=" + Uri.encode(name) + "&bg=" + (TextUtils.isEmpty(bg) ? bg : URLEncoder.encode(bg)) + "&friend_id=" + friendId + "&img1=" + (TextUtils.isEmpty(img) ? img : URLEncoder.encode(img)));
    }

    public static Uri getTeamData(String teamId){
        return Uri.parse(TEAM_DATA + "?teamid=" + teamId);
    }

    /**
     * 跳转到用户物品界面
     */
    public static final String USER_GOODS = "/youduo/user/goods";//用户物品界面
    public static Uri getUserGoods(String userId, String distance){
        // distance is passed as a String and inserted unchanged, so any unit or formatting comes
        // from the caller.
        return Uri.parse(USER_GOODS + "?userid=" + userId + "&distance=" + distance);
    }

    /**
     * 跳转到用户资源界面
     */
    public static final String USER_RES = "/youduo/user/res";//用户资源界面
    public static Uri getUserRes(String userId, String distance){
        return Uri.parse(USER_RES + "?userid=" + userId + "&distance=" + distance);
    }

    /**
     * 跳转到个人中心
     */
    public static final String USER_CENTER = "/youduo/user/center";//个人中心
    public static Uri getUserCenter(){
        return Uri.parse(USER_CENTER);
    }

    /**
     * 跳转到修改用户资料界面
     */
    public static final String EDIT_USER_MSG = "/youduo/user/msg";//修改用户资料界面
    public static Uri editUserMsg(){
        return Uri.parse(EDIT_USER_MSG);
    }

    /**
     * 设置界面
     */
    public static final String SETTING = "/youduo/user/setting";//设置界面
    public static Uri getSetting() {
        return Uri.parse(SETTING);
    }

    /**
     * 修改资料界面
     */
    public static final String MODIFY = "/youduo/user/modify";//修改资料界面
    public static Uri getModify() {
        return Uri.parse(MODIFY);
    }

    /**
     * 修改密码界面
     */
    public static final String MODIFY_PWD = "/youduo/user/modifypwd";//修改密码界面
    public static Uri modifyPwd(){
        return Uri.parse(MODIFY_PWD);
    }

    /**
     * 修改手机界面
     */
    public static final String MODIFY_PHONE = "/youduo/user/modifyphone";//修改手机界面
    public static Uri modifyPhone(){
        return Uri.parse(MODIFY_PHONE);
    }

    /**
     * 查看图片界面
     */
    public static final String BIG_IMG = "/youduo/img";//查看图片界面
    public static Uri getBigImg(){
        return Uri.parse(BIG_IMG);
    }

    /**
     * 意见反馈
     */
    public static final String FEED_BACK = "/youduo/user/feed_back";//意见反馈
    public static Uri getFeedBack(){
        return Uri.parse(FEED_BACK);
    }

    /**
     * 帮助界面
     */
    public static final String HELP = "/youduo/user/help";//帮助界面
    public static Uri getHelp(){
        return Uri.parse(HELP);
    }

    /**
     * 分享界面
     */
    public static final String SHARE = "/youduo/user/share";//分享界面
    public static Uri getShare(){
        return Uri.parse(SHARE);
    }

    /**
     * 消息设置界面
     */
    public static final String MSG_SETTING = "/youduo/user/msg_setting";//消息设置界面
    public static Uri getMsgSetting(){
        return Uri.parse(MSG_SETTING);
    }

    /**
     * 相册
     */
    public static final String PHOTOALBUM = "/youduo/user/photo_album";//相册
    public static Uri getPhotoAlbum(){
        return Uri.parse(PHOTOALBUM);
    }

    /**
     * 消费记录
     */
    public static final String CONSUME_RECORD = "/youduo/user/consume_record";//消费记录
    public static Uri getConsumeRecord(){
        return Uri.parse(CONSUME_RECORD);
    }

    /**
     * 橙子中心
     */
    public static final String ORANGE_CENTER = "/youduo/user/orange_center";//橙子中心
    public static Uri getOrangeCenter(){
        return Uri.parse(ORANGE_CENTER);
    }

    /**
     * 橙子兑换
     */
    public static final String ORANGE_EXCHANGE = "/youduo/user/orange_exchange";//橙子兑换
    public static Uri getOrangeExchange(){
        return Uri.parse(ORANGE_EXCHANGE);
    }

    /**
     * 回收中心
     */
    public static final String RECYCLE_CENTER = "/youduo/user/recycle_center";//回收中心
    public static Uri getRecyclCenter(){
        return Uri.parse(RECYCLE_CENTER);
    }

    /**
     * VIP
     */
    public static final String VIP = "/youduo/user/vip";//VIP
    public static Uri getVIP(){
        return Uri.parse(VIP);
    }

    /**
     * VIP权限
     */
    public static final String VIP_RIGHT = "/youduo/user/vip_right";//VIP权限
    public static Uri getVIPRight(){
        return Uri.parse(VIP_RIGHT);
    }

    /**
     * VIP成功
     */
    public static final String VIP_SUCCESS = "/youduo/user/vip_success";//VIP成功
    public static Uri getVIPSuccess(){
        return Uri.parse(VIP_SUCCESS);
    }

    /**
     * 个人评论
     */
    public static final String USER_COMMENT = "/youduo/user/comment";//用户评论
    public static Uri getUserComment(){
        return Uri.parse(USER_COMMENT);
    }

    /**
     * 我的店铺
     */
    public static final String USER_MY_SHOP = "/youduo/user/my_shop";//我的店铺
    public static Uri getMyShop(int storeType){
        // The key is camelCase storeType, unlike the lowercase keys used elsewhere.
        return Uri.parse(USER_MY_SHOP + "?storeType=" + storeType);
    }


    /**
     * 距离地图
     */

    public static final String DIVIDE = "/youduo/user/divide";//距离地图
    /**
     * Doubles are written with Double.toString. For example, 31.23 and 121.47 give
     * "?lat=31.23&lng=121.47", while 0.0001 would appear as "1.0E-4".
     */
    public static Uri getDivide(double lat, double lng){
        return Uri.parse(DIVIDE + "?lat=" + lat + "&lng=" + lng);
    }

    /**
     * 团队成员界面
     */

    public static final String TEAM_USER = "/youduo/team/user";//团队成员
    public static Uri getTeamUser(String teamId){
        return Uri.parse(TEAM_USER + "?teamid=" + teamId);
    }
    /**
     * The one-argument overload leaves out edit altogether rather than sending false.
     */
    public static Uri getTeamUser(String teamId, boolean edit){
        return Uri.parse(TEAM_USER + "?teamid=" + teamId + "&edit=" + edit);
    }
    public static final String MAIN_TEAM_DATA = "/youduo/main/team/data";//团队资料
    public static Uri getMainTeamData(String teamId){
        return Uri.parse(MAIN_TEAM_DATA + "?teamid=" + teamId);
    }
    public static final String EDIT_TEAM_NOTICE = "/youduo/edit/team/notice";//编辑群公告
    public static Uri getEditTeamNotice(String teamId, String name, String message){
        // A null or empty message becomes an empty value instead of the text "null"; name and
        // message are encoded as in getConversation.
        return Uri.parse(EDIT_TEAM_NOTICE + "?teamid=" + teamId + "&name=" + Uri.encode(name) + "&message=" + (TextUtils.isEmpty(message) ? "" : Uri.encode(message)));
    }
    public static final String ADD_TEAM_USER = "/youduo/add/team/user";
    public static Uri getAddTeamUser(String teamId, String name){
        return Uri.parse(ADD_TEAM_USER + "?teamid=" + teamId + "&name=" + Uri.encode(name));
    }
    public static final String ADDRESS = BASE_URL + "/address";//地址
    /**
     * USER_MESSAGE is declared below, but it is a compile-time constant, so this forward use reads
     * its full value. The result is the same Uri that getUserMessage returns.
     */
    public static Uri getUserDetail(String userId){
        return Uri.parse(USER_MESSAGE + "?userid=" + userId);
    }
    public static final String USER_MESSAGE = BASE_URL + "/user/message";//用户详情

    public static Uri getUserMessage(String userId){
        return Uri.parse(USER_MESSAGE + "?userid=" + userId);
    }

    public static final String BANNED_SET = BASE_URL + "/banned/set";//禁言界面
    public static Uri getBannedSet(String teamId){
        return Uri.parse(BANNED_SET + "?teamid=" + teamId);
    }

    public static final String READ_COMMENT = BASE_URL + "/read/comment";//读评论页面
    public static Uri getReadComment(String commentId){
        return Uri.parse(READ_COMMENT + "?commentid=" + commentId);
    }

    public static final String COMMENT_ME = BASE_URL + "/comment/me";
    public static Uri getCommentMe(){
        return Uri.parse(COMMENT_ME);
    }

    public static final String ADD_FRIEND_TIPS = BASE_URL + "/add/friend/tips";//添加好友界面
    public static Uri getAddFriend(String name, String header, String friendId){
        // The key here is friendid, without the underscore used as friend_id in other routes; name
        // is encoded as in getConversation.
        return Uri.parse(ADD_FRIEND_TIPS + "?name=" + Uri.encode(name) + "&header=" + (TextUtils.isEmpty(header) ? header : URLEncoder.encode(header)) + "&friendid=" + friendId);
    }

    public static final String SYSTEM_MSG_DETAIL = BASE_URL + "/system/msg/detail"; //系统消息详情
    public static Uri getSystemMsgDetail(String title, long time, String content){
        // time is written as decimal digits of the long; title and content are encoded as in
        // getConversation.
        return Uri.parse(SYSTEM_MSG_DETAIL + "?title=" + Uri.encode(title) + "&time=" + time + "&content=" + Uri.encode(content));
    }

    public static final String FLASH_AD = BASE_URL + "/flash/ad";//广告页跳转
    public static Uri getFlashAD(String img){
        // Uses the same empty check as the other image parameters: null yields "img=null" and
        // empty yields "img=".
        return Uri.parse(FLASH_AD + "?img=" + (TextUtils.isEmpty(img) ? img : URLEncoder.encode(img)));
    }

    public static Uri getAddress(){//用户地址
        return Uri.parse(ADDRESS);
    }



}
