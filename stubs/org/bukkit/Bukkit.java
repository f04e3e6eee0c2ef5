/* Stand-in for the Bukkit API (org.bukkit.Bukkit), written for Helplayer's calls only; the stand-in Server fills it in. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit
{
    static CommandSender ConsoleSender;
    static Map<String, PluginCommand> PluginCommands = new HashMap<>();
    static BukkitScheduler Scheduler;

    public static CommandSender getConsoleSender()
    {
        return ConsoleSender;
    }

    // Null for a command that no plug-in declares, as on a server
    public static PluginCommand getPluginCommand(String name)
    {
        return PluginCommands.get(name);
    }

    public static BukkitScheduler getScheduler()
    {
        return Scheduler;
    }
}
