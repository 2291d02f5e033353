package me.riddhimanadib.formmaster.model;

/** Stand-in library (see FormBuilder): a date picked from a calendar, written as dd-MM-yyyy. */
public class FormElementPickerDate extends FormElement<FormElementPickerDate> {
    public static FormElementPickerDate createInstance() {
        return new FormElementPickerDate();
    }
}
