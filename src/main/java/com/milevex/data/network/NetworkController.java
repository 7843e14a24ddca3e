/*
 * Wraps the leave, time-sheet, encashment, payslip, expense, approval and profile endpoints as
 * asynchronous Retrofit requests, and reports each outcome as an event tagged with an EventsIds
 * constant through post helpers inherited from NetworkControllerBase. Most callbacks follow the
 * same ladder: a non-2xx HTTP status, a reply whose message object carries an error flag, and a
 * transport failure each post a failure event with their own text, and only the remaining case
 * posts the payload as a single object, a list or a plain message. One shared instance holds the
 * state. The base-URL lookup clears both service handles, and the login and device-token calls
 * rebuild the auth handle when they find it empty. Login, shift-schedule and holiday replies also
 * write to AppSession or shared preferences, and report requests are handed to a
 * ReportsNetworkController together with the current service handle.
 */
package com.milevex.data.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.milevex.AppClass;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.local.AppSharedPreferences;
import com.milevex.data.local.CalendarCode;
import com.milevex.data.models.ApiObjResponse;
import com.milevex.data.models.CompanyBaseUrls;
import com.milevex.data.models.FileData;
import com.milevex.data.models.FileUploadResponse;
import com.milevex.data.models.PaymentMethod;
import com.milevex.data.models.ProgressRequestBody;
import com.milevex.data.models.ShiftSchedule;
import com.milevex.data.models.TimeSheetObj;
import com.milevex.data.models.UpdateDeviceToken;
import com.milevex.data.models.UserSecurityHeader;
import com.milevex.data.models.approvaldoms.ApprovalItem;
import com.milevex.data.models.approvaldoms.ScreenFilter;
import com.milevex.data.models.approvaldoms.StatusFilter;
import com.milevex.data.models.domexpenses.ExpenseFormResp;
import com.milevex.data.models.encashdoms.EncashListDataItem;
import com.milevex.data.models.encashdoms.LeaveEncahsmentDetail;
import com.milevex.data.models.encashdoms.SubmitLeaveEncashment;
import com.milevex.data.models.encashdoms.UpdateLeaveEncashment;
import com.milevex.data.models.expensesdoms.ExpenseDetail;
import com.milevex.data.models.expensesdoms.ExpenseListObj;
import com.milevex.data.models.expensesdoms.SubmitExpense;
import com.milevex.data.models.holidays.HolidaysResponse;
import com.milevex.data.models.leavedoms.ApplicationCodes;
import com.milevex.data.models.leavedoms.HalfLeave;
import com.milevex.data.models.leavedoms.LeaveApplication;
import com.milevex.data.models.leavedoms.LeaveBalance;
import com.milevex.data.models.leavedoms.LeaveReason;
import com.milevex.data.models.leavedoms.LeaveResponseItem;
import com.milevex.data.models.leavedoms.LeaveSummaryItem;
import com.milevex.data.models.leavedoms.LeaveType;
import com.milevex.data.models.network.AppBaseResponse;
import com.milevex.data.models.network.AppBaseResponseSingleObject;
import com.milevex.data.models.network.ApprovalDetailResponse;
import com.milevex.data.models.network.AuthResp;
import com.milevex.data.models.network.ProfileData;
import com.milevex.data.models.network.ProfileSettingResp;
import com.milevex.data.models.network.RespLeaveTypes;
import com.milevex.data.models.network.profilesettings.ProfileSettingUpdate;
import com.milevex.data.models.payslipdoms.PaySlipItem;
import com.milevex.data.models.payslipdoms.PaySlipProcessPeriod;
import com.milevex.data.models.userprofile.ActiveEmployee;
import com.milevex.data.models.userprofile.TeamResponse;
import com.milevex.data.models.userprofile.UserByIdResponse;
import com.milevex.data.models.userprofile.UserDetailData;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description - Used for implementing network interactions.
 */

public class NetworkController extends NetworkControllerBase {

    /**
     * The one shared instance, filled on first use by getNewInstance and returned by every later
     * getInstance call; nothing in this class clears it again.
     */
    private static NetworkController sNetworkController;

    /**
     * Fallback text for failures that have no better message; errorMessage also returns it for a
     * null input, so errorMessage(unknownError) yields it unchanged.
     */
    private final String unknownError = "Unknown Error Occurred";

    /**
     * Private so that instances come only from the factory below; the reports delegate is built
     * once here and lives as long as the shared instance.
     */
    private NetworkController() {
        reportsNetworkController = new ReportsNetworkController();
    }

    /**
     * Returns the stored instance directly once it exists; callers that find it null fall through
     * to the synchronized factory, so two early callers still end up with the same object.
     */
    public static NetworkController getInstance() {
        if (sNetworkController == null) {
            sNetworkController = getNewInstance();
        }
        return sNetworkController;
    }

    /**
     * Only this factory step is synchronized. Under the class lock it rechecks the shared field
     * and otherwise builds a new controller and stores it there before the lock is released.
     */
    private static synchronized NetworkController getNewInstance() {

        // A caller that was waiting on the lock finds the instance its rival just stored and
        // returns that one instead of building a second controller.
        if (sNetworkController != null) {
            return sNetworkController;
        }
        // The assignment expression both stores the new controller in the shared field and returns
        // it, so the first caller and every later one get the same object.
        return sNetworkController = new NetworkController();
    }

    //end of singleton initialization

    /**
     * This method is used for getting base urls by company name
     *
     * @param customerName name of company
     */
    public void getBaseUrlsByCompanyName(String customerName) {

        // Both service handles are cleared before the lookup. login and updateDeviceToken recreate
        // the auth handle from MileVexAuthServiceFactory whenever they find it null, so the
        // reset takes effect on the next call to either of them.
        mileVexEndApi = null;
        mileVexAuthEndApi = null;
        // The lookup runs asynchronously and this method returns at once; the outcome arrives
        // later as a BASE_URLS event, in all branches including transport failure.
        baseUrlApi.getBaseUrlsByCustomerName("YOUR_API_KEY", customerName).enqueue(new Callback<AppBaseResponse<CompanyBaseUrls>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<CompanyBaseUrls>> call, Response<AppBaseResponse<CompanyBaseUrls>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<CompanyBaseUrls> response1 = response.body();
                    // Success needs both a clear error flag and at least one record; an empty list
                    // with no error flag falls to the else branch, which posts the server's
                    // errorMessage as given, possibly empty. Example: two records returned, so the
                    // first is posted and the second is ignored.
                    if (!response1.respMessageContainer.messageObject.isError && !response1.data.isEmpty()) {
                        postEventSingleResponse(true, EventsIds.BASE_URLS, "success", response1.data.get(0));
                    } else {
                        postEventSingleResponse(false, EventsIds.BASE_URLS, response1.respMessageContainer.messageObject.errorMessage, null);
                    }
                } else {
                    // For a non-2xx status the base helper builds the message from the raw error
                    // body rather than from the generic fallback.
                    postEventSingleResponse(false, EventsIds.BASE_URLS, getErrorMessage(response.errorBody()), null);
                }
            }

