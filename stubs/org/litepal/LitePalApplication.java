/*
 * Stand-in for LitePal's LitePalApplication (LitePal is served by no registry reachable here).
 * It keeps the application context for Connector.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
