/*
 * start drives the app one screen at a time. It builds the activity that the current intent names,
 * then advances the main looper a second at a time for up to twenty seconds until that activity
 * starts another. It then reports the screen and moves on to the started intent, stopping after
 * six screens or when a screen starts nothing. show and collectTexts make each report: the visible
 * non-empty texts in view-tree order, and a PNG of the decor view.
 */
package com.sm.sunshadow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sm.sunshadow.stub.AdConsentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;

/**
 * The README's start command: runs the app in its host, Robolectric, from the launcher activity as a
 * user's tap would, and follows the screens it opens, printing each and saving a PNG under target/screens.
 * It plays the host's part only: the ad/consent server stand-in, location granted with GPS on, and a fix
 * for Tokyo given through the platform's location API.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is started and its documents set before the app launches, so the app's first
        // requests find answers.
        AdConsentServer server = new AdConsentServer();
        server.start();
        server.pointAppHere();
        server.setAdsDocument("{\"changeStatus\":null}");
        // The consent document marks the user as outside the EEA and gives a privacy URL on the
        // stub server itself.
        server.setConsentDocument("{\"data\":{\"eeaUser\":false,\"account\":{\"urlPp\":\"" + server.getBaseUrl() + "privacy\"}}}");
        server.setPolicyButtonDocument("{}");

        // Aligns the emulated clock with the host's wall clock before the app starts.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Application app = Host.startWithLocation();
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Address address = new Address(Locale.getDefault());
        address.setLocality("Tokyo");
        address.setCountryName("Japan");
        // The reverse-geocoding answer is queued before launch, so a lookup of the later fix names
        // Tokyo, Japan.
        DeviceGeocoder.places.add(address);

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 0;
        // The cap of six screens ends a chain of screens that keep opening one another.
        while (intent != null && screen < 6) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so the inner loop runs until this activity starts another.
            intent = null;
            // Each pass advances one second of main-looper time, so each screen waits at most 20
            // seconds.
            for (int second = 0; second < 20 && intent == null; second++) {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                // The fix is sent once, in the pass after the main screen has had one second to
                // run.
                if (type.getSimpleName().equals("MainActivity") && second == 1) {
                    Location fix = new Location(LocationManager.GPS_PROVIDER);
                    fix.setLatitude(35.6762);
                    fix.setLongitude(139.6503);
                    fix.setTime(System.currentTimeMillis());
                    shadowOf(locationManager).simulateLocation(fix);
                }
                // getNextStartedActivity removes the intent from Robolectric's queue, so each pass
                // sees only starts that are newer.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // The screen is reported whether or not it started another, so the last screen is
            // saved too.
            show(++screen, activity);
        }
        server.stop();
    }

    private static void show(int number, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen " + number + ": " + activity.getClass().getSimpleName() + texts);
        // The decor view is drawn at its laid-out size: 360x640 dp at xhdpi's factor of 2 gives
        // 720x1280 pixels, and NATIVE graphics mode does real drawing.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are numbered in screen order, so a second visit to one activity gets its own file.
        File file = new File("target/screens/" + number + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens when it is missing; the path is relative to the working
        // directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden or off-screen view is skipped together with all its children, so only text a
        // user could see is listed.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect()))
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append("\n  ").append(((TextView) view).getText());
        // Children are visited depth-first in child order, which sets the order of the printed
        // texts.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
