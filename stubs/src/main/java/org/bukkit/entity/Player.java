// Stand-in for the Bukkit API: a player on the server stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public boolean op;
	public final Set<String> permissions = new HashSet<>();

	public Player(String name) {
		this.name = name;
	}

	public boolean isOp() {
		return op;
	}

	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

}
