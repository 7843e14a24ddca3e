/*
 * A framed tile for one attachment: it inflates its own layout and shows a thumbnail or type icon
 * for the file, plus a circular progress indicator during upload. Callers drive the upload state
 * with setProgress, then uploadFinish or errorOccurred. Either of those two hides the progress and
 * marks the item done, which enables a long press to offer deletion. Confirming that dialog
 * reports the item to the AttachmentViewActionListener, which is left to remove it. The file name
 * and Uri are only held here for callers to read back.
 */
package com.milevex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.milevex.R;
import com.milevex.local.AppUtils;
import com.milevex.ui.circleProgress.CircleProgressView;

import teldavio.khakhrani.miscellaneous.dialogs.AlertOptionDialog;
import teldavio.khakhrani.miscellaneous.util.DialogUtils;
import teldavio.khakhrani.miscellaneous.util.ImageUtility;

public class AttachmentViewItem extends FrameLayout {

    @BindView(R.id.imvAttachment)
    protected ImageView imvAttachment;

    @BindView(R.id.imvEdit)
    protected ImageView imvEdit;

    @BindView(R.id.imvDelete)
    protected ImageView imvDelete;

    @BindView(R.id.progressViewAttachment)
    protected CircleProgressView progressViewAttachment;

    /**
     * Starts false, so a long press during an upload does nothing. Both uploadFinish and
     * errorOccurred set it true, so failed uploads can also be deleted.
     */
    private boolean isFileUploaded = false;

    private String fileName;

    private Uri fileUri;

    private AttachmentViewActionListener listener;

    /**
     * Kept for Glide calls and the delete dialog. The dialog casts it to AppCompatActivity, so the
     * item must be created with such an activity as its context.
     */
    private Context context;

    public AttachmentViewItem(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AttachmentViewItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AttachmentViewItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. Inflating with this as root attaches the layout's content to
     * this frame and returns the frame itself, so the layout params and binding apply to this
     * view.
     */
    public void init(final Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.itemview_attachment, this);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, view);

        // long press offers deletion once the file is no longer uploading
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Checked when the press happens, not when the listener was set, so it follows
                // later calls to uploadFinish or setIsFileUploaded.
                if (isFileUploaded) {
                    DialogUtils.showChoiceDialog((AppCompatActivity) context, 1,
                            "Delete Attachment", "Are you sure to delete this attachment?",
                            "Yes", "No", new AlertOptionDialog.DialogActionSelectedListener() {
                                @Override
                                public void onSelectedPositive() {
                                    // With no listener, the confirmation simply closes and the
                                    // item stays.
                                    if (listener != null) {
                                        listener.onFileDeleted(AttachmentViewItem.this);
                                    }
                                }

                                @Override
                                public void onSelectedNegative() {

                                }
                            });
                }
                // Reports the press as not consumed in every case.
                return false;
            }
        });
        // Values passed to setProgress are measured against this maximum of 100, so 45 fills 45
        // percent of the circle.
        progressViewAttachment.setMaxValue(100);
    }

    /**
     * A bitmap that fails to load shows the generic image icon, which also stands in while
     * loading.
     */
    public void setImage(Bitmap bitmap) {
        Glide.with(context)
                .load(bitmap)
                .apply(new RequestOptions().error(R.drawable.ic_jpg))
                .apply(new RequestOptions().placeholder(R.drawable.ic_jpg))
                .into(imvAttachment);
    }

    /**
     * Recognised image URLs are loaded. Otherwise the icon is picked by case-sensitive substring
     * in this order: 'report.docx' contains '.doc' and gets the doc icon, while 'REPORT.PDF'
     * matches nothing and gets the generic file icon.
     */
    public void setImage(String imageUrl) {
        if (AppUtils.isImageUrl(imageUrl)) {
            Glide.with(context)
                    .load(imageUrl)
                    .apply(new RequestOptions().error(R.drawable.ic_jpg))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_jpg))
                    .into(imvAttachment);
        } else if (imageUrl.contains(".pdf")) {
            setImageResource(R.drawable.ic_pdf);
        } else if (imageUrl.contains(".doc")) {
            setImageResource(R.drawable.ic_doc);
        } else {
            setImageResource(R.drawable.ic_file);
        }
    }

    /**
     * Uses the same resource as placeholder and error image, so the view shows that icon whether
     * or not loading succeeds.
     */
    public void setImageResource(int id) {
        Glide.with(context)
                .load(id)
                .apply(new RequestOptions().error(id))
                .apply(new RequestOptions().placeholder(id))
                .into(imvAttachment);
    }

    public void setImage(Uri imageUri) {
        Glide.with(context)
                .load(imageUri)
                .apply(new RequestOptions().error(R.drawable.ic_jpg))
                .apply(new RequestOptions().placeholder(R.drawable.ic_jpg))
                .into(imvAttachment);
    }

    /**
     * Lowercases first, so unlike setImage(String), 'Scan.PDF' gets the pdf icon. Checks run doc,
     * then pdf, then image extensions, so 'photo.pdf.jpg' takes the pdf icon. Only image files are
     * loaded from a Uri built from the path.
     */
    public void setImageForFile(String path) {
        path = path.toLowerCase();
        if (path.contains(".doc")) {
            Glide.with(context)
                    .load(R.drawable.ic_doc)
                    .apply(new RequestOptions().error(R.drawable.ic_doc))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_doc))
                    .into(imvAttachment);
        } else if (path.contains(".pdf")) {
            Glide.with(context)
                    .load(R.drawable.ic_pdf)
                    .apply(new RequestOptions().error(R.drawable.ic_pdf))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_pdf))
                    .into(imvAttachment);
        } else if (path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg")) {
            Uri uri = ImageUtility.getUriFromPath(path);
            Glide.with(context)
                    .load(uri)
                    .apply(new RequestOptions().error(R.drawable.ic_jpg))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_jpg))
                    .into(imvAttachment);
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_file)
                    .apply(new RequestOptions().error(R.drawable.ic_file))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_file))
                    .into(imvAttachment);
        }
    }

    public void errorOccurred() {
        isFileUploaded = true;
        progressViewAttachment.setVisibility(GONE);
    }

    /**
     * Shows the indicator again even after an earlier uploadFinish, but does not reset
     * isFileUploaded.
     */
    public void setProgress(int value) {
        progressViewAttachment.setVisibility(VISIBLE);
        progressViewAttachment.setValue(value);
    }

    public void uploadFinish() {
        progressViewAttachment.setVisibility(GONE);
        isFileUploaded = true;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public boolean isFileUploaded() {
        return isFileUploaded;
    }

    public void setIsFileUploaded(boolean isFileUploaded) {
        this.isFileUploaded = isFileUploaded;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public AttachmentViewActionListener getListener() {
        return listener;
    }

    public void setListener(AttachmentViewActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner of the item to handle a confirmed delete.
     */
    public interface AttachmentViewActionListener{
        void onFileDeleted(AttachmentViewItem item);
    }
}
