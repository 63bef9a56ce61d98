// Stand-in for Minecraft's ServerPlayer: its level, server, game mode and respawn point.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3225 gameMode = new class_3225(this);
    private class_5321<class_1937> respawnDimension = class_1937.OVERWORLD;
    private class_2338 respawnPosition;

    public class_3222(class_3218 level) {
        super(class_1299.PLAYER, level);
        this.field_13995 = level.server;
    }

    public void setRespawnPosition(class_5321<class_1937> dimension, class_2338 pos) {
        respawnDimension = dimension;
        respawnPosition = pos;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public class_5321<class_1937> method_26281() {
        return respawnDimension;
    }

    public class_2338 method_26280() {
        return respawnPosition;
    }
}
