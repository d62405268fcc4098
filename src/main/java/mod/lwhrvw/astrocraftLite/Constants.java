/*
 * Shared mod id, logger and config, plus a helper that pairs MOD_ID with a path as a class_2960.
 */
package mod.lwhrvw.astrocraftLite;

import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "astrocraft_lite";
    public static final String MOD_NAME = "Astrocraft-Lite";

    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    /**
     * Loaded when Constants is first used; LOG is declared above, so it already exists if load
     * logs an error.
     */
    public static final Config CONFIG = Config.load("config/" + MOD_ID + ".json");

    public static class_2960 ACLResourceLocation(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
