/*
 * Entry type kept in the static map; its methods receive flags, a timestamp and a listener.
 */
package Pelrenix;

public class Paintbrush_2 {
    public void Conductance(boolean b, long l) {
    }

    public void Pestilentialness(Invitiate.Pestilentialness_2 listener) {

    }

    public void Superdiplomacy(boolean b) {
    }
}
