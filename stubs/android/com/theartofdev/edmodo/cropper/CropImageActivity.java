/*
 * Stand-in for Android-Image-Cropper's crop screen (not served by any registry here), written from
 * the app's callers. It crops nothing: it writes the image it was given, as the cropped image, to
 * a file in the cache and returns that file's Uri (or the error, with result code 204).
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        Intent result = new Intent();
        try {
            File cropped = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
            InputStream in = getContentResolver().openInputStream(source);
            OutputStream out = new FileOutputStream(cropped);
            try {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; )
                    out.write(buffer, 0, read);
            } finally {
                in.close();
                out.close();
            }
            setResult(RESULT_OK, result.putExtra(CropImage.EXTRA_URI, Uri.fromFile(cropped)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result.putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }
}
