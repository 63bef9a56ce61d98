// Stand-in for Fabric Loader: reads fabric.mod.json, weaves the mod's mixins into classes as they load, calls the entrypoints, starts the game.
package host.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;

public final class Launcher {
    public static final String EXAMPLE_GAME = "host.ExampleGame";
    private static final Map<String, List<Object>> ENTRYPOINTS = new HashMap<>();
    static IMixinTransformerFactory transformerFactory;
    private static IMixinTransformer transformer;

    private Launcher() {
    }

    public static List<Object> getEntrypoints(String key) {
        return ENTRYPOINTS.getOrDefault(key, List.of());
    }

    public static void main(String[] args) throws Throwable {
        JsonObject mod;
        try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (transformer == null) {
            MixinBootstrap.init();
            // Each entry must be a plain string. Fabric Loader also accepts objects with config
            // and environment keys, which getAsString fails on here.
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            transformer = transformerFactory.createTransformer();
        }
        ClassLoader loader = new GameClassLoader();
        try {
            ENTRYPOINTS.clear();
            for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet()) {
                List<Object> instances = new ArrayList<>();
                for (JsonElement name : entry.getValue().getAsJsonArray()) {
                    // Each name must be a class with a public no-argument constructor. Fabric also
                    // accepts Class::member references, which loadClass cannot resolve here.
                    instances.add(loader.loadClass(name.getAsString()).getConstructor().newInstance());
                }
                ENTRYPOINTS.put(entry.getKey(), instances);
            }
            for (Object initializer : getEntrypoints("main")) {
                // Only main entrypoints run here, while Fabric Loader also runs client or server
                // ones for the environment.
                initializer.getClass().getMethod("onInitialize").invoke(initializer);
            }
            String game = args.length > 0 ? args[0] : EXAMPLE_GAME;
            String[] gameArgs = args.length > 0 ? Arrays.copyOfRange(args, 1, args.length) : args;
            loader.loadClass(game).getMethod("main", String[].class).invoke(null, (Object) gameArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static final class GameClassLoader extends ClassLoader {
        GameClassLoader() {
            super(getPlatformClassLoader());
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            if (name.startsWith(Launcher.class.getPackageName() + ".") || name.startsWith("org.spongepowered.")) {
                return getSystemClassLoader().loadClass(name);
            }
            try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
