/*
 * Holds a list of playback listeners and an optional current state, implementing both the
 * state-change and frame callbacks.
 */
package com.kwai.network.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder implements ListenerHost.OnStateChange, ListenerHost.OnFrame {
    public final List<PlaybackListener> listeners = new ArrayList<>();

    @Nullable
    public ListenerState state;
}
