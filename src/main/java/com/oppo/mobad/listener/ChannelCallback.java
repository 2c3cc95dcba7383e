package com.oppo.mobad.listener;

/**
 * Receives the channel looked up for a package ("" when the lookup failed or timed out).
 */
public interface ChannelCallback {
    void onChannelFetched(String pkgName, String channel);
}
