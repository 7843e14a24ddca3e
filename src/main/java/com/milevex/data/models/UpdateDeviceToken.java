/*
 * Request body pairing a user id with a device id, with the device type preset from an app
 * constant.
 */
package com.milevex.data.models;

import com.google.gson.annotations.SerializedName;
import com.milevex.AppUtils.AppConstants;

public class UpdateDeviceToken {

    @SerializedName("DeviceType")
    public String deviceType = AppConstants.DEVICE_TYPE;
    @SerializedName("DeviceID")
    public String deviceId;
    @SerializedName("UserID")
    public long userId;

    /**
     * Leaves deviceId null and userId 0, to be filled by Gson or later assignment.
     */
    public UpdateDeviceToken() {
    }

    public UpdateDeviceToken(long userId, String deviceId) {
        this.userId = userId;
        this.deviceId = deviceId;
    }
}
