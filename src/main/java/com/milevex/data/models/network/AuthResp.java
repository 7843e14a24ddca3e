/*
 * Holds the login response: a security header, a message object, and lists for the profile, loans,
 * employment history and benefits. Each list is null if its key is absent from the JSON.
 */
package com.milevex.data.models.network;

import com.google.gson.annotations.SerializedName;
import com.milevex.data.models.ApiObjResponse;
import com.milevex.data.models.BenefitHistory;
import com.milevex.data.models.EmploymentHistory;
import com.milevex.data.models.LoanDom;
import com.milevex.data.models.UserSecurityHeader;

import java.util.List;

public class AuthResp {

    @SerializedName("_HeaderInfo")
    public UserSecurityHeader mUserSecurityHeader;

    @SerializedName("_MessageObject")
    public ApiObjResponse mApiObjResponse;

    @SerializedName("_MyProfile")
    public List<ProfileData> mProfileListData;

    @SerializedName("_LoanHistory")
    public List<LoanDom> loanDomList;

    /**
     * Gson matches this key only as spelled here, so it must stay unchanged.
     */
    @SerializedName("_EmployeementHistory")
    public List<EmploymentHistory> employmentHistoryList;

    @SerializedName("_BenefitHistory")
    public List<BenefitHistory> benefitsList;
}
