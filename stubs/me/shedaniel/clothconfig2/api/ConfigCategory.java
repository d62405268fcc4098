// Replacement for Cloth Config's ConfigCategory.
package me.shedaniel.clothconfig2.api;

import java.util.List;

public record ConfigCategory(List<AbstractConfigListEntry<?>> entries) {
    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
