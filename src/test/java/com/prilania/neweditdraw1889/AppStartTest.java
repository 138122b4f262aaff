/*
 * Robolectric test of start-up. It resolves the launcher activity from the manifest's launch
 * intent, checks that this activity starts MainActivity and finishes, then clicks each bottom tab
 * and reads the ViewPager2 page. A local data server is started once per class, and the main
 * screen is saved as a PNG once the first list image is shown.
 */
package com.prilania.neweditdraw1889;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prilania.neweditdraw1889.ui.mime.main.MainActivity;
import com.xlxbs.knmf.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import dataserver.DataServer;

/** The start: the manifest's LAUNCHER activity opens MainActivity, whose five tabs switch the pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AppStartTest {

    @BeforeClass
    public static void startDataServer() throws Exception {
        // The port comes from the http.proxyPort system property.
        DataServer.start(Integer.getInteger("http.proxyPort"));
    }

    @Test
    public void launcherOpensMainAndTabsSwitchPages() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the manifest rather than a fixed name, so the test checks which
        // activity is really the LAUNCHER.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(launcherClass, launch).setup().get();
        // Takes the intent that the launcher fired during onCreate.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // the screenshot waits (bounded) until Glide has shown the first pattern of the seeded list
        for (int i = 0; i < 100 && !patternShown(main); i++) {
            // Each round runs the main looper for 50 ms of virtual time and then sleeps 50 ms of
            // real time, so work on other threads can also finish. The limit is 100 rounds, about
            // 10 s in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        screenshot(main, new File("target/main-screen.png"));

        ViewPager2 pager = main.findViewById(R.id.main_page);
        int[] tabs = {R.id.rb_two, R.id.rb_three, R.id.rb_four, R.id.rb_my, R.id.rb_one};
        // The expected pages start away from page 0 and end by returning to it, so every click
        // must change the page.
        int[] pages = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Runs the work the click posted, so the page change has settled before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }

    private static boolean patternShown(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Only the first row of the list is checked for a loaded image.
        View item = list.getChildCount() > 0 ? list.getChildAt(0).findViewById(R.id.image) : null;
        return item instanceof ImageView && ((ImageView) item).getDrawable() != null;
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size, which setup() has already produced.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
