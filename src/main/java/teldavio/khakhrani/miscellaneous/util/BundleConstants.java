/*
 * Shared string keys for Bundle entries passed between components;
 * Utils.getAlertOptionDialogBundle writes the ID, TITLE, DESCRIPTION and button-text keys.
 */
package teldavio.khakhrani.miscellaneous.util;

public interface BundleConstants {

    String BUNDLE = "bundle";
    String ID = "id";

    String TITLE = "title";
    String DESCRIPTION = "description";
    /**
     * The positive button keys use "end_" values and the negative ones use "start_".
     */
    String POSITIVE_BTN_TEXT = "end_btn_text";
    String NEGATIVE_BTN_TEXT = "start_btn_text";
    String POSITIVE_BTN_COLOR = "end_btn_color";
    String NEGATIVE_BTN_COLOR = "start_btn_color";
    String ALERT_BTN_TEXT = "alert_btn_text";
    String ALERT_BTN_COLOR = "alert_btn_color";
    String RESOURCE_ID = "res_id";

    String START_ATTENDANCE = "start_attendance";
    String START_LEC_TIME = "lec_start_time";
    String END_LEC_TIME = "lec_end_time";
    String PATH = "path";

}
