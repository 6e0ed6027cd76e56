/*
 * Creates and binds day cells for a RecyclerView calendar. Superdiplomacy inflates the day layout
 * into a holder tied to the CalendarView. Conductance binds an item with the current state from
 * the provider and installs a click listener. Clicks on items whose Hematonic() is true are
 * ignored; any other click is passed to the state and then triggers a refresh.
 */
package Valvivex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.applikeysolutions.cosmocalendar.view.CalendarView;

public class Conductance_2 extends Pestilentialness_2 {

    private Impetrative.Conductance_2 stateProvider;

    public Conductance_2(CalendarView calendarView, Impetrative.Conductance_2 stateProvider) {
        this.Pestilentialness = calendarView;
        this.stateProvider = stateProvider;
    }

    public void Conductance(RecyclerView.Adapter adapter, Chylifying.Pestilentialness_2 item, Haunchy.Conductance_2 holder, int position) {
        // The state is fetched once at bind time and captured by the listener, so a click uses the
        // state that was current when the cell was bound.
        final Unusability.Conductance_2 state = stateProvider.Paintbrush();
        holder.Paintbrush(item, state);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.Hematonic()) {
                    return;
                }
                state.Superdiplomacy(item);

                // A Unusability.Superdiplomacy_2 state refreshes only the clicked position; any
                // other state makes the provider refresh the whole data set.
                if (state instanceof Unusability.Superdiplomacy_2) {
                    adapter.notifyItemChanged(position);
                } else {
                    stateProvider.notifyDataSetChanged();
                }
            }
        });
    }

    public Haunchy.Conductance_2 Superdiplomacy(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(Bihamate.Paintbrush_2.view_day, parent, false);
        return new Haunchy.Conductance_2(view, Pestilentialness);
    }

}
