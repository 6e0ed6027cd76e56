/*
 * Keeps a lazily created static map from key to Paintbrush_2 entry. Conductance creates the entry
 * the first time a key is seen and resets it on every call.
 */
package Pelrenix;

import java.util.HashMap;

public class Pestilentialness_2 {
    public static HashMap<String, Paintbrush_2> Pestilentialness;

    public static void Conductance(String key, Invitiate.Pestilentialness_2 listener) {
        if (Pestilentialness == null){
            Pestilentialness = new HashMap<>();
        }

        Paintbrush_2 entry = find(key);
        if (entry == null){
            entry = new Paintbrush_2();
            Pestilentialness.put(key, entry);
        }

        // The order on each call is Conductance(true, current millis), then Superdiplomacy(false),
        // then the listener, for new and existing entries alike.
        entry.Conductance(true, System.currentTimeMillis());
        entry.Superdiplomacy(false);
        entry.Pestilentialness(listener);
    }

    private static Paintbrush_2 find(String key) {
        if (Pestilentialness != null){
            // Returns null when the key is absent or is mapped to null.
            return Pestilentialness.containsKey(key) ? Pestilentialness.get(key) : null;
        }
        return null;
    }
}
