// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

public class class_2487 extends java.util.HashMap<String, Object> {
    public class_2487 method_10553() { return (class_2487) clone(); }
}
