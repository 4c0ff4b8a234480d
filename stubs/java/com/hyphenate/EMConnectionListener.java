/*
 * Stand-in for the hyphenate IM SDK: hears the in-process IM client connect (login) and disconnect
 * (logout).
 */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
