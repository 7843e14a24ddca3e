/*
 * Profile settings screen: it shows the signed-in user's name, email and date of birth from the
 * session, fetches notification preferences from the server, lets the user pick, crop and upload a
 * new profile picture, and sends an update with the two switch values and the picture path.
 * loadData moves data from AppSession into the read-only fields. Requests go out through
 * NetworkController, and results come back on the EventBus onEvent handlers, which close the
 * progress dialog each request opened. The picture flow runs from the permission check to the
 * picker dialog, then the camera or gallery result, then the crop, then fileLoadingProcess, which
 * uploads the file. photoPath is the state shared by the upload callbacks, requestSettingUpdate
 * and the update result handler.
 */
package com.milevex.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.SimpleEvent;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.local.AppSharedPreferences;
import com.milevex.data.models.ProgressRequestBody;
import com.milevex.data.models.UserSecurityHeader;
import com.milevex.data.models.UserSettingRespModel;
import com.milevex.data.models.network.ProfileData;
import com.milevex.data.models.network.profilesettings.EntityEmployee;
import com.milevex.data.models.network.profilesettings.EntityUser;
import com.milevex.data.models.network.profilesettings.ProfileSettingUpdate;
import com.milevex.data.network.NetworkController;
import com.theartofdev.edmodo.cropper.CropImage;

import teldavio.khakhrani.miscellaneous.dialogs.DialogImagePickerFragment;
import teldavio.khakhrani.miscellaneous.util.ImageFilePath;
import teldavio.khakhrani.miscellaneous.util.ImageUtility;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;
import teldavio.khakhrani.miscellaneous.util.PermissionUtils;

import org.greenrobot.eventbus.Subscribe;

public class SettingsFragment extends AppBaseFragment {

    /**
     * ButterKnife fills these fields in onViewCreated, and the matching _ViewBinding class sets
     * them to null in its unbind, so they are usable only between the two.
     */
    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;

    @BindView(R.id.imvPersonImage)
    protected ImageView imvPersonImage;

    @BindView(R.id.edtUserName)
    protected EditText edtUserName;

    @BindView(R.id.edtUserEmail)
    protected EditText edtUserEmail;

    @BindView(R.id.edtPassword)
    protected EditText edtPassword;

    @BindView(R.id.edtDOB)
    protected EditText edtDob;

    @BindView(R.id.tvGeneral)
    protected TextView general;

    @BindView(R.id.tvEmailNotification)
    protected TextView tvEmailNotifications;

    @BindView(R.id.tvPhoneNotification)
    protected TextView tvPhoneNotification;

    @BindView(R.id.switchEmailNotis)
    protected SwitchCompat switchEmailNotis;

    @BindView(R.id.switchPhoneNotis)
    protected SwitchCompat switchPhoneNotis;

    @BindView(R.id.imvUserProfile)
    protected ImageView imvUserProfile;


    /**
     * Read from the session in onViewCreated. Its userId, mEmployeeCode and mPicture feed both
     * requests, and mPicture is rewritten after a successful picture update.
     */
    private UserSecurityHeader userSecurityHeader;
    /**
     * Session profile read by loadData to fill the text fields.
     */
    private ProfileData profileData;
    /**
     * Null means the update keeps the picture already in the session header. After a crop it holds
     * the local file path until the upload's onFinish replaces it with the returned server path.
     * It is cleared after a successful update or a failed upload.
     */
    private String photoPath = null;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any bound field is touched below, and the unbinder is kept in
        // the base class field mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        iBtnBack.setVisibility(View.VISIBLE);
        // The title bar's person image is hidden on this screen, while the larger imvUserProfile
        // shows the picture.
        imvPersonImage.setVisibility(View.GONE);
        tvMainText.setText(R.string.profile);
        switchEmailNotis.setOnCheckedChangeListener(swEmailListener);
        switchPhoneNotis.setOnCheckedChangeListener(swPhoneListener);
        // All four text fields are display-only, and the update request reads none of them.
        edtUserName.setEnabled(false);
        edtPassword.setEnabled(false);
        edtUserEmail.setEnabled(false);
        edtDob.setEnabled(false);

