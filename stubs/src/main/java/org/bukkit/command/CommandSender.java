// Stand-in for the Bukkit API: who types a command; the server console unless a Player.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	public final List<String> received = new ArrayList<>();
	protected String name;

	public void sendMessage(String message) {
		received.add(message);
		System.out.println(name == null ? message : "[to " + name + "] " + message);
	}

	public boolean hasPermission(String node) {
		return true;
	}

}
