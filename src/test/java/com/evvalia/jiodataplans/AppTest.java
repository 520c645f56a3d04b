package com.evvalia.jiodataplans;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.PlansServer;
import host.StartApp;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app as its host does, with the plans stand-in serving the test's data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PLANS = "src/main/assets/jio_plans.json";
    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<PlansServer> servers = new ArrayList<>();
    private NetworkInfo network;

    @After
    public void stopServers() {
        servers.forEach(PlansServer::close);
    }

    /** MainActivity after it has fetched file from the plans server and built its tabs. */
    protected MainActivity startMain(String file) throws Exception {
        servers.add(new PlansServer(Paths.get(file)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.awaitPlans(main);
        return main;
    }

    /** The bundled plan list with one edit, e.g. json -> json.replace(...). */
    protected static String plansFile(String from, String to) throws Exception {
        Path file = Files.createTempFile("plans", ".json");
        Files.writeString(file, Files.readString(Paths.get(PLANS)).replace(from, to));
        return file.toString();
    }

    /** Takes the device's network away, or gives back the one it started with. */
    protected void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (network == null) network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void press(int button) {
        alert().getButton(button).performClick();
        idle();
    }

    /** The view of the pager's or container's fragment of that type. */
    protected static View page(MainActivity main, Class<? extends Fragment> type) {
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }
}
