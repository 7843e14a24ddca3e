/*
 * Request body that nests a user's notification choices and an employee's picture under the
 * EntityUser and EntityEmployee keys.
 */
package com.milevex.data.models;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileSetting {

    @SerializedName("EntityUser")
    public EntityUser entityUser;
    @SerializedName("EntityEmployee")
    public EntityEmployee entityEmployee;


    /**
     * An inner, non-static class, so creating one needs an enclosing UpdateProfileSetting
     * instance, for example outer.new EntityEmployee(code, picture).
     */
    public class EntityEmployee {

        @SerializedName("Picture")
        public String picture;
        @SerializedName("EmployeeCode")
        public long employeeCode;

        public EntityEmployee(long employeeCode, String picture) {
            this.employeeCode = employeeCode;
            this.picture = picture;
        }
    }

    public class EntityUser {

        @SerializedName("ID")
        public long id;
        @SerializedName("EmailNotification")
        public boolean emailNotification;
        @SerializedName("PhoneNotification")
        public boolean phoneNotification;

        /**
         * The arguments come phone first, then email, the reverse of the field declaration order.
         */
        public EntityUser(long id, boolean phone, boolean email) {
            this.id = id;
            this.phoneNotification = phone;
            this.emailNotification = email;
        }
    }
}
