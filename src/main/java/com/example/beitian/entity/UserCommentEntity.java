package com.example.beitian.entity;

/**
 * Has no fields; the comment only lists the keys a comment record carries.
 */
public class UserCommentEntity {
    /**
     * headMapPhotos	头像地址（根网址）
     * headPhotos	头像地址（根网址）
     *  byesb	('0','-1','1') 0：未注销 -1：注销 1：如果回复者和被回复者不一致时为1
     *  name ('被回复人姓名')
     *  content	"回复内容"
     *  createName	回复者姓名  userId	回复者Id    time	回复时间
     *  resourceId	资源Id
     *  byesId	被回复者Id
     *  byesName	被回复者姓名
     *  id	评论表主键Id
     */
}
