/* Stand-in for the Bukkit API (org.bukkit.ChatColor): hands on to BungeeCord's ChatColor. */
package org.bukkit;

public final class ChatColor
{
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate)
    {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }
}
