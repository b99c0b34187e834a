/*
 * Handles the /home subcommands, choosing the branch by argument count and passing the work to the
 * home store. Two arguments act on the player's own homes (set, edit, remove, tp) or list public
 * homes. Three arguments act on public homes, and one argument lists the player's own homes. Each
 * branch checks through the store whether the name exists before it creates, changes or teleports.
 * Non-player senders get no reply, and every path returns false.
 */
package de.Melviza.Manager.Command;

import de.Melviza.Manager.Methoden.HomeManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Home_Command implements CommandExecutor{

	/**
	 * The store has no fields, so each call reads the plugin config afresh; sharing one instance
	 * keeps no state between commands.
	 */
	HomeManager HomeManager = new HomeManager();
	
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(cs instanceof Player){
			Player p = (Player) cs;
			if(args.length == 2){
				if(args[0].equalsIgnoreCase("set")){
					// Stored entries use ";" to separate fields ("name;x;y;z;world;"), so a name
					// containing one would shift the fields when the entry is later split.
					if(args[1].contains(";")){
						p.sendMessage("§7Der Name darf kein §9; §7enthalten.");
					}else if(!this.HomeManager.homeExists(p, args[1])){
						this.HomeManager.setHome(p, args[1]);
					}else{
						p.sendMessage("§7Du hast bereits einen §9Home §7mit diesem Namen erstellt");
					}
				}else if(args[0].equalsIgnoreCase("edit")){
					// The order matters here. setHome appends the new position at the end of the
					// list. removeHome then looks up the name and finds the earlier, old entry
					// first, so the old position is the one deleted. The player sees both the set
					// message and the delete message.
					if(this.HomeManager.homeExists(p, args[1])){
					this.HomeManager.setHome(p, args[1]);
					this.HomeManager.removeHome(p, args[1]);
					}else{
						p.sendMessage("§7Dieser §9Home §7existiert nicht.");
					}
				}else if(args[0].equalsIgnoreCase("remove")){
					if(this.HomeManager.homeExists(p, args[1])){
						this.HomeManager.removeHome(p, args[1]);
					}else{
						p.sendMessage("§7Du hast keinen §9Home §7mit dem Namen.");
					}
				}else if(args[0].equalsIgnoreCase("tp")){
					if(this.HomeManager.homeExists(p, args[1])){
						p.teleport(this.HomeManager.getHome(p, args[1]));
						p.sendMessage("§7Du bist nun bei dem Home §9" + args[1] + "§7.");
					}else{
						p.sendMessage("§7Du hast keinen §9Home §7mit dem Namen.");
					}
				}else if(args[0].equalsIgnoreCase("public")){
					// With two arguments, "public" only accepts "list"; any other second word, or
					// an unknown first word, falls through without a reply.
					if(args[1].equalsIgnoreCase("list")){
					p.sendMessage("");
					for(String homes : HomeManager.getAllPublicHomes()){
					// Only the name field before the first ";" is shown, not the coordinates.
					p.sendMessage("§7Name: §9" + homes.split(";")[0]);
					}
					p.sendMessage("");
					return false;
					}
				}
			}else if(args.length == 3){
				if(args[0].equalsIgnoreCase("public")){
				if(args[1].equalsIgnoreCase("set")){
					if(args[2].contains(";")){
						p.sendMessage("§7Der Name darf kein §9; §7enthalten.");
					}else if(!this.HomeManager.publicHomeExists(args[2])){
						this.HomeManager.setPublicHome(p, args[2]);
					}else{
						p.sendMessage("§7Du hast bereits einen §9Home §7mit diesem Namen erstellt");
					}
				}else if(args[1].equalsIgnoreCase("edit")){
					if(this.HomeManager.publicHomeExists(args[2])){
						// The old entry is deleted before the current position is appended,
						// leaving one entry under the name.
						this.HomeManager.removePublicHome(p, args[2]);
						this.HomeManager.setPublicHome(p, args[2]);
					
					}else{
						p.sendMessage("§7Dieser §9Home §7existiert nicht.");
					}
				}else if(args[1].equalsIgnoreCase("remove")){
					if(this.HomeManager.publicHomeExists(args[2])){
						this.HomeManager.removePublicHome(p, args[2]);
					}else{
						p.sendMessage("§7Du hast keinen §9Home §7mit dem Namen.");
					}
				}else if(args[1].equalsIgnoreCase("tp")){
					if(this.HomeManager.publicHomeExists(args[2])){
						p.teleport(this.HomeManager.getPublicHome(p, args[2]));
						p.sendMessage("§7Du bist nun bei dem Home §9" + args[2] + "§7.");
					}
				}else{
					p.sendMessage("§7Benutzung: §9/home <public,set,edit,remove,tp> <set,edit,remove,tp,name> <name>");
				}
				}else{
					p.sendMessage("§7Benutzung: §9/home <public,set,edit,remove,tp> <set,edit,remove,tp,name> <name>");
				}
			}else if(args.length == 1){
				// With one argument, only "list" is recognised; anything else gets the usage text.
				if(args[0].equalsIgnoreCase("list")){
				p.sendMessage("");
				for(String string : HomeManager.getHomes(p)){
				p.sendMessage("§7Name: §9" + string.split(";")[0]);
				}
				p.sendMessage("");
				return false;
				}else{
					p.sendMessage("§7Benutzung: §9/home <public,set,edit,remove,tp,list> <set,edit,remove,tp,name,list> <name>");
				}
			}
			
		}
		return false;
	}
}
