/*
 * Holds state shared by the time-sheet pages: the date range, the signed-in user's company and
 * employee codes, and the listener that receives the period label. requestData, nextPage and
 * onPrevious do nothing here and are meant to be overridden. Subclasses must call
 * super.onViewCreated before requesting data, so that the codes are filled in.
 */
package com.milevex.ui.timesheet.adapters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.milevex.AppUtils.AppConstants;
import com.milevex.data.AppSession;
import com.milevex.ui.fragments.AppBaseFragment;
import com.milevex.ui.timesheet.CallBackListener;

public class TimeSheetBaseFragment extends AppBaseFragment {
    //Constants


    protected static final String KEY_TYPE = "type";
    protected CallBackListener callBackListener;
    protected String fromDate = null, toDate = null;
    protected long fromDateTime = 0, toDateTime = 0;
    protected String companyCode = null;
    protected String employeeCode = null;
    protected int sheetType = AppConstants.WEEKLY_SHEET;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The codes are read from the session each time the view is created; getUserSecurityHeader
        // must not return null at that point, or this line throws.
        companyCode = AppSession.getInstance().getUserSecurityHeader().mCompanyCode;
        employeeCode = AppSession.getInstance().getUserSecurityHeader().mEmployeeCode;
    }

    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    protected void requestData() {

    }

    public void nextPage() {

    }

    public void onPrevious() {

    }

    protected void setLabelText(String text) {
        // With no listener set, the label is dropped, so setCallBackListener must run before a
        // subclass first sets the label for it to be shown.
        if (callBackListener != null) {
            callBackListener.onDateChanged(text);
        }
    }
}
