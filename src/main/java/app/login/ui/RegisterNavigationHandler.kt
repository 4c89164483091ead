/*
 * Routes registration screen events by mode. Modes 0 and 1 treat the argument as a clicked View
 * and move the three-step flow back or forward. Mode 2 treats it as a StatusEvent from the view
 * model, and any other mode shows a grant-permission toast. Each step change swaps the visible
 * step layout, updates activity.registerStep, reports the step through trackStepPage, and then
 * refreshes with updateStepUi. Step 1 is name input, step 2 is the questionnaire, and step 3 is
 * the photo upload.
 */
package app.login.ui

import android.content.Intent
import android.view.View
import app.common.gone
import app.common.show
import app.scheduler.ToastHelper
import app.session.userStore
import app.state.ProfileSuccess
import app.state.RegisteringState
import app.state.StatusEvent
import app.state.ToastEvent
import com.parax.chat.maker.lite.R
import com.torletor.login.RegisterActivity
import com.torletor.main.AppMainActivity
import navigation.show

/**
 * 注册流程的导航事件路由，按不同步骤执行相应操作。
 */
internal class RegisterNavigationHandler(
    private val activity: RegisterActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if a mode 0 or mode 1 handler receives
                // anything other than a View.
                handleNavClick(p1 as View)
            }

            1 -> {
                handleNavClick(p1 as View)
            }

            2 -> {
                // Only RegisteringState, ProfileSuccess and ToastEvent are acted on; any other
                // StatusEvent is ignored.
                when (val event = p1 as StatusEvent) {
                    is RegisteringState -> {
                        // The registering flag drives the progress dialog, which is shown while
                        // the flag is true and dismissed when it is false.
                        if (event.isRegistering) activity.utilHelper.show(activity) else activity.utilHelper.dismiss()
                    }

                    is ProfileSuccess -> {
                        // The token and uid are saved before the main screen opens, and finish
                        // removes the registration screen from the back stack.
                        with(activity) {
                            userStore(this).setToken(event.response.token)
                            userStore(this).setUid(event.response.id)
                            startActivity(Intent(this, AppMainActivity::class.java))
                            finish()
                        }
                    }

                    is ToastEvent -> {
                        ToastHelper.showMessage(activity, event.message)
                    }

                    else -> Unit
                }
            }

            else -> {
                ToastHelper.showMessageRes(R.string.str_please_grant_permission, activity)
            }
        }
    }

    private fun handleNavClick(v: View) {
        when (mode) {
            // 返回上一步
            0 -> {
                when (activity.registerStep) {
                    // Going back from the first step closes registration instead of changing
                    // layouts.
                    1 -> activity.finish()
                    2 -> {
                        activity.layoutInputNameBinding.llInputName.show()
                        activity.layoutInputQuestionBinding.llQuestion.gone()
                        activity.registerStep = 1
                        activity.trackStepPage()
                    }

                    3 -> {
                        activity.viewBinding.ivNavBack.show()
                        activity.layoutInputQuestionBinding.llQuestion.show()
                        activity.layoutUpLoadingBinding.llAddPhoto.gone()
                        activity.registerStep = 2
                        activity.trackStepPage()
                    }
                }
                // Runs for every step value, including after finish on step 1 and for a
                // registerStep outside 1 to 3.
                activity.updateStepUi()
            }

            // 进入下一步，最后一步提交注册
            else -> {
                when (activity.registerStep) {
                    1 -> {
                        activity.layoutInputQuestionBinding.llQuestion.show()
                        activity.layoutInputNameBinding.llInputName.gone()
                        activity.registerStep = 2
                        activity.trackStepPage()
                    }

                    2 -> {
                        activity.layoutInputQuestionBinding.llQuestion.gone()
                        activity.layoutUpLoadingBinding.llAddPhoto.show()
                        activity.registerStep = 3
                        activity.trackStepPage()
                    }

                    3 -> {
                        // Without a chosen photo, the final step submits nothing. The name is
                        // force-unwrapped, so a null name throws here.
                        if (activity.photoFile != null) {
                            activity.viewModel.register(
                                activity.name!!,
                                activity.femaleOption,
                                activity.maleOption,
                                activity.photoFile!!,
                                activity.registerMark
                            )
                        }
                        // Tracking runs on step 3 whether or not registration was submitted.
                        activity.trackStepPage()
                    }
                }
                activity.updateStepUi()
            }
        }
    }
}
