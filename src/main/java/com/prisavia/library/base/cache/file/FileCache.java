/*
 * Stores each value as a single file named after its key inside one directory, reading and writing
 * whole byte arrays. Reads can be limited by file age using the file's last-modified time, and the
 * constructor trims the directory when it holds more than 1000 entries. Subclasses change how keys
 * map to files by overriding getFile, which every operation uses.
 */
package com.prisavia.library.base.cache.file;

import com.prisavia.library.base.cache.Cache;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 一个最简单的文件缓存
 */
public class FileCache implements Cache<String, byte[]> {

    private File dirFile;

    public FileCache(String dir) {
        dirFile = new File(dir);
        cleanupSimple();
    }

    @Override
    public boolean put(String key, byte[] data) {
        File f = getFile(key);
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(f));
            os.write(data);
            os.flush();
            return true;
        } catch (IOException e) {
            // A failed write removes the partial file so a later get does not return truncated
            // data.
            delFile(f);
            return false;
        } finally {
            if (os != null) {
                try {
                    os.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public byte[] get(String key) {
        File f = getFile(key);
        // A missing file yields null, not an empty array.
        if (!f.exists())
            return null;
        FileInputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = new FileInputStream(f);
            bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024 * 4];
            int len;
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public byte[] get(String key, long updatetime) {
        File f = getFile(key);
        if (!f.exists()) {
            return null;
        }
        // -1 skips the age test; otherwise a file is stale once its age reaches the limit, so with
        // a 12-hour limit a file written 13 hours ago gives null even though it exists.
        if (updatetime != -1) {
            if ((System.currentTimeMillis() - f.lastModified()) >= updatetime) {
                return null;
            }
        }
        return get(key);
    }

    @Override
    public void clear() {
        // Deletes the cache directory itself, then creates it again empty for later puts.
        delFile(dirFile);
        dirFile.mkdirs();
    }

    @Override
    public void remove(String key) {
        File f = getFile(key);
        if (f.exists())
            f.delete();
    }

    @Override
    public String getPath(String key) {
        return getFile(key).getAbsolutePath();
    }


    protected File getFile(String key) {
        return new File(dirFile, key);
    }

    private void delFile(File f) {
        if (f.isFile()) {
            f.delete();
        } else if (f.isDirectory()) {
            String[] fs = f.list();
            // Recursion handles nested directories; each directory is emptied before it is
            // deleted, since File.delete fails on a non-empty directory.
            for (String sub : fs) {
                delFile(new File(f, sub));
            }
            f.delete();
        }
    }

    // 简单处理, 防止出现文件过多的情况
    private void cleanupSimple() {
        File[] files = dirFile.listFiles();
        if (files != null && files.length > 1000) {
            int len = files.length;
            // Deletes the last 50 entries of the listing, indices len-1 down to len-50; with 1001
            // files, entries 1000 to 951 go and 951 remain. File.listFiles gives no guaranteed
            // order, so the removed files are not picked by age.
            int start = len - 1, end = start - 50;
            while (start > end) {
                files[start].delete();
                start--;
            }
        }
    }
}
