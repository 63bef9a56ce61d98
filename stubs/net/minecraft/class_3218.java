// Stand-in for Minecraft's ServerLevel: a level of a server, with its players.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    public final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> dimension, int loadedRadius) {
        super(dimension, loadedRadius);
        this.server = server;
        server.levels.put(dimension, this);
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        return entities.stream().filter(entity -> entity instanceof class_3222).map(entity -> (class_3222) entity).filter(predicate).toList();
    }
}
