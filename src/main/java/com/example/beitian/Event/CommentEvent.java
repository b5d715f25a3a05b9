package com.example.beitian.Event;

/**
 *  提交商品评价成功
 */
public class CommentEvent {
}
