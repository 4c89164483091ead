/*
 * Serializable type whose constructor takes five arrays, typed RefreshResult, ItemSnapshot,
 * FrameSnapshot, c_2 and ActivityProvider, in that order.
 */
package app.state2

import java.io.Serializable

import refresh.RefreshResult

import items.ItemSnapshot

import frames.FrameSnapshot

import androidx.camera.extensions.internal.sessionprocessor.c_2

import providers.ActivityProvider

public class ArraySnapshot(
    requestSnapshots: Array<RefreshResult>,
    displaySnapshots: Array<ItemSnapshot>,
    transitionSnapshots: Array<FrameSnapshot>,
    sizeSnapshots: Array<c_2>,
    referenceSnapshots: Array<ActivityProvider>,
) : Serializable
