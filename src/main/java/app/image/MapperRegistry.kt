/*
 * Holds the lists of interceptors, mappers, fetchers, decoders and keyers, and converts request
 * data by running it through the mappers in list order. Each mapper is paired with a class and
 * applies only when the current value is an instance of that class. Its output then becomes the
 * value that later pairs test.
 */
package app.image

import android.content.res.Resources
import android.net.Uri

import java.io.File
import java.nio.ByteBuffer

import http.HttpUrl

import mapping.DefaultMapper

import request.RequestOptions

/**
 * Holds the registered component lists and maps request data through the registered mappers.
 */
class MapperRegistry(
    @JvmField val interceptors: List<*>,
    @JvmField val mappers: List<Pair<*, *>>,
    @JvmField val fetchers: List<*>,
    @JvmField val decoders: List<*>,
    @JvmField val keyers: List<*>
) {

    /**
     * Mapping is chained, so each match can change the value's type. For example, an Int resource
     * id handled by a type-3 mapper becomes a Uri, and a later pair whose class accepts Uri then
     * sees that Uri. A null result leaves the value unchanged.
     */
    fun mapData(data: Any, requestContext: RequestOptions): Any {
        var mapped: Any = data
        mappers.forEach { (mapper, type) ->
            if ((type as Class<*>).isAssignableFrom(mapped.javaClass)) {
                // 逐步映射数据
                val defaultMapper = mapper as DefaultMapper
                val context = requestContext.context
                // The mapper's numeric type selects the conversion, and any unlisted type parses
                // the value as a String.
                val result: Any? = when (defaultMapper.type) {
                    0 -> ByteBuffer.wrap(mapped as ByteArray)
                    1 -> {
                        val uri = mapped as Uri
                        if (!defaultMapper.isApplicable(uri)) {
                            null
                        } else if (uri.scheme == "file") {
                            // A file URI with no path gives null, so the Uri is kept.
                            uri.path?.let { File(it) }
                        } else {
                            File(uri.toString())
                        }
                    }
                    2 -> (mapped as HttpUrl).url
                    3 -> {
                        val id = (mapped as Number).toInt()
                        val exists = try {
                            // An id with no resource entry counts as missing, and null keeps the
                            // number as it was.
                            context.resources.getResourceEntryName(id) != null
                        } catch (e: Resources.NotFoundException) {
                            false
                        }
                        if (exists) Uri.parse("android.resource://" + context.packageName + "/" + id) else null
                    }
                    4 -> {
                        val uri = mapped as Uri
                        if (!defaultMapper.isApplicable(uri)) {
                            null
                        } else {
                            val authority = uri.authority ?: ""
                            // The authority names the package whose resources are searched; a
                            // missing package throws, and that exception is not caught here.
                            val resources = context.packageManager.getResourcesForApplication(authority)
                            val pathSegments = uri.pathSegments
                            val resourceType = pathSegments[0]
                            val identifier = resources.getIdentifier(pathSegments[1], resourceType, authority)
                            // An unknown resource name gives 0 and fails with
                            // IllegalStateException.
                            check(identifier != 0) { "Invalid android.resource URI: $uri" }
                            Uri.parse("android.resource://$authority/$identifier")
                        }
                    }
                    else -> Uri.parse(mapped as String)
                }
                if (result != null) {
                    mapped = result
                }
            }

        }

        return mapped
    }

}
