/*
 * Checks a pool of capacity 1 built with an Item factory. A released item is handed back by the
 * next acquire, and its PoolState.Default flag tracks whether it sits in the pool. An empty pool
 * builds a new item. A release into a full pool returns false.
 */
package com.privaren.iqdtousd

import app.pool.FactoryPools
import app.pool.PoolState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactoryPoolsTest {
    class Item : FactoryPools.Poolable {
        val state = PoolState.Default()
        override fun getPoolState() = state
    }

    @Test
    fun reusesReleasedInstancesUpToItsSize() {
        val pool = FactoryPools.create(1) { Item() }
        val first = pool.acquire()!!
        assertTrue(pool.release(first))
        assertTrue(first.state.inPool)
        // The released instance is reused, not rebuilt, and acquire clears its flag.
        assertSame(first, pool.acquire())
        assertFalse(first.state.inPool)
        val second = pool.acquire()!!
        assertNotSame(first, second)
        pool.release(first)
        // first already fills the only slot, so second is refused.
        assertFalse(pool.release(second))
    }
}