        // Both must be set before loadData and requestSettingData run, because those methods
        // dereference them.
        userSecurityHeader = AppSession.getInstance().getUserSecurityHeader();
        profileData = AppSession.getInstance().getUserData();
        loadData();
        // Session data is shown first. The server reply later sets the switches and may replace
        // the email.
        requestSettingData();
    }

    /**
     * Fills the picture and text fields from the session alone, with no network call. Glide loads
     * the profile directory base URL followed by the stored picture name, for example
     * getFileBaseUrl(DIRECTORY_PROFILE) + "a.jpg" for a picture of "a.jpg", and shows it
     * circle-cropped with the user icon as placeholder.
     */
    private void loadData() {
        String imagePath= AppSession.getInstance().getUserData().mPicture;
        if(imagePath != null){
            Glide.with(getContext())
                    .load(AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_PROFILE)+ imagePath)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_user))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imvUserProfile);

        }
        // Null profile values show as empty text.
        edtUserEmail.setText(profileData.mEmail==null?"":profileData.mEmail);
        edtUserName.setText(profileData.mEmployeeName==null?"":profileData.mEmployeeName);
        edtDob.setText(profileData.mDOB==null?"":profileData.mDOB);
    }

    /**
     * Sends the current switch states and the picture choice to the server.
     */
    @OnClick(R.id.btnUpdate)
    public void onClickUpdateButton() {
        requestSettingUpdate();
    }

    /**
     * Both the edit icon and the picture itself start the permission check, which leads to the
     * picker.
     */
    @OnClick({R.id.imvPictureEdit, R.id.imvUserProfile})
    protected void onClickUserImage() {
        requestPermissions();
    }


    CompoundButton.OnCheckedChangeListener swEmailListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };

    CompoundButton.OnCheckedChangeListener swPhoneListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }
    };


    /**
     * Asks the server for the user's notification settings by userId. The dialog shown here is
     * closed by onEvent(SingleDataEvent) for GET_PROFILE_SETTINGS. With no connection only an
     * alert appears and no dialog opens.
     */
    private void requestSettingData() {
        if (NetworkConnection.isConnection(getActivity())) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().
                    getProfileSetting(userSecurityHeader.userId);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    /**
     * Builds the update from the session header, the two switches and photoPath, and then sends
     * it. The reply is handled by onEvent(SimpleEvent) for UPDATE_PROFILE_SETTINGS.
     */
    private void requestSettingUpdate() {
        if (NetworkConnection.isConnection(getActivity())) {
            ProfileSettingUpdate req=new ProfileSettingUpdate();
            // The employee part starts with the session's current picture, so an update without a
            // new photo resends the existing one.
            req.entityEmployee=new EntityEmployee(
                    userSecurityHeader.mEmployeeCode,userSecurityHeader.mPicture);
            req.entityUser=new EntityUser(userSecurityHeader.userId,
                    switchPhoneNotis.isChecked(),switchEmailNotis.isChecked());
            // A non-null photoPath replaces that picture in the request.
            if(photoPath!=null){
                req.entityEmployee.picture=photoPath;
            }
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().updateProfileSettings(req);
        } else {
            showAlert(-1, getString(R.string.no_internet), getString(R.string.ok));
        }
    }


    /**
     * Handles the update result. On success with a new picture, the path is written into the
     * session header, the session profile and the local header reference, and then both objects
     * are saved as Gson JSON through AppSharedPreferences.
     */
    @Subscribe
    public void onEvent(SimpleEvent event) {
        if (event.id == EventsIds.UPDATE_PROFILE_SETTINGS) {
            if (event.status) {
                showToast(R.string.updated_successfully);
                if(photoPath!=null){
                    AppSession.getInstance()
                            .getUserSecurityHeader()
                            .mPicture = photoPath;
                    AppSession.getInstance().getUserData().mPicture = photoPath;
                    // The local header may be the same object as the session's, so setting it
                    // again keeps the saved JSON current either way.
                    userSecurityHeader.mPicture = photoPath;
                    Gson gson = new Gson();
                    AppSharedPreferences.getInstance(getContext())
                            .saveSecurityHeader(gson.toJson(userSecurityHeader));
                    AppSharedPreferences.getInstance(getContext())
                            .saveUserData(gson.toJson(AppSession.getInstance().getUserData()));
                }
                photoPath = null;
            } else {
                // On failure photoPath is kept, so retrying the update sends the same picture
                // again.
                showAlert(-1, event.message, getString(R.string.ok));
            }
            // Closes the dialog from requestSettingUpdate in both branches.
            dismissProgress();
        }
    }

    /**
     * Handles the settings fetch. A failed status closes the dialog with no alert and leaves the
     * switches and email as they were.
     */
    @Subscribe
    public void onEvent(SingleDataEvent event) {
        if (event.getEventId() == EventsIds.GET_PROFILE_SETTINGS) {
            if (event.getStatus()) {
                // The cast relies on this event id always carrying a UserSettingRespModel.
                UserSettingRespModel respModel = (UserSettingRespModel) event.data;
                if (respModel != null) {
                    switchEmailNotis.setChecked(respModel.emailNotification);
                    switchPhoneNotis.setChecked(respModel.phoneNotification);
                    Log.d("UserEmail", "" + respModel.email);
                    // A missing email keeps the one shown from the profile.
                    if (respModel.email != null) edtUserEmail.setText(respModel.email);
                }

            }
            dismissProgress();
        }
    }

    /**
     * Shows the picker dialog. The chosen option's intent is started for a result only when some
     * activity resolves it, so an intent nothing can handle is dropped rather than started.
     * onActivityResult acts on the SRC_GALLERY and SRC_CAMERA request codes.
     */
    private void showFilePickerDialog() {
        DialogImagePickerFragment
                .newInstance(new DialogImagePickerFragment.FilePickerOptionListener() {
                    @Override
                    public void selectedFileOption(Intent intent, int requestCode, String... filter) {
                        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                            startActivityForResult(intent, requestCode);
                        }
                    }
                })
                .show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Works in two stages. A camera or gallery result is passed to the crop activity, and a crop
     * result is loaded and uploaded. The crop is started with this fragment, so its result returns
     * here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == DialogImagePickerFragment.SRC_GALLERY || requestCode == DialogImagePickerFragment.SRC_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri uri = ImageUtility.getFileUri(getContext(), resultData);
                    // A camera result carries a bitmap in the "data" extra. That bitmap is saved
                    // to a temp file so the cropper gets a Uri, while a gallery pick is cropped
                    // from its own Uri.
                    if (requestCode == DialogImagePickerFragment.SRC_CAMERA) {
                        Bitmap bitmap = (Bitmap) resultData.getExtras().get("data");
                        Uri tempUri = ImageUtility.saveImageToSDCard(bitmap, "tempFile.jpg", "teslm");
                        CropImage.activity(tempUri).start(getContext(), this);
                    } else {
                        CropImage.activity(uri).start(getContext(), this);
                    }
                } catch (Exception e) {
                    // Any failure here, such as a missing extra, is only logged, and the picture
                    // stays unchanged.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled crop matches neither branch below and is ignored.
            CropImage.ActivityResult result = CropImage.getActivityResult(resultData);
            if (resultCode == Activity.RESULT_OK) {
                try {
                    fileLoadingProcess(result.getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }

    }

    /**
     * Stores the resolved local path in photoPath before anything else. It then shows the cropped
     * image, rotated when it has a stored orientation, and uploads the file under the profile
     * image upload path. If the bitmap is null, nothing is shown or uploaded, but photoPath
     * already holds the local path.
     */
    private void fileLoadingProcess(Uri uri) throws Exception {
        photoPath = ImageFilePath.getPath(getContext(), uri);
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
        if (bitmap != null) {
            int orientation = ImageUtility.getImageOrientation(getContext(), uri, null);
            // An orientation of zero means the bitmap is shown as decoded.
            if (orientation != 0) {
                bitmap = ImageUtility.createRotatedBitmap(bitmap, orientation);
            }
            // The preview appears before the upload finishes, so it does not reflect whether the
            // upload succeeded.
            Glide.with(getContext())
                    .load(bitmap)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_user))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imvUserProfile);
            showProgressDialog(R.string.please_wait);
            //upload image to server
            NetworkController.getInstance().uploadSingleFile(uri.getPath(), new ProgressRequestBody.UploadCallbacks() {
                @Override
                public void onProgressUpdate(int percentage) {
                }

                @Override
                public void onError(String message) {
                    dismissProgress();
                    photoPath = null;
                }

                @Override
                public void onFinish(String path) {
                    dismissProgress();
                    photoPath = path;
                    Log.d("Setting", "fileUploaded path = " + path);
                }
            }, AppConstants.UPLOAD_PROFILE_IMAGE_PATH);
        }

    }

    /*************************code to manage permission selection **********************/

    private void requestPermissions() {
        // Storage and camera must both be granted before the picker opens. Only the missing
        // permissions are requested, under a request code that tells which set was asked for. The
        // permission result never opens the picker, so after granting, the user taps the picture
        // again.
        boolean isStorageGranted = PermissionUtils.isPermissionGranted(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isCameraGranted = PermissionUtils.isPermissionGranted(getContext(),
                Manifest.permission.CAMERA);
        if (isStorageGranted && isCameraGranted) {
            showFilePickerDialog();
        } else if (!isStorageGranted && !isCameraGranted) {
            askPermission(PermissionUtils.EXTERNAL_AND_CAM_PERMISSIONS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        } else if (!isCameraGranted) {
            askPermission(PermissionUtils.CAMERA_PERMISSIONS,
                    Manifest.permission.CAMERA);

        } else if (!isStorageGranted) {
            askPermission(PermissionUtils.EXTERNAL_WRITE_PERMISSIONS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Results are delivered under requestCode, which onRequestPermissionsResult switches on.
     */
    private void askPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
    }

    /**
     * Only shows toasts. For the combined request, a toast names the permission still denied when
     * exactly one of the two was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PermissionUtils.EXTERNAL_AND_CAM_PERMISSIONS: {
                // nothing to report when both were granted or both were denied
                if (grantResults.length < 2
                        || grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED
                        && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                // Reads the current storage state instead of grantResults. If storage is granted,
                // camera must be the denied one.
                if (PermissionUtils.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showToast("Please grant camera permission to use this feature");
                    break;
                }
                showToast("Please grant storage permission to use this feature");
                break;
            }
            case PermissionUtils.EXTERNAL_WRITE_PERMISSIONS: {
                // An empty grantResults, as happens when the request is interrupted, counts as not
                // granted.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showToast("External Storage permission granted");

                } else {
                    showToast("External Storage permission not granted");
                }
                break;
            }
            case PermissionUtils.CAMERA_PERMISSIONS: {
                // As with storage, an empty result counts as a denial.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showToast("Camera Permissions granted");

                } else {
                    showToast("Camera Permission not granted");
                }
                break;
            }
        }
    }
}
