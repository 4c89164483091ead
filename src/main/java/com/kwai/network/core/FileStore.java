/*
 * Holds the fixed settings of a file-based store: its directory, name generator, serializer,
 * memory cache, journal and size limit. It also maps metadata to a file path inside that
 * directory.
 */
package com.kwai.network.core;

import java.io.File;

public class FileStore {
    public final File directory;
    public final NameGenerator nameGenerator;
    public final CallbackMarker serializer;
    public final AdFactory memoryCache;
    public final Journal journal;
    public final int maxSize;

    public FileStore(File directory,
                     NameGenerator nameGenerator, CallbackMarker serializer, AdFactory memoryCache, Journal journal,
                     int maxSize, int reserved) {
        this.directory = directory;
        this.nameGenerator = nameGenerator;
        this.serializer = serializer;
        this.memoryCache = memoryCache;
        this.journal = journal;
        this.maxSize = maxSize;
    }

    /**
     * Needs nameGenerator to be a DefaultNameGenerator, or the cast throws ClassCastException. The
     * generated name is resolved under directory, and no file is created.
     */
    public File getFile(String metadata){
        String filename = ((DefaultNameGenerator) nameGenerator).generate(metadata);
        return new File(directory,filename);
    }
}
