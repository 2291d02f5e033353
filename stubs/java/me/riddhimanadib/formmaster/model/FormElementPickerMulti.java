package me.riddhimanadib.formmaster.model;

/** Stand-in library (see FormBuilder): a picker of several options, joined with ", ". */
public class FormElementPickerMulti extends FormElement<FormElementPickerMulti> {
    public static FormElementPickerMulti createInstance() {
        return new FormElementPickerMulti();
    }
}
