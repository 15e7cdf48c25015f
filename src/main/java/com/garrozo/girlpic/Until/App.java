/*
 * Opens the LitePal database as soon as the application process starts.
 */
package com.garrozo.girlpic.Until;

import org.litepal.LitePalApplication;
import org.litepal.tablemanager.Connector;

public class App extends LitePalApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Connector.getDatabase();
    }
}
