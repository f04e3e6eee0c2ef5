/* Stand-in for the Bukkit API (org.bukkit.configuration.file.YamlConfiguration): hands the parsing on to SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
    public void load(File file) throws IOException
    {
        try (Reader reader = Files.newBufferedReader(file.toPath()))
        {
            // Malformed YAML throws SnakeYAML's unchecked exception here, where Bukkit throws
            // InvalidConfigurationException.
            Map<?, ?> root = new Yaml().load(reader);
            Values = root != null ? root : new LinkedHashMap<>();
        }
    }
}
