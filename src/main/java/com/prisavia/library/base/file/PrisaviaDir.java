package com.prisavia.library.base.file;

/**
 * File Structure:
 * └── [ROOT]
 *     └── [AD_ROOT].prisavia/
 *         ├── [AD_HTTP] http/
 *         ├── [AD_CACHE] cache/
 *         ├── [AD_LOG] log/
 *         ├── [AD_PLUGIN] plugin/
 *         ├── [VIDEO] video/
 *         ├── [UPLOAD] upload/
 *         ├── [PET] pet
 *         ├── [RESOURCES] resources
 *         ├── [HOUSE] house
 *         └── [PATCH_PET] patchPet
 */
public enum PrisaviaDir {
    /**
     * ROOT is given to the base node by DirectoryContext. The rest name nodes that PrisaviaDirContext
     * creates.
     */
    ROOT,
    AD_ROOT,
    AD_HTTP,
    AD_CACHE,
    AD_LOG,
    AD_PLUGIN,
    VIDEO,
    UPLOAD,
    PET,
    RESOURCES,
    HOUSE,
    PATCH_PET
}
