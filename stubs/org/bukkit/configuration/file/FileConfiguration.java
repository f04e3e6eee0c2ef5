/* Stand-in for the Bukkit API (org.bukkit.configuration.file.FileConfiguration): values read by dotted paths such as PH_0.name. */
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FileConfiguration
{
    protected Map<?, ?> Values = new LinkedHashMap<>();

    public int getInt(String path)
    {
        Object value = get(path);
        // A missing or non-number value gives 0 in this stub, whereas Bukkit returns the
        // configuration's default for that path when one is set.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path)
    {
        return getString(path, null);
    }

    public String getString(String path, String def)
    {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    // The keys in file order; deep adds the dotted paths of the nested ones
    public Set<String> getKeys(boolean deep)
    {
        Set<String> keys = new LinkedHashSet<>();
        addKeys(Values, "", deep, keys);
        return keys;
    }

    private static void addKeys(Map<?, ?> section, String prefix, boolean deep, Set<String> keys)
    {
        for (Map.Entry<?, ?> entry : section.entrySet())
        {
            String key = prefix.concat(String.valueOf(entry.getKey()));
            keys.add(key);
            if (deep && entry.getValue() instanceof Map)
            {
                addKeys((Map<?, ?>) entry.getValue(), key.concat("."), true, keys);
            }
        }
    }

    private Object get(String path)
    {
        Object value = Values;
        for (String key : path.split("\\."))
        {
            if (!(value instanceof Map))
            {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }
}
