/*
 * Declares the app's custom permission name strings as constants, grouped in a nested permission
 * class for lookup.
 */
package com.elredex.youtu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.elredex.youtu.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE="com.elredex.youtu.permission.MIPUSH_RECEIVE";

    public static final String RECEIVE_MSG="com.example.nim.permission.RECEIVE_MSG";
  }
}
