// Stand-in for Minecraft's TagEntry; the mod's access widener opens its fields.
package net.minecraft;

public class class_3497 {
    public final class_2960 field_15584;
    public final boolean field_39267, field_39268;

    class_3497(class_2960 id, boolean tag, boolean required) {
        field_15584 = id;
        field_39267 = tag;
        field_39268 = required;
    }

    public static class_3497 method_43937(class_2960 id) { return new class_3497(id, false, true); }
    public static class_3497 method_43942(class_2960 id) { return new class_3497(id, false, false); }

    public String toString() { return (field_39267 ? "#" : "") + field_15584 + (field_39268 ? "" : "?"); }
}
