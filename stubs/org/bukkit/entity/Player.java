/* Stand-in for the Bukkit API (org.bukkit.entity.Player). */
package org.bukkit.entity;

import java.io.PrintStream;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
    public Player(String nameEntry, boolean operatorEntry, PrintStream outEntry)
    {
        super(nameEntry, operatorEntry, outEntry);
    }

    public Spigot spigot()
    {
        return new Spigot();
    }

    public class Spigot
    {
        // A chat line is printed with the link that a click on it opens
        public void sendMessage(BaseComponent component)
        {
            ClickEvent clickEvent = component.getClickEvent();
            Player.this.sendMessage(component.toPlainText().concat(clickEvent != null ? " [".concat(clickEvent.getValue()).concat("]") : ""));
        }
    }
}
