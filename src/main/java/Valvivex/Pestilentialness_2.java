/*
 * Base type holding the CalendarView, which subclasses set in their constructors and hand to the
 * holders they create.
 */
package Valvivex;

import com.applikeysolutions.cosmocalendar.view.CalendarView;

public class Pestilentialness_2 {

    protected CalendarView Pestilentialness;

}
