/*
 * Each click dismisses the owning dialog; action 0 stops there, and any other value then also
 * invokes onConfirm.
 */
package app.dialog4

import android.view.View

class DialogClickListener(private val owner: ExitCallDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0-> owner.dismissSafely()
            else->{
                owner.dismissSafely()
                owner.onConfirm?.invoke()
            }
        }
    }
}
