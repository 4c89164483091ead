package app.datastore.flow

/**
 * A data store's state as its data flow hands it on (SwitchingCollector kind 0): its data
 * ([NoOpClickListener]), a failed read ([ApiFailure]), a store closed for good ([ApiResult]), or a
 * state that can't be reached ([DataStoreBug]).
 */
sealed class DataStoreMessage<T>

class DataStoreBug<T> : DataStoreMessage<T>()

class ApiFailure<T>(val exception: Throwable) : DataStoreMessage<T>()

class ApiResult<T>(val exception: Throwable) : DataStoreMessage<T>()

class NoOpClickListener<T>(val value: T) : DataStoreMessage<T>()
