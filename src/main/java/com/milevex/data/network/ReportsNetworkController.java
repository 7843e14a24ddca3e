/*
 * Fetches leave, attendance and expense reports for a date range through the IMileVexEndApi passed
 * in. Each outcome is reported by posting an event tagged with an EventsIds value, through the
 * base class's postEventListResponse or postEventSingleResponse. Calls are enqueued
 * asynchronously, so results reach callers only as events, never as return values. Leave and
 * expense replies are checked against the server's message container, and their error text is
 * normalised by errorMessage. Attendance replies are forwarded whole. A non-2xx status maps to
 * UNKNOWN_ERROR, and a transport failure maps to the throwable's message.
 */
package com.milevex.data.network;

import com.milevex.data.events.EventsIds;
import com.milevex.data.models.reports.ReportAttendanceResponse;
import com.milevex.data.models.reports.ReportExpenseResponse;
import com.milevex.data.models.reports.ReportLeavesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportsNetworkController extends NetworkControllerBase {

    public ReportsNetworkController() {
        super();
    }


    public void getLeavesReport(String fromDate,String toDate,IMileVexEndApi service) {
        Call<ReportLeavesResponse> call = service.getLeavesReportData(fromDate,toDate);
        call.enqueue(new Callback<ReportLeavesResponse>() {
            @Override
            public void onResponse(Call<ReportLeavesResponse> call, Response<ReportLeavesResponse> response)
            {
                if (response.isSuccessful()) {

                    ReportLeavesResponse reportsLeavesResponse = response.body();
                    // The body is read only after a 2xx status. Success also requires the server's
                    // messageObject.isError to be false, and the event then carries an empty
                    // message with the data list as payload.
                    if (!reportsLeavesResponse.respMessageContainer.messageObject.isError) {
                        postEventListResponse(true, EventsIds.REPORT_LEAVES, "",reportsLeavesResponse.data );
                    } else {
                        // The three-argument overload posts the failure with no payload;
                        // errorMessage maps a null server message to UNKNOWN_ERROR and an empty
                        // one to "No data found!".
                        postEventListResponse(false, EventsIds.REPORT_LEAVES, errorMessage(reportsLeavesResponse.respMessageContainer.messageObject.errorMessage));
                    }
                } else {

                    // A non-2xx status such as 404 or 500 is reported as UNKNOWN_ERROR without
                    // reading the error body.
                    postEventListResponse(false, EventsIds.REPORT_LEAVES, UNKNOWN_ERROR);
                }

            }

            @Override
            public void onFailure(Call<ReportLeavesResponse> call, Throwable t) {
                // Appending "" turns a null exception message into the text "null", so the event
                // message is never a null reference.
                postEventListResponse(false, EventsIds.REPORT_LEAVES, t.getMessage()+"");
            }
        });


    }

    public void getAttendanceReport(String fromDate,String toDate,IMileVexEndApi service) {
        Call<ReportAttendanceResponse> call = service.getAttendanceReportData(fromDate,toDate);
        call.enqueue(new Callback<ReportAttendanceResponse>() {
            @Override
            public void onResponse(Call<ReportAttendanceResponse> call, Response<ReportAttendanceResponse> response) {


                if (response.isSuccessful()) {

                    ReportAttendanceResponse reportsAttendanceResponse = response.body();
                    // Unlike the leave and expense calls, the attendance body is posted whole and
                    // its message container is not checked, so any server error flag reaches
                    // subscribers inside the payload.
                    postEventSingleResponse(true, EventsIds.REPORT_ATTENDANCE, UNKNOWN_ERROR,reportsAttendanceResponse);
                } else {

                    // Both failure paths for attendance post a null payload.
                    postEventSingleResponse(false, EventsIds.REPORT_ATTENDANCE, UNKNOWN_ERROR,null);
                }

            }

            @Override
            public void onFailure(Call<ReportAttendanceResponse> call, Throwable t) {
                postEventSingleResponse(false, EventsIds.REPORT_ATTENDANCE, t.getMessage()+"",null);
            }
        });


    }

    public void getExpenseReport(String fromDate,String toDate,IMileVexEndApi service) {
        Call<ReportExpenseResponse> call = service.getExpenseReportData(fromDate,toDate);
        call.enqueue(new Callback<ReportExpenseResponse>() {
            @Override
            public void onResponse(Call<ReportExpenseResponse> call, Response<ReportExpenseResponse> response) {


                if (response.isSuccessful()) {

                    ReportExpenseResponse reportsExpenseResponse = response.body();

                    if (!reportsExpenseResponse.respMessageContainer.messageObject.isError) {
                        // Same rule as the leave report: a cleared isError flag posts the data
                        // list under REPORT_EXPENSES, and a set flag posts a normalised error with
                        // no payload.
                        postEventListResponse(true, EventsIds.REPORT_EXPENSES, "",reportsExpenseResponse.data );
                    } else {
                        postEventListResponse(false, EventsIds.REPORT_EXPENSES, errorMessage(reportsExpenseResponse.respMessageContainer.messageObject.errorMessage));
                    }
                } else {
                    postEventListResponse(false, EventsIds.REPORT_EXPENSES, UNKNOWN_ERROR);

                }

            }

            @Override
            public void onFailure(Call<ReportExpenseResponse> call, Throwable t) {
                postEventListResponse(false, EventsIds.REPORT_EXPENSES, t.getMessage()+"");
            }
        });


    }


    /**
     * Example: null gives UNKNOWN_ERROR, "" gives "No data found!", and "Invalid date" is returned
     * as is.
     */
    private String errorMessage (String error)
    {
        if (error == null)
            return  UNKNOWN_ERROR;
        else
            return emptyCheck(error);
    }

    /**
     * Expects a non-null string, which errorMessage guarantees. Only length zero counts as empty,
     * so a string of spaces is returned unchanged.
     */
    private String emptyCheck (String error)
    {
        if (error.isEmpty())
            return  "No data found!";
        else
            return error;
    }

}
