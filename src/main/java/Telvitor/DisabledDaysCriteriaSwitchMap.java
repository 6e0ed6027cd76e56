/*
 * Entries stay 0 for constants not listed; each assignment sits in its own try, so a
 * NoSuchFieldError for a constant the enum lacks skips only that entry.
 */
package Telvitor;

import com.applikeysolutions.cosmocalendar.settings.lists.DisabledDaysCriteriaType;

/** Maps {@link DisabledDaysCriteriaType} ordinals to switch case numbers. */
class DisabledDaysCriteriaSwitchMap {
    static final int[] CRITERIA_TYPE_CASES = new int[DisabledDaysCriteriaType.values().length];

    static {
        try {
            CRITERIA_TYPE_CASES[DisabledDaysCriteriaType.DAYS_OF_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            CRITERIA_TYPE_CASES[DisabledDaysCriteriaType.DAYS_OF_WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
