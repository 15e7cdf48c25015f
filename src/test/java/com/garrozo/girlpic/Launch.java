package com.garrozo.girlpic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start in its host (README): launches it as the launcher does, picks the drawer item
 * titled -Dpage=TITLE when one is given, lets it load for a few seconds and draws the screen to
 * target/screen.png. Not one of the tests: `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Host.launch();
        String page = System.getProperty("page");
        Menu menu = ((NavigationView) activity.findViewById(R.id.naview)).getMenu();
        for (int i = 0; page != null && i < menu.size(); i++) {
            if (page.equals(menu.getItem(i).getTitle().toString())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        final long end = System.currentTimeMillis() + 4000;
        Host.until(() -> System.currentTimeMillis() > end);

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle() + "; the screen is in target/screen.png");
    }
}
