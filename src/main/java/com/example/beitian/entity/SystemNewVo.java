package com.example.beitian.entity;

/**
 * 系统消息
 */

public class SystemNewVo {
    /**
     * articleId:文章id   sum:总的已读未读文章总数量 headImage:橙标签头像  createDateTime:创建时间  title:标题  content:文章内容
     * message:信息类型（id）    state:状态(不使用)  type:类型(不使用)   name:姓名(不使用)
     */
}
