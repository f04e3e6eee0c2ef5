/* Stand-in for the Bukkit API (org.bukkit.command.CommandSender): the console or a player, whose messages are printed with its name. */
package org.bukkit.command;

import java.io.PrintStream;

import org.bukkit.permissions.Permission;

public class CommandSender
{
    private final String Name;
    private final boolean Operator;
    private final PrintStream Out;

    public CommandSender(String nameEntry, boolean operatorEntry, PrintStream outEntry)
    {
        Name = nameEntry;
        Operator = operatorEntry;
        Out = outEntry;
    }

    public void sendMessage(String message)
    {
        Out.println(Name.concat(": ").concat(message));
    }

    // The console and the operators hold every permission, other players none
    public boolean hasPermission(Permission permission)
    {
        return Operator;
    }
}
