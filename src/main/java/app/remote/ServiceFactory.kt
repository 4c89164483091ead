/*
 * Maps a fixed integer index to a newly built object. The objects are API services from
 * CoroutineUtils.createService, ApiHolderA or ProductInfo holders, a located ITelephoneService,
 * billing objects, empty lists, or CameraX ImageCapture and Preview use cases. The companion keeps
 * one instance per index from 0 to 29. Indexes that share a branch (11–12, 16–17, 18–20, 24–26)
 * yield the same kind of object, and any index outside 0–28 falls through to an empty list.
 */
package app.remote

import app.api.AccountApi
import app.api.AdApi
import app.api.BehaviorApi
import app.api.CallApi
import app.api.ConfigApi
import app.api.GiftApi
import app.api.ListApi
import app.api.MessageApi
import app.api.ProductApi
import app.api.ProductReportApi
import app.api.ProfileApi
import app.api.ToolApi
import app.api.UserApi
import app.api.YxApi
import app.call.util.CoroutineUtils
import navigation.PayLoader
import app.core.ServiceLocator
import app.billing.PayTracker
import com.torletor.uibase.route.provider.ITelephoneService
import kotlin.jvm.internal.Lambda
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageCaptureConfig

/**
 * Extending Lambda with arity 0 and implementing () -> Any? lets an instance be passed wherever a
 * no-argument function returning Any? is expected. The index is fixed at construction and selects
 * the same branch on every call.
 */
internal class ServiceFactory(private val index: Int) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? {
        // Nothing is cached here, so each invoke re-runs its branch. The result is typed Any?, so
        // callers must cast it, and a wrong cast fails at the caller rather than here.
        return when (index) {
            0 -> CoroutineUtils.createService(AccountApi::class.java)
            1 -> CoroutineUtils.createService(AdApi::class.java)
            2 -> CoroutineUtils.createService(BehaviorApi::class.java)
            3 -> CoroutineUtils.createService(CallApi::class.java)
            4 -> CoroutineUtils.createService(ConfigApi::class.java)
            5 -> CoroutineUtils.createService(GiftApi::class.java)
            6 -> CoroutineUtils.createService(ListApi::class.java)
            7 -> CoroutineUtils.createService(MessageApi::class.java)
            8 -> CoroutineUtils.createService(ProductApi::class.java)
            9 -> CoroutineUtils.createService(ProfileApi::class.java)
            10 -> CoroutineUtils.createService(ProductReportApi::class.java)
            11, 12 -> getUploadApi()
            13 -> CoroutineUtils.createService(UserApi::class.java)
            14 -> CoroutineUtils.createService(YxApi::class.java)
            // Index 15 builds a new ApiHolderA, while 16 and 17 both build a ProductInfo.
            15 -> ApiHolderA()
            16, 17 -> ProductInfo()
            18, 19, 20 -> getTelephoneService()
            21 -> PayLoader()
            // Index 22 returns Unit, not null.
            22 -> Unit
            23 -> PayTracker()
            24, 25, 26 -> createList()
            27 -> {
                val builder = ImageCapture.Builder()
                // The capture-mode option is written straight into the builder's mutable config
                // before build, since nothing else on the builder is set.
                builder.mutableConfig.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, 1)
                builder.build()
            }
            28 -> {
                // This builds a Preview with default settings only.
                val builder = Preview.Builder()
                builder.build()
            }
            else -> createList()
        }
    }

    /**
     * All three branches perform the same lookup. The cast throws if ServiceLocator returns null
     * or an object of another type.
     */
    private fun getTelephoneService(): ITelephoneService {
        return when (index) {
            18 -> ServiceLocator.get(ITelephoneService::class.java) as ITelephoneService
            19 -> ServiceLocator.get(ITelephoneService::class.java) as ITelephoneService
            else -> ServiceLocator.get(ITelephoneService::class.java) as ITelephoneService
        }
    }

    /**
     * Indexes 11 and 12 both end up creating a ToolApi service, so the split changes nothing in
     * the result.
     */
    private fun getUploadApi(): ToolApi {
        return when (index) {
            11 -> CoroutineUtils.createService(ToolApi::class.java)
            else -> CoroutineUtils.createService(ToolApi::class.java)
        }
    }

    /**
     * Returns a new empty ArrayList for 24, 25 and 26. Through invoke's else branch it also does
     * so for 29 and for any other unmatched index.
     */
    private fun createList(): List<Any?> {
        return when (index) {
            24 -> arrayListOf<Any>()
            25 -> ArrayList()
            26 -> ArrayList()
            else -> arrayListOf<Any>()
        }
    }

    /**
     * One shared instance per index from 0 to 29. TWENTY_NINE has no branch of its own in invoke,
     * so it yields an empty list.
     */
    companion object {
        val ZERO: ServiceFactory = ServiceFactory(0)
        val ONE: ServiceFactory = ServiceFactory(1)
        val TWO: ServiceFactory = ServiceFactory(2)
        val THREE: ServiceFactory = ServiceFactory(3)
        val FOUR: ServiceFactory = ServiceFactory(4)
        val FIVE: ServiceFactory = ServiceFactory(5)
        val SIX: ServiceFactory = ServiceFactory(6)
        val SEVEN: ServiceFactory = ServiceFactory(7)
        val EIGHT: ServiceFactory = ServiceFactory(8)
        val NINE: ServiceFactory = ServiceFactory(9)
        val TEN: ServiceFactory = ServiceFactory(10)
        val ELEVEN: ServiceFactory = ServiceFactory(11)
        val TWELVE: ServiceFactory = ServiceFactory(12)
        val THIRTEEN: ServiceFactory = ServiceFactory(13)
        val FOURTEEN: ServiceFactory = ServiceFactory(14)
        val FIFTEEN: ServiceFactory = ServiceFactory(15)
        val SIXTEEN: ServiceFactory = ServiceFactory(16)
        val SEVENTEEN: ServiceFactory = ServiceFactory(17)
        val EIGHTEEN: ServiceFactory = ServiceFactory(18)
        val NINETEEN: ServiceFactory = ServiceFactory(19)
        val TWENTY: ServiceFactory = ServiceFactory(20)
        val TWENTY_ONE: ServiceFactory = ServiceFactory(21)
        val TWENTY_TWO: ServiceFactory = ServiceFactory(22)
        val TWENTY_THREE: ServiceFactory = ServiceFactory(23)
        val TWENTY_FOUR: ServiceFactory = ServiceFactory(24)
        val TWENTY_FIVE: ServiceFactory = ServiceFactory(25)
        val TWENTY_SIX: ServiceFactory = ServiceFactory(26)
        val TWENTY_SEVEN: ServiceFactory = ServiceFactory(27)
        val TWENTY_EIGHT: ServiceFactory = ServiceFactory(28)
        val TWENTY_NINE: ServiceFactory = ServiceFactory(29)
    }
}
