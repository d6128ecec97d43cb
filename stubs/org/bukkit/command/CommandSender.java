// Stand-in for the Bukkit API, which no reachable registry serves; its defaults are the console's.
package org.bukkit.command;

public interface CommandSender {
	default boolean hasPermission(String name) {
		return true;
	}

	default void sendMessage(String message) {
		System.out.println(message);
	}
}
