package me.riddhimanadib.formmaster.listener;

import me.riddhimanadib.formmaster.model.BaseFormElement;

/** Stand-in library (see FormBuilder): told of each value a person gives an element. */
public interface OnFormElementValueChangedListener {
    void onValueChanged(BaseFormElement formElement);
}
