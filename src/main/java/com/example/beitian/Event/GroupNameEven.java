/*
 * Event carrying a newly set group name to its listeners.
 */
package com.example.beitian.Event;

/**
 *  设置群名消息
 */
public class GroupNameEven {
    String name;

    public GroupNameEven(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
