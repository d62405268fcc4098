// Replacement for Cloth Config's ConfigBuilder and its screen.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final ConfigScreen screen = new ConfigScreen();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    // Nothing is shown here: parent and title are not kept
    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        return this;
    }

    // Categories are not told apart
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return new ConfigCategory(screen.entries);
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        screen.savingRunnable = savingRunnable;
        return this;
    }

    public class_437 build() {
        return screen;
    }

    public static class ConfigScreen extends class_437 {
        public final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
        private Runnable savingRunnable = () -> {};

        public void saveAll() {
            entries.forEach(entry -> entry.save());
            savingRunnable.run();
        }
    }
}
