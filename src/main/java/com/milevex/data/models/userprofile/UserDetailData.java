/*
 * Bundles a user, the person they report to and their team so the group can pass between Android
 * components as one Parcelable; writeToParcel and the Parcel constructor must handle the three
 * fields in the same order.
 */
package com.milevex.data.models.userprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.milevex.data.models.UserInfo;

import java.util.List;

public class UserDetailData implements Parcelable {
    public List<UserInfo> team;
    public UserInfo reportedTo;
    public UserInfo userInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reading constructor mirrors the order team, reportedTo, userInfo; swapping any two
        // writes would make the reads land in the wrong fields. A null team is written as a marker
        // and comes back as null.
        dest.writeTypedList(this.team);
        dest.writeParcelable(this.reportedTo, flags);
        dest.writeParcelable(this.userInfo, flags);
    }

    public UserDetailData() {
    }

    protected UserDetailData(Parcel in) {
        // UserInfo.CREATOR rebuilds each team entry, and the class loader from UserInfo lets
        // readParcelable find that type.
        this.team = in.createTypedArrayList(UserInfo.CREATOR);
        this.reportedTo = in.readParcelable(UserInfo.class.getClassLoader());
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<UserDetailData> CREATOR = new Creator<UserDetailData>() {
        @Override
        public UserDetailData createFromParcel(Parcel source) {
            return new UserDetailData(source);
        }

        @Override
        public UserDetailData[] newArray(int size) {
            return new UserDetailData[size];
        }
    };
}
