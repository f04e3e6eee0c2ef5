/*
 * Creates a help entry in two stages. With the setPH permission and exactly one argument, a name
 * that getTellingItem does not find becomes an entry with an empty link and description in
 * waitingTellingItems. A task scheduled 1200 ticks later drops it if it is still waiting.
 * PhSetCommand's link case moves it into tellingItems, and only that keeps it.
 */
package fr.ellatia.helplayer.commands;

import fr.ellatia.helplayer.Main;
import fr.ellatia.helplayer.TellingItem;
import fr.ellatia.helplayer.managers.HelplayerManager;
import fr.ellatia.helplayer.managers.Permissions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PhAddCommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender Sender, Command Cmd, String label, String[] Arguments) 
    {    
        if(Sender.hasPermission(Permissions.setPH) && Arguments.length == 1)
        {
            if(HelplayerManager.getTellingItem(Arguments[0]) == null)
            {
                /* ADDING THE NEW PH */
                TellingItem newTellingItem = new TellingItem(Arguments[0], "", "");
                HelplayerManager.waitingTellingItems.add(newTellingItem);
            
                /* SENDING MESSAGES */
                Sender.sendMessage(HelplayerManager.sendSucessMessage("Le PH ".concat(Arguments[0])).concat(" a bien été crée."));
                Sender.sendMessage(HelplayerManager.sendSucessMessage("Veuillez définir un lien avec /phset ".concat(Arguments[0]).concat(" link <link>")
                .concat(" dans la minute, sans quoi, le PH sera supprimé.")));
       
                // At the usual 20 ticks per second, 1200 ticks is the one minute the message
                // promises; the lambda holds this exact object, so only this entry is removed.
                Bukkit.getScheduler().runTaskLater(Main.Instance, () -> DeletePH(newTellingItem), 1200L);
            } 
            else 
            {
                Sender.sendMessage(HelplayerManager.sendErrorMessage("Il existe déjà un PH portant ce nom."));
            }
        }
        // Returns false on every path, including success, which Bukkit treats as a usage error and
        // may answer with the command's usage text.
        return false; 
    }

    /* REMOVING THE PH IF WAITING TELLING-ITEM EXIST */
    private void DeletePH(TellingItem newTellingItem)
    {
        // Does nothing once the link has been set, because the entry has then left the waiting
        // list.
        if(HelplayerManager.waitingTellingItems.contains(newTellingItem))
        {
            HelplayerManager.waitingTellingItems.remove(newTellingItem);
        }
    }
}
