package com.lannoren.appmakerstorenative.utils;

import android.support.annotation.NonNull;
import android.util.Patterns;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks several fields at once. Each field's validators run in the order they were added, and
 * the first one that fails sets its message as the field's error.
 */
public class MaterialEditTextMassValidator {

    private final Map<MaterialEditText, List<METValidator>> fields = new LinkedHashMap<>();

    public void add(MaterialEditText field, METValidator validator) {
        List<METValidator> validators = fields.get(field);
        if (validators == null) {
            validators = new ArrayList<>();
            fields.put(field, validators);
        }
        validators.add(validator);
    }

    /**
     * Checks every field, so that each shows its error. True only when all of them pass.
     */
    public boolean validate() {
        boolean valid = true;
        for (Map.Entry<MaterialEditText, List<METValidator>> entry : fields.entrySet()) {
            for (METValidator validator : entry.getValue()) {
                if (!entry.getKey().validateWith(validator)) {
                    valid = false;
                    break;
                }
            }
        }
        return valid;
    }

    public static class EmptyValidator extends METValidator {

        public EmptyValidator(String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            return !isEmpty && text.toString().trim().length() > 0;
        }
    }

    public static class EmailValidator extends METValidator {

        public EmailValidator(String errorMessage) {
            super(errorMessage);
        }

        @Override
        public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
            return Patterns.EMAIL_ADDRESS.matcher(text).matches();
        }
    }
}
