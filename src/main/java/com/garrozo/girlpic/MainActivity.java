/*
 * Hosts five content pages in one container under a toolbar and a side drawer, keeping each page
 * alive once made and switching between them by hiding all and showing one. onCreate wires the
 * views, finds any pages restored by tag, then shows page 0. Drawer item ids map to page indexes 0
 * to 4, and each choice goes to setSelect. onCreate also starts the UmengUpdateAgent check and
 * puts a BDBannerAd banner in its container. onResume and onPause report to MobclickAgent.
 */
package com.garrozo.girlpic;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.garrozo.girlpic.Fragment.Fr_baidu;
import com.garrozo.girlpic.Fragment.Fr_meinv;
import com.baidu.appx.BDBannerAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends ActionBarActivity {

    /**
     * A page field is null until setSelect adds that page or onCreate finds it by tag, and null is
     * how hidFragment and setSelect tell a missing page.
     */
    private Fr_meinv qingchun, xiaohua, qizhi;
    private Fr_baidu mc_mm, mc_ww;
    private RelativeLayout appxBanner;
    private BDBannerAd bannerAdView;

    private Toolbar mToolbar;
    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle mToggle;
    private NavigationView navi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The views must be found before SetToolbar runs, since it reads mToolbar and mDrawer.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mDrawer = (DrawerLayout) findViewById(R.id.drawer);
        navi = (NavigationView) findViewById(R.id.naview);
        appxBanner = (RelativeLayout) findViewById(R.id.appx_banner_container);

        mToolbar.setTitle(R.string.app_name);
        SetToolbar();

        // After a rotation the pages come back by their tags, so they are found and not made again.
        FragmentManager fm = getSupportFragmentManager();
        qingchun = (Fr_meinv) fm.findFragmentByTag("qingchun");
        xiaohua = (Fr_meinv) fm.findFragmentByTag("xiaohua");
        qizhi = (Fr_meinv) fm.findFragmentByTag("qizhi");
        mc_mm = (Fr_baidu) fm.findFragmentByTag("mc_mm");
        mc_ww = (Fr_baidu) fm.findFragmentByTag("mc_ww");
        // This runs after the tag lookups so a restored first page is shown, not added twice;
        // restored pages are hidden, so page 0 shows whichever page was open before.
        setSelect(0);

        // The listener is attached only when the layout has this view.
        if (navi != null) {
            navi.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {
                    // An id with no case leaves the current page and title unchanged, but still
                    // falls through to the check and close below.
                    switch (menuItem.getItemId()) {
                        case R.id.qingchun:
                            mToolbar.setTitle(menuItem.getTitle());
                            SetToolbar();
                            setSelect(0);
                            break;
                        case R.id.xiaohua:
                            mToolbar.setTitle(menuItem.getTitle());
                            SetToolbar();
                            setSelect(1);
                            break;
                        case R.id.qizhi:
                            mToolbar.setTitle(menuItem.getTitle());
                            SetToolbar();
                            setSelect(2);
                            break;
                        case R.id.mc_mm:
                            mToolbar.setTitle(menuItem.getTitle());
                            SetToolbar();
                            setSelect(3);
                            break;
                        case R.id.mc_ww:
                            mToolbar.setTitle(menuItem.getTitle());
                            SetToolbar();
                            setSelect(4);
                            break;
                        default:
                            break;
                    }
                    // Returning false tells NavigationView not to mark the item itself, so this
                    // setChecked call is what highlights the chosen entry.
                    menuItem.setChecked(true);
                    mDrawer.closeDrawers();
                    return false;
                }
            });
        }
        //更新
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.update(this);
        //百度广告
        bannerAdView = new BDBannerAd(this, "YOUR_BAIDU_APP_KEY", "YOUR_BAIDU_AD_PLACE_ID");
        bannerAdView.setAdSize(0);
        // Every callback only prints to standard output, so a failed load just leaves the
        // container empty.
        bannerAdView.setAdListener(new BDBannerAd.BannerAdListener() {
            @Override
            public void onAdvertisementDataDidLoadSuccess() {
                System.out.println("baidu:load success");
            }

            @Override
            public void onAdvertisementDataDidLoadFailure() {
                System.out.println("baidu:load failure");
            }

            @Override
            public void onAdvertisementViewDidShow() {
                System.out.println("baidu:on show");
            }

            @Override
            public void onAdvertisementViewDidClick() {
                System.out.println("baidu:on click");
            }

            @Override
            public void onAdvertisementViewWillStartNewIntent() {
                System.out.println("baidu:leave app");
            }
        });
        appxBanner.addView(bannerAdView);
    }

    /**
     * Each call sets the action bar again and builds a new toggle. syncState matches its icon to
     * the drawer's current state, and setDrawerListener replaces the earlier toggle so only the
     * newest gets drawer events.
     */
    private void SetToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        mToggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar, R.string.drawer_open, R.string.drawer_close);
        mToggle.syncState();
        mDrawer.setDrawerListener(mToggle);
    }

    /**
     * Only queues hide steps on the caller's transaction and commits nothing; setSelect commits
     * them with the add or show that follows.
     */
    private void hidFragment(FragmentTransaction fTran) {
        if (qingchun != null)
            fTran.hide(qingchun);
        if (xiaohua != null)
            fTran.hide(xiaohua);
        if (qizhi != null)
            fTran.hide(qizhi);
        if (mc_mm != null)
            fTran.hide(mc_mm);
        if (mc_ww != null)
            fTran.hide(mc_ww);
    }

    /**
     * One transaction hides every existing page, then adds or shows the chosen one. An index
     * outside 0 to 4 leaves all pages hidden. Example: with page 0 showing, setSelect(1) hides it,
     * makes xiaohua with name "1" and adds it under tag "xiaohua"; a later setSelect(1) only shows
     * it. Pages are never removed, so each keeps its state while hidden.
     */
    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fTran = fm.beginTransaction();
        hidFragment(fTran);
        switch (i) {
            case 0:
                // The field is assigned at once, even though the commit runs later, so a quick
                // second call shows this page instead of adding a copy.
                if (qingchun == null) {
                    qingchun = new Fr_meinv();
                    Bundle bundle = new Bundle();
                    // The page reads its "name" argument: the three Fr_meinv pages get "0", "1"
                    // and "2", and the two Fr_baidu pages get text names.
                    bundle.putString("name", "0");
                    qingchun.setArguments(bundle);
                    fTran.add(R.id.fragment, qingchun, "qingchun");
                } else {
                    fTran.show(qingchun);
                }
                break;
            case 1:
                if (xiaohua == null) {
                    xiaohua = new Fr_meinv();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "1");
                    xiaohua.setArguments(bundle);
                    fTran.add(R.id.fragment, xiaohua, "xiaohua");
                } else {
                    fTran.show(xiaohua);
                }
                break;
            case 2:
                if (qizhi == null) {
                    qizhi = new Fr_meinv();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "2");
                    qizhi.setArguments(bundle);
                    fTran.add(R.id.fragment, qizhi, "qizhi");
                } else {
                    fTran.show(qizhi);
                }
                break;
            case 3:
                if (mc_mm == null) {
                    mc_mm = new Fr_baidu();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "萌猫");
                    mc_mm.setArguments(bundle);
                    fTran.add(R.id.fragment, mc_mm, "mc_mm");
                } else {
                    fTran.show(mc_mm);
                }
                break;
            case 4:
                if (mc_ww == null) {
                    mc_ww = new Fr_baidu();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "萌宠狗狗");
                    mc_ww.setArguments(bundle);
                    fTran.add(R.id.fragment, mc_ww, "mc_ww");
                } else {
                    fTran.show(mc_ww);
                }
                break;
            default:
                break;
        }
        // The commit is applied later on the main thread, not during this call.
        fTran.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //友盟统计
        MobclickAgent.onPause(this);
    }
}
