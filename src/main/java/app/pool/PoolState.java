package app.pool;

/**
 * A pooled instance's state; FactoryPools marks a Default state as in the pool on release and out of
 * it on acquire.
 */
public abstract class PoolState {
    public static final class Default extends PoolState {
        /**
         * True while the instance sits in the pool, false once acquired again.
         */
        public boolean inPool;
    }
}
