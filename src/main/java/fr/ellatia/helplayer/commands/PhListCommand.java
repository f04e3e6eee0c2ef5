/*
 * Shows players one page of the help list. Entries in tellingItems are split into pages of
 * PHPerPage items, and the requested page number is checked against the rounded-up page count.
 * Each entry on that page is sent as a clickable line that opens its link. Senders who are not
 * players get nothing, and an empty list gets an error message.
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

public class PhListCommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender Sender, Command Cmd, String label, String[] Arguments) 
    {
        if(Sender instanceof Player)
        {
            Player player = (Player) Sender;
            if(HelplayerManager.tellingItems.size() > 0)
            {
                // Only a placeholder; every branch below sets it to a value from 1 to
                // maxPageNumber.
                int pageNumber = 0;
                int maxPageNumber = GettingMaxPageNumber();

                /* TRYING TO GETTING THE PAGE NUMBER AUTOMATICALY */
                try 
                {
                    if(Arguments.length > 0)
                    {
                        // Numbers out of range, such as 0 or 5 when there are 3 pages, fall back
                        // to page 1 rather than the nearest page.
                        if(Integer.parseInt(Arguments[0]) <= maxPageNumber && Integer.parseInt(Arguments[0]) > 0)
                        {
                            pageNumber = Integer.parseInt(Arguments[0]);
                        } 
                        else 
                        {
                            pageNumber = 1;
                        }
                    } 
                    else 
                    {
                        pageNumber = 1;
                    }
                } catch (Exception ex)
                {
                    pageNumber = 1;
                }

                /* SENDING THE CHAT MESSAGE TO THE PLAYER */
                player.sendMessage(HelplayerManager.sendSucessMessage("Affichage de la page ".concat(String.valueOf(pageNumber)
                .concat("/".concat(String.valueOf(maxPageNumber)).concat(" : ")))));
                // Page p covers indexes PHPerPage*(p-1) up to but not including PHPerPage*p; with
                // PHPerPage 5, page 2 is indexes 5 to 9.
                for(int i = HelplayerManager.PHPerPage * (pageNumber - 1) ; i < HelplayerManager.PHPerPage * (pageNumber - 1) + HelplayerManager.PHPerPage; i ++)
                {
                    // Only the last page can be partial; with 7 items at 5 per page, page 2 stops
                    // after indexes 5 and 6.
                    if(i < HelplayerManager.tellingItems.size())
                    {
                        TellingItem actualItem = HelplayerManager.tellingItems.get(i);
                        TextComponent Query = new TextComponent(actualItem.getName().concat(!actualItem.getDesc().isEmpty() ? " : ".concat(actualItem.getDesc())
                        : ""));
                        Query.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, actualItem.getLink()));
                        player.spigot().sendMessage(Query);
                    }
                }
            } 
            else 
            {
                player.sendMessage(HelplayerManager.sendErrorMessage("Aucune aide n'est disponible, contactez le staff."));
            }
        }
        return false;
    }

    private int GettingMaxPageNumber()
    {
        // The cast avoids integer division, which truncates: 7 items at 5 per page gives 1.4 and
        // rounds up to 2 pages, where integer division would give 1.
        double pageCalcul = ((double) HelplayerManager.tellingItems.size() / HelplayerManager.PHPerPage);
        
        /* ROUNDING UP SO A PARTIAL LAST PAGE COUNTS AS A PAGE */
        return (int) Math.ceil(pageCalcul);
    }
}
