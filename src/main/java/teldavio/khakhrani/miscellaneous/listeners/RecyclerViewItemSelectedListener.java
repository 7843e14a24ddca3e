package teldavio.khakhrani.miscellaneous.listeners;

/*
    Interface definition for a callback. Class must implement this
    to receive a callback when a user tap or long tap on a recyclerView item
  */
public interface RecyclerViewItemSelectedListener<T> {
    /**
     * data is the selected item; action tells which kind of tap occurred.
     */
    void onItemSelected(T data, int action);
}
