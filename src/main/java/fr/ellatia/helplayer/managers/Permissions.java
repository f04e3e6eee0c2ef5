/*
 * Holds one shared permission object for the helplayer.set node.
 */
package fr.ellatia.helplayer.managers;

import org.bukkit.permissions.Permission;

public class Permissions
{
	public static Permission setPH = new Permission("helplayer.set");
}
