package teldavio.khakhrani.miscellaneous.listeners;

/*
    Interface definition for a callback. Class must implement this
    to receive a callback when a user tap or long tap on a recyclerView item
  */
public interface RecyclerViewSubItemSelectedListener<T> {
    /*
    * Callback decides which options are selected
    * @param pos position of the item in the recyclerView
    * */
    void onSubItemSelected(T data, int parentPos, int pos);
}
