/*
 * Cancels item drops for players who hold the AntiDrop.NoDrop permission, optionally telling them
 * why. On enable it registers itself as the event listener, writes the config defaults and caches
 * the color-translated messages in static fields. The AntiDrop and AD commands run identical
 * branches: a sender with AntiDrop.Commands can run "SendMessage true|false" to store the flag in
 * the config and save it. The drop handler rereads that flag from the config on every drop, so a
 * change made by the command applies to the next drop.
 */
package admain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class admain extends JavaPlugin implements Listener {

	/**
	 * Overwritten from the config on every drop, so outside a drop its value only feeds the
	 * command's config writes.
	 */
	static boolean SendMessage;
	static String AntiDropMessage;
	static String prefix;
	static String wrongCmd;
	static String Message;
	static String noPerm;
	
    @Override
    public void onEnable() {
    System.out.println("[AntiDrop] Succesfully loading");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Fills the cached strings that onDrop and onCommand concatenate; until this runs they are
		// null.
		onStart();
    }
    @Override
    public void onDisable() {
    	System.out.println("[AntiDrop] Succesfully stopping");
    }
    public void onStart(){
    	this.getConfig().addDefault("AntiDrop.SendMessage", true);
		this.getConfig().addDefault("AntiDrop.prefix", "&7[&4AntiDrop&7] ");
		this.getConfig().addDefault("AntiDrop.AntiDropMessage", "&cYou can not drop!");
		this.getConfig().addDefault("AntiDrop.WrongCommand", "&cThe command is: &a/AD SendMessage <true/false>");
		this.getConfig().addDefault("AntiDrop.EditSendMessage", "&aSendMessage was set to &6%boolean%");
		this.getConfig().addDefault("AntiDrop.NoPermission", "&cYou don't have permission to execute this command.");
		// copyDefaults(true) adds only missing keys, so saveConfig persists the defaults without
		// overwriting values already in the file.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		//readConfig
		prefix = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("AntiDrop.prefix"));
		AntiDropMessage = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("AntiDrop.AntiDropMessage"));
		wrongCmd = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("AntiDrop.WrongCommand"));
		Message = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("AntiDrop.EditSendMessage"));
		noPerm = ChatColor.translateAlternateColorCodes('&',
				getConfig().getString("AntiDrop.NoPermission"));
    }
    /**
     * With no args the help is shown. With one arg wrongCmd is sent, returning true only when the
     * arg is SendMessage. With two args, "SendMessage" plus true or false (case-insensitive) sets
     * and saves the flag. Any other input, or a missing permission, ends at the final return
     * false.
     */
    public boolean onCommand(CommandSender p, Command cmd, String label, String[] args){
		if (cmd.getName().equalsIgnoreCase("AntiDrop")) {
			if (p.hasPermission("AntiDrop.Commands")){
				if (args.length == 0) {
					p.sendMessage("§7=============[ §4AntiDrop §7]=============");
					p.sendMessage("§a/AD SendMessage true/false");
					p.sendMessage("   §7» §6Switch the message on or off");
					return true;
				}
				if (args.length == 1){
					if (args[0].equalsIgnoreCase("SendMessage")==true) {
						p.sendMessage(prefix + wrongCmd);
						return true;
					} else {
						p.sendMessage(prefix + wrongCmd);
						return false;
					}
				}
				if (args.length == 2){
					if (args[0].equalsIgnoreCase("SendMessage")==true){
						if (args[1].equalsIgnoreCase("true")==true) {
							SendMessage = true;
							// The config is saved to disk here, and onDrop reads the flag from the
							// config, so the new value takes effect on the next drop.
							this.getConfig().set("AntiDrop.SendMessage", this.SendMessage);
							saveConfig();
							// With the default template, "/AD SendMessage true" yields
							// "SendMessage was set to true"; a template without %boolean% is sent
							// unchanged.
							if (Message.contains("%boolean%")==true){
								p.sendMessage(prefix + Message.replace("%boolean%", "true"));
								return true;
							} else {
								p.sendMessage(prefix + Message);
								return true;
							}
						} else {
							if (args[1].equalsIgnoreCase("false")) {
								SendMessage = false;
								this.getConfig().set("AntiDrop.SendMessage", this.SendMessage);
								saveConfig();
								if (Message.contains("%boolean%")==true){
									p.sendMessage(prefix + Message.replace("%boolean%", "false"));
									return true;
								} else {
									p.sendMessage(prefix + Message);
									return true;
								}
							} else {
								p.sendMessage(prefix + wrongCmd);
							}
						}
					} else {
						p.sendMessage(prefix + wrongCmd);
					}
				} else {
					p.sendMessage(prefix + wrongCmd);
				}
			}else {
				p.sendMessage(prefix + noPerm);
			}
		}if (cmd.getName().equalsIgnoreCase("AD")) {
			if (p.hasPermission("AntiDrop.Commands")){
				if (args.length == 0) {
					p.sendMessage("§7=============[ §4AntiDrop §7]=============");
					p.sendMessage("§a/AD SendMessage true/false");
					p.sendMessage("   §7» §6Switch the message on or off");
					return true;
				}
				if (args.length == 1){
					if (args[0].equalsIgnoreCase("SendMessage")==true) {
						p.sendMessage(prefix + wrongCmd);
						return true;
					} else {
						p.sendMessage(prefix + wrongCmd);
						return false;
					}
				}
				if (args.length == 2){
					if (args[0].equalsIgnoreCase("SendMessage")==true){
						if (args[1].equalsIgnoreCase("true")==true) {
							SendMessage = true;
							this.getConfig().set("AntiDrop.SendMessage", this.SendMessage);
							saveConfig();
							if (Message.contains("%boolean%")==true){
								p.sendMessage(prefix + Message.replace("%boolean%", "true"));
								return true;
							} else {
								p.sendMessage(prefix + Message);
								return true;
							}
						} else {
							if (args[1].equalsIgnoreCase("false")) {
								SendMessage = false;
								this.getConfig().set("AntiDrop.SendMessage", this.SendMessage);
								saveConfig();
								if (Message.contains("%boolean%")==true){
									p.sendMessage(prefix + Message.replace("%boolean%", "false"));
									return true;
								} else {
									p.sendMessage(prefix + Message);
									return true;
								}
							} else {
								p.sendMessage(prefix + wrongCmd);
							}
						}
					} else {
						p.sendMessage(prefix + wrongCmd);
					}
				} else {
					p.sendMessage(prefix + wrongCmd);
				}
			}else {
				p.sendMessage(prefix + noPerm);
			}
		}
		// Reached after wrong arguments or a permission refusal, where the reply has already been
		// sent.
		return false;
	}
    @EventHandler
    public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		// Players without the permission drop items normally.
		if (p.hasPermission("AntiDrop.NoDrop")){
			SendMessage = this.getConfig().getBoolean("AntiDrop.SendMessage");
			if (SendMessage == true) {
				// The drop is cancelled in both branches; the flag decides only whether the
				// message is sent.
				e.setCancelled(true);
				p.sendMessage(prefix + AntiDropMessage);
			} else {
				e.setCancelled(true);
			}
		}
    }
    
}
