/*
 * Turns a span in milliseconds into a whole-number amount plus a localized unit word for display.
 * getTimeView picks the unit from the span's size, and TimeView does the integer division and
 * looks up the singular or plural string from the context's resources. The millisecond constants
 * in TimeView also serve as thresholds in LevelService and the badge managers.
 */
package quantum.labs.addictiondef.utils;

import android.content.Context;

import quantum.labs.addictiondef.R;

public class TimeUtils {
    /**
     * Convert a time to a text human-readable form
     * @param milisec time to convert
     * @return text time view of the time
     */
    public static TimeView getTimeView(long milisec, Context context) {
        // Days are chosen only from two days up, so 36 hours shows as 36 hours rather than 1 day;
        // below one hour minutes are used, so 30 seconds gives an amount of 0.
        return (milisec >= 2 * TimeView.DAY ? new TimeView(milisec, TimeView.DAY, context) :
                milisec >= TimeView.HOUR ? new TimeView(milisec, TimeView.HOUR, context) :
                        new TimeView(milisec, TimeView.MIN, context));
    }

    /**
     * Human-readable text form of time span
     */
    public static class TimeView {
        /**
         * All units are in milliseconds; MONTH is fixed at 30 days and YEAR at 365 days.
         */
        public static long SEC = 1000;
        public static long MIN = 60 * SEC;
        public static long HOUR = 60 * MIN;
        public static long DAY = 24 * HOUR;
        public static long WEEK = 7 * DAY;
        public static long MONTH = 30 * DAY;
        public static long YEAR = 365 * DAY;

        private long timeAmount;
        private long timeType;
        private String timeText;

        public TimeView(long milisec, long timeType, Context context) {
            // Integer division truncates, e.g. 3.5 days with timeType DAY gives an amount of 3.
            timeAmount = milisec / timeType;
            // Only the DAY, HOUR and MIN units set timeText, and any other unit leaves it null;
            // the singular word is used only for an amount of exactly 1, so an amount of 0 takes
            // the plural.
            if (timeType == DAY) {
                if (timeAmount == 1) timeText = context.getResources().getString(R.string.day);
                else timeText = context.getResources().getString(R.string.days);
            } else if (timeType == HOUR) {
                if (timeAmount == 1) timeText = context.getResources().getString(R.string.hour);
                else timeText = context.getResources().getString(R.string.hours);
            } else if (timeType == MIN) {
                if (timeAmount == 1) timeText = context.getResources().getString(R.string.minute);
                else timeText = context.getResources().getString(R.string.minutes);
            }
            setTimeType(timeType);
        }

        public long getTimeAmount() {
            return timeAmount;
        }
        public String getTimeText() {
            return timeText;
        }
        public long getTimeType() {
            return timeType;
        }
        public void setTimeType(long timeType) {
            this.timeType = timeType;
        }
    }
}
