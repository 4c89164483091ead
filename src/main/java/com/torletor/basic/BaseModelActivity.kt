package com.torletor.basic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A [BaseActivity] with a view model, whose class is the subclass's second type argument (as in
 * app.call.list.BaseViewModelFragment).
 */
abstract class BaseModelActivity<V : ViewBinding, M : ViewModel> : BaseActivity<V>() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: M by lazy {
        // The concrete class must extend BaseModelActivity directly with type arguments.
        val type = javaClass.genericSuperclass as ParameterizedType
        ViewModelProvider(this).get(type.actualTypeArguments[1] as Class<M>)
    }
}
