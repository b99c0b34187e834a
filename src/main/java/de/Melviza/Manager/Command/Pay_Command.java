/*
 * Transfers money between two online players for /pay <player> <amount>. It parses the amount and
 * requires it to be positive and covered by the sender's balance. The money helper then credits
 * the target and debits the sender, and both players are told. A parse failure is caught and gets
 * the same prompt as a non-positive amount.
 */
package de.Melviza.Manager.Command;

import de.Melviza.Manager.Methoden.MoneyMethoden;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pay_Command implements CommandExecutor {

	MoneyMethoden MoneyMethoden = new MoneyMethoden();
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(args.length == 2){
			// Bukkit.getPlayer looks up online players by name, so null here means the target is
			// not online.
			Player t = Bukkit.getPlayer(args[0]);
			if(t != null){
				try{
				Integer money = Integer.parseInt(args[1]);
				// only positive amounts can be paid
				if(money <= 0){
					p.sendMessage("§7Bitte gebe eine Zahl an!");
					return false;
				}
				// Example: with a balance of 100, paying 100 passes this check and paying 101 is
				// refused.
				if(this.MoneyMethoden.getMoney(p.getUniqueId().toString()) >= money){
			// payMoney credits its first uuid and debits its second, so the target comes first and
			// the sender second.
			this.MoneyMethoden.payMoney(t.getUniqueId().toString(), p.getUniqueId().toString(), Integer.parseInt(args[1] ));
				p.sendMessage("§7Du hast dem Spieler §9" + t.getName() + "§c" + money + "§7 gegeben");
				t.sendMessage("§7Du hast §c" + money + "§7 von §9" + p.getName() + "§7 bekommen.");
				}else{
					p.sendMessage("§7Du hast zu wenig §9Geld§7.");
				}
				}catch(Exception ex){
					p.sendMessage("§7Bitte gebe eine Zahl an!");
				}
			}else{
				p.sendMessage("§7Der Spieler ist nicht online.");
			}
			}else{
				p.sendMessage("§7Benutzung: §9/pay §8<§9Spieler§8> <§9Zahl§8>.");
			}
		}
		return false;
	}

}
