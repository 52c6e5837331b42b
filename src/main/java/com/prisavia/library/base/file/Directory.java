package com.prisavia.library.base.file;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the tree that a DirectoryContext builds: its name (the root's is an absolute path),
 * its type and its child folders.
 */
public class Directory {

    private String name;
    private PrisaviaDir type;
    private final List<Directory> children = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PrisaviaDir getType() {
        return type;
    }

    public void setType(PrisaviaDir type) {
        this.type = type;
    }

    public List<Directory> getChildren() {
        return children;
    }

    public void addChildren(List<Directory> list) {
        children.addAll(list);
    }

    public Directory addChild(PrisaviaDir type, String name) {
        Directory child = new Directory();
        child.setType(type);
        child.setName(name);
        children.add(child);
        return child;
    }
}
