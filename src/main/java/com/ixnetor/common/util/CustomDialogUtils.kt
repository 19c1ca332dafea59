/*
 * Both public calls go through show, which fills the dialog_custom layout, wires the buttons, and
 * shows the dialog before returning it. The two-button form has no title. The single-button form
 * hides the left button, then sets cancel behaviour and the right button's color on the dialog
 * that is already showing.
 */
package com.ixnetor.common.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixtevo.widget.CustomDialog
import com.live.xingchat.R

/** The app's message dialogs, shown and returned; a button only calls its listener. */
object CustomDialogUtils {
    fun showWithOutTitleTwoBtnDialog(context: Context, onLeft: View.OnClickListener?, onRight: View.OnClickListener?, content: String?,
                                     left: String, right: String) = show(context, null, content, left, onLeft, right, onRight)

    fun showTextSingleButtonDialog(context: Context, title: String?, content: String, button: String, color: Int, cancelable: Boolean,
                                   onClick: View.OnClickListener?, outsideCancels: Boolean) =
        show(context, title, content, null, null, button, onClick).apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(outsideCancels)
            // color is a color resource id read through context.getColor, so a raw ARGB value
            // would fail the lookup.
            findViewById<TextView>(R.id.dialog_right)!!.setTextColor(context.getColor(color))
        }

    private fun show(context: Context, title: String?, content: String?, left: String?, onLeft: View.OnClickListener?, right: String,
                     onRight: View.OnClickListener?): Dialog = CustomDialog(context).apply {
        setContentView(R.layout.dialog_custom)
        setTitle(title)
        findViewById<TextView>(R.id.dialog_content)!!.text = content
        findViewById<TextView>(R.id.dialog_right)!!.apply { text = right; setOnClickListener(onRight) }
        // A null left label hides the left button, so only the right one shows.
        findViewById<TextView>(R.id.dialog_left)!!.apply { text = left; setOnClickListener(onLeft); if (left == null) visibility = View.GONE }
        show()
    }
}
