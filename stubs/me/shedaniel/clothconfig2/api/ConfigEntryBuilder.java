// Replacement for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public AbstractConfigListEntry<Boolean> startBooleanToggle(class_2561 title, boolean value) {
        return new AbstractConfigListEntry<>(title, value, toggled -> toggled);
    }

    public AbstractConfigListEntry<Integer> startIntSlider(class_2561 title, int value, int min, int max) {
        return new AbstractConfigListEntry<>(title, value, slid -> Math.clamp(slid, min, max));
    }
}
