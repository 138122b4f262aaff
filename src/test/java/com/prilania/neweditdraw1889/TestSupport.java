package com.prilania.neweditdraw1889;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.room.RoomDatabase;

import com.prilania.neweditdraw1889.dao.DatabaseManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: the main looper, bounded waits, the database singleton and toast texts. */
final class TestSupport {

    private TestSupport() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits at most 10 s, moving the main looper's clock 50 ms a step, as the app posts some results later. */
    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; toasts " + toasts());
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** DatabaseManager is a process-wide singleton: each test closes it and starts on its own database. */
    static void resetDatabase() throws Exception {
        Field instance = DatabaseManager.class.getDeclaredField("instance"), database = DatabaseManager.class.getDeclaredField("database");
        instance.setAccessible(true);
        database.setAccessible(true);
        if (instance.get(null) != null) ((RoomDatabase) database.get(instance.get(null))).close();
        instance.set(null, null);
    }

    /** utilcodex's toast keeps its text in its own view. */
    static String toastText(Toast toast) {
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) out.add(toastText(t));
        return out;
    }
}
