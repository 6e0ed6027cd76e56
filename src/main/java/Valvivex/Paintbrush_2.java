/*
 * Creates and binds month cells. Conductance inflates view_month, builds a holder with the stored
 * provider and gives it the state before returning it. Pestilentialness passes a pair item to the
 * holder.
 */
package Valvivex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Paintbrush_2 {

    private Gowkit.Pestilentialness_2 provider;

    public Paintbrush_2(Gowkit.Pestilentialness_2 provider) {
        this.provider = provider;
    }

    public Haunchy.Paintbrush_2 Conductance(Impetrative.Pestilentialness_2 state, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Bihamate.Paintbrush_2.view_month, parent, false);
        Haunchy.Paintbrush_2 holder = new Haunchy.Paintbrush_2(view, provider);
        // The state is passed only here, at creation; a later bind passes just the pair.
        holder.Superdiplomacy(state);
        return holder;
    }

    public void Pestilentialness(Chylifying.Superdiplomacy_2 pair, Haunchy.Paintbrush_2 holder, int position) {
        holder.Pestilentialness(pair);
    }

}
