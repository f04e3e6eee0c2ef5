/*
 * Binds five plugin commands to their executors when an instance is built. The commands must be
 * declared by the plugin, since getPluginCommand returns null for an unknown name and the call on
 * it would throw.
 */
package fr.ellatia.helplayer.managers;

import fr.ellatia.helplayer.commands.PhAddCommand;
import fr.ellatia.helplayer.commands.PhListCommand;
import fr.ellatia.helplayer.commands.PhRemCommand;
import fr.ellatia.helplayer.commands.PhSetCommand;
import fr.ellatia.helplayer.commands.SimplePhCommand;

import org.bukkit.Bukkit;

public class CommandManager
{
	public CommandManager()
	{
		Bukkit.getPluginCommand("phlist").setExecutor(new PhListCommand());
		
		Bukkit.getPluginCommand("phadd").setExecutor(new PhAddCommand());
		
		Bukkit.getPluginCommand("phset").setExecutor(new PhSetCommand());
		
		Bukkit.getPluginCommand("phrem").setExecutor(new PhRemCommand());
		
		Bukkit.getPluginCommand("ph").setExecutor(new SimplePhCommand());
	}
}
