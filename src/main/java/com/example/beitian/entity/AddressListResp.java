package com.example.beitian.entity;

/**
 * 地址请求实体类
 */

public class AddressListResp {
}
