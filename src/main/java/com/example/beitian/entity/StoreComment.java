package com.example.beitian.entity;

/**
 * 商品评论
 */

public class StoreComment {
}
