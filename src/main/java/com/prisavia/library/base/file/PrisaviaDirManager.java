package com.prisavia.library.base.file;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * Resolves the tree of a DirectoryContext to absolute paths, one per PrisaviaDir, and creates the
 * folders. LibsCore.init sets it up before anything asks for a path.
 */
public class PrisaviaDirManager {

    private static PrisaviaDirManager instance;

    private final Map<PrisaviaDir, String> paths = new EnumMap<>(PrisaviaDir.class);

    private PrisaviaDirManager(DirectoryContext context) {
        collect(context.getBaseDirectory(), null);
    }

    private void collect(Directory directory, String parent) {
        String path = parent == null ? directory.getName() : new File(parent, directory.getName()).getPath();
        paths.put(directory.getType(), path);
        for (Directory child : directory.getChildren()) {
            collect(child, path);
        }
    }

    public static void init(DirectoryContext context) {
        instance = new PrisaviaDirManager(context);
    }

    public static PrisaviaDirManager getInstance() {
        return instance;
    }

    /**
     * Makes every folder of the tree that does not exist yet.
     */
    public void createAll() {
        for (String path : paths.values()) {
            new File(path).mkdirs();
        }
    }

    public static String getDirPath(PrisaviaDir dir) {
        return instance.paths.get(dir);
    }
}
