/*
 * Builds a centered confirm dialog with a title, an optional message and confirm/cancel buttons,
 * sized to 80% of the screen width. The constructor inflates the layout and wires the views at
 * once, so each chained setter stores its value and also writes it straight into the bound views.
 * A click on either button goes to the DialogListener if one is set; otherwise the button only
 * dismisses the dialog. The message can instead be rich text whose link phrases open activities
 * when tapped.
 */
package com.pelvilin.app.uiframework.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelvilin.app.uiframework.R;
import com.pelvilin.app.uiframework.base.ui.BaseDialog;
import com.pelvilin.app.uiframework.databinding.DialogConfirmBinding;
import com.pelvilin.app.uiframework.util.ResUtils;
import com.pelvilin.app.uiframework.util.ScreenUtils;

import kotlin.ranges.IntRange;

public class ConfirmDialog extends BaseDialog {

    /**
     * Created in initView during construction and used by every setter, so setters work on views
     * that already exist.
     */
    DialogConfirmBinding binding;


    /**
     * Set by the setCanceledOnTouchOutside override; initView reads it to decide whether to block
     * cancelling.
     */
    boolean cancel;
    boolean hideTitle;
    boolean hideMessage;
    boolean hideCancel;

    /**
     * -1 means "keep the layout's color". Because -1 is also the ARGB int of opaque white
     * (0xFFFFFFFF), passing white is treated the same as passing nothing.
     */
    int confirmColor = -1;

    IntRange boldRange;


    String title;
    String message;
    String confirmText;
    String cancelText;

    /**
     * Parallel arrays: linkTexts[i] is a phrase inside message and destActivitys[i] is the
     * activity a tap on it opens; a null entry leaves that phrase colored but inert.
     */
    String[] linkTexts;
    Class<? extends Activity>[] destActivitys;

    private Context context;

    DialogListener mListener;

    public ConfirmDialog(Context context) {
        super(context, Gravity.CENTER);
        this.context = context;
        initView();
    }

    /**
     * Runs from the constructor before any builder setter can run, so the field checks below see
     * defaults (null strings, false flags, -1 color). The setters therefore repeat the matching
     * view updates themselves.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.dialog_confirm, null);
        binding = DataBindingUtil.bind(view);
        setView(view);

        // Example: a 1080 px wide screen gives an 864 px wide window; the height follows the
        // content.
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth(context) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        if (!TextUtils.isEmpty(title))
            binding.tvTitle.setText(title);

        if (!TextUtils.isEmpty(confirmText))
            binding.tvConfirm.setText(confirmText);

        if (!TextUtils.isEmpty(cancelText))
            binding.tvCancel.setText(cancelText);

        if (confirmColor != -1)
            binding.tvConfirm.setTextColor(confirmColor);

        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        if (linkTexts != null) {
            SpannableString ss = new SpannableString(message);
            for (int i = 0; i < linkTexts.length; i++) {
                String linkText = linkTexts[i];
                // indexOf finds only the first occurrence. Example: message "Read Terms and
                // Privacy" with phrases {"Terms", "Privacy"} gives spans 5..10 and 15..22. A
                // phrase not in the message gives -1, which setSpan rejects with an exception.
                int index = message.indexOf(linkText);
                final int position = i;
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Overriding without calling super skips ClickableSpan's default underline
                        // and link color, so links show only in the theme color.
                        ds.setColor(ContextCompat.getColor(context, R.color.color_theme));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (destActivitys[position] != null)
                            context.startActivity(new Intent(context, destActivitys[position]));
                    }
                }, index, index + linkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod routes taps on the TextView to its ClickableSpans; without it the
            // spans would draw but not respond.
            binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvMessage.setText(ss);
        } else if (boldRange == null) {
            binding.tvMessage.setText(message);
        }

        if (hideTitle) {
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        if (hideMessage) {
            binding.tvMessage.setVisibility(View.GONE);

            // With the message hidden, the title is re-laid out as wrap-content, centered, with
            // dp_15 margins above and below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            params.setMargins(0, ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0, ResUtils.getDimensionPixelSize(R.dimen.dp_15));
            binding.tvTitle.setLayoutParams(params);
        } else {
            binding.tvMessage.setVisibility(View.VISIBLE);
        }

        if (hideCancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.vBtnDivider.setVisibility(View.GONE);
        }

        // Unless outside-cancel was enabled, touches outside don't cancel and the key listener
        // consumes every BACK key event, so back doesn't dismiss despite setCancelable(true). The
        // call below goes through the override and keeps cancel false.
        if (!cancel) {
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            setOnKeyListener((dialog, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }

        // With a listener set, the click does not dismiss; the listener must dismiss the passed
        // dialog itself.
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onConfirm(ConfirmDialog.this);
                else
                    dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onCancel(ConfirmDialog.this);
                else
                    dismiss();
            }
        });
    }

    public ConfirmDialog setListener(DialogListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The same -1 check as in initView, applied here because initView has already run.
     */
    public ConfirmDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        if (confirmColor != -1)
            binding.tvConfirm.setTextColor(confirmColor);
        return this;
    }

    /**
     * Only stores the range; no view is changed here.
     */
    public ConfirmDialog setBoldRange(IntRange boldRange) {
        this.boldRange = boldRange;
        return this;
    }

    /**
     * An overload taking String; an argument whose static type is CharSequence resolves to
     * Dialog's own setTitle instead.
     */
    public ConfirmDialog setTitle(String title) {
        this.title = title;
        // This writes to the view at once.
        binding.tvTitle.setText(title);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        binding.tvMessage.setText(message);
        return this;
    }

    /**
     * Builds the same spans as initView. Each linkTexts entry must occur in message, and
     * destActivitys needs at least linkTexts.length entries, because a tap reads destActivitys[i].
     */
    public ConfirmDialog setLinkMessage(String message, String[] linkTexts, Class<? extends Activity>[] destActivitys) {
        this.message = message;
        this.linkTexts = linkTexts;
        this.destActivitys = destActivitys;
        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        SpannableString ss = new SpannableString(message);
        for (int i = 0; i < linkTexts.length; i++) {
            String linkText = linkTexts[i];
            int index = message.indexOf(linkText);
            final int position = i;
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, R.color.color_theme));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (destActivitys[position] != null)
                        context.startActivity(new Intent(context, destActivitys[position]));
                }
            }, index, index + linkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvMessage.setText(ss);
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        binding.tvConfirm.setText(confirmText);
        return this;
    }

    public ConfirmDialog setConfirmText(String confirmText, boolean hideCancel) {
        // With hideCancel false, this only stores the text and the confirm button keeps its
        // current label.
        this.confirmText = confirmText;
        this.hideCancel = hideCancel;
        if (hideCancel) {
            binding.tvConfirm.setText(confirmText);
            binding.tvCancel.setVisibility(View.GONE);
            binding.vBtnDivider.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        binding.tvCancel.setText(cancelText);
        return this;
    }

    public ConfirmDialog hideTitle() {
        hideTitle = true;
        binding.tvTitle.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialog hideMessage() {
        hideMessage = true;
        binding.tvMessage.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0, ResUtils.getDimensionPixelSize(R.dimen.dp_15));
        binding.tvTitle.setLayoutParams(params);
        return this;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Records the flag before passing it on; initView calls this with false, which keeps
        // cancel false.
        this.cancel = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public boolean getWidthIsFull() {
        return false;
    }

    public interface DialogListener {
        void onConfirm(ConfirmDialog dialog);

        void onCancel(ConfirmDialog dialog);
    }
}
