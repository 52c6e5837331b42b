/*
 * Checks the file cache singleton in a JUnit temporary folder. An entry is written under a name
 * derived from its key and read back through both getCache forms. Once its file is older than
 * DEFAULT_UPDATE_TIME, the two-argument form hides it, and after clear it is gone until stored
 * again.
 */
package com.prisavia.library.base.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class HttpCacheManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void storesUnderTheMd5NameTreatsAnExpiredEntryAsAbsentAndStoresAgainAfterAClear() {
        HttpCacheManager cache = HttpCacheManager.getInstance();
        cache.setHttpCachePath(folder.getRoot().getPath());
        byte[] body = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);

        cache.putCache("abc", body);
        // The expected name is the lowercase hex MD5 of the key "abc", placed directly in the
        // cache folder.
        File stored = new File(folder.getRoot(), "900150983cd24fb0d6963f7d28e17f72");
        assertTrue(stored.isFile());
        assertArrayEquals(body, cache.getCache("abc"));
        assertArrayEquals(body, cache.getCache("abc", -1));
        assertNull(cache.getCache("other"));

        // Back-dates the file by the lifetime plus one minute; the one-argument getCache still
        // returns it below, so only the form taking -1 applies the age check.
        assertTrue(stored.setLastModified(System.currentTimeMillis() - HttpCacheManager.DEFAULT_UPDATE_TIME - 60_000));
        assertNull(cache.getCache("abc", -1));
        assertArrayEquals(body, cache.getCache("abc"));

        cache.clear();
        assertNull(cache.getCache("abc"));
        cache.putCache("abc", body);
        assertArrayEquals(body, cache.getCache("abc"));
    }
}
