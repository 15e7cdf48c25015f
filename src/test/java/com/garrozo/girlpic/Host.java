package com.garrozo.girlpic;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the app started as the launcher starts it, the drawer, waiting on the main looper,
 * and image files for the image search stand-in.
 */
public final class Host {

    /** Starts the activity that the launcher intent of this package names. */
    public static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Picks a drawer item and returns its page once it is the one shown. */
    public static Fragment pick(MainActivity activity, int item, String name) {
        NavigationView navi = (NavigationView) activity.findViewById(R.id.naview);
        navi.getMenu().performIdentifierAction(item, 0);
        return page(activity, name);
    }

    /** The page shown, once it is the one made for that name, the only one visible and laid out. */
    public static Fragment page(final MainActivity activity, final String name) {
        final Fragment[] shown = new Fragment[1];
        until(() -> {
            shown[0] = null;
            int visible = 0;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f != null && f.isVisible()) {
                    visible++;
                    shown[0] = f;
                }
            }
            return visible == 1 && name.equals(shown[0].getArguments().getString("name"))
                    && shown[0].getView().getHeight() > 0;
        });
        return shown[0];
    }

    /** Waits until the list holds n items and shows some of them. */
    public static RecyclerView count(Fragment page, int list, final int n) {
        final RecyclerView view = (RecyclerView) page.getView().findViewById(list);
        until(() -> view.getAdapter().getItemCount() == n && (n == 0 || view.getChildCount() > 0));
        return view;
    }

    /** Runs the main looper until the condition holds, 200 turns at most. */
    public static void until(Callable<Boolean> done) {
        try {
            for (int i = 0; !done.call(); i++) {
                assertTrue("condition not met in time", i < 200);
                turn();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** One turn: 50 ms of the main looper, then 20 ms for the other threads (network, Picasso). */
    public static void turn() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }

    /** Writes a solid PNG image of the given size. */
    public static void png(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    }
}
