/*
 * Shows one image from a URL full screen. newInstance keeps the URL in the fragment arguments
 * under "url", so it survives the fragment being recreated. onViewCreated reads it back and has
 * Glide load it into the ImageView.
 */
package teldavio.khakhrani.miscellaneous.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import teldavio.khakhrani.miscellaneous.R;

/**
 * Shows one image, loaded from its URL, over the whole screen; a tap closes it.
 */
public class FullScreenImageDialog extends DialogFragment {

    /**
     * The only caller passes false for the flag; what true would change can't be seen from it, so
     * it is not used.
     */
    public static FullScreenImageDialog newInstance(Context context, String imageUrl, boolean flag) {
        Bundle args = new Bundle();
        // The URL may be null; Glide then shows the error drawable.
        args.putString("url", imageUrl);
        FullScreenImageDialog dialog = new FullScreenImageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title-less black full-screen theme makes the dialog cover the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_full_screen_image, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imvFullImage = view.findViewById(R.id.imvFullImage);
        // Glide.with(this) ties the load to this fragment's lifecycle. While loading, and if the
        // load fails, the view shows ic_user.
        Glide.with(this)
                .load(getArguments().getString("url"))
                .apply(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
                .into(imvFullImage);
        // The whole image is the close target, since the dialog has no other controls.
        imvFullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
