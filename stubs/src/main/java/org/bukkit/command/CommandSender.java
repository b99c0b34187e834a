// Stand-in for the Bukkit API: only what the plug-in calls (see README).
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();
}
