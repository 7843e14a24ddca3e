/*
 * onCreate reads the nested launch bundle and takes the screen id and document number from it,
 * then sets the title from the screen id. When online, it shows a progress dialog and asks
 * NetworkController for the details. The reply arrives later as a SingleDataEvent through
 * EventBus. onEvent keeps only APPROVE_DETAIL events, hides the progress and adds one
 * ApprovalViewItem row to layoutFields for every key of every returned JSON object.
 */
package com.milevex.ui.approval;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.models.approvaldoms.ApprovalFieldItem;
import com.milevex.data.models.approvaldoms.ApprovalItem;
import com.milevex.data.models.network.ApprovalDetailResponse;
import com.milevex.data.network.NetworkController;
import com.milevex.local.AppUtils;
import com.milevex.ui.AppBaseActivity;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one request's fields as label/value rows. It is opened from the approvals list with the
 * ApprovalItem under "data", or from a notification with "sceen_id" and "application_code".
 */
public class ApprovalDetailActivity extends AppBaseActivity {

    private LinearLayout layoutFields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_detail);
        ButterKnife.bind(this);
        layoutFields = findViewById(R.id.layoutFields);
        View iBtnBack = findViewById(R.id.iBtnBack);
        iBtnBack.setVisibility(View.VISIBLE);
        iBtnBack.setOnClickListener(v -> finish());

        // Requires the extras to hold a Bundle under BUNDLE. Without one, getExtras or getBundle
        // returns null and this line throws.
        Bundle bundle = getIntent().getExtras().getBundle(AppBundleConstants.BUNDLE);
        ApprovalItem item = bundle.getParcelable(AppBundleConstants.DATA);
        // A parceled item takes priority. Without it, the values come from the SCREEN_ID int (0
        // when absent) and the APPLICATION_CODE string.
        int screenId = item != null ? item.screenID : bundle.getInt(AppBundleConstants.SCREEN_ID);
        String documentNo = item != null ? item.documentNo : bundle.getString(AppBundleConstants.APPLICATION_CODE);
        ((TextView) findViewById(R.id.tvMainTextInTitleBar)).setText(AppUtils.getScreenNameById(screenId));

        // When offline, no request is sent and no progress dialog appears; only the title is
        // shown.
        if (isInternetConnected()) {
            showProgressDialog(R.string.please_wait);
            // The API's order is ScreenID, CompanyCode, DocumentNo.
            NetworkController.getInstance().getApprovalDetails(String.valueOf(screenId),
                    AppSession.getInstance().getUserSecurityHeader().mCompanyCode, documentNo);
        }
    }

    @Subscribe
    public void onEvent(SingleDataEvent<ApprovalDetailResponse> event) {
        // Generic types are erased, so EventBus delivers every SingleDataEvent here, whatever its
        // payload. The id check drops the events of other requests.
        if (event.getEventId() != EventsIds.APPROVE_DETAIL) return;
        dismissProgress();
        // A failed call shows the server's message. A successful call with no list shows
        // no_data_found instead.
        if (!event.getStatus() || event.data.data == null) {
            showAlertDialog(event.getStatus() ? getString(R.string.no_data_found) : event.getMessage(), getString(R.string.ok));
            return;
        }
        for (JsonObject entity : event.data.data)
            for (Map.Entry<String, JsonElement> field : entity.entrySet()) {
                JsonElement value = field.getValue();
                ApprovalViewItem row = new ApprovalViewItem(this);
                // JSON null becomes empty text, and a primitive becomes its plain string: 5 gives
                // "5", and "abc" gives abc without quotes. Objects and arrays become their JSON
                // text. Rows follow each object's order, then each object's key order.
                row.setData(new ApprovalFieldItem(field.getKey(), value.isJsonNull() ? ""
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString()));
                layoutFields.addView(row);
            }
    }
}
