/*
 * Exercises the helper classes CommonUtils, Utils, FontUtils and ViewAnimation, and the generated
 * ActivityFabBinding, against a live NoInternetActivity. The tests cover dialogs and toasts, store
 * and Facebook links, URL handling, font replacement, the FAB rotation and view binding, reading
 * each result through Robolectric shadows or view state.
 */
package com.evvalia.jiodataplans.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalia.jiodataplans.AppTest;
import com.evvalia.jiodataplans.NoInternetActivity;
import com.evvalia.jiodataplans.SplashActivity;
import com.evvalia.jiodataplans.animation.ViewAnimation;
import com.evvalia.jiodataplans.databinding.ActivityFabBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UtilitiesTest extends AppTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own freshly
     * set-up activity.
     */
    private final NoInternetActivity activity = Robolectric.buildActivity(NoInternetActivity.class).setup().get();

    @Test
    public void commonUtilsDialogsToastsAndStoreLinks() throws Exception {
        // The bundled asset is read as JSON, and its PLANS array holds three plans.
        JSONObject bundled = new JSONObject(CommonUtils.loadJSONFromAsset(activity));
        assertEquals(3, bundled.getJSONArray("PLANS").length());

        CommonUtils.alertDesc("Title", "Message", activity);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // alertDescForSec shows an alert that closes itself after a delay, which is why the check
        // waits in real time first.
        CommonUtils.alertDescForSec("Saved", activity);
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        Thread.sleep(1500); // its java.util.Timer runs in real time
        // Idling the main looper after the sleep runs any queued main-thread work before the
        // dialog is checked as closed.
        idleFor(0);
        assertFalse(alert.isShowing());

        CommonUtils.showToast(activity, "Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        CommonUtils.loadBalanceCheckDialog(activity, activity);
        Dialog balance = ShadowDialog.getLatestDialog();
        assertTrue(balance.isShowing());
        // The balance dialog's content frame holds the message view as its first child.
        ViewGroup content = balance.findViewById(android.R.id.content);
        assertEquals("Dial 1299 to check your balance.",
                ((TextView) content.getChildAt(0)).getText().toString());

        CommonUtils.openApp(activity, "com.example.notinstalled");
        assertEquals("market://details?id=com.example.notinstalled", nextStarted().getDataString());
        CommonUtils.openApp(activity, activity.getPackageName());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void utilsBuildFacebookLinksAndSplitUrls() {
        String page = "https://www.facebook.com/jioplans";
        assertEquals(page, Utils.getFacebookUrl(activity, page));
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=" + page, Utils.getFacebookUrl(activity, page));
        facebook.versionCode = 3002849;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/jioplans", Utils.getFacebookUrl(activity, page));
        activity.finish();
        assertNull(Utils.getFacebookUrl(activity, page));

        // splitUrl leaves both URLs unchanged, including one with a host-like segment in its path,
        // and returns null for a null context.
        assertEquals("https://example.org/x", Utils.splitUrl(activity, "https://example.org/x"));
        assertEquals("x.com/a.com/b", Utils.splitUrl(activity, "x.com/a.com/b"));
        assertNull(Utils.splitUrl(null, page));
        assertTrue(new Utils().getInstalledAppsPackageNameList(activity).contains(activity.getPackageName()));
    }

    @Test
    public void fontAnimationAndBinding() {
        Typeface serif = Typeface.SERIF;
        // overrideFont swaps the Typeface static field named by the string, so SERIF becomes a
        // different object. An unknown field name must not throw, which the bare call after it
        // checks.
        FontUtils.overrideFont(activity, "SERIF", FontUtils.DEFAULT_FONT);
        assertNotSame(serif, Typeface.SERIF);
        FontUtils.overrideFont(activity, "NO_SUCH_FIELD", FontUtils.DEFAULT_FONT);

        View view = new View(activity);
        activity.setContentView(view);
        // rotateFab gives back the flag it was passed in both calls here. Idling 250 ms runs its
        // animation to 135° on true and back to 0° on false.
        assertTrue(ViewAnimation.rotateFab(view, true));
        idleFor(250);
        assertEquals(135f, view.getRotation(), 0f);
        assertFalse(ViewAnimation.rotateFab(view, false));
        idleFor(250);
        assertEquals(0f, view.getRotation(), 0f);

        // Inflating the binding finds fabAdd and leaves the root's tag null; bind on a separately
        // inflated layout returns the same fabAdd view as findViewById.
        ActivityFabBinding binding = ActivityFabBinding.inflate(LayoutInflater.from(activity));
        assertNotNull(binding.fabAdd);
        assertNull(binding.getRoot().getTag());
        View root = LayoutInflater.from(activity).inflate(com.evvalia.jiodataplans.R.layout.activity_fab, null);
        assertSame(root.findViewById(com.evvalia.jiodataplans.R.id.fabAdd), ActivityFabBinding.bind(root).fabAdd);
    }
}
