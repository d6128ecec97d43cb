// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit's Server is an interface with no main; this stub drives the plugin from standard
	 * input and prints replies.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		var commands = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.setDataFolder(new File("plugins", (String) description.get("name")));
		Bukkit.server = new Server();
		Player player = new Player(args);
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			String label = words[0].replaceFirst("^/", "");
			String name = commands.keySet().stream().filter(label::equalsIgnoreCase).findFirst().orElse(null);
			CommandSender sender = label.equals(words[0]) ? new CommandSender() {} : player;
			if (words[0].equals("drop")) {
				PlayerDropItemEvent event = new PlayerDropItemEvent(player);
				Bukkit.server.pluginManager.callEvent(event);
				System.out.println(event.isCancelled() ? "the drop is cancelled" : "the item is dropped");
			} else if (name != null) {
				if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(commands.get(name).get("usage"));
				}
			}
		}
		plugin.onDisable();
	}
}
