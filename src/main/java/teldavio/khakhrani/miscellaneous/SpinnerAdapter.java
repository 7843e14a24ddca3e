package teldavio.khakhrani.miscellaneous;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose last item is the "Select ..." hint: it shows while selected but is left
 * out of the drop-down.
 */
public class SpinnerAdapter<T> extends ArrayAdapter<T> {

    public SpinnerAdapter(Context context, int layoutRes, List<T> items) {
        super(context, layoutRes, items);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
