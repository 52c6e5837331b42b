/*
 * Calls LibsCore.init again with platform 7 and checks the directory tree under the application's
 * files dir and the stored platform value. It also checks that HttpCacheManager writes a cache
 * entry as a file directly inside that tree's http folder.
 */
package com.prisavia.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.prisavia.library.base.cache.HttpCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LibsCoreTest {

    @Test
    public void initCreatesThePrisaviaTreeAndCachesHttpInItsHttpFolder() {
        LibsCore.init(RuntimeEnvironment.getApplication(), 7);

        // The Application's start ran the first init; the tree lives under that application's files dir.
        File root = new File(LibsCore.getApplication().getFilesDir(), ".prisavia");
        for (String name : new String[]{"http", "cache", "log", "plugin", "video", "upload", "pet", "resources",
                "house", "patchPet"}) {
            assertTrue(name, new File(root, name).isDirectory());
        }
        assertEquals(Integer.valueOf(7), LibsCore.tgPlatform);

        // A one-byte entry is enough to show that the key maps to a real file whose parent is the
        // http folder of the same tree.
        HttpCacheManager.getInstance().putCache("key", new byte[]{1});
        File stored = new File(HttpCacheManager.getInstance().getCachePath("key"));
        assertEquals(new File(root, "http"), stored.getParentFile());
        assertTrue(stored.isFile());
    }
}
