// Stand-in for Minecraft 1.19.4's Component (not the real class): plain text only.
package net.minecraft.network.chat;

public class Component {
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component m_237113_(String text) {
		return new Component(text);
	}

	@Override
	public String toString() {
		return text;
	}
}
