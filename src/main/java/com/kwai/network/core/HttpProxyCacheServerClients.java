/*
 * Shares one HttpProxyClient among concurrent proxy requests for the same cache key.
 * processRequest creates the client if needed, counts the request, hands the socket to the client
 * and then releases it. The last release shuts the client down and clears it. The source behind
 * the client is chosen from config.maxSize and from what is available at run time. Cache progress
 * from the client is posted through a main-looper handler to every registered listener.
 */
package com.kwai.network.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class HttpProxyCacheServerClients {
  public final String cacheKey;
  public final FileStore config;
  public final CacheListener notifier;

  /**
   * Null until the first request and again after the last release. It is read without the lock in
   * processRequest, which is why it is volatile.
   */
  public volatile HttpProxyClient client;
  /**
   * Counts the requests currently using client; it is changed only inside synchronized code.
   */
  public final AtomicInteger refCount = new AtomicInteger(0);
  /**
   * Copy-on-write, so the notifier can iterate on the main thread while the list is modified from
   * other threads.
   */
  public final List<CacheListener> listeners = new CopyOnWriteArrayList<>();

  public HttpProxyCacheServerClients(String url, FileStore config) {
    this.cacheKey = SdkUtils.checkNotNull(url);
    this.config = SdkUtils.checkConfigNotNull(config);
    // The notifier shares this listeners list by reference, so listeners added later still receive
    // events.
    this.notifier = new CacheNotifier(url, listeners);
  }

  public void processRequest(HttpRequest request, Socket socket) throws BaseException, IOException {
    // The client is made and the count is raised under one lock, so release in finally cannot shut
    // down a client another request is still using.
    synchronized (this) {
      ensureClient();
      refCount.incrementAndGet();
    }
    try {
      // Runs outside the lock, so one client can serve several requests for the same URL at the
      // same time.
      client.process(request, socket);
    } finally {
      release();
    }
  }

  public final synchronized void ensureClient() throws BaseException {
    Downloader baseNetClient = ServiceManager.get(Downloader.class);
    // 2 selects the ad network client, 1 selects OkHttp
    int networkType = config.maxSize;
    if (networkType == 2 && baseNetClient != null) {
      // An existing client is kept whatever the current type, so the source picked by the first
      // request stays until the client is released.
      if (client == null) {
        HttpRangeLoader source = new RemoteSource(cacheKey, config.memoryCache, config.journal);
        ProxyCache cache = new ProxyCache(config.getFile(cacheKey), config.serializer);
        HttpProxyClient newClient = new HttpProxyClient(source, cache);
        newClient.listener = notifier;
        client = newClient;
      }
      AdLogger.debug("ks_ad_video_log-HttpProxyCacheServerClients", "AD_NET Supported");
    } else if (networkType == 1 && SdkUtils.isOkHttpAvailable()) {
      AdLogger.debug("ks_ad_video_log-HttpProxyCacheServerClients", "OKHttp Supported");
      if (client == null) {
        HttpRangeLoader source = new OkHttpSource(cacheKey, config.memoryCache, config.journal);
        ProxyCache cache = new ProxyCache(config.getFile(cacheKey), config.serializer);
        HttpProxyClient newClient = new HttpProxyClient(source, cache);
        newClient.listener = notifier;
        client = newClient;
      }
    } else {
      // Reached for any other value, or when 2 has no Downloader service or 1 has no OkHttp; for
      // example, maxSize 2 with no Downloader registered uses the URL connection source.
      AdLogger.debug("ks_ad_video_log-HttpProxyCacheServerClients", "URL_CONNECTION Supported");
      if (client == null) {
        HttpRangeLoader source = new UrlConnectionSource(cacheKey, config.memoryCache, config.journal);
        ProxyCache cache = new ProxyCache(config.getFile(cacheKey), config.serializer);
        HttpProxyClient newClient = new HttpProxyClient(source, cache);
        newClient.listener = notifier;
        client = newClient;
      }
    }
  }

  public final synchronized void release() {
    // Each processRequest balances its increment here. At 0 the client is shut down and dropped,
    // so the next request builds a new one.
    int refCountVal = refCount.decrementAndGet();
    if (refCountVal <= 0) {
      client.shutdown();
      client = null;
    }
  }

  /**
   * Handler bound to the main looper that turns cache progress callbacks from any thread into
   * main-thread calls to each listener.
   */
  public static final class CacheNotifier extends Handler implements CacheListener {
    public final String url;
    public final List<CacheListener> listeners;

    public CacheNotifier(String url, List<CacheListener> listeners) {
      super(Looper.getMainLooper());
      this.url = url;
      this.listeners = listeners;
    }

    @Override
    public void onCacheAvailable(File file, String url, int percentsAvailable) {
      // The file and the percentage travel in obj and arg1; listeners get the url fixed at
      // construction, not the url passed to this method.
      Message message = obtainMessage();
      message.arg1 = percentsAvailable;
      message.obj = file;
      sendMessage(message);
    }

    @Override
    public void handleMessage(Message msg) {
      // Runs on the main thread; iterating the copy-on-write list gives one call to each listener
      // registered at that moment.
      for (CacheListener listener : listeners) {
        listener.onCacheAvailable((File) msg.obj, url, msg.arg1);
      }
    }
  }
}
