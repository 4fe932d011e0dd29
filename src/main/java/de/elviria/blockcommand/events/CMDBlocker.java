package de.elviria.blockcommand.events;

import de.elviria.blockcommand.main.Main;
import de.elviria.blockcommand.messageyml.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Four handlers listen to the same event. Each only changes cancellation when its own substrings
 * match, so a message matching several patterns is handled by each of them.
 */
public class CMDBlocker implements Listener {


    /**
     * @param e
     * This is used to prevent the "/plugins" / "/pl" Command.
     */
    @EventHandler
    public void onPluginCommand (PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String cmd = e.getMessage();
        // This is a case-sensitive substring test on the whole message, arguments included.
        if (cmd.contains("/pl") | cmd.contains("/plugins") | cmd.contains("/bukkit:pl") | cmd.contains("/bukkit:plugins")){
            // Bypass permission or operator status lets the command through. Setting false also
            // clears a cancellation made earlier by another listener.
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
    @EventHandler
    public void onHelpCommand (PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String cmd = e.getMessage();
        // The same substring test, on the help patterns.
        if (cmd.contains("/help") | cmd.contains("/?") | cmd.contains("/bukkit:help") | cmd.contains("/bukkit:?")){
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
    @EventHandler
    public void onVerCommand (PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String cmd = e.getMessage();
        // The same substring test, on the version patterns.
        if (cmd.contains("/ver") | cmd.contains("/bukkit:ver")){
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
    @EventHandler
    public void onReloadCommand (PlayerCommandPreprocessEvent e){
        Player p = e.getPlayer();
        String cmd = e.getMessage();
        // The same substring test, on the reload patterns.
        if (cmd.contains("/reload") | cmd.contains("/rl") | cmd.contains("/bukkit:reload") | cmd.contains("/bukkit:rl")){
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
