/*
 * Gives Mod Menu a config screen factory that builds a new FabricConfigMenu over Constants.CONFIG
 * each time it is called.
 */
package mod.lwhrvw.astrocraftLite;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import mod.lwhrvw.astrocraftLite.platform.Services;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        if (Services.PLATFORM.isModLoaded("cloth-config")) {
            return parent -> new FabricConfigMenu(Constants.CONFIG).getConfigMenu(parent);
        }
        // Without cloth-config no factory is returned.
        return null;
    }
}
