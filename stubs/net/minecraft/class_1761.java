// Stand-in for Minecraft's ItemGroup.
package net.minecraft;

public record class_1761(String name) {
}
