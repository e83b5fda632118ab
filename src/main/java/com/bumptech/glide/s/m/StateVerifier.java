package com.bumptech.glide.s.m;

/** Tracks whether a {@link FactoryPools.Poolable} object is in its pool; FactoryPools sets it. */
public interface StateVerifier {

    /** Called with true when the object is released to its pool, false when it is handed out. */
    void setRecycled(boolean isRecycled);
}
