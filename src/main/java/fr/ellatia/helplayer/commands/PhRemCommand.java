/*
 * Removes a published help entry. With the setPH permission, the first argument is looked up with
 * getTellingItem and, if found, removed from tellingItems. Extra arguments are ignored, and a
 * missing argument or unknown name gets an error message.
 */
package fr.ellatia.helplayer.commands;

import fr.ellatia.helplayer.TellingItem;
import fr.ellatia.helplayer.managers.HelplayerManager;
import fr.ellatia.helplayer.managers.Permissions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PhRemCommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender Sender, Command Cmd, String label, String[] Arguments) 
    {
        // Senders without the permission get no message at all, only the false return.
        if(Sender.hasPermission(Permissions.setPH))
        {
            if(Arguments.length > 0)
            {
                TellingItem tellingItem = HelplayerManager.getTellingItem(Arguments[0]);
                if(tellingItem != null)
                {
                    // TellingItem does not override equals, so List.remove compares by identity
                    // and removes the exact object the lookup returned.
                    HelplayerManager.tellingItems.remove(tellingItem);
                    Sender.sendMessage(HelplayerManager.sendSucessMessage("Le PH ".concat(Arguments[0]).concat(" à été supprimé avec succès.")));
                } 
                else 
                {
                    Sender.sendMessage(HelplayerManager.sendErrorMessage("Le PH ".concat(Arguments[0]).concat(" n'existe pas")));
                }
            } 
            else 
            {
                Sender.sendMessage(HelplayerManager.sendErrorMessage("/phrem <phName>"));
            }
        }
        return false;
    }    
}
