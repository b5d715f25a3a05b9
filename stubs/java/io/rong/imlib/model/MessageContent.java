package io.rong.imlib.model;

/**
 * Stand-in for the RongCloud IM library's MessageContent: the body of a message, encoded as the
 * JSON bytes the SDK would send.
 */
public abstract class MessageContent {

    public abstract byte[] encode();
}
