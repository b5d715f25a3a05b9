/*
 * Base callback for Kalle requests whose body is an HttpEntity envelope. Kalle calls onStart, then
 * onResponse or onException, and subclasses receive onSuccess or onFail. getSucceed and getFailed
 * make the converter parse both sides as raw HttpEntity, and onResponse then reads the result
 * again as T through the subclass's type argument. The loading dialog, the error toast and the
 * forced logout on code 1000 are handled here, and onException routes transport errors back
 * through onResponse so both paths end the same way.
 */
package com.example.beitian.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.example.beitian.R;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.dialog.ProgressDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.DialogUtil;
import com.example.beitian.utils.Logger;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.Gson;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ApiCallback<T> extends Callback<HttpEntity<T>, HttpEntity> {

    /**
     * Used for the loading dialog and, in onException, for error strings; the no-arg constructor
     * leaves it null, so setContext must be called before a request can fail with an exception.
     */
    private Context context;
    private ProgressDialog loadingDialog;
    private boolean isShowLoading;
    /**
     * Gates only the failure toasts; onFail is called either way.
     */
    private boolean isShowError = true;

    private static Gson gson = new Gson();

    public ApiCallback() {

    }

    public ApiCallback(Context context, boolean isShowLoading) {
        this.context = context;
        this.isShowLoading = isShowLoading;
        // The dialog exists only when loading was asked for, so onStart and onResponse find it
        // null otherwise and skip it.
        if (isShowLoading){
            loadingDialog = DialogUtil.getProgressDialog(context);
        }

        isShowError = true;
    }

    @Override
    public Type getSucceed() {
        return HttpEntity.class;
    }

    @Override
    public Type getFailed() {
        return HttpEntity.class;
    }

    @Override
    public void onStart() {
        // No dialog is shown for a non-Activity context or a finishing activity; the isShowing
        // check avoids a second show after setShowLoading already showed it.
        if (context instanceof Activity && !((Activity)context).isFinishing()) {
            if (isShowLoading){
                if (loadingDialog!=null && !loadingDialog.isShowing()){
                    loadingDialog.show();
                }
            }
        }
    }

    @Override
    public void onResponse(SimpleResponse<HttpEntity<T>, HttpEntity> response) {
        // The failure path covers both a missing success entity and a parsed envelope whose
        // success flag is false; in the latter case JsonConverter has copied the code and message
        // into failed().
        if (response == null || response.succeed() == null || !response.succeed().isSuccess()){
            HttpEntity httpEntity = response.failed();
            int code = httpEntity.getCode();
            String msg = httpEntity.getMessage();
            String errorMsg = httpEntity.getErrorMsg();
            // onFail runs before the logout and the toast, so a subclass sees the failure even
            // when code 1000 then closes every activity.
            onFail(code, msg);

            //退出登录
            if (code == 1000){
                // Code 1000 finishes all activities, overwrites the stored user with an empty
                // UserVO and opens the login route.
                ActivityUtils.finishAllActivities();
                UserUtil.saveUser(new UserVO());
                ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
            }


            // The server message is preferred; an empty one falls back to the generic
            // network-error string.
            if (!TextUtils.isEmpty(msg)){
                if (isShowError){
                    ToastUtil.showCenter(msg);
                }
            }else {
                if (isShowError){
                    ToastUtil.showCenter(R.string.tip_net_error);
                }
            }
            Logger.e("log_tag_http","请求失败 --- 原因 ： 服务器返回msg ："+msg+"   内部错误msg ："+errorMsg);
        }else {
            HttpEntity<T> httpEntity = response.succeed();
            T t = null;
            if (httpEntity != null){
                try {

                    // The result was parsed against raw HttpEntity, so it is serialised and parsed
                    // again as T; for example, new ApiCallback<UserVO>(){...} makes getType return
                    // UserVO.
                    String json = gson.toJson(httpEntity.getResult());
                    t = gson.fromJson(json, getType());
                }catch (Exception e){
                    Logger.d("log_tag_http","数据解析异常 ："+e.getMessage());
                }
            }
            onSuccess(t, httpEntity);
        }

        // Dismissed after both paths, including the one reached from onException.
        if (isShowLoading){
            if (loadingDialog!=null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onException(Exception e) {
        HttpEntity httpEntity = new HttpEntity();

        String exceptionMsg = "";
        // The first matching instanceof branch decides the message, so the order of these checks
        // matters for overlapping exception types.
        if (e instanceof NetworkError){
            exceptionMsg = context.getString(R.string.http_exception_network);
        }else if (e instanceof URLError){
            exceptionMsg = context.getString(R.string.http_exception_url);
        }else if (e instanceof HostError){
            exceptionMsg = context.getString(R.string.http_exception_host);
        }else if (e instanceof ConnectTimeoutError){
            exceptionMsg = context.getString(R.string.http_exception_connect_timeout);
        }else if (e instanceof WriteException){
            exceptionMsg = "发送数据失败";
        }else if (e instanceof ReadTimeoutError){
            exceptionMsg = context.getString(R.string.http_exception_read_timeout);
        }else {
            exceptionMsg = context.getString(R.string.http_exception_unknow_error);
        }

        httpEntity.setErrorMsg(exceptionMsg);

        Logger.e("log_tag_http","请求失败： "+exceptionMsg+" --- 异常 ： "+e.getMessage());

        // onResponse shows the network-error toast, as the failure built here has no message
        onResponse(SimpleResponse.<HttpEntity<T>, HttpEntity>newBuilder().failed(httpEntity).build());
    }

    @Override
    public void onEnd() {

    }

    public abstract void onSuccess(T result, HttpEntity<T> httpEntity);

    public abstract void onFail(int code, String msg);

    public void setContext(Context context){
        this.context = context;
    }

    /**
     * Unlike onStart, this shows the dialog at once and only for an MVPBaseActivity, creating it
     * first if the constructor did not.
     */
    public void setShowLoading(boolean isShow){
        this.isShowLoading = isShow;
        if (isShow){
            if (context instanceof MVPBaseActivity && !((MVPBaseActivity) context).isFinishing()){
                if (loadingDialog==null){
                    loadingDialog = DialogUtil.getProgressDialog(context);
                }
                loadingDialog.show();
            }
        }
    }

    public void setShowError(boolean isShow){
        this.isShowError = isShow;
    }

    /**
     * 获得 T 的Type
     */
    private Type getType() {
        // Reads T from the direct generic superclass of the runtime class, so it works only for a
        // subclass that extends ApiCallback with a concrete type argument.
        return ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

}
