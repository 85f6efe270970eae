// Stand-in for Minecraft's Identifier, with the game's rules.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public class_2960 {
        // Throws IllegalArgumentException where the game's Identifier throws
        // InvalidIdentifierException.
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/_.-]*")) throw new IllegalArgumentException("Invalid id " + namespace + ":" + path);
        namespace = namespace.isEmpty() ? "minecraft" : namespace;
    }

    public class_2960(String id) { this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "", id.substring(id.indexOf(':') + 1)); }

    public static class_2960 method_12829(String id) {
        try {
            return new class_2960(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String toString() { return namespace + ":" + path; }
}
