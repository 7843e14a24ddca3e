/*
 * Runs the screen for creating, editing or viewing one leave encashment request. onCreate reads
 * the mode and request code from the intent and fills the leave-type and payment-method spinners,
 * either from lists cached in AppSession or by asking NetworkController for them.
 * NetworkController's replies come back as EventBus events to the two onEvent handlers, which
 * store and cache the lists, rebuild the spinners and apply any loaded request through loadData.
 * Choosing a leave type fetches that type's balance, and dataValidation needs this balance before
 * onSubmitClick sends a create or update pair.
 */
package com.milevex.ui.timeoff.encash;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.AppUtils.ActionConstants;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.events.SimpleEvent;
import com.milevex.data.models.PaymentMethod;
import com.milevex.data.models.encashdoms.LeaveEncahsmentDetail;
import com.milevex.data.models.encashdoms.SubmitLeaveEncashment;
import com.milevex.data.models.encashdoms.UpdateLeaveEncashment;
import com.milevex.data.models.leavedoms.LeaveBalance;
import com.milevex.data.models.leavedoms.LeaveType;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import teldavio.khakhrani.miscellaneous.SpinnerAdapter;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class LeaveEncashCreateActivity extends AppBaseActivity {

    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMain;
    @BindView(R.id.imvPersonImage)
    protected ImageView imvPersonImage;
    @BindView(R.id.iBtnBack)
    protected ImageButton iBtnBack;

    @BindView(R.id.rlLayoutForLeaveTypeSpinner)
    protected View leaveTypeSpinnerLayout;
    @BindView(R.id.imvForLeaveTypeSpinner)
    protected ImageView leaveTypeSpinnerImage;
    @BindView(R.id.spSelectLeaveType)
    protected Spinner spSelectLeaveType;

    @BindView(R.id.rlLayoutForPaymentMethodSpinner)
    protected View paymentMethodSpinnerLayout;
    @BindView(R.id.imvForPaymentMethodSpinner)
    protected ImageView paymentMethodSpinnerImage;
    @BindView(R.id.spSelectPaymentMethod)
    protected Spinner spSelectPaymentMethod;


    @BindView(R.id.edtMaxEncashUnit)
    protected EditText edtMaxEncashUnit;
    @BindView(R.id.edtEncashUnit)
    protected EditText edtEncashUnit;
    @BindView(R.id.edtRemainingBalance)
    protected EditText edtRemainingBalance;

    @BindView(R.id.btnSubmit)
    protected Button btnSubmit;

    private String employeeCode;
    private String companyCode;
    /**
     * Mode taken from the intent: ACTION_VIEW locks every input and hides submit, and any value
     * other than ACTION_CREATE loads an existing request.
     */
    private int screenType = ActionConstants.ACTION_CREATE;
    private long leaveEncashId = 0L;
    /**
     * Key passed to getLeaveEncashDetails when an existing request is opened; it stays "0" unless
     * the intent extras replace it.
     */
    private String leaveEncashRequestCode = "0";

    /**
     * Position in leaveTypes, or -1 while nothing is chosen. The listener never stores the last
     * position, because that position holds the placeholder.
     */
    private int selectedLeaveType;
    private int selectedPaymentMethod;

    private boolean isViewScreen = false;
    private boolean requestingLeaves = false;
    private LeaveBalance leaveBalance;

    /**
     * Null while creating; set from the GET_LEAVE_ENCASHMENT_DETAILS reply. onSubmitClick uses it
     * to choose between a submit and an update.
     */
    private LeaveEncahsmentDetail leaveEncahsmentDetail;
    private List<PaymentMethod> paymentMethods = new ArrayList<>();
    private List<LeaveType> leaveTypes = new ArrayList<>();




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.leave_encahs_create_activity);
        ButterKnife.bind(this);

        iBtnBack.setVisibility(View.VISIBLE);
        loadProfileImage(imvPersonImage, R.drawable.ic_user);
        // Bundle defaults apply to missing keys: 0 for TYPE and ID, and null for REQUEST_CODE.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            screenType = bundle.getInt(AppBundleConstants.TYPE);
            leaveEncashId = bundle.getLong(AppBundleConstants.ID);
            leaveEncashRequestCode = bundle.getString(AppBundleConstants.REQUEST_CODE);
        } else {
            screenType = ActionConstants.ACTION_CREATE;
        }

        companyCode = AppSession.getInstance().getUserSecurityHeader().mCompanyCode;
        employeeCode = AppSession.getInstance().getUserSecurityHeader().mEmployeeCode;

        tvMain.setText(R.string.leave_encashment);

        // If the cached list is empty, the request goes out and the spinner below starts with only
        // its placeholder. The ENCASH_LEAVE_TYPES reply rebuilds it later.
        if (AppSession.getInstance().getEncashLeaveTypes() != null && AppSession.getInstance().getEncashLeaveTypes().size() > 0) {
            leaveTypes = AppSession.getInstance().getEncashLeaveTypes();
        } else {
            requestLeaveTypes();
        }
        if (AppSession.getInstance().getPaymentMethods() != null && AppSession.getInstance().getPaymentMethods().size() > 0) {
            paymentMethods = AppSession.getInstance().getPaymentMethods();
        } else {
            requestPaymentMethods();
        }

        // Passing -1 selects the placeholder entry that each init method appends at the end of its
        // list.
        initLeaveTypeSpinner(-1);
        initPaymentMethodSpinner(-1);

        edtRemainingBalance.setEnabled(false);
        edtMaxEncashUnit.setEnabled(false);

        // Edit and view both fetch the stored request; view also disables the inputs and hides the
        // spinner arrows.
        if (screenType != ActionConstants.ACTION_CREATE) {
            if (screenType == ActionConstants.ACTION_VIEW) {
                spSelectPaymentMethod.setEnabled(false);
                spSelectLeaveType.setEnabled(false);
                edtEncashUnit.setEnabled(false);
                btnSubmit.setVisibility(View.GONE);
                paymentMethodSpinnerImage.setVisibility(View.GONE);
                leaveTypeSpinnerImage.setVisibility(View.GONE);
            }
            requestLeaveEncashmentDetail(leaveEncashRequestCode);
        }
    }

    /**
     * Rebuilds the adapter over leaveTypes and makes sure the last entry is a placeholder with
     * typeCode "-1". The placeholder is added only when the last entry is not one already, so
     * repeated calls never stack placeholders. Example: three fetched types give a list of four,
     * with the placeholder at index 3, and -1 selects index 3.
     */
    private void initLeaveTypeSpinner(int selectedLeaveType) {
        this.selectedLeaveType = selectedLeaveType;
        if (leaveTypes.size() == 0 || !leaveTypes.get(leaveTypes.size() - 1).typeCode.equals("-1")) {
            LeaveType leaveType = new LeaveType();
            leaveType.typeTitle = "Select Leave Type";
            leaveType.typeCode = "-1";
            leaveTypes.add(leaveType);
        }
        // Each call creates a new adapter and sets the listener again, replacing the one from the
        // previous call.
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, R.layout.item_spinner, leaveTypes);
        spSelectLeaveType.setAdapter(spinnerAdapter);

        // A reset to the placeholder also clears the entered units, since they belonged to the
        // earlier choice.
        if (selectedLeaveType == -1) {
            edtEncashUnit.setText("");
            spSelectLeaveType.setSelection(leaveTypes.size() - 1);
        } else {
            // When the listener reports a real index such as 0 for this selection, it clears the
            // old balance and requests that type's balance, which edit mode needs for validation.
            spSelectLeaveType.setSelection(selectedLeaveType);
        }
        spSelectLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spSelectLeaveType.setBackgroundResource(R.drawable.spinner_background);
                // The placeholder position (size - 1) is ignored, so the field keeps its previous
                // value: -1 at first, or the last real choice.
                if (i != leaveTypes.size() - 1) {
                    LeaveEncashCreateActivity.this.selectedLeaveType = i;
                    // The balance is only fetched here. The previous type's balance is dropped, so
                    // leaveBalance stays null until event 12 answers with one.
                    leaveBalance = null;
                    edtRemainingBalance.setText("");
                    requestLeaveBalance(leaveTypes.get(i).typeCode, employeeCode, companyCode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Works like initLeaveTypeSpinner: a placeholder with typeID -1 goes last and -1 selects it.
     * Picking a payment method triggers no network call.
     */
    private void initPaymentMethodSpinner(int selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
        if (paymentMethods.size() == 0 || paymentMethods.get(paymentMethods.size() - 1).typeID != -1) {
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.typeName = "Payment Method";
            paymentMethod.typeID = -1;
            paymentMethods.add(paymentMethod);
        }
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, R.layout.item_spinner, paymentMethods);
        spSelectPaymentMethod.setAdapter(spinnerAdapter);

        if (selectedPaymentMethod == -1) {
            spSelectPaymentMethod.setSelection(paymentMethods.size() - 1);
        } else {
            spSelectPaymentMethod.setSelection(selectedPaymentMethod);
        }
        spSelectPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spSelectPaymentMethod.setBackgroundResource(R.drawable.spinner_background);
                // A real choice is stored as its list position. onSubmitClick later reads typeID
                // from that position.
                if (i != paymentMethods.size() - 1) {
                    LeaveEncashCreateActivity.this.selectedPaymentMethod = i;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    protected void setLang() {

    }

    @OnClick(R.id.iBtnBack)
    public void onClickBack() {
        finish();
    }

    /**
     * Only after dataValidation passes does this build two records that differ only in cultureID:
     * 1 for request and 2 for requestArabic. It sends both in one call, as a submit when no stored
     * request is loaded and as an update otherwise.
     */
    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {
        if (!dataValidation()) {
            showToast("Data Validation failure");
        } else {
            showToast("Data Validation success");
            if (leaveEncahsmentDetail == null) { // Submitting new request

                List<SubmitLeaveEncashment> leaveEncashment = new ArrayList<>();
                SubmitLeaveEncashment request = new SubmitLeaveEncashment();
                SubmitLeaveEncashment requestArabic = new SubmitLeaveEncashment();

                request.cultureID = 1;
                requestArabic.cultureID = 2;

                request.companyCode = companyCode;
                requestArabic.companyCode = companyCode;

                request.employeeCode = employeeCode;
                requestArabic.employeeCode = employeeCode;

                request.createdBy = AppSession.getInstance().getUserSecurityHeader().userId;
                request.modifiedBy = AppSession.getInstance().getUserSecurityHeader().userId;

                requestArabic.createdBy = AppSession.getInstance().getUserSecurityHeader().userId;
                requestArabic.modifiedBy = AppSession.getInstance().getUserSecurityHeader().userId;

                // dataValidation has already checked that the units text is not empty and is below
                // 100, and that both spinner positions are not -1, so both list lookups below are
                // real entries.
                request.encashmentUnit = Integer.parseInt(edtEncashUnit.getText().toString());
                requestArabic.encashmentUnit = Integer.parseInt(edtEncashUnit.getText().toString());

                request.leaveTypeCode = leaveTypes.get(selectedLeaveType).typeCode;
                requestArabic.leaveTypeCode = leaveTypes.get(selectedLeaveType).typeCode;

                request.paymentTypeID = paymentMethods.get(selectedPaymentMethod).typeID;
                requestArabic.paymentTypeID = paymentMethods.get(selectedPaymentMethod).typeID;

                leaveEncashment.add(request);
                leaveEncashment.add(requestArabic);

                submitLeaveEncashment(leaveEncashment);
            } else {    // Update leave encashment

                List<UpdateLeaveEncashment> updateLeaveEncashments = new ArrayList<>();
                // LeaveEncahsmentDetail instances are assigned to UpdateLeaveEncashment, so the
                // detail type is a subtype of the update type.
                UpdateLeaveEncashment request = new LeaveEncahsmentDetail();
                UpdateLeaveEncashment requestArabic = new LeaveEncahsmentDetail();

                request.cultureID = 1;
                requestArabic.cultureID = 2;

                request.companyCode = companyCode;
                requestArabic.companyCode = companyCode;

                request.employeeCode = employeeCode;
                requestArabic.employeeCode = employeeCode;

                request.createdBy = AppSession.getInstance().getUserSecurityHeader().userId;
                request.modifiedBy = AppSession.getInstance().getUserSecurityHeader().userId;

                requestArabic.createdBy = AppSession.getInstance().getUserSecurityHeader().userId;
                requestArabic.modifiedBy = AppSession.getInstance().getUserSecurityHeader().userId;

                request.encashmentUnit = Integer.parseInt(edtEncashUnit.getText().toString());
                requestArabic.encashmentUnit = Integer.parseInt(edtEncashUnit.getText().toString());

                request.leaveTypeCode = leaveTypes.get(selectedLeaveType).typeCode;
                requestArabic.leaveTypeCode = leaveTypes.get(selectedLeaveType).typeCode;

                request.paymentTypeID = paymentMethods.get(selectedPaymentMethod).typeID;
                requestArabic.paymentTypeID = paymentMethods.get(selectedPaymentMethod).typeID;

                // requestCode and Id come from the request loaded at start and identify which
                // stored record the server updates.
                request.requestCode = leaveEncahsmentDetail.requestCode;
                requestArabic.requestCode = leaveEncahsmentDetail.requestCode;

                request.Id = leaveEncahsmentDetail.Id;
                requestArabic.Id = leaveEncahsmentDetail.Id;

                updateLeaveEncashments.add(request);
                updateLeaveEncashments.add(requestArabic);

                updateLeaveEncashment(updateLeaveEncashments);
            }
        }
    }

    /**
     * Spinner problems only mark status false, so both spinners can show errors together. The unit
     * checks return at the first failure and run only after a leave type is chosen. Examples:
     * "120" fails the limit because 120 is not below 100. "5" with netBalance 3 fails because 3 <
     * 5. "5" with netBalance 5 passes.
     */
    private boolean dataValidation() {
        boolean status = true;
        if (selectedPaymentMethod == -1) {
            spinnerError(spSelectPaymentMethod);
            status = false;
        }

        if (selectedLeaveType == -1) {
            spinnerError(spSelectLeaveType);
            status = false;
        }
        if (selectedLeaveType != -1) {
            if (edtEncashUnit.getText().toString().isEmpty()) {
                edtEncashUnit.setError(getString(R.string.required));
                return false;
            }
            float enteredEncashUnit = Float.parseFloat(edtEncashUnit.getText().toString());
            // Written as a negation, the test also rejects a NaN parse result, and it rejects
            // exactly 100. The limit matches the "100" shown in edtMaxEncashUnit.
            if (!(enteredEncashUnit < 100)) {
                edtEncashUnit.setError(getString(R.string.greater_than_max_unit));
                return false;
            }
            // Null while the balance reply is pending, after an empty reply, or when no real leave
            // type has been chosen since start.
            if (leaveBalance == null) {
                edtRemainingBalance.setError(getString(R.string.no_leave_balance_found));
                return false;
            } else {
                if (leaveBalance.netBalance < enteredEncashUnit) {
                    edtEncashUnit.setError(getString(R.string.greater_than_leave_balance));
                    return false;
                }
            }
        }
        return status;
    }

    /**
     * Writes the loaded units, then finds the list positions whose typeID and typeCode match the
     * stored request. A spinner is reinitialised only when a match exists, so a list that is still
     * loading is left as it is. Each list's reply calls this method again once that list arrives.
     */
    private void loadData() {
        edtEncashUnit.setText("" + leaveEncahsmentDetail.encashmentUnit);

        int paymentMethod = -1;
        for (int i = 0; i < paymentMethods.size(); i++) {
            if (paymentMethods.get(i).typeID == leaveEncahsmentDetail.paymentTypeID) {
                paymentMethod = i;
                break;
            }
        }

        int leaveType = -1;
        for (int i = 0; i < leaveTypes.size(); i++) {
            if (leaveTypes.get(i).typeCode.equals(leaveEncahsmentDetail.leaveTypeCode)) {
                leaveType = i;
                break;
            }
        }
        if (paymentMethod != -1) {
            initPaymentMethodSpinner(paymentMethod);
        }
        if (leaveType != -1) {
            initLeaveTypeSpinner(leaveType);
        }

    }

    /**
     * Each request method follows one pattern: without a connection it shows an alert and sends
     * nothing; otherwise it shows progress, and the matching onEvent branch dismisses the dialog
     * when the reply arrives.
     */
    private void requestPaymentMethods() {
        if (NetworkConnection.isConnection(this)) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getPaymentMethods();
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private void requestLeaveTypes() {
        if (NetworkConnection.isConnection(this)) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getEncashLeaveTypes();
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private void requestLeaveBalance(String leaveTypeCode, String employeeCode, String companyCode) {
        if (NetworkConnection.isConnection(this)) {
            showProgressDialog(R.string.please_wait);
            // NetworkController takes companyCode before employeeCode, the reverse of this
            // method's parameter order.
            NetworkController.getInstance().getLeaveBalance(leaveTypeCode, companyCode, employeeCode);
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private void submitLeaveEncashment(List<SubmitLeaveEncashment> list) {
        if (NetworkConnection.isConnection(this)) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().submitLeaveEncashments(list);
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    private void updateLeaveEncashment(List<UpdateLeaveEncashment> list) {
        if (NetworkConnection.isConnection(this)) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().updateLeaveEncahsment(list);
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }


    private void requestLeaveEncashmentDetail(String id) {
        if (NetworkConnection.isConnection(this)) {
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getLeaveEncashDetails(id);
        } else {
            showAlertDialog(getString(R.string.no_internet), getString(R.string.ok));
        }
    }

    /**
     * Routes list replies by event id. Every branch dismisses the progress dialog on success and
     * on failure alike.
     */
    @Subscribe
    public void onEvent(ListDataEvent event) {
        if (event.getEventId() == EventsIds.PAYMENT_METHODS) {
            if (event.getStatus()) {
                // The reply replaces the list and is cached in AppSession, so later screens skip
                // the request. The spinner is then rebuilt with its placeholder selected.
                paymentMethods = event.listData;
                AppSession.getInstance().setPaymentMethods(paymentMethods);
                initPaymentMethodSpinner(-1);
                // a detail that arrived before this list is shown again
                if (leaveEncahsmentDetail != null)
                    loadData();
            } else {
                showAlertDialog(event.getMessage(), getString(R.string.ok));
            }
            dismissProgress();
        }
        else if (event.getEventId() == EventsIds.ENCASH_LEAVE_TYPES) {
            if (event.getStatus()) {
                leaveTypes = event.listData;
                AppSession.getInstance().setEncashLeaveTypes(leaveTypes);
                initLeaveTypeSpinner(-1);
                if (leaveEncahsmentDetail != null)
                    loadData();
            } else {
                showAlertDialog(event.getMessage(), getString(R.string.ok));
            }
            dismissProgress();
        }
        else if (event.getEventId() == EventsIds.LEAVE_BALANCE) {
            if (event.getStatus()) {
                List leaves = event.listData;
                // An empty result leaves leaveBalance null.
                if (leaves.size() > 0) {
                    leaveBalance = (LeaveBalance) leaves.get(0);
                    // The displayed maximum is the same fixed 100 that dataValidation enforces,
                    // whatever the balance is.
                    edtMaxEncashUnit.setText("100");
                    edtRemainingBalance.setText("" + leaveBalance.netBalance);
                } else {
                    showAlertDialog(getString(R.string.no_leave_nalance_available), getString(R.string.ok));
                }
            } else {
                showAlertDialog(event.getMessage(), getString(R.string.ok));
            }
            dismissProgress();
        }
        else if (event.getEventId() == EventsIds.GET_LEAVE_ENCASHMENT_DETAILS) {
            // Only the first detail in the reply is used. A failure or an empty reply shows a
            // dialog with action 11, which onActionDone uses to close the screen.
            if (event.getStatus()) {
                List<LeaveEncahsmentDetail> listLeaveEncahsmentDetail = event.listData;
                if (listLeaveEncahsmentDetail != null && !listLeaveEncahsmentDetail.isEmpty()) {
                    leaveEncahsmentDetail = listLeaveEncahsmentDetail.get(0);
                    // If either list has not arrived yet, its spinner stays unchanged here, and
                    // the list branch above applies the detail again later.
                    loadData();
                } else {
                    showAlertDialog(11, "Error Occurred while loading data", getString(R.string.ok));
                }
            } else {
                showAlertDialog(11, event.getMessage(), getString(R.string.ok));
            }
            dismissProgress();
        }
    }


    /**
     * Handles the results of submit and update. Success dialogs use action 11, so acknowledging
     * them closes the screen. Failures use a plain dialog and keep the form open so the user can
     * try again.
     */
    @Subscribe
    public void onEvent(SimpleEvent event) {
        if (event.getEventId() == EventsIds.SUBMIT_LEAVE_ENCASHMENT) {
            if (event.getStatus()) {
                showAlertDialog(11, "Success", getString(R.string.ok));
            } else {
                showAlertDialog(event.getMessage(), getString(R.string.ok));
            }
            dismissProgress();
        } else if (event.getEventId() == EventsIds.UPDATE_LEAVE_ENCASHMENT) {
            if (event.getStatus()) {
                showAlertDialog(11, "Successfully Updated", getString(R.string.ok));
            } else {
                showAlertDialog(event.getMessage(), getString(R.string.ok));
            }
            dismissProgress();
        }
    }

    /**
     * Action 11 comes from the success dialogs and the detail-load failures above and closes the
     * screen. Other codes are left to the base class.
     */
    @Override
    public void onActionDone(int actionType) {
        super.onActionDone(actionType);
        if (actionType == 11) {
            finish();
        }
    }
}
