// Stand-in for Cloth Config's config entry: the value shown, which Save hands to the save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    private final class_2561 fieldName;
    private final Consumer<T> saveConsumer;
    private T value;

    public AbstractConfigListEntry(class_2561 fieldName, T value, Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.saveConsumer = saveConsumer;
    }

    public class_2561 getFieldName() {
        return fieldName;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void save() {
        saveConsumer.accept(value);
    }
}
