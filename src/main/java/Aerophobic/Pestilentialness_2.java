package Aerophobic;

/** The callback of a common-host request (Zenvivik.RequestSender): gets the result on the main thread. */
public interface Pestilentialness_2<TResult> {
    void Pestilentialness(Superdiplomacy_2<TResult> task);
}
