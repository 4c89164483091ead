// Stand-in for androidx.datastore's SingleProcessDataStore (internal to datastore-core, so nothing
// outside it can name it): the file of a store, the state flow its readers follow, and the set of
// files that have an open store (a file may have only one).
package androidx.datastore.core;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class SingleProcessDataStore_2<T> {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final File file;
    public final MutableStateFlow<Object> downstreamFlow = StateFlowKt.MutableStateFlow(null);

    public SingleProcessDataStore_2(File file) {
        this.file = file;
    }
}
