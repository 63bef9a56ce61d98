// Example game for the stand-in host: a level, a player and monsters, player actions and ticks by day and night, then the config screen.
package host;

import dev.gardetec.mobawareness.MobAwarenessMod;
import dev.gardetec.mobawareness.sound.PlayerSoundTracker;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import com.terraformersmc.modmenu.api.ModMenuApi;
import host.loader.Launcher;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

public class ExampleGame {
    public static void main(String[] args) throws Exception {
        System.out.println("config read: baseRaidCooldownTicks = " + MobAwarenessMod.modConfig.getBaseRaidCooldownTicks());
        class_3218 level = new class_3218(new MinecraftServer(), class_1937.OVERWORLD, 64);
        for (int z = -2; z <= 2; z++) {
            level.setBlock(new class_2338(2, 0, z), class_2246.STONE);
            level.setBlock(new class_2338(2, 1, z), class_2246.STONE);
        }
        class_2338 torch = new class_2338(-48, 0, 30);
        level.setBlock(torch, class_2246.TORCH);
        class_2338 base = new class_2338(55, 0, -45);
        class_3222 player = new class_3222(level);
        player.setRespawnPosition(class_1937.OVERWORLD, base);

        class_1588 soundZombie = monster(class_1299.ZOMBIE, level, 10, 0);
        class_1588 lightZombie = monster(class_1299.ZOMBIE, level, -40, 30);
        class_1588 raidSkeleton = monster(class_1299.SKELETON, level, 40, -20);
        class_1588 enderman = monster(class_1299.ENDERMAN, level, 3, -3);

        player.gameMode.method_14266(new class_2338(2, 0, 0));
        heard(level, class_243.method_24953(new class_2338(2, 0, 0)));
        player.gameMode.method_14262(player, level, new class_1799(class_2246.STONE), class_1268.MAIN_HAND, new class_3965(new class_2338(2, 1, 1)));
        heard(level, class_243.method_24953(new class_2338(2, 1, 1)));
        player.startUsingItem(new class_1799(null, class_9334.field_50075));
        player.method_6040();
        heard(level, player.method_19538());
        player.setPos(0, 0, 2);
        player.method_5728(true);
        heard(level, player.method_19538());
        player.setPos(0, 0, -2);
        player.method_5623(-2.0, false, class_2246.AIR.defaultBlockState(), player.method_24515());
        player.method_5623(0.0, true, class_2246.STONE.defaultBlockState(), player.method_24515());
        heard(level, player.method_19538());
        player.method_7324(enderman);
        heard(level, enderman.method_19538());

        for (int i = 0; i < 200; i++) {
            level.tick();
        }
        System.out.println("after 200 ticks by day:");
        where("zombie that heard the sounds", soundZombie, enderman.method_19538());
        where("zombie that saw the torch", lightZombie, class_243.method_24953(torch));
        player.setPos(50, 0, -40);
        level.night = true;
        for (int i = 0; i < 200; i++) {
            level.tick();
        }
        System.out.println("after 200 ticks by night, the player at home:");
        where("skeleton that raided the player's base", raidSkeleton, class_243.method_24953(base));

        ModMenuApi modMenu = (ModMenuApi) Launcher.getEntrypoints("modmenu").get(0);
        ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(null);
        screen.entry("baseRaidCooldownTicks").setValue(1200);
        screen.save();
        Path file = Path.of("config", "mobawareness.properties").toAbsolutePath();
        System.out.println("config screen: " + screen.entries.size() + " entries; saved baseRaidCooldownTicks = 1200 to " + file);
        System.out.println("  " + Files.readAllLines(file).stream().filter(line -> line.startsWith("baseRaidCooldownTicks")).collect(Collectors.joining()));
    }

    private static class_1588 monster(class_1299<class_1588> type, class_3218 level, double x, double z) {
        class_1588 monster = new class_1588(type, level);
        monster.setPos(x, 0, z);
        String goals = monster.goalSelector().goals.stream()
                .map(entry -> entry.goal.getClass().getSimpleName() + " (priority " + entry.priority() + ")").collect(Collectors.joining(", "));
        System.out.println(class_7923.field_41177.method_10221(type) + " at " + monster.method_19538() + " got goals: " + (goals.isEmpty() ? "none" : goals));
        return monster;
    }

    private static void heard(class_3218 level, class_243 pos) {
        PlayerSoundTracker.get().getNearestSound(level, pos, 0.5, 0.5, null).ifPresent(hit ->
                System.out.println("sound recorded: " + hit.type() + " loudness " + hit.loudness() + " at " + hit.position()));
    }

    private static void where(String name, class_1588 monster, class_243 target) {
        System.out.printf("  %s is at %s, %.1f blocks from %s%n", name, monster.method_19538(), Math.sqrt(monster.method_5707(target)), target);
    }
}
