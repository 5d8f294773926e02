// Stand-in for Minecraft 1.19.4's TagKey (not the real class): members are read from data/<ns>/tags/<folder>/<name>.json, "#" entries included.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import standin.Host;

public class TagKey<T> {
	private static final Pattern ENTRY = Pattern.compile("\"([^\"]+)\"");
	private final String folder;
	private final ResourceLocation location;

	TagKey(String folder, ResourceLocation location) {
		this.folder = folder;
		this.location = location;
	}

	/**
	 * The tag file is read again on each check here, while Minecraft's TagKey holds only a
	 * registry and id, and loaded tags hold the members.
	 */
	public boolean contains(ResourceLocation id) {
		return id != null && entries(location).contains(id.toString());
	}

	private Set<String> entries(ResourceLocation tag) {
		Set<String> entries = new HashSet<>();
		String json = Host.resource("data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json");
		if (json == null)
			return entries;
		Matcher m = ENTRY.matcher(json.substring(json.indexOf('[', json.indexOf("\"values\"")), json.lastIndexOf(']')));
		while (m.find())
			if (m.group(1).startsWith("#"))
				entries.addAll(entries(new ResourceLocation(m.group(1).substring(1))));
			else
				entries.add(new ResourceLocation(m.group(1)).toString());
		return entries;
	}
}
