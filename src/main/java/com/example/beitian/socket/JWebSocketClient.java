/*
 * Connects to a WebSocket server with the RFC 6455 protocol and only logs each lifecycle callback.
 * Incoming message text, close codes and close reasons are not stored or acted on.
 */
package com.example.beitian.socket;

import android.util.Log;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {


    /**
     * Fixes the protocol draft to Draft_6455 instead of taking one as a parameter.
     */
    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e("JWebSocketClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        // Logs only that a message came in. The message text is dropped.
        Log.e("JWebSocketClient", "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("JWebSocketClient", "onClose()");
    }

    @Override
    public void onError(Exception ex) {
        // If the exception has no message, string concatenation logs the word null.
        Log.e("JWebSocketClient", "onError()"+ex.getMessage());
    }
}
