// Stand-in for Play services' GoogleApiClient: connecting always succeeds, reported later on the main looper.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        /** The stand-in never fails to connect, so the listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /** The stand-in serves location only, through LocationServices, whatever API is named. */
        public Builder addApi(Object api) {
            return this;
        }

        /**
         * Builds even with no API added; the library's Builder.build throws
         * IllegalArgumentException in that case.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(context, new ArrayList<>(callbacks));
        }
    }

    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> disconnectActions = new ArrayList<>();
    private boolean connected;
    private final Runnable reportConnected = new Runnable() {
        @Override
        public void run() {
            connected = true;
            for (ConnectionCallbacks callback : callbacks)
                callback.onConnected(null);
        }
    };

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Always succeeds here; the library reports onConnectionFailed when Google Play services is
     * missing or out of date.
     */
    public void connect() {
        if (connected)
            return;
        handler.removeCallbacks(reportConnected);
        handler.post(reportConnected);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Drops a pending connect and runs what the APIs left to undo, such as stopping location updates. */
    public void disconnect() {
        handler.removeCallbacks(reportConnected);
        connected = false;
        List<Runnable> actions = new ArrayList<>(disconnectActions);
        disconnectActions.clear();
        for (Runnable action : actions)
            action.run();
    }

    /** For the stand-in APIs: an action to run when this client disconnects. */
    public void addDisconnectAction(Runnable action) {
        disconnectActions.add(action);
    }
}
