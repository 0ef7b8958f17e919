/*
 * Two hooks that tell a listener when a request starts and when it ends.
 */
package com.zentabex.group.network;

public interface BaseApiListener {

    void startRequest();

    void endRequest();
}
