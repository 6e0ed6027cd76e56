/*
 * Creates and binds day-of-week cells. Conductance inflates view_day_of_week into a holder given
 * the inherited CalendarView, and Pestilentialness passes an item to that holder without using
 * position.
 */
package Valvivex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applikeysolutions.cosmocalendar.view.CalendarView;

public class Superdiplomacy_2 extends Pestilentialness_2 {

    public Superdiplomacy_2(CalendarView calendarView) {
        // Sets the inherited field, which Conductance later hands to every holder it creates.
        this.Pestilentialness = calendarView;
    }

    public Haunchy.Superdiplomacy_2 Conductance(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Bihamate.Paintbrush_2.view_day_of_week, parent, false);
        return new Haunchy.Superdiplomacy_2(view, Pestilentialness);
    }

    public void Pestilentialness(Chylifying.Pestilentialness_2 item, Haunchy.Superdiplomacy_2 holder, int position) {
        holder.Pestilentialness(item);
    }

}
