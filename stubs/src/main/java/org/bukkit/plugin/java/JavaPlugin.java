// Stand-in for the Bukkit API: the base class of a plug-in, set up by the server stand-in.
package org.bukkit.plugin.java;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();
	private final List<Command> commands = new ArrayList<>();
	private Server server;
	private PluginDescriptionFile description;

	public void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
		Map<String, Map<String, Object>> declared = (Map) description.yml.get("commands");
		declared.forEach((name, command) -> commands.add(new Command(name,
				(List<String>) command.getOrDefault("aliases", Collections.emptyList()))));
		PLUGINS.put(getClass(), this);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> pluginClass) {
		// Gives null for a class that was never initialised, unlike Bukkit, which throws instead.
		return pluginClass.cast(PLUGINS.get(pluginClass));
	}

	public Command getCommand(String label) {
		for (Command command : commands) {
			if (command.name.equalsIgnoreCase(label) || command.aliases.stream().anyMatch(label::equalsIgnoreCase)) {
				return command;
			}
		}
		return null;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

}
