/*
 * Pairs a title with an int id; with no annotations, any Gson mapping uses these field names as
 * keys.
 */
package com.milevex.data.models.payslipdoms;

public class PaySlipHeaderItem {

    public String title;

    public int id ;

}
