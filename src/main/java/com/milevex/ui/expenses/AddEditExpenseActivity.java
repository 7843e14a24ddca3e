/*
 * Builds a server-defined expense form at runtime and submits it as a new or updated expense, with
 * photo and file attachments uploaded one at a time. In create mode onCreate asks for the form
 * right away. In edit or view mode it first loads the expense detail, and the handler for that
 * reply asks for the form, so the form always arrives after the detail. The form reply drives
 * createUI, which builds one item view per field and, when a detail is held, fills those views and
 * the attachment strip. Attachments go from picker or camera through crop and upload, then into
 * the attachments list that onClickSubmit sends with the field values.
 */
package com.milevex.ui.expenses;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nex3z.flowlayout.FlowLayout;
import com.milevex.AppUtils.ActionConstants;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.AppConstants;
import com.milevex.AppUtils.FileDownloaderFromFileDescriptorAsync;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.events.SimpleEvent;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.models.ProgressRequestBody;
import com.milevex.data.models.domexpenses.ExpenseAttachment;
import com.milevex.data.models.domexpenses.ExpenseEntityType;
import com.milevex.data.models.domexpenses.ExpenseFormEntity;
import com.milevex.data.models.domexpenses.ExpenseFormResp;
import com.milevex.data.models.expensesdoms.ExpenseDetail;
import com.milevex.data.models.expensesdoms.ExpenseDetailFieldItem;
import com.milevex.data.models.expensesdoms.SubmitExpense;
import com.milevex.data.models.expensesdoms.SubmitExpenseField;
import com.milevex.data.network.NetworkController;
import com.milevex.local.AppUtils;
import com.milevex.ui.AppBaseActivity;
import com.milevex.ui.AttachmentViewItem;
import com.milevex.ui.FileViewerActivity;
import com.milevex.ui.expenses.expenseitems.EditTextItemView;
import com.milevex.ui.expenses.expenseitems.ItemViewBase;
import com.milevex.ui.expenses.expenseitems.OnFieldValueChangeListener;
import com.milevex.ui.expenses.expenseitems.SpinnerItemView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;
import java.util.List;

import teldavio.khakhrani.miscellaneous.dialogs.DialogImagePickerFragment;
import teldavio.khakhrani.miscellaneous.util.ImageFilePath;
import teldavio.khakhrani.miscellaneous.util.ImageUtility;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;
import teldavio.khakhrani.miscellaneous.util.PermissionUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * This Screen will be used for creating new Expenses and Editing Existing Expenses
 * This is a dynamic Form created using json response of "getExpenseForm()"
 * <p>
 * Have three Screen Modes:
 * Create New Expense
 * Edit Existing Expense
 * View Expense (In View Mode All data will be disabled and user can see data only but not edit or save it)
 */

public class AddEditExpenseActivity extends AppBaseActivity implements OnFieldValueChangeListener, AttachmentViewItem.AttachmentViewActionListener {

    @BindView(R.id.iBtnBack)
    protected ImageButton iBtnBack;
    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvTitle;
    @BindView(R.id.layoutFieldsContainer)
    protected LinearLayout layoutFieldsContainer;
    @BindView(R.id.btnSubmit)
    protected Button btnSubmit;
    /**
     * Holds one AttachmentViewItem per attachment, both loaded from the detail and newly picked.
     * Its child count is also used to number files copied from the file browser.
     */
    @BindView(R.id.attachmentsContainer)
    protected FlowLayout attachmentsContainer;
    /**
     * Tapping this opens the picker flow. It starts hidden from the user's point of view until
     * createUI makes it visible, so uploads only begin once requestCode has been set from the form
     * or the detail.
     */
    @BindView(R.id.viewAttachments)
    protected RelativeLayout viewAttachments;
    @BindView(R.id.viewAttachmentsHeader)
    protected FrameLayout viewAttachmentsHeader;
    @BindView(R.id.imvPersonImage)
    protected ImageView imvPersonImage;
    /**
     * Item views built by createUI, in form order. Submission, validation, detail loading and
     * value-change relaying all walk this list.
     */
    private List<ItemViewBase> dynamicViewList = new ArrayList<>();
    /**
     * Code stamped on every submitted field and on each uploaded attachment. In create mode it is
     * taken from the form values; after a detail loads it is replaced by requestCodeId.
     */
    private String requestCode = "";
    /**
     * The CompanyCode and EmployeeCode entities, kept in the order the form lists them and given
     * no view. onClickSubmit reads index 0 as company and index 1 as employee.
     */
    private List<ExpenseFormEntity> companyAndEmployee = new ArrayList<>();
    /**
     * Non-null only in edit and view modes, after the detail reply. createUI checks it to decide
     * whether to fill the built views.
     */
    private ExpenseDetail expenseDetail;

