package com.prisavia.library.base.file;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tree shown on PrisaviaDir: one ".prisavia" node under the root, holding ten child folders.
 */
public class PrisaviaDirContext extends DirectoryContext {

    /**
     * .prisavia
     */
    private static final String AD_ROOT = ".prisavia";

    /**
     * http
     */
    private static final String AD_HTTP = "http";

    /**
     * cache
     */
    private static final String AD_CACHE = "cache";

    /**
     * log
     */
    private static final String AD_LOG = "log";

    /**
     * plugin
     */
    private static final String AD_PLUGIN = "plugin";

    /**
     * video
     */
    private static final String VIDEO = "video";

    /**
     * upload
     */
    private static final String UPLOAD = "upload";

    /**
     * pet
     */
    private static final String PET = "pet";

    /**
     * resources
     */
    private static final String RESOURCES = "resources";


    /**
     * house
     */
    private static final String HOUSE = "house";

    /**
     * patchPet
     */
    private static final String PATCH_PET = "patchPet";

    public PrisaviaDirContext(String root) {
        super(root);
    }


    /**
     * This is called from the superclass constructor, before this class's instance fields are set.
     * The name constants still work here because static final string literals are compile-time
     * constants.
     */
    @Override
    protected List<Directory> initDirectories() {
        ArrayList<Directory> list = new ArrayList<>();
        final Directory adRoot = addChild(list, PrisaviaDir.AD_ROOT, AD_ROOT);
        // Children are added to adRoot rather than to list, so the returned list holds only the
        // ".prisavia" node.
        adRoot.addChild(PrisaviaDir.AD_HTTP, AD_HTTP);
        adRoot.addChild(PrisaviaDir.AD_CACHE, AD_CACHE);
        adRoot.addChild(PrisaviaDir.AD_LOG, AD_LOG);
        adRoot.addChild(PrisaviaDir.AD_PLUGIN, AD_PLUGIN);
        adRoot.addChild(PrisaviaDir.VIDEO, VIDEO);
        adRoot.addChild(PrisaviaDir.UPLOAD, UPLOAD);
        adRoot.addChild(PrisaviaDir.PET, PET);
        adRoot.addChild(PrisaviaDir.RESOURCES, RESOURCES);
        adRoot.addChild(PrisaviaDir.HOUSE, HOUSE);
        adRoot.addChild(PrisaviaDir.PATCH_PET, PATCH_PET);
        return list;
    }
}
