/*
 * Holds the app's custom JPush message permission name as a constant string.
 */
package com.example.beitian;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.example.beitian.permission.JPUSH_MESSAGE";
  }
}
