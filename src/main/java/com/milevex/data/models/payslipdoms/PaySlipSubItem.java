/*
 * Declares a payslip type with no fields or methods, so its instances carry no data.
 */
package com.milevex.data.models.payslipdoms;

public class PaySlipSubItem {
}
