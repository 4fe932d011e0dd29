/*
 * Plugin entry point. On enable it logs name, version and authors, registers the command executor
 * and the listener, then writes the message-file defaults and reads the prefix. Disabling only
 * logs.
 */
package de.elviria.blockcommand.main;

import de.elviria.blockcommand.commands.CMD_commandblocker;
import de.elviria.blockcommand.events.CMDBlocker;
import de.elviria.blockcommand.messageyml.FileManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set by FileManager.readConfig and prepended to the replies of both the command and the
     * listener; it stays null until readConfig has run.
     */
    public static String prefix;

    @Override
    public void onEnable() {
        System.out.println("[]=====[ Enabling CommandBlocker ]=====[]");
        System.out.println("Name: " + getDescription().getName());
        System.out.println("Version: " + getDescription().getVersion());
        System.out.println("Author: " + getDescription().getAuthors());
        System.out.println("[]=====================================[]");
        registerCommands();
        registerEvents();
        // Defaults are saved first so that the Prefix key already exists when readConfig reads it.
        FileManager.setStandardConfig();
        FileManager.readConfig();
    }

    @Override
    public void onDisable() {
        System.out.println("[]=====[ Disabling CommandBlocker ]=====[]");
        System.out.println("Name: " + getDescription().getName());
        System.out.println("Version: " + getDescription().getVersion());
        System.out.println("Author: " + getDescription().getAuthors());
        System.out.println("[]=====================================[]");
    }

    private void registerEvents() {
        getServer().getPluginManager().registerEvents(new CMDBlocker(), this);
    }

    private void registerCommands() {
        // The name must match a command declared in the plugin description for the lookup to find
        // it.
        getCommand("commandblocker").setExecutor(new CMD_commandblocker());
    }

}
