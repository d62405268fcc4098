/*
 * Registers the star-data ResourceListener for resource reloads, then runs CommonClass.init, which
 * loads the config and passes it to StarRenderer.
 */
package mod.lwhrvw.astrocraftLite;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

public class AstrocraftLite implements ModInitializer {

    @Override
    public void onInitialize() {
        // The local subclass only adds the id that IdentifiableResourceReloadListener requires;
        // all reload handling is inherited from ResourceListener.
        class FabricResourceListener extends  ResourceListener implements IdentifiableResourceReloadListener {
            @Override
            public class_2960 getFabricId() {
                return Constants.ACLResourceLocation("resources");
            }
        }

        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new FabricResourceListener());

        CommonClass.init();
    }
}
