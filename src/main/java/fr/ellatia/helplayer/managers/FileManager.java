/*
 * Finds the plugin data folder and its two YAML files. Init creates the folder, reads the page
 * size from config.yml into HelplayerManager, and fills the shared HelplayerManager.tellingItems
 * list from PHS.yml. SavePHSConfig writes that same list back, so Init must run first or the file
 * is rewritten from a list that was never loaded.
 */
package fr.ellatia.helplayer.managers;

import fr.ellatia.helplayer.Main;
import fr.ellatia.helplayer.TellingItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager
{
	/**
	 * Built when the class is first used, so Main.Instance must already be set by then.
	 */
	public static File globalFolder = new File(Main.Instance.getDataFolder().getPath().replace("\\", "/"));

	public static File configFile = new File(globalFolder.getPath().concat("/config.yml"));
	public static File phsFile = new File(globalFolder.getPath().concat("/PHS.yml"));

	public static void Init()
	{		
		if(!globalFolder.exists())
		{
			globalFolder.mkdir();
		}
		
		ConfigInit();
		PHSConfigInit();
	}
	
	private static void ConfigInit()
	{
		// Copies the bundled config.yml only when none exists, so edits on disk are kept.
		Main.Instance.saveDefaultConfig();
		
		FileConfiguration configurationFile = Main.Instance.getConfig();
		
		// getInt yields 0 when the key is missing.
		HelplayerManager.PHPerPage = configurationFile.getInt("phperpage");
	}
	
	private static void PHSConfigInit()
	{
		if(!phsFile.exists())
		{
			// Copies the bundled PHS.yml, with replace set, and only when no file is present.
			Main.Instance.saveResource("PHS.yml", true);
		}
		
		YamlConfiguration phsConfig = new YamlConfiguration();
			
		try
		{
			// When loading fails, phsConfig stays empty and the loop below adds no items.
			phsConfig.load(phsFile);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Keeps the unreadable file aside, so that the save on disable doesn't write over its entries
			phsFile.renameTo(new File(phsFile.getPath().concat(".broken")));
		}
		
		for(String Key : phsConfig.getKeys(false))
		{	
			// The section key stands in for a missing name, so the key PH_0 with no name gives an
			// item named PH_0.
			String Name = phsConfig.getString(Key.concat(".name"), Key);
			String Link = phsConfig.getString(Key.concat(".link"));
			String Desc = phsConfig.getString(Key.concat(".desc"), "");
			
			// Entries without a link are dropped
			if(Link != null && !Link.isEmpty())
			{
				HelplayerManager.tellingItems.add(new TellingItem(Name, Link, Desc));
			}
			else
			{
				Bukkit.getConsoleSender().sendMessage(HelplayerManager.sendErrorMessage("Le PH ".concat(Name).concat(" a ete supprime (Non conforme).")));
			}
		}
	}
	
	// Rewrites PHS.yml by hand, one PH_<index> section per item
	public static void SavePHSConfig()
	{
		try
		{			
			// Opening the writer truncates PHS.yml, so the list as it stands replaces the whole
			// file.
			PrintWriter fileWriter = new PrintWriter(phsFile, "UTF-8");
			
			for(TellingItem tellingItem : HelplayerManager.tellingItems)
			{
				// The key is the item's position in the list, for example PH_2 for the third item,
				// so keys are renumbered after each removal.
				fileWriter.write("PH_".concat(String.valueOf(HelplayerManager.tellingItems.indexOf(tellingItem)).concat(":\n")));
				fileWriter.write("  name: \"".concat(EscapeValue(tellingItem.getName()).concat("\"\n")));
				fileWriter.write("  link: \"".concat(EscapeValue(tellingItem.getLink()).concat("\"\n")));
				fileWriter.write("  desc: \"".concat(EscapeValue(tellingItem.getDesc()).concat("\"\n")));
			}
			
			fileWriter.close();
		}
		
		catch (FileNotFoundException | UnsupportedEncodingException ex)
		{
			ex.printStackTrace();
		}		
	}
	
	// Escapes what ends or starts an escape in a double-quoted YAML value
	private static String EscapeValue(String Value)
	{
		return Value.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
