/*
 * Holds the server base addresses and the endpoint paths used by the request code. Paths are
 * relative with no leading slash, while the base addresses end with a slash, so a path fits
 * directly after the address from ApiUtil.getBaseApi. Some names share one value, such as the
 * three Alipay constants, so those callers reach the same endpoint and differ only by name.
 */
package com.example.beitian.api;

/**
 * Interface fields are implicitly public static final, so every entry is a compile-time constant.
 */
public interface ApiConstant {

    //region 环境地址

    //websocket
    String SOCKET_URL = "wss://api.backend.example:8082/1.01/ws/userLocation/";

    //api地址:测试版
    String BASE_API_TEST = "https://api.backend.example/";
    //api地址:正式版
    String BASE_API_PRODUCT = "https://api.backend.example/1.01/";

    /**
     * Like the other base addresses it ends with a slash, so the relative paths below append to it
     * unchanged.
     */
    String BASE_API_DEV = "http://192.168.2.202:8081/Btfy_apps_server/";

    //endregion 环境地址

    //region 登录相关

    //主页登录
    String  LOGIN         = "userLogin";
    //主页注册
    String  REGISTER      = "userRegister/app";
    //主页登出
    String  LOG_OUT       = "logout/execute";
    // 验证码
    String SEND_CODE ="SendMessage/SendVCode";

    //三方验证码
    String GET_PHONE ="acquire/acquire";

    // 实名认证
    String UPDATA_ID ="userIdentity/appUserIdentity";

    // 重设密码
    String UPLOADPASSWORD ="userRegister/uploadPassword";

    //人脸识别
    String UPDATA_FACE ="userRegister/faceRecognition";

    // 身份验证
    String UPDATA_FACE_ID ="userIdentity/get";

    // 修改手机
    String MODIFY_PHONE ="userRegister/updatePhone";


    //endregion

    //region 图片上传

    //上传图片
    String UPDATA_IMG="upload/uploadImage";


    //endregion 图片上传

    //修改个人信息
    String UPDATA_USERMSG="usernews/update";

    //获取个人信息
    String GET_USER_MSG="user/selectPersonById";

    //意见反馈提交接口
    String FEED_BACK = "feedback/add";

    //配置key
    String CONFIG_KEY = "userConfig/getKey";

    //获取分享配置
    String GET_SHARE = "share/get";

    //定位获取群列表并查询
    String YOUDUO_TEAM = "yuoduoSend/auto";

    //region 聊天相关

    // 获取管理店铺信息
    String MANAGE_SHOP_MSG="store/manage/ByUser";
    // 添加群成员
    String TEAM_ADD_FRIENDS="group/userFriendTeam";
    // 获取系统消息
    String SYSTEM_MSG="msg/selectThreeMonth";
    //endregion 聊天相关

    //region 系统设置相关

    //获取广告
    String GET_AD="spokesperson/get";
    //消费记录
    String CONSUME_RECORD="consumption/order";
    //回收配置
    String RECYCLE_CONFIG="userConfig/getRecycle";
    //回收中心
    String RECYCLE_CENTER="gains/InfoCentre";
    //提交投诉
    String COMPLAINT="complaint/insert";
    //endregion 系统设置相关

    //region 店铺相关

    //添加好友
    String ADD_FRIEND="userFriend/add";
    //好友更新
    String FRIEND_UPDATA="userFriend/update";
    //好友列表
    String GET_FRIENDS="userFriend/selectAll";
    //好友删除
    String FRIEND_DEL="userFriend/del";
    //验证好友
    String VERIFY_FRIEND="userFriend/Verify";
    //好友申请列表
    String ADD_FRIEDN_LIST="userFriend/selectAffirmAll";
    // 商品列表
    String SHOP_MSG="store/selectCommodityByUserid";
    // 添加商品
    String ADD_GOOD="store/commodity/insert";
    // 修改商品
    String MODIFY_GOOD="store/commodity/update";
    // 删除商品
    String DEL_GOOD="store/commodity/delete";
    // 获取商家联系方式
    String SHOP_CONTACT="acquire/phone";
    // 获取个人详情
    String GET_USER_INFO="user/selectOthersById";
    // 修改收货地址
    String UPDATE_ADDRESS="address/update";

    //endregion 店铺相关

    //region 搜索相关
    // 热门搜索
    String HOT_SEARCH="store/search/hot";
    // 搜索结果
    String SEARCH_RESULT="store/search";
    // 搜索团队
    String SEARCH_TEAM="team/search";
    // 关闭主店
    String CLOSE_MAIN="store/clone/mainClose";



