/*
 * Robolectric tests of FileUtils and CommonUtils covering four things: the stored ad-response
 * file, which both classes read; sampled bitmap decoding; MIME type lookup from a URL's extension;
 * and the dialog that asks before opening an app in the Play Store. The png helper writes a blank
 * image of the chosen size into the cache directory and returns its file Uri, so decoding reads a
 * real file.
 */
package com.common.module.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.common.module.R;
import com.common.module.model.AdsOfThisCategory;
import com.google.gson.Gson;
import com.module.activitys.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void adDataFileIsWrittenReadByBothHelpersAndDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        // Before any write, the read gives an empty string, not null.
        assertEquals("", FileUtils.readeDataFromFile(app));
        FileUtils.writeJsonFileToStoreAdResponse(app, "{\"changeStatus\":{\"description\":\"New\"}}");
        // The second write replaces the first instead of appending to it, as the next read shows.
        FileUtils.writeJsonFileToStoreAdResponse(app, "{\"changeStatus\":null}");
        assertEquals("{\"changeStatus\":null}", FileUtils.readeDataFromFile(app));
        // CommonUtils reads back what FileUtils wrote, so the two read and write the same file.
        assertEquals("{\"changeStatus\":null}", CommonUtils.readeDataFromFile(app));
        FileUtils.deleteDataFile(app);
        // After the delete, the read is empty again, as it was before the first write.
        assertEquals("", CommonUtils.readeDataFromFile(app));
    }

    @Test
    public void bitmapsAreSampledByThePowerOfTwoThatKeepsThemAboveTheRequest() throws Exception {
        // Halves of 500x400 stay above 200x200 once, so every second pixel is kept.
        Bitmap big = FileUtils.decodeSampledBitmapFromUri(png(1000, 800), 200, 200);
        assertEquals(500, big.getWidth());
        assertEquals(400, big.getHeight());
        // For 300x100, half is 150x50, which is not above 200x200, so no sampling happens and the
        // width stays 300.
        Bitmap small = FileUtils.decodeSampledBitmapFromUri(png(300, 100), 200, 200);
        assertEquals(300, small.getWidth());
    }

    @Test
    public void mimeTypeComesFromTheUrlsExtension() {
        // Works for both http and file URLs; only the extension at the end decides the type, and a
        // path with no extension gives null.
        assertEquals("image/png", FileUtils.getMimeType("https://example.com/icons/logo.png"));
        assertEquals("application/pdf", FileUtils.getMimeType("file:///sdcard/a.pdf"));
        assertNull(FileUtils.getMimeType("https://example.com/readme"));
    }

    @Test
    public void openInStoreDialogNamesTheAppAndOnlyYesGoesOn() {
        Activity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        AdsOfThisCategory app = new Gson().fromJson("{\"appName\":\"Moon Times\",\"appLogo\":\"\"}", AdsOfThisCategory.class);
        // A one-element array lets the lambda record the click, because a captured local variable
        // must be effectively final.
        boolean[] opened = new boolean[1];

        // The dialog puts the app name from the parsed model into both the question text and the
        // name view.
        CommonUtils.showNavigateToPlaystoreDialog(activity, app, v -> opened[0] = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to open Moon Times in the Play Store?",
                ((TextView) dialog.findViewById(R.id.tvAdvDescription)).getText().toString());
        assertEquals("Moon Times", ((TextView) dialog.findViewById(R.id.tvAdvAppName)).getText().toString());
        // No closes the dialog without calling the listener.
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(opened[0]);

        // A fresh dialog is shown for the second call; getLatestDialog returns that new one, so
        // the click lands on the open dialog.
        CommonUtils.showNavigateToPlaystoreDialog(activity, app, v -> opened[0] = true);
        dialog = ShadowDialog.getLatestDialog();
        // Yes both closes the dialog and calls the listener passed in.
        dialog.findViewById(R.id.tvYes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(opened[0]);
    }

    private static Uri png(int width, int height) throws Exception {
        File file = File.createTempFile("image", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        // TYPE_INT_RGB with no drawing leaves the image all black; only its size matters to the
        // decode test.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }
}
