package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's CustomMapStyleOptions: the style files of a custom map look. The
 * stand-in draws no map, so the style is only kept.
 */
public class CustomMapStyleOptions {

    private byte[] styleData;
    private byte[] styleExtraData;

    public CustomMapStyleOptions setStyleData(byte[] data) {
        styleData = data;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraData(byte[] data) {
        styleExtraData = data;
        return this;
    }
}
