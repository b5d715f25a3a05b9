package io.rong.imkit;

/**
 * @类阐述:底部扩展面板展开时发出的通知
 */

public class ExtensionBottomEvent {
}
