package com.garrozo.girlpic;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.garrozo.girlpic.Fragment.Fr_baidu;
import com.garrozo.girlpic.Fragment.Fr_meinv;
import com.garrozo.girlpic.Until.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import imagesearch.ImageSearchServer;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder sets = new TemporaryFolder();

    @Test
    public void startOpensDatabaseAndShowsFirstPage() {
        MainActivity activity = Host.launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(activity.getDatabasePath("girlpic.db").exists());
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());

        RecyclerView list = Host.count(Host.page(activity, "0"), R.id.rv_meinv, 30);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Every built-in picture has the count "0", which shows no count.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.number).getVisibility());
    }

    @Test
    public void drawerShowsEachPageUnderItsTitleAndKeepsIt() throws Exception {
        Host.png(new File(sets.getRoot(), "萌猫/1.png"), 4, 6);
        Host.png(new File(sets.getRoot(), "萌宠狗狗/1.png"), 4, 6);
        ImageSearchServer server = new ImageSearchServer(80, sets.getRoot());
        server.start();
        try {
            MainActivity activity = Host.launch();
            Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
            int[] items = {R.id.qingchun, R.id.xiaohua, R.id.qizhi, R.id.mc_mm, R.id.mc_ww};
            String[] titles = {"清纯", "校花", "气质", "萌猫", "萌宠狗狗"};
            String[] names = {"0", "1", "2", "萌猫", "萌宠狗狗"};
            Fragment[] pages = new Fragment[5];
            for (int i = 0; i < 5; i++) {
                pages[i] = Host.pick(activity, items[i], names[i]);
                assertEquals(titles[i], toolbar.getTitle().toString());
                assertEquals(i < 3 ? Fr_meinv.class : Fr_baidu.class, pages[i].getClass());
                Host.count(pages[i], i < 3 ? R.id.rv_meinv : R.id.rv_meizhi, i < 3 ? 30 : 1);
            }
            assertSame(pages[1], Host.pick(activity, R.id.xiaohua, "1"));
            assertSame(pages[3], Host.pick(activity, R.id.mc_mm, "萌猫"));
            assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPageMadeAgainShowsItsPicturesOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment page = Host.page(controller.get(), "0");
        RecyclerView list = Host.count(page, R.id.rv_meinv, 30);
        // The page's view is made again while the page itself stays, as a pager does.
        controller.get().getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30, list.getAdapter().getItemCount());

        // A rotation makes the activity again, and its restored pages come back once.
        MainActivity activity = controller.recreate().get();
        Host.count(Host.page(activity, "0"), R.id.rv_meinv, 30);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        Host.pick(activity, R.id.xiaohua, "1");
    }

    @Test
    public void tappingAPictureOpensItWithNoTitle() {
        MainActivity activity = Host.launch();
        ShadowActivity shadow = shadowOf(activity);
        int[] items = {R.id.qingchun, R.id.xiaohua, R.id.qizhi};
        String[] firsts = {
                "http://img.7160.com/uploads/allimg/150411/9-150411101222.jpg",
                "http://img.1985t.com/uploads/attaches/2014/08/21526-5KOLaI.jpg",
                "http://images.ali213.net/picfile/pic/2014/04/16/927_20140416154301218.jpg"};
        for (int i = 0; i < 3; i++) {
            RecyclerView list = Host.count(Host.pick(activity, items[i], String.valueOf(i)), R.id.rv_meinv, 30);
            View card = list.findViewHolderForAdapterPosition(0).itemView;
            card.performClick();
            assertNull("a tap on the card beside the picture opens nothing", shadow.getNextStartedActivity());

            card.findViewById(R.id.iv_meizhi).performClick();
            Intent opened = shadow.getNextStartedActivity();
            assertEquals(Picture.class.getName(), opened.getComponent().getClassName());
            assertEquals(firsts[i], opened.getStringExtra("image_url"));
            assertEquals("", opened.getStringExtra("Girl_title"));
        }
    }
}