    /**
     * Stays ACTION_CREATE when the activity is started without extras.
     */
    private int screenMode = ActionConstants.ACTION_CREATE;
    private String photoPath = "";
    private List<String> filesUploaded = new ArrayList<>();
    private long expenseId;
    /**
     * Identifier used to fetch the expense detail; it becomes requestCode once the form has been
     * filled.
     */
    private String requestCodeId;

    /**
     * Attachments sent with the expense: those already on the loaded detail plus each upload that
     * finished with a file name. onFileDeleted removes entries by file name.
     */
    private List<ExpenseAttachment> attachments = new ArrayList<>();
    private long userId;

    /**
     * These three values are copied from the session header once in onCreate and used for the
     * company and employee submit entries and for new attachments.
     */
    private String companyCode;
    private String employeeCode;
    private long cultureId;

    /**
     * Init Method
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_create);

        ButterKnife.bind(this);

        //This will delete all files from Directory
        ImageUtility.deleteDirectory(AppConstants.APP_DIRECTORY);
        //This will create New Folder
        ImageUtility.createDirectory(AppConstants.APP_DIRECTORY);

        // Mode, id and request code travel inside a nested bundle stored under
        // AppBundleConstants.BUNDLE rather than as top-level extras.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle(AppBundleConstants.BUNDLE);
            screenMode = bundle.getInt(AppBundleConstants.SCREEN_MODE);
            expenseId = bundle.getLong(AppBundleConstants.ID);
            requestCodeId = bundle.getString(AppBundleConstants.REQUEST_CODE);
        }

        userId = AppSession.getInstance().getUserSecurityHeader().userId;
        employeeCode = AppSession.getInstance().getUserSecurityHeader().mEmployeeCode;
        companyCode = AppSession.getInstance().getUserSecurityHeader().mCompanyCode;
        cultureId = AppSession.getInstance().getUserSecurityHeader().mCultureId;


        // 4 = new expense, 1 = view only, 2 = edit
        if (screenMode == ActionConstants.ACTION_CREATE)
            requestForm();
        else {
            // Edit and view modes do not request the form here; the detail reply triggers
            // requestForm, so createUI can fill the views as soon as they exist.
            requestExpenseDetail();
            if (screenMode == ActionConstants.ACTION_VIEW) {
                btnSubmit.setVisibility(View.GONE);
                // Disabling the attachments view stops its click, so onClickFileAttache never runs
                // and no picker opens in view mode.
                viewAttachments.setEnabled(false);
            }
        }

        loadProfileImage(imvPersonImage, R.drawable.ic_user);
        tvTitle.setText(getString(R.string.create_expense));
        iBtnBack.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.btnSubmit)
    protected void onClickSubmit() {

        // Every view is asked, with no early exit, so requiredFieldFilled runs on each one even
        // after one has failed. Nothing is sent unless all of them pass.
        boolean allFieldsFilled = true;

        for (ItemViewBase itemViewBase : dynamicViewList) {
            if (!itemViewBase.requiredFieldFilled())
                allFieldsFilled = false;
        }

        if (allFieldsFilled) {

            SubmitExpense expense = new SubmitExpense();

            List<SubmitExpenseField> submitExpenseFields = new ArrayList<>();

            long userId = AppSession.getInstance().getUserSecurityHeader().userId;

            //We are getting data for submission from every view item
            for (ItemViewBase itemViewBase : dynamicViewList) {
                // A view returning null adds no entry, so the list holds only the fields that
                // produced data.
                SubmitExpenseField submitExpenseField = itemViewBase.getDataForSubmission();
                if (submitExpenseField != null) {
                    submitExpenseField.requestCode = requestCode;
                    submitExpenseFields.add(submitExpenseField);
                }
            }

            ExpenseFormEntity companyEntity = companyAndEmployee.get(0);
            ExpenseFormEntity employeeEntity = companyAndEmployee.get(1);

            // The company entry goes to the front and the employee entry to position 2. With
            // dynamic fields [A, B] the result is [Company, A, Employee, B]. Adding at index 2
            // needs at least one dynamic entry already in the list.
            submitExpenseFields.add(0, new SubmitExpenseField(companyEntity.iD, companyEntity.managerID, companyEntity.cultureID + "", requestCode, companyEntity.iD, companyCode));
            submitExpenseFields.add(2, new SubmitExpenseField(employeeEntity.iD, employeeEntity.managerID, employeeEntity.cultureID + "", requestCode, employeeEntity.iD, employeeCode));

            expense.modifiedBy = userId + "";
            expense.createdBy = userId + "";
            expense.admRequestValue = submitExpenseFields;
            // Manager id and culture id for the whole expense come from the company entry, which
            // is now first.
            expense.requestManagerID = submitExpenseFields.get(0).requestManagerID;
            expense.cultureID = submitExpenseFields.get(0).cultureID;
            expense.approvalStatusID = 1;
            expense.requestCode = requestCode;
            expense.files = attachments;

            // View mode never reaches this point because the submit button is hidden there, so
            // only edit sends an update and create sends an add.
            if (screenMode == ActionConstants.ACTION_EDIT)
                requestUpdateExpense(expense);
            else
                requestAddExpense(expense);

        }
    }

    @OnClick(R.id.iBtnBack)
    protected void onClickedBack() {
        finish();
    }

    @OnClick(R.id.viewAttachments)
    protected void onClickFileAttache() {
        // In view mode the click is ignored; otherwise permissions are checked and the picker
        // dialog opens only if both are already granted.
        if (screenMode != ActionConstants.ACTION_VIEW)
            requestPermissions();
    }


    /**
     * This is used for Requesting the json response from API
     */
    private void requestForm() {
        if (NetworkConnection.isConnection(this)) {
            showProgressDialog(R.string.please_wait);
            // The form arrives asynchronously as a SingleDataEvent with id EXPENSE_FORM. The
            // progress dialog opened here is dismissed in that handler.
            NetworkController.getInstance().getExpenseForm();
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    /**
     * ***************************** For Network Call *********************************************
     */

    private void requestAddExpense(SubmitExpense object) {
        if (NetworkConnection.isConnection(this)) {
            showProgressDialog(R.string.please_wait);
            List<SubmitExpense> list = new ArrayList<>();
            list.add(object);
            // The single expense is wrapped in a one-element list because addExpense takes a list.
            // The reply comes back as a SimpleEvent with id EXPENSE_CREATE.
            NetworkController.getInstance().addExpense(list);
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private void requestUpdateExpense(SubmitExpense object) {
        if (NetworkConnection.isConnection(this)) {
            showProgressDialog(R.string.please_wait);
            List<SubmitExpense> list = new ArrayList<>();
            list.add(object);
            // Same one-element list wrapping as for adding; the reply is a SimpleEvent with id
            // EXPENSE_UPDATE.
            NetworkController.getInstance().updateExpense(list);
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private void requestExpenseDetail() {
        // Unlike the other requests, this one shows no alert here when there is no connection. The
        // result arrives as a ListDataEvent with id EXPENSE_DETAIL.
        if (isInternetConnected()) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getExpenseDetailById(requestCodeId);
        }
    }


    /**
     * ******************************** Subscriber callback methods ********************************
     */

    @Subscribe
    public void onEvent(SingleDataEvent event) {
        // The bus can deliver events from other requests, so only the form reply is handled here.
        if (event.getEventId() == EventsIds.EXPENSE_FORM) {
            dismissProgress();
            if (event.getStatus())
                createUI((ExpenseFormResp) event.data);
            else
                showAlertDialog(event.getMessage(), getString(R.string.ok));
        }

    }

    @Subscribe
    public void onEvent(SimpleEvent event) {
        if (event.getEventId() == EventsIds.EXPENSE_CREATE) {
            dismissProgress();

            // On success the screen closes; on failure the server message is shown and the filled
            // form is kept, so the user can submit again.
            if (event.status)
                finish();
            else
                showAlertDialog(event.getMessage(), getString(R.string.ok));
        } else if (event.getEventId() == EventsIds.EXPENSE_UPDATE) {
            dismissProgress();

            if (event.status)
                finish();
            else
                showAlertDialog(event.getMessage(), getString(R.string.ok));
        }
    }

    @Subscribe
    public void onEvent(ListDataEvent event) {
        if (event.getEventId() == EventsIds.EXPENSE_DETAIL) {
            dismissProgress();
            if (event.getStatus()) {
                List expenseDetailList = event.listData;

                // Only the first detail in the list is used. The form is requested only after it
                // is stored, so createUI sees a non-null expenseDetail.
                if (!expenseDetailList.isEmpty()) {
                    expenseDetail = (ExpenseDetail) expenseDetailList.get(0);
                    requestForm();
                } else
                    showAlertDialog(2, getString(R.string.no_data_found), getString(R.string.ok));

            } else
                showAlertDialog(2, event.getMessage(), getString(R.string.ok));
        }
    }

    /**
     * After loading Expense Form this method will be called and create UI using response
     */
    private void createUI(ExpenseFormResp expenseFormResp) {
        // Clearing both lists lets a second form reply rebuild them without leftover entries.
        // Views already added to the layout container are not removed here.
        dynamicViewList.clear();
        companyAndEmployee.clear();
        List<ExpenseFormEntity> expenseFormEntities = expenseFormResp.expensesEntityContainer.admRequestManagerDt;
        List<List<ExpenseEntityType>> entityValues = expenseFormResp.entityValues;
        // index tracks the position in entityValues. Each value list matches an entity in order,
        // except text fields with an empty resultSet, which consume none. For example, entities
        // [CompanyCode, EmployeeCode, Amount(text, empty), Category] move index to 0, 1, stay at
        // 1, then 2, so Category receives entityValues.get(2) and Amount receives null.
        int index = -1;
        for (ExpenseFormEntity entity : expenseFormEntities) {
            boolean isSpinnerFilled = true;
            ItemViewBase view = null;
            if (entity.controlTypeID == 1) {
                view = new EditTextItemView(this);
                if (requestCode.isEmpty()) {
                    // Only the first text field sets requestCode, taking the name of the first
                    // entry in the next unused value list.
                    requestCode = entityValues.get(index + 1).get(0).name;
                }

                isSpinnerFilled = !entity.resultSet.isEmpty();

            } else if (entity.controlTypeID == 2) {
                // Company and employee selectors get no view. Their value slot is still counted so
                // later fields stay aligned with entityValues.
                if (entity.destFieldName.equalsIgnoreCase("CompanyCode") || entity.destFieldName.equalsIgnoreCase("EmployeeCode")) {
                    companyAndEmployee.add(entity);
                    index++;
                    continue;
                }
                view = new SpinnerItemView(this);
            }

            // Entities of any other control type build no view, yet they still advance index
            // because isSpinnerFilled stays true.
            if (isSpinnerFilled)
                index++;

            if (view != null) {
                layoutFieldsContainer.addView(view);
                view.setListener(this);
                // The listener is set before setData, so any change that setData reports can
                // already reach this activity.
                view.setData(entity, isSpinnerFilled ? entityValues.get(index) : null);
                dynamicViewList.add(view);
            }

        }

        if (expenseDetail != null) {
            loadData();
            // The code from the loaded detail replaces whatever the form set, so edits and new
            // attachments stay tied to the existing expense.
            requestCode = requestCodeId;
        }

        viewAttachments.setVisibility(View.VISIBLE);

    }


    /**
     * If we have to edit expense or view the data Using json data we load fields
     */
    private void loadData() {
        for (ItemViewBase itemViewBase : dynamicViewList) {
            Log.d("AddEditExpense", "view id = " + itemViewBase.getId());
            for (ExpenseDetailFieldItem item : expenseDetail.expenseDetailFieldItems) {
                Log.d("AddEditExpense", "item id = " + item.controlID);
                // Each view takes the first detail item whose controlID matches its control id.
                // Views with no match keep their form defaults.
                if (itemViewBase.getControlId() == item.controlID) {
                    // In view mode a view is disabled before its value is loaded, so it shows data
                    // but cannot be changed.
                    if (screenMode == ActionConstants.ACTION_VIEW)
                        itemViewBase.enabled(false);
                    itemViewBase.loadData(item);
                    break;
                }
            }
        }

        loadFiles();

    }


    /**
     * On Edit form we show the files which are already uploaded from before
     */
    private void loadFiles() {
        if (expenseDetail.attachments != null && !expenseDetail.attachments.isEmpty()) {
            for (final ExpenseAttachment attachment : expenseDetail.attachments) {
                // Existing attachments are copied into the submit list, so an update resends them
                // unless the user deletes them.
                attachments.add(attachment);
                AttachmentViewItem item = new AttachmentViewItem(this);
                attachmentsContainer.addView(item);
                item.setImage(AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_ATTACHMENTS) + attachment.fileName);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uploaded files are opened through their server URL, built from the
                        // attachments base URL and the file name.
                        AddEditExpenseActivity.this.showFile(attachment.fileName);
                    }
                });
                // Marking the item as uploaded and giving it the file name lets onFileDeleted find
                // the matching entry in attachments.
                item.setIsFileUploaded(true);
                item.setFileName(attachment.fileName);
                item.setListener(this);
            }
        }
    }

    @Override
    public void onActionDone(int mode) {
        super.onActionDone(mode);
        // Mode 2 is the value passed with the two detail-load alerts in this class, and receiving
        // it finishes the screen.
        if (mode == 2) {
            finish();
        }
    }

    @Override
    public void onValueChanged(long controlItemId, String itemText) {
        // Each change is relayed with its control id and text to the listener returned by every
        // dynamic view, skipping views that return none.
        for (ItemViewBase itemViewBase : dynamicViewList) {
            if (itemViewBase.getListener() != null)
                itemViewBase.getListener().onValueChanged(controlItemId, itemText);
        }
    }

    /**
     * ******************************** Files methods ********************************
     */

    /**
     * Permission method used for fetching permission for camera and storage
     */
    private void requestPermissions() {
        String storage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String camera = Manifest.permission.CAMERA;
        boolean storagePermissionGranted = PermissionUtils.isPermissionGranted(this, storage);
        boolean cameraPermissionGranted = PermissionUtils.isPermissionGranted(this, camera);
        // The request code chosen reflects which permissions are missing, so
        // onRequestPermissionsResult can tell which results it got.
        if (storagePermissionGranted && cameraPermissionGranted) {
            showFilePickerDialog();
        } else if (!storagePermissionGranted && !cameraPermissionGranted) {
            askPermission(PermissionUtils.EXTERNAL_AND_CAM_PERMISSIONS, storage, camera);
        } else if (!cameraPermissionGranted) {
            askPermission(PermissionUtils.CAMERA_PERMISSIONS, camera);
        } else {
            askPermission(PermissionUtils.EXTERNAL_WRITE_PERMISSIONS, storage);
        }
    }

    /**
     * Asking permission if not granted
     */
    private void askPermission(int requestCode, String... permissionList) {
        ActivityCompat.requestPermissions(this, permissionList, requestCode);
    }

    /**
     * Action performed on Permission dialog popup response.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // No branch opens the picker after a grant, so the user has to tap the attachments area
        // again once permissions are given.
        switch (requestCode) {
            case PermissionUtils.EXTERNAL_WRITE_PERMISSIONS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showToast("External Storage permission granted");
                } else {
                    showToast("External Storage permission not granted");
                }
                return;
            }

            case PermissionUtils.CAMERA_PERMISSIONS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showToast("Camera Permissions granted");
                } else showToast("Camera Permission not granted");

                return;
            }

            // Results are read in the order asked, storage at index 0 and camera at index 1. A
            // full grant returns without any toast.
            case PermissionUtils.EXTERNAL_AND_CAM_PERMISSIONS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (grantResults.length > 0
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    showToast("One Permission granted");
                } else
                    showToast("Permissions not granted");

                return;
            }
        }
    }

    private void showFilePickerDialog() {
        DialogImagePickerFragment filePickerDialogFragment = DialogImagePickerFragment.newInstance(new DialogImagePickerFragment.FilePickerOptionListener() {
            @Override
            public void selectedFileOption(Intent intentAction, int requestcode, String... actions) {
                // An intent is launched only if some installed activity can handle it; otherwise
                // the choice does nothing.
                if (intentAction.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intentAction, requestcode);
                }
            }
        });

        filePickerDialogFragment.show(getSupportFragmentManager(), null);

    }

    @Override
    public void onActivityResult(int requestCodeResult, int resultCode, Intent data) {
        super.onActivityResult(requestCodeResult, resultCode, data);

        // 11 = camera, 12 = picked image, 13 = picked file
        if (requestCodeResult == DialogImagePickerFragment.SRC_CAMERA || requestCodeResult == DialogImagePickerFragment.SRC_GALLERY) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri uri = ImageUtility.getFileUri(this, data);
                    if (requestCodeResult == DialogImagePickerFragment.SRC_CAMERA) {
                        // The camera returns a bitmap in the "data" extra. It is written to a file
                        // first, so the cropper can be started with a file instead of a bitmap.
                        CropImage.activity(ImageUtility.saveImageToSDCard((Bitmap) data.getExtras().get("data"), "tempFile.jpg", "teslm")).start(this);
                    } else {
                        CropImage.activity(uri).start(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.file_error);
                }
            }
        } else if (requestCodeResult == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Successful crops from both camera and gallery end up in fileLoadingProcess, which
            // adds the preview and starts the upload.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    fileLoadingProcess(result.getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.file_error);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }

        } else if (requestCodeResult == DialogImagePickerFragment.SRC_BROWS) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri selectedImageUri = ImageUtility.getFileUri(this, data);

                    // The new item's position, the current child count plus one, is passed to the
                    // async copier, which resolves the picked content to a local path.
                    int fileAttachmentIndex = attachmentsContainer.getChildCount() + 1;

                    new FileDownloaderFromFileDescriptorAsync(this, selectedImageUri, fileAttachmentIndex, new FileDownloaderFromFileDescriptorAsync.FilePathListener() {
                        @Override
                        public void onPathFromUriListener(final String path) {
                            if (path == null)
                                showToast(R.string.file_error);
                            else {
                                final AttachmentViewItem attachmentViewItem = new AttachmentViewItem(AddEditExpenseActivity.this);
                                attachmentsContainer.addView(attachmentViewItem);
                                // The file preview is set on the main thread 100 ms after the view
                                // is added, rather than immediately.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        attachmentViewItem.setImageForFile(path);
                                    }
                                }, 100);

                                attachmentViewItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // A tap opens the server copy once uploaded, opens the
                                        // local path directly for images still uploading, and
                                        // otherwise asks the user to wait.
                                        if (attachmentViewItem.isFileUploaded())
                                            showFile(attachmentViewItem.getFileName());
                                        else if (AppUtils.isImageUrl(path))
                                            showFileFromPath(path);
                                        else showToast(R.string.please_wait_while_file_uploading);
                                    }
                                });

                                attachmentViewItem.setListener(AddEditExpenseActivity.this);
                                // The upload takes the local copy's path through a Uri, and the
                                // item's progress and result are updated by uploadFile's
                                // callbacks.
                                uploadFile(ImageUtility.getUriFromPath(path), attachmentViewItem);
                            }
                        }
                    }).execute();

                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.file_error);
                }
            }

        }
    }

    private void fileLoadingProcess(Uri uri) throws Exception {
        photoPath = ImageFilePath.getPath(this, uri);
        // The preview is added only when a bitmap can be decoded from the uri. getBitmap throws on
        // unreadable content, and the caller turns that into a file error toast.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        if (bitmap != null) {
            final AttachmentViewItem attachmentViewItem = new AttachmentViewItem(this);
            attachmentsContainer.addView(attachmentViewItem);
            attachmentViewItem.setImage(uri);

            attachmentViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cropped local image is shown from its uri, even after the upload has
                    // finished.
                    showFile(uri);
                }
            });
            uploadFile(uri, attachmentViewItem);
            attachmentViewItem.setListener(AddEditExpenseActivity.this);
        }
    }

    private void uploadFile(Uri uri, final AttachmentViewItem attachmentViewItem) {
        // Only uri.getPath() is sent, so the uri must point to a local file path. Progress, error
        // and finish callbacks update the one item passed in.
        NetworkController.getInstance().uploadSingleFile(uri.getPath(), new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                attachmentViewItem.setProgress(percentage);
            }

            @Override
            public void onError(String message) {
                attachmentViewItem.errorOccurred();
                dismissProgress();
            }

            @Override
            public void onFinish(String fileName) {
                if (fileName != null) {
                    ExpenseAttachment attachment = new ExpenseAttachment();
                    attachment.cultureId = (int) cultureId;
                    // Ids count from the current list size, so with two attachments already held
                    // the new one gets id 3.
                    attachment.id = (attachments.size() + 1);
                    attachment.fileName = fileName;
                    attachment.remarks = "";
                    attachment.requestCode = requestCode;
                    attachment.requestManagerID = 6;
                    attachments.add(attachment);
                    attachmentViewItem.setIsFileUploaded(true);
                    attachmentViewItem.setFileName(fileName);
                }
                // uploadFinish runs even when no file name comes back. In that case nothing is
                // added to attachments and the item is not marked as uploaded.
                attachmentViewItem.uploadFinish();
                Log.d("Setting", "fileUploaded path = " + fileName);
            }
        }, AppConstants.UPLOAD_FILE_PATH);
    }

    private void showFile(Uri uri) {
        Bundle bundle = new Bundle();
        // Local files reach the viewer as the uri string, while showFile(String) below builds a
        // server URL instead.
        bundle.putString("url", uri.toString());
        launchActivity(FileViewerActivity.class, bundle);
    }

    private void showFileFromPath(String path) {
        showFile(Uri.parse(path));
    }

    private void showFile(String path) {
        String url = AppSession.getInstance().getFileBaseUrl(AppConstants.DIRECTORY_ATTACHMENTS) + path;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        launchActivity(FileViewerActivity.class, bundle);
    }

    /**
     * On Item deleted called
     */
    @Override
    public void onFileDeleted(AttachmentViewItem attachmentViewItem) {
        int index = 0;
        // The loop stops at the first attachment whose fileName matches the item. If none matches,
        // index ends equal to the list size and nothing is removed from the list.
        for (ExpenseAttachment expenseAttachment : attachments) {
            if (expenseAttachment.fileName == attachmentViewItem.getFileName())
                break;
            else
                index++;
        }


        if (index < attachments.size())
            attachments.remove(index);

        // The view is removed from the strip in every case, whether or not a list entry was
        // removed.
        attachmentsContainer.removeView(attachmentViewItem);
    }
}
