/*
 * Formats millisecond timestamps or Dates as day-month-year text in the JVM's default time zone,
 * optionally followed by a 12-hour time.
 */
package pt.solsarel.dmmsapi.util.message;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormat {

    /**
     * Output is a two-digit day and month, a four-digit year, then 'at', an hour from 01 to 12,
     * minutes and an AM/PM marker.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("dd-MM-yyyy 'at' hh:mm aa");
    private static final SimpleDateFormat SIGN_FORMAT = new SimpleDateFormat("dd-MM-yyyy");

    public static String format(final long timestamp) {
        return FORMAT.format(timestamp);
    }

    public static String formatSign(final long timestamp) {
        return SIGN_FORMAT.format(timestamp);
    }

    public static String format(final Date date) {
        return FORMAT.format(date);
    }
}
