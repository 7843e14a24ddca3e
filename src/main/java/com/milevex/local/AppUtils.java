/*
 * Static helpers with no fields and no shared state. Most methods build fresh lists of fixed
 * sample models for screens such as the dashboard, time off, time sheet, team and alerts.
 * clearData resets the stored preferences, the session and the network controller's API object.
 * The leave-date helpers depend on one another: daysLeaveCount and getWeekendDaysCount both build
 * on getDaysBwDates and count both end dates, and getHolidayCountInRange also includes both
 * bounds. The rest build Android intents for phone calls and email, plus small conversions for
 * arrays, image URLs and screen ids.
 */
package com.milevex.local;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ShareCompat;

import com.milevex.AppUtils.AppConstants;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.local.AppSharedPreferences;
import com.milevex.data.models.Dummy_Data_Models.Alert;
import com.milevex.data.models.Dummy_Data_Models.Approval;
import com.milevex.data.models.Dummy_Data_Models.DashBoardItem;
import com.milevex.data.models.Dummy_Data_Models.InterviewTaker;
import com.milevex.data.models.Dummy_Data_Models.LearningTopic;
import com.milevex.data.models.Dummy_Data_Models.Member;
import com.milevex.data.models.Dummy_Data_Models.OrgHierarchy;
import com.milevex.data.models.Dummy_Data_Models.TimeOffAction;
import com.milevex.data.models.Dummy_Data_Models.TimeOffEncash;
import com.milevex.data.models.Dummy_Data_Models.TimeSheet;
import com.milevex.data.models.Dummy_Data_Models.YearSheet;
import com.milevex.data.models.holidays.Holiday;
import com.milevex.data.models.network.Expense;
import com.milevex.data.network.NetworkController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import teldavio.khakhrani.miscellaneous.util.Utils;

/**
 * Every method is static and builds its result per call, so the class is never instantiated and no
 * call depends on an earlier one.
 */
public class AppUtils {

