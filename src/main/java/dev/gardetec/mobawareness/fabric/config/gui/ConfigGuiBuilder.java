/*
 * Builds the settings screen by reflecting over the fields declared in ModConfig and adding one
 * entry to a single category for each field that carries a ConfigField annotation and has a
 * supported type. The annotation's comment becomes the tooltip. Each entry's save consumer writes
 * the edited value back into the shared MobAwarenessMod.modConfig object through reflection. The
 * screen's saving runnable then passes that same object to the config loader. Fields whose value
 * or type matches no branch get no entry, and any error thrown while writing a value is swallowed,
 * leaving the old value in place.
 */
package dev.gardetec.mobawareness.fabric.config.gui;

import dev.gardetec.jconfiglib.ConfigField;
import dev.gardetec.mobawareness.MobAwarenessMod;
import dev.gardetec.mobawareness.config.ModConfig;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigGuiBuilder {
    public static class_437 buildConfigScreen(class_437 parent) {
        // This is the live shared instance, not a copy, so every save consumer below changes the
        // values the rest of the mod reads.
        ModConfig config = MobAwarenessMod.modConfig;

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("Mob Awareness Mod Config"));

        ConfigCategory category = builder.getOrCreateCategory(class_2561.method_43470("General"));

        // getDeclaredFields includes private fields but not inherited ones, and the JVM gives no
        // fixed order, so the entry order on screen is not guaranteed.
        for (Field field : ModConfig.class.getDeclaredFields()) {
            ConfigField configAnnotation = field.getAnnotation(ConfigField.class);
            if (configAnnotation == null) continue;

            // Needed for private fields. Without it, field.get throws IllegalAccessException,
            // which the catch below reports before skipping the field.
            field.setAccessible(true);

            try {
                // Field.get boxes primitive fields, so int or boolean fields match the instanceof
                // branches. A null value matches none of them, and only the List<String> fallback
                // at the end handles it.
                Object value = field.get(config);
                String name = field.getName();
                String desc = configAnnotation.comment();

                if (value instanceof Boolean boolValue) {
                    category.addEntry(builder.entryBuilder()
                            .startBooleanToggle(class_2561.method_43470(name), boolValue)
                            .setTooltip(class_2561.method_43470(desc))
                            .setSaveConsumer(newVal -> {
                                // Field.set unboxes the Boolean into a primitive field. Any
                                // failure is ignored, so the in-memory value silently stays as it
                                // was.
                                try { field.set(config, newVal); } catch (Exception ignored) {}
                            }).build());

                } else if (value instanceof Integer intValue) {
                    category.addEntry(builder.entryBuilder()
                            .startIntField(class_2561.method_43470(name), intValue)
                            .setTooltip(class_2561.method_43470(desc))
                            .setSaveConsumer(newVal -> {
                                try { field.set(config, newVal); } catch (Exception ignored) {}
                            }).build());

                } else if (value instanceof Double doubleValue) {
                    category.addEntry(builder.entryBuilder()
                            .startDoubleField(class_2561.method_43470(name), doubleValue)
                            .setTooltip(class_2561.method_43470(desc))
                            .setSaveConsumer(newVal -> {
                                try { field.set(config, newVal); } catch (Exception ignored) {}
                            }).build());

                } else if (value instanceof Float floatValue) {
                    category.addEntry(builder.entryBuilder()
                            .startFloatField(class_2561.method_43470(name), floatValue)
                            .setTooltip(class_2561.method_43470(desc))
                            .setSaveConsumer(newVal -> {
                                try { field.set(config, newVal); } catch (Exception ignored) {}
                            }).build());

                } else if (value instanceof String stringValue) {
                    category.addEntry(builder.entryBuilder()
                            .startStrField(class_2561.method_43470(name), stringValue)
                            .setTooltip(class_2561.method_43470(desc))
                            .setSaveConsumer(newVal -> {
                                try { field.set(config, newVal); } catch (Exception ignored) {}
                            }).build());

                } else if (value instanceof String[] stringArrayValue) {
                    // The array is shown as one string, so {"a","b"} appears as "a, b".
                    String currentValue = String.join(", ", stringArrayValue);
                    category.addEntry(builder.entryBuilder()
                            .startStrField(class_2561.method_43470(name), currentValue)
                            .setTooltip(class_2561.method_43470(desc + "\nComma-separated values"))
                            .setSaveConsumer(newVal -> {
                                try {
                                    // Splits on a comma followed by optional whitespace, so "a,
                                    // b,c" becomes ["a","b","c"]. Unlike the list branches, blank
                                    // pieces are not filtered, and an empty input gives a
                                    // one-element array holding an empty string.
                                    String[] newArray = newVal.split(",\\s*");
                                    field.set(config, newArray);
                                } catch (Exception ignored) {}
                            }).build());

                } else if (value instanceof List<?> listValue && !listValue.isEmpty() && listValue.get(0) instanceof String) {
                    @SuppressWarnings("unchecked")
                    List<String> stringList = (List<String>) value;
                    String currentValue = String.join(", ", stringList);
                    category.addEntry(builder.entryBuilder()
                            .startStrField(class_2561.method_43470(name), currentValue)
                            .setTooltip(class_2561.method_43470(desc + "\nComma-separated list"))
                            .setSaveConsumer(newVal -> {
                                try {
                                    // Blank pieces are dropped, so "a,, b" becomes ["a","b"].
                                    // Whitespace before a comma is kept, so "a ,b" yields "a " and
                                    // "b".
                                    List<String> newList = Arrays.stream(newVal.split(",\\s*"))
                                            .filter(s -> !s.trim().isEmpty())
                                            .collect(Collectors.toList());
                                    field.set(config, newList);
                                } catch (Exception ignored) {}
                            }).build());

                } else if (List.class.isAssignableFrom(field.getType()) && field.getGenericType() instanceof ParameterizedType paramType) {
                    // Only an exact String type argument qualifies. List<Integer> or a wildcard
                    // argument is skipped without any entry.
                    if (paramType.getActualTypeArguments()[0] == String.class) {
                        // fallback for null/empty list of strings
                        category.addEntry(builder.entryBuilder()
                                .startStrField(class_2561.method_43470(name), "")
                                .setTooltip(class_2561.method_43470(desc + "\nComma-separated list"))
                                .setSaveConsumer(newVal -> {
                                    try {
                                        List<String> newList = Arrays.stream(newVal.split(",\\s*"))
                                                .filter(s -> !s.trim().isEmpty())
                                                .collect(Collectors.toList());
                                        field.set(config, newList);
                                    } catch (Exception ignored) {}
                                }).build());
                    }
                }

            } catch (IllegalAccessException e) {
                // Only field.get can throw this checked exception here. The stack trace is
                // printed, that field is skipped, and the loop moves on to the next field.
                e.printStackTrace();
            }
        }

        // Persists the whole shared object after the save consumers have written their edits into
        // it.
        builder.setSavingRunnable(() -> MobAwarenessMod.configLoader.saveConfig(config));
        return builder.build();
    }
}
