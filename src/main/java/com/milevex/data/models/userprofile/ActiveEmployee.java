/*
 * One entry of a company's active-employee list, with each field bound by @SerializedName to the
 * server's capitalised JSON key, for example FullName to fullName and ID to id.
 */
package com.milevex.data.models.userprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveEmployee {

    @SerializedName("DepartmentCode")
    @Expose
    public String departmentCode;
    @SerializedName("FullName")
    @Expose
    public String fullName;
    @SerializedName("Active")
    @Expose
    public boolean active;
    @SerializedName("ID")
    @Expose
    public int id;
    @SerializedName("EmployeeCode")
    @Expose
    public String employeeCode;
    @SerializedName("JobCode")
    @Expose
    public String jobCode;
    @SerializedName("GradeCode")
    @Expose
    public String gradeCode;
}
