/*
 * Robolectric tests that drive SplashActivity and MainActivity. Each main test starts the app
 * through AppTest with a plans file, either the bundled JSON or an edited copy, then acts on
 * views, menus and dialogs. It checks the started intents, toasts, dialogs and fragments that
 * result. The helpers here select drawer items, find the plans list, and read back started
 * intents, shared text and the rating dialog.
 */
package com.evvalia.jiodataplans;

import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidsx.rateme.RateMeDialog;
import com.evvalia.jiodataplans.fragments.FragmentAbout;
import com.evvalia.jiodataplans.fragments.JioDataPlansFragment;
import com.evvalia.jiodataplans.fragments.JioPlanDetailsFragment;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * The activity's listener is called directly with the menu item instead of a drawer tap, then
     * idle lets the posted fragment work run.
     */
    private static void select(MainActivity main, int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(id));
        idle();
    }

    private static RecyclerView plansList(MainActivity main) {
        return page(main, JioDataPlansFragment.class).findViewById(R.id.jio_recyclerView);
    }

    /**
     * nextStarted removes intents from a queue, so each assertion consumes one intent, and an
     * empty queue fails with a NullPointerException.
     */
    private void assertStarted(Class<?> activity) {
        assertEquals(activity.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Sharing goes through a chooser: the real send intent is nested in EXTRA_INTENT, and the test
     * checks only that the text contains the given string.
     */
    private void assertShared(String text) {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(text));
    }

    /**
     * The rating dialog lives in the platform fragment manager, not the support one, so pending
     * transactions are run before it is looked up by its tag.
     */
    private static boolean rateDialogShown(MainActivity main) {
        main.getFragmentManager().executePendingTransactions();
        return main.getFragmentManager().findFragmentByTag("custom-dialog") instanceof RateMeDialog;
    }

    @Test
    public void splashOpensMainAfterTwoSecondsAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1900 ms the two-second delay has not passed, so nothing may have started; the next
        // 100 ms reach exactly 2000.
        idleFor(1900);
        assertNull(nextStarted());
        idleFor(100);
        assertStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void fetchedPlansFillFourTabsWithIcons() throws Exception {
        // The edit changes one plan's data and validity, so the first row must show the served
        // value "9 GB - 3 days".
        MainActivity main = startMain(plansFile("1.5 GB/day\", \"validity\": \"28 days", "9 GB\", \"validity\": \"3 days"));
        TabLayout tabs = main.findViewById(R.id.tabs);
        String[] titles = {"Jio Data Plans", "Recharge", "Offers", "Customer Care"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        // The count covers every adapter row, including the ad row that the ads test finds at
        // position 2.
        assertEquals(4, plansList(main).getAdapter().getItemCount());
        assertEquals("9 GB - 3 days", ((android.widget.TextView) plansList(main).getChildAt(0).findViewById(R.id.plan_text)).getText());
        assertNull(nextStarted());
    }

    @Test
    public void failedPlanDataEndsOnTheNoInternetScreen() throws Exception {
        // Tests three failure paths, each ending on NoInternetActivity with MainActivity
        // finishing: no network at start, a fetch that fails, and a JSON file that lacks the "ISD"
        // key.
        setOnline(false);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertStarted(NoInternetActivity.class);
        assertTrue(offline.isFinishing());
        // The network is restored so the next two cases reach the plans server.
        setOnline(true);

        MainActivity noAnswer = startMain("target/no-such-plans.json");
        assertEquals("Connect to internet for details", ShadowToast.getTextOfLatestToast());
        assertStarted(NoInternetActivity.class);
        assertTrue(noAnswer.isFinishing());

        ShadowToast.reset();
        // Lower-casing "ISD" keeps the JSON valid but removes a key the app needs, and the app
        // treats that like a failed fetch.
        MainActivity missingKey = startMain(plansFile("\"ISD\"", "\"isd\""));
        assertEquals("Connect to internet for details", ShadowToast.getTextOfLatestToast());
        assertStarted(NoInternetActivity.class);
        assertTrue(missingKey.isFinishing());
    }

    @Test
    public void balanceCheckCallsOnceCallPermissionIsGranted() throws Exception {
        MainActivity main = startMain(PLANS);
        // In the balance check, Yes first requests CALL_PHONE and a denial shows a toast; once
        // granted, Yes dials 1299 and dismisses the dialog, and No starts nothing.
        click(main.findViewById(R.id.fab_balance_check));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_yes));
        assertEquals(CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity, so it is consumed here
        // to keep the later nextStarted calls aligned.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        // No system dialog answers under Robolectric, so the result callback is called by hand
        // with a denial.
        main.onRequestPermissionsResult(MainActivity.CALLRequestPermissionCode, new String[]{CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Call permission needed", ShadowToast.getTextOfLatestToast());

        // With the permission granted, the same dialog's Yes dials directly.
        shadowOf(app).grantPermissions(CALL_PHONE);
        click(dialog.findViewById(R.id.btn_yes));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1299", call.getDataString());
        assertFalse(dialog.isShowing());

        click(main.findViewById(R.id.fab_balance_check));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void drawerSwitchesTabsClearsScreensAndOpensItsItems() throws Exception {
        // About hides the pager behind FragmentAbout. The tab items clear the container and show
        // tabs 2, 3 and 1, and Home closes an open plan detail. The rate, share and more items
        // each open their own target.
        MainActivity main = startMain(PLANS);
        ViewPager pager = main.findViewById(R.id.viewpager);
        select(main, R.id.drawer_about);
        assertNotNull(page(main, FragmentAbout.class));
        assertEquals(View.GONE, pager.getVisibility());
        select(main, R.id.offers);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_container).getVisibility());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        select(main, R.id.customer_care);
        assertEquals(3, pager.getCurrentItem());
        select(main, R.id.recharge);
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0);
        click(plansList(main).getChildAt(0).findViewById(R.id.plan_layout));
        assertNotNull(page(main, JioPlanDetailsFragment.class));
        select(main, R.id.home);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(View.VISIBLE, pager.getVisibility());

        select(main, R.id.drawer_rate);
        assertTrue(rateDialogShown(main));
        select(main, R.id.drawer_share);
        assertShared("https://play.google.com/store/apps/details?id=com.evvalia.jiodataplans");
        select(main, R.id.drawer_more);
        assertEquals("https://play.google.com/store/apps/developer?id=DEVELOPER_ID", nextStarted().getDataString());
    }

    @Test
    public void optionsMenuOpensSettingsRatingShareAndStorePage() throws Exception {
        // check_update must open the market link for this package, not the https store link used
        // for sharing.
        MainActivity main = startMain(PLANS);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.settings));
        assertStarted(SettingsActivity.class);
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.like));
        assertTrue(rateDialogShown(main));
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.share));
        assertShared("details?id=com.evvalia.jiodataplans");
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.check_update));
        assertEquals("market://details?id=com.evvalia.jiodataplans", nextStarted().getDataString());
    }

    @Test
    public void backClosesDrawerThenDetailThenAsksBeforeExit() throws Exception {
        MainActivity main = startMain(PLANS);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, but closing still animates, hence the wait below.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        idleFor(1000);
        drawer.computeScroll(); // the frame that ends the closing slide
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(alert());

        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        click(plansList(main).getChildAt(1).findViewById(R.id.plan_layout));
        // Back with a detail open removes it, shows the pager and checks the first drawer item
        // again, all without an exit dialog.
        main.onBackPressed();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(View.VISIBLE, pager.getVisibility());
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().getItem(0).isChecked());

        // With nothing left to close, Back shows the exit dialog: Cancel keeps the activity and
        // Exit finishes it.
        main.onBackPressed();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratingPromptWaitsForTwoDaysAndTwoStarts() {
        // The install time is moved back one day at a time, and each start comes from restarting
        // the same controller.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.firstInstallTime = System.currentTimeMillis() - Duration.ofDays(1).toMillis();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // At one day old, no prompt.
        assertFalse(rateDialogShown(main));
        controller.pause().stop().start();
        assertFalse(rateDialogShown(main));
        installed.firstInstallTime -= Duration.ofDays(1).toMillis();
        controller.stop().start();
        // Only after two days and a further start does the prompt appear, so both conditions must
        // hold.
        assertTrue(rateDialogShown(main));
    }

    @Test
    public void adsRunThroughTheStandInAndShowNothing() throws Exception {
        MainActivity main = startMain(PLANS);
        // With no ad served, the banner has no child views, and the ad row below keeps its native
        // view INVISIBLE.
        assertEquals(0, ((AdView) main.findViewById(R.id.adView)).getChildCount());
        View adRow = plansList(main).findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.INVISIBLE, adRow.findViewById(R.id.nativeAppInstallAdView).getVisibility());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        assertNull(nextStarted());
    }

    @Test
    public void refreshViewPagerRebuildsThePages() throws Exception {
        MainActivity main = startMain(PLANS);
        View before = page(main, JioDataPlansFragment.class);
        // refreshViewPager must replace the pages, so the plans page's view after the call is a
        // different object.
        main.refreshViewPager();
        assertNotSame(before, page(main, JioDataPlansFragment.class));
    }
}
