// Stand-in for Fabric Loader: applies the mod's mixins, runs its entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.*;
import mezz.jei.Jei;
import mezz.jei.api.IModPlugin;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;

public final class FabricLoader {
    private static Path gameDir;

    public static Path getConfigDir() { return gameDir.resolve("config"); }

    public static void launch(Path gameDir) throws Exception {
        FabricLoader.gameDir = gameDir;
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        MixinBootstrap.init();
        // Each mixins entry is read as a string; Fabric also accepts objects with config and
        // environment.
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinService.phases.accept(Phase.DEFAULT);
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return name.startsWith("net/minecraft/") ? MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
            }
        });
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        create(entrypoints, "main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        // Client entrypoints always run here; Fabric runs them only on the client.
        create(entrypoints, "client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Jei.start(create(entrypoints, "jei_mod_plugin", IModPlugin.class));
    }

    private static <T> List<T> create(JsonObject entrypoints, String key, Class<T> type) throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        for (JsonElement name : entrypoints.getAsJsonArray(key)) created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
        return created;
    }
}