    /**
     * Returns a new list of five members that all share one drawable, so a caller that changes the
     * list does not affect later calls.
     */
    public static ArrayList<Member> getMembers() {
        ArrayList<Member> members = new ArrayList<>();
        members.add(new Member("Jane Roe", "Designation : Director", R.drawable.team_img));
        members.add(new Member("Sam Carter", "Designation : Developer", R.drawable.team_img));
        members.add(new Member("Lee Morgan", "Designation : Manager", R.drawable.team_img));
        members.add(new Member("Kim Porter", "Designation : Analyst", R.drawable.team_img));
        members.add(new Member("Max Fuller", "Designation : Reporter", R.drawable.team_img));

        return members;
    }
    /**
     * Builds twelve identical alert rows on each call, all with the same image, sender and text.
     */
    public static ArrayList<Alert> getAlerts() {
        ArrayList<Alert> alerts = new ArrayList<>();
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));
        alerts.add(new Alert(R.drawable.org_img_s, "John Doe", "Hi! There is an alert for you today."));

        return alerts;
    }

    /**
     * Builds the four time-off action tiles in display order, each pairing an icon with its label.
     */
    public static ArrayList<TimeOffAction> getTimeOffActions() {
        ArrayList<TimeOffAction> timeOffActionArrayList = new ArrayList<>();
        timeOffActionArrayList.add(new TimeOffAction(R.drawable.apply_icon,"APPLY"));
        timeOffActionArrayList.add(new TimeOffAction(R.drawable.view_icon,"VIEW/EDIT"));
        timeOffActionArrayList.add(new TimeOffAction(R.drawable.encash_icon,"ENCASH"));
        timeOffActionArrayList.add(new TimeOffAction(R.drawable.summary_icon, "SUMMARY"));
        return timeOffActionArrayList;
    }
    /**
     * Builds eight entries whose progress drawable (zero, fifty, seventy-five or done) is picked
     * per row, together with a title and a relative day label.
     */
    public static ArrayList<LearningTopic> getGoals() {
        ArrayList<LearningTopic> goalArrayList = new ArrayList<>();
        goalArrayList.add(new LearningTopic(R.drawable.zero, "Status About Task 1", "Today"));
        goalArrayList.add(new LearningTopic(R.drawable.fifity, "Status of Task 2", "Yesterday"));
        goalArrayList.add(new LearningTopic(R.drawable.zero, "Status of Task 3", "Yesterday"));
        goalArrayList.add(new LearningTopic(R.drawable.done, "Status of Task 4", "Yesterday"));
        goalArrayList.add(new LearningTopic(R.drawable.seventy_five, "Status of Task 5", "Monday"));
        goalArrayList.add(new LearningTopic(R.drawable.done, "Status of Task 6", "Friday"));
        goalArrayList.add(new LearningTopic(R.drawable.fifity, "Status of Task 7", "Friday"));
        goalArrayList.add(new LearningTopic(R.drawable.seventy_five, "Status of Task 8", "Thursday"));
        return goalArrayList;
    }
    /**
     * Builds seven identical approval rows, each with the status string "Requested".
     */
    public static ArrayList<Approval> getApprovals() {
        ArrayList<Approval> approvals = new ArrayList<>();
        approvals.add(new Approval("This is the title of approval", "Requested", "This is content i.e what i want to apporve."));
        approvals.add(new Approval("This is the title of approval", "Requested", "This is content i.e what i want to apporve."));
        approvals.add(new Approval("This is the title of approval", "Requested", "This is content i.e what i want to apporve."));
        approvals.add(new Approval("This is the title of approval", "Requested", "This is content i.e what i want to apporve."));
        approvals.add(new Approval("This is the title of approval", "Requested", "This is content i.e what i want to apporve."));
        approvals.add(new Approval("This is the title of approval", "Requested", "This is content i.e what i want to apporve."));
        approvals.add(new Approval("This is the title of approval", "Requested", "This is content i.e what i want to apporve."));

        return approvals;
    }
    /**
     * Builds twelve dashboard tiles, each with a label, icon and background colour resource; the
     * list order is the order in which they are added.
     */
    public static ArrayList<DashBoardItem> getItems() {
        ArrayList<DashBoardItem> dashBoardItems = new ArrayList<>();
        dashBoardItems.add(new DashBoardItem("Time Off", R.drawable.timeoff_icon, R.color.hierarchyBg));
        dashBoardItems.add(new DashBoardItem("Time Sheet", R.drawable.timesheet_icon, R.color.teamBg));
        dashBoardItems.add(new DashBoardItem("Org Hierarchy", R.drawable.org_icon, R.color.paySlipBg));
        dashBoardItems.add(new DashBoardItem("Team", R.drawable.team_icon, R.color.expensesBg));
        dashBoardItems.add(new DashBoardItem("PaySlip", R.drawable.payslip_icon, R.color.reportBg));
        dashBoardItems.add(new DashBoardItem("Expenses", R.drawable.expenses_icon, R.color.approvalBg));
        dashBoardItems.add(new DashBoardItem("Report", R.drawable.report_icon, R.color.timeOffBg));
        dashBoardItems.add(new DashBoardItem("Approval", R.drawable.approval_icon, R.color.timeSheetBg));
        dashBoardItems.add(new DashBoardItem("Settings", R.drawable.settings_icon, R.color.hierarchyBg));
        dashBoardItems.add(new DashBoardItem("Interviews", R.drawable.ic_hand_shake, R.color.paySlipBg));
        dashBoardItems.add(new DashBoardItem("Alerts", R.drawable.alert, R.color.teamBg));
        dashBoardItems.add(new DashBoardItem("Logout", R.drawable.logout_icon, R.color.reportBg));


        return dashBoardItems;
    }
    /**
     * Builds seven time-sheet rows from Sunday to Saturday, with every field passed as a string,
     * including the times and the two trailing two-digit values.
     */
    public static ArrayList<TimeSheet> getSheet() {
        ArrayList<TimeSheet> timeSheets = new ArrayList<>();
        timeSheets.add(new TimeSheet("Sunday", "12", "09:00 AM","05:00 PM", "00", "00"));
        timeSheets.add(new TimeSheet("Monday", "13", "10:00 AM","04:00 PM", "00", "00"));
        timeSheets.add(new TimeSheet("Tuseday", "14", "11:00 AM","07:00 PM", "00", "01"));
        timeSheets.add(new TimeSheet("Wednesday", "15", "09:00 AM","05:00 PM", "00", "00"));
        timeSheets.add(new TimeSheet("Thursday", "16", "09:00 AM","05:00 PM", "02", "00"));
        timeSheets.add(new TimeSheet("Friday", "17", "09:00 AM", "05:00 PM","00", "00"));
        timeSheets.add(new TimeSheet("Saturday", "18", "09:00 AM", "05:00 PM","00", "00"));

        return timeSheets;
    }
    /**
     * Builds nine encash rows keyed by a two-digit serial string, all with "Bank" as the last
     * field.
     */
    public static ArrayList<TimeOffEncash> getEncashes() {
        ArrayList<TimeOffEncash> encashes = new ArrayList<>();
        encashes.add(new TimeOffEncash("01", "Annual", "1 Day", "Bank"));
        encashes.add(new TimeOffEncash("02", "Hajj", "40 Days", "Bank"));
        encashes.add(new TimeOffEncash("03", "Manual", "2 Days", "Bank"));
        encashes.add(new TimeOffEncash("04", "Annual", "1 Day", "Bank"));
        encashes.add(new TimeOffEncash("05", "Injury", "3 Day", "Bank"));
        encashes.add(new TimeOffEncash("06", "Annual", "1 Day", "Bank"));
        encashes.add(new TimeOffEncash("07", "Marriage", "5 Day", "Bank"));
        encashes.add(new TimeOffEncash("08", "Annual", "10 Days", "Bank"));
        encashes.add(new TimeOffEncash("09", "Marriage", "5 Day", "Bank"));


        return encashes;
    }
    /**
     * Reuses the TimeOffAction model (icon plus label) for the four profile option tiles.
     */
    public static ArrayList<TimeOffAction> getProfileOptions() {
        ArrayList<TimeOffAction> timeOffActionArrayList = new ArrayList<>();
        timeOffActionArrayList.add(new TimeOffAction(R.drawable.about,"ABOUT"));
        timeOffActionArrayList.add(new TimeOffAction(R.drawable.desk_location,"DESK LOCATION"));
        timeOffActionArrayList.add(new TimeOffAction(R.drawable.location,"OFFICE LOCATION"));
        timeOffActionArrayList.add(new TimeOffAction(R.drawable.overview, "OVERVIEW"));
        return timeOffActionArrayList;
    }
    /**
     * Reuses TimeOffEncash for the time-off view list; rows have the same serial and type values
     * as getEncashes, but different values in the last two fields.
     */
    public static ArrayList<TimeOffEncash> getTimeOffViews() {
        ArrayList<TimeOffEncash> timeOffViews = new ArrayList<>();
        timeOffViews.add(new TimeOffEncash("01", "Annual", "1 Day", "Bank"));
        timeOffViews.add(new TimeOffEncash("02", "Hajj", "12 Feb, 2018", "14 Feb, 2018"));
        timeOffViews.add(new TimeOffEncash("03", "Manual", "12 Feb, 2018", "14 Feb, 2018"));
        timeOffViews.add(new TimeOffEncash("04", "Annual", "12 Feb, 2018", "14 Feb, 2018"));
        timeOffViews.add(new TimeOffEncash("05", "Injury", "12 Feb, 2018", "14 Feb, 2018"));
        timeOffViews.add(new TimeOffEncash("06", "Annual", "12 Feb, 2018", "14 Feb, 2018"));
        timeOffViews.add(new TimeOffEncash("07", "Marriage", "12 Feb, 2018", "14 Feb, 2018"));
        timeOffViews.add(new TimeOffEncash("08", "Annual", "12 Feb, 2018", "14 Feb, 2018"));
        timeOffViews.add(new TimeOffEncash("09", "Marriage", "12 Feb, 2018", "14 Feb, 2018"));
        return timeOffViews;
    }
    /**
     * Builds three rows that differ only in the last drawable argument.
     */
    public static ArrayList<InterviewTaker> getInterviewTakers() {
        ArrayList<InterviewTaker> interviewTakers = new ArrayList<>();
        interviewTakers.add(new InterviewTaker(R.drawable.org_img_s, "Willium", "I am here for taking interview.", R.drawable.hire_t));
        interviewTakers.add(new InterviewTaker(R.drawable.org_img_s, "Willium", "I am here for taking interview.", R.drawable.pass_t));
        interviewTakers.add(new InterviewTaker(R.drawable.org_img_s, "Willium", "I am here for taking interview.", R.drawable.wait_t));

        return interviewTakers;
    }
    /**
     * Builds four hierarchy entries with the same image, where two names each appear twice.
     */
    public static ArrayList<OrgHierarchy> getHierarchyPersons() {
        ArrayList<OrgHierarchy> persons = new ArrayList<>();
        persons.add(new OrgHierarchy(R.drawable.org_img_s, "Willium"));
        persons.add(new OrgHierarchy(R.drawable.org_img_s, "Smith"));
        persons.add(new OrgHierarchy(R.drawable.org_img_s, "Willium"));
        persons.add(new OrgHierarchy(R.drawable.org_img_s, "Smith"));
        return persons;
    }
    /**
     * Clears local state in three places: persisted preferences, the in-memory session singleton,
     * and the API object held by the network controller.
     */
    public static void clearData(Context context) {
        AppSharedPreferences.getInstance(context).clearData();
        AppSession.getInstance().clearData();
        // Setting the API object to null discards the current instance; what rebuilds it
        // afterwards is decided inside NetworkController.
        NetworkController.getInstance().setIMileVexEndApi(null);
    }
    /**
     * Builds three sample expenses; the last argument is an integer amount, such as 1200 for the
     * meal row.
     */
    public static ArrayList<Expense> getExpenses(){
        ArrayList<Expense> expenses = new ArrayList<>();
        expenses.add(new Expense("Ali", "21/03/2018", "Fuel", 500));
        expenses.add(new Expense("Ali", "20/03/2018", "Meal", 1200));
        expenses.add(new Expense("Ali", "18/03/2018", "Network", 500));
        return expenses;
    }

    /**
     * Builds one row per month in calendar order, with all three numeric fields set to zero.
     */
    public static ArrayList<YearSheet> getYearRecord(){
        ArrayList<YearSheet> records = new ArrayList<>();
        records.add(new YearSheet("January", 0, 0,0));
        records.add(new YearSheet("February", 0, 0,0));
        records.add(new YearSheet("March", 0, 0,0));
        records.add(new YearSheet("April", 0, 0,0));
        records.add(new YearSheet("May", 0, 0,0));
        records.add(new YearSheet("June", 0, 0,0));
        records.add(new YearSheet("July", 0, 0,0));
        records.add(new YearSheet("August", 0, 0,0));
        records.add(new YearSheet("September", 0, 0,0));
        records.add(new YearSheet("October", 0, 0,0));
        records.add(new YearSheet("November", 0, 0,0));
        records.add(new YearSheet("December", 0, 0,0));
        return records;
    }

    /**
     * Parses both strings with the same format and turns the millisecond difference into whole
     * days; if the end is earlier than the start, the result is negative.
     */
    public static long getDaysBwDates(String sDate, String eDate,String format) {
        long diff = Utils.getTimeInMillis(eDate,format)- Utils.getTimeInMillis(sDate,format);
        // TimeUnit.convert truncates toward zero, so only full days count: a 172,800,000 ms
        // difference gives 2, while 47 hours gives 1.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Counts leave days with both ends included. A missing end date means a single-day leave, and
     * sDate must not be null because equals is called on it.
     */
    public static int daysLeaveCount(String sDate, String eDate,String format){
        // A null or empty end date is replaced by the start date, which leads to the single-day
        // branch below.
        if (eDate==null || eDate.isEmpty()){
            eDate = sDate;
        }

        // Identical strings return 1 at once, without parsing.
        if (sDate.equals(eDate)){
            return 1;
        }
        // Adds one so that both ends count: a start on the 12th and an end on the 14th give a
        // difference of 2, so the result is 3.
        return (int)(getDaysBwDates(sDate, eDate, format)+1);
    }

    /**
     * Counts how many days in the inclusive range fall on any of the given weekday names. Each
     * name is scanned on its own and the counts are added, so a name listed twice is counted
     * twice, and an empty list gives 0.
     */
    public static int getWeekendDaysCount(String inputStartDate, String inputEndDate,String format,List<String> weekDays){

        // Same inclusive day count as daysLeaveCount; a range of zero or fewer days skips the
        // inner loop.
        int totalDays = (int)(getDaysBwDates(inputStartDate, inputEndDate, format)+1);
        Date dateS = Utils.getDateFromString(inputStartDate, format);
        int weekendCounter = 0;

        for (String weekDay : weekDays) {
            // Each weekday name restarts its scan from the start date, because d is reset here.
            Date d = dateS;
            for (int i = 0; i < totalDays; i++) {
                // The US locale fixes the output to English full day names such as "Friday"
                // whatever the device locale, so weekDays entries must be English names; case is
                // ignored.
                String weekDayName = new SimpleDateFormat("EEEE", Locale.US).format(d);
                Calendar c = Calendar.getInstance();
                c.setTime(d);

                    // once the weekday matches, the next match is exactly one week ahead
                    if (weekDay.equalsIgnoreCase(weekDayName)) {
                        // Example: for a Sunday-to-Saturday range of seven days, "Friday" matches
                        // at i=5, jumps to i=12 and ends the loop, so it adds exactly 1.
                        weekendCounter++;
                        c.add(Calendar.DATE, 7);
                        // Together with the loop's own i++, this moves i forward by seven, so i
                        // stays equal to d's day offset from the start and the loop bound still
                        // stops at the end date.
                        i+=6;

                    } else
                        c.add(Calendar.DATE, 1);
                    d = c.getTime();

            }
        }
        return weekendCounter;
    }

    /**
     * Counts Holiday entries whose date lies between the two range timestamps, with both ends
     * included; each entry counts once and duplicate entries count separately.
     */
    public static int getHolidayCountInRange(String inputStartDate, String inputEndDate,String format, List<Holiday> holidays){
        int totalDays = 0;
        // The range bounds use the caller's format, but each holiday date is parsed with the
        // server format, so the two formats may differ.
        long startDate = Utils.getTimeInMillis(inputStartDate, format);
        long endDate = Utils.getTimeInMillis(inputEndDate, format);

        for (Holiday holiday: holidays) {
            // holiday dates always come in this fixed format
            long holiDate = Utils.getTimeInMillis(holiday.holidayDate, AppConstants.SERVER_DATE_FORMAT);

            // Both comparisons include the boundary, so a holiday that falls exactly on the start
            // or end date is counted.
            if (holiDate>=startDate && holiDate<=endDate){
                totalDays++;
            }

        }

        return totalDays;
    }

    /**
     * Matches by substring anywhere in the string and is case-sensitive: "a.png?x=1" matches, but
     * "A.PNG" does not; the third check has no dot, so any "jpeg" text matches. url must not be
     * null.
     */
    public static boolean isImageUrl(String url){
        return url.contains(".jpg") || url.contains(".png") || url.contains("jpeg");
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer; the lint suppression
     * only hides the warning, so the app must already hold the CALL_PHONE permission or
     * startActivity throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    public static void makeCall(Context context, String no){

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + no));
        context.startActivity(intent);

    }

    /**
     * First tries a mailto ACTION_SENDTO intent; if starting it throws (for example, when no app
     * handles mailto), it falls back to a share chooser.
     */
    public static void sendEmail(Context context, String email){

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(Uri.parse("mailto:" + email));
            context.startActivity(sendIntent);
        }catch (Exception ex){
            // The fallback casts the context to Activity, so it only works when sendEmail was
            // called with an Activity context.
            ShareCompat.IntentBuilder.from((Activity) context)
                    .addEmailTo(email)
                    .setChooserTitle("Select app")
                    .startChooser();

        }
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the given array: changes to elements write
     * through to the array, and add or remove throws UnsupportedOperationException.
     */
    public static List<String> linearArraToArray(String [] linearArray){

           return Arrays.asList(linearArray);
    }
    
    /**
     * Only ids 164 and 26 have fixed labels here.
     */
    public static String getScreenNameById(int id){
        if (id==164){
            return  "Leave Application";
        }else if (id==26){
            return "General Request";
        }
        // Any other id falls back to its decimal text, so 7 becomes "7".
        return ""+id;
    }

}
