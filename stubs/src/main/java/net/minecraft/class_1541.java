// Stand-in for Minecraft's TntEntity (class_1541): primed TNT with its fuse.
package net.minecraft;

public class class_1541 extends class_1297 {
    public int fuse = 80;

    public class_1541(class_1937 world, String type, float width, float height) {
        super(world, type, width, height);
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }

    @Override
    public String toString() {
        return super.toString() + ", fuse " + fuse;
    }
}
