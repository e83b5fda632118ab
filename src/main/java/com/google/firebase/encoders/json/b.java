package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class b implements ObjectEncoder {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final b a = new b();

    private b() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // No encoder is registered for this type, so the object is refused.
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
