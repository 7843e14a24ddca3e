/*
 * Base for the network controllers: it holds the Retrofit service handles, turns error bodies into
 * messages by parsing them as TopResponse, and posts results to the default EventBus as
 * single-item, list or simple events that carry a success flag, an event ID and a message. The
 * main service is fetched lazily from MileVexServiceFactory, and initApiService or
 * setIMileVexEndApi replace it.
 */
package com.milevex.data.network;

import com.google.gson.Gson;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.events.SimpleEvent;
import com.milevex.data.events.SingleDataEvent;
import com.milevex.data.models.network.TopResponse;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class NetworkControllerBase {
    protected final String UNKNOWN_ERROR = "Unknown error occurred";
    protected IMileVexEndApi mileVexEndApi = null;
    protected IMileVexEndApi mileVexAuthEndApi = null;
    /**
     * Runs whenever a subclass is constructed, so the first controller also builds the
     * company-validation service.
     */
    protected IMileVexEndApi baseUrlApi = BaseUrlApiServiceFactory.getInstance();

    /**
     * Any failure falls back to the fixed text, including a null body, for which Gson returns null
     * and the field read throws; valid JSON without a message field yields null.
     */
    protected String getErrorMessage(String errorBody) {
        try {
            return new Gson().fromJson(errorBody, TopResponse.class).message;
        } catch (Exception e) {
            e.printStackTrace();
            return "Unknown Error Occurred";
        }
    }

    /**
     * string() reads and consumes the body, so it can be read only once; only an IOException is
     * caught here.
     */
    protected String getErrorMessage(ResponseBody errorBody) {
        try {
            return getErrorMessage(errorBody.string());
        } catch (IOException e) {
            e.printStackTrace();
            return "Unknown Error Occurred";
        }
    }

    /**
     * Every post goes to EventBus.getDefault(), so subscribers registered there receive it and can
     * use eventId to tell requests apart.
     */
    public void postEventSingleResponse(boolean success, int eventId, String message, Object dataModel) {
        EventBus.getDefault().post(new SingleDataEvent(success, eventId, message, dataModel));
    }

    public void postEventListResponse(boolean success, int eventId, String message, List dataModel) {
        EventBus.getDefault().post(new ListDataEvent(success, eventId, message, dataModel));
    }

    protected void postEventListResponse(boolean success, int eventId, String message) {
        EventBus.getDefault().post(new ListDataEvent(success, eventId, message));
    }

    protected void postEventSimpleResponse(boolean success, int eventId, String message) {
        EventBus.getDefault().post(new SimpleEvent(success, eventId, message));
    }

    /**
     * Always swaps in the instance that MileVexServiceFactory returns at the time of the call,
     * whereas getMileVexEndApi keeps any existing one.
     */
    public void initApiService() {
        if (mileVexEndApi != null) {
            mileVexEndApi = null;
        }
        mileVexEndApi = MileVexServiceFactory.getInstance();
    }

    /**
     * Only fetches from the factory when the field is null, so a service set through
     * setIMileVexEndApi stays in use; setting null makes the next call fetch again.
     */
    protected IMileVexEndApi getMileVexEndApi() {
        if (this.mileVexEndApi != null) return this.mileVexEndApi;
        mileVexEndApi = MileVexServiceFactory.getInstance();
        return this.mileVexEndApi;
    }

    public void setIMileVexEndApi(IMileVexEndApi api) {
        this.mileVexEndApi = api;
    }

}
