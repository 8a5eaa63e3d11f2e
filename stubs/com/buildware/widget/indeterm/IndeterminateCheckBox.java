// Stand-in for com.buildware.widget.indeterm.IndeterminateCheckBox of IndeterminateCheckBox (com.buildware.widget.indeterm, not served).
package com.buildware.widget.indeterm;

public class IndeterminateCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
    public IndeterminateCheckBox(android.content.Context context) {
        super(context);
    }

    public IndeterminateCheckBox(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
