/*
 * Builds a two-button alert dialog from string resource ids. Builder only stores ids and listeners
 * until create, which inflates dialog_alert_view, hides the title or message when its id was never
 * set (0), and wires each button to report its DialogInterface button constant. With no listener a
 * button just dismisses the dialog; with one, dismissing is left to that listener.
 */
package com.evvodex.trigmudp.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evvodex.trigmudp.R;

/**
 * 提示对话框：标题或内容，加上取消与确定两个按钮
 */
public class AlertViewDialog extends Dialog {

    public AlertViewDialog(Context context) {
        super(context);
    }

    /**
     * Every id defaults to 0, which create treats as not set, so any setter that is never called
     * leaves its view hidden.
     */
    public static class Builder {
        private Context mContext;
        private int mTitleResId;
        private int mMessageResId;
        private int mNegativeTextResId;
        private int mPositiveTextResId;
        private OnClickListener mNegativeListener;
        private OnClickListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(int titleResId) {
            mTitleResId = titleResId;
            return this;
        }

        public Builder setMessage(int messageResId) {
            mMessageResId = messageResId;
            return this;
        }

        public Builder setNegativeButton(int textResId, OnClickListener listener) {
            mNegativeTextResId = textResId;
            mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textResId, OnClickListener listener) {
            mPositiveTextResId = textResId;
            mPositiveListener = listener;
            return this;
        }

        public AlertViewDialog create() {
            final AlertViewDialog dialog = new AlertViewDialog(mContext);
            // The no-title feature has to be requested before setContentView; Android refuses
            // feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert_view);
            setText(dialog, R.id.tv_alert_title, mTitleResId);
            setText(dialog, R.id.tv_alert_message, mMessageResId);
            setButton(dialog, R.id.btn_alert_negative, mNegativeTextResId, mNegativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            setButton(dialog, R.id.btn_alert_positive, mPositiveTextResId, mPositiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            return dialog;
        }

        /**
         * A zero resource id hides the view with GONE instead of setting empty text, so the layout
         * closes up around it.
         */
        private void setText(Dialog dialog, int viewId, int textResId) {
            TextView textView = (TextView) dialog.findViewById(viewId);
            if (textResId == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(textResId);
            }
        }

        /**
         * Buttons reuse setText, so a button without text is hidden too. Passing which lets one
         * listener tell negative from positive, for example BUTTON_POSITIVE from the right button.
         */
        private void setButton(final Dialog dialog, int viewId, int textResId, final OnClickListener listener,
                final int which) {
            setText(dialog, viewId, textResId);
            dialog.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        // Only the listener-less case dismisses here; a supplied listener must
                        // dismiss itself.
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
