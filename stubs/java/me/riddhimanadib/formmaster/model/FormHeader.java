package me.riddhimanadib.formmaster.model;

/** Stand-in library (see FormBuilder): a section title, never answered. */
public class FormHeader extends BaseFormElement {
    public static FormHeader createInstance(String title) {
        FormHeader header = new FormHeader();
        header.title = title;
        return header;
    }
}