            @Override
            public void onFailure(Call<AppBaseResponse<CompanyBaseUrls>> call, Throwable t) {
                // Example: a throwable with no message gives "" + null, which is the four-letter
                // text null, and errorMessage passes that text through unchanged because it is
                // neither null nor empty.
                postEventSingleResponse(false, EventsIds.BASE_URLS, errorMessage("" + t.getMessage()), null);
            }
        });
    }

    /**
     * This method is used for login
     *
     * @param username
     * @param password
     * @param deviceType
     * @param deviceId
     */
    public void login(String username, String password, String deviceType, String deviceId) {
        if (mileVexAuthEndApi == null) {
            mileVexAuthEndApi = MileVexAuthServiceFactory.getInstance();
        }
        // The fixed fifth argument is sent on every login whatever the caller passes; the other
        // four values are forwarded as given.
        mileVexAuthEndApi.login(username, password, deviceType, deviceId, "AP").enqueue(new Callback<AuthResp>() {
            @Override
            public void onResponse(Call<AuthResp> call, Response<AuthResp> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    AuthResp authResp = response.body();
                    // A 2xx reply with an empty profile list is reported as a credentials failure;
                    // only a non-empty list counts as a login, and only its first profile is used.
                    if (!authResp.mProfileListData.isEmpty()) {

                        ProfileData profileData = authResp.mProfileListData.get(0);
                        UserSecurityHeader userSecurityHeader = authResp.mUserSecurityHeader;
                        // The header and profile go into the in-memory session first, then are
                        // persisted, then the logged-in flag is raised, and only after all of that
                        // is LOGIN posted, so the session already holds them when the event goes
                        // out.
                        AppSession.getInstance().setUserSecurityHeader(userSecurityHeader);
                        AppSession.getInstance().setUserData(profileData);
                        // Profile and security header are stored as JSON strings from one Gson
                        // instance; whatever reads them back has to deserialize into the same
                        // model types.
                        AppSharedPreferences.getInstance(AppClass.getAppContext()).saveUserData(gson.toJson(profileData));
                        AppSharedPreferences.getInstance(AppClass.getAppContext()).saveSecurityHeader(gson.toJson(userSecurityHeader));
                        AppSharedPreferences.getInstance(AppClass.getAppContext()).setIsLoggedIn(true);
                        postEventSimpleResponse(true, EventsIds.LOGIN, "Success");
                    } else {
                        postEventSimpleResponse(false, EventsIds.LOGIN, "Email or Password incorrect");
                    }
                } else {
                    // Every non-2xx status gives the same generic text; the error body is not read
                    // on this path.
                    postEventSimpleResponse(false, EventsIds.LOGIN, unknownError);
                }

            }

            @Override
            public void onFailure(Call<AuthResp> call, Throwable t) {
                // Transport failures go through the base class's String overload of
                // getErrorMessage, after the "" prefix has turned a null message into text.
                postEventSimpleResponse(false, EventsIds.LOGIN, "" + getErrorMessage(t.getMessage()));
            }
        });
    }

    /**
     * This method is used for update device token to server
     *
     * @param body Model Working as request body
     */
    public void updateDeviceToken(UpdateDeviceToken body) {
        if (mileVexAuthEndApi == null) {
            mileVexAuthEndApi = MileVexAuthServiceFactory.getInstance();
        }
        // The request model is sent as is; this reply carries a top-level error flag rather than
        // the nested message container used by the list calls.
        mileVexAuthEndApi.updateDeviceToken(body).enqueue(new Callback<ApiObjResponse>() {
            @Override
            public void onResponse(Call<ApiObjResponse> call, Response<ApiObjResponse> response) {
                if (response.isSuccessful()) {
                    ApiObjResponse objResponse = response.body();
                    // A flagged error passes through errorMessage, so an empty server message
                    // becomes "No data found!" and a null one becomes the fallback text.
                    if (!objResponse.isError)
                        postEventSimpleResponse(true, EventsIds.UPDATE_DEVICE_TOKEN, "success");
                    else
                        postEventSimpleResponse(false, EventsIds.UPDATE_DEVICE_TOKEN, errorMessage(objResponse.errorMessage));
                } else {
                    postEventSimpleResponse(false, EventsIds.UPDATE_DEVICE_TOKEN, unknownError);
                }
            }

            @Override
            public void onFailure(Call<ApiObjResponse> call, Throwable t) {
                // The throwable is ignored here; errorMessage(unknownError) returns unknownError
                // unchanged, so every transport failure reads the same.
                postEventSimpleResponse(false, EventsIds.UPDATE_DEVICE_TOKEN, errorMessage(unknownError));
            }
        });
    }

    /**
     * This method is used for getting leave types
     *
     * @param companyCode
     * @param employeeCode
     */
    public void getLeaveTypes(String companyCode, String employeeCode) {
        // Every branch posts under LEAVE_TYPES, so a receiver matches the reply by that id alone.
        getMileVexEndApi().getLeaveTypes(companyCode, employeeCode).enqueue(new Callback<RespLeaveTypes>() {
            @Override
            public void onResponse(Call<RespLeaveTypes> call, Response<RespLeaveTypes> response) {
                if (response.isSuccessful()) {
                    RespLeaveTypes respLeaveTypes = response.body();
                    if (!respLeaveTypes.respMessageContainer.messageObject.isError) {
                        // The list travels in the leaveTypeList field of this call's own response
                        // type, not in the generic data field the other list calls read.
                        postEventListResponse(true, EventsIds.LEAVE_TYPES, "success", respLeaveTypes.leaveTypeList);
                    } else {
                        // The server's error text is posted untouched, not routed through
                        // errorMessage, so an empty or null message reaches the receiver as is.
                        postEventListResponse(false, EventsIds.LEAVE_TYPES, respLeaveTypes.respMessageContainer.messageObject.errorMessage, null);
                    }
                } else {
                    postEventListResponse(false, EventsIds.LEAVE_TYPES, "UnKnown Error", null);
                }
            }

            @Override
            public void onFailure(Call<RespLeaveTypes> call, Throwable t) {
                // This failure path uses the three-argument overload, which carries no list, while
                // the other failures here pass null explicitly.
                postEventListResponse(false, EventsIds.LEAVE_TYPES, "" + getErrorMessage(t.getMessage()));
            }
        });
    }

    /**
     * This method is used for getting reasons for leave
     *
     * @param leaveTypeCode
     **/
    public void getLeaveReasons(String leaveTypeCode) {
        // The leave type code is the only input, so reasons are fetched per type; the list arrives
        // in the generic data field.
        getMileVexEndApi().getLeaveReasons(leaveTypeCode).enqueue(new Callback<AppBaseResponse<LeaveReason>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<LeaveReason>> call, Response<AppBaseResponse<LeaveReason>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<LeaveReason> respLeaveReasons = response.body();
                    if (!respLeaveReasons.respMessageContainer.messageObject.isError) {
                        postEventListResponse(true, EventsIds.LEAVE_REASONS, "success", respLeaveReasons.data);
                    } else {
                        postEventListResponse(false, EventsIds.LEAVE_REASONS, respLeaveReasons.respMessageContainer.messageObject.errorMessage, null);
                    }
                } else {
                    postEventListResponse(false, EventsIds.LEAVE_REASONS, "UnKnown Error", null);
                }
            }

            @Override
            public void onFailure(Call<AppBaseResponse<LeaveReason>> call, Throwable t) {
                postEventListResponse(false, EventsIds.LEAVE_REASONS, "" + getErrorMessage(t.getMessage()));
            }
        });
    }

    /**
     * This method is used for getting calendar codes
     * **/
    public void getCalendarCodes() {
        getMileVexEndApi().getCalenderCodes().enqueue(new Callback<AppBaseResponse<CalendarCode>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<CalendarCode>> call, Response<AppBaseResponse<CalendarCode>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<CalendarCode> respCalendarCodes = response.body();
                    // Same ladder as getLeaveReasons: the server text passes through untouched and
                    // the list is posted only when the flag is clear.
                    if (!respCalendarCodes.respMessageContainer.messageObject.isError) {
                        postEventListResponse(true, EventsIds.CALENDAR_CODES, "success", respCalendarCodes.data);
                    } else {
                        postEventListResponse(false, EventsIds.CALENDAR_CODES, respCalendarCodes.respMessageContainer.messageObject.errorMessage, null);
                    }
                } else {
                    postEventListResponse(false, EventsIds.CALENDAR_CODES, "UnKnown Error", null);
                }
            }

            @Override
            public void onFailure(Call<AppBaseResponse<CalendarCode>> call, Throwable t) {
                postEventListResponse(false, EventsIds.CALENDAR_CODES, "" + getErrorMessage(t.getMessage()));
            }
        });
    }

    /**
     * This method is used for pending leaves
     *
     * @param calendarCode
     * @param companyCode
     * @param employeeCode
     */
    public void getPendingLeavesSummary(String calendarCode, String companyCode, String employeeCode) {
        // Posts the summary list for the given calendar under code 4. Server error text is passed
        // through unchanged.
        getMileVexEndApi().getLeaveSummary(calendarCode, companyCode, employeeCode).enqueue(new Callback<AppBaseResponse<LeaveSummaryItem>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<LeaveSummaryItem>> call, Response<AppBaseResponse<LeaveSummaryItem>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<LeaveSummaryItem> respLeaveSummary = response.body();
                    if (!respLeaveSummary.respMessageContainer.messageObject.isError) {
                        postEventListResponse(true, EventsIds.LEAVE_SUMMARY, "success", respLeaveSummary.data);
                    } else {
                        postEventListResponse(false, EventsIds.LEAVE_SUMMARY, respLeaveSummary.respMessageContainer.messageObject.errorMessage, null);
                    }
                } else {
                    postEventListResponse(false, EventsIds.LEAVE_SUMMARY, "UnKnown Error", null);
                }
            }

            @Override
            public void onFailure(Call<AppBaseResponse<LeaveSummaryItem>> call, Throwable t) {
                postEventListResponse(false, EventsIds.LEAVE_SUMMARY, "" + getErrorMessage(t.getMessage()));
            }
        });
    }

    /**
     * This method is used for getting user detail by user id
     *
     * @param userId
     */
    public void getUserDetailById(long userId) {
        // The user id is sent as a long; the reply combines a user list with a separate reportedTo
        // field.
        getMileVexEndApi().getUserById(userId).enqueue(new Callback<UserByIdResponse>() {
            @Override
            public void onResponse(Call<UserByIdResponse> call, Response<UserByIdResponse> response) {
                if (response.isSuccessful()) {
                    UserByIdResponse userByIdResponse = response.body();
                    if (!userByIdResponse.respMessageContainer.messageObject.isError) {
                        // A fresh holder is built per reply. When the user list is null or empty,
                        // userInfo keeps the holder's default while reportedTo is still copied, so
                        // the event can succeed with no user record. Example: data=[] with
                        // reportedTo set gives a holder with only reportedTo filled.
                        UserDetailData data = new UserDetailData();
                        if (userByIdResponse.data != null && !userByIdResponse.data.isEmpty()) {
                            data.userInfo = userByIdResponse.data.get(0);
                        }
                        data.reportedTo = userByIdResponse.reportedTo;

                        postEventSingleResponse(true, EventsIds.USER_BY_ID, "success", data);
                    } else {
                        postEventSingleResponse(false, EventsIds.USER_BY_ID, userByIdResponse.respMessageContainer.messageObject.errorMessage, null);
                    }
                } else {
                    postEventSingleResponse(false, EventsIds.USER_BY_ID, "UnKnown Error", null);
                }
            }

            @Override
            public void onFailure(Call<UserByIdResponse> call, Throwable t) {
                postEventSingleResponse(false, EventsIds.USER_BY_ID, "" + getErrorMessage(t.getMessage()), null);
            }
        });
    }

    /**
     * This method is used for getting application codes
     *
     * @param companyCode
     * @param employeeCode
     */
    public void getApplicationCode(String companyCode, String employeeCode) {
        getMileVexEndApi().getApplicationCode(companyCode, employeeCode).enqueue(new Callback<ApplicationCodes>() {
            @Override
            public void onResponse(Call<ApplicationCodes> call, Response<ApplicationCodes> response) {
                if (response.isSuccessful()) {
                    ApplicationCodes applicationCodes = response.body();
                    // Success needs a non-null code as well as a clear flag; the code itself
                    // travels in the message slot of the simple event, not as a payload. Example:
                    // flag clear but code null goes to the failure branch, which posts the
                    // server's errorMessage, possibly empty.
                    if (applicationCodes.applicationCode != null && !applicationCodes.respMessageContainer.messageObject.isError) {
                        postEventSimpleResponse(true, EventsIds.APPLICATION_CODE, applicationCodes.applicationCode);
                    } else {
                        postEventSimpleResponse(false, EventsIds.APPLICATION_CODE, applicationCodes.respMessageContainer.messageObject.errorMessage);
                    }

                } else
                    postEventSimpleResponse(false, EventsIds.APPLICATION_CODE, "UnKnown Error");
            }

            @Override
            public void onFailure(Call<ApplicationCodes> call, Throwable t) {
                postEventSimpleResponse(false, EventsIds.APPLICATION_CODE, "" + getErrorMessage(t.getMessage()));
            }
        });
    }

    /**
     * This method is used for submitting leave request
     *
     * @param leaveRequest
     * @param isUpdate
     */
    public void submitLeaveRequest(List<LeaveApplication> leaveRequest, boolean isUpdate) {
        // The flag only chooses the endpoint; the submit and the update request are both reported
        // under SUBMIT_LEAVE, so the receiver cannot tell them apart by event id.
        Call<ApiObjResponse> leaveApplicationCall = isUpdate ? getMileVexEndApi().updateLeaveApplication(leaveRequest) : getMileVexEndApi().submitLeaveApplication(leaveRequest);
        leaveApplicationCall.enqueue(new Callback<ApiObjResponse>() {
            @Override
            public void onResponse(Call<ApiObjResponse> call, Response<ApiObjResponse> response) {
                if (response.isSuccessful()) {
                    ApiObjResponse result = response.body();
                    if (!result.isError) {
                        postEventSimpleResponse(true, EventsIds.SUBMIT_LEAVE, "success");
                    } else
                        postEventSimpleResponse(false, EventsIds.SUBMIT_LEAVE, result.errorMessage);
                } else
                    postEventSimpleResponse(false, EventsIds.SUBMIT_LEAVE, unknownError);
            }

            @Override
            public void onFailure(Call<ApiObjResponse> call, Throwable t) {
                // The throwable's message is dropped, so every transport failure reads as
                // unknownError.
                postEventSimpleResponse(false, EventsIds.SUBMIT_LEAVE, unknownError);
            }
        });
    }

    /**
     * This method is used for getting user leave list
     * **/
    public void getLeaveList(String companyCode, String employeeCode) {
        getMileVexEndApi().getLeavesList(companyCode, employeeCode).enqueue(new Callback<AppBaseResponse<LeaveResponseItem>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<LeaveResponseItem>> call,
                                   Response<AppBaseResponse<LeaveResponseItem>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<LeaveResponseItem> respLeaveList = response.body();
                    if (!respLeaveList.respMessageContainer.messageObject.isError) {
                        postEventListResponse(true, EventsIds.LEAVE_LIST, unknownError, respLeaveList.data);
                    } else {
                        postEventListResponse(false, EventsIds.LEAVE_LIST, respLeaveList.respMessageContainer.messageObject.errorMessage, null);
                    }
                } else
                    postEventListResponse(false, EventsIds.LEAVE_LIST, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<LeaveResponseItem>> call, Throwable t) {
                // Transport failures and non-2xx replies both give unknownError, so only a
                // server-flagged error carries specific text for this event.
                postEventListResponse(false, EventsIds.LEAVE_LIST, unknownError, null);
            }
        });
    }

    /**
     * This method is used for getting leave details
     **/
    public void getLeaveDetails(long leaveId, String companyCode, String employeeCode) {
        // The fourth argument is fixed for every request; the detail comes back as a list posted
        // under LEAVE_DETAIL, with the same message handling as getLeaveList.
        getMileVexEndApi().getLeaveDetails(leaveId, companyCode, employeeCode, "0").enqueue(new Callback<AppBaseResponse<LeaveApplication>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<LeaveApplication>> call,
                                   Response<AppBaseResponse<LeaveApplication>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<LeaveApplication> baseResponse = response.body();
                    if (!baseResponse.respMessageContainer.messageObject.isError) {
                        postEventListResponse(true, EventsIds.LEAVE_DETAIL, unknownError, baseResponse.data);
                    } else {
                        postEventListResponse(false, EventsIds.LEAVE_DETAIL, baseResponse.respMessageContainer.messageObject.errorMessage, null);
                    }
                } else
                    postEventListResponse(false, EventsIds.LEAVE_DETAIL, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<LeaveApplication>> call, Throwable t) {
                postEventListResponse(false, EventsIds.LEAVE_DETAIL, unknownError, null);
            }
        });
    }

    /**
     * This method is used for getting leave balance
     * **/
    public void getLeaveBalance(String leaveTypeCode, String companyCode, String employeeCode) {
        getMileVexEndApi().getLeaveBalance(leaveTypeCode, companyCode, employeeCode).enqueue(new Callback<AppBaseResponse<LeaveBalance>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<LeaveBalance>> call, Response<AppBaseResponse<LeaveBalance>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<LeaveBalance> leaveBalance = response.body();
                    // When the server flags an error its text is discarded and unknownError is
                    // posted, so all three failure paths give the same message for this call.
                    if (!leaveBalance.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.LEAVE_BALANCE, "success", leaveBalance.data);
                    else
                        postEventListResponse(false, EventsIds.LEAVE_BALANCE, unknownError, null);
                } else
                    postEventListResponse(false, EventsIds.LEAVE_BALANCE, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<LeaveBalance>> call, Throwable t) {
                postEventListResponse(false, EventsIds.LEAVE_BALANCE, unknownError, null);
            }
        });
    }

    /**
     * This method is used for uploading file
     *
     * @param fileUri
     * @param callbacks
     */
    public void uploadSingleFile(String fileUri, final ProgressRequestBody.UploadCallbacks callbacks, String destDir) {
        // fileUri is treated as a plain file-system path by java.io.File; no content resolver is
        // involved.
        File file = new File(fileUri);
        // The file and the caller's callbacks are wrapped together into the request body that the
        // multipart part carries.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, callbacks);
        // The part is sent under the form field name document, with the file's last path segment
        // as its filename. Example: /storage/x/receipt.pdf is sent as receipt.pdf.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("document", file.getName(), fileBody);

        // destDir goes to the service alongside the part; unlike the other methods, results go
        // back through the supplied callbacks and no event is posted.
        getMileVexEndApi().uploadSingleFile(destDir, filePart).enqueue(new Callback<FileUploadResponse>() {
            @Override
            public void onResponse(Call<FileUploadResponse> call, Response<FileUploadResponse> response) {
                if (response.isSuccessful()) {
                    if (response.isSuccessful()) {
                        FileUploadResponse fileUploadResponse = response.body();
                        // A null callbacks object makes every outcome of the upload silent.
                        if (callbacks != null) {
                            // The try block guards reading the reply; any exception there, such as
                            // a missing body, is printed and turned into onError with the HTTP
                            // reason phrase.
                            try {
                                FileData fileData = fileUploadResponse.data;
                                // Only a non-empty returned name counts as finished; the name the
                                // server sends back, not the local file name, is handed to
                                // onFinish.
                                if (fileData != null && fileData.name != null && !TextUtils.isEmpty(fileData.name)) {
                                    callbacks.onFinish(fileData.name);
                                } else {
                                    callbacks.onError(response.message());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                callbacks.onError(response.message());
                            }
                        }
                    } else if (callbacks != null) {
                        callbacks.onError(response.message());
                    }
                } else if (callbacks != null) {
                    // Non-2xx statuses give a fixed upload-failure text rather than the HTTP
                    // reason phrase.
                    callbacks.onError("File Upload failed");
                }
            }

            @Override
            public void onFailure(Call<FileUploadResponse> call, Throwable t) {
                if (callbacks != null) {
                    // Transport failures pass the throwable text through the base helper; a
                    // missing message arrives there as the text null.
                    callbacks.onError(getErrorMessage("" + t.getMessage()));
                }
            }
        });
    }

    /**
     * This method is used for getting profile settings
     **/
    public void getProfileSetting(long userId) {
        // This reply nests its error flag inside an auth response object rather than the usual
        // message container.
        getMileVexEndApi().getProfileSettings(userId).enqueue(new Callback<ProfileSettingResp>() {
            @Override
            public void onResponse(Call<ProfileSettingResp> call, Response<ProfileSettingResp> response) {
                if (response.isSuccessful()) {
                    ProfileSettingResp profileSettingResp = response.body();
                    if (!profileSettingResp.authResp.mApiObjResponse.isError) {
                        // Only the first settings entry is posted, so a non-error reply is
                        // expected to carry at least one entry in userSettingData.
                        postEventSingleResponse(true, EventsIds.GET_PROFILE_SETTINGS, "success", profileSettingResp.userSettingData.get(0));
                    } else
                        postEventSingleResponse(false, EventsIds.GET_PROFILE_SETTINGS, errorMessage(profileSettingResp.authResp.mApiObjResponse.errorMessage), null);
                } else
                    postEventSingleResponse(false, EventsIds.GET_PROFILE_SETTINGS, unknownError, null);
            }

            @Override
            public void onFailure(Call<ProfileSettingResp> call, Throwable t) {
                // The throwable is ignored here, so the event always carries unknownError.
                postEventSingleResponse(false, EventsIds.GET_PROFILE_SETTINGS, errorMessage(unknownError), null);
            }
        });
    }

    /**
     * This method is used for updating profile settings
     *
     * @param body
     **/
    public void updateProfileSettings(ProfileSettingUpdate body) {
        getMileVexEndApi().updateProfileSettings(body).enqueue(new Callback<ApiObjResponse>() {
            @Override
            public void onResponse(Call<ApiObjResponse> call, Response<ApiObjResponse> response) {
                if (response.isSuccessful()) {
                    ApiObjResponse objResponse = response.body();
                    // On success the message is empty; receivers have to rely on the success flag,
                    // not on any text.
                    if (!objResponse.isError)
                        postEventSimpleResponse(true, EventsIds.UPDATE_PROFILE_SETTINGS, "");
                    else
                        postEventSimpleResponse(false, EventsIds.UPDATE_PROFILE_SETTINGS, errorMessage(objResponse.errorMessage));
                } else
                    postEventSimpleResponse(false, EventsIds.UPDATE_PROFILE_SETTINGS, unknownError);
            }

            @Override
            public void onFailure(Call<ApiObjResponse> call, Throwable t) {
                postEventSimpleResponse(false, EventsIds.UPDATE_PROFILE_SETTINGS, errorMessage(unknownError));
            }
        });
    }

    /**
     * This method is used for getting timeSheet
     *
     * @param companyCode
     * @param employeeCode
     * @param startDate
     * @param endDate
     **/
    public void getTimeSheetByRange(String companyCode, String employeeCode, String startDate, String endDate) {
        // Start and end dates are forwarded as strings without parsing, so their format must
        // already match what the service expects.
        getMileVexEndApi().getTimeSheetByDateRange(companyCode, employeeCode, startDate, endDate).enqueue(new Callback<AppBaseResponse<TimeSheetObj>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<TimeSheetObj>> call,
                                   Response<AppBaseResponse<TimeSheetObj>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<TimeSheetObj> timeSheetObjResponse = response.body();
                    if (!timeSheetObjResponse.respMessageContainer.messageObject.isError) {
                        postEventListResponse(true, EventsIds.DATE_RANGE_TIME_SHEET, "success", timeSheetObjResponse.data);
                    } else {
                        // The server text is normalised through errorMessage, so an empty one
                        // becomes "No data found!" and a null one becomes unknownError.
                        postEventListResponse(false, EventsIds.DATE_RANGE_TIME_SHEET, errorMessage(timeSheetObjResponse.respMessageContainer.messageObject.errorMessage), null);
                    }
                } else
                    postEventListResponse(false, EventsIds.DATE_RANGE_TIME_SHEET, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<TimeSheetObj>> call, Throwable t) {
                // Transport failures post the raw throwable text, which the "" prefix turns into
                // the text null when there is no message.
                postEventListResponse(false, EventsIds.DATE_RANGE_TIME_SHEET, "" + t.getMessage(), null);
            }
        });
    }

    /**
     * This method is used for getting user time sheet
     */
    public void getUserTimeSheet(String companyCode, String employeeCode) {
        // Posts the employee's time sheet under code 20, with the same error handling as
        // getTimeSheetByRange.
        getMileVexEndApi().getUserTimeSheet(companyCode, employeeCode).enqueue(new Callback<AppBaseResponse<TimeSheetObj>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<TimeSheetObj>> call, Response<AppBaseResponse<TimeSheetObj>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<TimeSheetObj> timeSheetObj = response.body();
                    if (!timeSheetObj.respMessageContainer.messageObject.isError) {
                        postEventListResponse(true, EventsIds.YEARLY_TIME_SHEET, "success", timeSheetObj.data);
                    } else {
                        postEventListResponse(false, EventsIds.YEARLY_TIME_SHEET, errorMessage(timeSheetObj.respMessageContainer.messageObject.errorMessage), null);
                    }
                } else
                    postEventListResponse(false, EventsIds.YEARLY_TIME_SHEET, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<TimeSheetObj>> call, Throwable t) {
                postEventListResponse(false, EventsIds.YEARLY_TIME_SHEET, "" + t.getMessage(), null);
            }
        });
    }

    /**
     * This method is used for getting Shift Schedule
     *
     * @param employeeCode
     **/
    public void getShiftSchedule(String employeeCode) {
        getMileVexEndApi().getShiftSchedule(employeeCode).enqueue(new Callback<AppBaseResponse<ShiftSchedule>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<ShiftSchedule>> call, Response<AppBaseResponse<ShiftSchedule>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<ShiftSchedule> shiftSchedule = response.body();
                    if (!shiftSchedule.respMessageContainer.messageObject.isError) {
                        postEventListResponse(true, EventsIds.TIME_SCHEDULE, "Success", shiftSchedule.data);
                        // The posted list is also cached in AppSession, after the event is posted;
                        // getHolidays does the same two steps in the opposite order.
                        AppSession.getInstance().setShiftSchedules(shiftSchedule.data);
                    } else {
                        postEventListResponse(false, EventsIds.TIME_SCHEDULE, errorMessage(shiftSchedule.respMessageContainer.messageObject.errorMessage), null);
                    }
                } else
                    postEventListResponse(false, EventsIds.TIME_SCHEDULE, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<ShiftSchedule>> call, Throwable t) {
                postEventListResponse(false, EventsIds.TIME_SCHEDULE, "" + t.getMessage(), null);
            }
        });
    }

    /**
     * This method is used for getting Leave types for encashment
     * **/
    public void getEncashLeaveTypes() {
        getMileVexEndApi().getLeaveEncashLeaveTypes().enqueue(new Callback<AppBaseResponse<LeaveType>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<LeaveType>> call, Response<AppBaseResponse<LeaveType>> response) {
                // Unlike most calls here, a non-2xx status posts text built from the error body,
                // so the server's HTTP error details reach the receiver.
                if (response.isSuccessful()) {
                    AppBaseResponse<LeaveType> respLeaveTypes = response.body();
                    if (!respLeaveTypes.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.ENCASH_LEAVE_TYPES, "success", respLeaveTypes.data);
                    else
                        postEventListResponse(false, EventsIds.ENCASH_LEAVE_TYPES, errorMessage(respLeaveTypes.respMessageContainer.messageObject.errorMessage), null);
                } else
                    postEventListResponse(false, EventsIds.ENCASH_LEAVE_TYPES, getErrorMessage(response.errorBody()), null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<LeaveType>> call, Throwable t) {
                postEventListResponse(false, EventsIds.ENCASH_LEAVE_TYPES, getErrorMessage("" + t.getMessage()), null);
            }
        });
    }

    /**
     * This method is used for getting Payment method for encashment
     * **/
    public void getPaymentMethods() {
        getMileVexEndApi().getPaymentMethods().enqueue(new Callback<AppBaseResponse<PaymentMethod>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<PaymentMethod>> call, Response<AppBaseResponse<PaymentMethod>> response) {
                // Same failure handling as getEncashLeaveTypes, including the error-body text for
                // non-2xx replies.
                if (response.isSuccessful()) {
                    AppBaseResponse<PaymentMethod> paymentList = response.body();
                    if (!paymentList.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.PAYMENT_METHODS, "success", paymentList.data);
                    else
                        postEventListResponse(false, EventsIds.PAYMENT_METHODS, errorMessage(paymentList.respMessageContainer.messageObject.errorMessage), null);

                } else
                    postEventListResponse(false, EventsIds.PAYMENT_METHODS, getErrorMessage(response.errorBody()), null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<PaymentMethod>> call, Throwable t) {
                postEventListResponse(false, EventsIds.PAYMENT_METHODS, getErrorMessage("" + t.getMessage()), null);
            }
        });
    }

    /**
     * This method is used to submit leave encashment
     * @param submitLeaveEncashment
     * **/
    public void submitLeaveEncashments(List<SubmitLeaveEncashment> submitLeaveEncashment) {
        // The whole list goes out in one request and one event reports the result for the batch;
        // success carries an empty message.
        getMileVexEndApi().submitLeaveEncashments(submitLeaveEncashment).enqueue(new Callback<ApiObjResponse>() {
            @Override
            public void onResponse(Call<ApiObjResponse> call, Response<ApiObjResponse> response) {
                if (response.isSuccessful()) {
                    ApiObjResponse singleObject = response.body();
                    if (!singleObject.isError)
                        postEventSimpleResponse(true, EventsIds.SUBMIT_LEAVE_ENCASHMENT, "");
                    else
                        postEventSimpleResponse(false, EventsIds.SUBMIT_LEAVE_ENCASHMENT, errorMessage(singleObject.errorMessage));
                } else
                    postEventSimpleResponse(false, EventsIds.SUBMIT_LEAVE_ENCASHMENT, unknownError);
            }

            @Override
            public void onFailure(Call<ApiObjResponse> call, Throwable t) {
                // The raw throwable text is posted without going through errorMessage.
                postEventSimpleResponse(false, EventsIds.SUBMIT_LEAVE_ENCASHMENT, "" + t.getMessage());
            }
        });

    }

    /**
     * This method is used to update leave encashment
     * @param body
     * **/
    public void updateLeaveEncahsment(List<UpdateLeaveEncashment> body) {
        getMileVexEndApi().updateLeaveEncashments(body).enqueue(new Callback<ApiObjResponse>() {
            @Override
            public void onResponse(Call<ApiObjResponse> call, Response<ApiObjResponse> response) {
                if (response.isSuccessful()) {
                    ApiObjResponse singleObjectApiResp = response.body();
                    // Success posts a fixed confirmation text instead of "success", so receivers
                    // that key on the message must match it exactly.
                    if (!singleObjectApiResp.isError)
                        postEventSimpleResponse(true, EventsIds.UPDATE_LEAVE_ENCASHMENT, "Successfully update");
                    else
                        postEventSimpleResponse(false, EventsIds.UPDATE_LEAVE_ENCASHMENT, errorMessage(singleObjectApiResp.errorMessage));
                } else
                    postEventSimpleResponse(false, EventsIds.UPDATE_LEAVE_ENCASHMENT, unknownError);
            }

            @Override
            public void onFailure(Call<ApiObjResponse> call, Throwable t) {
                postEventSimpleResponse(false, EventsIds.UPDATE_LEAVE_ENCASHMENT, "" + t.getMessage());
            }
        });

    }

    /**
     * This method is used for getting leave encashments detail
     * @param  encashRequestID
     * **/
    public void getLeaveEncashDetails(String encashRequestID) {
        // The first argument is a fixed numeric value sent on every call; only the request id
        // varies between calls.
        getMileVexEndApi().getLeaveEncashmentDetail(0, encashRequestID).enqueue(new Callback<AppBaseResponse<LeaveEncahsmentDetail>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<LeaveEncahsmentDetail>> call,
                                   Response<AppBaseResponse<LeaveEncahsmentDetail>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<LeaveEncahsmentDetail> leaveEncahsmentDetail = response.body();
                    if (!leaveEncahsmentDetail.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.GET_LEAVE_ENCASHMENT_DETAILS, "success", leaveEncahsmentDetail.data);
                    else
                        postEventListResponse(false, EventsIds.GET_LEAVE_ENCASHMENT_DETAILS, errorMessage(leaveEncahsmentDetail.respMessageContainer.messageObject.errorMessage), null);
                } else
                    postEventListResponse(false, EventsIds.GET_LEAVE_ENCASHMENT_DETAILS, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<LeaveEncahsmentDetail>> call, Throwable t) {
                postEventListResponse(false, EventsIds.GET_LEAVE_ENCASHMENT_DETAILS, "" + t.getMessage(), null);
            }
        });
    }

    /**
     * This method is used for getting leave encashments
     * **/
    public void getLeaveEncashments(String companyCode, String employeeCode) {
        getMileVexEndApi().getLeaveEncashmentRequests(companyCode, employeeCode).enqueue(new Callback<AppBaseResponse<EncashListDataItem>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<EncashListDataItem>> call,
                                   Response<AppBaseResponse<EncashListDataItem>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<EncashListDataItem> respEncashList = response.body();
                    // The encashment requests are posted as a list, with server error text
                    // normalised by errorMessage.
                    if (!respEncashList.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.GET_LEAVE_ENCASHMENTS, "success", respEncashList.data);
                    else
                        postEventListResponse(false, EventsIds.GET_LEAVE_ENCASHMENTS, errorMessage(respEncashList.respMessageContainer.messageObject.errorMessage), null);
                } else
                    postEventListResponse(false, EventsIds.GET_LEAVE_ENCASHMENTS, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<EncashListDataItem>> call, Throwable t) {
                postEventListResponse(false, EventsIds.GET_LEAVE_ENCASHMENTS, "" + t.getMessage(), null);
            }
        });
    }

    /**
     * This method is used for deleting leave encashments
     * @param encashRequestID
     * **/
    public void deleteLeaveEncash(String encashRequestID) {
        getMileVexEndApi().deleteLeaveEncash(encashRequestID).enqueue(new Callback<ApiObjResponse>() {
            @Override
            public void onResponse(Call<ApiObjResponse> call, Response<ApiObjResponse> response) {
                if (response.isSuccessful()) {
                    ApiObjResponse respObj = response.body();
                    // A server-flagged error is replaced by a fixed deletion-failure text, so the
                    // server's own message is not passed on.
                    if (!respObj.isError)
                        postEventSimpleResponse(true, EventsIds.DELETE_LEAVE_ENCASHMENT, "success");
                    else
                        postEventSimpleResponse(false, EventsIds.DELETE_LEAVE_ENCASHMENT, "Deletion of Record failed");
                } else
                    postEventSimpleResponse(false, EventsIds.DELETE_LEAVE_ENCASHMENT, unknownError);
            }

            @Override
            public void onFailure(Call<ApiObjResponse> call, Throwable t) {
                postEventSimpleResponse(false, EventsIds.DELETE_LEAVE_ENCASHMENT, "" + t.getMessage());
            }
        });
    }

    /**
     * This method is used for getting Payroll periods
     * **/
    public void getPaySlipProcessPeriods() {

        getMileVexEndApi().getPaySlipPeriods().enqueue(new Callback<AppBaseResponse<PaySlipProcessPeriod>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<PaySlipProcessPeriod>> call,
                                   Response<AppBaseResponse<PaySlipProcessPeriod>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<PaySlipProcessPeriod> paySlipProcessPeriod = response.body();
                    // On success the message slot carries the server's message after errorMessage.
                    // Example: an empty server message with the flag clear still yields "No data
                    // found!" alongside the list.
                    if (!paySlipProcessPeriod.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.PAY_SLIP_PROCESSESED_LIST, errorMessage(paySlipProcessPeriod.respMessageContainer.messageObject.errorMessage), paySlipProcessPeriod.data);
                    else
                        postEventListResponse(false, EventsIds.PAY_SLIP_PROCESSESED_LIST, errorMessage(paySlipProcessPeriod.respMessageContainer.messageObject.errorMessage), null);
                } else
                    postEventListResponse(false, EventsIds.PAY_SLIP_PROCESSESED_LIST, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<PaySlipProcessPeriod>> call, Throwable t) {
                postEventListResponse(false, EventsIds.PAY_SLIP_PROCESSESED_LIST, "" + t.getMessage(), null);
            }
        });
    }

    /**
     * This method is used for getting salary slip
     * @param companyCode
     * @param employeeCode
     * @param periodCode
     * **/
    public void getSalarySlip(String companyCode, String employeeCode, String periodCode) {

        // The service takes periodCode before employeeCode, the reverse of this method's
        // parameters. Keep the mapping in step when changing either signature.
        getMileVexEndApi().getSalarySlip(companyCode, periodCode, employeeCode).enqueue(
                new Callback<AppBaseResponse<PaySlipItem>>() {
                    @Override
                    public void onResponse(Call<AppBaseResponse<PaySlipItem>> call,
                                           Response<AppBaseResponse<PaySlipItem>> response) {
                        if (response.isSuccessful()) {
                            AppBaseResponse<PaySlipItem> paySlipItem = response.body();
                            // The slip arrives as a list under PAY_SLIP; an empty list still
                            // counts as success when the flag is clear.
                            if (!paySlipItem.respMessageContainer.messageObject.isError)
                                postEventListResponse(true, EventsIds.PAY_SLIP, "success", paySlipItem.data);
                            else
                                postEventListResponse(false, EventsIds.PAY_SLIP, errorMessage(paySlipItem.respMessageContainer.messageObject.errorMessage), null);
                        } else
                            postEventListResponse(false, EventsIds.PAY_SLIP, unknownError, null);
                    }

                    @Override
                    public void onFailure(Call<AppBaseResponse<PaySlipItem>> call, Throwable t) {
                        postEventListResponse(false, EventsIds.PAY_SLIP, "" + t.getMessage(), null);
                    }
                });
    }

    /**
     * This method is used for getting Expense form
     * **/
    public void getExpenseForm() {

        // The reply type wraps a single object rather than a list, so the form is posted with
        // postEventSingleResponse.
        getMileVexEndApi().getExpenseForm().enqueue(new Callback<AppBaseResponseSingleObject<ExpenseFormResp>>() {
            @Override
            public void onResponse(Call<AppBaseResponseSingleObject<ExpenseFormResp>> call,
                                   Response<AppBaseResponseSingleObject<ExpenseFormResp>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponseSingleObject<ExpenseFormResp> respModel = response.body();
                    if (!respModel.respMessageContainer.messageObject.isError)
                        postEventSingleResponse(true, EventsIds.EXPENSE_FORM, "success", respModel.data);
                    else
                        postEventSingleResponse(false, EventsIds.EXPENSE_FORM, errorMessage(respModel.respMessageContainer.messageObject.errorMessage), null);
                } else
                    postEventSingleResponse(false, EventsIds.EXPENSE_FORM, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponseSingleObject<ExpenseFormResp>> call, Throwable t) {
                postEventSingleResponse(false, EventsIds.EXPENSE_FORM, "" + t.getMessage(), null);
            }
        });
    }

    /**
     * This method is used for getting expense list
     * @param userId
     * **/
    public void getExpenseList(long userId) {
        getMileVexEndApi().getExpenseList(userId).enqueue(new Callback<AppBaseResponse<ExpenseListObj>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<ExpenseListObj>> call, Response<AppBaseResponse<ExpenseListObj>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<ExpenseListObj> respModel = response.body();
                    // The failure branches use the three-argument list overload, so no null
                    // payload is passed explicitly.
                    if (!respModel.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.EXPENSE_LIST, "success", respModel.data);
                    else
                        postEventListResponse(false, EventsIds.EXPENSE_LIST, errorMessage(respModel.respMessageContainer.messageObject.errorMessage));
                } else
                    postEventListResponse(false, EventsIds.EXPENSE_LIST, unknownError);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<ExpenseListObj>> call, Throwable t) {
                postEventListResponse(false, EventsIds.EXPENSE_LIST, "" + t.getMessage());
            }
        });
    }

    /**
     * This method is used for submitting expense
     * **/
    public void addExpense(List<SubmitExpense> body) {
        // The request body is a list, so several expenses can go in one call, and one
        // EXPENSE_CREATE event reports on the whole batch.
        getMileVexEndApi().addExpense(body).enqueue(new Callback<ApiObjResponse>() {
            @Override
            public void onResponse(Call<ApiObjResponse> call, Response<ApiObjResponse> response) {
                if (response.isSuccessful()) {
                    ApiObjResponse respModel = response.body();
                    if (!respModel.isError)
                        postEventSimpleResponse(true, EventsIds.EXPENSE_CREATE, "success");
                    else
                        postEventSimpleResponse(false, EventsIds.EXPENSE_CREATE, errorMessage(respModel.errorMessage));
                } else
                    postEventSimpleResponse(false, EventsIds.EXPENSE_CREATE, unknownError);
            }

            @Override
            public void onFailure(Call<ApiObjResponse> call, Throwable t) {
                postEventSimpleResponse(false, EventsIds.EXPENSE_CREATE, "" + t.getMessage());
            }
        });
    }

    /**
     * This method is used to update expense
     * @param  body
     * **/
    public void updateExpense(List<SubmitExpense> body) {
        // Uses the same SubmitExpense model as addExpense; only the endpoint and the event id
        // differ.
        getMileVexEndApi().updateExpense(body).enqueue(new Callback<ApiObjResponse>() {
            @Override
            public void onResponse(Call<ApiObjResponse> call, Response<ApiObjResponse> response) {
                if (response.isSuccessful()) {
                    ApiObjResponse objResponse = response.body();
                    if (!objResponse.isError)
                        postEventSimpleResponse(true, EventsIds.EXPENSE_UPDATE, "success");
                    else
                        postEventSimpleResponse(false, EventsIds.EXPENSE_UPDATE, errorMessage(objResponse.errorMessage));

                } else
                    postEventSimpleResponse(false, EventsIds.EXPENSE_UPDATE, unknownError);
            }

            @Override
            public void onFailure(Call<ApiObjResponse> call, Throwable t) {
                postEventSimpleResponse(false, EventsIds.EXPENSE_UPDATE, "" + t.getMessage());
            }
        });
    }

    /**
     * This method is used for getting expense by id
     * @param id
     * **/
    public void getExpenseDetailById(String id) {
        // The id is passed as a string, and the detail comes back as a list under EXPENSE_DETAIL.
        getMileVexEndApi().getExpenseById(id).enqueue(new Callback<AppBaseResponse<ExpenseDetail>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<ExpenseDetail>> call,
                                   Response<AppBaseResponse<ExpenseDetail>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<ExpenseDetail> respModel = response.body();
                    if (!respModel.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.EXPENSE_DETAIL, "success", respModel.data);
                    else
                        postEventListResponse(false, EventsIds.EXPENSE_DETAIL, errorMessage(respModel.respMessageContainer.messageObject.errorMessage));
                } else
                    postEventListResponse(false, EventsIds.EXPENSE_DETAIL, unknownError);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<ExpenseDetail>> call, Throwable t) {
                postEventListResponse(false, EventsIds.EXPENSE_DETAIL, "" + t.getMessage());
            }
        });

    }

    /**
     * This method is used for deleting expense by its id
     * @param id
     * **/
    public void deleteExpense(String id) {
        // A flagged error posts the server's text through errorMessage, unlike deleteLeaveEncash,
        // which substitutes a fixed text.
        getMileVexEndApi().deleteExpense(id).enqueue(new Callback<ApiObjResponse>() {
            @Override
            public void onResponse(Call<ApiObjResponse> call, Response<ApiObjResponse> response) {
                if (response.isSuccessful()) {
                    ApiObjResponse objResponse = response.body();
                    if (!objResponse.isError)
                        postEventSimpleResponse(true, EventsIds.EXPENSE_DELETE, "success");
                    else
                        postEventSimpleResponse(false, EventsIds.EXPENSE_DELETE, errorMessage(objResponse.errorMessage));

                } else
                    postEventSimpleResponse(false, EventsIds.EXPENSE_DELETE, unknownError);
            }

            @Override
            public void onFailure(Call<ApiObjResponse> call, Throwable t) {
                postEventSimpleResponse(false, EventsIds.EXPENSE_DELETE, "" + t.getMessage());
            }
        });
    }

    /**
     * This method is used for getting statuses list
     * **/
    public void getStatusList() {
        getMileVexEndApi().getStatusesList().enqueue(new Callback<AppBaseResponse<StatusFilter>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<StatusFilter>> call,
                                   Response<AppBaseResponse<StatusFilter>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<StatusFilter> respModel = response.body();
                    // The filter entries are posted as a list only when the flag is clear; every
                    // failure branch passes a null list.
                    if (!respModel.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.STATUS_LIST, "success", respModel.data);
                    else
                        postEventListResponse(false, EventsIds.STATUS_LIST, errorMessage(respModel.respMessageContainer.messageObject.errorMessage), null);
                } else
                    postEventListResponse(false, EventsIds.STATUS_LIST, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<StatusFilter>> call, Throwable t) {
                postEventListResponse(false, EventsIds.STATUS_LIST, "" + t.getMessage(), null);
            }
        });
    }

    /**
     * This method is used for getting filters screen list
     * @param userId
     * **/
    public void getFilterScreenList(long userId) {
        // Posts the screen filters for the given user under code 39.
        getMileVexEndApi().getScreenFilters(userId).enqueue(new Callback<AppBaseResponse<ScreenFilter>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<ScreenFilter>> call,
                                   Response<AppBaseResponse<ScreenFilter>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<ScreenFilter> respFilterList = response.body();
                    // A flagged error posts the server's text after errorMessage; non-2xx replies
                    // fall back to unknownError.
                    if (!respFilterList.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.SCREEN_LIST, "success", respFilterList.data);
                    else
                        postEventListResponse(false, EventsIds.SCREEN_LIST, errorMessage(respFilterList.respMessageContainer.messageObject.errorMessage), null);
                } else
                    postEventListResponse(false, EventsIds.SCREEN_LIST, unknownError, null);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<ScreenFilter>> call, Throwable t) {
                postEventListResponse(false, EventsIds.SCREEN_LIST, "" + t.getMessage(), null);
            }
        });
    }


    /**
     * This method is used for getting approval list
     * **/
    public void getApprovalList(String screenId, String docNo, String statusId, String fromDate, String toDate) {
        // All five filter values are forwarded as strings in the given order; none is checked or
        // defaulted here.
        getMileVexEndApi().getApprovalList(screenId, docNo,
                        statusId, fromDate, toDate)
                .enqueue(new Callback<AppBaseResponse<ApprovalItem>>() {
                    @Override
                    public void onResponse(Call<AppBaseResponse<ApprovalItem>> call,
                                           Response<AppBaseResponse<ApprovalItem>> response) {
                        if (response.isSuccessful()) {
                            AppBaseResponse<ApprovalItem> respModel = response.body();
                            if (!respModel.respMessageContainer.messageObject.isError)
                                postEventListResponse(true, EventsIds.APPROVAL_LIST, "success", respModel.data);
                            else
                                postEventListResponse(false, EventsIds.APPROVAL_LIST, errorMessage(respModel.respMessageContainer.messageObject.errorMessage), null);
                        } else
                            postEventListResponse(false, EventsIds.APPROVAL_LIST, unknownError, null);
                    }

                    @Override
                    public void onFailure(Call<AppBaseResponse<ApprovalItem>> call, Throwable t) {
                        postEventListResponse(false, EventsIds.APPROVAL_LIST, "" + t.getMessage(), null);
                    }
                });
    }

    /**
     * This method is used for approving or rejecting approval
     * @param action
     * @param movementShortName
     * @param companyCode
     * @param recordId
     * @param recordHeaderType
     * @param notificationSettingId
     * @param userApprovalId
     * **/
    public void approveRejectApproval(String action, String movementShortName, String companyCode, String recordId, String recordHeaderType,
                                      String notificationSettingId, String userApprovalId) {

        // The service takes companyCode before movementShortName, unlike this method's parameter
        // order. Keep the mapping in step when changing either signature.
        getMileVexEndApi().acceptRejectApproval(action, companyCode, movementShortName, recordId, recordHeaderType, notificationSettingId, userApprovalId).enqueue(new Callback<AppBaseResponseSingleObject<Object>>() {
            @Override
            public void onResponse(Call<AppBaseResponseSingleObject<Object>> call,
                                   Response<AppBaseResponseSingleObject<Object>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponseSingleObject<Object> respModel = response.body();
                    // The payload type is Object and is never read; only the error flag decides
                    // the outcome.
                    if (!respModel.respMessageContainer.messageObject.isError)
                        postEventSimpleResponse(true, EventsIds.APPROVE_REJECT, "success");
                    else
                        postEventSimpleResponse(false, EventsIds.APPROVE_REJECT, errorMessage(respModel.respMessageContainer.messageObject.errorMessage));
                } else
                    postEventSimpleResponse(false, EventsIds.APPROVE_REJECT, unknownError);
            }

            @Override
            public void onFailure(Call<AppBaseResponseSingleObject<Object>> call, Throwable t) {
                postEventSimpleResponse(false, EventsIds.APPROVE_REJECT, "" + t.getMessage());
            }
        });


    }

    /**
     * This method is used for getting approval details
     * @param screenId
     * @param companyCode
     * @param documentNo
     ***/
    public void getApprovalDetails(String screenId, String companyCode, String documentNo) {
        // The body is posted whole with a success flag as soon as the status is 2xx; no error flag
        // is checked here, so the receiver has to inspect the response itself.
        getMileVexEndApi().getApprovalDetail(screenId, companyCode, documentNo).enqueue(new Callback<ApprovalDetailResponse>() {
            @Override
            public void onResponse(Call<ApprovalDetailResponse> call, Response<ApprovalDetailResponse> response) {
                if (response.isSuccessful()) {
                    ApprovalDetailResponse objResp = response.body();
                    postEventSingleResponse(true, EventsIds.APPROVE_DETAIL, "success", objResp);
                } else
                    postEventSingleResponse(false, EventsIds.APPROVE_DETAIL, unknownError, null);
            }

            @Override
            public void onFailure(Call<ApprovalDetailResponse> call, Throwable t) {
                // The raw throwable message is posted without the "" prefix, so it can be null.
                postEventSingleResponse(false, EventsIds.APPROVE_DETAIL, t.getMessage(), null);
            }
        });
    }

    /**
     * This method is used for getting user team
     * **/
    public void getUserTeam(String companyCode, String employeeCode) {
        getMileVexEndApi().getUserTeam(companyCode, employeeCode).enqueue(new Callback<TeamResponse>() {
            @Override
            public void onResponse(Call<TeamResponse> call, Response<TeamResponse> response) {
                if (response.isSuccessful()) {
                    TeamResponse teamResponse = response.body();
                    if (!teamResponse.respMessageContainer.messageObject.isError) {
                        // Unlike getUserDetailById, userInfo comes straight from the reply as a
                        // single object and the team list is filled as well; both events reuse the
                        // same holder type.
                        UserDetailData data = new UserDetailData();
                        data.userInfo = teamResponse.userInfo;
                        data.team = teamResponse.userTeam;
                        data.reportedTo = teamResponse.reportedTo;
                        postEventSingleResponse(true, EventsIds.USER_TEAM, "success", data);
                    } else {
                        postEventSingleResponse(false, EventsIds.USER_TEAM, teamResponse.respMessageContainer.messageObject.errorMessage, null);
                    }
                } else {
                    postEventSingleResponse(false, EventsIds.USER_TEAM, "UnKnown Error", null);
                }
            }

            @Override
            public void onFailure(Call<TeamResponse> call, Throwable t) {
                postEventSingleResponse(false, EventsIds.USER_TEAM, "" + getErrorMessage(t.getMessage()), null);
            }
        });
    }

    public void getNotificationHistory() {

    }

    /**
     * This method is used for getting half leave data info
     * **/
    public void getHalfLeaveDataInfo() {
        // Posts the half-leave entries under code 48. A non-2xx reply posts UNKNOWN_ERROR
        // rather than unknownError.
        getMileVexEndApi().getHalfLeaveData().enqueue(new Callback<AppBaseResponse<HalfLeave>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<HalfLeave>> call, Response<AppBaseResponse<HalfLeave>> response) {
                if (response.isSuccessful()) {
                    AppBaseResponse<HalfLeave> respType = response.body();
                    if (!respType.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.HALF_LEAVE, "success", respType.data);
                    else
                        postEventListResponse(false, EventsIds.HALF_LEAVE, errorMessage(respType.respMessageContainer.messageObject.errorMessage), null);
                } else
                    postEventListResponse(false, EventsIds.HALF_LEAVE, UNKNOWN_ERROR);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<HalfLeave>> call, Throwable t) {
                postEventListResponse(false, EventsIds.HALF_LEAVE, "" + t.getMessage());
            }
        });
    }

    /**
     * This method is used for getting company active employees list
     * @param companyId
     * **/
    public void getActiveEmployeeList(String companyId) {
        getMileVexEndApi().getCompanyActiveEmployees(companyId).enqueue(new Callback<AppBaseResponse<ActiveEmployee>>() {
            @Override
            public void onResponse(Call<AppBaseResponse<ActiveEmployee>> call,
                                   Response<AppBaseResponse<ActiveEmployee>> response) {

                if (response.isSuccessful()) {
                    AppBaseResponse<ActiveEmployee> respModel = response.body();
                    // The company id is the only input; a flagged error posts the server's text
                    // after errorMessage, while a non-2xx reply uses the base UNKNOWN_ERROR text.
                    if (!respModel.respMessageContainer.messageObject.isError)
                        postEventListResponse(true, EventsIds.ACTIVE_EMPLOYEES, "success", respModel.data);
                    else
                        postEventListResponse(false, EventsIds.ACTIVE_EMPLOYEES, errorMessage(respModel.respMessageContainer.messageObject.errorMessage), null);
                } else
                    postEventListResponse(false, EventsIds.ACTIVE_EMPLOYEES, UNKNOWN_ERROR);
            }

            @Override
            public void onFailure(Call<AppBaseResponse<ActiveEmployee>> call, Throwable t) {
                postEventListResponse(false, EventsIds.ACTIVE_EMPLOYEES, "" + t.getMessage());
            }
        });
    }

    /**
     * This method is used for getting holidays
     * **/
    public void getHolidays() {
        getMileVexEndApi().getHolidayCalender().enqueue(new Callback<HolidaysResponse>() {
            @Override
            public void onResponse(Call<HolidaysResponse> call, Response<HolidaysResponse> response) {
                if (response.isSuccessful()) {
                    HolidaysResponse holidaysResponse = response.body();
                    // This reply carries its error flag under objSecurity rather than
                    // respMessageContainer.
                    if (!holidaysResponse.objSecurity.messageObject.isError) {
                        // The holiday list is cached in AppSession before the event goes out, so
                        // the session already holds it when the event is posted; the payload is
                        // the whole response object, not just the list.
                        AppSession.getInstance().setHolidays(holidaysResponse.holidayList);
                        postEventSingleResponse(true, EventsIds.CALENDER_HOLIDAYS, "success", holidaysResponse);
                    } else {
                        postEventSingleResponse(false, EventsIds.CALENDER_HOLIDAYS, errorMessage(holidaysResponse.objSecurity.messageObject.errorMessage), null);
                    }
                } else {
                    postEventSingleResponse(false, EventsIds.CALENDER_HOLIDAYS, UNKNOWN_ERROR, null);
                }
            }

            @Override
            public void onFailure(Call<HolidaysResponse> call, Throwable t) {
                postEventSingleResponse(false, EventsIds.CALENDER_HOLIDAYS, "" + t.getMessage(), null);
            }
        });
    }


    /**
     * Normalises server text for display: null becomes unknownError, empty becomes "No data
     * found!", and anything else is returned unchanged. Example: errorMessage("") gives "No data
     * found!", and errorMessage("Bad date") gives "Bad date".
     */
    private String errorMessage(String error) {
        if (error == null)
            return unknownError;
        return emptyCheck(error);
    }

    /**
     * Expects a non-null string; its only caller, errorMessage, rules out null first.
     */
    private String emptyCheck(String error) {
        if (error.isEmpty())
            return "No data found!";
        return error;
    }

    /**
     * Built once in the constructor and kept for the life of the shared instance; the report
     * methods pass it a service handle at each call rather than handing it one up front.
     */
    private ReportsNetworkController reportsNetworkController;

    /**
     * This method is used for getting leaves report
     *
     * @param startDate
     * @param endDate
     */
    public void getLeavesReport(String startDate, String endDate) {
        // The handle is fetched at call time, so a report issued after a base-URL change uses
        // whatever the accessor returns at that moment.
        reportsNetworkController.getLeavesReport(startDate, endDate, getMileVexEndApi());
    }

    /**
     * This method is used for getting Attendance report
     *
     * @param startDate
     * @param endDate
     */
    public void getAttendanceReport(String startDate, String endDate) {
        // Same delegation as getLeavesReport, with the handle fetched at call time.
        reportsNetworkController.getAttendanceReport(startDate, endDate, getMileVexEndApi());
    }

    /**
     * This method is used for getting Expense report
     *
     * @param startDate
     * @param endDate
     */
    public void getExpenseReport(String startDate, String endDate) {
        // Same delegation as getLeavesReport; events for reports are posted by the delegate, not
        // by this class.
        reportsNetworkController.getExpenseReport(startDate, endDate, getMileVexEndApi());
    }

}
