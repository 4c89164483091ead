/*
 * Runs a three-step sign-up screen: enter a name, pick two gender choices, then add a photo. At
 * the end, it passes everything to viewModel.register. registerStep picks which branch runs in
 * updateStepUi, trackStepPage and handleContinueNavigation. Moving between steps is left to
 * RegisterNavigationHandler instances, and the view model's result callback closes the screen. The
 * photo picker is started through RegisterClickListener, and its answer comes back through
 * onActivityResult, which stores photoFile and refreshes the button state.
 */
package com.torletor.login

import android.content.Intent
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import com.parax.chat.maker.lite.databinding.ActivityAppRegisterBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.parax.chat.maker.lite.R
import com.torletor.basic.BaseModelActivity
import app.common.DisplayUtils
import app.common.FlowFactory
import app.common.loadImage
import com.parax.chat.maker.lite.databinding.RegisterQuestionBinding
import tracking.AnalyticsTracker
import navigation.PayLoader
import navigation.show
import app.common.debounceClick
import app.common.gone
import app.common.invisible
import app.common.visible
import androidx.core.widget.doAfterTextChanged
import com.parax.chat.maker.lite.databinding.TipDialogBinding
import app.login.model.Gender
import app.login.ui.RegisterClickListener
import app.login.ui.RegisterNavigationHandler
import app.login.ui.RegisterViewModel
import org.json.JSONObject
import java.io.File
import java.util.ArrayList

/**
 * 注册页：输入名字 -> 选择性别 -> 上传头像
 */
@Route(path = "/login/RegisterActivity")
class RegisterActivity : BaseModelActivity<ActivityAppRegisterBinding, RegisterViewModel>() {
    companion object {
    const val DEFAULT_STEP_INDEX = 0
    }
    val utilHelper = PayLoader()



    /**
     * Filled from the intent in initViews and passed unchanged as the last argument of
     * viewModel.register.
     */
    var registerMark: String = ""

    var name: String? = null
    /**
     * Any value outside 1 to 3 matches no branch, so updateStepUi, trackStepPage and
     * handleContinueNavigation would then do nothing.
     */
    var registerStep = 1          // 1=输入名字，2=输入问题，3=添加照片
    /**
     * femaleOption holds the pick from the ll_female_select / ll_male_select pair and maleOption
     * the pick from the "meet" pair. Their defaults are what register receives if the user taps
     * neither pair, which is why step 2 enables continue without a check.
     */
    var femaleOption: Gender = Gender.FEMALE
    var maleOption: Gender = Gender.MALE
    /**
     * Stays null until a picker result arrives; step 3's continue button and the register call
     * both wait on it.
     */
    var photoFile: File? = null
   //注册输入姓名布局
    lateinit var layoutInputNameBinding: TipDialogBinding
    //注册输入性别布局
    lateinit var layoutInputQuestionBinding: RegisterQuestionBinding
    //注册上传图片布局
    lateinit var layoutUpLoadingBinding: TipDialogBinding


    override fun createViewBinding(inflater: LayoutInflater): ActivityAppRegisterBinding {
        return ActivityAppRegisterBinding.inflate(inflater)
    }

