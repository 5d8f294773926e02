// Stand-in for Minecraft 1.19.4's EntityRenderer (not the real class): nothing is rendered here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
}
