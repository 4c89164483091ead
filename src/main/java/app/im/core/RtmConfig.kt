/*
 * Sets up the RTM client and hands out service implementations for the IM core. initRtm must
 * create the client and its event bus before registering the conversation wrapper, because
 * loadListeners attaches to the bus that loadRtm stores on the shared RtcConfig. getService looks
 * up a cached proxy in serviceLazy. On a miss it checks that the class is an interface annotated
 * with ServiceImpl naming an implementing class, then instantiates it, wraps it in a dynamic proxy
 * and caches that proxy for the interface.
 */
package app.im.core

import android.content.Context
import app.image.DefaultSuccessCallback
import com.torletor.im.service.ServiceImpl as ImplBy
import io.agora.rtm.RtmClient
import java.lang.reflect.Proxy
import app.rtm.RtcConfig
import app.rtm.RtmEventBus

/**
 * Rtm配置
 */
internal abstract class RtmConfig {
    companion object {

        val serviceLazy by lazy(DefaultSuccessCallback.SERVICE_MAP)


        @Suppress("unchecked_cast")
        fun initRtm(context: Context, appId: String) {
            loadRtm(context, appId)
            val rtmListeners = CacheManager.listenersLazy
            loadListeners(rtmListeners.value as ConversationWrapper?)
        }

        /**
         * 根据接口配置关系，创建接口的实现类
         * @param interfaceClass Class
         */
        fun <T : Any> getService(interfaceClass: Class<T>): T {
            synchronized(serviceLazy) {
                // A hit returns the cached proxy, so later calls for the same interface share one
                // implementation instance.
                serviceLazy[interfaceClass]?.let {
                    return it as T
                }
            }
            // Each require throws IllegalArgumentException with its message, and these checks run
            // only on a cache miss.
            require(interfaceClass.isInterface) { "[ IMCore ] Class must Interface" }
            require(interfaceClass.isAnnotationPresent(ImplBy::class.java)) {
                "[ IMCore ] " + interfaceClass.simpleName + "Class not use"
            }
            val impl = interfaceClass.getAnnotation(ImplBy::class.java)?.impl
            // Void counts as no implementation, the same as null.
            require(impl != null && impl != Void::class) {
                val msg = impl?.java?.simpleName
                "[ IMCore ] $msg Class not use"
            }
            require(interfaceClass.isAssignableFrom(impl.java)) {
                val msg = interfaceClass.simpleName
                "[ IMCore ] $impl Class Not belong to $msg"
            }
            // The implementation class needs a no-arg constructor, otherwise
            // getDeclaredConstructor throws.
            val instance = impl.java.getDeclaredConstructor().newInstance()
            synchronized(serviceLazy) {
                // Callers receive the proxy, not the instance, and every interface call goes
                // through the NoOpClickListener invocation handler built around the instance.
                val proxy =
                    Proxy.newProxyInstance(
                        interfaceClass.classLoader,
                        arrayOf(interfaceClass), NoOpClickListener(instance, 0),
                    )
                serviceLazy[interfaceClass] = proxy
                return proxy as T
            }
        }

        @Suppress("unchecked_cast")
        private fun loadRtm(context: Context, appId: String) {
            val manager = RtcConfig.logLazy.value as RtcConfig
            // Runs only while not logged in, so a successful init is not repeated.
            if (!manager.loggedIn) {
                var isSuccess = false
                try {
                    manager.listener = RtmEventBus()
                    manager.client =
                        RtmClient.createInstance(context, appId, manager.listener)
                    isSuccess = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // loggedIn becomes true only if createInstance returned without throwing and
                // produced a client. After a failure, a later initRtm tries again, and the event
                // bus assigned above stays in place.
                manager.loggedIn = isSuccess && manager.client != null
            }
        }

        private fun loadListeners(listeners: ConversationWrapper?) {
            val manager = RtcConfig.logLazy.value as RtcConfig
            // With no event bus, nothing is registered.
            manager.listener?.let { listener ->
                if (listeners != null) {
                    synchronized((listener.listeners)) {
                        // Removing before adding keeps the wrapper in the list only once, even
                        // when initRtm runs again.
                        listener.listeners.remove(listeners)
                        listener.listeners.add(listeners)
                    }
                }
            }
        }
    }
}
