/*
 * Keeps the form's elements in one list that an inner RecyclerView adapter shows with one of three
 * layouts: header, switch, or value field. Every change goes through changeValue, which stores the
 * value on the element and then calls the listener if one was given. This holds whether the value
 * was typed, picked in an options or multi-choice dialog, chosen in a date dialog, or switched. A
 * binding flag on each holder keeps the values written while binding from counting as changes.
 * Dates are stored as day-month-year with two-digit day and month, and multiple choices as their
 * texts joined by a comma and space, which is also how the dialog finds the ones already checked.
 */
package me.riddhimanadib.formmaster;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.riddhimanadib.formmaster.listener.OnFormElementValueChangedListener;
import me.riddhimanadib.formmaster.model.BaseFormElement;
import me.riddhimanadib.formmaster.model.FormElementPickerDate;
import me.riddhimanadib.formmaster.model.FormElementPickerMulti;
import me.riddhimanadib.formmaster.model.FormElementSwitch;
import me.riddhimanadib.formmaster.model.FormElementTextNumber;
import me.riddhimanadib.formmaster.model.FormElementTextSingleLine;
import me.riddhimanadib.formmaster.model.FormHeader;

/**
 * Stand-in for the form library me.riddhimanadib.formmaster, which no package registry serves: a small
 * working replacement with only the members this app calls. It shows the elements in the given
 * RecyclerView with the app's layouts form_element, form_element_header and form_element_switch; a
 * picker opens a dialog of its options, typed text becomes the value, and each change reaches the
 * listener.
 */
public class FormBuilder {
    private static final int HEADER = 0, SWITCH = 1, FIELD = 2;

    private final Context context;
    private final OnFormElementValueChangedListener listener;
    private final List<BaseFormElement> elements = new ArrayList<>();
    private final FormAdapter adapter = new FormAdapter();

    public FormBuilder(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, null);
    }

    public FormBuilder(Context context, RecyclerView recyclerView, OnFormElementValueChangedListener listener) {
        this.context = context;
        this.listener = listener;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void addFormElements(List<BaseFormElement> formElements) {
        elements.addAll(formElements);
        adapter.notifyDataSetChanged();
    }

    public BaseFormElement getFormElement(int tag) {
        for (BaseFormElement element : elements) {
            if (!(element instanceof FormHeader) && element.getTag() == tag) return element;
        }
        return null;
    }

    /** False while a required element has no value. */
    public boolean isValidForm() {
        for (BaseFormElement element : elements) {
            if (element.isRequired() && element.getValue().trim().isEmpty()) return false;
        }
        return true;
    }

    private void changeValue(BaseFormElement element, String value) {
        element.setValue(value);
        if (listener != null) listener.onValueChanged(element);
    }

    private void pick(BaseFormElement element, EditText field) {
        String[] options = element.getOptions().toArray(new String[0]);
        AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle(element.getPickerTitle());
        if (element instanceof FormElementPickerMulti) {
            List<String> chosen = Arrays.asList(element.getValue().split(", "));
            boolean[] checked = new boolean[options.length];
            for (int i = 0; i < options.length; i++) checked[i] = chosen.contains(options[i]);
            dialog.setMultiChoiceItems(options, checked, (d, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        List<String> values = new ArrayList<>();
                        for (int i = 0; i < options.length; i++) if (checked[i]) values.add(options[i]);
                        changeValue(element, TextUtils.join(", ", values));
                        field.setText(element.getValue());
                    });
        } else {
            dialog.setItems(options, (d, which) -> {
                changeValue(element, options[which]);
                field.setText(element.getValue());
            });
        }
        dialog.show();
    }

    private void pickDate(BaseFormElement element, EditText field) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) -> {
            changeValue(element, String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year));
            field.setText(element.getValue());
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private class FormAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemViewType(int position) {
            BaseFormElement element = elements.get(position);
            return element instanceof FormHeader ? HEADER : element instanceof FormElementSwitch ? SWITCH : FIELD;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == HEADER ? R.layout.form_element_header
                    : viewType == SWITCH ? R.layout.form_element_switch : R.layout.form_element;
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.bind(elements.get(position));
        }

        @Override
        public int getItemCount() {
            return elements.size();
        }
    }

    private class Holder extends RecyclerView.ViewHolder implements TextWatcher {
        private final TextView title;
        private final EditText value;
        private final SwitchCompat switchView;
        private BaseFormElement element;
        private boolean binding;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.formElementTitle);
            value = itemView.findViewById(R.id.formElementValue);
            switchView = itemView.findViewById(R.id.formElementSwitch);
            if (value != null) value.addTextChangedListener(this);
        }

        void bind(BaseFormElement element) {
            this.element = element;
            binding = true;
            title.setText(element.getTitle());
            if (element instanceof FormElementSwitch) {
                FormElementSwitch switchElement = (FormElementSwitch) element;
                ((TextView) itemView.findViewById(R.id.formElementPositiveText)).setText(switchElement.getPositiveText());
                ((TextView) itemView.findViewById(R.id.formElementNegativeText)).setText(switchElement.getNegativeText());
                switchView.setOnCheckedChangeListener((button, isChecked) -> {
                    if (!binding) changeValue(element, isChecked ? switchElement.getPositiveText() : switchElement.getNegativeText());
                });
                switchView.setChecked(element.getValue().equals(switchElement.getPositiveText()));
            } else if (value != null) {
                boolean typed = element instanceof FormElementTextNumber || element instanceof FormElementTextSingleLine;
                value.setHint(element.getHint());
                value.setText(element.getValue());
                value.setFocusable(typed);
                value.setFocusableInTouchMode(typed);
                value.setInputType(element instanceof FormElementTextNumber ? InputType.TYPE_CLASS_NUMBER
                        : typed ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
                View.OnClickListener open = typed ? null : element instanceof FormElementPickerDate
                        ? v -> pickDate(element, value) : v -> pick(element, value);
                value.setOnClickListener(open);
                itemView.setOnClickListener(open);
            }
            binding = false;
        }

        @Override
        public void afterTextChanged(Editable text) {
            if (binding || element == null || text.toString().equals(element.getValue())) return;
            changeValue(element, text.toString());
            // The listener may have replaced the value, for example cleared a wrong number.
            if (!element.getValue().equals(text.toString())) value.setText(element.getValue());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
