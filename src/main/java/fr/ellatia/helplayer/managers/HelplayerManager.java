/*
 * Holds the plugin's shared state: the page size and two item lists. It also has helpers that add
 * a coloured tag to chat messages and find an item by name, ignoring case.
 */
package fr.ellatia.helplayer.managers;

import fr.ellatia.helplayer.TellingItem;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

public class HelplayerManager
{
	public static int PHPerPage;
	
	public static List<TellingItem> tellingItems = new ArrayList<TellingItem>();
	public static List<TellingItem> waitingTellingItems = new ArrayList<TellingItem>();
	
	public static String sendErrorMessage(String Message)
	{
		// Turns & codes into colour codes, so &c gives a red tag and &f sets white for the rest of
		// the message.
		return ChatColor.translateAlternateColorCodes('&', "[&cHelplayer&f] ".concat(Message));
	}
	
	public static String sendSucessMessage(String Message)
	{
		return ChatColor.translateAlternateColorCodes('&', "[&aHelplayer&f] ".concat(Message));
	}
	
	/**
	 * Returns the first match in list order, or null when none matches; a null argument never
	 * matches.
	 */
	public static TellingItem getTellingItem(String toCompare)
	{
		for(TellingItem tellingItem : tellingItems)
		{
			if(tellingItem.getName().equalsIgnoreCase(toCompare))
			{
				return tellingItem;
			}
		}
		return null;
	}
	
	/**
	 * Works like getTellingItem, but searches the waiting list instead of the main one.
	 */
	public static TellingItem getNewTellingItem(String toCompare)
	{
		for(TellingItem tellingItem : waitingTellingItems)
		{
			if(tellingItem.getName().equalsIgnoreCase(toCompare))
			{
				return tellingItem;
			}
		}
		
		return null;
	}
}
