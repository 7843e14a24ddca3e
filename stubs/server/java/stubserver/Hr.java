// Stand-in for the company's HR backend, which can't be had here: a small working replacement
// written from the app's own callers and models.
//
// This file holds the data (loaded from the seed file, then kept in memory) and one method per
// endpoint the app calls. Records are kept as JSON objects in the shapes the app's models read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubserver.StubServer.Req;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Hr {

    interface Endpoint {
        JsonElement call(Req r) throws Exception;
    }

    private static final int LEAVE_SCREEN = 164, EXPENSE_SCREEN = 26;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    // The app sends "MM/dd/yyyy" (plus " HH:mm" for short leave) and reads ISO; the last patterns
    // cover what the approval filter's date picker may send.
    private static final List<DateTimeFormatter> DATE_INPUTS = Stream.of(
            "M/d/yyyy[ H:mm[:ss]]", "yyyy-MM-dd[['T'][ ]H:mm[:ss][.SSS]]", "d-M-yyyy", "d MMM yyyy", "MMM d, yyyy")
            .map(p -> new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(p)
                    .parseDefaulting(ChronoField.HOUR_OF_DAY, 0).toFormatter(Locale.US))
            .collect(Collectors.toList());
    private static final List<String> WEEK = Stream.of(DayOfWeek.values())
            .map(d -> d.getDisplayName(TextStyle.FULL, Locale.US)).collect(Collectors.toList());

    String baseUrl;
    private final JsonObject seed, company, shift, form;
    private final List<JsonObject> emps, types, calendars, encash, leaves = new ArrayList<>(), expenses = new ArrayList<>(),
            times = new ArrayList<>();
    private final Map<LocalDate, String> holidays = new TreeMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private long nextId = 1000;

    Hr(Path seedFile) throws IOException {
        seed = new JsonParser().parse(Files.readString(seedFile)).getAsJsonObject();
        company = seed.getAsJsonObject("Company");
        shift = seed.getAsJsonObject("Shift");
        form = seed.getAsJsonObject("ExpenseForm");
        emps = objs(seed, "Employees");
        types = objs(seed, "LeaveTypes");
        calendars = objs(seed, "Calendars");
        encash = objs(seed, "Encashments");
        seed.getAsJsonArray("Holidays").forEach(h -> holidays.put(day(str(h, 0)), str(h, 1)));
        // Once the seeded leave years are past, this year's is added, with the last one's holidays
        // on the same days, so the leave screens keep a current year.
        int year = LocalDate.now().getYear(), last = day(s(calendars.get(calendars.size() - 1), "ToDate")).getYear();
        if (year > last) {
            calendars.add(obj("CalendarCode", "LC" + year, "CalendarTitle", "Leave Year " + year, "CalendarDesc",
                    "January to December " + year, "FromDate", year + "-01-01", "ToDate", year + "-12-31"));
            new ArrayList<>(holidays.entrySet()).stream().filter(h -> h.getKey().getYear() == last)
                    .forEach(h -> holidays.put(h.getKey().withYear(year), h.getValue()));
        }
        objs(seed, "Leaves").forEach(l -> leaves.add(normLeave(l)));
        objs(seed, "Expenses").forEach(x -> expenses.add(normExpense(x, x)));
        seed.getAsJsonArray("TimeEntries").forEach(t -> times.add(timeEntry(str(t, 0), weekDay(str(t, 1)), str(t, 2), str(t, 3))));

        on("GET Admin/LookUPs/GetCustomerURLByName", this::company);
        on("POST Authorization/Authentication/UserAuthenticationMobile", this::login);
        on("GET ESS/Mobile/GetUserProfileById", this::userById);
        on("GET admin/User/GetById", this::settings);
        on("POST ESS/Mobile/UpdateUserAndEmployee", this::updateSettings);
        on("GET ESS/Mobile/GetEmployeeHierarchy", this::hierarchy);
        on("GET LA/LeaveType/GetAllLeaveTypeByEmployee", r -> who(r) == null ? fail("Employee not found") : ok(arr(types)));
        on("GET la/LeaveCalendar/GetAll", r -> ok(arr(calendars)));
        on("GET EES/LeaveBalance/GetAllByCalendar", this::leaveSummary);
        on("GET la/LeaveReason/GetAll", r -> ok(arr(where(objs(seed, "LeaveReasons"), "LeaveTypeCode", r.q("LeaveTypeCode")))));
        on("GET LA/LeaveApplication/GetEmployeeLatestApplicationCode", r -> who(r) == null
                ? obj("objSecurity", sec(true, "Employee not found"))
                : obj("ApplicationCode", String.valueOf(nextCode(leaves, "ApplicationCode", 100)), "objSecurity", sec(false, "")));
        on("POST LA/LeaveApplication/Add", r -> saveLeave(first(r), true));
        on("PUT LA/LeaveApplication/Update", r -> saveLeave(first(r), false));
        on("GET LA/LeaveApplication/GetById", this::leaveById);
        on("GET LA/LeaveApplication/GetLeaveApplicationsByEmployee", this::leaveList);
        on("GET LA/LeaveApplication/ApplicationApproval", this::approve);
        on("GET LA/LALookUps/GetAllHalfLeaveDropDown", r -> ok(seed.get("HalfLeaves")));
        on("GET LA/LeaveApplication/GetLatestLeaveandHolidayCalendar", this::holidayCalendar);
        on("GET la/ShiftSchedule/GetShiftSchedule", this::shiftSchedule);
        on("GET la/LeaveType/GetLeaveTypeDetail", this::leaveBalance);
        on("GET ESS/LeaveEncashment/GetAllLeaveEncashment", this::encashList);
        on("GET la/LeaveType/GetAllWithCriteria", r -> ok(arr(types.stream()
                .filter(t -> !r.q("_criteria").equalsIgnoreCase("encashment") || b(t, "Encashable")))));
        on("POST ESS/LeaveEncashment/Add", r -> saveEncash(first(r), true));
        on("PUT ESS/LeaveEncashment/Update", r -> saveEncash(first(r), false));
        on("GET ESS/LeaveEncashment/Delete", this::deleteEncash);
        on("GET ESS/LeaveEncashment/GetById", r -> ok(arr(where(encash, "RequestCode", r.q("id")))));
        on("GET ia/ARLookUps/GetAllPaymentTypeForProcessExpenceReimbursement", r -> ok(seed.get("PaymentTypes")));
        on("GET la/TimeEntry/GetWeeklyAttendance", r -> attendance(r, day(r.q("FromDate")), day(r.q("ToDate"))));
        on("GET la/TimeEntry/GetMonthlyAttendance", r -> attendance(r, null, null));
        on("GET ESS/Mobile/GetEmployeeLeaveStatus", this::leaveReport);
        on("GET ESS/Mobile/GetEmployeeAttendanceStatus", this::attendanceReport);
        on("GET ESS/Mobile/GetEmployeeExpenses", this::expenseReport);
        on("GET CP/ProcessPeriod/GetClosedProcessPeriod", r -> ok(arr(objs(seed, "Periods").stream()
                .filter(p -> !day(s(p, "StartDate")).plusMonths(1).isAfter(LocalDate.now())))));
        on("GET cp/ProcessBank/GetEmployeeSalary", this::salary);
        on("GET admin/RequestManager/GetById", this::expenseForm);
        on("GET admin/GeneralRequest/GetEmployeeDataList", this::expenseList);
        on("GET admin/GeneralRequest/GetById", r -> ok(arr(where(expenses, "RequestCode", r.q("id")))));
        on("POST admin/GeneralRequest/Add", r -> saveExpense(first(r), true));
        on("PUT admin/GeneralRequest/Update", r -> saveExpense(first(r), false));
        on("GET admin/GeneralRequest/Delete", this::deleteExpense);
        on("GET admin/Notification/GetApplicationForApprovalMobile", this::approvals);
        on("GET ESS/Mobile/GetApprovalDetail", this::approvalDetail);
        on("GET admin/Screen/GetScreensByUserId", r -> {
            JsonObject u = user(r.q("UserID"));
            return ok(u != null && !team(u).isEmpty() ? seed.get("Screens") : new JsonArray());
        });
        on("GET admin/LookUPs/GetNotificationStatus", r -> ok(arr(objs(seed, "Statuses").stream().filter(o -> n(o, "StatusID") != 4))));
    }

    private void on(String key, Endpoint e) {
        routes.put(key.toLowerCase(), e);
    }

    /** The answer for "/api/<path>", or null (404). */
    JsonElement route(String method, String path, Req r) throws Exception {
        String p = path.toLowerCase().replaceAll("/+$", "");
        if (!p.startsWith("/api/")) return null;
        p = p.substring(5);
        if (method.equals("POST") && p.startsWith("admin/uploaddfile/")) return upload(r, p.substring(18));
        Endpoint e = routes.get(method.toLowerCase() + " " + p);
        return e == null ? null : e.call(r);
    }

    // ---------------------------------------------------------------- company, login, profile

    private JsonElement company(Req r) {
        if (!s(company, "Name").equalsIgnoreCase(r.q("CustomerName"))) {
            // IsError with no message: the app shows its own "No record found" text.
            return obj("objEntity", new JsonArray(), "objSecurity", sec(true, null));
        }
        return ok(one(obj("InstanceAPIURL", baseUrl, "InstanceFileServerURL", baseUrl)));
    }

    private JsonElement login(Req r) {
        JsonObject u = find(emps, "UserName", r.q("sUser_name"));
        if (u == null || !s(u, "Password").equals(r.query.get("sPass_word"))) {
            // An empty profile list is what the app takes as wrong credentials.
            return obj("_MyProfile", new JsonArray(), "_MessageObject", msg(true, "Email or Password incorrect", null));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, n(u, "UserID"));
        JsonObject header = obj("authtokenKey", token, "UserID", n(u, "UserID"), "UserName", s(u, "UserName"),
                "EmployeeCode", s(u, "EmployeeCode"), "EmployeeName", s(u, "Name"), "CompanyCode", s(u, "CompanyCode"),
                "Picture", s(u, "Picture"), "DefaultCalendar", s(currentCalendar(), "CalendarCode"), "UserTheme", "default",
                "DefaultTheme", "default", "IsVerified", 1, "expiryDate", ISO.format(LocalDateTime.now().plusDays(1)), "CultureID", 1);
        JsonObject profile = obj("EmployeeName", s(u, "Name"), "Mobile", s(u, "MobileNo"), "PhoneNo", s(u, "MobileNo"),
                "Location", s(u, "Location"), "DOB", s(u, "DOB").substring(0, 10), "DateOfJoining", s(u, "DateOfJoining"),
                "ShiftTime", s(shift, "ShiftStartTime") + " - " + s(shift, "ShiftEndTime"), "Policy", s(shift, "ShiftCode"),
                "WeekOff", WEEK.stream().filter(d -> !working(d)).collect(Collectors.joining(", ")), "Email", s(u, "UserName"),
                "JobTitle", s(u, "JobTitle"), "Positions", s(u, "JobTitle"), "Picture", s(u, "Picture"), "Educations", s(u, "Educations"));
        return obj("_HeaderInfo", header, "_MessageObject", msg(false, "", null), "_MyProfile", one(profile),
                "_LoanHistory", new JsonArray(), "_EmployeementHistory", new JsonArray(), "_BenefitHistory", new JsonArray());
    }

    private JsonElement userById(Req r) {
        JsonObject u = user(r.q("UserId"));
        if (u == null) return fail("User not found");
        return obj("objEntity", one(userInfo(u)), "objReportedTo", userInfo(emp(s(u, "ReportsTo"))), "objSecurity", sec(false, ""));
    }

    private JsonElement settings(Req r) {
        JsonObject u = r.q("ID").isEmpty() ? caller(r) : user(r.q("ID"));
        if (u == null) return fail("User not found");
        return ok(one(obj("ID", n(u, "UserID"), "UserName", s(u, "UserName"), "Email", s(u, "UserName"),
                "EmployeeCode", s(u, "EmployeeCode"), "MobileNo", s(u, "MobileNo"), "EmailNotification", b(u, "EmailNotification"),
                "PhoneNotification", b(u, "PhoneNotification"), "CultureID", 1, "TypeID", 1, "IsAdmin", false, "Locked", false,
                "NeverExpires", true, "Theme", "default")));
    }

    private JsonElement updateSettings(Req r) {
        JsonObject in = r.json().getAsJsonObject(), eu = in.getAsJsonObject("EntityUser"), ee = in.getAsJsonObject("EntityEmployee");
        JsonObject u = caller(r) != null ? caller(r) : user(s(eu, "ID"));
        if (u == null) return msg(true, "User not found", null);
        if (eu != null) {
            u.addProperty("EmailNotification", b(eu, "EmailNotification"));
            u.addProperty("PhoneNotification", b(eu, "PhoneNotification"));
        }
        if (!s(ee, "Picture").isEmpty()) u.addProperty("Picture", s(ee, "Picture"));
        return msg(false, "", s(u, "EmployeeCode"));
    }

    private JsonElement hierarchy(Req r) {
        JsonObject e = who(r);
        if (e == null) return fail("Employee not found");
        return obj("Employee", userInfo(e), "EmployeeReportedTo", userInfo(emp(s(e, "ReportsTo"))),
                "EmployeeTeam", arr(team(e).stream().map(this::userInfo)), "objSecurity", sec(false, ""));
    }

    // ---------------------------------------------------------------- files

    /** Multipart upload with one part named "document"; the bytes are kept in memory. */
    private JsonElement upload(Req r, String serverPath) {
        String folder = serverPath.equals("uploadprofile") ? "Profile" : serverPath.equals("uploadattachment") ? "tempfiles" : null;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.header("Content-Type")));
        if (folder == null || !bm.find()) return null;
        String boundary = "--" + bm.group(1), text = new String(r.body, StandardCharsets.ISO_8859_1); // one char per byte
        int part = text.indexOf("name=\"document\"");
        if (part < 0) return obj("Data", obj("Errors", "No document part"));
        int start = text.indexOf("\r\n\r\n", part) + 4, end = text.indexOf("\r\n" + boundary, start);
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(text.substring(text.lastIndexOf(boundary, part), start));
        String original = m.find() ? m.group(1) : "file", name = (nextId++) + "_" + original.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(folder.toLowerCase() + "/" + name, Arrays.copyOfRange(r.body, start, end));
        return obj("JsonRequestBehavior", 0, "MaxJsonLength", 0, "Data", obj("DocName", name, "DocNameOriginal", original,
                "DocPath", "/files/" + folder + "/" + name, "ResponseID", String.valueOf(nextId++)));
    }

    /** Bytes of "<folder>/<name>" (folder case-insensitive), or null. */
    byte[] file(String rest) {
        int slash = rest.indexOf('/');
        return slash < 0 ? null : files.get(rest.substring(0, slash).toLowerCase() + "/"
                + URLDecoder.decode(rest.substring(slash + 1), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- leaves

    private JsonElement leaveSummary(Req r) {
        JsonObject e = who(r), cal = find(calendars, "CalendarCode", r.q("CalendarCode"));
        if (e == null || cal == null) return fail(e == null ? "Employee not found" : "Calendar not found");
        return ok(arr(types.stream().filter(t -> d(t, "Entitlement") > 0).map(t -> obj("CompanyCode", s(e, "CompanyCode"),
                "EmployeeCode", s(e, "EmployeeCode"), "CalendarCode", s(cal, "CalendarCode"), "LeaveTypeCode", s(t, "TypeCode"),
                "TypeTitle", s(t, "TypeTitle"), "balance", num(balance(e, t, cal)), "CultureID", 1))));
    }

    private JsonElement leaveBalance(Req r) {
        JsonObject e = who(r), t = find(types, "TypeCode", r.q("LeaveTypeCode"));
        if (e == null || t == null) return fail(e == null ? "Employee not found" : "Leave type not found");
        return ok(one(obj("UnitName", n(t, "UnitID") == 2 ? "Hour" : "Day",
                "NetBalance", d(t, "Entitlement") > 0 ? balance(e, t, currentCalendar()) : 0.0,
                "MaxAllowedBalanceInDay", n(t, "MaxAllowedBalanceInDay"), "AllowNegativeBalance", b(t, "AllowNegativeBalance"),
                "LeaveReasonRequired", !where(objs(seed, "LeaveReasons"), "LeaveTypeCode", s(t, "TypeCode")).isEmpty(),
                "LeaveSalaryRequired", false, "DocumentNoRequired", 0, "AlternateContactForLeave", false, "AirTicket", false,
                "ExitReEntryVisa", false)));
    }

    /** Add (a free application code is used if the one sent is taken) or update a pending/draft application. */
    private JsonElement saveLeave(JsonObject in, boolean add) {
        JsonObject old = leave(s(in, "ApplicationCode"));
        if (emp(s(in, "EmployeeCode")) == null) return msg(true, "Employee not found", null);
        if (find(types, "TypeCode", s(in, "LeaveTypeCode")) == null) return msg(true, "Leave type not found", null);
        if (objs(in, "la_leave_application_timeoff").isEmpty()) return msg(true, "Leave dates are missing", null);
        if (add) {
            if (old != null || n(in, "ApplicationCode") <= 0) in.addProperty("ApplicationCode", nextCode(leaves, "ApplicationCode", 100));
            in.addProperty("CreatedDate", now());
            leaves.add(normLeave(in));
        } else {
            if (old == null || !s(old, "EmployeeCode").equals(s(in, "EmployeeCode"))) return msg(true, "Leave application not found", null);
            long st = n(old, "ApprovalStatusID");
            if (st == 2 || st == 3) return msg(true, "This application has already been " + statusName(st).toLowerCase(), null);
            in.add("ID", old.get("ID"));
            in.add("CreatedDate", old.get("CreatedDate"));
            in.addProperty("ModifiedDate", now());
            leaves.set(leaves.indexOf(old), normLeave(in));
        }
        return msg(false, "", s(in, "ApplicationCode"));
    }

    private JsonElement leaveById(Req r) {
        JsonObject l = leave(r.q("id"));
        boolean mine = l != null && s(l, "EmployeeCode").equals(r.q("EmployeeCode")) && s(l, "CompanyCode").equals(r.q("CompanyCode"));
        return ok(mine ? one(l) : new JsonArray());
    }

    private JsonElement leaveList(Req r) {
        JsonObject e = who(r);
        if (e == null) return fail("Employee not found");
        return ok(arr(where(leaves, "EmployeeCode", s(e, "EmployeeCode")).stream()
                .sorted(Comparator.comparingLong(l -> -n(l, "ApplicationCode"))).map(l -> {
                    JsonObject t = type(s(l, "LeaveTypeCode"));
                    return obj("ID", s(l, "ID"), "ApplicationCode", s(l, "ApplicationCode"), "CompanyCode", s(l, "CompanyCode"),
                            "EmployeeCode", s(e, "EmployeeCode"), "EmployeeName", s(e, "Name"), "DisplayName", s(e, "Name"),
                            "TypeTitle", s(t, "TypeTitle"), "UnitID", n(t, "UnitID"), "UnitName", n(t, "UnitID") == 2 ? "Hour" : "Day",
                            "RequestDate", s(l, "RequestDate"), "StatusID", n(l, "ApprovalStatusID"),
                            "StatusName", statusName(n(l, "ApprovalStatusID")), "Timeoff_detail", l.get("la_leave_application_timeoff"),
                            "CultureID", 1);
                })));
    }

    private JsonElement holidayCalendar(Req r) {
        JsonObject cal = currentCalendar();
        LocalDate a = day(s(cal, "FromDate")), b = day(s(cal, "ToDate"));
        return obj("objSecurity", sec(false, ""), "objHolidayCalendar", arr(holidays.entrySet().stream().filter(h -> in(h.getKey(), a, b))
                        .map(h -> obj("HolidayDate", ISO.format(h.getKey().atStartOfDay()), "HolidayTitle", h.getValue()))),
                "objEntity", one(obj("FromDate", iso(s(cal, "FromDate")), "ToDate", iso(s(cal, "ToDate")),
                        "CalendarTitle", s(cal, "CalendarTitle"))));
    }

    private JsonElement shiftSchedule(Req r) {
        if (emp(r.q("EmployeeCode")) == null) return fail("Employee not found");
        // The app reads "IsWeekEnd" into a field it treats as "is a working day".
        return ok(arr(WEEK.stream().map(d -> obj("ShiftCode", s(shift, "ShiftCode"), "ToleranceInMins", n(shift, "ToleranceInMins"),
                "WeekDay", d, "ShiftStartTime", s(shift, "ShiftStartTime"), "ShiftEndTime", s(shift, "ShiftEndTime"), "IsWeekEnd", working(d)))));
    }

    // ---------------------------------------------------------------- encashment

    private JsonElement encashList(Req r) {
        JsonObject e = who(r);
        if (e == null) return fail("Employee not found");
        return ok(arr(where(encash, "EmployeeCode", s(e, "EmployeeCode")).stream().map(x -> obj("ID", n(x, "ID"),
                "RequestCode", s(x, "RequestCode"), "EncashmentUnit", n(x, "EncashmentUnit"), "Encashment", true,
                "LeaveTypeTitle", s(type(s(x, "LeaveTypeCode")), "TypeTitle"),
                "PaymentTypeName", s(find(objs(seed, "PaymentTypes"), "TypeID", s(x, "PaymentTypeID")), "TypeName")))));
    }

    /** Add or update; the days may not exceed the balance (plus what this request already holds). */
    private JsonElement saveEncash(JsonObject in, boolean add) {
        JsonObject x = add ? null : encash.stream().filter(o -> s(o, "ID").equals(s(in, "ID")) || s(o, "RequestCode").equals(s(in, "RequestCode")))
                .findFirst().orElse(null);
        if (!add && x == null) return msg(true, "Encashment request not found", null);
        JsonObject e = emp(add ? s(in, "EmployeeCode") : s(x, "EmployeeCode")), t = type(s(in, "LeaveTypeCode"));
        long units = n(in, "EncashmentUnit"), held = x != null && s(x, "LeaveTypeCode").equals(s(t, "TypeCode")) ? n(x, "EncashmentUnit") : 0;
        if (e == null) return msg(true, "Employee not found", null);
        if (!b(t, "Encashable")) return msg(true, "This leave type can't be encashed", null);
        if (units <= 0) return msg(true, "Enter the number of days", null);
        if (units > balance(e, t, currentCalendar()) + held) return msg(true, "Not enough leave balance", null);
        if (add) {
            x = obj("ID", nextId++, "RequestCode", String.valueOf(nextCode(encash, "RequestCode", 200)), "CompanyCode", s(e, "CompanyCode"),
                    "EmployeeCode", s(e, "EmployeeCode"), "CreatedBy", n(in, "CreatedBy"), "CreatedDate", now(), "CultureID", 1);
            encash.add(x);
        }
        x.addProperty("LeaveTypeCode", s(t, "TypeCode"));
        x.addProperty("EncashmentUnit", units);
        x.addProperty("PaymentTypeID", n(in, "PaymentTypeID"));
        x.addProperty("ModifiedBy", n(in, "ModifiedBy"));
        x.addProperty("ModifiedDate", now());
        return msg(false, "", s(x, "RequestCode"));
    }

    private JsonElement deleteEncash(Req r) {
        JsonObject x = encash.stream().filter(o -> s(o, "ID").equals(r.q("ID")) || s(o, "RequestCode").equals(r.q("ID"))).findFirst().orElse(null);
        if (x == null) return msg(true, "Deletion of Record failed", null);
        encash.remove(x);
        return msg(false, "", s(x, "RequestCode"));
    }

    // ---------------------------------------------------------------- time sheet, pay slip

    private JsonElement attendance(Req r, LocalDate from, LocalDate to) {
        JsonObject e = who(r);
        if (e == null) return fail("Employee not found");
        return ok(arr(where(times, "EmployeeCode", s(e, "EmployeeCode")).stream().filter(t -> in(day(s(t, "TimeIn")), from, to))));
    }

    /** "w<N> <Day>": that day of the Sunday-to-Saturday week N weeks from the current one, as "yyyy-MM-dd". */
    private static String weekDay(String s) {
        String[] p = s.substring(1).split(" ");
        LocalDate today = LocalDate.now();
        return today.minusDays(today.getDayOfWeek().getValue() % 7).plusWeeks(Integer.parseInt(p[0]))
                .plusDays((WEEK.indexOf(p[1]) + 1) % 7).toString();
    }

    /** A punch record; the status follows from the shift start (plus tolerance) and end. */
    private JsonObject timeEntry(String emp, String date, String in, String out) {
        LocalTime start = LocalTime.parse(s(shift, "ShiftStartTime")), end = LocalTime.parse(s(shift, "ShiftEndTime"));
        int status = in.isEmpty() && out.isEmpty() ? 5 : in.isEmpty() ? 1 : out.isEmpty() ? 2
                : LocalTime.parse(in).isAfter(start.plusMinutes(n(shift, "ToleranceInMins"))) ? 3 : LocalTime.parse(out).isBefore(end) ? 4 : 6;
        return obj("EmployeeCode", emp, "EmployeeName", s(emp(emp), "Name"), "CultureID", 1,
                "TimeIn", date + "T" + (in.isEmpty() ? "00:00" : in) + ":00", "TimeOut", date + "T" + (out.isEmpty() ? "00:00" : out) + ":00",
                "StatusID", status, "StatusName", str(seed.get("AttendanceStatuses"), status));
    }

    /** The employee's salary elements, plus a deduction for approved unpaid leave in the period. */
    private JsonElement salary(Req r) {
        JsonObject e = who(r), p = find(objs(seed, "Periods"), "PeriodCode", r.q("PeriodCode"));
        if (e == null || p == null) return fail(e == null ? "Employee not found" : "Period not found");
        LocalDate a = day(s(p, "StartDate")), b = a.plusMonths(1).minusDays(1);
        if (day(s(e, "DateOfJoining")).isAfter(b)) return ok(new JsonArray()); // not paid before joining
        List<JsonArray> elements = new ArrayList<>();
        e.getAsJsonArray("Salary").forEach(x -> elements.add(x.getAsJsonArray()));
        double unpaid = where(leaves, "EmployeeCode", s(e, "EmployeeCode")).stream()
                .filter(l -> n(l, "ApprovalStatusID") == 2 && b(type(s(l, "LeaveTypeCode")), "Unpaid"))
                .mapToDouble(l -> daysIn(l, a, b)).sum();
        if (unpaid > 0) {
            // The first element is the basic pay; a day is worth basic / days in the month.
            double perDay = elements.get(0).get(3).getAsDouble() / a.lengthOfMonth();
            elements.add(arr(List.of("UPL", "Unpaid Leave (" + num(unpaid) + " days)", 2, Math.round(perDay * unpaid))));
        }
        return ok(arr(elements.stream().map(x -> obj("ElementCode", str(x, 0), "ElementTitle", str(x, 1), "ElementTypeID", x.get(2).getAsInt(),
                        "ElementTypeName", str(seed.get("ElementTypes"), x.get(2).getAsInt()), "Amount", x.get(3).getAsDouble(),
                        "CompanyCode", s(e, "CompanyCode"), "LegalName", s(company, "Name"), "CurrencyID", 1, "CurTitle", s(company, "CurTitle"),
                        "CurDescription", s(company, "CurDescription"), "CalendarCode", s(p, "CalendarCode"), "PeriodCode", s(p, "PeriodCode"),
                        "EmployeeCode", s(e, "EmployeeCode"), "EmployeeName", s(e, "Name"), "DepartmentCode", s(e, "DepartmentCode"),
                        "DepartmentTitle", s(e, "DepartmentTitle")))));
    }

    // ---------------------------------------------------------------- expenses

    /** The request form: its controls, and one value list per control that takes one (see the app's createUI). */
    private JsonElement expenseForm(Req r) {
        if (n(r.query, "id") != n(form, "ID")) return fail("Form not found");
        JsonObject me = caller(r);
        JsonArray controls = new JsonArray(), result = new JsonArray();
        for (JsonObject c : objs(form, "Controls")) {
            JsonObject o = c.deepCopy();
            o.remove("Options");
            o.addProperty("ManagerID", n(form, "ID"));
            o.addProperty("CultureID", 1);
            controls.add(o);
            String field = s(c, "DestFieldName");
            if (n(c, "ControlTypeID") == 1 && s(c, "ResultSet").isEmpty()) continue;
            if (field.equalsIgnoreCase("CompanyCode")) {
                result.add(one(obj("ID", s(company, "CompanyCode"), "Name", s(company, "Name"))));
            } else if (field.equalsIgnoreCase("EmployeeCode")) {
                result.add(arr(emps.stream().filter(e -> me == null || e == me).map(e -> obj("ID", s(e, "EmployeeCode"), "Name", s(e, "Name")))));
            } else if (n(c, "ControlTypeID") == 1) {
                result.add(one(obj("ID", "", "Name", String.valueOf(nextCode(expenses, "RequestCode", 1000)))));
            } else {
                result.add(c.has("Options") ? c.get("Options") : new JsonArray());
            }
        }
        return ok(obj("Entity", obj("ID", n(form, "ID"), "RequestTitle", s(form, "RequestTitle"), "Active", true, "CultureID", 1,
                "ManagerID", n(form, "ID"), "adm_request_manager_dt", controls), "Result", result));
    }

    private JsonElement expenseList(Req r) {
        JsonObject u = user(r.q("UserID"));
        if (u == null) return fail("User not found");
        return ok(arr(where(expenses, "CreatedBy", s(u, "UserID")).stream().filter(x -> s(x, "RequestManagerID").equals(r.q("RequestManagerID")))
                .sorted(Comparator.comparingLong(x -> -n(x, "RequestCode"))).map(x -> obj("ID", n(x, "ID"), "CultureID", 1,
                        "RequestCode", s(x, "RequestCode"), "RequestDate", s(x, "RequestDate"), "EmployeeName", s(u, "Name"),
                        "ApprovalStatusID", n(x, "ApprovalStatusID"), "StatusName", statusName(n(x, "ApprovalStatusID"))))));
    }

    /** Add (a free request code is used if the one sent is taken) or update a pending request. */
    private JsonElement saveExpense(JsonObject in, boolean add) {
        JsonObject old = expense(s(in, "RequestCode"));
        if (add) {
            if (user(s(in, "CreatedBy")) == null) return msg(true, "User not found", null);
            String code = old != null || n(in, "RequestCode") <= 0 ? String.valueOf(nextCode(expenses, "RequestCode", 1000)) : s(in, "RequestCode");
            expenses.add(normExpense(obj("RequestCode", code, "CreatedBy", n(in, "CreatedBy"), "RequestDate", now(),
                    "RequestManagerID", in.has("RequestManagerID") ? n(in, "RequestManagerID") : n(form, "ID")), in));
            return msg(false, "", code);
        }
        if (old == null) return msg(true, "Request not found", null);
        if (n(old, "ApprovalStatusID") != 1) return msg(true, "Only pending requests can be changed", null);
        JsonObject x = old.deepCopy();
        x.addProperty("ModifiedBy", n(in, "ModifiedBy"));
        x.addProperty("ModifiedDate", now());
        expenses.set(expenses.indexOf(old), normExpense(x, in));
        return msg(false, "", s(x, "RequestCode"));
    }

    private JsonElement deleteExpense(Req r) {
        JsonObject x = expense(r.q("ID"));
        if (x == null) return msg(true, "Request not found", null);
        if (n(x, "ApprovalStatusID") != 1) return msg(true, "Only pending requests can be deleted", null);
        expenses.remove(x);
        return msg(false, "", s(x, "RequestCode"));
    }

    /** Completes "x" (RequestCode, CreatedBy, RequestDate set) in the ExpenseDetail shape, with the values and files of "in". */
    private JsonObject normExpense(JsonObject x, JsonObject in) {
        String code = s(x, "RequestCode");
        long manager = x.has("RequestManagerID") ? n(x, "RequestManagerID") : n(form, "ID");
        x.addProperty("RequestDate", iso(s(x, "RequestDate")));
        if (!x.has("ID")) x.addProperty("ID", nextId++);
        if (!x.has("ApprovalStatusID")) x.addProperty("ApprovalStatusID", 1);
        if (!x.has("CreatedDate")) x.addProperty("CreatedDate", s(x, "RequestDate"));
        if (!x.has("ModifiedDate")) x.addProperty("ModifiedDate", s(x, "CreatedDate"));
        if (!x.has("ModifiedBy")) x.addProperty("ModifiedBy", n(x, "CreatedBy"));
        x.addProperty("RequestManagerID", manager);
        x.addProperty("CultureID", 1);
        x.add("adm_request_value", arr(objs(in, "adm_request_value").stream().map(v -> obj("ID", nextId++, "ControlID", n(v, "ControlID"),
                "RequestCode", code, "CultureID", 1, "RequestManagerID", manager, "ControlValue", s(v, "ControlValue")))));
        x.add("adm_request_file", arr(objs(in, "adm_request_file").stream().map(f -> obj("ID", nextId++, "CultureID", 1,
                "RequestCode", code, "RequestManagerID", manager, "FileName", s(f, "FileName"), "Remarks", s(f, "Remarks")))));
        return x;
    }

    /** The value an expense holds for the form control with that DestFieldName. */
    private String field(JsonObject x, String destField) {
        return s(find(objs(x, "adm_request_value"), "ControlID", s(find(objs(form, "Controls"), "DestFieldName", destField), "ID")), "ControlValue");
    }

    /** Display name of a dropdown value; ids like "21_2" are stored by the app as "21". */
    private static String optionName(JsonObject control, String value) {
        return objs(control, "Options").stream().filter(o -> s(o, "ID").equals(value) || s(o, "ID").startsWith(value + "_"))
                .map(o -> s(o, "Name")).findFirst().orElse(value);
    }

    // ---------------------------------------------------------------- reports (for the caller)

    private JsonElement leaveReport(Req r) {
        JsonObject me = caller(r);
        if (me == null) return obj("EmployeeLeaveSummary", new JsonArray(), "objSecurity", sec(true, "Please log in again"));
        LocalDate a = day(r.q("StartDate")), b = day(r.q("EndDate"));
        Map<String, Double> sums = new TreeMap<>(); // "yyyy-MM|TypeCode" -> days
        where(leaves, "EmployeeCode", s(me, "EmployeeCode")).stream().filter(Hr::counts).forEach(l -> leaveDays(l).forEach((d, v) -> {
            if (in(d, a, b)) sums.merge(d.toString().substring(0, 7) + "|" + s(l, "LeaveTypeCode"), v, Double::sum);
        }));
        return obj("EmployeeLeaveSummary", arr(sums.entrySet().stream().map(x -> {
            int year = Integer.parseInt(x.getKey().substring(0, 4)), month = Integer.parseInt(x.getKey().substring(5, 7));
            String code = x.getKey().substring(8);
            return obj("Month", month, "Year", year, "MonthYear", month + "/1/" + year, "TotalLeaves", (int) Math.ceil(x.getValue()),
                    "TypeCode", code, "TypeTitle", s(type(code), "TypeTitle"));
        })), "objSecurity", sec(false, ""));
    }

    private JsonElement attendanceReport(Req r) {
        JsonObject me = caller(r);
        if (me == null) return obj("objSecurity", sec(true, "Please log in again"));
        LocalDate a = day(r.q("StartDate")), b = day(r.q("EndDate"));
        int[] c = new int[9];
        where(times, "EmployeeCode", s(me, "EmployeeCode")).stream().filter(t -> in(day(s(t, "TimeIn")), a, b))
                .forEach(t -> c[(int) n(t, "StatusID")]++);
        return obj("objSecurity", sec(false, ""), "EmployeeAttendanceStatusOnTime", c[6], "EmployeeAttendanceStatusLateness", c[3],
                "EmployeeAttendanceStatusEarlyOut", c[4], "EmployeeAttendanceStatusAbsent", c[5],
                "EmployeeAttendanceStatusMissingOut", c[2], "EmployeeAttendanceStatusMissingIn", c[1]);
    }

    private JsonElement expenseReport(Req r) {
        JsonObject me = caller(r);
        if (me == null) return obj("EmployeeExpenses", new JsonArray(), "objSecurity", sec(true, "Please log in again"));
        LocalDate a = day(r.q("StartDate")), b = day(r.q("EndDate"));
        Map<String, Double> sums = new LinkedHashMap<>();
        where(expenses, "CreatedBy", s(me, "UserID")).stream().filter(x -> counts(x) && in(day(s(x, "RequestDate")), a, b))
                .forEach(x -> sums.merge(field(x, "ItemCode"), parseDouble(field(x, "Amount")), Double::sum));
        JsonObject items = find(objs(form, "Controls"), "DestFieldName", "ItemCode");
        return obj("EmployeeExpenses", arr(sums.entrySet().stream().map(x -> obj("ItemCode", x.getKey(),
                "ItemTitle", optionName(items, x.getKey()), "Amount", x.getValue()))), "objSecurity", sec(false, ""));
    }

    // ---------------------------------------------------------------- approvals (for the caller's team)

    /** The requests of the people reporting to the manager, as approval items: leaves (not drafts) and expenses. */
    private List<JsonObject> teamRequests(JsonObject manager) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : team(manager)) {
            where(leaves, "EmployeeCode", s(e, "EmployeeCode")).stream().filter(l -> n(l, "ApprovalStatusID") != 4)
                    .forEach(l -> out.add(approvalItem(LEAVE_SCREEN, e, s(l, "ApplicationCode"), l)));
            where(expenses, "CreatedBy", s(e, "UserID")).forEach(x -> out.add(approvalItem(EXPENSE_SCREEN, e, s(x, "RequestCode"), x)));
        }
        return out;
    }

    private JsonObject approvalItem(int screen, JsonObject e, String code, JsonObject req) {
        long st = n(req, "ApprovalStatusID");
        return obj("ScreenID", screen, "ScreenName", s(find(objs(seed, "Screens"), "ScreenID", screen), "ScreenName"),
                "DocumentNo", s(e, "CompanyCode") + "," + s(e, "EmployeeCode") + "," + code, "DocumentDate", s(req, "RequestDate"),
                "EmployeeName", s(e, "Name"), "UserName", s(e, "UserName"), "StatusID", st, "StatusName", statusName(st),
                "CompanyCode", s(e, "CompanyCode"), "CultureID", 1);
    }

    /** Screen 0 = all screens, status 0 = pending only; an empty doc no or date = no filter. */
    private JsonElement approvals(Req r) {
        JsonObject me = caller(r);
        if (me == null) return fail("Please log in again");
        long screen = n(r.query, "Screen"), status = n(r.query, "status") == 0 ? 1 : n(r.query, "status");
        LocalDate a = day(r.q("datefrom")), b = day(r.q("dateto"));
        return ok(arr(teamRequests(me).stream().filter(i -> (screen == 0 || n(i, "ScreenID") == screen) && n(i, "StatusID") == status
                && s(i, "DocumentNo").toLowerCase().contains(r.q("docno").toLowerCase()) && in(day(s(i, "DocumentDate")), a, b))
                .sorted(Comparator.comparing(i -> s(i, "DocumentDate")))));
    }

    /** Approve (StatusID 2) or reject (3) a pending request of someone who reports to the caller. */
    private JsonElement approve(Req r) {
        JsonObject me = caller(r);
        long status = n(r.query, "StatusID"), screen = n(find(objs(seed, "Screens"), "ScreenName", r.q("ScreenName")), "ScreenID");
        if (me == null) return fail("Please log in again");
        if (status != 2 && status != 3) return fail("Unknown status");
        String docNo = r.q("PrimaryVal1") + "," + r.q("PrimaryVal2") + "," + r.q("PrimaryVal3");
        JsonObject item = teamRequests(me).stream().filter(i -> n(i, "ScreenID") == screen && s(i, "DocumentNo").equals(docNo))
                .findFirst().orElse(null);
        if (item == null) return fail("No such request in your team");
        if (n(item, "StatusID") != 1) return fail("This request has already been " + s(item, "StatusName").toLowerCase());
        JsonObject req = screen == LEAVE_SCREEN ? leave(r.q("PrimaryVal3")) : expense(r.q("PrimaryVal3"));
        req.addProperty("ApprovalStatusID", status);
        req.addProperty("ModifiedBy", n(me, "UserID"));
        req.addProperty("ModifiedDate", now());
        return ok(obj("DocumentNo", docNo, "StatusID", status, "StatusName", statusName(status)));
    }

    /** One object of label -> value for a leave (screen 164) or an expense (26); DocumentNo ends with the code. */
    private JsonElement approvalDetail(Req r) {
        String[] parts = r.q("DocumentNo").split(",");
        String code = parts[parts.length - 1];
        long screen = n(r.query, "ScreenID");
        JsonObject req = screen == LEAVE_SCREEN ? leave(code) : screen == EXPENSE_SCREEN ? expense(code) : null, o;
        if (req == null) return fail("Request not found");
        if (screen == LEAVE_SCREEN) {
            List<JsonObject> off = objs(req, "la_leave_application_timeoff");
            o = obj("Employee", s(emp(s(req, "EmployeeCode")), "Name"), "Application Code", code,
                    "Leave Type", s(type(s(req, "LeaveTypeCode")), "TypeTitle"), "From", s(off.get(0), "LeaveFrom"),
                    "To", s(off.get(off.size() - 1), "LeaveTo"), "Days", num(daysIn(req, null, null)),
                    "Reason", s(find(objs(seed, "LeaveReasons"), "ReasonID", s(req, "ReasonID")), "ReasonTitle"), "Remarks", s(req, "Remarks"));
        } else {
            o = obj("Employee", s(user(s(req, "CreatedBy")), "Name"), "Request Code", code, "Request Date", s(req, "RequestDate"));
            for (JsonObject c : objs(form, "Controls")) {
                String v = field(req, s(c, "DestFieldName"));
                if (!v.isEmpty() && !List.of("companycode", "employeecode", "requestcode").contains(s(c, "DestFieldName").toLowerCase())) {
                    o.addProperty(s(c, "ControlName"), n(c, "ControlTypeID") == 2 ? optionName(c, v) : v);
                }
            }
            o.addProperty("Attachments", objs(req, "adm_request_file").size());
        }
        o.addProperty("Status", statusName(n(req, "ApprovalStatusID")));
        return ok(one(o));
    }

    // ---------------------------------------------------------------- leave helpers

    /** Stores a LeaveApplication with ISO dates and its codes copied into its time-off and document rows. */
    private JsonObject normLeave(JsonObject l) {
        if (n(l, "ID") == 0) l.addProperty("ID", nextId++);
        if (n(l, "ApprovalStatusID") == 0) l.addProperty("ApprovalStatusID", 1);
        l.addProperty("CultureID", 1);
        for (String k : List.of("RequestDate", "CreatedDate", "ModifiedDate", "ReturningToWorkDate")) {
            if (!s(l, k).isEmpty()) l.addProperty(k, iso(s(l, k)));
        }
        if (s(l, "RequestDate").isEmpty()) l.addProperty("RequestDate", ISO.format(LocalDate.now().atStartOfDay()));
        if (s(l, "CreatedDate").isEmpty()) l.addProperty("CreatedDate", s(l, "RequestDate"));
        for (String list : List.of("la_leave_application_timeoff", "la_leave_application_document")) {
            List<JsonObject> rows = objs(l, list);
            for (JsonObject o : rows) {
                if (n(o, "ID") == 0) o.addProperty("ID", nextId++);
                o.addProperty("ApplicationCode", n(l, "ApplicationCode"));
                o.addProperty("CompanyCode", s(l, "CompanyCode"));
                o.addProperty("EmployeeCode", s(l, "EmployeeCode"));
                o.addProperty("CultureID", 1);
                if (list.endsWith("timeoff")) {
                    o.addProperty("LeaveFrom", iso(s(o, "LeaveFrom")));
                    o.addProperty("LeaveTo", iso(s(o, "LeaveTo").isEmpty() ? s(o, "LeaveFrom") : s(o, "LeaveTo")));
                    o.addProperty("FullDayLeave", n(o, "HalfLeaveTypeID") == 0 && n(type(s(l, "LeaveTypeCode")), "UnitID") != 2);
                }
            }
            l.add(list, arr(rows));
        }
        return l;
    }

    /** Leave per date: working days (every day if the type includes weekends), less holidays if the type says so; half days 0.5. */
    private Map<LocalDate, Double> leaveDays(JsonObject l) {
        JsonObject t = type(s(l, "LeaveTypeCode"));
        Map<LocalDate, Double> days = new TreeMap<>();
        for (JsonObject o : objs(l, "la_leave_application_timeoff")) {
            LocalDate a = day(s(o, "LeaveFrom")), b = day(s(o, "LeaveTo"));
            for (LocalDate d = a; d != null && !d.isAfter(b == null || b.isBefore(a) ? a : b); d = d.plusDays(1)) {
                boolean off = !b(t, "IncludeWeedend") && !working(WEEK.get(d.getDayOfWeek().ordinal()));
                if (!off && !(n(t, "HolidayPayTypeID") == 2 && holidays.containsKey(d))) {
                    days.merge(d, n(o, "HalfLeaveTypeID") != 0 ? 0.5 : 1.0, Double::sum);
                }
            }
        }
        return days;
    }

    private double daysIn(JsonObject l, LocalDate from, LocalDate to) {
        return leaveDays(l).entrySet().stream().filter(x -> in(x.getKey(), from, to)).mapToDouble(Map.Entry::getValue).sum();
    }

    /** Entitlement less pending/approved leave days and encashed days within the calendar. */
    private double balance(JsonObject e, JsonObject t, JsonObject cal) {
        LocalDate a = day(s(cal, "FromDate")), b = day(s(cal, "ToDate"));
        double used = where(leaves, "EmployeeCode", s(e, "EmployeeCode")).stream()
                .filter(l -> counts(l) && s(l, "LeaveTypeCode").equals(s(t, "TypeCode"))).mapToDouble(l -> daysIn(l, a, b)).sum();
        used += where(encash, "EmployeeCode", s(e, "EmployeeCode")).stream()
                .filter(x -> s(x, "LeaveTypeCode").equals(s(t, "TypeCode")) && in(day(s(x, "CreatedDate")), a, b))
                .mapToLong(x -> n(x, "EncashmentUnit")).sum();
        return d(t, "Entitlement") - used;
    }

    private JsonObject currentCalendar() {
        return calendars.stream().filter(c -> in(LocalDate.now(), day(s(c, "FromDate")), day(s(c, "ToDate"))))
                .findFirst().orElse(calendars.get(calendars.size() - 1));
    }

    private boolean working(String weekDay) {
        return shift.getAsJsonArray("WorkingDays").contains(new JsonPrimitive(weekDay));
    }

    // ---------------------------------------------------------------- lookups

    /** The logged-in user: by the authtokenKey header from login, else by the UserID header. */
    private JsonObject caller(Req r) {
        Long id = tokens.get(String.valueOf(r.header("authtokenKey")));
        return id != null ? user(String.valueOf(id)) : r.header("UserID") != null ? user(r.header("UserID")) : null;
    }

    /** The employee named by the CompanyCode and EmployeeCode parameters. */
    private JsonObject who(Req r) {
        JsonObject e = emp(r.q("EmployeeCode"));
        return e != null && s(e, "CompanyCode").equals(r.q("CompanyCode")) ? e : null;
    }

    private JsonObject emp(String code) {
        return find(emps, "EmployeeCode", code);
    }

    private JsonObject user(String id) {
        return find(emps, "UserID", id);
    }

    private List<JsonObject> team(JsonObject manager) {
        return where(emps, "ReportsTo", s(manager, "EmployeeCode"));
    }

    /** The UserInfo shape of an employee (null stays null). */
    private JsonObject userInfo(JsonObject e) {
        if (e == null) return null;
        JsonObject o = obj("Email", s(e, "UserName"), "CultureID", 1, "defaultLanguage", "en");
        for (String k : List.of("UserID", "EmployeeCode", "UserName", "MobileNo", "DOB", "JobCode", "JobTitle", "GradeCode",
                "GradeTitle", "DepartmentCode", "DepartmentTitle", "Name", "Picture", "CompanyCode")) {
            o.add(k, e.get(k));
        }
        return o;
    }

    /** The leave type with that code, or an empty object. */
    private JsonObject type(String code) {
        JsonObject t = find(types, "TypeCode", code);
        return t == null ? new JsonObject() : t;
    }

    private JsonObject leave(String code) {
        return find(leaves, "ApplicationCode", code);
    }

    private JsonObject expense(String code) {
        return find(expenses, "RequestCode", code);
    }

    private String statusName(long id) {
        return s(find(objs(seed, "Statuses"), "StatusID", id), "StatusName");
    }

    private long nextCode(List<JsonObject> list, String key, long none) {
        return list.stream().mapToLong(o -> n(o, key)).max().orElse(none) + 1;
    }

    /** Pending and approved requests count; rejected ones and drafts don't. */
    private static boolean counts(JsonObject req) {
        return n(req, "ApprovalStatusID") == 1 || n(req, "ApprovalStatusID") == 2;
    }

    /** The write calls send the same record once per culture (a JSON array); the first one is used. */
    private static JsonObject first(Req r) {
        JsonElement body = r.json();
        return (body.isJsonArray() ? body.getAsJsonArray().get(0) : body).getAsJsonObject();
    }

    private static String now() {
        return ISO.format(LocalDateTime.now());
    }

    // ---------------------------------------------------------------- envelopes and JSON helpers

    /** {"_MessageObject": {...}}, the objSecurity of every read. */
    private static JsonObject sec(boolean error, String message) {
        return obj("_MessageObject", msg(error, message, null));
    }

    /** ApiObjResponse: the body of every write, and the message inside objSecurity. */
    private static JsonObject msg(boolean error, String message, String documentNo) {
        return obj("IsError", error, "errorMessage", message, "DocumentNo", documentNo, "ErrorNo", error ? 1 : 0,
                "ErrorMessageList", new JsonArray());
    }

    private static JsonObject ok(JsonElement entity) {
        return obj("objEntity", entity, "objSecurity", sec(false, ""));
    }

    private static JsonObject fail(String message) {
        return obj("objSecurity", sec(true, message));
    }

    /** A JSON object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<?> items) {
        return StubServer.GSON.toJsonTree(items).getAsJsonArray();
    }

    static JsonArray arr(Stream<?> items) {
        return arr(items.collect(Collectors.toList()));
    }

    static JsonArray one(JsonElement item) {
        JsonArray a = new JsonArray();
        a.add(item);
        return a;
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsJsonObject()));
        return out;
    }

    /** The first record whose field, as text, equals the value (ignoring case), or null. */
    static JsonObject find(List<JsonObject> list, String key, Object value) {
        return list.stream().filter(o -> s(o, key).equalsIgnoreCase(String.valueOf(value))).findFirst().orElse(null);
    }

    static List<JsonObject> where(List<JsonObject> list, String key, Object value) {
        return list.stream().filter(o -> s(o, key).equalsIgnoreCase(String.valueOf(value))).collect(Collectors.toList());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonElement array, int i) {
        return array.getAsJsonArray().get(i).getAsString();
    }

    static double d(JsonObject o, String key) {
        return parseDouble(s(o, key));
    }

    static long n(JsonObject o, String key) {
        return (long) d(o, key);
    }

    static long n(Map<String, String> query, String key) {
        return (long) parseDouble(query.getOrDefault(key, ""));
    }

    static boolean b(JsonObject o, String key) {
        return Boolean.parseBoolean(s(o, key));
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "3" for whole numbers, "2.5" otherwise. */
    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static LocalDateTime dateTime(String s) {
        for (DateTimeFormatter f : DATE_INPUTS) {
            try {
                return LocalDateTime.parse(s.trim(), f);
            } catch (RuntimeException ignored) {
                // try the next format
            }
        }
        return null;
    }

    static LocalDate day(String s) {
        LocalDateTime t = dateTime(s);
        return t == null ? null : t.toLocalDate();
    }

    /** The date in the "yyyy-MM-dd'T'HH:mm:ss" form the app parses; unparseable text is kept. */
    static String iso(String s) {
        LocalDateTime t = dateTime(s);
        return t == null ? s : ISO.format(t);
    }

    /** Inside [from, to]; a null bound is open. A null date is only inside a fully open range. */
    static boolean in(LocalDate d, LocalDate from, LocalDate to) {
        if (d == null) return from == null && to == null;
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }
}
