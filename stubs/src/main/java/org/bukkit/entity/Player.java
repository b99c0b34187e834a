// Stand-in for the Bukkit API: only what the plug-in calls (see README).
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	UUID getUniqueId();

	int getPing();
}