    override fun initViews() {
        FlowFactory.applyInsets(viewBinding.root, this)
        // The "register_mark" extra is required: if the starting intent lacks it, the !! throws a
        // NullPointerException here.
        registerMark = intent.getStringExtra("register_mark")!!
        //注册输入姓名布局
        layoutInputNameBinding = TipDialogBinding.bind(viewBinding.root)
        //注册输入性别布局
        layoutInputQuestionBinding = RegisterQuestionBinding.bind(viewBinding.root)
        //注册上传图片布局
        layoutUpLoadingBinding = TipDialogBinding.bind(viewBinding.root)

        // Hides the step 2 and step 3 sections so the first screen matches registerStep 1.
        layoutInputQuestionBinding.llQuestion.gone()
        layoutUpLoadingBinding.llAddPhoto.gone()

        // Back and continue share onNavigationItemClick, which dispatches by view id. They use
        // different debounce windows: 500 ms for back and 1000 ms for continue.
        debounceClick(500L, viewBinding.ivNavBack) { onNavigationItemClick(it) }
        debounceClick(1000L, viewBinding.btnContinue) { onNavigationItemClick(it) }
        layoutInputNameBinding.etEnterName.doAfterTextChanged { onEnterNameTextChanged(it) }
        layoutInputQuestionBinding.llFemaleSelect.setOnClickListener { onGenderSelectionClick(it) }
        layoutInputQuestionBinding.llMaleSelect.setOnClickListener { onGenderSelectionClick(it) }
        layoutInputQuestionBinding.llFemaleMeetSelect.setOnClickListener { onGenderSelectionClick(it) }
        layoutInputQuestionBinding.llMaleMeetSelect.setOnClickListener { onGenderSelectionClick(it) }
        layoutUpLoadingBinding.ivAddPhoto.setOnClickListener { onPhotoBoxClick(it) }
        // The view model's state is observed through a navigation handler built with 2, and its
        // result callback finishes the activity.
        viewModel.observeState(RegisterNavigationHandler(this, 2))
        viewModel.observeResult {
            // 注册完成后关闭当前页面
            finish()
        }
     // Sets the continue button for the starting step before the page event is sent.
     updateStepUi()
        trackStepPage()
    }

