/*
 * Reads a remote resource through the Downloader service and tracks its URL, length and content
 * type in a SourceInfo that is shared through a metadata cache. open fetches from an offset,
 * following redirects via fetchWithRedirects, wraps the stream and records the reported length,
 * and read then pulls bytes from that stream. getLength and getContentType fill in missing
 * metadata first from an in-memory cache and then by a separate metadata request. Each successful
 * open or metadata fetch replaces sourceInfo and writes it back to the cache.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Map;

import util.StringUtils;

public class RemoteSource extends DataSource {
    /**
     * Replaced as a whole whenever new metadata arrives; a length of Integer.MIN_VALUE means the
     * length is not yet known.
     */
    public SourceInfo sourceInfo;
    public InputStream inputStream;
    public final AdFactory metadataCache;
    public final HeaderInjector headerProvider;
    /**
     * Copies the URL metadata, the cache and the header provider but not inputStream, so the copy
     * must be opened before reading.
     */
    public RemoteSource(RemoteSource source) {
        sourceInfo = source.sourceInfo;
        metadataCache = source.metadataCache;
        headerProvider = source.headerProvider;
    }

    @Override
    public int read(byte[] data) throws BaseException {
        // Returns the byte count from the stream, or -1 at end of stream, as InputStream.read
        // does.
        if (inputStream == null) {
            throw new BaseException(StringUtils.appendStrings(new StringBuilder("Error reading data from "), sourceInfo.url, ": connection is absent!"));
        }
        try {
            //调用inputstream的read方法
            return inputStream.read(data, 0, data.length);
        } catch (InterruptedIOException e) {
            // An interrupted read surfaces as NetworkException; other I/O errors surface as plain
            // BaseException.
            throw new NetworkException(StringUtils.appendStrings(new StringBuilder("Reading source "), sourceInfo.url, " is interrupted"), e);
        } catch (IOException e) {
            throw new BaseException("Error reading data from " + sourceInfo.url, e);
        }
    }


    public final void fetchMetadata() throws BaseException {
        Downloader.Response response = null;
        try {
            // Metadata request from offset 0; the second argument ends up as the request flags.
            response = this.fetchWithRedirects(0, 10000);
            this.sourceInfo = new SourceInfo(this.sourceInfo.url, response.contentLength, response.contentType);
            this.metadataCache.put(this.sourceInfo.url, this.sourceInfo);
        } catch (Throwable e) {
            // 失败时关闭 response 的输入流和输出流
            if (null != response) {
                SdkUtils.closeQuietly(response.stream);
                SdkUtils.closeQuietly(response.outputStream);
            }
            // Only IOExceptions are wrapped; BaseException and runtime errors propagate unchanged
            // after the streams are closed.
            if (e instanceof IOException) {
                throw new BaseException("Error opening connection for " + this.sourceInfo.url, e);
            }
            throw e;
        }
        // 成功时只关闭输入流
        SdkUtils.closeQuietly(response.stream);
        SdkUtils.closeQuietly((Closeable) null);
    }

    public final void loadCachedMetadata() {
        // Only an in-memory cache is consulted here, and an entry is taken only when it has both a
        // content type and a known length.
        if (metadataCache != null && metadataCache instanceof MemoryMetadataCache) {
            final SourceInfo sourceInfoFromCache = this.metadataCache.get(sourceInfo.url);
            if (sourceInfoFromCache != null && !TextUtils.isEmpty(sourceInfoFromCache.contentType) && sourceInfoFromCache.length != Integer.MIN_VALUE) {
                sourceInfo = sourceInfoFromCache;
            }
        }
    }

    public RemoteSource(String url, AdFactory sourceInfoCache) {
        this(url, sourceInfoCache, new DefaultHeaderInjector());
    }

    public RemoteSource(String url, AdFactory sourceInfoCache, HeaderInjector headerInjector) {
        this.metadataCache = SdkUtils.checkNotNull(sourceInfoCache);
        this.headerProvider = SdkUtils.checkNotNull(headerInjector);
        SourceInfo sourceInfo = sourceInfoCache.get(url);
        // Without a cached entry, the length starts unknown and the MIME type is derived from the
        // URL alone.
        this.sourceInfo = sourceInfo == null ? new SourceInfo(url, Integer.MIN_VALUE, SdkUtils.getMimeType(url)) : sourceInfo;
    }

    /**
     * If no Downloader is registered, fetchMetadata stores a response whose length is still
     * Integer.MIN_VALUE, so this method can return that value.
     */
    @Override
    public long getLength() throws BaseException {
        // 长度未知时为 -2147483648
        if (sourceInfo.length == Integer.MIN_VALUE) {
            // 先从内存中读cache的数据。。
            loadCachedMetadata();
        }
        if (sourceInfo.length == Integer.MIN_VALUE) {
            // 仍未知时通过下载服务请求获取
            fetchMetadata();
        }
        // 这个实例已有的长度
        return sourceInfo.length;
    }

    /**
     * 从指定偏移量打开连接，并更新 sourceInfo 和缓存。
     */
    @Override
    public void open(long offset) throws BaseException {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            Downloader.Response response = fetchWithRedirects(offset,-1);
            AdLogger.log("ks_ad_video_log", "下载服务请求response耗时: " + (System.currentTimeMillis() - currentTimeMillis));
            // A null response stream leaves inputStream null, so a later read throws the
            // "connection is absent" error.
            inputStream = response.stream !=null?  new BufferedInputStream(response.stream, 1024):null;
            String contentType = response.contentType;
            int statusCode = response.statusCode;//分包，206， 否则200 or 其他
            long length = response.contentLength;
            // A 206 partial reply reports only the remaining bytes, so the offset is added back:
            // offset 1000 with contentLength 4000 gives 5000. Any status other than 200 or 206
            // keeps the previous length.
            if (statusCode != 200) {// 206 时加上 offset，其它状态沿用原长度
                length = statusCode == 206 ? length + offset : sourceInfo.length;
            }
            sourceInfo = new SourceInfo(sourceInfo.url, length, contentType);

            metadataCache.put(sourceInfo.url, sourceInfo);
        } catch (Exception e) {
            throw new BaseException("Error opening connection for " + sourceInfo.url + " with offset " + offset, e);
        }
    }

    /**
     * 通过下载服务请求当前地址，重定向超过5次时抛出异常。
     * @return 下载服务的response
     * @throws BaseException
     */
    @NonNull
    public final Downloader.Response fetchWithRedirects(long httpRequestOffset,int fetchContentLength) throws BaseException {
        // One Response object is passed to every hop, and whatever the last hop left in it is
        // returned.
        String redirectedUrl = sourceInfo.url; //跳转后的链接

        Downloader.Response response = new Downloader.Response();

        // Without a registered Downloader, the untouched Response is returned with its fields at
        // their initial values.
        Downloader downloader = ServiceManager.get(Downloader.class);
        if (null != downloader) {
            int redirectIndex = 0;  // 重定向计数，redirectIndex大于5，则抛出异常
            boolean isRedirect; // 是否是重定向

            do {
                // A redirect with an empty location also ends here, returning the redirect
                // response as it is.
                if (TextUtils.isEmpty(redirectedUrl)) {
                    return response;
                }
                Downloader.Request.Builder builder = new Downloader.Request.Builder();
                builder.length = 0L;
                builder.offset = httpRequestOffset;
                builder.flags = fetchContentLength;
                for (Map.Entry<String, String> entry : headerProvider.getHeaders(redirectedUrl).entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    builder.headers.put(key, value);
                }
                downloader.request(redirectedUrl, new Downloader.Request(builder), response);

                isRedirect = response.redirected;
                if (isRedirect) {
                    //指定重定向的链接
                    redirectedUrl = response.location;
                    redirectIndex++;
                    AdLogger.log("ks_ad_video_log-AdNetSource", "重定向次数：" + redirectIndex);
                    // Closes inputStream and the Downloader obtained from ServiceManager before
                    // the next hop.
                    close();
                } else {
                    AdLogger.log("ks_ad_video_log-AdNetSource", "重定向结束，次数：" + redirectIndex);
                }
                // The count is checked after incrementing, so five redirects are followed and the
                // sixth throws.
                if (redirectIndex > 5) {
                    throw new BaseException(StringUtils.concatInt("Too many redirects: ", redirectIndex));
                }
            } while (isRedirect);
        }

        return response;
    }

    @Override
    public String getContentType() throws BaseException {
        // Same two-step lookup as getLength, triggered by an empty content type instead of an
        // unknown length.
        if(TextUtils.isEmpty(sourceInfo.contentType)) {
            loadCachedMetadata();
        }

        if(TextUtils.isEmpty(sourceInfo.contentType)) {
            fetchMetadata();
        }
        return sourceInfo.contentType;
    }

    @Override
    public String getUri() {
        return sourceInfo.url;
    }

    /**
     * Closes this source's stream and also calls close on the Downloader obtained from
     * ServiceManager.
     */
    @Override
    public void close() {
        // 关闭inputstream
        SdkUtils.closeQuietly(inputStream);
        Downloader downloader = ServiceManager.get(Downloader.class);
        if (null != downloader) {
            // 关闭下载服务
            downloader.close();
        }
    }


    @Override
    public String toString() {
        return "AdNetSource{" +
                "sourceInfo='" + sourceInfo + "}";
    }

}
