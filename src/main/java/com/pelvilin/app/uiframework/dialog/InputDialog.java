/*
 * Shows a centered dialog with a text field, a title, an optional message and confirm/cancel
 * buttons. The constructor inflates dialog_input and wires everything, so chained setters write
 * straight to the bound views. Confirm passes the field's current text to the DialogListener;
 * without a listener, either button only dismisses the dialog. A clear icon shows whenever the
 * field holds text and empties the field when tapped. The message can also carry tappable phrases
 * that open activities.
 */
package com.pelvilin.app.uiframework.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.pelvilin.app.uiframework.databinding.DialogInputBinding;
import com.pelvilin.app.uiframework.util.ResUtils;

import kotlin.ranges.IntRange;

public class InputDialog extends BaseDialog {

    /**
     * Created in initView during construction; every setter writes through it.
     */
    DialogInputBinding binding;


    boolean cancel;
    boolean hideTitle;
    boolean hideMessage;
    boolean hideCancel;

    /**
     * -1 means "keep the layout's color"; since -1 is the ARGB int of opaque white, white can't be
     * set this way.
     */
    int confirmColor = -1;

    IntRange boldRange;


    String title;
    String message;
    String confirmText;
    String cancelText;

    /**
     * Parallel arrays: linkTexts[i] is a phrase in message and destActivitys[i] the activity it
     * opens; a null entry makes that phrase inert.
     */
    String[] linkTexts;
    Class<? extends Activity>[] destActivitys;

    private Context context;

    DialogListener mListener;

    public InputDialog(Context context) {
        super(context, Gravity.CENTER);
        this.context = context;
        initView();
    }

    /**
     * Called from the constructor before any setter can run, so every field check below sees its
     * default (null, false or -1), and setters apply their own view updates. Unlike the width,
     * which is left to the layout and base class here, the listeners are wired once and stay for
     * the dialog's life.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.dialog_input, null);
        binding = DataBindingUtil.bind(view);
        setView(view);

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
                // Only the first occurrence of each phrase is spanned. A phrase absent from the
                // message gives index -1, which setSpan rejects with an exception.
                int index = message.indexOf(linkText);
                final int position = i;
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Not calling super drops ClickableSpan's default underline, leaving only
                        // the theme color.
                        ds.setColor(ContextCompat.getColor(context, R.color.color_theme));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (destActivitys[position] != null)
                            context.startActivity(new Intent(context, destActivitys[position]));
                    }
                }, index, index + linkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Without LinkMovementMethod the spans would draw but taps would not reach them.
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

            // With the message hidden, the title becomes wrap-content and centered, with dp_15
            // margins top and bottom.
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

        // Touches outside don't cancel, and every BACK key event is consumed, so back doesn't
        // dismiss even though setCancelable(true). The call goes through the override and leaves
        // cancel false.
        if (!cancel) {
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            setOnKeyListener((dialog, keyCode, event) -> {
                return keyCode == KeyEvent.KEYCODE_BACK;
            });
        }

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so it reflects any edits or clears up to that
                // moment. With a listener set, the dialog is not dismissed here.
                if (mListener != null)
                    mListener.onConfirm(InputDialog.this, binding.etContent.getText().toString());
                else
                    dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onCancel(InputDialog.this);
                else
                    dismiss();
            }
        });
        // Only afterTextChanged acts; the other two callbacks are required by the interface.
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every change, including setContent and the clear button's setText("").
                // Example: setContent("abc") shows the icon; tapping the icon sets "" and this
                // hides it again.
                if (s != null && s.toString().length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }
            }
        });
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the field; the watcher above then hides this icon.
                binding.etContent.setText("");
            }
        });
    }

    public InputDialog setListener(DialogListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Repeats initView's -1 check because initView has already run.
     */
    public InputDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        if (confirmColor != -1)
            binding.tvConfirm.setTextColor(confirmColor);
        return this;
    }

    /**
     * Only stores the range; no view changes here.
     */
    public InputDialog setBoldRange(IntRange boldRange) {
        this.boldRange = boldRange;
        return this;
    }

    /**
     * An overload taking String; a CharSequence argument resolves to Dialog's own setTitle
     * instead.
     */
    public InputDialog setTitle(String title) {
        this.title = title;
        binding.tvTitle.setText(title);
        return this;
    }

    public InputDialog setMessage(String message) {
        this.message = message;
        binding.vMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        binding.tvMessage.setText(message);
        return this;
    }

    /**
     * Prefills the input field, not the message line. Because the watcher is already attached,
     * non-empty text also shows the clear icon.
     */
    public InputDialog setContent(String message) {
        binding.etContent.setText(message);
        return this;
    }

    public InputDialog setLinkMessage(String message, String[] linkTexts, Class<? extends Activity>[] destActivitys) {
        this.message = message;
        this.linkTexts = linkTexts;
        // Each phrase must appear in message, and destActivitys must be at least as long as
        // linkTexts.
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

    /**
     * Stores the field and, like setTitle, updates the button's view.
     */
    public InputDialog setConfirmText(String confirmText) {
        // A null or empty text is skipped, so the button keeps its previous label.
        this.confirmText = confirmText;
        if (!TextUtils.isEmpty(confirmText))
            binding.tvConfirm.setText(confirmText);
        return this;
    }

    public InputDialog setConfirmText(String confirmText, boolean hideCancel) {
        this.confirmText = confirmText;
        // Unlike the cancel-hiding step, the label update here doesn't depend on hideCancel; only
        // non-empty text replaces it.
        this.hideCancel = hideCancel;
        if (!TextUtils.isEmpty(confirmText))
            binding.tvConfirm.setText(confirmText);
        if (hideCancel) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.vBtnDivider.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Stores the field and, like setTitle, updates the button's view.
     */
    public InputDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        // A null or empty text is ignored and the current label stays.
        if (!TextUtils.isEmpty(cancelText))
            binding.tvCancel.setText(cancelText);
        return this;
    }

    public InputDialog hideTitle() {
        hideTitle = true;
        binding.tvTitle.setVisibility(View.GONE);
        return this;
    }

    public InputDialog hideMessage() {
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
        // Records the flag before delegating; initView calls this with false.
        this.cancel = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public boolean getWidthIsFull() {
        return false;
    }

    public interface DialogListener {
        void onConfirm(InputDialog dialog, String content);

        void onCancel(InputDialog dialog);
    }
}
