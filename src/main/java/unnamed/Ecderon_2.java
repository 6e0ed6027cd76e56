/*
 * Defines an immutable-style protobuf-lite message whose only field, universalRequestMap_, maps
 * string keys to ByteString values. Changes go through Builder.put and Builder.remove. Each of
 * them calls Inequally() first and then edits the map of the Hematonic instance through
 * mutableUniversalRequestMapView. That view swaps a non-mutable map for a mutable copy before any
 * write. Paganisation answers the base class's MethodToInvoke requests using the shared
 * DEFAULT_INSTANCE and a parser that is created lazily. getUniversalRequestMapOrThrow reads one
 * entry and tells a null key apart from an absent one.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Tarsonemus_2;

public final class Ecderon_2 extends
        GeneratedMessageLite<Ecderon_2, Ecderon_2.Builder> implements
        Tarsonemus_2 {
    private Ecderon_2() {
        // A new instance starts from the library's empty map field, so the first write to it goes
        // through the mutable-copy step in mutableUniversalRequestMap.
        universalRequestMap_ = MapFieldLite.emptyMapField();
    }

    public static final class Builder extends
            GeneratedMessageLite.Pestilentialness_2<Ecderon_2, Builder> implements
            Tarsonemus_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder put(java.lang.String key, com.google.protobuf.ByteString value) {
            if (key == null) {
                throw new java.lang.NullPointerException();
            }
            // Null values are refused here, so no entry stored through the builder can hold null.
            // getUniversalRequestMapOrThrow relies on that.
            if (value == null) {
                throw new java.lang.NullPointerException();
            }
            // Inequally() runs before the map of Hematonic is touched, and remove keeps the same
            // order.
            Inequally();
            ((Ecderon_2) Hematonic).mutableUniversalRequestMapView().put(key, value);
            return this;
        }

        public Builder remove(java.lang.String key) {
            if (key == null) {
                throw new java.lang.NullPointerException();
            }
            Inequally();
            ((Ecderon_2) Hematonic).mutableUniversalRequestMapView().remove(key);
            return this;
        }
    }

    @SuppressWarnings("unchecked")
    @java.lang.Override
    protected final java.lang.Object Paganisation(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Ecderon_2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The array holds the field name followed by the map's default entry, and
                // Sarcomere reads it together with DEFAULT_INSTANCE.
                java.lang.Object[] objects = new java.lang.Object[] {
                        "universalRequestMap_",
                        MapDefaultEntryHolder.ecderon_DEFAULT_ENTRY,
                };
                return GeneratedMessageLite.Sarcomere(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Ciphers_2<Ecderon_2> parser = PARSER;
                if (parser == null) {
                    // The value is read again under the class lock so that two threads which both
                    // saw null do not each build and publish a separate parser.
                    synchronized (Ecderon_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.Conductance_2<Ecderon_2>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as initialized without checking any field. The SET case
                // below returns null and stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final Ecderon_2 DEFAULT_INSTANCE;
    static {
        // DEFAULT_INSTANCE is created before it is handed to GeneratedMessageLite.Ciphers.
        // Builders, the parser and parseFrom all start from this object.
        DEFAULT_INSTANCE = new Ecderon_2();
        GeneratedMessageLite.Ciphers(
            Ecderon_2.class, DEFAULT_INSTANCE);
    }

    public static Ecderon_2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile makes a parser published by one thread visible to the others that take the unlocked
     * fast path in GET_PARSER.
     */
    private static volatile com.google.protobuf.Ciphers_2<Ecderon_2> PARSER;

    private static final class MapDefaultEntryHolder {
        /**
         * The default entry types keys as STRING with default "" and values as BYTES with default
         * ByteString.EMPTY. Because it sits in a nested holder class, it is only created when
         * BUILD_MESSAGE_INFO first reads it.
         */
        static final com.google.protobuf.Impreventable_2<
            java.lang.String, com.google.protobuf.ByteString> ecderon_DEFAULT_ENTRY =
                com.google.protobuf.Impreventable_2
            .<java.lang.String, com.google.protobuf.ByteString>Paintbrush(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.BYTES,
                com.google.protobuf.ByteString.EMPTY);
    }
    private com.google.protobuf.MapFieldLite<
        java.lang.String, com.google.protobuf.ByteString> universalRequestMap_;
    private com.google.protobuf.MapFieldLite<java.lang.String, com.google.protobuf.ByteString>
    internalGetUniversalRequestMap() {
        return universalRequestMap_;
    }
    private com.google.protobuf.MapFieldLite<java.lang.String, com.google.protobuf.ByteString>
    mutableUniversalRequestMap() {
        // Copy on write: a freshly built instance holds the non-mutable empty field, so its first
        // put replaces it with a mutable copy, and later puts reuse that copy.
        if (!universalRequestMap_.isMutable()) {
            universalRequestMap_ = universalRequestMap_.mutableCopy();
        }
        return universalRequestMap_;
    }
    private java.util.Map<java.lang.String, com.google.protobuf.ByteString> mutableUniversalRequestMapView() {
        return mutableUniversalRequestMap();
    }

    public static Ecderon_2 parseFrom(
            java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.Nightshades(
                DEFAULT_INSTANCE, input);
    }

    public com.google.protobuf.ByteString getUniversalRequestMapOrThrow(
            java.lang.String key) {
        if (key == null) {
            throw new java.lang.NullPointerException();
        }
        java.util.Map<java.lang.String, com.google.protobuf.ByteString> map =
                internalGetUniversalRequestMap();
        // A null check on get() alone could not separate an absent key from a present one. The
        // containsKey test throws IllegalArgumentException only for an absent key.
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }
}
