// Stand-in for the date time picker library: a plain dialog with a title, three NumberPickers
// (year, month, day) and confirm/cancel buttons. Written from the API used by this app; not the
// library's code.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Here this is a plain centred Dialog, while the library's dialog is a bottom sheet.
 */
public class CardDatePickerDialog extends Dialog {

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private int themeColor = Color.parseColor("#CF3E3B");
        private String[] labels = {"", "", ""};
        private long maxTime = 0L;
        private boolean wrapSelectorWheel = true;
        private boolean touchHideable = true;
        private int[] displayType = {0, 1, 2};
        private String chooseText = "确定";
        private String cancelText = "取消";
        private Function1<Long, Unit> chooseListener;
        private Function0<Unit> cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Accepted and ignored. */
        public Builder showBackNow(boolean show) {
            return this;
        }

        /** Accepted and ignored. */
        public Builder setBackGroundModel(int model) {
            return this;
        }

        /** Accepted and ignored. */
        public Builder setChooseDateModel(int model) {
            return this;
        }

        /** Text colour of the confirm button. */
        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        /** Accepted and ignored. */
        public Builder showDateLabel(boolean show) {
            return this;
        }

        /** Accepted and ignored. */
        public Builder showFocusDateInfo(boolean show) {
            return this;
        }

        public Builder setTouchHideable(boolean touchHideable) {
            this.touchHideable = touchHideable;
            return this;
        }

        /** Upper bound of the year picker and of the chosen date; 0 or less means none. */
        public Builder setMaxTime(long millis) {
            this.maxTime = millis;
            return this;
        }

        /** Labels shown after the year, month and day pickers. */
        public Builder setLabelText(String... labels) {
            String[] l = {"", "", ""};
            for (int i = 0; labels != null && i < labels.length && i < 3; i++) {
                l[i] = labels[i] == null ? "" : labels[i];
            }
            this.labels = l;
            return this;
        }

        public Builder setWrapSelectorWheel(boolean wrap) {
            this.wrapSelectorWheel = wrap;
            return this;
        }

        /** Which pickers to show: 0 year, 1 month, 2 day. */
        public Builder setDisplayType(int... types) {
            // Only the types 0, 1 and 2 get a picker in this stub, so the library's hour, minute
            // and second types (3, 4 and 5) show nothing here.
            this.displayType = types == null || types.length == 0 ? new int[]{0, 1, 2} : types;
            return this;
        }

        public Builder setOnChoose(String text, Function1<Long, Unit> listener) {
            if (text != null) this.chooseText = text;
            this.chooseListener = listener;
            return this;
        }

        public Builder setOnCancel(String text, Function0<Unit> listener) {
            if (text != null) this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(context, this);
        }
    }

    private final Builder options;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    private CardDatePickerDialog(Context context, Builder options) {
        super(context);
        this.options = options;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(options.touchHideable);

        java.util.Calendar now = java.util.Calendar.getInstance();
        int maxYear = now.get(java.util.Calendar.YEAR) + 1;
        if (options.maxTime > 0) {
            java.util.Calendar max = java.util.Calendar.getInstance();
            max.setTimeInMillis(options.maxTime);
            maxYear = max.get(java.util.Calendar.YEAR);
        }
        int minYear = Math.min(1900, maxYear);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView titleView = new TextView(context);
        titleView.setText(options.title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        yearPicker = addPicker(context, pickers, options.labels[0], shows(0));
        monthPicker = addPicker(context, pickers, options.labels[1], shows(1));
        dayPicker = addPicker(context, pickers, options.labels[2], shows(2));
        root.addView(pickers);

        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(Math.max(minYear, Math.min(maxYear, now.get(java.util.Calendar.YEAR))));
        yearPicker.setWrapSelectorWheel(options.wrapSelectorWheel);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(now.get(java.util.Calendar.MONTH) + 1);
        monthPicker.setWrapSelectorWheel(options.wrapSelectorWheel);
        dayPicker.setMinValue(1);
        updateDayRange();
        dayPicker.setValue(now.get(java.util.Calendar.DAY_OF_MONTH));

        NumberPicker.OnValueChangeListener rangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        yearPicker.setOnValueChangedListener(rangeUpdater);
        monthPicker.setOnValueChangedListener(rangeUpdater);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(options.cancelText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CardDatePickerDialog.this.options.cancelListener != null) {
                    CardDatePickerDialog.this.options.cancelListener.invoke();
                }
                dismiss();
            }
        });
        Button chooseButton = new Button(context);
        chooseButton.setText(options.chooseText);
        chooseButton.setTextColor(options.themeColor);
        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CardDatePickerDialog.this.options.chooseListener != null) {
                    CardDatePickerDialog.this.options.chooseListener.invoke(chosenMillis());
                }
                dismiss();
            }
        });
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(chooseButton, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        setContentView(root);
    }

    private boolean shows(int type) {
        for (int t : options.displayType) {
            if (t == type) return true;
        }
        return false;
    }

    private static NumberPicker addPicker(Context context, LinearLayout parent, String label, boolean visible) {
        NumberPicker picker = new NumberPicker(context);
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextColor(Color.DKGRAY);
        int visibility = visible ? View.VISIBLE : View.GONE;
        picker.setVisibility(visibility);
        labelView.setVisibility(visibility);
        parent.addView(picker);
        parent.addView(labelView);
        return picker;
    }

    /** Makes the day picker's range follow the chosen year and month. */
    private void updateDayRange() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        dayPicker.setWrapSelectorWheel(options.wrapSelectorWheel);
    }

    /** The chosen day at the current time of day, capped at the max time. */
    private long chosenMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.set(java.util.Calendar.YEAR, yearPicker.getValue());
        c.set(java.util.Calendar.MONTH, monthPicker.getValue() - 1);
        c.set(java.util.Calendar.DAY_OF_MONTH,
                Math.min(dayPicker.getValue(), c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        long millis = c.getTimeInMillis();
        if (options.maxTime > 0 && millis > options.maxTime) {
            millis = options.maxTime;
        }
        return millis;
    }
}
