// Stand-in for Cloth Config's ConfigEntryBuilder: starts a field of each type.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;

import net.minecraft.class_2561;

/**
 * Unlike Cloth Config's typed builders, these have no min, max or default setters.
 */
public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>(name, value);
    }

    public FieldBuilder<Integer> startIntField(class_2561 name, int value) {
        return new FieldBuilder<>(name, value);
    }

    public FieldBuilder<Double> startDoubleField(class_2561 name, double value) {
        return new FieldBuilder<>(name, value);
    }

    public FieldBuilder<Float> startFloatField(class_2561 name, float value) {
        return new FieldBuilder<>(name, value);
    }

    public FieldBuilder<String> startStrField(class_2561 name, String value) {
        return new FieldBuilder<>(name, value);
    }
}
