// Stand-in for Minecraft's PacketCodecs (class_9135): string, int and boolean codecs.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public class class_9135 {
    /**
     * Has no length limit, unlike the game's string codec, which rejects strings over 32767
     * characters.
     */
    public static final class_9139<class_9129, String> field_48554 = of(class_9129::writeString, class_9129::readString);
    public static final class_9139<class_9129, Integer> field_49675 = of(class_9129::writeInt, class_9129::readInt);
    public static final class_9139<class_9129, Boolean> field_48547 = of(class_9129::writeBoolean, class_9129::readBoolean);

    private static <V> class_9139<class_9129, V> of(BiConsumer<class_9129, V> write, Function<class_9129, V> read) {
        return new class_9139<>() {
            @Override
            public void encode(class_9129 buf, V value) {
                write.accept(buf, value);
            }

            @Override
            public V decode(class_9129 buf) {
                return read.apply(buf);
            }
        };
    }
}
