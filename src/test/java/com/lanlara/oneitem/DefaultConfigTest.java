/*
 * Starts the game on a temporary folder whose items.txt is empty, then checks that the default
 * config is written as pretty-printed JSON holding an empty map and that no ids end up mapped.
 */
package com.lanlara.oneitem;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DefaultConfigTest {
    @Test
    void writesTheDefaultConfigAndLoadsNothing(@TempDir Path gameDir) throws Exception {
        Files.writeString(gameDir.resolve("items.txt"), "");
        Main.start(gameDir);
        assertEquals("{\n  \"itemIdMap\": {}\n}", Files.readString(gameDir.resolve("config/oneitem.json")));
        assertEquals(0, Oneitem.ITEM_ID_MAP.size());
    }
}
