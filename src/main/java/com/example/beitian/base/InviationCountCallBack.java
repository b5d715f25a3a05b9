package com.example.beitian.base;

/**
 * 顶部邀请数据的刷新
 */

public interface InviationCountCallBack {

    //邀请奖励
    void setInviationearncount(String count);

    //邀请好友
    void setInviationfriendsCount(int count);

}
