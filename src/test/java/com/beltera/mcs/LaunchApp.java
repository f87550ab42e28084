/*
 * Runs the app under Robolectric as an interactive console. run starts it either through the
 * launch intent or through the SDK's screen manager, then follow turns each recorded activity
 * start into an ActivityController on a stack, where the top entry is the screen shown. Each
 * command read from standard input acts on that top activity, and find matches views by id name or
 * text. After each command, follow updates the stack and print dumps the new top screen. Lifecycle
 * failures go to report instead of being thrown, so the session keeps going, and main sets system
 * properties before running the class through JUnitCore.
 */
package com.beltera.mcs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import com.beltera.mcs.sdk.CardAppInitializer;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.sdk.internal.helper.CardAppScreenManager;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric the way a launcher would (the manifest's Application, then the
 * MAIN/LAUNCHER activity), or with --sdk as a host app does, and then reads commands from standard
 * input: click ID-OR-TEXT, type ID TEXT, back, shot FILE.png, quit. It prints the screen after each.
 * Not matched by surefire's includes, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * The activities opened so far, with the current screen at the head (push and peek); only
     * follow adds or removes entries.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the manifest's startup provider, which a device creates before the app: the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider.class);
        System.out.println("application: " + app.getClass().getName());
        // TestApplication.onCreate records where the app's own start threw; it is printed rather
        // than rethrown, so the console still opens screens past it.
        if (TestApplication.startFailure != null) {
            report("the app's start", TestApplication.startFailure);
        }
        // Boolean.getBoolean reads the system property app.sdk, which main sets for --sdk; it is
        // false when the property is absent.
        if (Boolean.getBoolean("app.sdk")) {
            try {
                CardAppInitializer.initialize(app);
            } catch (RuntimeException stop) {
                report("CardAppInitializer.initialize", stop);
                // past the stop, the SDK takes the configuration as the tests hand it (SdkSetup)
                CardAppSDK.initialize(app, SdkSetup.configuration(app));
            }
            // Any activity this launch starts is opened by follow below, the same way as on the
            // launcher path.
            CardAppScreenManager.getInstance().launch(new CardAppScreenParams(1));
        } else {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
            // FLAG_ACTIVITY_NEW_TASK is added because the caller is the Application and not an
            // activity, as with a launcher.
            app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // follow must run before print, or the stack is still empty and print reports that no
        // activity is on screen.
        follow();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of 3 keeps the text of type whole, spaces included: "type email a b" gives
            // ["type", "email", "a b"].
            String[] w = line.trim().split("\\s+", 3);
            // A blank line splits to a single empty word and is skipped.
            if (w[0].isEmpty()) continue;
            try {
                switch (w[0]) {
                    case "quit": return;
                    case "back": back(); break;
                    // The whole rest of the line after "click" is used, not w[1], so "click Sign
                    // in" looks for "Sign in".
                    case "click": click(line.trim().substring(5).trim()); break;
                    // Without a text the field is cleared; without an id, w[1] throws
                    // ArrayIndexOutOfBoundsException, which is printed as an error below.
                    case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                    // shot and the help text change nothing, so they skip follow and print.
                    case "shot": System.out.println("screenshot: " + shot(new File(w[1]))); continue;
                    default: System.out.println("commands: click ID-OR-TEXT | type ID TEXT | back | shot FILE.png | quit"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            follow();
            print();
        }
    }

    /** Opens each activity the app started since the last look. */
    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        // Idling first runs the work that the last command posted, so the activity starts it
        // queued are recorded before the poll.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue and
        // opens every start in order.
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An implicit intent with no component names no class to build, so it is only printed.
            if (next.getComponent() == null) {
                System.out.println("started outside the app: " + next);
                continue;
            }
            // A ClassNotFoundException is not a RuntimeException, so it propagates out of follow
            // and ends run.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The activity being covered is paused and stopped before the new one is created, as
            // the system does.
            if (!stack.isEmpty()) {
                try {
                    stack.peek().pause().stop();
                } catch (RuntimeException stop) {
                    report(stack.peek().get().getClass().getSimpleName() + "'s pause", stop);
                }
            }
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(cls, next);
            // Pushed before setup, so an activity whose setup throws stays on the stack and can
            // still be printed and acted on.
            stack.push(opened);
            try {
                opened.setup();
            } catch (RuntimeException stop) {
                report(cls.getSimpleName(), stop);
            }
            // Idling again lets the new activity's posted work queue further starts for the next
            // turn of the loop.
            ShadowLooper.idleMainLooper();
        }
        // Each finishing activity on top is destroyed and the one beneath is restarted and
        // resumed; the loop repeats while the uncovered activity is finishing too.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> closed = stack.pop();
            try {
                closed.pause().stop().destroy();
            } catch (RuntimeException stop) {
                report(closed.get().getClass().getSimpleName() + "'s closing", stop);
            }
            if (!stack.isEmpty()) {
                try {
                    stack.peek().restart().start().resume();
                } catch (RuntimeException stop) {
                    report(stack.peek().get().getClass().getSimpleName(), stop);
                }
            }
        }
    }

    private static void report(String what, Throwable stop) {
        // Only the top frame is printed, or none when the trace is empty.
        StackTraceElement at = stop.getStackTrace().length > 0 ? stop.getStackTrace()[0] : null;
        System.out.println(what + " stopped: " + stop + (at != null ? " at " + at : ""));
    }

    private Activity current() {
        // Commands throw here when nothing is on screen, and run prints the error.
        if (stack.isEmpty()) throw new IllegalStateException("no activity on screen");
        return stack.peek().get();
    }

    private void back() {
        // By default onBackPressed finishes the activity, and the next follow pops it.
        current().onBackPressed();
    }

    private void click(String what) {
        // The search starts at the decor view, so views outside the content area, such as a title
        // bar, can match too.
        View v = find(current().getWindow().getDecorView(), what);
        if (v == null) throw new IllegalArgumentException("no visible view " + what);
        // performClick calls the listener directly without touch events, so it works even on a
        // view with no size.
        v.performClick();
    }

    private void type(String id, String text) {
        View v = find(current().getWindow().getDecorView(), id);
        // find can also return a matched view that is not a TextView, and type rejects it.
        if (!(v instanceof TextView)) throw new IllegalArgumentException("no text field " + id);
        ((TextView) v).setText(text);
    }

    private static View find(View v, String what) {
        // A view that is not VISIBLE is skipped together with its whole subtree, the same rule
        // that dump uses.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The search is depth first, with a parent checked before its children, so the first match
        // in tree order wins.
        if (what.equals(idName(v)) || (v instanceof TextView && what.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), what);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String idName(View v) {
        // A view with NO_ID has no name, so only its text can match.
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            // An id with no resource entry, such as one from View.generateViewId, is shown in hex
            // (id 1 gives "0x1"), and click accepts that same string.
            return "0x" + Integer.toHexString(v.getId());
        }
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("(no activity on screen)");
            return;
        }
        Activity a = current();
        StringBuilder sb = new StringBuilder("== ").append(a.getClass().getSimpleName()).append(": ").append(a.getTitle()).append('\n');
        dump(a.getWindow().getDecorView(), "", sb);
        System.out.print(sb);
        System.out.flush();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append(indent).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) sb.append(" #").append(id);
        // Text is shown only when it is not empty, matching what find can compare.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }

    private String shot(File out) throws Exception {
        View root = current().getWindow().getDecorView();
        // A width of 0 means the view was never laid out, so it is measured and placed at screen
        // size, which is 720 by 1280 px for w360dp-h640dp-xhdpi.
        if (root.getWidth() == 0) {
            android.util.DisplayMetrics dm = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        // Math.max(1, ...) keeps createBitmap from getting a zero size, which it rejects.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Any missing directories are created first, so the FileOutputStream can open the file.
        if (out.getAbsoluteFile().getParentFile() != null) out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // The path is returned as given, so a relative name is printed relative.
        return out.getPath();
    }

    /** Run as a program: [--sdk] */
    public static void main(String[] args) {
        // The value is set only when it is not already set, so a -D option on the command line
        // wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null)
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // --sdk becomes the app.sdk property that run reads.
        for (String a : args) if (a.equals("--sdk")) System.setProperty("app.sdk", "true");
        // run is executed as a JUnit test, so the Robolectric runner sets up the Android
        // environment; quit or the end of input returns normally and counts as success.
        Result r = new JUnitCore().run(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Exits with 0 on success and 1 if run failed.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
