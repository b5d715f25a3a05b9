/*
 * Handles JPush broadcasts by their action string. A custom message may open an in-app page
 * through ARouter, and a tapped notification brings the app forward. Registration and plain
 * notification arrivals are only logged. Both paths that act ask SystemUtil.isAppAlive for the
 * app's state: notify skips all navigation when it reports 2, while startApp uses 2 to bring the
 * running app to the top. Push payloads arrive as a JSON string under the JPush extra key and are
 * parsed into Push with Gson.
 */
package com.example.beitian.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.entity.Push;
import com.example.beitian.service.NotifationService;
import com.example.beitian.utils.Logger;
import com.example.beitian.utils.SystemUtil;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;
import com.google.gson.Gson;

public class JPushMsgReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG";
    /**
     * Bundle key under which JPush carries the server-defined JSON payload; jump, notification and
     * notify all read it.
     */
    private  static final  String JPUSH_EXTRA_KEY="cn.jpush.android.EXTRA";
    private NotificationManager nm;


    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "onReceive - " + intent.getAction());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d(TAG, "JPush 用户注册成功 ");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接收到推送下来的自定义消息");
            // A custom message shows no system notification here; notify alone decides whether a
            // page opens.
            notify(context,intent);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接收到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            Logger.d(TAG, "用户点击打开了通知");
            jump(context,intent);

        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * Walks the bundle's keys to find the payload and leaves it empty when the bundle is null or
     * lacks the key. The value is only logged, so every tap ends in startApp whatever the payload
     * holds.
     */
    private void jump(Context context,Intent intent){
        Bundle bundle=intent.getExtras();

        String extra_key="";
        if (bundle!=null){
            for (String key:bundle.keySet()){
                if (JPUSH_EXTRA_KEY.equals(key)){
                    extra_key = bundle.getString(JPUSH_EXTRA_KEY);
                }
            }
        }

        Logger.d(TAG, "target = " + extra_key);
        startApp(context);


    }


    private void startApp(Context context) {
        String packageName = context.getPackageName();
        // Only status codes 0 and 2 lead to action; any other returned value leaves the app as it
        // is.
        int status = SystemUtil.isAppAlive(context, packageName);


        switch (status) {
            case 0://应用程序未启动
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);

                // getLaunchIntentForPackage gives null when the package has no launcher activity,
                // in which case nothing starts.
                if (intent != null) {
                    // A receiver's context has no activity task, so NEW_TASK is required for
                    // startActivity; RESET_TASK_IF_NEEDED makes the launch behave like one from
                    // the home screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(intent);
                }

                break;

            case 2:
                SystemUtil.setApp2Top();
                break;
        }

    }





    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void notification(Context context,Intent intent){
        NotificationManager nm= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder below posts to channel "default", which must exist on API 26 and above or
        // the notification is not shown. Creating a channel that already exists does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("default",
                    "默认通知",
                    android.app.NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(channel);
        }


        // 创建一个TaskStackBuilder 并添加intent，这个会帮助我们创建合成的back stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // 添加back stack
        stackBuilder.addParentStack(NotifationService.class);
        // 将intent添加到stack的最上面
        stackBuilder.addNextIntent(intent);
        // 获取Pending Intent
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // The title and text of the notification come from this parsed payload.
        String extra = intent.getExtras().getString(JPUSH_EXTRA_KEY);
        Push push = new Gson().fromJson(extra, Push.class);



        Notification notofication = new NotificationCompat.Builder(context,"default")
                .setSmallIcon(R.mipmap.logo)   //设置图标
                .setContentTitle(push.getTitle())   //设置title
                .setContentText(push.getMsg())    //设置内容
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())   //设置展示时间
                .setContentIntent(resultPendingIntent)    //设置intent
                .build();  //创建 notification
        // With the fixed id 1, each new post replaces the notification still on screen instead of
        // adding another.
        nm.notify(1,notofication);  //可以用id创建多个Notification



    }


    // 应用不在状态 2 时，按推送消息类型跳转到对应页面
    @SuppressLint("NewApi")
    private void notify(Context context, Intent intent) {
        // Custom messages are ignored entirely while no user id is stored.
        String UserId=UserUtil.getUserId();
        if (TextUtils.isEmpty(UserId)) return;
        String extra = intent.getExtras().getString(JPUSH_EXTRA_KEY);//后台指定的推送消息

        if (SystemUtil.isAppAlive(context,context.getPackageName()) != 2) {
            try {
                Push push = new Gson().fromJson(extra, Push.class);

                Logger.d(TAG, "notify    - " + extra);
                // Only pushes whose oneselfid equals the logged-in id go on. For example, a push
                // for user "42" is dropped while user "7" is logged in.
                if (!TextUtils.equals(push.getOneselfid(), UserId)) {
                    return;
                }
                // Type 3 opens the add-friend page with the sender's name, avatar and user id, and
                // type 6 opens the comment page. Any other type opens nothing.
                if (push.getApp_msg_type() == 3) {
                    //添加好友
                    ARouter.getInstance().build(ARouteConfig.getAddFriend(push.getName(), push.getHeadImage(), push.getUserid())).navigation();
                } else if (push.getApp_msg_type() == 6) {
                    //评论
                    ARouter.getInstance().build(ARouteConfig.getComment(push.getName(), push.getTitle(), push.getId(), push.getType(), push.getHeadImage(), push.getUserid())).navigation();
                }
            } catch (Exception e) {
                // A malformed payload, or anything else that throws while the route is built, is
                // only printed, so the receiver still returns normally.
                e.printStackTrace();

            }
        }

    }

}
