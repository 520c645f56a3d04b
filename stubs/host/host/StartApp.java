// Stand-in for the Android device that hosts the app (Robolectric plays it): starts the plans
// server's stand-in, launches the app as its launcher would, starts each Intent the app sends, then
// prints the texts that the screen shows and writes a picture of it to target/app.png.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalia.jiodataplans.MainActivity;
import com.evvalia.jiodataplans.R;
import com.evvalia.jiodataplans.SplashActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1); // Robolectric's main thread is not a daemon
    }

    @Test
    public void start() throws Exception {
        String plans = System.getProperty("plans", "src/main/assets/jio_plans.json");
        try (PlansServer server = new PlansServer(Paths.get(plans))) {
            System.out.println("plans server: " + System.getProperty(PlansServer.ADDRESS) + " serving " + plans);
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            screen = startNext(screen);
            if (screen instanceof MainActivity) {
                awaitPlans(screen);
                Activity next = startNext(screen);
                screen = next == null ? screen : next;
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("screen: " + screen.getClass().getSimpleName());
            View decor = screen.getWindow().getDecorView();
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/app.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/app.png");
        }
    }

    /** Starts the activity that from last asked for, as the device would; null if it asked for none. */
    public static Activity startNext(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits, at most 10 s, for MainActivity's background load to end and its tabs to be built. */
    public static void awaitPlans(Activity main) throws InterruptedException {
        View progress = main.findViewById(R.id.progressBar);
        for (long end = System.currentTimeMillis() + 10_000; progress.getVisibility() != View.GONE; Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the plans did not load in 10 s");
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
