package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for ToggleSwitch (belka.us.androidtoggleswitch), which no registry serves here: a row
 * of labelled choices of which one is checked. The choices are the TextView children the layout
 * puts in it (their android:text the labels), their order giving the positions. A touch checks a
 * choice; the checked one is white on blue, the others dark on grey. None is checked at first.
 */
public class ToggleSwitch extends LinearLayout {

    private int checkedPosition = -1;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> setCheckedTogglePosition(position));
        }
        setCheckedTogglePosition(checkedPosition);
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            child.setBackgroundColor(i == position ? Color.rgb(0x19, 0x76, 0xD2) : Color.rgb(0xE0, 0xE0, 0xE0));
            if (child instanceof TextView)
                ((TextView) child).setTextColor(i == position ? Color.WHITE : Color.rgb(0x42, 0x42, 0x42));
        }
    }
}
