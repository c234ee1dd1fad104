// Stand-in for Minecraft's EntityType (class_1299): the types the mod spawns, each making its entity at a block.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * Arrow, small fireball, snowball and lightning bolt are plain class_1297 here, without the
     * projectile or lightning behaviour of the game's entities.
     */
    public static final class_1299<class_1297> field_6122 = new class_1299<>("arrow", class_1297::new, 0.5f, 0.5f);
    public static final class_1299<class_1541> field_6063 = new class_1299<>("tnt", class_1541::new, 0.98f, 0.98f);
    public static final class_1299<class_1297> field_6049 = new class_1299<>("small_fireball", class_1297::new, 0.3125f, 0.3125f);
    public static final class_1299<class_1297> field_6068 = new class_1299<>("snowball", class_1297::new, 0.25f, 0.25f);
    public static final class_1299<class_1297> field_6112 = new class_1299<>("lightning_bolt", class_1297::new, 0, 0);
    public static final class_1299<class_1308> field_6051 = new class_1299<>("zombie", class_1308::new, 0.6f, 1.95f);
    public static final class_1299<class_1308> field_6137 = new class_1299<>("skeleton", class_1308::new, 0.6f, 1.99f);
    public static final class_1299<class_1308> field_6079 = new class_1299<>("spider", class_1308::new, 1.4f, 0.9f);
    public static final class_1299<class_1308> field_6046 = new class_1299<>("creeper", class_1308::new, 0.6f, 1.7f);
    public static final class_1299<class_1308> field_6091 = new class_1299<>("enderman", class_1308::new, 0.6f, 2.9f);
    public static final class_1299<class_1308> field_6145 = new class_1299<>("witch", class_1308::new, 0.6f, 1.95f);
    public static final class_1299<class_1308> field_6071 = new class_1299<>("husk", class_1308::new, 0.6f, 1.95f);
    public static final class_1299<class_1308> field_6123 = new class_1299<>("drowned", class_1308::new, 0.6f, 1.95f);
    public static final class_1299<class_1308> field_6059 = new class_1299<>("vex", class_1308::new, 0.4f, 0.8f);
    public static final class_1299<class_1308> field_6125 = new class_1299<>("silverfish", class_1308::new, 0.4f, 0.3f);
    public static final class_1299<class_1308> field_6128 = new class_1299<>("endermite", class_1308::new, 0.4f, 0.3f);

    private final String id;
    private final Factory<T> factory;
    private final float width;
    private final float height;

    private class_1299(String path, Factory<T> factory, float width, float height) {
        this.id = class_2960.method_60654(path).toString();
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    /** Makes the entity standing at the bottom centre of the block and adds it to the world. */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        // Always returns the new entity, while the game's spawn can return null when the entity
        // cannot be created, and it also initializes mobs.
        T entity = factory.create(world, id, width, height);
        entity.setPosition(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        world.method_8649(entity);
        return entity;
    }

    private interface Factory<T> {
        T create(class_1937 world, String type, float width, float height);
    }
}
