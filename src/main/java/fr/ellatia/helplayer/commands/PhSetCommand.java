/*
 * Edits a help entry's name, link or description. Arguments after the second are joined with
 * spaces and their & colour codes are translated. The entry is looked up among published items
 * first and waiting items second. Setting the link on a waiting entry publishes it by moving it
 * into tellingItems, which also stops PhAddCommand's delayed task from deleting it.
 */
package fr.ellatia.helplayer.commands;

import fr.ellatia.helplayer.TellingItem;
import fr.ellatia.helplayer.managers.HelplayerManager;
import fr.ellatia.helplayer.managers.Permissions;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PhSetCommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender Sender, Command Cmd, String label, String[] Arguments) 
    {    
        if(Sender.hasPermission(Permissions.setPH))
        {
            /* CHECKING IF THE PLAYER HAS WROTE ALL RIGHT ARGUMENTS */
            if(Arguments.length >= 3)
            {
                String phName = Arguments[0];
                String settingType = Arguments[1];
                
                /* JOINING THE REMAINING ARGUMENTS WITH SPACES */
                String newValue = Arguments[2];
                // Example: the arguments guide desc Read &athis give "Read &athis" before colour
                // translation.
                for(int i = 3; i < Arguments.length; i++)
                {
                    newValue = newValue.concat(" ".concat(Arguments[i]));
                }

                /* TRANSLATING THE & COLOR CODES OF THE NEW VALUE */
                newValue = ChatColor.translateAlternateColorCodes('&', newValue);

                /* GETTING THE CONCERNED AND WAITING TELLING ITEM / RETURNING NULL IF IT DOESNT EXIST */
                TellingItem toReset = HelplayerManager.getTellingItem(phName) != null ? 
                HelplayerManager.getTellingItem(phName) : HelplayerManager.getNewTellingItem(phName);
                
                // Null means the name is neither published nor waiting, for example a waiting
                // entry whose minute has run out.
                if(toReset != null)
                {
                    /* SETTING UP THE PH WITH THE GOOD CONTENT */
                    switch(settingType.toLowerCase()) 
                    {
                        case "name":
                            // The object is renamed in place in whichever list holds it, so a
                            // waiting entry stays waiting; the message shows the translated new
                            // name.
                            toReset.setName(newValue);
                            Sender.sendMessage(HelplayerManager.sendSucessMessage("Le PH ".concat(phName).concat(" est devenu ".concat(toReset.getName()))));
                        break;
                        case "link":
                            // Membership in the waiting list decides between first publication and
                            // a plain update; removing before adding keeps the entry in only one
                            // list.
                            if(HelplayerManager.waitingTellingItems.contains(toReset))
                            {
                                HelplayerManager.waitingTellingItems.remove(toReset);
                                toReset.setLink(newValue);
                                HelplayerManager.tellingItems.add(toReset);
                                Sender.sendMessage(HelplayerManager.sendSucessMessage("Le PH ".concat(phName).concat(" a été crée avec succès.")));
                            } else {
                                toReset.setLink(newValue);
                                Sender.sendMessage(HelplayerManager.sendSucessMessage("Le lien du PH ".concat(phName).concat(" a été mis à jour.")));
                            }
                        break;
                        case "desc":
                            toReset.setDesc(newValue);
                            // Unlike the other cases, this message is sent without
                            // sendSucessMessage formatting.
                            Sender.sendMessage("La description du PH ".concat(phName).concat(" a été mise à jour"));
                        break;

                        /* CATCHING BAD TYPE OF SETTING UP CONTENT */
                        default:
                            // An unknown type changes nothing and only shows the usage message.
                            Sender.sendMessage(HelplayerManager.sendErrorMessage("/phset <phName> <name/link/desc> <value>"));
                        break;
                    }
                } else {
                    Sender.sendMessage(HelplayerManager.sendErrorMessage("Le PH ".concat(phName).concat(" n'existe pas, peut-être a t-il été supprimé.")));
                }
            } 
            else 
            {
                Sender.sendMessage(HelplayerManager.sendErrorMessage("/phset <phName> <name/link/desc> <value>"));
            }
        }
        return false; 
    }    
}
