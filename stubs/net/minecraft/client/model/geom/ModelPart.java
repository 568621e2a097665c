// Stand-in (README)
package net.minecraft.client.model.geom;

/**
 * Holds only its layer; Minecraft's ModelPart holds cubes and child parts.
 */
public record ModelPart(ModelLayerLocation layer) {
}
