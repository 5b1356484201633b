// Stand-in for a library item-selected listener.
package telegraph.holder;

public interface SelectionListener {
    void onItemSelected(int position);
}
