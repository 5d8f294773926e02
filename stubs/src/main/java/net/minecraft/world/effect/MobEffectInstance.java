// Stand-in for Minecraft 1.19.4's MobEffectInstance (not the real class): no effects are modelled.
package net.minecraft.world.effect;

public class MobEffectInstance {
}
