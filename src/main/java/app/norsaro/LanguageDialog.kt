/*
 * Lets the user pick an app language from a wheel and hands the chosen entry to languageListener.
 * initView builds the language list and puts an entry for the device's own locale first. It
 * mirrors the names into languageLabels for the wheel adapter, and on apply it looks up the
 * selection by the wheel's index before dismissing.
 */
package app.norsaro

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog3.BaseBottomSheetDialog as BaseFragmentDialog
import app.language.Language
import app.datastore.LocaleUtils
import ui.adapter.ItemList
import minebinding.LanguageDialogBinding as DouYinVideoViewBinding
import app.functions.Comparison
import com.torletor.uibase.wheelview.WheelDividerType
import java.util.Locale

class LanguageDialog() : BaseFragmentDialog() {

    companion object {
        private const val defaultIndex = 0
    }

    private lateinit var binding: DouYinVideoViewBinding

    /**
     * Filled from the language list in initView. The adapter shows these names, so their order
     * must match that list.
     */
    private val languageLabels = arrayListOf<String>()
    var languageListener: Comparison<Language?>? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DouYinVideoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        val language = arrayListOf(
            Language.english,
            Language.brazilian,
            Language.hindi,
            Language.indonesian,
            Language.spanish,
        )
        // LocaleList exists only from API 24 (N), so older systems fall back to the single default
        // Locale.
        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleUtils.getPrimaryLocale(LocaleList.getDefault())
        } else {
            Locale.getDefault()
        }
        // phoneLanguage is copied with the live locale's codes. For example, a device set to pt-BR
        // yields code "pt" and country "BR".
        val phoneLanguage = Language.phoneLanguage.copy(
            code = currentLocale.language,
            country = currentLocale.country
        )
        language.add(index = defaultIndex, phoneLanguage)
        language.forEach { languageLabels.add(it.name) }
        binding.wheelLanguage.apply {
            setItemsVisibleCount(3)
            setLineSpacingMultiplier(4f)
            setCyclic(false)
            setDividerType(WheelDividerType.WRAP)
            setDividerColor(Color.WHITE)
            adapter = ItemList(languageLabels)
        }
        // The wheel's rows are the list's entries in order, so its current item indexes the list.
        binding.btnApply.setOnClickListener {
            // Five fixed languages plus the device entry give six items, so wheel item 0 is the
            // device language and item 1 is English.
            languageListener?.invoke(language[binding.wheelLanguage.currentItem])
            dismissSafely()
        }
    }

    override fun initArguments(dialog: Bundle?) {}

    override fun initData() {}
}
