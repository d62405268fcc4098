/*
 * Wraps three calls the level renderer makes while building the star mesh and drawing the sky, so
 * that the star mesh, shader and brightness come from StarRenderer unless
 * StarRenderer.shouldRenderVanilla() is true. Each wrapper checks that flag on every call and
 * falls back to the original operation when it is set. At the start of each sky render, the
 * shadowed method_3293 is invoked whenever StarRenderer reports that a redraw is needed.
 */
package mod.lwhrvw.astrocraftLite.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import mod.lwhrvw.astrocraftLite.StarRenderer;

import net.minecraft.class_289;
import net.minecraft.class_4184;
import net.minecraft.class_5944;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_9801;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks star rendering in the level renderer.
 * Most of star rendering occurs in StarRenderer.
 */
@Mixin(class_761.class)
public abstract class MixinLevelRenderer {
    /**
     * Shadowed so redrawStarsIfNeeded can call this method of the target class directly.
     */
    @Shadow
    protected abstract void method_3293();

    /**
     * Wraps the drawStars call inside createStars, so whichever mesh this returns is the one that
     * createStars gets.
     */
    @WrapOperation(method = "createStars", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/LevelRenderer;drawStars(Lcom/mojang/blaze3d/vertex/Tesselator;)Lcom/mojang/blaze3d/vertex/MeshData;"))
    private class_9801 drawStars(final class_761 instance, final class_289 tesselator,
                               final Operation<class_9801> drawStarsOperation) {
        if (StarRenderer.shouldRenderVanilla()) return drawStarsOperation.call(instance, tesselator);
        return StarRenderer.drawStars(tesselator); // Replace the vanilla star mesh with our own
    }

    @WrapOperation(method = "renderSky", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/GameRenderer;getPositionShader()Lnet/minecraft/client/renderer/ShaderInstance;"))
    private class_5944 modifyStarShader(final Operation<class_5944> getShaderOperation) {
        if (StarRenderer.shouldRenderVanilla()) return getShaderOperation.call();
        return StarRenderer.getStarShader(); // Use the star renderer's own shader
    }

    @WrapOperation(method = "renderSky", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/ClientLevel;getStarBrightness(F)F"))
    private float modifyStarBrightness(final class_638 instance, final float partialTick,
                                       final Operation<Float> getStarBrightnessOperation) {
        // The vanilla brightness is still fetched, so its fade over time carries through. For
        // example, a vanilla value of 0.5 with a StarRenderer brightness of 0.8 gives 0.5 × 2 ×
        // 0.8 = 0.8.
        if (StarRenderer.shouldRenderVanilla()) return getStarBrightnessOperation.call(instance, partialTick);
        // Double the vanilla star brightness, scaled by the star renderer's brightness
        return getStarBrightnessOperation.call(instance, partialTick) * 2.0F * StarRenderer.getStarBrightness();
    }

    /**
     * Injected at HEAD, so any rebuild finishes before the rest of renderSky runs in this frame.
     */
    @Inject(at = @At("HEAD"), method = "renderSky")
    private void redrawStarsIfNeeded(final Matrix4f pFrustumMatrix, final Matrix4f pProjectionMatrix,
                                     final float pPartialTick, final class_4184 pCamera, final boolean pIsFoggy,
                                     final Runnable pSkyFogSetup, final CallbackInfo ci) {
        if (StarRenderer.isStarRedrawNeeded()) method_3293();
    }
}
