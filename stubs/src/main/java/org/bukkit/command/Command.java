// Stand-in for the Bukkit API: a command that a plug-in declares in its plugin.yml.
package org.bukkit.command;

import java.util.List;

public class Command {

	public final String name;
	public final List<String> aliases;
	public CommandExecutor executor;

	public Command(String name, List<String> aliases) {
		this.name = name;
		this.aliases = aliases;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

}
