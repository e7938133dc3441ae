/*
 * Checks that clearing the cache deletes nested files and folders in the internal cache and also
 * in the external cache. The external cache is only present because the storage state is set to
 * mounted first.
 */
package com.callenix.app.hy.misc.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings' "clear cache": every file under the app's cache folders goes, nested ones too, external when mounted. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    @Test
    public void clearAllCacheDeletesNestedFiles() throws Exception {
        // Without a mounted state, `getExternalCacheDir` could be null and the external file could
        // not be made.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        File nested = new File(context.getCacheDir(), "images/a.jpg");
        assertTrue(nested.getParentFile().mkdirs());
        assertTrue(nested.createNewFile());
        File external = new File(context.getExternalCacheDir(), "b.tmp");
        assertTrue(external.createNewFile());

        CacheManager.INSTANCE.clearAllCache(context);

        assertFalse(nested.exists());
        // The emptied `images` folder must go too, not only its file.
        assertFalse(nested.getParentFile().exists());
        assertFalse(external.exists());
    }
}
