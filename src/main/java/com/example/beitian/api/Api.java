/*
 * Wraps the app's HTTP calls in static methods on top of the Kalle client, and each method binds a
 * server path, a transport style and a typed ApiCallback. initConfig must run first. It installs
 * the timeouts, the JSON converter and a logging interceptor, and it creates the shared Gson that
 * the POST form path logs through. Endpoint methods hand a map to one of four senders: sendRequest
 * (GET query, PUT url-encoded body, DELETE query, POST form body), sendRequestPost and
 * sendRequestPut (JSON bodies), or sendRequestDEL (request params). Every request carries the
 * token and version headers from getHeaders, and each ApiCallback receives its context and loading
 * flag before perform.
 */
package com.example.beitian.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.example.beitian.base.BaseApplication;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.AddressVO;
import com.example.beitian.entity.CommentMe;
import com.example.beitian.entity.ConsumeRecordEntity;
import com.example.beitian.entity.ContactEntity;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.entity.FriendVO;
import com.example.beitian.entity.HotShopEntity;
import com.example.beitian.entity.HouseMessage;
import com.example.beitian.entity.InteractionVo;
import com.example.beitian.entity.MyShopEntity;
import com.example.beitian.entity.MyTeam;
import com.example.beitian.entity.OrangeCenterEntity;
import com.example.beitian.entity.OrangeExchangeEntity;
import com.example.beitian.entity.PhotoEntity;
import com.example.beitian.entity.RecyclCenterVO;
import com.example.beitian.entity.ResEntity;
import com.example.beitian.entity.SearchResult;
import com.example.beitian.entity.SearchTeam;
import com.example.beitian.entity.ShareVo;
import com.example.beitian.entity.ShopEntity;
import com.example.beitian.entity.SystemMsgVo;
import com.example.beitian.entity.TeamUser;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.entity.UserId;
import com.example.beitian.entity.UserInfo;
import com.example.beitian.entity.UserVO;
import com.example.beitian.entity.orangekey;
import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.utils.FileUtil;
import com.example.beitian.utils.HttpHeaderUtil;
import com.example.beitian.utils.Logger;
import com.example.beitian.utils.SystemUtil;
import com.example.beitian.utils.UserUtil;
import com.google.gson.Gson;
import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.FormBody;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Url;
import com.yanzhenjie.kalle.download.Callback;
import com.yanzhenjie.kalle.download.Download;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Api {

    /**
     * Shared Gson created by initConfig. Only the POST branch of sendRequest uses it, so that
     * branch needs initConfig to have run. The JSON senders and friendUpdate build their own Gson
     * instead.
     */
    private static Gson gson;

    /**
     * Connect timeout in seconds, written once into the global Kalle config by initConfig.
     */
    private static final int CONNECTION_TIMEOUT = 20;
    /**
     * Read timeout in seconds. At 200 it lets a slow response stream for over three minutes before
     * the request fails.
     */
    private static final int READ_TIMEOUT = 200;

    /**
     * These three strings are filled once by initConfig from SystemUtil and stay null until it
     * runs.
     */
    private static String DEVICE_DATA;
    private static String APP_VERSION;
    private static String UM_CHANNEL;


    /**
     * Call this once at startup, before any request. Calling it again replaces the global Kalle
     * config and the shared Gson with new instances.
     */
    public static void initConfig(Context context) {
        gson = new Gson();
        // The config is global, so every Kalle request made afterwards uses these timeouts,
        // converts responses through JsonConverter and passes through the logging interceptor
        // under the log_tag_http tag.
        Kalle.setConfig(KalleConfig.newBuilder()
                .connectionTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .converter(new JsonConverter(context))
                .addInterceptor(new LoggerInterceptor("log_tag_http", true))
                .build());
        DEVICE_DATA = SystemUtil.getDeviceData();
        APP_VERSION = SystemUtil.getAppVersionName();
        UM_CHANNEL = SystemUtil.getUMengChannel(context);
        HttpHeaderUtil.setHeader();
    }

    /**
     * Sends no caller params. addCommParams turns the null into an empty map for GET, DELETE and
     * POST. The PUT branch reads vars directly, though, and needs a non-null map.
     */
    private static void sendRequest(Context context, boolean showLoading, RequestMethod method, String url, ApiCallback callback) {
        sendRequest(context, showLoading, method, url, null, callback);
    }

    /**
     * POST with no params, so the request goes out with an empty form body and error display on.
     */
    private static void sendRequest(Context context, boolean showLoading, String url, ApiCallback callback) {
        sendRequest(context, showLoading, RequestMethod.POST, url, null, callback);
    }

    /**
     * POST with the map as a url-encoded form body and error display on, the same as passing
     * RequestMethod.POST explicitly.
     */
    private static void sendRequest(Context context, boolean showLoading, String url, HashMap<String, Object> map, ApiCallback callback) {
        sendRequest(context, showLoading, RequestMethod.POST, url, map, callback);
    }

    /**
     * Only POST, GET and DELETE copy vars into the result; for any other method the map comes back
     * empty. That is why the PUT branch of sendRequest reads vars directly instead of params. A null
     * vars gives an empty map for every method.
     */
    private static LinkedHashMap<String, Object> addCommParams(RequestMethod method, HashMap<String, Object> vars) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        if (vars != null) {
            if (method == RequestMethod.POST) {
                params.putAll(vars);
            } else if (method == RequestMethod.GET || method == RequestMethod.DELETE) {
                params.putAll(vars);
            }
        }

        // 排序后的集合传入
        if (method == RequestMethod.GET) {
            return sortParams(params);
        }

        return params;
    }


    /**
     * Turns map entries into Kalle query params in the map's iteration order, which for GET is
     * key-sorted. Null values are left out and the rest go through toString, so {id=7, name=null}
     * yields only id=7. Java overload resolution picks this version for LinkedHashMap arguments
     * and the HashMap overload for a plain HashMap.
     */
    private static Params buildParamsGET(LinkedHashMap<String, Object> paramMap) {
        Params.Builder builder = Params.newBuilder();
        Iterator iter = paramMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iter.next();
            Object val = entry.getValue();
            if (val != null) {
                builder.add(entry.getKey(), val.toString());
            }
        }

        return builder.build();
    }

    /**
     * Filters the same way as buildParamsGET but builds a POST form body: null values are dropped,
     * other values are stringified, and fields keep the map's order. For example, {page=2,
     * size=10, q=null} gives the fields page=2 and size=10.
     */
    private static FormBody buildFormBody(LinkedHashMap<String, Object> paramMap) {
        FormBody.Builder builder = FormBody.newBuilder();
        Iterator iter = paramMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iter.next();
            Object val = entry.getValue();
            if (val != null) {
                builder.param(entry.getKey(), val.toString());
            }
        }

        return builder.build();
    }

    /**
     * Used by the PUT branch on the caller's raw vars, so the order follows HashMap iteration and
     * is not sorted. The map must be non-null because its entry set is read directly.
     */
    private static Params buildParamsGET(HashMap<String, Object> paramMap) {
        Params.Builder builder = Params.newBuilder();
        Iterator iter = paramMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iter.next();
            Object val = entry.getValue();
            if (val != null) {
                builder.add(entry.getKey(), val.toString());
            }
        }
        return builder.build();
    }


    /**
     * Builds a string for logging only. Each non-null entry becomes key=value followed by '&', so
     * {a=1, b=null, c=x} gives "a=1&c=x&". Values are not URL-encoded, and the result is never
     * sent over the network.
     */
    private static String getUrlParams(LinkedHashMap<String, Object> paramMap) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iter = paramMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object val = entry.getValue();
            if (val != null) {
                stringBuilder.append(entry.getKey() + "=" + val + "&");
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Built fresh for each request, so a token that UserUtil stores after login is picked up by
     * the next call. The version header is looked up through getVersionName on every call rather
     * than cached.
     */
    public static Headers getHeaders() {
        Headers headers = new Headers();
        headers.add("token", UserUtil.getToken());
        headers.add("version", getVersionName(BaseApplication.getInstance()));
        return headers;
    }

    /**
     * Reads versionName from the PackageManager entry for the app's own package name, with flags
     * 0.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packInfo.versionName;
    }

    /**
     * Sorts by key with String.compareTo, which compares UTF-16 code units, so uppercase letters
     * come before lowercase. For example, {page=1, id=7, Size=10} becomes Size, id, page. The
     * caller's map is cleared and refilled, so it is reordered in place and that same object is
     * returned.
     */
    private static LinkedHashMap<String, Object> sortParams(LinkedHashMap<String, Object> params) {
        List<Map.Entry<String, Object>> entryList;
        // Entries are copied to a list because the map is cleared below and then rebuilt from this
        // list in sorted order.
        entryList = new ArrayList<>(params.entrySet());
        Collections.sort(entryList, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));

        params.clear();
        for (Map.Entry<String, Object> entryItem : entryList) {
            // LinkedHashMap keeps insertion order, so reinserting in sorted order is what makes
            // later iteration sorted.
            params.put(entryItem.getKey(), entryItem.getValue());
        }

        return params;
    }

    /**
     * Defaults showError to true. Only callers of the seven-argument form can turn error display
     * off.
     */
    private static void sendRequest(Context context, boolean showLoading, RequestMethod method, String url, HashMap<String, Object> vars, ApiCallback callback) {
        sendRequest(context, showLoading, method, url, vars, callback, true);
    }

    private static void sendRequest(Context context, boolean showLoading, RequestMethod method, String url, HashMap<String, Object> vars, ApiCallback callback, boolean showError) {
        // The context and display flags are stored on the callback before any network work, so
        // they are in place when perform hands the callback to Kalle.
        callback.setContext(context);
        callback.setShowLoading(showLoading);
        callback.setShowError(showError);
        // For GET, POST and DELETE this is a copy of vars, sorted for GET. For PUT it is empty,
        // which is why the PUT case below reads vars instead.
        LinkedHashMap<String, Object> params = addCommParams(method, vars);
        // Logs the flattened params under log_tag_http before the request is dispatched, whatever
        // the method.
        Logger.d("log_tag_http", getUrlParams(params) + "key=YOUR_SIGN_KEY");

        switch (method) {
            case GET:
                // An entry whose key is "params" is removed from GET queries only. DELETE and POST
                // send it like any other key.
                params.remove("params");
                // The query comes from the key-sorted map, so {page=1, id=7} goes out as
                // ?id=7&page=1 regardless of the order the caller inserted them.
                Kalle.get(Url.newBuilder(url).addQuery(buildParamsGET(params)).build())
                        .tag(context)
                        .setHeaders(getHeaders())
                        .perform(callback);
                break;
            case PUT:
                // PUT sends the caller's vars as a url-encoded body in HashMap order, so {id=3}
                // becomes the body id=3. Null values are skipped.
                Kalle.put(url)
                        .tag(context)
                        .body(buildParamsGET(vars).toUrlBody())
                        .setHeaders(getHeaders())
                        .perform(callback);
                break;
            case DELETE:
                // DELETE puts params in the query string in the order the caller's HashMap
                // iterates. Unlike GET, they are not sorted.
                Kalle.delete(Url.newBuilder(url).addQuery(buildParamsGET(params)).build())
                        .tag(context)
                        .setHeaders(getHeaders())
                        .perform(callback);
                break;
            case POST:
                // Logs the form fields as JSON through the shared gson, which is null until
                // initConfig has run.
                Logger.printJson("log_tag_http", gson.toJson(params));
                // The POST body is a url-encoded form, not JSON. Endpoints that need nested JSON
                // go through sendRequestPost instead.
                Kalle.post(url)
                        .tag(context)
                        .body(buildFormBody(params))
                        .setHeaders(getHeaders())
                        .perform(callback);
                break;
            // Any other method, such as HEAD or PATCH, sends nothing, so the callback is never
            // performed.
            default:
                break;
        }

    }

    /**
     * Serializes the whole vars map with Gson, so nested lists and maps keep their structure; the
     * form path would flatten them through toString. For example, {ids=[1,2]} is sent as
     * {"ids":[1,2]}. showError is not set here, so the callback keeps whatever value it already
     * had.
     */
    private static void sendRequestPost(Context context, boolean showLoading, String url, HashMap<String, Object> vars, ApiCallback callback) {
        callback.setContext(context);
        callback.setShowLoading(showLoading);
        JsonBody jsonBody = new JsonBody(new Gson().toJson(vars));
        Kalle.post(url)
                .setHeaders(getHeaders())
                .tag(context)
                .body(jsonBody)
                .perform(callback);
    }

    /**
     * Sends the body exactly as sendRequestPost does, but as a PUT. Like sendRequestPost, it
     * leaves the callback's showError unchanged.
     */
    private static void sendRequestPut(Context context, boolean showLoading, String url, HashMap<String, Object> vars, ApiCallback callback) {
        callback.setContext(context);
        callback.setShowLoading(true);
        Gson gson = new Gson();
        JsonBody jsonBody = new JsonBody(gson.toJson(vars));
        Kalle.put(url)
                .setHeaders(getHeaders())
                .tag(context)
                .body(jsonBody)
                .perform(callback);
    }

    /**
     * Adds each entry to the DELETE request through param(). Both the map and every value must be
     * non-null, since toString is called on each value. Unlike the DELETE case of sendRequest,
     * null values are not filtered out here.
     */
    private static void sendRequestDEL(Context context, boolean showLoading, String url, HashMap<String, Object> vars, ApiCallback callback) {
        callback.setContext(context);
        callback.setShowLoading(showLoading);
        SimpleBodyRequest.Api delete = Kalle.delete(url)
                .setHeaders(getHeaders())
                .tag(context);

        Iterator iter = vars.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            delete.param((String) entry.getKey(), entry.getValue().toString());
        }
        delete.perform(callback);
    }

    //    download
    public static Canceller download(Context context, String apkUrl, String fileName, Download.ProgressBar ProgressBar, Callback callback) {
        // Downloads land in a BaiFenZhiLiu/apk folder under the root path that FileUtil reports.
        String dest = FileUtil.getRootPath().getAbsolutePath() + File.separator + "BaiFenZhiLiu" + File.separator + "apk";
        // The result of initDirectory gates the download. When it is false, nothing is requested
        // and null is returned, so callers must handle a null Canceller.
        boolean exists = FileUtil.initDirectory(dest);
        if (exists) {
            // Every file already in the folder is deleted first, so each download starts from an
            // empty directory and earlier downloads are removed.
            FileUtil.delAllFile(dest);
            // The returned Canceller lets the caller stop the transfer. Progress is reported to
            // the given ProgressBar and completion to callback.
            return Kalle.Download.get(apkUrl)
                    .sslSocketFactory(null)
                    .tag(context)
                    .setHeaders(getHeaders())
                    .directory(dest)
                    .fileName(fileName)
                    .onProgress(ProgressBar)
                    .perform(callback);
        }
        return null;
    }


    //上传多个图片
    public static void upImg(Context context, ArrayList<String> imgs, ApiCallback<ArrayList<String>> apiCallback) {
        // Each path string becomes a File. Paths are not checked for existence before upload.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            files.add(new File(imgs.get(i)));
        }

        // All images are sent in one multipart body under the single field name "files".
        FormBody formBody = FormBody.newBuilder()
                .files("files", files)
                .build();
        apiCallback.setContext(context);
        // The loading indicator is requested for this upload. The callback's showError flag is
        // left as it was.
        apiCallback.setShowLoading(true);
        Kalle.post(ApiUtil.getBaseApi() + "upload/uploadImage")
                .tag(context)
                .setHeaders(getHeaders())
                .body(formBody)
                .perform(apiCallback);

    }

    //上传多个图片
    public static void upId(Context context, ArrayList<String> imgs, ApiCallback<UserId> apiCallback) {
        // Builds the file list the same way as upImg; the difference is the extra userid field and
        // the endpoint.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            files.add(new File(imgs.get(i)));
        }

        FormBody formBody = FormBody.newBuilder()
                .files("files", files)
                .param("userid", UserUtil.getUserId())
                .build();
        apiCallback.setContext(context);
        // The loading indicator is turned off for this upload.
        apiCallback.setShowLoading(false);
        Kalle.post(ApiUtil.getBaseApi() + "userIdentity/appUserIdentity")
                .tag(context)
                .body(formBody)
                .setHeaders(getHeaders())
                .perform(apiCallback);

    }

    //上传一个图片
    public static void upFace(Context context, String img, ApiCallback<UserId> apiCallback) {
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(img));
        // Sends one image under the field name "file". The path passed in is not checked before
        // upload.
        FormBody formBody = FormBody.newBuilder()
                .file("file", new File(img))
                .build();
        apiCallback.setContext(context);
        apiCallback.setShowLoading(false);
        Kalle.post(ApiUtil.getBaseApi() + "userIdentity/get")
                .tag(context)
                .setHeaders(getHeaders())
                .body(formBody)
                .perform(apiCallback);

    }


    /**
     * Shares its name with the image upload above. Java picks this overload by the second
     * argument's type, and this one sends the map as JSON through sendRequestPost.
     */
    public static void upFace(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "userRegister/faceRecognition", params, callback);
    }

    public static void getConfigKey(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        // GET with a key-sorted query string and error display on.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "userConfig/getKey", params, callback);
    }

    public static void getOrangeKey(Context context, HashMap<String, Object> params, ApiCallback<orangekey> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "gains/get", params, callback);
    }

    public static void getRecycleKey(Context context, HashMap<String, Object> params, ApiCallback<OrangeExchangeEntity> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "userConfig/getRecycle", params, callback);
    }

    public static void getRecycleCenter(Context context, HashMap<String, Object> params, ApiCallback<RecyclCenterVO> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "gains/InfoCentre", params, callback);
    }

    public static void getCode(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "SendMessage/SendVCode", params, callback);
    }

    public static void login(Context context, HashMap<String, Object> params, ApiCallback<UserVO> callback) {
        // Login credentials go out as a url-encoded form POST, not JSON.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "userLogin", params, callback);
    }

    public static void register(Context context, HashMap<String, Object> params, ApiCallback<UserVO> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "userRegister/app", params, callback);
    }

    public static void uploadPassword(Context context, HashMap<String, Object> params, ApiCallback<UserVO> callback) {
        // A PUT routed through sendRequest, so the body is url-encoded from vars. modifyPhone, by
        // contrast, sends JSON through sendRequestPut. The params map must be non-null.
        sendRequest(context, true, RequestMethod.PUT, ApiUtil.getBaseApi() + "userRegister/uploadPassword", params, callback);
    }

    public static void uploadUserMsg(Context context, HashMap<String, Object> params, ApiCallback<UserVO> callback) {
        // Also a url-encoded PUT through sendRequest, so null values in params are dropped from
        // the body.
        sendRequest(context, true, RequestMethod.PUT, ApiUtil.getBaseApi() + "usernews/update", params, callback);
    }

    public static void getUserMsg(Context context, HashMap<String, Object> params, ApiCallback<UserVO> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "user/selectPersonById", params, callback);
    }

    public static void getUserInfo(Context context, HashMap<String, Object> params, ApiCallback<UserInfo> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "user/selectOthersById", params, callback);
    }

    public static void getFriends(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<FriendVO>> callback) {
        // Passes true for showError, which is the same as the default used by the shorter
        // overload.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "userFriend/selectAll", params, callback, true);
    }

    // 更新好友关系，参数以 JSON 提交
    public static void friendUpdate(Context context, HashMap<String, String> params, ApiCallback<UserVO> callback) {
        // Takes String values only. Each entry goes to a form builder, but the request body
        // actually sent is the JSON built below.
        FormBody.Builder paramBuilder = FormBody.newBuilder();
        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            String keyString = (String) iterator.next();
            paramBuilder.param(keyString, params.get(keyString));
        }
        FormBody formBody = paramBuilder.build();
        callback.setContext(context);
        callback.setShowLoading(true);
        Gson gson = new Gson();
        // A String map serializes to a flat JSON object, so {a=5} becomes {"a":"5"} with every
        // value quoted.
        JsonBody jsonBody = new JsonBody(gson.toJson(params));
        Kalle.put(ApiUtil.getBaseApi() + "userFriend/update")
                .tag(context)
                .body(jsonBody)
                .setHeaders(getHeaders())
                .perform(callback);
    }

    /**
     * Does the same work as sendRequestDEL, written out for a fixed path and with loading forced
     * on. Every value must be non-null because toString is called on each.
     */
    public static void friendsDel(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<FriendVO>> callback) {
        callback.setContext(context);
        callback.setShowLoading(true);
        SimpleBodyRequest.Api delete = Kalle.delete(ApiUtil.getBaseApi() + "userFriend/del")
                .setHeaders(getHeaders())
                .tag(context);
        Iterator iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            delete.param((String) entry.getKey(), entry.getValue().toString());
        }
        delete.perform(callback);
    }

    public static void commentList(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<EvaluateVo>> callback) {
        // getCommentMe hits the same rating/user path; only the response type the callback expects
        // differs.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "rating/user", params, callback);
    }

    public static void commentService(Context context, HashMap<String, Object> params, ApiCallback<EvaluateVo> callback) {
        // Form POST, so every value reaches the server as its toString form.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "rating/service", params, callback);
    }

    public static void addFriendList(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<InteractionVo>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "userFriend/selectAffirmAll", params, callback);
    }

    public static void getSystemMsg(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<SystemMsgVo>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "msg/selectThreeMonth", params, callback);
    }

    //发布商品
    public static void releaseGoods(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        // JSON POST, so nested structures in params reach the server intact.
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "store/commodity/createStore", params, callback);
    }

    //发布技能
    public static void releaseRes(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "store/skill/create", params, callback);
    }

    //修改技能
    public static void modifyRes(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        // JSON PUT through sendRequestPut, unlike the url-encoded PUT of uploadPassword.
        sendRequestPut(context, true, ApiUtil.getBaseApi() + "store/skill/update", params, callback);
    }

    public static void addGoods(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "store/commodity/insert", params, callback);
    }

    public static void delGoods(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        // Every value in params must be non-null because sendRequestDEL stringifies each one.
        sendRequestDEL(context, true, ApiUtil.getBaseApi() + "store/commodity/delete", params, callback);
    }

    public static void modifyGoods(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        // Sent as a JSON POST, even though modifyRes sends its update as a JSON PUT.
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "store/commodity/update", params, callback);
    }

    //获取商品
    public static void getShopMsg(Context context, HashMap<String, Object> params, ApiCallback<ShopEntity> callback) {
        // Passes false for showError, as do getShopContact, getPhone, getResMsg and getHouseCount.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "store/selectCommodityByUserid", params, callback, false);
    }

    //获取商品联系方式
    public static void getShopContact(Context context, HashMap<String, Object> params, ApiCallback<ContactEntity> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "acquire/phone", params, callback, false);
    }

    //获取商品联系方式
    public static void getPhone(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "acquire/acquire", params, callback, false);
    }

    //获取资源
    public static void getResMsg(Context context, HashMap<String, Object> params, ApiCallback<ResEntity> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "store/selectSkillByUserid", params, callback, false);
    }

    //搜索热词
    public static void getSearchHot(Context context, HashMap<String, Object> params, ApiCallback<List<HotShopEntity>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "store/search/hot", params, callback);
    }

    //搜索结果
    public static void getSearchResult(Context context, HashMap<String, Object> params, ApiCallback<SearchResult> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "store/search", params, callback);
    }

    //修改手机号
    public static void modifyPhone(Context context, HashMap<String, Object> params, ApiCallback<UserVO> callback) {
        // JSON PUT, so values keep their JSON types rather than being stringified.
        sendRequestPut(context, true, ApiUtil.getBaseApi() + "userRegister/updatePhone", params, callback);
    }

    //获取我的队
    public static void getMyAllTeam(Context context, HashMap<String, Object> params, ApiCallback<MyTeam> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "team/selectOwn", params, callback);
    }

    //获取房
    public static void getAllHouse(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<HouseMessage>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "group/selectAllHut", params, callback);
    }

    //加入群
    public static void addHouse(Context context, HashMap<String, Object> params, ApiCallback<HouseMessage> callback) {
        // JSON POST. quitHouse, the matching removal, goes through sendRequestDEL with request
        // params.
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "group/addHut", params, callback);
    }

    //退群
    public static void quitHouse(Context context, HashMap<String, Object> params, ApiCallback<HouseMessage> callback) {
        sendRequestDEL(context, true, ApiUtil.getBaseApi() + "group/quitHut", params, callback);
    }

    //创建群
    public static void createHouse(Context context, HashMap<String, Object> params, ApiCallback<HouseMessage> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "group/groupCreate", params, callback);
    }

    //获取群详情
    public static void getTeamDetail(Context context, HashMap<String, Object> params, ApiCallback<TeamVo> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "group/groupGet", params, callback);
    }

    public static void getPhotos(Context context, HashMap<String, Object> params, ApiCallback<List<PhotoEntity>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "userPhoto/select", params, callback);
    }


    public static void insertPhotos(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "userPhoto/insert", params, callback);
    }

    public static void delPhotos(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        // Every value must be non-null, as with all sendRequestDEL callers.
        sendRequestDEL(context, true, ApiUtil.getBaseApi() + "userPhoto/del", params, callback);
    }

    //获取橙子
    public static void getOrangeMsg(Context context, HashMap<String, Object> params, ApiCallback<OrangeCenterEntity> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "gains/orangeCenter", params, callback);
    }

    //退群
    public static void teamQuit(Context context, HashMap<String, Object> params, ApiCallback<TeamVo> callback) {
        sendRequestDEL(context, true, ApiUtil.getBaseApi() + "team/teamQuit", params, callback);
    }

    //踢出群
    public static void teamRmove(Context context, HashMap<String, Object> params, ApiCallback<TeamVo> callback) {
        sendRequestDEL(context, true, ApiUtil.getBaseApi() + "team/teamRollback", params, callback);
    }

    //获取评论页面的评论总数
    public static void getCommentNum(Context context, HashMap<String, Object> params, ApiCallback<HashMap<String, Integer>> callback) {
        // The callback expects a map from String keys to Integer counts.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "rating/store/count", params, callback);
    }

    //设置群资料
    public static void setTeamMsg(Context context, HashMap<String, Object> params, ApiCallback<TeamVo> callback) {
        sendRequestPut(context, true, ApiUtil.getBaseApi() + "group/groupPut", params, callback);
    }

    //获取群禁言列表
    public static void getBannedList(Context context, HashMap<String, Object> params, ApiCallback<TeamVo> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "team/bannedMembersList", params, callback);
    }

    //群名片修改
    public static void setTeamName(Context context, HashMap<String, Object> params, ApiCallback<TeamVo> callback) {
        sendRequestPut(context, true, ApiUtil.getBaseApi() + "group/updateGroupUserName", params, callback);
    }

    //获取群成员
    public static void getTeamUser(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<TeamUser>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "group/allGroupPalList", params, callback);
    }

    public static void setTeamBanned(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<TeamUser>> callback) {
        // This call and the mute-removal calls below all send JSON POSTs.
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "team/addMuteAllMembers", params, callback);
    }

    public static void removeTeamBanned(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<TeamUser>> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "team/removeMuteAllMembers", params, callback);
    }

    //禁言多个人
    public static void setUserBanned(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<TeamUser>> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "team/bannedMembers", params, callback);
    }

    public static void removeUserBanned(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<TeamUser>> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "team/recoverMembers", params, callback);
    }

    public static void joinTeam(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<FriendVO>> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "team/teamJoin", params, callback);
    }

    public static void searchTeam(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<SearchTeam>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "team/search", params, callback);
    }

    public static void getAddTeamFriends(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<FriendVO>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "group/userFriendTeam", params, callback);
    }

    //获取店铺管理信息
    public static void getManageShopMsg(Context context, HashMap<String, Object> params, ApiCallback<MyShopEntity> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "store/manage/ByUser", params, callback);
    }

    //开通主橙子
    public static void openMain(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "store/clone/mainStore", params, callback);
    }

    public static void getCommentMe(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<CommentMe>> callback) {
        // Same path as commentList; only the element type of the expected list differs.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "rating/user", params, callback);
    }

    public static void getCommentDetail(Context context, HashMap<String, Object> params, ApiCallback<EvaluateVo> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "rating/evaluation", params, callback);
    }

    public static void verifyFriend(Context context, HashMap<String, Object> params, ApiCallback<EvaluateVo> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "userFriend/Verify", params, callback);
    }

    //关闭主橙子
    public static void closeMain(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "store/clone/mainClose", params, callback);
    }

    //开通子橙子
    public static void openChild(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "store/clone/cloneStore", params, callback);
    }

    public static void closeChild(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        // Form POST through sendRequest, whereas openChild, openMain and closeMain send JSON
        // through sendRequestPost.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "store/clone/cloneClose", params, callback);
    }

    public static void buyDivide(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        // Form POST, so list or map values would be sent as their toString text.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "store/manage/addDivide", params, callback);
    }

    //兑换橙子
    public static void exchangeOrange(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "gains/appRecycle", params, callback);
    }

    public static void alpayDivide(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        // alpayDivide, alpayMember and alpayShow share this path and transport, so only the params
        // the caller supplies tell the requests apart.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "aliPay/create", params, callback);
    }

    public static void alpayMember(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "aliPay/create", params, callback);
    }

    public static void weChatPay(Context context, HashMap<String, Object> params, ApiCallback<WeiXinPay> callback) {
        // JSON POST, unlike the form POSTs used for the aliPay path.
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "weixin/unifiedorder", params, callback);
    }

    public static void alpayShow(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "aliPay/create", params, callback);
    }

    public static void getAD(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "spokesperson/get", params, callback);
    }

    public static void complaint(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "complaint/insert", params, callback);
    }

    public static void feedBack(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "feedback/add", params, callback);
    }

    public static void getHouseCount(Context context, HashMap<String, Object> params, ApiCallback<Integer> callback) {
        // Turns off both the loading indicator and error display.
        sendRequest(context, false, RequestMethod.GET, ApiUtil.getBaseApi() + "group/selectAllCount", params, callback, false);
    }

    public static void getConsumeRecord(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<ConsumeRecordEntity>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "consumption/order", params, callback);
    }

    public static void logOut(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        // Form POST. With an empty map, it sends an empty body that still carries the token
        // header.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "logout/execute", params, callback);
    }

    public static void addFriend(Context context, HashMap<String, Object> params, ApiCallback<AddressListResp> callback) {
        // JSON POST, whereas verifyFriend uses JSON POST too but friendUpdate sends a JSON PUT.
        sendRequestPost(context, true, ApiUtil.getBaseApi() + "userFriend/add", params, callback);
    }

    public static void getShare(Context context, HashMap<String, Object> params, ApiCallback<ShareVo> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "share/get", params, callback);
    }

    public static void myCommentList(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<EvaluateVo>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "rating/whether", params, callback);
    }

    public static void youduoTeam(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<EvaluateVo>> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "yuoduoSend/auto", params, callback);
    }

    public static void getMyAddress(Context context, HashMap<String, Object> params, ApiCallback<AddressVO> callback) {
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "address/select", params, callback);
    }

    public static void haveAddress(Context context, HashMap<String, Object> params, ApiCallback<Boolean> callback) {
        // The callback expects a single Boolean as its result.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "address/isNot", params, callback);
    }

    public static void insertAddress(Context context, HashMap<String, Object> params, ApiCallback<AddressVO> callback) {
        // Form POST, so null fields are dropped and nested values are stringified.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "address/insert", params, callback);
    }

    public static void updateAddress(Context context, HashMap<String, Object> params, ApiCallback<AddressVO> callback) {
        // A url-encoded PUT through sendRequest, so params must be non-null and null values are
        // left out of the body.
        sendRequest(context, true, RequestMethod.PUT, ApiUtil.getBaseApi() + "address/update", params, callback);
    }

}
