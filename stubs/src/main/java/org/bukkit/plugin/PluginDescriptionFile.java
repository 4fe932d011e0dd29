// Stand-in for the Bukkit API: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {

	public final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getName() {
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public List<String> getAuthors() {
		// Only the author key is read here, giving "null" when it is absent; Bukkit also reads
		// authors and gives an empty list.
		return Collections.singletonList(String.valueOf(yml.get("author")));
	}

}
