/*
 * Runs as an AsyncTask in two steps. doInBackground opens the content URI and builds a cache file
 * name from index, an underscore and fileName()'s result. It streams the bytes into that file in 8
 * KB chunks and returns the file's absolute path. onPostExecute then hands that result to the
 * listener. Any exception raised while opening, naming or copying makes the result null. fileName
 * asks the provider for DISPLAY_NAME first and falls back to the last segment of the URI path.
 */
package com.milevex.AppUtils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked file into the app's cache under its own name
 * prefixed with the index, then hands the copy's path to the listener on the main thread (null
 * when the copy failed).
 */
public class FileDownloaderFromFileDescriptorAsync extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final Uri source;
    private final int index;
    private final FilePathListener listener;

    public FileDownloaderFromFileDescriptorAsync(Context context, Uri source, int index, FilePathListener listener) {
        // Keeps the application context, so the running task holds no reference to an Activity
        // that may finish before the copy completes.
        this.context = context.getApplicationContext();
        this.source = source;
        this.index = index;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            // Example: index 2 and display name "cv.pdf" give cacheDir/2_cv.pdf. An existing file
            // of that name is truncated and overwritten.
            File copy = new File(context.getCacheDir(), index + "_" + fileName());
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // Only the `read` bytes of each chunk are written, so the last, partial chunk adds
                // no leftover bytes from the previous pass.
                for (int read; (read = in.read(buffer)) != -1; )
                    out.write(buffer, 0, read);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String fileName() {
        try (Cursor cursor = context.getContentResolver().query(source, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
                return cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Used when the query throws, finds no row or gets a null name.
        return new File(source.getPath()).getName();
    }

    @Override
    protected void onPostExecute(String path) {
        listener.onPathFromUriListener(path);
    }

    public interface FilePathListener {
        void onPathFromUriListener(String path);
    }
}
