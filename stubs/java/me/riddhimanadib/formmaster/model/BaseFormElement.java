package me.riddhimanadib.formmaster.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in library (see FormBuilder): one row of a form, found by its tag. */
public abstract class BaseFormElement {
    int tag;
    String title = "";
    String value = "";
    String hint = "";
    String pickerTitle = "";
    boolean required;
    List<String> options = new ArrayList<>();

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getHint() {
        return hint;
    }

    public String getPickerTitle() {
        return pickerTitle;
    }

    public boolean isRequired() {
        return required;
    }

    public List<String> getOptions() {
        return options;
    }

    public BaseFormElement setValue(String value) {
        this.value = value == null ? "" : value;
        return this;
    }
}
