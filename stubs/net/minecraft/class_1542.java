// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 {
    private class_1799 stack;

    /**
     * Ignores world, position and velocity; ItemEntity sets them.
     */
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double velocityX, double velocityY, double velocityZ) {
        method_6979(stack);
    }

    private class_1542(class_1542 entity) { method_6979(entity.method_6983()); }
    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }
}
