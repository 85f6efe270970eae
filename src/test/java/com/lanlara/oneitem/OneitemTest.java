/*
 * Runs the game once on the example folder with standard output captured, then checks the mod's
 * effects both in the printed text and by calling game classes directly. Source ids from the
 * config, such as othermod:copper_ingot, are expected to turn into their target ids in item
 * entities, some data files and item tags, and to vanish from creative tabs and JEI. All tests
 * share the captured text and the static registry, id map and JEI lists left by that single start.
 */
package com.lanlara.oneitem;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class OneitemTest {
    /**
     * Everything Main.main printed; tests match substrings of it, so any change to Main's print
     * format breaks them.
     */
    static String out;

    @BeforeAll
    static void start() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        Main.main(new String[] {"example"});
        // Standard output is put back before the buffer is read, so later prints reach the console
        // again.
        System.setOut(stdout);
        out = buffer.toString();
    }

    static class_1799 stack(String id, int count) {
        // An id that is not registered gives air, so the stack is empty whatever the count.
        return new class_1799(class_7923.field_41178.method_10223(new class_2960(id)), count);
    }

    @Test
    void mapsEachSourceToItsTarget() {
        class_2960 copper = new class_2960("minecraft:copper_ingot");
        // Two sources share the copper target, so the map is keyed by source id, not by target.
        assertEquals(Map.of(new class_2960("othermod:copper_ingot"), copper, new class_2960("thirdmod:copper_ingot"), copper,
                new class_2960("othermod:oak_planks"), new class_2960("minecraft:oak_planks")), Oneitem.ITEM_ID_MAP);
    }

    @Test
    void droppedAndSetStacksBecomeTheTarget() {
        // Main drops two of every registered item; the dropped stack still prints its source id
        // while the entity holds copper, so the entity gets a new stack, and iron, not a source,
        // is kept.
        assertTrue(out.contains("2 thirdmod:copper_ingot, holds 2 minecraft:copper_ingot\nDropped 2 minecraft:iron_ingot, holds 2 minecraft:iron_ingot"));
        class_1799 source = stack("othermod:copper_ingot", 5), empty = stack("othermod:copper_ingot", 0);
        source.method_7980(new class_2487());
        source.method_7969().put("Damage", 3);
        // NBT is set before the entity exists, and the expected text shows it carries over to the
        // copper stack.
        class_1542 entity = new class_1542(null, 0, 0, 0, source, 0, 0, 0);
        assertEquals("5 minecraft:copper_ingot {Damage=3}", entity.method_6983().toString());
        entity.method_6979(stack("thirdmod:copper_ingot", 1));
        assertEquals("1 minecraft:copper_ingot", entity.method_6983().toString());
        // A count of 0 makes the stack empty, and the entity keeps that very object instead of
        // swapping it.
        entity.method_6979(empty);
        assertSame(empty, entity.method_6983());
    }

    @Test
    void rewritesItemIdsInNamedDataTypesOnly() {
        assertTrue(out.contains("quests {othermod:copper={\"reward\":{\"item\":\"othermod:copper_ingot\"}}}"));
        // An id with capitals and a space is not a valid identifier, so it is left as written.
        assertTrue(out.contains("{\"item\":\"Othermod:Copper Ore\"}"));
        assertTrue(out.contains("\"ingredients\":[{\"item\":\"minecraft:copper_ingot\"},"));
    }

    @Test
    void replacesItemTagElementsOnceAndKeepsReferences() {
        // Copper appears once in c:copper_ingots, the #c:ingots reference stays, and the optional
        // entry keeps its ? marker.
        assertTrue(out.contains("c:copper_ingots: [minecraft:copper_ingot, #c:ingots]\nItem tag c:ingots: [minecraft:iron_ingot, minecraft:copper_ingot?]\n"));
        // Block tags are loaded directly and othermod:oak_planks stays, so block tags are not
        // rewritten.
        assertEquals("othermod:oak_planks", new class_3503("tags/blocks").loadTags(new class_3300(Path.of("example/data"))).get(new class_2960("planks")).get(0).comp_324().toString());
    }

    @Test
    void hidesSourcesFromCreativeTabsAndJei() {
        String kept = "copper_ingot, 2 minecraft:iron_ingot]";
        // Both lists start and end with these two stacks, so neither tab keeps any source stack.
        assertTrue(out.contains("Creative tab: [2 minecraft:" + kept + ", search tab: [2 minecraft:" + kept));
        // JEI ingredients are count-1 stacks, and only the two target items remain.
        assertTrue(out.contains("JEI plugin oneitem:jei_plugin leaves [1 minecraft:copper_ingot, 1 minecraft:iron_ingot]"));
    }

    @Test
    void configScreenHoldsParentAndConfig() {
        // The parent's content is the text Main passes, followed by the config as compact JSON.
        assertTrue(out.contains("Config screen over title screen: {\"itemIdMap\":{\"minecraft:copper_ingot\":[\"othermod:copper_ingot\","));
    }
}
