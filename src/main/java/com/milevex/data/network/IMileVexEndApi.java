/*
 * Declares the server's HTTP endpoints for Retrofit, which turns each method into a Call that
 * sends the request and converts the JSON reply into the declared model, such as an
 * AppBaseResponse of leave items or a report response. Nothing is sent until the caller executes
 * or enqueues the Call. Each path is relative and resolves against the base URL of the Retrofit
 * instance that created the proxy. @Query arguments become URL parameters added after any fixed
 * query text in the path, and @Body lists are sent as JSON arrays.
 */
package com.milevex.data.network;

import com.google.gson.JsonObject;
import com.milevex.data.local.CalendarCode;
import com.milevex.data.models.ApiObjResponse;
import com.milevex.data.models.CompanyBaseUrls;
import com.milevex.data.models.FileUploadResponse;
import com.milevex.data.models.PaymentMethod;
import com.milevex.data.models.ShiftSchedule;
import com.milevex.data.models.TimeSheetObj;
import com.milevex.data.models.UpdateDeviceToken;
import com.milevex.data.models.UpdateProfileSetting;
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
import com.milevex.data.models.network.ProfileSettingResp;
import com.milevex.data.models.network.RespLeaveTypes;
import com.milevex.data.models.network.profilesettings.ProfileSettingUpdate;
import com.milevex.data.models.payslipdoms.PaySlipItem;
import com.milevex.data.models.payslipdoms.PaySlipProcessPeriod;
import com.milevex.data.models.reports.ReportAttendanceResponse;
import com.milevex.data.models.reports.ReportExpenseResponse;
import com.milevex.data.models.reports.ReportLeavesResponse;
import com.milevex.data.models.userprofile.ActiveEmployee;
import com.milevex.data.models.userprofile.TeamResponse;
import com.milevex.data.models.userprofile.UserByIdResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IMileVexEndApi {

    // Auth APIS
    @FormUrlEncoded
    @POST("Authorization/Authentication/UserAuthenticationMobile")
    Call<AuthResp> login(@Field("sUser_name") String userName, @Field("sPass_word") String password, @Field("DeviceType") String deviceType, @Field("DeviceID") String deviceId, @Field("UserType")String userType);


    /**
     * Uses the same path as updateProfileSettings but takes an UpdateProfileSetting body, so the
     * server receives whatever JSON that type serialises to.
     */
    @POST("ESS/Mobile/UpdateUserAndEmployee")
    Call<ApiObjResponse> updateUserSettings(@Body UpdateProfileSetting updateProfileSetting);

    /**
     * Retrofit URL-encodes serverPath before placing it in the path, so a slash inside it becomes
     * %2F rather than a new segment; the file part brings its own form name and content type.
     */
    @Multipart
    @POST("admin/UploaddFile/{serverPath}")
    Call<FileUploadResponse> uploadSingleFile(@Path("serverPath") String serverPath, @Part MultipartBody.Part file);

    /**
     * UserId is sent as a number, for example 42 gives GetUserProfileById?UserId=42, and the reply
     * adds the reporting manager next to the user.
     */
    @GET("ESS/Mobile/GetUserProfileById")
    Call<UserByIdResponse> getUserById(@Query("UserId") long userId);

    // Expenses APIS

    @GET("admin/RequestManager/GetById?id=6")
    Call<AppBaseResponseSingleObject<ExpenseFormResp>> getExpenseForm();

    /**
     * Sends the same request as getExpenseForm, but the reply stays an untyped JsonObject so a
     * caller can read fields that ExpenseFormResp does not map.
     */
    @GET("admin/RequestManager/GetById?id=6")
    Call<JsonObject> getExpenseFormJson();

    /**
     * The fixed RequestManagerID=6 stays in the URL and UserID is appended after it, giving
     * ?RequestManagerID=6&UserID=42 for user 42.
     */
    @GET("admin/GeneralRequest/GetEmployeeDataList?RequestManagerID=6")
    Call<AppBaseResponse<ExpenseListObj>> getExpenseList(@Query("UserID") long userId);

    /**
     * Takes the user ID under the name ID, while getUserById sends UserId, so the parameter names
     * of the two lookups are not interchangeable.
     */
    @GET("admin/User/GetById")
    Call<ProfileSettingResp> getProfileSettings(@Query("ID") long userId);

    /**
     * Shares its endpoint with updateUserSettings; only the body type differs.
     */
    @POST("ESS/Mobile/UpdateUserAndEmployee")
    Call<ApiObjResponse> updateProfileSettings(@Body ProfileSettingUpdate update);


    /**
     * NextPreviousIndex is fixed at 0 here, and the expense ID follows it as the string id.
     */
    @GET("admin/GeneralRequest/GetById?NextPreviousIndex=0")
    Call<AppBaseResponse<ExpenseDetail>> getExpenseById(@Query("id") String expenseId);

    /**
     * Sends the customer token and company name as query values and returns the matching
     * CompanyBaseUrls entries inside an AppBaseResponse.
     */
    @GET("Admin/LookUPs/GetCustomerURLByName")
    Call<AppBaseResponse<CompanyBaseUrls>> getBaseUrlsByCustomerName(
            @Query("CustomerToken") String customerToken,
            @Query("CustomerName") String customerName
    );

    /**
     * Add and Update both take a list of SubmitExpense, so several expenses travel in one JSON
     * array; only the method, POST or PUT, and the path differ.
     */
    @POST("admin/GeneralRequest/Add")
    Call<ApiObjResponse> addExpense(@Body List<SubmitExpense> submitExpenseList);

    @PUT("admin/GeneralRequest/Update")
    Call<ApiObjResponse> updateExpense(@Body List<SubmitExpense> submitExpenseList);

    /**
     * Deletion is a GET that carries the same fixed RequestManagerID=6 as the expense list, with
     * the expense ID appended as ID.
     */
    @GET("admin/GeneralRequest/Delete?RequestManagerID=6")
    Call<ApiObjResponse> deleteExpense(@Query("ID") String expenseId);

    /* LEAVES API */

    //* LEAVES LIST
    @GET("LA/LeaveApplication/GetLeaveApplicationsByEmployee")
    Call<AppBaseResponse<LeaveResponseItem>> getLeavesList(@Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCode);
    //* LEAVES LIST


    // LEAVES SUMMARY
    @GET("EES/LeaveBalance/GetAllByCalendar")
    Call<AppBaseResponse<LeaveSummaryItem>> getLeaveSummary(@Query("CalendarCode") String clanderCode, @Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCode);
    //* LEAVES SUMMARY

    //*LEAVES SUBMISSION

    // LEAVE TYPES LIST

    @GET("LA/LeaveType/GetAllLeaveTypeByEmployee")
    Call<RespLeaveTypes> getLeaveTypes(@Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCode );

    // LEAVE TYPES LIST

    //* CALENDER LIST
    @GET("la/LeaveCalendar/GetAll")
    Call<AppBaseResponse<CalendarCode>> getCalenderCodes();
    //* CALENDER LIST


    //* LEAVE REASONS
    @GET("la/LeaveReason/GetAll")
    Call<AppBaseResponse<LeaveReason>> getLeaveReasons(@Query("LeaveTypeCode") String code);
    //* LEAVE REASONS

    //* LEAVE APPLICATION CODE
    @GET("LA/LeaveApplication/GetEmployeeLatestApplicationCode")
    Call<ApplicationCodes> getApplicationCode(@Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCode);
    //* LEAVE APPLICATION CODE

    //* APPLY FOR LEAVE
    @POST("LA/LeaveApplication/Add")
    Call<ApiObjResponse> submitLeaveApplication(@Body List<LeaveApplication> leaveApplications);
    //* APPLY FOR LEAVE

    //* LEAVES DETAIL

    @GET("LA/LeaveApplication/GetById")
    Call<AppBaseResponse<LeaveApplication>> getLeaveDetailsById();

    /**
     * Uses the same path as getLeaveDetailsById, which sends no parameters; this form passes the
     * leave id, company, employee and NextPreviousIndex, the last one as a string.
     */
    @GET("LA/LeaveApplication/GetById")
    Call<AppBaseResponse<LeaveApplication>> getLeaveDetails(@Query("id") long leaveId, @Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCod, @Query("NextPreviousIndex") String nextrecord);
    //* LEAVES DETAIL

    //* UPDATE LEAVE
    @PUT("LA/LeaveApplication/Update")
    Call<ApiObjResponse> updateLeaveApplication(@Body List<LeaveApplication> leaveApplications);
    //* UPDATE LEAVE

    //* APPROVE / REJECT APPLICATION
    @GET("LA/LeaveApplication/ApplicationApproval")
    Call<AppBaseResponseSingleObject<Object>> acceptRejectApproval(@Query("StatusID") String statusId, @Query("CompanyCode") String companyCode, @Query("ScreenName") String screenName, @Query("PrimaryVal1") String primaryVal1, @Query("PrimaryVal2") String primaryVal2, @Query("PrimaryVal3") String primaryVal3, @Query("PrimaryVal4") String primaryVal4);
    //* APPROVE / REJECT APPLICATION

    //* LA LOOKUPS
    @GET("LA/LALookUps/GetAllHalfLeaveDropDown")
    Call<AppBaseResponse<HalfLeave>> getHalfLeaveData();
    //*LA LOOKUPS

    @GET("LA/LeaveApplication/GetLatestLeaveandHolidayCalendar")
    Call<HolidaysResponse> getHolidayCalender();


    // SHIFT SCHEDULE

    @GET("la/ShiftSchedule/GetShiftSchedule")
    Call<AppBaseResponse<ShiftSchedule>> getShiftSchedule(@Query("EmployeeCode") String employeeCode);

    // REPORTS

    @GET("ESS/Mobile/GetEmployeeLeaveStatus")
    Call<ReportLeavesResponse> getLeavesReportData(@Query("StartDate") String startDate, @Query("EndDate") String endDate);

    /**
     * Like the leaves and expense reports, takes StartDate and EndDate as plain strings; the
     * interface fixes no date format, so the caller's text is sent as given.
     */
    @GET("ESS/Mobile/GetEmployeeAttendanceStatus")
    Call<ReportAttendanceResponse> getAttendanceReportData(@Query("StartDate") String startDate, @Query("EndDate") String endDate);

    /**
     * The rows come back under EmployeeExpenses in a dedicated reply type rather than an
     * AppBaseResponse wrapper, and ReportExpenseResponse maps them directly.
     */
    @GET("ESS/Mobile/GetEmployeeExpenses")
    Call<ReportExpenseResponse> getExpenseReportData(@Query("StartDate") String startDate, @Query("EndDate") String endDate);


    // REPORTS

    // LEAVE BALANCE
    @GET("la/LeaveType/GetLeaveTypeDetail")
    Call<AppBaseResponse<LeaveBalance>> getLeaveBalance(@Query("LeaveTypeCode") String leaveCode, @Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCode);
    // LEAVE BALANCE

    // SHOW TEAM

    @GET("ESS/Mobile/GetEmployeeHierarchy")
    Call<TeamResponse> getUserTeam(@Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCode);
    // SHOW TEAM

    //language info
    @GET("ESS/Mobile/GetUserLanguageInfo")
    Call<JsonObject> getLanguageInfo();

    //payslips
    @GET("CP/ProcessPeriod/GetClosedProcessPeriod")
    Call<AppBaseResponse<PaySlipProcessPeriod>> getPaySlipPeriods();

    //    GetEmployeeSalary
    @GET("cp/ProcessBank/GetEmployeeSalary")
    Call<AppBaseResponse<PaySlipItem>> getSalarySlip(@Query("CompanyCode") String companyCode, @Query("PeriodCode") String periodCode, @Query("EmployeeCode") String employeeCode);


    /**
     * Carries no parameters, so every call requests the same URL.
     */
    @GET("ia/ARLookUps/GetAllPaymentTypeForProcessExpenceReimbursement")
    Call<AppBaseResponse<PaymentMethod>> getPaymentMethods();


    /**
     * The weekly view takes an explicit FromDate and ToDate, whereas getUserTimeSheet sends only
     * company and employee codes; both return TimeSheetObj rows.
     */
    @GET("la/TimeEntry/GetWeeklyAttendance")
    Call<AppBaseResponse<TimeSheetObj>> getTimeSheetByDateRange(@Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCode, @Query("FromDate") String startDate, @Query("ToDate") String endDate);


    /**
     * No date range is sent, so the server chooses the month.
     */
    @GET("la/TimeEntry/GetMonthlyAttendance")
    Call<AppBaseResponse<TimeSheetObj>> getUserTimeSheet(@Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCode);

    /* LEAVE ENCASHMENT */
    @GET("ESS/LeaveEncashment/GetAllLeaveEncashment")
    Call<AppBaseResponse<EncashListDataItem>> getLeaveEncashmentRequests(@Query("CompanyCode") String companyCode, @Query("EmployeeCode") String employeeCode);

    /**
     * The criteria value encashment is fixed in the path, so only leave types matching it are
     * requested, and no employee is named.
     */
    @GET("la/LeaveType/GetAllWithCriteria?_criteria=encashment")
    Call<AppBaseResponse<LeaveType>> getLeaveEncashLeaveTypes();

    /**
     * Add takes SubmitLeaveEncashment items while Update takes UpdateLeaveEncashment, so the two
     * bodies are not interchangeable.
     */
    @POST("ESS/LeaveEncashment/Add")
    Call<ApiObjResponse> submitLeaveEncashments(@Body List<SubmitLeaveEncashment> encashments);

    @PUT("ESS/LeaveEncashment/Update")
    Call<ApiObjResponse> updateLeaveEncashments(@Body List<UpdateLeaveEncashment> encashments);

    /**
     * Removal is a GET with the encashment ID sent as ID.
     */
    @GET("ESS/LeaveEncashment/Delete")
    Call<ApiObjResponse> deleteLeaveEncash(@Query("ID") String encashID);

    /**
     * Unlike getLeaveDetails, NextPreviousIndex is an int here and comes before the id string.
     */
    @GET("ESS/LeaveEncashment/GetById")
    Call<AppBaseResponse<LeaveEncahsmentDetail>> getLeaveEncashmentDetail(@Query("NextPreviousIndex") int nextPreviousIndex, @Query("id") String id);

    /* LEAVE ENCASHMENT */

    // Approval APIS
    @GET("admin/Notification/GetApplicationForApprovalMobile")
    Call<AppBaseResponse<ApprovalItem>> getApprovalList(@Query("Screen") String screenNo,
                                                        @Query("docno") String docNo,
                                                        @Query("status") String status,
                                                        @Query("datefrom") String dateFrom,
                                                        @Query("dateto") String dateTo);

    /**
     * Identifies one approval by screen, company and document number and returns an
     * ApprovalDetailResponse.
     */
    @GET("ESS/Mobile/GetApprovalDetail")
    Call<ApprovalDetailResponse> getApprovalDetail(
            @Query("ScreenID") String screenId,
            @Query("CompanyCode") String companyCode,
            @Query("DocumentNo") String documentNo
    );

    /**
     * Returns the screens tied to the given user, sent as UserID.
     */
    @GET("admin/Screen/GetScreensByUserId")
    Call<AppBaseResponse<ScreenFilter>> getScreenFilters(
            @Query("UserID") long userId
    );

    /**
     * Takes no parameters and returns the StatusFilter entries.
     */
    @GET("admin/LookUPs/GetNotificationStatus")
    Call<AppBaseResponse<StatusFilter>> getStatusesList();

    // Register Device Token
    @POST("ESS/Mobile/UpdateDeviceToken")
    Call<ApiObjResponse> updateDeviceToken(@Body UpdateDeviceToken updateDeviceToken);

    /**
     * Returns the ActiveEmployee rows for one company code inside an AppBaseResponse.
     */
    @GET("IA/Employee/GetAllActiveEmployeeByCompanyCode")
    Call<AppBaseResponse<ActiveEmployee>> getCompanyActiveEmployees(@Query("CompanyCode") String companyCode);


}
