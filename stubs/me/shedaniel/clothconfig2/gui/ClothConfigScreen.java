// Stand-in for Cloth Config's config screen: keeps its entries; Save runs each entry's save consumer, then the saving runnable.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final List<AbstractConfigListEntry<?>> entries;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_2561 title, class_437 parent, List<AbstractConfigListEntry<?>> entries, Runnable savingRunnable) {
        super(title, parent);
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    @SuppressWarnings("unchecked")
    public <T> AbstractConfigListEntry<T> entry(String name) {
        return (AbstractConfigListEntry<T>) entries.stream().filter(entry -> entry.getFieldName().text().equals(name)).findFirst().orElseThrow();
    }

    public void save() {
        entries.forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
    }
}
