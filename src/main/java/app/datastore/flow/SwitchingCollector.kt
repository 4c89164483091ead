/*
 * Adapts one untyped flow to a typed downstream collector, applying one fixed rule per instance to
 * every incoming value. Each emit dispatches on caseIndex, and any index above 28 falls to the
 * final branch. A value is passed on, skipped, or makes collection fail by throwing.
 */
package app.datastore.flow

import kotlinx.coroutines.flow.FlowCollector

// Each caseIndex selects one collector: case 0 unwraps data store states, the others either
// forward only values of one event type or cast every value to that type before forwarding.
class SwitchingCollector<T>(
  val downstream: FlowCollector<T>,
  val caseIndex: Int,
) : FlowCollector<Any?> {

  /**
   * The casts to T are unchecked because T is erased, so a mismatched T fails only later, where
   * the downstream uses the value.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (caseIndex) {
      // The runtime check covers only the DataStoreMessage class, not T, so a value of another
      // class throws ClassCastException here. The error variants end collection by throwing, and
      // only NoOpClickListener passes its value on.
      0 -> when (val message = value as DataStoreMessage<T>) {
        is DataStoreBug ->
          throw IllegalStateException(
            "This is a bug in DataStore. Please file a bug at: " +
              "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
          )
        is ApiFailure -> throw message.exception
        is ApiResult -> throw message.exception
        is NoOpClickListener -> downstream.emit(message.value)
      }
      // Filter cases like this one skip values of other types without error.
      1 -> when { value is app.events.StoreDialogCloseEvent ->  downstream.emit(value as T) }
      // Cast cases like this one throw ClassCastException on any other type instead of skipping
      // it.
      2 ->  downstream.emit((value as app.events.StoreDialogCloseEvent) as T)
      3 -> when { value is app.events.RemoteNotifyEvent ->  downstream.emit(value as T) }
      4 ->  downstream.emit((value as app.events.RemoteNotifyEvent) as T)
      5 -> when { value is event.TimerControllerEvent ->  downstream.emit(value as T) }
      6 ->  downstream.emit((value as event.TimerControllerEvent) as T)
      // Cases 7, 13 and 27 handle the same event type as case 3, and 8, 14 and 28 match case 4.
      7 -> when { value is app.events.RemoteNotifyEvent ->  downstream.emit(value as T) }
      8 ->  downstream.emit((value as app.events.RemoteNotifyEvent) as T)
      9 -> when { value is app.events.IntimacyRefreshEvent ->  downstream.emit(value as T) }
      10 ->  downstream.emit((value as app.events.IntimacyRefreshEvent) as T)
      11 -> when { value is event.UnLockBehaviorEvent ->  downstream.emit(value as T) }
      12 ->  downstream.emit((value as event.UnLockBehaviorEvent) as T)
      13 -> when { value is app.events.RemoteNotifyEvent ->  downstream.emit(value as T) }
      14 ->  downstream.emit((value as app.events.RemoteNotifyEvent) as T)
      15 -> when { value is app.events.MatchNotifyEvent ->  downstream.emit(value as T) }
      16 ->  downstream.emit((value as app.events.MatchNotifyEvent) as T)
      17 -> when { value is app.events.LikedNotifyEvent ->  downstream.emit(value as T) }
      18 ->  downstream.emit((value as app.events.LikedNotifyEvent) as T)
      19 -> when { value is app.events.LikeBehaviorEvent ->  downstream.emit(value as T) }
      // The pairing shifts here: 19 filters and 22 casts like-behavior events, while 20 and 21
      // handle anchor state.
      20 -> when { value is event.AnchorStateEvent ->  downstream.emit(value as T) }
      21 ->  downstream.emit((value as event.AnchorStateEvent) as T)
      22 ->  downstream.emit((value as app.events.LikeBehaviorEvent) as T)
      23 -> when { value is event.MatchSuccessEvent -> downstream.emit(value as T) }
      24 ->  downstream.emit((value as event.MatchSuccessEvent) as T)
      25 -> when { value is com.torletor.uibase.event.RefreshFeedListEvent -> downstream.emit(value as T) }
      26 ->  downstream.emit((value as com.torletor.uibase.event.RefreshFeedListEvent) as T)
      27 -> when { value is app.events.RemoteNotifyEvent -> downstream.emit(value as T) }
      28 ->  downstream.emit((value as app.events.RemoteNotifyEvent) as T)
      else -> when { value is com.torletor.uibase.event.GetRewardEvent -> downstream.emit(value as T) }
    }
  }
}
