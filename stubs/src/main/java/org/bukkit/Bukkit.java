// Stand-in for the Bukkit API: only what the plug-in calls (see README).
package org.bukkit;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import standin.Server;

public final class Bukkit {

	public static PluginManager getPluginManager() {
		return Server.current.pluginManager;
	}

	public static int broadcastMessage(String message) {
		Server.current.players.values().forEach(player -> player.sendMessage(message));
		return Server.current.players.size();
	}

	public static Player getPlayer(String name) {
		return Server.current.players.get(name.toLowerCase());
	}

	public static World getWorld(String name) {
		// Only these three names resolve; Bukkit looks up the server's loaded worlds.
		return List.of("world", "world_nether", "world_the_end").contains(name) ? () -> name : null;
	}
}
