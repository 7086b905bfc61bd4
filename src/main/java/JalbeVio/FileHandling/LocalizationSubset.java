/*
 * Fills the public text fields of a subclass by reflection, either from same-named public fields
 * of a BoardGameLocalization or with fallback texts built from the field names.
 */
package JalbeVio.FileHandling;

import JalbeVio.Settings.BoardGameLocalization;

import CommonLibrary.Properties.Text.LocalizedText;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A small set of texts taken from the program's localization: each public LocalizedText field of
 * the subclass is filled from the BoardGameLocalization field of the same name, or, without a
 * localization, with a text that holds the field's name.
 *
 * @param <SubsetType> the concrete subset
 */
public abstract class LocalizationSubset<SubsetType extends LocalizationSubset<SubsetType>> {

    /**
     * Fills every text field with a text whose key and default are the field's name.
     */
    protected void fillEmpty() {
        // getFields returns public fields only, inherited ones included, so private or protected
        // texts are never filled.
        for (Field field : getClass().getFields()) {
            if (isTextField(field)) {
                set(field, new LocalizedText(null, field.getName(), field.getName()));
            }
        }
    }

    /**
     * Takes each text field from the localization's field of the same name; texts the
     * localization lacks get their field name, as in fillEmpty.
     */
    protected void copyFromLocalization(BoardGameLocalization localization) {
        for (Field field : getClass().getFields()) {
            if (!isTextField(field)) {
                continue;
            }
            LocalizedText text = null;
            try {
                // The localization must not be null: getClass on it throws a NullPointerException,
                // which is not caught here.
                Field source = localization.getClass().getField(field.getName());
                // A same-named field of another type is skipped, so only a real text is copied.
                if (LocalizedText.class.isAssignableFrom(source.getType())) {
                    text = (LocalizedText) source.get(localization);
                }
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                text = null;
            }
            // A missing or inaccessible field and a field whose value is null all end in the
            // fallback text.
            if (text == null) {
                text = new LocalizedText(null, field.getName(), field.getName());
            }
            set(field, text);
        }
    }

    /**
     * Final fields are left out because set would fail on them, and static ones because one value
     * would be shared by every subset.
     */
    private static boolean isTextField(Field field) {
        int modifiers = field.getModifiers();
        return LocalizedText.class.isAssignableFrom(field.getType())
                && !Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers);
    }

    private void set(Field field, LocalizedText text) {
        try {
            field.set(this, text);
        } catch (IllegalAccessException ex) {
            // A field that cannot be written becomes an unchecked error instead of being skipped.
            throw new IllegalStateException("cannot set text " + field.getName(), ex);
        }
    }
}
