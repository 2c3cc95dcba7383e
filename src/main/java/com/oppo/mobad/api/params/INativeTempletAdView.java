package com.oppo.mobad.api.params;

import android.view.View;

/** One loaded native template ad: {@link #render()} builds its view, which the app adds to its layout. */
public interface INativeTempletAdView {
    void render();

    View getAdView();

    void destroy();
}
