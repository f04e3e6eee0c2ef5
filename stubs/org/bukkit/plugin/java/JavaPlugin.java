/* Stand-in for the Bukkit API (org.bukkit.plugin.java.JavaPlugin): the plug-in's data folder and the files it copies there from its jar. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
    private File DataFolder;

    // Called by the server before it enables the plug-in
    public void init(File dataFolderEntry)
    {
        DataFolder = dataFolderEntry;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    @Override
    public File getDataFolder()
    {
        return DataFolder;
    }

    @Override
    public void saveDefaultConfig()
    {
        saveResource("config.yml", false);
    }

    @Override
    public FileConfiguration getConfig()
    {
        // Reads the file on every call and sets no defaults; Bukkit loads it once, with the jar's
        // config.yml as defaults.
        YamlConfiguration config = new YamlConfiguration();
        try
        {
            config.load(new File(DataFolder, "config.yml"));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return config;
    }

    // Copies the jar's resource into the data folder, unless it is there already and replace is false
    @Override
    public void saveResource(String resourcePath, boolean replace)
    {
        File target = new File(DataFolder, resourcePath);
        if (replace || !target.exists())
        {
            target.getParentFile().mkdirs();
            try (InputStream resource = getClass().getClassLoader().getResourceAsStream(resourcePath))
            {
                Files.copy(resource, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
    }
}
