// Stands in for the game-center app's proxy activity, which shows the game-center plugin's screens.
package com.nearme.game.sdk.component.proxy;

import android.app.Activity;
import android.os.Bundle;

/** Has no plugin screens to show: it closes. */
public class ProxyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
