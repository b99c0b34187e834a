/*
 * Replies to a player's /money with the balance MoneyMethoden gives for their UUID string; extra
 * arguments get a usage line, and other senders get no reply.
 */
package de.Melviza.Manager.Command;

import de.Melviza.Manager.Methoden.MoneyMethoden;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Money_Command implements CommandExecutor {

	/**
	 * The field reuses its class's name; this.MoneyMethoden below reads the field.
	 */
	MoneyMethoden MoneyMethoden = new MoneyMethoden();
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(args.length == 0){
				p.sendMessage("§7Du hast §c" + this.MoneyMethoden.getMoney(p.getUniqueId().toString()) + " §9Geld§7.");
			}else{
				p.sendMessage("§7Benutzung: §9/money§8.");
			}
		}
		return false;
	}

}
