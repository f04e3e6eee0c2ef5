/*
 * Shows one help entry to a player. The first argument is looked up with getTellingItem and sent
 * as a clickable line that opens the entry's link, with the description added after a colon when
 * it is not empty. Senders who are not players get no reply, and a missing argument or unknown
 * name gets an error message.
 */
package fr.ellatia.helplayer.commands;

import fr.ellatia.helplayer.TellingItem;
import fr.ellatia.helplayer.managers.HelplayerManager;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SimplePhCommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender Sender, Command Cmd, String label, String[] Arguments) 
    {
        if(Sender instanceof Player)
        {
            Player player = (Player)Sender;
            /* TRYING TO FIND IF THE PH IS EXISTING */
            if(Arguments.length > 0)
            {
                TellingItem tellingItem = HelplayerManager.getTellingItem(Arguments[0]);
                if(tellingItem != null)
                {
                    TextComponent Query = new TextComponent(tellingItem.getName().concat(!tellingItem.getDesc().isEmpty() ? " : ".concat(tellingItem.getDesc())
                    : ""));
                    // The click event covers the whole line, name and description included, and
                    // opens whatever link /phset stored.
                    Query.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, tellingItem.getLink()));
                    player.spigot().sendMessage(Query);
                } 
                else 
                {
                    player.sendMessage(HelplayerManager.sendErrorMessage("Le PH ".concat(Arguments[0]).concat(" n'existe pas")));
                }
            } 
            else 
            {
                player.sendMessage(HelplayerManager.sendErrorMessage("/ph <phName>"));
            }
        }
        // Returns false even after a successful display, as the other commands do.
        return false;
    }    
}