    //endregion

    //region 支付
    //  支付宝支付
    String ALIPAY_SHOW="aliPay/create";
    //  支付宝支付
    String ALIPAY_MEMBER="aliPay/create";
    //  支付宝支付
    String ALIPAY_DIVIDE ="aliPay/create";
    //  微信支付
    String WECHAT_PAY="weixin/unifiedorder";
    //endregion

    //region 店铺开关
    String OPEN_MAIN="store/clone/mainStore";
    /**
     * The clone-store switches mirror OPEN_MAIN and CLOSE_MAIN: the open and close paths share the
     * store/clone prefix and differ only in the last segment.
     */
    String CLOSE_CHILD="store/clone/cloneClose";
    String OPEN_CHILD="store/clone/cloneStore";

    //endregion

    //region 橙子相关
    String ORANGE_CENTER = "gains/orangeCenter"; //橙子中心
    /**
     * The key and exchange paths share the gains prefix with ORANGE_CENTER, RECYCLE_CENTER and the
     * other gains endpoints.
     */
    String ORANGE_KEY    = "gains/get";    //获取key
    String EXCHANGE_ORANGE    = "gains/appRecycle";    //橙子兑换

    //endregion

    //region 购买分成
    String BUY_DIVIDE ="store/manage/addDivide";
    //endregion

    //region 收获地址新增修改查询
    String HAVE_ADDRESS ="address/isNot";
    /**
     * Select and insert pair with UPDATE_ADDRESS, declared in the store section, all under the
     * address prefix.
     */
    String MY_ADDRESS ="address/select";
    String INSERT_ADDRESS ="address/insert";

    //endregion

    //region 获取图片列表

    String PHOTOS ="userPhoto/select";
    /**
     * Photo delete and insert share the userPhoto prefix with PHOTOS.
     */
    String DEL_PHOTOS ="userPhoto/del";
    String INSERT_PHOTOS ="userPhoto/insert";
    //endregion

    //获取技能列表
    String RES_MSG ="store/selectSkillByUserid";
    /**
     * Skill create and update sit under the store prefix, next to RES_MSG, which lists skills by
     * user id.
     */
    String RELEASE_RES ="store/skill/create";
    String MODIFY_RES ="store/skill/update";


    //发布商品
    String RELEASE_GOOD ="store/commodity/createStore";

    // 添加小屋
    String ADD_HOUSE = "group/addHut";

    // 退出小屋
    String QUIT_HOUSE = "group/quitHut";

    // 查询群聊信息
    String ALL_HOUSE = "group/selectAllHut";

    // 查询群个数
    String HOUSER_COUNT = "group/selectAllCount";

    // 创建群聊
    String CREATE_HOUSE = "group/groupCreate";

    // 获取详情页
    String GET_TEAM_DETAIL = "group/groupGet";

    // 设置群详情资料
    String SET_TEAM_MSG = "group/groupPut";

    // 设置自己群昵称
    String SET_TEAM_NAME = "group/updateGroupUserName";
    // 删除某个群成员
    String TEAM_REMOVE = "team/teamRollback";
    // 获取群用戶列表
    String GET_TEAM_USER_LIST = "group/allGroupPalList";

    //    群禁言相关接口
    //设置群禁言
    String SET_TEAM_BANNED = "team/addMuteAllMembers";
    //取消群禁言
    String REMOVE_TEAM_BANNED = "team/removeMuteAllMembers";
    //获取群禁言列表
    String GET_TEAM_BANNED_LIST = "team/bannedMembersList";
    //设置单个禁言
    String SET_USER_BANNED = "team/bannedMembers";
    //取消单个禁言
    String REMOVE_USER_BANNED = "team/recoverMembers";

    //退出群
    String TEAM_QUIT = "team/teamQuit";

    //获取我的团队
    String MY_TEAM = "team/selectOwn";

    // 加入团队
    String JOIN_TEAM = "team/teamJoin";

    // 首页--评价集合
    String COMMENT_LIST = "rating/user";
    /**
     * COMMENT_LIST and GET_COMMENT_ME hold the same path, so both names reach one endpoint;
     * COMMENT_SERVICE is a sibling under the rating prefix.
     */
    String COMMENT_SERVICE = "rating/service";
    // 评价详情展示页 -- 添加评价页面集合
    String GET_COMMENT = "rating/evaluation";
    // 查看是否已评价
    String MY_COMMENT_LIST = "rating/whether";
    // 首页--个人评价
    String GET_COMMENT_ME = "rating/user";
    // 数量条
    String COMMENT_MSG = "rating/store/count";


}
