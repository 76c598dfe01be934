/*
 * getInstance builds the dialog, putting the starting text in the arguments Bundle and the
 * callback in a plain field. onCreateView inflates the layout, fills the field from those
 * arguments, and wires the two buttons. Confirm reads the field at click time, passes the text on
 * and dismisses. Cancel only dismisses.
 */
package soldatec.sddatarecovery.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import soldatec.sddatarecovery.R;
import soldatec.sddatarecovery.databinding.FragmentTextEditorBinding;

/**
 * Dialog that edits a text: the field starts with the given text, confirm hands the typed text to
 * the callback and closes, cancel closes.
 */
public class TextEditorDialogFragment extends DialogFragment {
    private static final String EXTRA_TEXT = "text";
    private OnTextLayerCallback callback;

    public interface OnTextLayerCallback {
        void textChanged(String text);
    }

    public static TextEditorDialogFragment getInstance(String text, OnTextLayerCallback callback) {
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_TEXT, text);
        fragment.setArguments(arguments);
        // Only the text travels in the arguments. The callback lives just in this field, so an
        // instance built any other way, including the no-argument constructor, has none.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentTextEditorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_editor, container, false);
        // Assumes getArguments() is non-null, so the dialog must come from getInstance. A missing
        // key gives null text, which leaves the field empty.
        binding.editTextView.setText(getArguments().getString(EXTRA_TEXT));
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, confirm still closes the dialog and the typed text is
                // dropped.
                if (callback != null) {
                    // Reads the text at the moment of the click, so edits made after the dialog
                    // opened are included.
                    callback.textChanged(binding.editTextView.getText().toString());
                }
                dismiss();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
