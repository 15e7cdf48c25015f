/*
 * Stand-in for Umeng's update agent (its SDK is served by no registry reachable here).
 * There is no update server, so an update check finds nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void setUpdateCheckConfig(boolean check) {
    }

    public static void update(Context context) {
    }
}
