package teldavio.khakhrani.miscellaneous.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image and file helpers for the pickers: the app's working folder on storage, saving a camera
 * thumbnail, file Uris, and EXIF rotation.
 */
public class ImageUtility {

    private static File directory(String dir) {
        return new File(Environment.getExternalStorageDirectory(), dir);
    }

    public static void createDirectory(String dir) {
        directory(dir).mkdirs();
    }

    /**
     * Deletes the folder and everything in it.
     */
    public static void deleteDirectory(String dir) {
        delete(directory(dir));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }

    /**
     * The Uri a picker handed back, or null when it gave none.
     */
    public static Uri getFileUri(Context context, Intent data) {
        return data == null ? null : data.getData();
    }

    /**
     * Writes the bitmap as a JPEG named fileName into the folder dir and returns its file Uri, or
     * null when it can't be written.
     */
    public static Uri saveImageToSDCard(Bitmap bitmap, String fileName, String dir) {
        File folder = directory(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    public static Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * The rotation in degrees that the image's EXIF data asks for, 0 for none. With a null path
     * the path is worked out from the Uri.
     */
    public static int getImageOrientation(Context context, Uri uri, String path) {
        try {
            if (path == null)
                path = ImageFilePath.getPath(context, uri);
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap createRotatedBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
