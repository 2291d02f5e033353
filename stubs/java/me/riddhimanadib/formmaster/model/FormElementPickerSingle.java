package me.riddhimanadib.formmaster.model;

/** Stand-in library (see FormBuilder): a picker of one option. */
public class FormElementPickerSingle extends FormElement<FormElementPickerSingle> {
    public static FormElementPickerSingle createInstance() {
        return new FormElementPickerSingle();
    }
}
