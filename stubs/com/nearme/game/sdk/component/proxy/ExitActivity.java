// Stands in for the game-center app's exit activity, opened when the game center tells the game to exit.
package com.nearme.game.sdk.component.proxy;

import android.app.Activity;
import android.os.Bundle;

/** Closes at once. */
public class ExitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
