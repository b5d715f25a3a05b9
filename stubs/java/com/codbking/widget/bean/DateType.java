package com.codbking.widget.bean;

/**
 * Stand-in for the codbking date picker's DateType: which fields the picker shows.
 */
public enum DateType {
    /** year, month, day */
    TYPE_YMD
}
