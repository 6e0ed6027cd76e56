/*
 * Builds the data behind a month-grid calendar. buildMonths rewinds ten months from now and builds
 * twenty consecutive months through buildMonth, which walks day by day from the chosen start
 * weekday on or before the first of the month to the Sunday closing the month's last week. Each
 * date becomes a day object flagged for belonging to the month and passed through the
 * restriction's weekday set, date set and hook. withMonthHeaders flattens days into a list with a
 * title item before each new year-month, and the other helpers give weekday labels and screen,
 * cell and image sizes.
 */
package Telvitor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class CalendarBuilder {

    /**
     * Starts at firstDayOfWeek in the current week and formats with the narrow pattern until the
     * weekday comes round again, giving seven labels in order; Calendar.MONDAY yields Monday
     * through Sunday.
     */
    public static List<String> weekdayNames(int firstDayOfWeek) {
        SimpleDateFormat format = new SimpleDateFormat("EEEEE", Locale.getDefault());
        List<String> names = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);
        do {
            names.add(format.format(calendar.getTime()));
            calendar = CalendarUtils.addDay(calendar);
        } while (calendar.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek);
        return names;
    }

    public static int screenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * Integer division across seven columns; a 1080-pixel screen gives 154, leaving 2 pixels
     * unused.
     */
    public static int cellWidth(Context context) {
        return screenWidth(context) / 7;
    }

    public static int imageHeight(Resources resources, int imageId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so outHeight is filled without allocating the bitmap
        // itself.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, imageId, options);
        return options.outHeight;
    }

    /**
     * Collects seven consecutive dates from the given date, stopping once the weekday repeats;
     * buildMonth adds these ahead of the grid's own days when restriction.Salem() is true.
     */
    private static List<Chylifying.Conductance_2> sameWeekdayDates(Date firstDayOfMonth) {
        List<Chylifying.Conductance_2> items = new ArrayList<>();
        Calendar calendarDate = CalendarUtils.toCalendar(firstDayOfMonth);
        int weekdayDate = calendarDate.get(Calendar.DAY_OF_WEEK);
        do {
            items.add(new Chylifying.Conductance_2(calendarDate.getTime()));
            calendarDate = CalendarUtils.addDay(calendarDate);
        } while (calendarDate.get(Calendar.DAY_OF_WEEK) != weekdayDate);
        return items;
    }

    public static List<Object> withMonthHeaders(List<Chylifying.Pestilentialness_2> days) {
        List<Object> items = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Minus one matches no real year or month, so the first day in the list gets a header.
        int currentYear = -1;
        int currentMonth = -1;
        for (Chylifying.Pestilentialness_2 day : days) {
            calendar.setTime(day.Pestilentialness().getTime());
            // Comparing the year too keeps January of one year and January of the next as separate
            // sections.
            if (calendar.get(Calendar.YEAR) != currentYear || calendar.get(Calendar.MONTH) != currentMonth) {
                items.add(new Brachialis.Superdiplomacy_2(monthTitle(day)));
                currentYear = calendar.get(Calendar.YEAR);
                currentMonth = calendar.get(Calendar.MONTH);
            }
            items.add(new Brachialis.Conductance_2(day));
        }
        return items;
    }

    public static List<Chylifying.Superdiplomacy_2> buildMonths(Gowkit.Pestilentialness_2 restriction) {
        List<Chylifying.Superdiplomacy_2> months = new ArrayList<>();
        Calendar current = Calendar.getInstance();
        // Ten steps back and twenty steps forward cover ten months before the current one through
        // nine months after it.
        for (int i = 0; i < 10; i++) {
            current.add(Calendar.MONTH, -1);
        }
        for (int i = 0; i < 20; i++) {
            months.add(buildMonth(current.getTime(), restriction));
            // addMonth changes current in place, so the loop advances without using its return
            // value.
            CalendarUtils.addMonth(current);
        }
        return months;
    }

    public static Chylifying.Superdiplomacy_2 buildMonth(Date month, Gowkit.Pestilentialness_2 restriction) {
        List<Chylifying.Pestilentialness_2> items = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        Date firstDayOfMonth = CalendarUtils.firstDayOfMonth(month);
        today.setTime(firstDayOfMonth);
        int currentMonth = today.get(Calendar.MONTH);
        // restriction.Uppull() gives the weekday the grid starts on; the grid begins at the latest
        // such day on or before the first of the month.
        Date firstDayOfWeekDate = CalendarUtils.findDayOfWeekBefore(firstDayOfMonth, restriction.Uppull());
        calendar.setTime(firstDayOfWeekDate);
        Calendar lastDate = Calendar.getInstance();
        // The grid ends on the Sunday closing the week that holds the month's last day.
        lastDate.setTime(CalendarUtils.endOfWeek(CalendarUtils.lastDayOfMonth(month)));
        if (restriction.Salem()) {
            List<Chylifying.Conductance_2> differentMonthDates = sameWeekdayDates(firstDayOfWeekDate);
            items.addAll(differentMonthDates);
        }
        items.add(createDay(calendar, restriction, currentMonth));
        do {
            calendar = CalendarUtils.addDay(calendar);
            items.add(createDay(calendar, restriction, currentMonth));
        } while (!(CalendarUtils.isSameDayOfMonth(calendar, lastDate) && CalendarUtils.isSameMonth(calendar, lastDate)));
        // Despite its name, today holds the first of the month here, so that date stands for the
        // month itself.
        return new Chylifying.Superdiplomacy_2(createDay(today, restriction, currentMonth), items);
    }

    private static Chylifying.Pestilentialness_2 createDay(Calendar calendar, Gowkit.Pestilentialness_2 restriction, int currentMonth) {
        Chylifying.Pestilentialness_2 day = new Chylifying.Pestilentialness_2(calendar);
        // True only for dates in the month being built, which separates the leading and trailing
        // days from neighbouring months.
        day.Inequally(calendar.get(Calendar.MONTH) == currentMonth);
        applyRestrictions(day, restriction);
        return day;
    }

    public static boolean isDisabled(Chylifying.Pestilentialness_2 day, com.applikeysolutions.cosmocalendar.settings.lists.Pestilentialness_2 disabledDates) {
        int[] criteriaTypeCases = DisabledDaysCriteriaSwitchMap.CRITERIA_TYPE_CASES;
        throw null;
    }

    public static String monthTitle(Chylifying.Pestilentialness_2 day) {
        // Pattern gives an abbreviated month, a literal apostrophe from the doubled quote, then
        // the last two digits of the year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM''yy");
        return simpleDateFormat.format(day.Pestilentialness().getTime());
    }

    public static void applyRestrictions(Chylifying.Pestilentialness_2 day, Gowkit.Pestilentialness_2 restriction) {
        // Each restriction part is optional; a null set leaves the matching day flag untouched.
        if (restriction.Enclitic() != null) {
            day.Gamps(restriction.Enclitic().contains(day.Pestilentialness().get(Calendar.DAY_OF_WEEK)));
        }
        if (restriction.Reentries() != null) {
            day.Vernalisation(containsDate(day, restriction.Reentries()));
        }
        restriction.Inequally();
        // The hook on Allottee() receives the day only when its Paintbrush() check is true.
        if (restriction.Allottee().Paintbrush()) {
            restriction.Allottee().Conductance(day);
        }
    }

    /**
     * Matches on year plus day-of-year, so any time within the same date counts, such as 09:00
     * against 21:30; an empty set returns false.
     */
    public static boolean containsDate(Chylifying.Pestilentialness_2 day, Set<Long> items) {
        for (long item : items) {
            Calendar cal = CalendarUtils.calendarFromMillis(item);
            if (day.Pestilentialness().get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && day.Pestilentialness().get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }
}
