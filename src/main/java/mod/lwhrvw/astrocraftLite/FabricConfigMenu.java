/*
 * Builds a cloth-config screen for editing a Config, with one toggle or slider per option, each
 * starting from the object's current value and defaulting to the Config field default. The save
 * consumers write the edits straight into the object, and the saving runnable then writes the file
 * and refreshes StarRenderer. Each call builds a fresh screen.
 */
package mod.lwhrvw.astrocraftLite;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class FabricConfigMenu {
    private final Config config;

    public FabricConfigMenu(Config config) {
        this.config = config;
    }

    public class_437 getConfigMenu(class_437 parent) {

        ConfigBuilder configBuilder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("text.config.astrocraft_lite.title"));

        ConfigCategory general = configBuilder.getOrCreateCategory(class_2561.method_43473());

        ConfigEntryBuilder entryBuilder = configBuilder.entryBuilder();

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.astrocraft_lite.option.enableMod"), this.config.enableMod)
                .setDefaultValue(true)
                .setSaveConsumer(val -> this.config.enableMod = val)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43471("text.config.astrocraft_lite.option.enableColor"), this.config.enableColor)
                .setDefaultValue(true)
                .setSaveConsumer(val -> this.config.enableColor = val)
                .build());

        // The 0-100 range matches the percent scale that getRenderSettings divides by 100.
        general.addEntry(entryBuilder.startIntSlider(class_2561.method_43471("text.config.astrocraft_lite.option.starBrightness"), this.config.starBrightness, 0, 100)
                .setDefaultValue(50)
                .setSaveConsumer(val -> this.config.starBrightness = val)
                .build());

        // Render settings are read from Constants.CONFIG, not this.config, so the renderer sees
        // the edits only when both are the same object, as in ModMenuIntegration.
        configBuilder.setSavingRunnable(() -> {
            this.config.save();
            StarRenderer.setSettings(Constants.CONFIG.getRenderSettings());
        });

        return configBuilder.build();
    }
}
