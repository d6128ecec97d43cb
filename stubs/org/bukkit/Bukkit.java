// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
