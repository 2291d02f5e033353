package me.riddhimanadib.formmaster.model;

/** Stand-in library (see FormBuilder): one line of text typed in. */
public class FormElementTextSingleLine extends FormElement<FormElementTextSingleLine> {
    public static FormElementTextSingleLine createInstance() {
        return new FormElementTextSingleLine();
    }
}
