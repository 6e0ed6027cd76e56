package Aerophobic;

/** The result of a common-host request: success, data, code and message (see Zenvivik.ApiResult). */
public abstract class Superdiplomacy_2<TResult> {
    /** Whether the request succeeded. */
    public abstract boolean Paintbrush();

    /** The data of a successful answer. */
    public abstract TResult Superdiplomacy();

    /** The code: 0 for success, a server code or a local one (-11 ... -18). */
    public abstract int Pestilentialness();

    /** The message, if any. */
    public abstract String Conductance();
}
