package com.garrozo.girlpic.Fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrozo.girlpic.Host;
import com.garrozo.girlpic.MainActivity;
import com.garrozo.girlpic.Modl.Girl;
import com.garrozo.girlpic.Picture;
import com.garrozo.girlpic.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;

import imagesearch.ImageSearchServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Baidu search pages against the image search stand-in, which the hosts file points at. */
@RunWith(RobolectricTestRunner.class)
public class Fr_baiduTest {
    @Rule
    public TemporaryFolder sets = new TemporaryFolder();
    private ImageSearchServer server;

    @Before
    public void startServer() throws Exception {
        server = new ImageSearchServer(80, sets.getRoot());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void searchShowsMatchesInTwoColumns() throws Exception {
        set("萌猫一", 3);
        set("萌猫二", 1);
        set("小狗", 1);
        RecyclerView list = Host.count(Host.pick(Host.launch(), R.id.mc_mm, "萌猫"), R.id.rv_meizhi, 2);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertCard(list, 0, "萌猫一", "3张");
        assertCard(list, 1, "萌猫二", "1张");
    }

    @Test
    public void pullToRefreshReplacesTheList() throws Exception {
        set("萌宠狗狗一", 1);
        Fragment page = Host.pick(Host.launch(), R.id.mc_ww, "萌宠狗狗");
        Host.count(page, R.id.rv_meizhi, 1);
        set("萌宠狗狗二", 2);
        pull(page);
        RecyclerView list = Host.count(page, R.id.rv_meizhi, 2);
        assertCard(list, 1, "萌宠狗狗二", "2张");
    }

    @Test
    public void scrollingToTheEndArmsThenLoadsTheNextPage() throws Exception {
        for (int i = 0; i <= 60; i++) {
            set(String.format("萌猫%02d", i), 1);
        }
        Fr_baidu page = (Fr_baidu) Host.pick(Host.launch(), R.id.mc_mm, "萌猫");
        final RecyclerView list = Host.count(page, R.id.rv_meizhi, 60);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.getView().findViewById(R.id.swipe_refresh_layout);
        for (int i = 0; i < 1000 && page.mIsFirstTimeTouchBottom; i++) {
            list.scrollBy(0, 20);
        }
        assertFalse("the end is reached", page.mIsFirstTimeTouchBottom);
        assertFalse("reaching it the first time asks for nothing", refresh.isRefreshing());

        // A next page that gets no answer leaves the list as it is, and the next try asks again.
        server.stop();
        list.scrollBy(0, -100);
        list.scrollBy(0, 100);
        assertTrue("reaching it again asks for the next page", refresh.isRefreshing());
        Host.until(() -> !refresh.isRefreshing());
        assertEquals(60, list.getAdapter().getItemCount());
        startServer();
        for (int i = 0; i < 100 && !refresh.isRefreshing(); i++) {
            list.scrollBy(0, -100);
            list.scrollBy(0, 200);
        }
        assertTrue(refresh.isRefreshing());
        Host.count(page, R.id.rv_meizhi, 61);
        // Past the end of the results, the page settles and asks for nothing more.
        for (int k = 0; k < 30; k++) {
            Host.turn();
            assertTrue("still asking at the end", k < 10 || !refresh.isRefreshing());
        }
        list.scrollToPosition(60);
        Host.until(() -> list.findViewHolderForAdapterPosition(60) != null && !refresh.isRefreshing());
        assertCard(list, 60, "萌猫60", "1张");

        // A view made again while the page stays starts again from the first page; kept at the
        // end, it then loads the next one.
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        page.getFragmentManager().beginTransaction().attach(page).commitNow();
        Host.count(page, R.id.rv_meizhi, 61);
    }

    @Test
    public void floatingButtonScrollsBackToTheTop() throws Exception {
        for (int i = 0; i < 20; i++) {
            set(String.format("萌猫%02d", i), 1);
        }
        Fragment page = Host.pick(Host.launch(), R.id.mc_mm, "萌猫");
        final RecyclerView list = Host.count(page, R.id.rv_meizhi, 20);
        final StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) list.getLayoutManager();
        list.scrollToPosition(10);
        Host.until(() -> layout.findFirstVisibleItemPositions(null)[0] > 0);
        page.getView().findViewById(R.id.main_fab).performClick();
        Host.until(() -> layout.findFirstVisibleItemPositions(null)[0] == 0);
    }

    @Test
    public void tappingAPictureOpensItLoadedFromTheSearch() throws Exception {
        set("萌猫一", 3);
        MainActivity activity = Host.launch();
        RecyclerView list = Host.count(Host.pick(activity, R.id.mc_mm, "萌猫"), R.id.rv_meizhi, 1);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        final ShadowActivity shadow = shadowOf(activity);
        String url = "http://image.baidu.com/img/" + URLEncoder.encode("萌猫一", "UTF-8") + "/0.png";

        // The thumbnail is fetched first; the picture opens once it has loaded.
        card.findViewById(R.id.iv_meizhi).performClick();
        final Intent[] opened = new Intent[1];
        Host.until(() -> (opened[0] = shadow.getNextStartedActivity()) != null);
        assertOpened(opened[0], url);
        assertNull(opened[0].getSerializableExtra("Girl"));

        card.performClick();
        Intent withList = shadow.getNextStartedActivity();
        assertOpened(withList, url);
        List<Girl> girls = (List<Girl>) withList.getSerializableExtra("Girl");
        assertEquals(1, girls.size());
        assertEquals(url, girls.get(0).getBigpic());

        Picture picture = Robolectric.buildActivity(Picture.class, opened[0]).setup().get();
        assertEquals("萌猫", ((Toolbar) picture.findViewById(R.id.toolbar)).getTitle().toString());
        final ImageView image = (ImageView) picture.findViewById(R.id.picture);
        Host.until(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals(30, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void unreadableEntryEndsTheListAndNoMatchEmptiesIt() throws Exception {
        set("萌猫a", 1);
        File notAnImage = new File(sets.getRoot(), "萌猫b/0.png");
        notAnImage.getParentFile().mkdirs();
        Files.write(notAnImage.toPath(), "no image".getBytes("UTF-8"));
        set("萌猫c", 1);
        Fragment page = Host.pick(Host.launch(), R.id.mc_mm, "萌猫");
        // 萌猫b comes with no size, so the parse stops there, keeping 萌猫a only.
        assertCard(Host.count(page, R.id.rv_meizhi, 1), 0, "萌猫a", "1张");

        for (String title : new String[]{"萌猫a", "萌猫b", "萌猫c"}) {
            new File(sets.getRoot(), title).renameTo(new File(sets.getRoot(), title.substring(2)));
        }
        pull(page);
        Host.count(page, R.id.rv_meizhi, 0);
    }

    private static void assertOpened(Intent opened, String url) {
        assertEquals(Picture.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("image_url"));
        assertEquals("萌猫", opened.getStringExtra("Girl_title"));
        assertEquals("3", opened.getStringExtra("Girl_count"));
        assertNotNull(opened.getStringExtra("Girl_sign"));
    }

    private void set(String title, int images) throws Exception {
        for (int i = 0; i < images; i++) {
            Host.png(new File(sets.getRoot(), title + "/" + i + ".png"), 40, 30);
        }
    }

    private static void assertCard(RecyclerView list, int position, String title, String count) {
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        TextView number = (TextView) card.findViewById(R.id.number);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals(count, number.getText().toString());
    }

    /** Refreshes the page as its layout does when a pull down is let go. */
    private static void pull(Fragment page) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) page.getView().findViewById(R.id.swipe_refresh_layout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
