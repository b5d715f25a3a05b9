/*
 * Extends the JPush common service without adding or overriding any behavior.
 */
package com.example.beitian.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
