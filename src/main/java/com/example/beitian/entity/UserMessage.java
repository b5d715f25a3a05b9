package com.example.beitian.entity;

/**
 * 用户消息
 */

public class UserMessage {

    /**msgCount	未读消息数
     *  lastMessages	最近消息数组
     *  nickName
     *  title	标题
     *  types	消息类型(945：资讯留言,944：服务订制,942：资讯发布)
     *           945：资讯发布
     *              resourceId 扮演的角色 资源Id (news/拼目主键Id)
     *          944：服务订制
     *              resourceId 扮演的角色 商品Id/资讯Id (storeGoods/news的拼目主键Id)
     *          942：资讯留言
     *              loginId 扮演的角色 当前登录用户Id(商家资源发布者)
     *  resourceId	发布Id
     *  headMapPhotos  尾头像数组
     *  firstTitle	商品标题
     *  state	已读未读状态(0 未读 1已读)
     *  predictResource	商品用户Id
     *  goodsId	商品Id / NEWS的文章id
     *  loginId	当前登录用户Id
     *  headMapPhotos	头像数组
     *  maPhotos	当前方头像（根网址地址）
     *  createdateTime	商品创建时间
     *  createName	登录用户姓名
     *  savePhoto	商品图片
     *  contentId	商品发布Id(resourceGoodsOrder)
     *  mid	评论表的主键或系统通知表的主键Id
     *  comment	回复内容
     *  time	时间
     *  content	留言内容
     *  name	回复者姓名
     *  userId	回复者Id
     *  byesId	被回复者Id
     *  byesb	回复者（'0','-1','1'）
     *  empty	false
     *
     */
}
