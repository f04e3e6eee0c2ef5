/*
 * Plugin lifecycle: on enable it publishes itself in a static field, constructs CommandManager and
 * calls FileManager.Init, then logs success to the console; on disable it calls
 * FileManager.SavePHSConfig and logs.
 */
package fr.ellatia.helplayer;

import fr.ellatia.helplayer.managers.CommandManager;
import fr.ellatia.helplayer.managers.FileManager;
import fr.ellatia.helplayer.managers.HelplayerManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    public static Plugin Instance;

    @Override 
    public void onEnable()
    {
        // Set first so later code, such as PhAddCommand's delayed task, can pass Main.Instance to
        // the scheduler.
        Instance = this; 

        new CommandManager();     
        FileManager.Init();

        Bukkit.getConsoleSender().sendMessage(HelplayerManager.sendSucessMessage("Enabled successfully"));
    }

    @Override
    public void onDisable()
    {  
        FileManager.SavePHSConfig();
        Bukkit.getConsoleSender().sendMessage(HelplayerManager.sendSucessMessage("Disabled successfully"));
    }
}
