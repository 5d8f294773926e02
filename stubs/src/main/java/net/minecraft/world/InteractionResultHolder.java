// Stand-in for Minecraft 1.19.4's InteractionResultHolder (not the real class).
package net.minecraft.world;

public class InteractionResultHolder<T> {
	/**
	 * Holds no object here, while Minecraft keeps it for getObject.
	 */
	private final InteractionResult result;

	private InteractionResultHolder(InteractionResult result) {
		this.result = result;
	}

	public static <T> InteractionResultHolder<T> m_19090_(T object) {
		return new InteractionResultHolder<>(InteractionResult.SUCCESS);
	}

	public static <T> InteractionResultHolder<T> m_19098_(T object) {
		return new InteractionResultHolder<>(InteractionResult.PASS);
	}

	@Override
	public String toString() {
		return result.toString();
	}
}
