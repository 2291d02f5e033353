package me.riddhimanadib.formmaster.model;

/** Stand-in library (see FormBuilder): a yes/no switch whose value is its positive or negative text. */
public class FormElementSwitch extends FormElement<FormElementSwitch> {
    String positiveText = "";
    String negativeText = "";

    public static FormElementSwitch createInstance() {
        return new FormElementSwitch();
    }

    public FormElementSwitch setSwitchTexts(String positiveText, String negativeText) {
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        if (value.isEmpty()) value = negativeText;
        return this;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }
}
