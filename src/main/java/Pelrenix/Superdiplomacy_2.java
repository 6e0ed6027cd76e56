/*
 * Holds one static string, which Conductance_2 sets to its latest generated UUID.
 */
package Pelrenix;

public class Superdiplomacy_2 {
    public static String Pestilentialness;
}
