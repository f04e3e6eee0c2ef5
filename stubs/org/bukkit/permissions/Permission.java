/* Stand-in for the Bukkit API (org.bukkit.permissions.Permission). */
package org.bukkit.permissions;

public class Permission
{
    private final String Name;

    public Permission(String nameEntry)
    {
        Name = nameEntry;
    }
}
