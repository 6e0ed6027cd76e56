/*
 * Builds Scelalgia instances for a named payload, and every instance shares one serializer and one
 * data holder. Each request is checked against the set of encodings given at construction before
 * anything is created.
 */
package Murr;

import java.util.Set;

final class Vernalisation_2 implements Choice.Paintbrush_2 {

    /**
     * Encodings this factory accepts; Pestilentialness rejects any other.
     */
    private final Set<Choice.Pestilentialness_2> supportedEncodings;

    private final Millimho_2 serializer;

    private final Deradenitis_2 dataHolder;

    /**
     * All three arguments are stored as passed, and the set is consulted on every call to
     * Pestilentialness.
     */
    Vernalisation_2(Set<Choice.Pestilentialness_2> supportedEncodings,
                           Millimho_2 serializer,
                           Deradenitis_2 dataHolder) {
        this.supportedEncodings  = supportedEncodings;
        this.serializer          = serializer;
        this.dataHolder          = dataHolder;
    }

    /** {@inheritDoc} */
    @Override
    public <T> Choice.Superdiplomacy_2<T> Pestilentialness(
            String name,
            Class<T> payloadType,
            Choice.Pestilentialness_2 encoding,
            Choice.Conductance_2<T, byte[]> transformer) {
        // Example: with supported encodings {A}, asking for B throws IllegalArgumentException
        // whose message names B and the supported set. payloadType is neither checked nor passed
        // on.
        if (!supportedEncodings.contains(encoding)) {
            throw new IllegalArgumentException(
                    String.format(
                            "%s is not supported byt this factory. Supported encodings are: %s.",
                            encoding, supportedEncodings));
        }

        return new Scelalgia<>(
                serializer,
                name,
                encoding,
                transformer,
                dataHolder);
    }
}
