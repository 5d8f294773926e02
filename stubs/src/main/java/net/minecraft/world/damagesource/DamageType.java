// Stand-in for Minecraft 1.19.4's DamageType (not the real class).
package net.minecraft.world.damagesource;

public class DamageType {
}
