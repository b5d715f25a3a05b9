package com.example.beitian.Event;

/**
 *  收获地址
 */
public class AddressEvent {
}
