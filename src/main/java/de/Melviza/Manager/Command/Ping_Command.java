/*
 * Replies to a player's /ping with the latency Player.getPing reports, in milliseconds; extra
 * arguments get a usage line, and other senders get no reply.
 */
package de.Melviza.Manager.Command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ping_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(args.length == 0){
				p.sendMessage("§7Dein §9Ping §7beträgt §c" + p.getPing() + "§7ms.");
			}else{
				p.sendMessage("§7Benutzung: §9/ping§8.");
			}
		}
		return false;
	}

}