    //埋点
    fun trackStepPage() {
        // Each branch sends its own event name with a JSON body that holds app_id only when it is
        // non-null. If sdk is null, nothing is sent. Exceptions are printed and swallowed, so
        // tracking cannot stop the flow.
        when (registerStep) {
            1 -> {
                try {
                    val json = JSONObject().apply {
                        val oneKeyCode = AnalyticsTracker.appId
                        oneKeyCode?.let {
                            put("app_id", it)
                        }
                    }
                    AnalyticsTracker.sdk?.track("register_name_page", json)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            2 -> {
                try {
                    val json = JSONObject().apply {
                        val oneKeyCode = AnalyticsTracker.appId
                        oneKeyCode?.let {
                            put("app_id", it)
                        }
                    }
                    AnalyticsTracker.sdk?.track("register_gender_page", json)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            3 -> {
                try {
                    val json = JSONObject().apply {
                        val oneKeyCode = AnalyticsTracker.appId
                        oneKeyCode?.let {
                            put("app_id", it)
                        }
                    }
                    AnalyticsTracker.sdk?.track("register_photo_page", json)
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        }
    }

    //显示Ui
    fun updateStepUi() {
        when (registerStep) {
            1 -> {
                viewBinding.ivNavBack.visible()
                // Example: a name of "  " trims to empty and disables continue, while " Ann "
                // enables it.
                val nameText = name?.trim()
                viewBinding.btnContinue.isEnabled = !nameText.isNullOrEmpty()
            }

            2 -> {
                // Back is hidden from step 2 on, so the back button can never leave step 1 and
                // handleBackNavigation's step back is not reachable from the visible UI.
                viewBinding.ivNavBack.invisible()
                viewBinding.btnContinue.isEnabled = true
            }

            3 -> {
                viewBinding.ivNavBack.invisible()
                //只有选择了图片才能继续
                viewBinding.btnContinue.isEnabled = photoFile != null
            }
        }
    }

    private fun onNavigationItemClick(v: View) {
        when (v.id) {
            R.id.iv_nav_back -> {
                handleBackNavigation()

            }

            R.id.btn_continue -> {
                handleContinueNavigation()
            }
        }
    }

    private fun onEnterNameTextChanged(s: Editable?) {
        // name keeps the raw text, spaces included. Trimming happens only in checks and before
        // register.
        name = s?.toString()
        val value = s?.toString()?.trim() ?: ""
        viewBinding.btnContinue.isEnabled = value.isNotEmpty()
    }

    /**
     * Each row checks its own box and clears its partner in the same pair. The two pairs are
     * independent, so one choice per pair is kept.
     */
    private fun onGenderSelectionClick(v: View) {
        when (v.id) {
            R.id.ll_female_select -> {
                layoutInputQuestionBinding.cbFemaleSelect.isChecked = true
                layoutInputQuestionBinding.cbMaleSelect.isChecked = false
                femaleOption = Gender.FEMALE
                viewBinding.btnContinue.isEnabled = true
            }

            R.id.ll_male_select -> {
                layoutInputQuestionBinding.cbMaleSelect.isChecked = true
                layoutInputQuestionBinding.cbFemaleSelect.isChecked = false
                femaleOption = Gender.MALE
                viewBinding.btnContinue.isEnabled = true
            }

            R.id.ll_female_meet_select -> {
                layoutInputQuestionBinding.cbFemaleMeetSelect.isChecked = true
                layoutInputQuestionBinding.cbMaleMeetSelect.isChecked = false
                maleOption = Gender.FEMALE
                viewBinding.btnContinue.isEnabled = true
            }
            R.id.ll_male_meet_select -> {
                layoutInputQuestionBinding.cbMaleMeetSelect.isChecked = true
                layoutInputQuestionBinding.cbFemaleMeetSelect.isChecked = false
                maleOption = Gender.MALE
                viewBinding.btnContinue.isEnabled = true
            }
        }
    }

    // RegisterNavigationHandler's back (mode 0) shows the previous step's section (and closes the
    // screen from step 1).
    private fun handleBackNavigation() {
        // A new handler is built on each click and invoked with the back view.
        RegisterNavigationHandler(this, 0)(viewBinding.ivNavBack)
    }

    private fun handleContinueNavigation() {
        when (registerStep) {
            1 -> {
                val nickname = name?.trim()
                // This repeats the button's own check, so a blank name never advances even if the
                // button was left enabled.
                if (nickname.isNullOrEmpty()) {
                    return
                }
                // RegisterNavigationHandler's next (mode 1) swaps in the next step's section.
                RegisterNavigationHandler(this, 1)(viewBinding.btnContinue)
            }

            2 -> {
                RegisterNavigationHandler(this, 1)(viewBinding.btnContinue)
            }

            3 -> {
                val nickname = name?.trim() ?: ""
                val avatarFile = photoFile
                if (avatarFile == null) {
                    return
                }

                // The outcome arrives through observeResult in initViews, which finishes the
                // screen.
                viewModel.register(nickname, femaleOption, maleOption, avatarFile, registerMark)
            }
        }
    }


    // --- 图片选择器 ---
    private fun onPhotoBoxClick(v: View) {
        when (v.id) {
            R.id.iv_add_photo -> {
                // Starts the photo selection through RegisterClickListener built with 4. The
                // chosen media comes back in onActivityResult.
                RegisterClickListener(this, 4).onClick(v)
            }
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the chooser and camera request codes with RESULT_OK yield a list. A cancel or any
        // other code gives null and leaves photoFile as it was.
        val results: ArrayList<LocalMedia>? = when (requestCode) {
            PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                if (resultCode == RESULT_OK) {
                    PictureSelector.obtainSelectorList(data)
                } else {
                    null
                }
            }
            else -> null
        }

        if (!results.isNullOrEmpty()) {
            // Only the first item's cutPath is used, and any further items are ignored.
            photoFile = File(results[0].cutPath)
            // Shows the picked image in the add-photo box with corners of 12 dp, converted to
            // pixels by DisplayUtils.
            layoutUpLoadingBinding.ivAddPhoto.loadImage(photoFile!!,null,cornerRadius = DisplayUtils.dp(12, this))
         // Refreshing the UI enables step 3's continue button now that photoFile is set.
         updateStepUi()
        }
    }
}
