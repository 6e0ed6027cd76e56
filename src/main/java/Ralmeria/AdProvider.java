/*
 * Lazily created singleton built on a base class constructed with a constant, where
 * synchronization ensures concurrent first calls share one instance. Allottee picks one of five
 * list getters on a shared source by the use-type code, returning null when the source is absent
 * or the code is unmatched. Reentries picks a manager implementation by the configuration's code
 * and passes manager and configuration to the inherited Scelalgia, again returning null for an
 * unmatched code.
 */
package Ralmeria;

import Kindled.Allottee_2;

import android.content.Context;

import java.util.List;

public class AdProvider extends Lordavio.Conductance_2 {
    private static AdProvider instance;

    private AdProvider() {
        super(0xDBBA0);
    }

    public static synchronized AdProvider getInstance() {
        if (instance == null) {
            instance = new AdProvider();
        }
        return instance;
    }

    @Override
    public List<Promnesia.Pestilentialness_2> Allottee(int useType) {
        // Checked once up front so the case branches below, which each look the source up again,
        // do not start from a null source.
        if (Supersimplified.Pestilentialness_2.Hematonic().Allottee() == null) return null;

        switch (useType) {
            case 100000:
                return Supersimplified.Pestilentialness_2.Hematonic().Allottee().Superdiplomacy();
            case 200000:
                return Supersimplified.Pestilentialness_2.Hematonic().Allottee().Paintbrush();
            case 300000:
                return Supersimplified.Pestilentialness_2.Hematonic().Allottee().Nonconcludency();
            case 400000:
                return Supersimplified.Pestilentialness_2.Hematonic().Allottee().Ductings();
            case 700000:
                return Supersimplified.Pestilentialness_2.Hematonic().Allottee().Allottee();
        }
        return null;
    }

    @Override
    public Straitest.Pestilentialness_2 Reentries(Promnesia.Pestilentialness_2 conf) {
        Straitest.Pestilentialness_2 manager = null;
        switch (conf.Conductance()) {

            case 900001:
                manager = new Allottee_2();
                break;

            case 900003:
                manager = new Tulbaghia.Ecderon_2();
                break;

            case 900005:
                manager = new com.telsavio.telsavio.ad.platform.telsavio.Pestilentialness_2();
                break;
        }

        if (manager == null) return null;
        return Scelalgia(manager, conf);
    }

    @Override
    public void Vernalisation(Context context) {
        super.Vernalisation(context);
    }

}
