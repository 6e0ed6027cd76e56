/*
 * Creates and binds other-day cells. Conductance inflates view_other_day into a holder tied to the
 * stored CalendarView, and Pestilentialness passes an item to that holder.
 */
package Valvivex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applikeysolutions.cosmocalendar.view.CalendarView;

public class Ecderon_2 {

    private CalendarView calendarView;

    public Ecderon_2(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    public Haunchy.Ecderon_2 Conductance(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Bihamate.Paintbrush_2.view_other_day, parent, false);
        return new Haunchy.Ecderon_2(view, calendarView);
    }

    /**
     * position is not used; the holder receives only the item.
     */
    public void Pestilentialness(Chylifying.Pestilentialness_2 item, Haunchy.Ecderon_2 holder, int position) {
        holder.Pestilentialness(item);
    }

}
