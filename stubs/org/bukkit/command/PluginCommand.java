/* Stand-in for the Bukkit API (org.bukkit.command.PluginCommand): a command that plugin.yml declares. */
package org.bukkit.command;

public class PluginCommand extends Command
{
    private CommandExecutor Executor;

    public void setExecutor(CommandExecutor executorEntry)
    {
        Executor = executorEntry;
    }

    // Called by the server for each use of the command
    public boolean execute(CommandSender sender, String label, String[] arguments)
    {
        // The result is dropped, so false sends nothing here, unlike Bukkit, which then sends the
        // usage from plugin.yml.
        return Executor.onCommand(sender, this, label, arguments);
    }
}
