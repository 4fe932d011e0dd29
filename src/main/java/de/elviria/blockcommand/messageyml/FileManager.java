/*
 * Keeps message.yml, which holds the prefix and the no-permission text. Every access parses the
 * file again, so nothing is cached between calls. setStandardConfig fills in missing keys on
 * startup, and readConfig turns the stored prefix into Main.prefix.
 */
package de.elviria.blockcommand.messageyml;

import de.elviria.blockcommand.main.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

    public static File getConfigFile() {
        // The path is relative to the server's working directory.
        return new File("plugins/CommandBlocker", "message.yml");
    }

    public static FileConfiguration getConfigFileConfiguration() {
        // A fresh parse on each call is why edits to NoPerm take effect at the next blocked
        // command without a reload.
        return YamlConfiguration.loadConfiguration(getConfigFile());
    }

    public static void setStandardConfig() {

        FileConfiguration cfg = getConfigFileConfiguration();
        FileConfigurationOptions cfgOptions = cfg.options();
        cfgOptions.header("\r\n" +
                "CommandBlocker by ExampleTeam - ExampleDev\r\n" +
                "Your Developer Team\r\n " );

        // With this set, save writes the defaults for absent keys and keeps values already in the
        // file.
        cfgOptions.copyDefaults(true);

        
        // Default prefix and the message shown when a blocked command is used.
        cfg.addDefault("Prefix", "&7[&cCommandBlocker&7] ");
        cfg.addDefault("NoPerm", "&cYou dont have Permissions, to use this Command.");

        try {
            // A failed save is only printed and startup goes on.
            cfg.save(getConfigFile());
        } catch (IOException e) { e.printStackTrace(); }
    }
    
    public static void readConfig() {
        FileConfiguration cfg = getConfigFileConfiguration();
        // Example: "&7[&cCommandBlocker&7] " becomes "§7[§cCommandBlocker§7] " plus " §r", so
        // messages start after two spaces with formatting reset.
        Main.prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("Prefix")) + " §r";

    }

    /**
     * Only the prefix is refreshed here.
     */
    public static void reloadConfig() {

        readConfig();

    }

}
