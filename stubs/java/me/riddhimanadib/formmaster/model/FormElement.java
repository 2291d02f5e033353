package me.riddhimanadib.formmaster.model;

import java.util.List;

/** Stand-in library (see FormBuilder): the setters of the answerable rows, each returning the row's own type. */
@SuppressWarnings("unchecked")
public abstract class FormElement<T extends FormElement<T>> extends BaseFormElement {
    public T setTag(int tag) {
        this.tag = tag;
        return (T) this;
    }

    public T setTitle(String title) {
        this.title = title;
        return (T) this;
    }

    public T setHint(String hint) {
        this.hint = hint;
        return (T) this;
    }

    public T setRequired(boolean required) {
        this.required = required;
        return (T) this;
    }

    public T setOptions(List<String> options) {
        this.options = options;
        return (T) this;
    }

    public T setPickerTitle(String pickerTitle) {
        this.pickerTitle = pickerTitle;
        return (T) this;
    }

    @Override
    public T setValue(String value) {
        super.setValue(value);
        return (T) this;
    }
}
