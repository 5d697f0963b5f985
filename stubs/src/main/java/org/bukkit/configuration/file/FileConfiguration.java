// Bukkit API stand-in: no registry here serves it.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

//YAML settings by dotted paths
@SuppressWarnings("unchecked")
public class FileConfiguration {
    final Map<String, Object> map;
    Map<String, Object> defaults;
    File file;

    FileConfiguration(Map<String, Object> map) {
        this.map = map == null ? new LinkedHashMap<>() : map;
    }

    public FileConfiguration(File file, InputStream defaults) {
        this(file.exists() ? new Yaml().load(new String(read(file), StandardCharsets.UTF_8)) : null);
        this.file = file;
        this.defaults = new Yaml().load(defaults);
    }

    static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void save() {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            Files.write(file.toPath(), new Yaml(options).dump(map).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public FileConfiguration options() {
        return this;
    }

    //Adds the default keys that are missing
    public FileConfiguration copyDefaults(boolean copy) {
        if (copy) defaults.forEach(map::putIfAbsent);
        return this;
    }

    Object get(String path) {
        Object value = map;
        // Looks only in the loaded map; Bukkit's get falls back to the defaults, which here count
        // only once copyDefaults(true) has copied them in.
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        return value;
    }

    //null removes the key
    public void set(String path, Object value) {
        int dot = path.lastIndexOf('.');
        Map<String, Object> section = map;
        if (dot >= 0) {
            String parent = path.substring(0, dot);
            if (!(get(parent) instanceof Map)) set(parent, new LinkedHashMap<>());
            section = (Map<String, Object>) get(parent);
        }
        if (value == null) section.remove(path.substring(dot + 1));
        else section.put(path.substring(dot + 1), value);
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public FileConfiguration getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
    }

    //Only the top keys
    public Set<String> getKeys(boolean deep) {
        // The deep flag is ignored, whereas Bukkit with true also lists nested paths.
        return map.keySet();
    }
}
