// Stand-in for Cloth Config's GsonConfigSerializer.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.*;
import java.nio.file.*;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.FabricLoader;

public record GsonConfigSerializer<T extends ConfigData>(Config definition, Class<T> type) {
    public T deserialize() {
        Path file = FabricLoader.getConfigDir().resolve(definition.name() + ".json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(file)) return gson.fromJson(Files.readString(file), type);
            T config = type.getDeclaredConstructor().newInstance();
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(config));
            return config;
        } catch (Exception e) {
            // Wraps errors in IllegalStateException; the library throws its
            // SerializationException.
            throw new IllegalStateException(e);
        }
    }
}
