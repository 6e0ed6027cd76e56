/*
 * Static date helpers over java.util.Calendar in the default time zone and locale. Most build a
 * new Calendar or Date from the input, while addDay and addMonth change the passed Calendar in
 * place and return it, which callers rely on when stepping through a grid. findDayOfWeekBefore and
 * endOfWeek fix the two ends of a week-aligned month grid, and isWithinRange compares against
 * whole-day bounds.
 */
package Telvitor;

import Chylifying.Pestilentialness_2;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {

    /**
     * Steps back one day at a time until the weekday matches, at most six steps; a date already on
     * that weekday comes back unchanged, and a null startDate starts from now.
     */
    public static Date findDayOfWeekBefore(@NonNull Date startDate, int dayOfWeek) {
        Calendar cal = Calendar.getInstance();
        if (startDate != null) {
            cal.setTime(startDate);
        }
        cal.clear(Calendar.HOUR_OF_DAY);
        cal.clear(Calendar.HOUR);
        int seekDay = cal.get(Calendar.DAY_OF_WEEK);
        while (seekDay != dayOfWeek) {
            cal.add(Calendar.DATE, -1);
            seekDay = cal.get(Calendar.DAY_OF_WEEK);
        }
        return cal.getTime();
    }

    public static Calendar addMonth(Calendar calendar) {
        calendar.add(Calendar.MONTH, 1);
        return calendar;
    }

    public static Date lastDayOfMonth(Date date) {
        Calendar cal = toCalendar(date);
        // getActualMaximum follows month length and leap years, giving 29 for February in a leap
        // year.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    public static Date firstDayOfMonth(Date date) {
        Calendar cal = toCalendar(date);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * A null date gives false instead of an exception.
     */
    public static boolean isToday(Date date) {
        return date != null && DateUtils.isToday(date.getTime());
    }

    private static void setEndOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }

    /**
     * Bounds are widened to whole days, minDate from 00:00:00.000 and maxDate through
     * 23:59:59.999, both inclusive, so a date at 18:00 on maxDate's day is still inside.
     */
    public static boolean isWithinRange(Pestilentialness_2 date, Pestilentialness_2 minDate, Pestilentialness_2 maxDate) {
        Calendar calendarMinDate = Calendar.getInstance();
        calendarMinDate.setTime(minDate.Pestilentialness().getTime());
        setStartOfDay(calendarMinDate);
        Calendar calendarMaxDate = Calendar.getInstance();
        calendarMaxDate.setTime(maxDate.Pestilentialness().getTime());
        setEndOfDay(calendarMaxDate);
        return date.Pestilentialness().getTimeInMillis() >= calendarMinDate.getTimeInMillis() &&
                date.Pestilentialness().getTimeInMillis() <= calendarMaxDate.getTimeInMillis();
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar addDay(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static boolean isSameMonth(Calendar c1, Calendar c2) {
        return c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    public static Calendar calendarFromMillis(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        return calendar;
    }

    public static boolean isSameDayOfMonth(Calendar c1, Calendar c2) {
        return c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    private static void setStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * A month's last day that is already a Sunday is returned as is. Otherwise the date moves to
     * the highest-numbered weekday, Saturday, of its week, then forward to the next Sunday; a last
     * day on Wednesday moves to that week's Saturday, then the Sunday after.
     */
    public static Date endOfWeek(Date startDate) {
        Calendar cal = Calendar.getInstance();
        if (startDate != null) {
            cal.setTime(startDate);
        }
        cal.clear(Calendar.HOUR_OF_DAY);
        cal.clear(Calendar.HOUR);
        if (cal.get(Calendar.DAY_OF_MONTH) == cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            && cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return cal.getTime();
        }
        int seekDay = cal.getActualMaximum(Calendar.DAY_OF_WEEK);
        cal.set(Calendar.DAY_OF_WEEK, seekDay);
        seekDay = cal.get(Calendar.DAY_OF_WEEK);
        while (seekDay != Calendar.SUNDAY) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            seekDay = cal.get(Calendar.DAY_OF_WEEK);
        }
        return cal.getTime();
    }
}
