// Stand-in for Minecraft's Enchantment (class_1887): its maximum level and the items it applies to.
package net.minecraft;

import java.util.List;

public class class_1887 {
    private final int maxLevel;
    private final List<class_1792> items;

    public class_1887(int maxLevel, List<class_1792> items) {
        this.maxLevel = maxLevel;
        this.items = items;
    }

    public int method_8183() {
        return maxLevel;
    }

    public boolean method_8192(class_1799 stack) {
        return items.contains(stack.method_7909());
    }
}
