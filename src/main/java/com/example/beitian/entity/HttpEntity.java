/*
 * Generic reply envelope whose result type is fixed for each request. Deserialization fills
 * success, code, message and result, while client code records failures itself through the
 * setters. Test isSuccess before reading result, which can be null on failure.
 */
package com.example.beitian.entity;

/**
 * Envelope of every server reply: success, code, message and the payload in result.
 * errorMsg is never sent by the server; the client fills it when a request or its parsing fails.
 * A new instance reports isSuccess() == false.
 */
public class HttpEntity<T> {

    private boolean success;
    /**
     * Zero on a new instance.
     */
    private int code;
    private String message;
    /**
     * Typed by T, for example a marker list or a user. It has no setter, so only deserialization
     * fills it.
     */
    private T result;
    /**
     * Client side only: why the request failed (network, HTTP status, parse error).
     */
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
