/*
 * Checks that a FactoryPools.poolable pool creates items through the factory when it is empty and
 * holds at most its size in released items. Released items are marked recycled and acquired ones
 * unmarked. The list pool returns a released list empty.
 */
package com.bumptech.glide.s.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools.Pool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static class Item implements FactoryPools.Poolable {
        boolean recycled;

        @Override
        public StateVerifier getStateVerifier() {
            // The verifier records each recycled flag the pool sets, which lets the test see the
            // mark change on release and on acquire.
            return isRecycled -> recycled = isRecycled;
        }
    }

    @Test
    public void poolsHandOutFactoryObjectsAndResetWhatIsReleased() {
        Pool<Item> items = FactoryPools.poolable(1, Item::new);
        Item first = items.acquire();
        assertFalse(first.recycled);
        assertTrue(items.release(first));
        assertTrue(first.recycled);
        // The size-1 pool already holds first, so this release is refused.
        assertFalse(items.release(new Item()));
        assertSame(first, items.acquire());
        assertFalse(first.recycled);
        // The pool is empty again after first was taken, so acquire falls back to the factory and
        // returns a new Item.
        assertNotSame(first, items.acquire());

        Pool<List<String>> lists = FactoryPools.list();
        List<String> list = lists.acquire();
        list.add("a");
        lists.release(list);
        assertSame(list, lists.acquire());
        // The same list instance comes back, but without the element added before release.
        assertEquals(0, list.size());
    }
}
