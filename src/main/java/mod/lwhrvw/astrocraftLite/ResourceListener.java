/*
 * Handles the mod's JSON resources on each reload and passes the parsed stars to StarRenderer. The
 * superclass is given a Gson and the mod id, and apply receives a map of class_2960 keys to JSON.
 * Only the stars entry is parsed, as a map of names to Star, and the names are dropped.
 */
package mod.lwhrvw.astrocraftLite;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;

import org.jetbrains.annotations.NotNull;

public class ResourceListener extends class_4309 {

    public ResourceListener() {
        super(new Gson(), Constants.MOD_ID);
    }

    protected void apply(@NotNull Map<class_2960, JsonElement> jsons, @NotNull class_3300 resourceManager, @NotNull class_3695 profilerFiller) {
        for (class_2960 key : jsons.keySet()) {
            // Other keys are ignored; with no stars key nothing is uploaded and the earlier star
            // data stays.
            if (!key.equals(Constants.ACLResourceLocation("stars"))) continue;

            DataResult<Map<String, Star>> result = Codec.unboundedMap(Codec.STRING, Star.CODEC).parse(JsonOps.INSTANCE, jsons.get(key));
            // getOrThrow throws on a malformed file before the upload, so StarRenderer keeps its
            // old stars.
            StarRenderer.uploadStarData(result.getOrThrow().values());
        }
    }

    @Override
    protected void method_18788(@NotNull Map<class_2960, JsonElement> jsons, @NotNull class_3300 resourceManager, @NotNull class_3695 profilerFiller) {
        apply(jsons, resourceManager, profilerFiller);
    }
}
