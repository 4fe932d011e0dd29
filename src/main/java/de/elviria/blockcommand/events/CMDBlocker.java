package de.elviria.blockcommand.events;

import de.elviria.blockcommand.main.Main;
import de.elviria.blockcommand.messageyml.FileManager;

import java.util.Locale;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Four handlers listen to the same event. Each only changes cancellation when the command's name
 * is one of its own.
 */
public class CMDBlocker implements Listener {


    /**
     * @param e
     * This is used to prevent the "/plugins" / "/pl" Command.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPluginCommand (PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String cmd = e.getMessage().split(" ")[0].toLowerCase(Locale.ROOT);
        // This compares the command's name, in lower case and without its arguments.
        if (cmd.equals("/pl") | cmd.equals("/plugins") | cmd.equals("/bukkit:pl") | cmd.equals("/bukkit:plugins")){
            // Bypass permission or operator status lets the command through. A cancellation made
            // earlier by another listener stays, as cancelled events are ignored.
            if (p.hasPermission("commandblocker.bypass") | p.isOp()){
                e.setCancelled(false);
            } else {
                e.setCancelled(true);
                // The message file is loaded from disk on every blocked command, so edits to
                // NoPerm apply without a reload.
                String msg = FileManager.getConfigFileConfiguration().getString("NoPerm");
                p.sendMessage(Main.prefix + ChatColor.translateAlternateColorCodes('&', msg));
            }
        }
    }

    /**
     * @param e
     * This is to prevent the "/help" / "/?" Command.
     */
    @EventHandler(ignoreCancelled = true)
    public void onHelpCommand (PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String cmd = e.getMessage().split(" ")[0].toLowerCase(Locale.ROOT);
        // The same test, on the help names.
        if (cmd.equals("/help") | cmd.equals("/?") | cmd.equals("/bukkit:help") | cmd.equals("/bukkit:?")){
            if (p.hasPermission("commandblocker.bypass") | p.isOp()){
                e.setCancelled(false);
            } else {
                e.setCancelled(true);
                String msg = FileManager.getConfigFileConfiguration().getString("NoPerm");
                p.sendMessage(Main.prefix + ChatColor.translateAlternateColorCodes('&', msg));
            }
        }
    }

    /**
     * @param e
     * This is to prevent the "/ver" Command.
     */
    @EventHandler(ignoreCancelled = true)
    public void onVerCommand (PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String cmd = e.getMessage().split(" ")[0].toLowerCase(Locale.ROOT);
        // The same test, on the version names.
        if (cmd.equals("/ver") | cmd.equals("/version") | cmd.equals("/bukkit:ver") | cmd.equals("/bukkit:version")){
            if (p.hasPermission("commandblocker.bypass") | p.isOp()){
                e.setCancelled(false);
            } else {
                e.setCancelled(true);
                String msg = FileManager.getConfigFileConfiguration().getString("NoPerm");
                p.sendMessage(Main.prefix + ChatColor.translateAlternateColorCodes('&', msg));
            }
        }
    }

    /**
     * @param e
     * This is to prevent the (bukkit:)/reload and /rl Command
     */
    @EventHandler(ignoreCancelled = true)
    public void onReloadCommand (PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String cmd = e.getMessage().split(" ")[0].toLowerCase(Locale.ROOT);
        // The same test, on the reload names.
        if (cmd.equals("/reload") | cmd.equals("/rl") | cmd.equals("/bukkit:reload") | cmd.equals("/bukkit:rl")){
            if (p.hasPermission("commandblocker.bypass") | p.isOp()){
                e.setCancelled(false);
            } else {
                e.setCancelled(true);
                String msg = FileManager.getConfigFileConfiguration().getString("NoPerm");
                p.sendMessage(Main.prefix + ChatColor.translateAlternateColorCodes('&', msg));
            }
        }
    }

}
