// Replacement for a Cloth Config entry and its builder.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;
import net.minecraft.class_2561;

public class AbstractConfigListEntry<T> {
    public final class_2561 title;
    private final UnaryOperator<T> bounds;
    private T value;
    private Consumer<T> saveConsumer = value -> {};

    AbstractConfigListEntry(class_2561 title, T value, UnaryOperator<T> bounds) {
        this.title = title;
        this.bounds = bounds;
        setValue(value);
    }

    // No reset button here
    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return this;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = bounds.apply(value);
    }

    void save() {
        saveConsumer.accept(value);
    }
}
