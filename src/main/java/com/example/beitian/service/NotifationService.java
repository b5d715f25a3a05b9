package com.example.beitian.service;

import android.app.Activity;

/**
 * Parent of the push notification's back stack: JPushMsgReceiver passes this class to
 * TaskStackBuilder.addParentStack, which takes an Activity declared in the manifest. It declares
 * no parent, so nothing is added under the notification's own intent.
 */
public class NotifationService extends Activity {
}
