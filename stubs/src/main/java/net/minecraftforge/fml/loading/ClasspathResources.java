// Stand-in part of Forge's resource loading (Forge can't be had here): the mod's data and asset files on the classpath.
package net.minecraftforge.fml.loading;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClasspathResources {
    private static ClassLoader loader() { return ClasspathResources.class.getClassLoader(); }

    public static boolean exists(String path) { return loader().getResource(path) != null; }

    public static JsonObject readJson(String path) {
        try (InputStream in = loader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing file: " + path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    /** The files directly in a classpath folder, by name. */
    public static Map<String, URL> list(String folder) {
        Map<String, URL> files = new TreeMap<>();
        try {
            Enumeration<URL> roots = loader().getResources(folder);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    try (DirectoryStream<Path> dir = Files.newDirectoryStream(Path.of(root.toURI()))) {
                        for (Path p : dir) if (Files.isRegularFile(p)) files.put(p.getFileName().toString(), p.toUri().toURL());
                    }
                } else if (root.getProtocol().equals("jar")) {
                    String jar = root.getPath().substring(5, root.getPath().indexOf('!'));
                    try (JarFile file = new JarFile(jar)) {
                        for (Enumeration<JarEntry> e = file.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            String rest = name.startsWith(folder + "/") ? name.substring(folder.length() + 1) : null;
                            if (rest != null && !rest.isEmpty() && !rest.contains("/")) files.put(rest, loader().getResource(name));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list " + folder, e);
        }
        return files;
    }
}
