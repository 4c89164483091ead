package app.core

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Looks up ARouter providers by their interface; also holds the flash-state switch map that
 * helpers.RouterHelper.writeFlashTag reads.
 */
object ServiceLocator {

    @JvmStatic
    fun <T> get(service: Class<out T>): T = ARouter.getInstance().navigation(service)

    @JvmStatic
    fun <T> getService(service: Class<out T>): T = get(service)

    /**
     * Flash states NONE (2), READY (3) and FIRED (4) map to 1, 2 and 3; any other state to 0.
     */
    @JvmStatic
    fun mapFlash(flashState: Int): Int = when (flashState) {
        2 -> 1
        3 -> 2
        4 -> 3
        else -> 0
    }
}
