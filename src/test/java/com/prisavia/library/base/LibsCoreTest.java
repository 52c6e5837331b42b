package com.prisavia.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
        Context context = RuntimeEnvironment.getApplication();
        LibsCore.init(context, 7);

        File root = new File(context.getFilesDir(), ".prisavia");
        for (String name : new String[]{"http", "cache", "log", "plugin", "video", "upload", "pet", "resources",
                "house", "patchPet"}) {
            assertTrue(name, new File(root, name).isDirectory());
        }
        assertEquals(Integer.valueOf(7), LibsCore.tgPlatform);
        assertEquals(context.getApplicationContext(), LibsCore.getApplication());

        HttpCacheManager.getInstance().putCache("key", new byte[]{1});
        File stored = new File(HttpCacheManager.getInstance().getCachePath("key"));
        assertEquals(new File(root, "http"), stored.getParentFile());
        assertTrue(stored.isFile());
    }
}
