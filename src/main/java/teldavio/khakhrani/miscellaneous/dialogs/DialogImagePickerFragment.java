/*
 * Presents a full-screen chooser offering the camera, the photo library or a file browser as image
 * sources, and supplies static helpers that build a camera capture Intent and turn an activity
 * result back into a file path. A button press builds the matching Intent and hands it, with its
 * SRC_ code, to the static FilePickerOptionListener, and then the dialog closes. getFilePath takes
 * such a result together with the same SRC_ code, and for the camera it relies on the static
 * outFile that cameraIntentView sets.
 */
package teldavio.khakhrani.miscellaneous.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import java.io.File;

import teldavio.khakhrani.miscellaneous.R;
import teldavio.khakhrani.miscellaneous.util.ImageFilePath;

public class DialogImagePickerFragment extends DialogFragment implements View.OnClickListener {


    protected Button btnCam;
    protected ImageButton btnCancelImagePicker;
    protected Button btnGallery;
    protected Button btnFileDir;
    /**
     * These codes let the listener tell the sources apart; getFilePath treats SRC_CAMERA specially
     * and resolves every other value through a content Uri.
     */
    public static final int SRC_CAMERA = 11;
    public static final int SRC_GALLERY = 12;
    public static final int SRC_BROWS = 13;
    /**
     * This is shared by all instances: cameraIntentView writes it and getFilePath reads it for
     * SRC_CAMERA, so cameraIntentView must have run in this process first.
     */
    public static File outFile;
    private static int theme = 0;
    /**
     * The field is static so newInstance can set it before the fragment exists; onClick calls it
     * directly, so a listener must be set through newInstance before a source button is pressed.
     */
    private static FilePickerOptionListener filePickerOptionListener;
    public View outOfBoxView;
    final Handler handler = new Handler();
    public View slideView;
    private Context localContext;

    public static DialogImagePickerFragment newInstance(FilePickerOptionListener optionListener) {
        filePickerOptionListener = optionListener;
        return new DialogImagePickerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000"))); // 50% transparent
        // The no-title feature is requested before the layout is returned, because window features
        // must be requested before content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_select_image, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        outOfBoxView = view.findViewById(R.id.outOfBoxView);
        btnCam = view.findViewById(R.id.btnCamera);
        btnCancelImagePicker = view.findViewById(R.id.closeBtn);
        btnGallery = view.findViewById(R.id.btnPhotoLibrary);
        btnFileDir = view.findViewById(R.id.btnFileDirectory);
        btnGallery.setOnClickListener(this);
        outOfBoxView.setOnClickListener(this);
        btnCam.setOnClickListener(this);
        btnCancelImagePicker.setOnClickListener(this);
        btnFileDir.setOnClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public static Intent cameraIntentView(Context context) {
        // The camera app writes the photo to outFile through a FileProvider content Uri, and the
        // grant flags let it write to that Uri.
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        outFile = new File(context.getExternalCacheDir(), "image");
        captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.milevex.provider", outFile));
        return captureIntent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button and outOfBoxView match no branch, so they only reach dismiss below; the
        // camera choice uses cameraIntent, which carries no EXTRA_OUTPUT Uri.
        if (id == R.id.btnCamera) {
            filePickerOptionListener.selectedFileOption(cameraIntent(), SRC_CAMERA, "");
        } else if (id == R.id.btnPhotoLibrary) {
            filePickerOptionListener.selectedFileOption(galleryIntent(), SRC_GALLERY, "");
        } else if (id == R.id.btnFileDirectory) {
            filePickerOptionListener.selectedFileOption(browserIntent(), SRC_BROWS, "");
        }
        dismiss();
    }

    private Intent cameraIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    public static File createImageFile(Context context) {
        File imageFile = null;
        try {
            // Creates a uniquely named .jpg in the internal cache; any failure is swallowed and
            // null is returned, so callers must check for null.
            imageFile = File.createTempFile("image", ".jpg", context.getCacheDir());
        } catch (Exception e) {
        }
        return imageFile;
    }


    public static String getFilePath(final Context context, int srcType, int resultCode, final Intent data) {
        String resultPath = "";
        try {
            Uri uri = null;
            // Without result data, a Uri is built for the external-cache file named image, the
            // same file that cameraIntentView targets.
            if (data == null || data.getData() == null)
                uri = FileProvider.getUriForFile(context, "com.milevex.provider", new File(context.getExternalCacheDir(), "image"));
            else
                uri = data.getData();

            switch (srcType) {
                case SRC_CAMERA:
                    // For SRC_CAMERA the result Uri is not used and the path of outFile is
                    // returned, for example the external cache directory plus /image.
                    resultPath = outFile.getAbsolutePath();
                    break;
                default:
                    // Gallery and file browser: the file behind the returned Uri.
                    String path = ImageFilePath.getPath(context, uri);
                    if (path != null) resultPath = path;
            }

        } catch (Exception e) {
            // An exception is only logged and leaves resultPath empty, so an empty string means no
            // path could be resolved.
            e.printStackTrace();
        }
        return resultPath;
    }

    private Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    private Intent browserIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
    }


    public Context getLocalContext() {
        return localContext;
    }

    public void setLocalContext(Context localContext) {
        this.localContext = localContext;
    }

    public interface FilePickerOptionListener {
        /**
         * srcType is one of the SRC_ codes; onClick passes an empty string as the only extra
         * value.
         */
        public void selectedFileOption(Intent intent, int srcType, String... others);
    }
}
