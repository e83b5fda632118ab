package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class b implements ObjectEncoder {
    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final b a = new b();

    private b() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        try {
            JsonDataEncoderBuilder.access$2300(obj, (ObjectEncoderContext) obj2);
            // access$2300 is not expected to return normally
            throw null;
        } catch (Throwable thrown) {
            // Checked exceptions from the call reach the caller unwrapped; rethrow never returns,
            // so this throw only ends the method.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
