package Densimeter;

import java.net.Proxy;

/** The settings of a Densimeter.Pestilentialness_2 client: timeouts in milliseconds and a proxy (null = none). */
public class Conductance_2 {
    /** Connect timeout. */
    public int Pestilentialness;
    /** Read timeout. */
    public int Conductance;
    /** Write timeout. */
    public int Superdiplomacy;
    public Proxy Paintbrush;
}
