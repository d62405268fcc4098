/*
 * Startup step: saves the config, then sends its render settings to StarRenderer.
 */
package mod.lwhrvw.astrocraftLite;

public class CommonClass {

    public static void init() {
        Constants.CONFIG.save();
        StarRenderer.setSettings(Constants.CONFIG.getRenderSettings());
    }
}
