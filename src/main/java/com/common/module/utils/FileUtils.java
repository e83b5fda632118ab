/*
 * Image, file and Uri helpers. Bitmaps are decoded in two passes: the first reads only the bounds,
 * and the second decodes at the power-of-two sample size from calculateInSampleSize. One file in
 * the app data directory holds a stored ad response: writeJsonFileToStoreAdResponse writes it,
 * readeDataFromFile reads it back, and deleteDataFile removes it. The other methods turn files or
 * paths into Uris, look up MIME types, query the media data column of a content Uri, test Uri
 * authorities, and ask the media scanner to index a path.
 */
package com.common.module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {
    static String AD_FILE_NAME = "adDataFile";
    private static final int PROFILE_IMAGE_SIZE = 450;

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images no larger than the request in either dimension keep 1. Example: a 4000x3000 image
        // with a 500x500 request gives ratios 2000 and 1500; the loop doubles to 2, then 4, and
        // stops because 1500 / 4 = 375 is not above 500, so 4 is returned and the decode is about
        // 1000x750.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // Largest power of two that keeps both halved dimensions above the
            // requested height and width.
            while ((heightRatio / inSampleSize) > reqHeight && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {

        // Raw height and width of image
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated, and decode returns null, so the second pass must set it back to false.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /*
     **************************** decode Sampled Bitmap From Uri *******************************************/
    public static Bitmap decodeSampledBitmapFromUri(Uri uri, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The Uri's path is used directly as a filesystem path, so the Uri has to point at a
        // readable file.
        BitmapFactory.decodeFile(String.valueOf(new File(uri.getPath())), options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(String.valueOf(new File(uri.getPath())), options);
    }

    /*
     **************************** Delete Data File *******************************************/
    public static void deleteDataFile(Context context) {
        // This is the location that writeJsonFileToStoreAdResponse and readeDataFromFile use;
        // nothing happens when the file is absent.
        File file = new File(context.getApplicationInfo().dataDir + "/" + AD_FILE_NAME);
        if (file.exists()) {
            file.delete();
        }
    }

    /*
     **************************** Get Data Column *******************************************/
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // Only the media DATA column, which holds a file path, is requested, and only from the
        // first row. No row or a null cursor yields null, and the cursor is closed in every case.
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Returns the MIME type for the extension of a URL, or null if not found.
     *
     * @param url The URL of the attachment
     * @return The MIME type or null
     */
    public static String getMimeType(String url) {
        // The extension comes from the URL text alone, so the result depends on the name, not on
        // the file content.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = null;
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /*
     **************************** Get Uri From File *******************************************/
    private static Uri getUriFromFile(File file, Context context) {
        Uri mUri;
        // From API 24 a FileProvider content Uri is built, which getUriForFile produces only when
        // this authority matches a configured provider covering the file's directory; older
        // versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.google.firebase.provider";
            mUri = FileProvider.getUriForFile(context, authority, file);//this is the content://xxx
        } else {
            mUri = Uri.fromFile(file);
        }
        return mUri;
    }

    private static Uri getUriFromPath(String strPath, Context context) {
        File file = new File(strPath);
        // length() is 0 both for an empty file and for one that does not exist, so either case
        // returns null before any Uri is built.
        if (file.length() == 0) {
            return null;
        }
        Uri mUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.google.firebase.provider";
            mUri = FileProvider.getUriForFile(context, authority, file);//this is the content://xxx
        } else {
            mUri = Uri.fromFile(file);
        }
        return mUri;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        // Compares the Uri's authority exactly; a null authority gives false.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /*
     **************************** Load Image From Path *******************************************/
    public static void loadImageFromPath(ImageView ivAdvertiseAppIcon, String strAppIcon, String strAppName, TextView tvAdvertiseAppName, Activity activity) {
        // Does nothing unless both views exist; the icon loads with a 0.2 thumbnail first, and
        // exceptions while starting the load are printed.
        if (tvAdvertiseAppName != null && ivAdvertiseAppIcon != null) {
            tvAdvertiseAppName.setText(strAppName);
            try {
                Glide.with(activity).load(strAppIcon).thumbnail(0.2f).into(ivAdvertiseAppIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void notifyMediaScannerService(Context context, String targetPath) {
        // A null MIME type leaves the scanner to work out the type itself; the callback only logs
        // the scanned path and the Uri assigned to it.
        MediaScannerConnection.scanFile(context,
                new String[]{targetPath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }


    /*
     **************************** Read Data From File *******************************************/
    public static String readeDataFromFile(Context context) {
        String filedata = "";
        File file;
        try {
            file = new File(context.getApplicationInfo().dataDir + "/" + AD_FILE_NAME);
            FileInputStream is = new FileInputStream(file);
            // Reads the whole file into one buffer sized by available() and decodes it with the
            // platform default charset; any IOException, including a missing file, leads to the
            // empty string below.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            return new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();

        }
        return filedata;
    }

    /*
     **************************** Write Json File to Store Ad Response *******************************************/
    public static void writeJsonFileToStoreAdResponse(Context context, String response) {
        FileWriter writer;
        try {
            // FileWriter replaces any earlier content rather than appending, so the file holds
            // only the latest response; errors are printed and the write is abandoned.
            writer = new FileWriter(context.getApplicationInfo().dataDir + "/" + AD_FILE_NAME);
            writer.write(response);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
