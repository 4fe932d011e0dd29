/*
 * Handles the plugin's own command. With exactly one argument, a sender holding
 * "commandblocker.reload" who types "reload" gets the prefix re-read from message.yml; with any
 * other argument count an info panel is printed.
 */
package de.elviria.blockcommand.commands;

import de.elviria.blockcommand.main.Main;
import de.elviria.blockcommand.messageyml.FileManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class CMD_commandblocker implements CommandExecutor {

	/**
	 * Looked up once when the executor is built, and used only to show the version from the plugin
	 * description.
	 */
	private Main plugin = JavaPlugin.getPlugin(Main.class);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// A single argument that is not "reload", or sent without the permission, gets no reply at
		// all.
		if (args.length == 1) {
			if (sender.hasPermission("commandblocker.reload")) {
				if (args[0].equalsIgnoreCase("reload")) {
					// This re-reads message.yml from disk and rebuilds Main.prefix, so the reply
					// below already uses the new prefix.
					FileManager.reloadConfig();
					sender.sendMessage(Main.prefix + "§4The Messages was reloaded!");
				}
			}
		} else {
			sender.sendMessage("§8[]====[ §cCommandBlocker§8]====[]");
			sender.sendMessage("§cDevTeam §8● §cExampleTeam");
			sender.sendMessage("§cDev §8● §cExampleDev");
			sender.sendMessage("§cVersion §8● §c" + plugin.getDescription().getVersion());
			sender.sendMessage("§cLicense §8● §cPublic");
			sender.sendMessage("");
			sender.sendMessage("§cCommands§8:");
			sender.sendMessage("§8● §c/cb reload");
			sender.sendMessage("");
			sender.sendMessage("§8[]====[ §cCommandBlocker§8]====[]");
		}

		// Returning true in every case keeps the server from printing a usage message.
		return true;
	}

}
