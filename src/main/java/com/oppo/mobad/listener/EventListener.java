package com.oppo.mobad.listener;

/**
 * Receives the system events that SystemEventManager fans out (the package name first).
 */
public interface EventListener {
    void onReceive(Object... params);
}
