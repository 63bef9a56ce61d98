// Stand-in for Cloth Config's field builders: a name, a value and a save consumer; tooltips are not shown.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.class_2561;

public class FieldBuilder<T> {
    private final class_2561 name;
    private final T value;
    private Consumer<T> saveConsumer = value -> { };

    public FieldBuilder(class_2561 name, T value) {
        this.name = name;
        this.value = value;
    }

    public FieldBuilder<T> setTooltip(class_2561 tooltip) {
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return new AbstractConfigListEntry<>(name, value, saveConsumer);
    }
}
