/* Stand-in for the Bukkit API (org.bukkit.plugin.Plugin). */
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Declares only four of the Bukkit interface's methods.
 */
public interface Plugin
{
    File getDataFolder();

    void saveDefaultConfig();

    FileConfiguration getConfig();

    void saveResource(String resourcePath, boolean replace);
}
