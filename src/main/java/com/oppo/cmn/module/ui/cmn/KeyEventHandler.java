package com.oppo.cmn.module.ui.cmn;

import android.view.KeyEvent;

/** Gets the key events of an activity's window before the activity does; true means the event is consumed. */
public interface KeyEventHandler {
    boolean onKeyEvent(KeyEvent event);
}
