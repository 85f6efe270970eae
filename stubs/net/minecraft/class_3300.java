// Stand-in for Minecraft's ResourceManager over one data/ folder.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

public record class_3300(Path data) {
    /**
     * Reads one data folder; the game merges all resource packs, later ones overriding.
     */
    public Map<class_2960, String> findJson(String folder) {
        Map<class_2960, String> found = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String[] name = data.relativize(file).toString().replace('\\', '/').split("/", 2);
                if (name.length == 2 && name[1].startsWith(folder + "/") && name[1].endsWith(".json")) {
                    found.put(new class_2960(name[0], name[1].substring(folder.length() + 1, name[1].length() - 5)), Files.readString(file));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return found;
    }
}
