// Stand-in for the plugin framework's installer that TaskRunnable kind 7 drives.
package com.cyronor.libs.runtime;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import dalvik.system.DexClassLoader;

public final class PluginInstaller {
    public static final Object LOCK = new Object();
    public static final Collection<String> pending = new HashSet<>();
    public static final Collection<String> active = new HashSet<>();
    public static final Map<String, ClassLoader> loaders = new HashMap<>();

    private PluginInstaller() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("plugins", Context.MODE_PRIVATE);
    }

    public static File copyTo(File source, File dir, String name) throws IOException {
        dir.mkdirs();
        File target = new File(dir, name);
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }

    /** True when the installed copy of this plugin has the same bytes as the staged one. */
    public static boolean isCurrent(Context context, File staged) throws IOException {
        String path = prefs(context).getString(staged.getName(), null);
        return path != null && new File(path).isFile()
                && Arrays.equals(Files.readAllBytes(new File(path).toPath()), Files.readAllBytes(staged.toPath()));
    }

    public static void savePath(Context context, String name, String path) {
        prefs(context).edit().putString(name, path).apply();
    }

    public static void setEnabled(Context context, String name, boolean enabled) {
        prefs(context).edit().putBoolean(name + ".enabled", enabled).apply();
    }

    public static boolean load(Context context, String name, String path) {
        ClassLoader loader = new DexClassLoader(path, context.getCodeCacheDir().getPath(), null,
                context.getClassLoader());
        synchronized (LOCK) {
            loaders.put(name, loader);
            active.add(name);
        }
        return true;
    }

    public static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
}
