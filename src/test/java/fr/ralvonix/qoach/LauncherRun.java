/*
 * Resolves the app's own MAIN/LAUNCHER activity from the manifest, creates every manifest content
 * provider, then builds and resumes that activity with the launch intent. It pumps the main looper
 * and gives background threads real time, then renders the decor view into a bitmap and saves it
 * as a PNG. Finally, a depth-first walk prints the non-empty text of each TextView whose whole
 * ancestry is VISIBLE. Nothing is asserted; the run only fails when a step throws.
 */
package fr.ralvonix.qoach;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher does: the manifest's MAIN/LAUNCHER activity is created under
 * Robolectric, its screen is written to target/launcher.png and its visible texts are printed.
 * Run it alone with {@code mvn -q test -Dtest=LauncherRun}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class LauncherRun {
    @Test
    public void startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this application, so a launcher activity from another
        // installed package can never be chosen. The manifest must declare a launcher activity,
        // because the next lines read launcher.activityInfo directly.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        String name = launcher.activityInfo.name;
        Class<? extends Activity> launcherClass;
        try {
            // asSubclass throws ClassCastException when the manifest names a class that is not an
            // Activity. Only a missing class is caught, and it ends the run with a message instead
            // of a failure.
            launcherClass = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher class " + name + " is missing.");
            return;
        }
        // The host creates the manifest's content providers (WorkManager's initializer) first.
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            // This Class.forName is not guarded, so unlike the launcher, a provider class that
            // cannot be loaded fails the test.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        // Passing the launch intent lets getIntent() in the activity see ACTION_MAIN with the
        // launcher category. setup() drives create, start, postCreate, resume and makes the window
        // visible.
        Activity activity = Robolectric.buildActivity(launcherClass, main).setup().get();
        // Let the title animation, the catalog sync and the statistics (computed off the main
        // thread) finish before the screen is drawn.
        for (int i = 0; i < 40; i++) {
            // Forty rounds advance the looper's clock by 40 x 250 ms = 10 s, while the 40 x 20 ms
            // = 0.8 s of real sleep lets off-thread work post its results.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // The qualifiers describe a 360 x 760 dp screen at xhdpi, a scale of 2. createBitmap
        // throws if the decor view was never laid out and has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which for a Maven run is the
        // module root. The target folder must exist there, or FileOutputStream throws.
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + " started; screen written to " + png.getPath());
        printTexts(root);
    }

    /**
     * The walk is pre-order: a view's own text prints before its children. An INVISIBLE or GONE
     * view cuts off its whole subtree, but alpha and on-screen position are not checked. Buttons
     * are TextViews, so their labels print too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
