package me.riddhimanadib.formmaster.model;

/** Stand-in library (see FormBuilder): a whole number typed in. */
public class FormElementTextNumber extends FormElement<FormElementTextNumber> {
    public static FormElementTextNumber createInstance() {
        return new FormElementTextNumber();
    }
}
