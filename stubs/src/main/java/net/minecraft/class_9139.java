// Stand-in for Minecraft's PacketCodec (class_9139): writes a value to a buffer and reads it back, field by field.
package net.minecraft;

import java.util.function.Function;

/**
 * Offers only encode, decode, a fixed-value codec and tuple builders for three, four and six
 * fields; the game's codec also has mapping and other builders.
 */
public interface class_9139<B, V> {
    void encode(B buf, V value);

    V decode(B buf);

    /** Writes nothing and always reads the one value. */
    static <B, V> class_9139<B, V> method_56431(V value) {
        // Encode never compares the value with the fixed one, where the game's unit codec throws
        // IllegalStateException when they differ.
        return fields(values -> value);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3, Function<C, T3> from3,
            Function3<T1, T2, T3, C> to) {
        return fields(v -> to.apply((T1) v[0], (T2) v[1], (T3) v[2]), codec1, from1, codec2, from2, codec3, from3);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3, Function<C, T3> from3,
            class_9139<? super B, T4> codec4, Function<C, T4> from4, Function4<T1, T2, T3, T4, C> to) {
        return fields(v -> to.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]), codec1, from1, codec2, from2, codec3, from3, codec4, from4);
    }

    @SuppressWarnings("unchecked")
    static <B, C, T1, T2, T3, T4, T5, T6> class_9139<B, C> method_58025(class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2, class_9139<? super B, T3> codec3, Function<C, T3> from3,
            class_9139<? super B, T4> codec4, Function<C, T4> from4, class_9139<? super B, T5> codec5, Function<C, T5> from5,
            class_9139<? super B, T6> codec6, Function<C, T6> from6, Function6<T1, T2, T3, T4, T5, T6, C> to) {
        return fields(v -> to.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]),
            codec1, from1, codec2, from2, codec3, from3, codec4, from4, codec5, from5, codec6, from6);
    }

    /** Codec and getter pairs, written and read in the order given. */
    @SuppressWarnings("unchecked")
    private static <B, C> class_9139<B, C> fields(Function<Object[], C> make, Object... codecsAndGetters) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, C value) {
                for (int i = 0; i < codecsAndGetters.length; i += 2) {
                    ((class_9139<B, Object>) codecsAndGetters[i]).encode(buf, ((Function<C, Object>) codecsAndGetters[i + 1]).apply(value));
                }
            }

            @Override
            public C decode(B buf) {
                Object[] values = new Object[codecsAndGetters.length / 2];
                for (int i = 0; i < values.length; i++) values[i] = ((class_9139<B, Object>) codecsAndGetters[2 * i]).decode(buf);
                return make.apply(values);
            }
        };
    }

    interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }
}
