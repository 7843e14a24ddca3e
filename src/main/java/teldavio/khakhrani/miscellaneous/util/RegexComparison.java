package teldavio.khakhrani.miscellaneous.util;

import java.util.regex.Pattern;

/**
 * Format checks for contact details before they are handed to the phone or mail app.
 */
public class RegexComparison {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
    // optional leading +, then 7 to 15 digits that may be grouped by spaces, dashes or brackets
    private static final Pattern PHONE = Pattern.compile("\\+?(?:[ ()-]*\\d){7,15}[ ()-]*");

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isValidPhoneNo(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
