package com.ixnetor.common.util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixtevo.widget.CustomDialog
import com.live.xingchat.R

/** The app's message dialogs, shown and returned; a button only calls its listener. */
object CustomDialogUtils {
    fun showWithOutTitleTwoBtnDialog(context: Context, leftListener: View.OnClickListener?, rightListener: View.OnClickListener?,
                                     content: String?, leftText: String, rightText: String): Dialog =
        show(context, null, content, leftText, leftListener, rightText, rightListener)

    fun showTextSingleButtonDialog(context: Context, title: String?, content: String, buttonText: String, buttonColor: Int,
                                   cancelable: Boolean, listener: View.OnClickListener?, cancelOnTouchOutside: Boolean): Dialog =
        show(context, title, content, null, null, buttonText, listener).apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelOnTouchOutside)
            findViewById<TextView>(R.id.dialog_right)!!.setTextColor(context.getColor(buttonColor))
        }

    private fun show(context: Context, title: String?, content: String?, left: String?, leftListener: View.OnClickListener?,
                     right: String, rightListener: View.OnClickListener?): Dialog = CustomDialog(context).apply {
        setContentView(R.layout.dialog_custom)
        for ((id, text, listener) in listOf(Triple(R.id.dialog_title, title, null), Triple(R.id.dialog_content, content, null),
                Triple(R.id.dialog_left, left, leftListener), Triple(R.id.dialog_right, right, rightListener))) {
            val view = findViewById<TextView>(id)!!
            if (text == null) view.visibility = View.GONE else view.text = text
            view.setOnClickListener(listener)
        }
        show()
    }
}
