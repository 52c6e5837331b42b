/*
 * Builds a directory tree when constructed: a root node of type ROOT with the given name, whose
 * children come from the subclass's initDirectories. Subclasses call addChild to create typed,
 * named nodes in a list that they return. Callers then read the finished tree through
 * getBaseDirectory.
 */
package com.prisavia.library.base.file;

import java.util.ArrayList;
import java.util.List;

public abstract class DirectoryContext {

    protected Directory mBaseDirectory;

    public DirectoryContext(String rootName) {
        Directory directory = new Directory();
        directory.setName(rootName);
        directory.setType(PrisaviaDir.ROOT);
        List<Directory> children = initDirectories();
        // A null or empty list leaves the root with no children rather than failing.
        if (children != null && children.size() > 0) {
            directory.addChildren(children);
        }
        mBaseDirectory = directory;
    }

    /**
     * Runs inside this class's constructor, before any subclass constructor body, so an override
     * can rely only on static data, not on its own instance fields.
     */
    protected abstract List<Directory> initDirectories();

    /**
     * Appends the new node to the given list and also returns it, so the caller can hang
     * grandchildren on it.
     */
    protected Directory addChild(ArrayList<Directory> list, PrisaviaDir prisaviaDir, String name) {
        final Directory adRoot = new Directory();
        adRoot.setType(prisaviaDir);
        adRoot.setName(name);
        list.add(adRoot);
        return adRoot;
    }

    public Directory getBaseDirectory() {
        return mBaseDirectory;
    }
}
